/*
 * Fills a row of quick-access shortcuts, each with a logo and a name, and routes their clicks.
 * Position 4 is kept for the personal centre, which opens only for a logged-in user; otherwise the
 * login screen opens. Every other position opens the entertainment screen for that button's
 * category, passing the category along as extras.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.view.activitys.GuluEntertainmentActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.HomeFlow;

public class QuickButtonAdapter extends ComRecycleAdapter<HomeFlow.QuickbuttonsBean> implements View.OnClickListener {

    public QuickButtonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_quick_item;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, final int pos) {
        final HomeFlow.QuickbuttonsBean quickbuttonsBean = getItem(pos);
        ImageView quickCover = (ImageView) recycleViewHolder.findView(R.id.quickcover);
        // TextUtils.isEmpty treats null and "" alike, so a button with no logo shows the built-in
        // live icon.
        if (TextUtils.isEmpty(quickbuttonsBean.getLogo())) {
            quickCover.setImageResource(R.drawable.live_navigation_live);
        } else {
            AliImage.load(quickbuttonsBean.getLogo())
                    .into(quickCover);
        }
        TextView textView = (TextView) recycleViewHolder.findView(R.id.quickitem);
        LogUtil.d("---quickButton name is " + quickbuttonsBean.getName());
        textView.setText(quickbuttonsBean.getName());
        // The bound item is stored as the view's tag, so code that holds the row view can read its
        // button back.
        recycleViewHolder.getConvertView().setTag(quickbuttonsBean);
        // A new listener is built on each bind and captures this bind's pos and item, so a
        // recycled row opens the shortcut it now shows.
        recycleViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      // The choice goes by position and not by the item's
                                                                      // data, so the fifth shortcut in the list always
                                                                      // leads to the personal centre or to login, whatever
                                                                      // it displays.
                                                                      if (pos == 4) {
                                                                          if (UserUtils.isLogin(mContext)) {
                                                                              Intent intent = new Intent(mContext, LivePersonCenterActivity.class);
                                                                              mContext.startActivity(intent);
                                                                          } else {
                                                                              Intent intent = new Intent(mContext, LoginActivity.class);
                                                                              mContext.startActivity(intent);
                                                                          }
                                                                      } else {
                                                                          Intent intent = new Intent(mContext, GuluEntertainmentActivity.class);
                                                                          // Hands over the category domain, the category id
                                                                          // under "columnId" and the button name under
                                                                          // "cate_name" as extras of the started screen.
                                                                          intent.putExtra(Constant.KEY_PARENT_CATEDOMAIN, quickbuttonsBean.getCateDomain());
                                                                          intent.putExtra("columnId", quickbuttonsBean.getCateId());
                                                                          intent.putExtra("cate_name", quickbuttonsBean.getName());
                                                                          mContext.startActivity(intent);
                                                                      }
                                                                  }
                                                              }
        );
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("----goNext quickbtn");
    }
}
