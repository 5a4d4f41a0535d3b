/*
 * Activity base that, once super.onCreate has returned, clears the toolbar's own title and
 * installs it as the support action bar. It then shows getTitleString in tvTitle and routes
 * navigation clicks to onToolbarBackClick. The bound toolbar and tvTitle fields must be set by
 * then, or these calls fail.
 */
package cn.peltevan.gacha.gululive.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.base.BaseComponent;

public abstract class BaseToolBarActivity<C extends BaseComponent> extends BaseDaggerActivity<C> {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    @BindView(R.id.tvRight)
    protected TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is cleared so that only tvTitle shows the title text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(getTitleString());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarBackClick();
            }
        });
    }

    protected String getTitleString() {
        return "";
    }

    /**
     * Empty by default, so the navigation button does nothing unless a subclass overrides this.
     */
    protected void onToolbarBackClick() {

    }
}
