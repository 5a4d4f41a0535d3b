/*
 * Abstract fragment base declaring the data-setup and event-wiring hooks that subclasses
 * implement.
 */
package cn.peltevan.pay;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected abstract void initData();

    protected abstract void initEvent();

}
