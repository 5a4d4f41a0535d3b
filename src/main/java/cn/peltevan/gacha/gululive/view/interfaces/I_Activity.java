/*
 * An activity supplies its layout resource id and an init step that takes the saved-state Bundle.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

public interface I_Activity {
    @LayoutRes
    int getLayoutRes();
    void init(Bundle savedInstanceState);
}
