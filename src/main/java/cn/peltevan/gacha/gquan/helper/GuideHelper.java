/*
 * Stores the Context passed to its constructor in a package-visible field.
 */
package cn.peltevan.gacha.gquan.helper;

import android.content.Context;

public class GuideHelper {
    Context context;

    public GuideHelper(Context context) {
        this.context = context;
    }

    public void showHomePageGuide() {
    }
}
