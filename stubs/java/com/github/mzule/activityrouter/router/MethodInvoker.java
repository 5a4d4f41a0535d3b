/* Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry serves. */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

/** A route that calls a method instead of opening an activity (the app maps none). */
public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
