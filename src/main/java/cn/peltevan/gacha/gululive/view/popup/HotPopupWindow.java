/*
 * Side popup listing hot words taken from the cached AppLiveConfig; tapping a word passes it to
 * hotCiFunction and closes the popup. The list is built once in initView, during the base
 * constructor, so later cache changes are not seen by an existing instance.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.adapter.HotAdapter;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AppLiveConfig;

import rx.functions.Func1;

public class HotPopupWindow extends BasePopupWindow {

    @BindView(R.id.recycleviewHotCi)
    RecyclerView recycleviewHotCi;

    public HotPopupWindow(Context context) {
        super(context);
    }

    /**
     * Assigned in initView during the super constructor; it is declared without an initializer, so
     * that assignment is not reset afterwards.
     */
    private HotAdapter hotAdapter;
    @Override
    public int getPopLayoutRes() {
        return R.layout.live_hot_ci;
    }

    Func1<String, Void> hotCiFunction;
    public void setHotCiFunction(Func1<String, Void> hotCiFunction) {
        this.hotCiFunction = hotCiFunction;
    }

    @Override
    public void initView() {
        ACache aCache = ACache.get(context);
        // Null when nothing is cached under the key; in that case the list stays empty.
        AppLiveConfig appLiveConfig = (AppLiveConfig) aCache.getAsObject(Constant.KEY_APP_CONFIG);
        LogUtil.d("----appliveConfig  hot ci is " + (appLiveConfig != null ? appLiveConfig.getHotWords() : null));
        hotAdapter = new HotAdapter(context);
        // Adapter click callback: forwards the word if a handler is set, then dismisses either
        // way.
        hotAdapter.setHotCiFunction(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                if (hotCiFunction != null) {
                    hotCiFunction.call(s);
                }
                dismiss();
                return null;
            }
        });
        LogUtil.d("----appLive Config is " + appLiveConfig);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (appLiveConfig != null && appLiveConfig.getHotWords() != null) {
            hotAdapter.addData(appLiveConfig.getHotWords());
        }
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewHotCi.setLayoutManager(linearLayoutManager);
        recycleviewHotCi.setHasFixedSize(true);
        recycleviewHotCi.setAdapter(hotAdapter);
    }

    @Override
    public void initWidthAndHeight() {
        popupWindow.setWidth(DisplayUtil.dp2px(171));
        // The height is the getScreenHeight result less dp2px(50); for example, if those return
        // 1920 and 150, the popup is 1770 px tall.
        int height = UserUtils.getScreenHeight(context) - DisplayUtil.dp2px(50);
        LogUtil.d("----height is " + height);
        popupWindow.setHeight(height);
    }

    @Override
    public void show(View v) {
        int yOffset = v.getHeight();
        // Pinned to the top-left corner of the window of v, with no offset.
        showAtLocation(v, Gravity.TOP | Gravity.LEFT, 0, 0);
        LogUtil.d("0000y offset is " + yOffset);
    }
}
