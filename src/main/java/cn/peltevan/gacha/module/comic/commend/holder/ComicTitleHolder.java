/*
 * Shows a section header row with a title and a fixed "more" label. A tap goes to a listing screen
 * chosen by the bound TitleBean's type. bindTitle must run before any click, because click reads
 * the stored bean's type. The second constructor lets a holder hide its divider.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.common.model.TitleBean;
import cn.peltevan.gacha.module.comic.commend.activity.ComicCommendListActivity;
import cn.peltevan.gacha.module.comic.commend.activity.ComicCommendMoreActivity;

public class ComicTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_fl)
    View rootFl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.divider)
    View divider;

    /**
     * Holds the bean from the latest bindTitle; click reads its type to pick the destination.
     */
    private TitleBean titleBean;

    /**
     * Fixed at construction. When true, bindTitle hides the divider, and nothing in this class
     * makes it visible again.
     */
    private boolean hideDivider = false;

    public ComicTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ComicTitleHolder(View itemView, boolean hideDivider) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.hideDivider = hideDivider;

    }

    /**************************************************************************************************************
     *                                                  Model
     ***************************************************************************************************************/
    public void bindTitle(TitleBean mTitleBean){
        titleBean = mTitleBean;
        if (hideDivider) divider.setVisibility(View.GONE);
        titleTv.setText(titleBean.title);
        // The label text is the same for every header, whatever the bean holds.
        moreTv.setText("更多");
    }


    /**************************************************************************************************************
     *                                                  Event
     ***************************************************************************************************************/
    @OnClick(R.id.root_fl)
    public void click(){
            // Type 10000 opens the list activity with no arguments. Types 10001 and 10002 open the
            // more activity and pass the type along. Any other type makes the tap do nothing.
            if(titleBean.type==10000){
                ComicCommendListActivity.start((Activity) itemView.getContext());
            }else if(titleBean.type==10002||titleBean.type==10001){
                ComicCommendMoreActivity.start((Activity) itemView.getContext(),titleBean.type);
            }
    }
}
