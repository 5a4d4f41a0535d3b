/*
 * Shows the outcome of a payment as an icon and a message. The outcome is read from the
 * "isSuccess" argument, and onCreateView binds the two views to the layout that the base class
 * inflates.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

public class RechargeResultFragment extends BaseDaggerFragment<LiveComponent> implements MvpView {
    @BindView(R.id.iv_operate_icon)
    ImageView ivOperateIcon;
    @BindView(R.id.tv_operate_result)
    TextView tvOperateResult;

    @Override
    public void init() {
        boolean isSuccess = getArguments().getBoolean("isSuccess");
        if (isSuccess) {
            ivOperateIcon.setImageResource(R.drawable.icon_choice4);
            tvOperateResult.setText("支付成功");
        } else {
            ivOperateIcon.setImageResource(R.drawable.icon_choice5);
            tvOperateResult.setText("支付失败");
        }
    }

    /**
     * The Bundle should carry the boolean "isSuccess" that init reads.
     */
    public static RechargeResultFragment newInstance(Bundle args) {
        RechargeResultFragment resultFragment=new RechargeResultFragment();
        resultFragment.setArguments(args);
        return resultFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gulu_charge_fragment_notify;
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {
        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
