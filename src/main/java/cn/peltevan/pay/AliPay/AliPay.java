package cn.peltevan.pay.AliPay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * @description: 阿里支付
 */

public class AliPay {
    /**
     * Built in the constructor, before the payment thread starts, so the thread always finds it
     * set.
     */
    private PayResultHandler handler;

    public AliPay(final Activity activity, final String payInfo, PayResultCallBack callBack) {
        this.handler = new PayResultHandler(callBack);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);

                System.out.println(payInfo);
                // pay() blocks until the payment flow ends (true: with the SDK's loading view). The
                // raw result string is then handed to the handler tagged SDK_PAY_FLAG.
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = PayResultCallBack.SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
