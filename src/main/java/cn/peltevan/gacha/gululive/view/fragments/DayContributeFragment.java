/*
 * Pull-to-refresh fragment that inflates the shared pull-to-refresh recycler layout and runs the
 * base initView in init. It returns null for both its list adapter and its component, and its
 * loadData does nothing.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.NonNull;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

public class DayContributeFragment extends PullToRefeshFragment {


    @Override
    protected I_Pullable getListAdapter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void init() {
        initView();

    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_pull_recycleview;
    }
}
