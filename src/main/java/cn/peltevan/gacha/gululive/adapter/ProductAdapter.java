/*
 * Lays out bean packages three to a row and keeps one of them selected. A click on a cell stores
 * its product, gives that cell a green border, turns the previously clicked cell back to a grey
 * border, then passes the product to the optional callback. All the cells' click listeners share
 * the selected product and the last clicked cell through the adapter's fields.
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

import com.peltevan.basedomain.entity.GDProduct;

import rx.functions.Func1;

public class ProductAdapter extends ComRecycleAdapter<GDProduct> {

    /**
     * Product of the most recently clicked cell; null until the first click.
     */
    GDProduct selectedpRroduct;
    /**
     * Layout of the previously clicked cell, kept so that the next click can undo its highlight.
     */
    LinearLayout lastClickItem;
    Func1<GDProduct, Void> productVoidFunc1;

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_gd_item_buy;
    }

    public void setProductVoidFunc1(Func1<GDProduct, Void> productVoidFunc1) {
        this.productVoidFunc1 = productVoidFunc1;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {
        LinearLayout linearLayout = (LinearLayout) recycleViewHolder.findView(R.id.linearGDbuy);
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        // Fits three cells across the screen after setting aside 88dp. For example, if 88dp is
        // 264px on a 1080px-wide screen, each cell is (1080 - 264) / 3 = 272px.
        lp.width = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(88)) / 3;
        linearLayout.setLayoutParams(lp);

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        final int tempPos = pos;
        final GDProduct gdProduct = getItem(tempPos);
        TextView tvGDNum = (TextView) recycleViewHolder.findView(R.id.tvGDnum);
        TextView tvGDCost = (TextView) recycleViewHolder.findView(R.id.tvGDCost);
        tvGDNum.setText("" + gdProduct.getGbeans());
        tvGDCost.setText("￥" + gdProduct.getRmb());
        final LinearLayout linearLayout = (LinearLayout) recycleViewHolder.findView(R.id.linearGDbuy);
        linearLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                selectedpRroduct = gdProduct;
                                                linearLayout.setSelected(true);
                                                linearLayout.setActivated(true);
                                                linearLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_bg_greenline));
                                                // Skipped on the first click, when nothing is
                                                // recorded yet, and when the same cell is clicked
                                                // again, so a repeated click keeps its green border.
                                                if (!(lastClickItem == null || lastClickItem == linearLayout)) {
                                                    lastClickItem.setSelected(false);
                                                    lastClickItem.setActivated(false);
                                                    lastClickItem.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_bg_grayline));
                                                }
                                                lastClickItem = linearLayout;
                                                // The callback is optional; without one the choice
                                                // is only stored in selectedpRroduct.
                                                if (productVoidFunc1 != null) {
                                                    productVoidFunc1.call(selectedpRroduct);
                                                }

                                            }
                                        }

        );

    }
}
