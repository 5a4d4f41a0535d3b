/*
 * Handles the page's "socialShare" bridge call. It parses the JSON argument into a ShareModel and
 * rejects it with a toast when the title or content is empty. When no link is given it fills in a
 * default, then opens a SharePopupWindow. The popup reports outcomes through ShareResultCallback
 * and dismissal through ShareDismissListener, which share one Gson, the bridge callback and this
 * handler's shareResult.
 */
package cn.peltevan.gacha;

import android.text.TextUtils;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

class ShareJsHandler implements BridgeHandler {

    final WebViewActivity activity;
    /**
     * The last JSON result sent to the page; it is written only by ShareResultCallback and
     * ShareDismissListener.
     */
    String shareResult;

    ShareJsHandler(WebViewActivity activity) {
        this.activity = activity;
        shareResult = null;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.d("handler = submitFromWeb, data from web = " + data);

        Gson gson = new Gson();
        final ShareModel shareBean = gson.fromJson(data, ShareModel.class);
        LogUtil.d("---shareBean is " + shareBean);
        // These early returns skip the callback entirely, so the page gets no result for an empty
        // title or content.
        if (TextUtils.isEmpty(shareBean.getTitle())) {
            ToastUtils.show(activity, "标题不能为空！");
            return;
        } else if (TextUtils.isEmpty(shareBean.getContent())) {
            ToastUtils.show(activity, "内容不能为空！");
            return;
        }
        LogUtil.d(shareBean.getUrl() + "");

        if (TextUtils.isEmpty(shareBean.getLinkUrl())) {
            shareBean.setLinkUrl("http://www.app.example/");
        }
        SharePopupWindow shareLayout = new SharePopupWindow(activity, shareBean);
        shareLayout.setShareMode(1);
        shareLayout.setShareListener(new ShareResultCallback(this, gson, function));
        shareLayout.setOnDismissListener(new ShareDismissListener(this, gson, function));
        shareLayout.show(activity);
    }
}
