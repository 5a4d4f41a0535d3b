/*
 * Gives activities a fixed start-up order: the superclass onCreate runs, the layout from
 * getLayoutRes becomes the content view, then init receives the saved state. Subclasses override
 * those two hooks, and setToolbar can make the status bar translucent and install a title-less
 * toolbar as the action bar.
 */
package cn.peltevan.gacha.gululive.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import cn.peltevan.gacha.gululive.view.interfaces.I_Activity;

public class BaseCommonActivity extends RxFragmentActivity implements I_Activity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init so that init can find views in the inflated layout.
        setContentView(getLayoutRes());
        init(savedInstanceState);
    }
    protected void setToolbar(Toolbar mToolbar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the flag into the existing flags so that window flags already set are kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            }
        }
        if (mToolbar != null) {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void init(Bundle arg) {

    }
}
