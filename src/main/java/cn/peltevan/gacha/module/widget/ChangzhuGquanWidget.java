/*
 * Builds a horizontal list of the user's followed forums from a widget layout. builder inflates
 * the layout and binds czgquanlist. bind then sets up the RecyclerView, fetches the followed
 * forums on the IO thread, hands them to the adapter on the main thread, and sets the click
 * callback. bind must be called after builder, because the list field is null until then.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GquanChangzAdapter;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChangzhuGquanWidget {
    @BindView(R.id.czgquanlist)
    RecyclerView czgquanlist;

    private View view;
    private Subscription subscription;
    private GquanChangzAdapter adapterChangz = new GquanChangzAdapter();

    public View getView() {
        return view;
    }

    public static ChangzhuGquanWidget builder(Context context) {
        ChangzhuGquanWidget changzhuGquanWidget = new ChangzhuGquanWidget();
        // The layout is inflated without a parent, so the caller must add getView() to its own
        // hierarchy.
        changzhuGquanWidget.view = LayoutInflater.from(context).inflate(R.layout.widget_gquan_changzhu,null);
        ButterKnife.bind(changzhuGquanWidget, changzhuGquanWidget.view);
        return changzhuGquanWidget;
    }

    public ChangzhuGquanWidget bind(Activity activity, Func1<Forum,Void> clickCallback){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        czgquanlist.setLayoutManager(linearLayoutManager);
        czgquanlist.setAdapter(adapterChangz);
        subscription = Network.getGQuanApi()
                .getFollowedForums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerFollowed);
        adapterChangz.setOnClickFunc(clickCallback);
        return this;
    }


    /**
     * Only a live subscription is unsubscribed, so repeated calls or a call before bind do
     * nothing.
     */
    public void unsubscribe(){
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * This field is initialised when the widget is constructed, so it is already set when bind
     * subscribes with it; both terminal callbacks release the subscription.
     */
    Observer<ApiResultListModel<Forum>> observerFollowed = new Observer<ApiResultListModel<Forum>> () {
        @Override
        public void onCompleted() {
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            unsubscribe();
            Log.e("Gquan Changz", e.toString(), e);
        }

        @Override
        public void onNext(ApiResultListModel<Forum> forumApiResultModel) {
            // Each response's items replace the adapter's data.
            adapterChangz.setData(forumApiResultModel.getData().getItems());
        }
    };


    public List<Forum> getChangzhuList() {

        // Returns null when no response has arrived yet or the adapter holds no list.
        return (adapterChangz==null || adapterChangz.getDate()==null) ? null : adapterChangz.getDate();
    }

    public void refreshShow(){
        if(adapterChangz!=null){
            adapterChangz.notifyDataSetChanged();
        }
    }
}
