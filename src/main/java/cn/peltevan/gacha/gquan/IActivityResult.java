/*
 * Contract for components that accept a three-argument activity-result callback.
 */
package cn.peltevan.gacha.gquan;

import android.content.Intent;

import rx.functions.Func3;

public interface IActivityResult {
    void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult);
}
