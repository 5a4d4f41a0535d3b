/*
 * Declares two setters through which an implementer receives a no-argument callback and a callback
 * taking an Integer and an Intent.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.content.Intent;

import rx.functions.Func0;
import rx.functions.Func2;

public interface CallActivityInterface {
    void setCallActivityBack(Func0 callback);
    void setCallActivitySelectAResult(Func2<Integer, Intent, Void> callback);
}
