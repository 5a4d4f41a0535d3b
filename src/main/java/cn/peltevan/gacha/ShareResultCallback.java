/*
 * Turns the share popup's three outcomes into JSON for the web page: success sends code 0 with the
 * platform description, failure sends code 1 with the error string, and cancellation sends code 2
 * with an empty message. Each callback stores the JSON in the ShareJsHandler's shareResult, sends
 * it through the bridge callback and clears Constants.SHARE_NO_OVER, which ShareDismissListener
 * checks before sending its own code-2 result.
 */
package cn.peltevan.gacha;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.model.ShareResultFailBean;
import cn.peltevan.common.model.ShareResultSuccessBean;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

class ShareResultCallback implements SharePopupWindow.ShareListener {
    /**
     * These three fields are supplied by ShareJsHandler and are the same instances that its
     * ShareDismissListener receives.
     */
    final ShareJsHandler shareJsHandler;
    final Gson gson;
    final CallBackFunction function;

    ShareResultCallback(ShareJsHandler shareJsHandler, Gson gson, CallBackFunction function) {
        this.shareJsHandler = shareJsHandler;
        this.gson = gson;
        this.function = function;
    }
    @Override
    public void onShareSucceeded(String desc) {
        ShareResultSuccessBean shareResultSuccessBean=new ShareResultSuccessBean();
        shareResultSuccessBean.setCode(0);
        // The popup's desc string becomes the platform field of the success payload.
        shareResultSuccessBean.setPlatform(desc);
        shareJsHandler.shareResult=gson.toJson(shareResultSuccessBean);
        function.onCallBack(shareJsHandler.shareResult);
        // The flag is cleared only after the callback has been sent; see ShareDismissListener for
        // how it gates dismissal reporting.
        Constants.SHARE_NO_OVER=false;
        LogUtil.d("---shareResult is "+shareJsHandler.shareResult);
    }
    @Override
    public void onShareFailed(String desc, String errorStr) {
        ShareResultFailBean shareResultFailBean=new ShareResultFailBean();
        shareResultFailBean.setCode(1);
        // Only errorStr reaches the page as the message.
        shareResultFailBean.setMessage(errorStr);
        shareJsHandler.shareResult=gson.toJson(shareResultFailBean);
        function.onCallBack(shareJsHandler.shareResult);
        Constants.SHARE_NO_OVER=false;
        LogUtil.d("---shareResult is "+shareJsHandler.shareResult);
    }
    @Override
    public void onShareCancelled(String desc) {
        ShareResultFailBean shareResultFailBean=new ShareResultFailBean();
        // This is the same code and empty message that ShareDismissListener builds, so the page
        // sees an explicit cancel and a dismissal identically.
        shareResultFailBean.setCode(2);
        shareResultFailBean.setMessage("");
        shareJsHandler.shareResult=gson.toJson(shareResultFailBean);
        LogUtil.d("---shareResult is "+shareJsHandler.shareResult);
        function.onCallBack(shareJsHandler.shareResult);
        Constants.SHARE_NO_OVER=false;
    }
}
