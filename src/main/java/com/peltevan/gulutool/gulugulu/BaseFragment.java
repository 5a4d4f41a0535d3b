/*
 * Base fragment that inflates its layout once and then runs the subclass hooks initViews,
 * initClick, initShow and initData, in that order. Observers added through addObserver are
 * registered on their model and all unregistered in onDestroy. It also toggles an optional loading
 * dialog, sends users who are not logged in to a login activity, and reports page enter and leave
 * to Statistics when visibility changes.
 */
package com.peltevan.gulutool.gulugulu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.ui.LoadingDialog;
import cn.peltevan.common.util.UserUtils;

import com.peltevan.gulutool.databind.bind.BindModel;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    public View mRootView;

    /**
     * Never assigned here, so subclasses must set it; otherwise showing and hiding do nothing.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * Parallel lists: index i of observers belongs to index i of models, and onDestroy relies on
     * addObserver appending to both together.
     */
    private List<BindModel.Observer> observers = new ArrayList<>();
    private List<BindModel> models = new ArrayList<>();


    public void addObserver(BindModel model,BindModel.Observer observer){
        observers.add(observer);
        models.add(model);
        model.registObserve(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < observers.size(); i++) {
            models.get(i).unregistObserve(observers.get(i));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Because initView inflates only while mRootView is null, a recreated view returns the
        // first root and skips the init hooks.
        initView(getRootViewId(), container);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 初始化View
     *
     * @param rootViewId
     */
    private void initView(int rootViewId, final ViewGroup container) {
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getActivity()).inflate(rootViewId, container, false);

            initViews(mRootView);
            initClick();
            initShow();
            initData();
        }
    }

    public abstract int getRootViewId();

    public abstract void initViews(View view);

    public abstract void initClick();

    public abstract void initShow();

    public abstract void initData();

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * Returns true when logged in. Otherwise it starts the login action with request code 3, which
     * onActivityResult can match, and returns false.
     */
    public boolean isAndLogin() {

        boolean isLogin = UserUtils.isLogin(getContext());
        if (!isLogin) {
            Intent intent = new Intent();
            intent.setAction("gulu.login.act");
            startActivityForResult(intent, 3);
            return false;
        }
        return true;

    }

    /**
     * If this returns null, onHiddenChanged sends no statistics; only pageUrl is checked, so
     * extras may stay null.
     */
    public String getStatisticsPageUrl() {
        return null;
    }

    public Map<String, Object> getStatisticsExtras() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        String pageUrl = getStatisticsPageUrl();
        Map<String, Object> extras = getStatisticsExtras();

        if (hidden && pageUrl != null) {
            Statistics.leavePage2(pageUrl, extras);

        } else if (pageUrl != null) {
            Statistics.enterPage2(pageUrl, extras);
        }
    }
}
