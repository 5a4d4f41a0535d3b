package com.tencent.android.tpush;

/**
 * Stand-in for the XG push SDK's (not served) XGPushClickedResult: how a notice was acted on.
 */
public class XGPushClickedResult {
    private final long actionType;

    public XGPushClickedResult(long actionType) {
        this.actionType = actionType;
    }

    public long getActionType() {
        return actionType;
    }
}
