package com.excelliance.lbsdk;

/**
 * Stand-in for the Lebian update SDK's query callback (the SDK is served by no registry).
 * Only the member the app calls.
 */
public interface IQueryUpdateCallback {
    void onUpdateResult(int result);
}
