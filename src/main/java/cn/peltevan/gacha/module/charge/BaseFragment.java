/*
 * Abstract fragment base that declares the data and event setup hooks each charge fragment
 * implements.
 */
package cn.peltevan.gacha.module.charge;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected abstract void initData();

    protected abstract void initEvent();
}
