/*
 * Lets the user pick users from their followings and returns the picks to the calling activity.
 * Followings are fetched through UserApi on an IO thread and delivered on the main thread into
 * PublishASelectAdapter. Toggling a row adds or removes that user in the horizontal avatar strip.
 * That strip's data is what the confirm button returns, as a Serializable extra under USER with
 * RESULT_OK. Pull-to-refresh reloads, load-more is switched off, and an empty-state image is shown
 * whenever the list adapter has no rows.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.publish.PublishASelectAdapter;
import cn.peltevan.gacha.gquan.adapter.publish.PublishASelectAvatarAdapter;
import cn.peltevan.gacha.gquan.module.widget.CHeaderWidget;
import cn.peltevan.gacha.network.ErrorHandler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PublishASelectFragment extends BaseFragment {


    /**
     * Intent extra key under which the selected user list is returned to the caller.
     */
    public static final String USER = "user" ;
    ImageView aSelectKong;
    RecyclerView mRvListUsers;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView listA;
    TextView btnSelected;
    private PublishASelectAdapter publishASelectAdapter;
    /**
     * Created at field initialization, before the view exists, because both the row-toggle
     * callback and the confirm button read and change its data.
     */
    private PublishASelectAvatarAdapter publishASelectAvatarAdapter = new PublishASelectAvatarAdapter();

    private final String TAG = "PublishASelect";

    public static PublishASelectFragment newInstance() {
        return new PublishASelectFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_a_select, container, false);

        CHeaderWidget cHeaderWidget = new CHeaderWidget(view, getFragmentManager(), R.string.publish_text_select_user, null);
        cHeaderWidget.setBackCallback(new Func0() {
            @Override
            public Object call() {
                getActivity().finish();
                return null;
            }
        });

        aSelectKong = (ImageView) view.findViewById(R.id.aSelectKong);
        mRvListUsers = (RecyclerView) view.findViewById(R.id.rv_list_users);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // Load-more is disabled, so the empty onLoadmore callback is not expected to fire; only
        // pull-to-refresh triggers loadFollowings.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFollowings();
            }
        });


        listA = (RecyclerView) view.findViewById(R.id.listA);
        btnSelected = (TextView) view.findViewById(R.id.btnSelected);
        // When nothing is selected, setResult is skipped and the activity just finishes, so the
        // caller gets Android's default cancelled result. Otherwise the avatar list is cast to
        // Serializable, which assumes its runtime list type is serializable.
        btnSelected.setOnClickListener(v->{
            List<User> data = publishASelectAvatarAdapter.getData();
            if (!ListUtils.isEmpty(data)) {
                Intent intent = new Intent();
                intent.putExtra(USER, (Serializable) data);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            getActivity().finish();
        });



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listA.setLayoutManager(linearLayoutManager);
        listA.setAdapter(publishASelectAvatarAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRvListUsers.setLayoutManager(linearLayoutManager2);

        publishASelectAdapter = new PublishASelectAdapter(getContext());
        // The avatar strip mirrors the selection: a true flag adds the user and false removes
        // them. The callback always returns true.
        publishASelectAdapter.setOnClick(new Func2<User, Boolean, Boolean>() {
            @Override
            public Boolean call(User user, Boolean selected) {
                if (selected) {
                    publishASelectAvatarAdapter.addData(user);
                } else {
                    publishASelectAvatarAdapter.removeData(user);
                }
                return true;
            }
        });
        mRvListUsers.setAdapter(publishASelectAdapter);

        // The loading dialog is shown only for the first load; onCompleted or onError hides it
        // again.
        showLoadingDialog();
        loadFollowings();

        return view;
    }

    /**
     * unsubscribe() runs before the shared subscription field is overwritten. Every call,
     * pull-to-refresh included, asks for 20 users after the adapter's current since id and passes
     * the results to addData. cache() keeps the emitted result for any later subscriber of this
     * observable.
     */
    private void loadFollowings() {
        unsubscribe();
        subscription = ApiService.getApi(UserApi.class)
                .getFollowings(20, publishASelectAdapter.getSinceId()).cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(followingUserObserver);
    }

    /**
     * Held as a raw-typed field so that every load reuses the same observer. onNext updates the
     * data, and either onCompleted or onError then ends the refresh and hides the dialog.
     */
    Observer followingUserObserver = new Observer<ApiResultList<User>>() {
        @Override
        public void onCompleted() {
            hideLoadingDialog();
            mRefreshLayout.finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            // On failure, the error message is toasted and the empty-state image is still updated,
            // so a failed first load shows the empty image.
            NewToast.show(ErrorHandler.getErrorMessage(e), false);
            hideLoadingDialog();
            isShowGNiang();
            mRefreshLayout.finishRefresh();

        }

        @Override
        public void onNext(ApiResultList<User> userApiResultListModel) {

            // Only code 200 changes the list. Any other code leaves the adapter and the empty
            // image as they were, and onCompleted still closes the refresh and the dialog.
            if (userApiResultListModel.getCode() == 200) {
                if (userApiResultListModel.getData().getItems().size() > 0) {
                    publishASelectAdapter.addData(userApiResultListModel.getData().getItems());
                }
                mRefreshLayout.finishRefresh();
                isShowGNiang();
            }
        }
    };


    /**
     * Also ends the refresh animation, then shows the empty image only when the list adapter
     * reports zero items.
     */
    private void isShowGNiang() {

        mRefreshLayout.finishRefresh();
        if (publishASelectAdapter.getItemCount() > 0) {
            aSelectKong.setVisibility(View.GONE);
        } else {
            aSelectKong.setVisibility(View.VISIBLE);
        }
    }

}
