/*
 * Lists the category tree in a RecyclerView and plays slide animations when the fragment enters or
 * leaves. initComponent injects livePresenter and linearLayoutManager through the LiveComponent,
 * and onViewCreated then asks the presenter for the tree. The LiveCateView callback
 * onGetCatergoryTreeSuccess builds a LiveAllCateAdapter from the result and attaches it, with the
 * injected layout manager, to recycleviewCate. That field is filled by
 * LiveCateFragment_ViewBinding, so it must be bound before the success callback runs.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.LiveAllCateAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.CatePresenter;
import cn.peltevan.gacha.gululive.view.interfaces.LiveCateView;

import com.peltevan.basedomain.entity.ParentCate;

import java.util.List;

import javax.inject.Inject;

public class LiveCateFragment extends BaseDaggerFragment<LiveComponent> implements LiveCateView {

    @Inject
    CatePresenter livePresenter;

    @BindView(R.id.recycleviewCate)
    RecyclerView recycleviewCate;

    /**
     * A RecyclerView rejects a LayoutManager that is already attached to another RecyclerView, so
     * this instance is tied to recycleviewCate once it is set.
     */
    @Inject
    LinearLayoutManager linearLayoutManager;

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent component) {
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is made only after the view exists, because the success callback writes into
        // recycleviewCate.
        livePresenter.getCategoryByTree();
    }

    @Override
    public void init() {

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
       Animation anim;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter_slide_in);
        } else {
            LogUtil.d("-----enter false to load out anim");
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter_slide_out);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_cate_all;
    }


    @Override
    public void onGetCatergoryTreeSuccess(List<ParentCate> parentCate) {
        LiveAllCateAdapter liveAllCateAdapter = new LiveAllCateAdapter(getActivity(),parentCate);
        // Sets the layout manager and a fresh adapter on every success, so a repeated tree request
        // replaces the shown list instead of adding to it.
        recycleviewCate.setLayoutManager(linearLayoutManager);
        recycleviewCate.setAdapter(liveAllCateAdapter);
    }

    @Override
    public void onGetCatergoryTreeFail(Throwable throwable) {
        // A failure is only logged; the list stays as it was, which is empty if no success came
        // earlier.
        LogUtil.e("----onGetCatergoryTree fail is "+throwable);
    }


}
