/*
 * Shows a list of strings as selectable cells of equal width and keeps track of one selected cell.
 * bindData sets each cell's text and a click listener that highlights the clicked cell, resets the
 * previously clicked one and passes the string to clickFun. unselected and selectedTv later clear
 * or restore the highlight on the last clicked cell. The selection is held as view references, not
 * as positions.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import rx.functions.Func1;

public class GFChangeAdapter extends ComRecycleAdapter<String> {

    LinearLayout selectedTv;
    LinearLayout lastSelectedTv;
    boolean hasSelected;
    /**
     * Optional callback that receives the clicked string; its return value is ignored.
     */
    Func1<String, Void> clickFun;

    public void setClickFun(Func1<String, Void> clickFun) {
        this.clickFun = clickFun;
    }

    public GFChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_item_gf_change;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {
        LinearLayout linearLayout = (LinearLayout) recycleViewHolder.findView(R.id.linearItem);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
        // Three cells share the screen width minus 86 dp. On a 1080-pixel screen where 86 dp is
        // 258 pixels, each cell is (1080 - 258) / 3 = 274 pixels, and integer division drops any
        // remainder.
        layoutParams.width = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(86)) / 3;
        linearLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        final int tempPos = pos;
        final String gf = getItem(tempPos);
        final LinearLayout linearLayout = (LinearLayout) recycleViewHolder.findView(R.id.linearItem);
        final TextView textView = (TextView) recycleViewHolder.findView(R.id.tvGFChange);
        textView.setText(gf);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTv = linearLayout;
                linearLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_bg_greenline));
                hasSelected = true;
                if (lastSelectedTv != null && linearLayout != lastSelectedTv) {//取消上个已选项的选中背景
                    lastSelectedTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_bg_efefef));
                }
                // After this, selectedTv and lastSelectedTv refer to the same cell until the next
                // click.
                lastSelectedTv = linearLayout;
                if (clickFun != null) {
                    clickFun.call(gf);
                }
            }
        });


    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    /**
     * Clears the flag and the highlight only once a cell has been clicked. The cell stays
     * recorded, so selectedTv can restore it.
     */
    public void unselected() {
        if (selectedTv != null) {
            hasSelected = false;
            selectedTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_bg_efefef));
        }
    }

    public void selectedTv() {
        if (selectedTv != null) {
            hasSelected = true;
            selectedTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_bg_greenline));
        }
    }
}
