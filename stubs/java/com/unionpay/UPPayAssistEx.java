package com.unionpay;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the UnionPay plugin SDK (UPPayAssistEx.jar, not served). There is no UnionPay
 * plugin here: a payment can't start (PLUGIN_NOT_FOUND) and installing it does nothing, so
 * nothing is ever paid.
 */
public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
