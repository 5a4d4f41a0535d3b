/*
 * Reports a dismissed share popup back to the web page: when Constants.SHARE_NO_OVER is false,
 * onDismiss serializes a code-2 ShareResultFailBean with an empty message. It stores that JSON in
 * the owning ShareJsHandler's shareResult and passes it to the bridge callback it was built with.
 */
package cn.peltevan.gacha;

import android.widget.PopupWindow;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.model.ShareResultFailBean;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

class ShareDismissListener implements PopupWindow.OnDismissListener {
    final ShareJsHandler shareJsHandler;
    final Gson gson;
    final CallBackFunction function;

    ShareDismissListener(ShareJsHandler shareJsHandler, Gson gson, CallBackFunction function) {
        this.shareJsHandler = shareJsHandler;
        this.gson = gson;
        this.function = function;
    }
    @Override
    public void onDismiss() {
        // ShareResultCallback sets this flag to false in each of its three callbacks, so a
        // dismissal that follows any of them also sends this payload.
        if (!Constants.SHARE_NO_OVER) {
            ShareResultFailBean shareResultFailBean = new ShareResultFailBean();
            shareResultFailBean.setCode(2);
            shareResultFailBean.setMessage("");
            shareJsHandler.shareResult = gson.toJson(shareResultFailBean);
            LogUtil.d("---onDisMiss -shareResult is " + shareJsHandler.shareResult);
            function.onCallBack(shareJsHandler.shareResult);
        }
    }
}
