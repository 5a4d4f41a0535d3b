package cn.peltevan.pay.AliPay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings AliPay's answer from its pay thread to the main thread and hands it, parsed, to the
 * callback with its flag.
 */
public class PayResultHandler extends Handler {
    private final PayResultCallBack callBack;

    public PayResultHandler(PayResultCallBack callBack) {
        super(Looper.getMainLooper());
        this.callBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PayResultCallBack.SDK_PAY_FLAG) {
            callBack.onPayResult(new PayResult((String) msg.obj), msg.what);
        }
    }
}
