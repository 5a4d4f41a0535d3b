/*
 * Receives a payment result together with an int tag, such as SDK_PAY_FLAG, that marks where it
 * came from.
 */
package cn.peltevan.pay.AliPay;

public interface PayResultCallBack {
    int SDK_PAY_FLAG = 1;
    int SDK_CHECK_FLAG = 2;

    abstract  void onPayResult(PayResult payResult, int tag);
}
