/*
 * Shows a static screen under a toolbar with a fixed live-level explanation title, built from the
 * live_description layout; it joins the live dependency graph and binds two views, and its init
 * step does nothing.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;

public class DescriptionActivity extends BaseToolBarActivity<LiveComponent> {
    @BindView(R.id.linearToolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.tvDescription)
    TextView tvDescription;


    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent parentComponent) {
        // Obtains the live subcomponent from the parent graph and injects this activity before
        // handing the component back to the base class.
        LiveComponent liveComponent = parentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    protected String getTitleString() {
        return "直播等级说明";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_description;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two @BindView fields from this activity's view tree once the base onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
