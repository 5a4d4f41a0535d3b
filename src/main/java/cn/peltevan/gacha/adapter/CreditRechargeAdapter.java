/*
 * Shows a list of CreditsProduct items as selectable tiles, each with the credit count suffixed by
 * "G" and the amount prefixed by "￥". A tap goes through the holder's onClick, which records the
 * tapped position and rebinds every row so that only that tile has the green outline and text. It
 * then hands the product to the callback. setData must supply the list before rows are bound, and
 * setCallback must be called before taps have any effect.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.CreditsProduct;
import cn.peltevan.gacha.R;

import java.util.List;

import rx.functions.Func1;

public class CreditRechargeAdapter extends RecyclerView.Adapter {
    /**
     * Replaced whole by setData; a null list yields zero rows.
     */
    List<CreditsProduct> creditsProducts;

    /**
     * Func1 is used as a plain listener here; its Void result is ignored.
     */
    private Func1<CreditsProduct, Void> callback;

    public void setCallback(Func1<CreditsProduct, Void> callback) {
        this.callback = callback;
    }

    /**
     * Null until the first tap, meaning no tile is highlighted. An Integer rather than an int lets
     * that state be expressed.
     */
    private Integer clickPosition = null;
    /**
     * Also called from the holder's onClick. notifyDataSetChanged rebinds every row, so the
     * previously selected tile loses its highlight.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }



    public void setData(List<CreditsProduct> creditsProducts) {
        this.creditsProducts = creditsProducts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CreditsProduct creditsProduct = creditsProducts.get(position);

        Context context = null;
        if (context == null) {
            context = ((ViewHolder) holder).ll_item_credit_credits.getContext();
        }

        // There are three cases. With no selection yet, only the plain outline is set and the text
        // colours are not touched. The selected position gets the green outline and text. Every
        // other row is reset to the plain outline, black credits and the normal-coloured amount,
        // because recycled holders keep the colours from their last bind.
        if(clickPosition != null) {
            if(position == clickPosition) {
                viewHolder.ll_item_credit_credits.setBackgroundResource(R.drawable.btn_write_stroke_green);
                ((ViewHolder) holder).tv_item_credit_amounts.setTextColor(ContextCompat.getColor(context, R.color.gulu_green));
                ((ViewHolder) holder).tv_item_credit_credits.setTextColor(ContextCompat.getColor(context, R.color.gulu_green));
            } else {
                viewHolder.ll_item_credit_credits.setBackgroundResource(R.drawable.btn_write_stroke);
                ((ViewHolder) holder).tv_item_credit_credits.setTextColor(ContextCompat.getColor(context, R.color.gulu_black));
                ((ViewHolder) holder).tv_item_credit_amounts.setTextColor(ContextCompat.getColor(context, R.color.gulu_colorNormal));
            }
        } else {
            viewHolder.ll_item_credit_credits.setBackgroundResource(R.drawable.btn_write_stroke);
        }

        // For example, a product with 100 credits and amount 6 shows "100G" and "￥6".
        viewHolder.tv_item_credit_credits.setText(creditsProduct.getCredits() + "G");
        viewHolder.tv_item_credit_amounts.setText("￥" + creditsProduct.getAmount());
        // The holder keeps the position from its last bind so that onClick knows which product was
        // tapped.
        viewHolder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return creditsProducts == null ? 0 : creditsProducts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_credit_credits)
        TextView tv_item_credit_credits;
        @BindView(R.id.item_credit_amounts)
        TextView tv_item_credit_amounts;
        @BindView(R.id.ll_item_credit_credits)
        LinearLayout ll_item_credit_credits;

        public void setPosition(int position) {
            this.position = position;
        }

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item_credit_credits)
        public void onClick(View v) {
            // With no callback set, a tap neither highlights the tile nor reports the product.
            if(callback != null) {
                // The highlight comes first, then the callback gets the product at that same
                // position.
                setClickPosition(position);
                callback.call(creditsProducts.get(position));
            }
        }
    }
}
