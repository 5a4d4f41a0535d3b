package com.tencent.android.tpush;

/**
 * Stand-in for the XG push SDK's (not served) XGPushShowedResult: a notice that was shown.
 */
public class XGPushShowedResult {
}
