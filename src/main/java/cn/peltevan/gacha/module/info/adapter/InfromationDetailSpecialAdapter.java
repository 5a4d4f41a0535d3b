/*
 * Feeds a RecyclerView with a list of Article items, each inflated from one layout and bound
 * through InformationDetailSpecialHolder. The list is supplied later through setData, and until
 * then the adapter reports zero rows.
 */
package cn.peltevan.gacha.module.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.info.holder.InformationDetailSpecialHolder;

import java.util.List;

/**
 * description：专题详情页adapter
 */
public class InfromationDetailSpecialAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Article> data;

    /**
     * Only the list reference is replaced here and no notify call is made, so the caller must
     * notify the adapter after swapping the list.
     */
    public void setData(List<Article> data) {
        this.data = data;
    }

    public InfromationDetailSpecialAdapter(Context context) {
        this.context = context;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_information_detail_special, parent, false);
        return new InformationDetailSpecialHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationDetailSpecialHolder viewHolder = (InformationDetailSpecialHolder) holder;
        Article article = data.get(position);
        // A null entry keeps its row but leaves the holder unbound.
        if (article != null) {
            viewHolder.bind(article);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

}
