/*
 * Screen that hosts AllGquanFragment in its content container under the title 全部圈子 and finishes
 * when the back button is pressed. Loading of the fragment's data is started from onCreate.
 */
package cn.peltevan.gacha.module.gquan;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;

public class AllGquanActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.textTopTitle)
    TextView textTopTitle;

    private AllGquanFragment mAllGquanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_gquan);
        ButterKnife.bind(this);

        textTopTitle.setText("全部圈子");

        // A fragment restored by the fragment manager after recreation is reused, so a second copy
        // is never added on top of it.
        mAllGquanFragment = (AllGquanFragment) getSupportFragmentManager().findFragmentById(R.id.id_content);
        if (mAllGquanFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            mAllGquanFragment = new AllGquanFragment();
            transaction.add(R.id.id_content, mAllGquanFragment);
            transaction.commit();
        }

        // The commit above runs asynchronously, so the fragment may not be attached yet. loadData
        // handles that by creating its own presenter when none is bound, and its guard ignores
        // repeat calls on the same instance.
        mAllGquanFragment.loadData();
    }

    @OnClick(R.id.btnBack)
    public void onBack(View view) {
        finish();
    }

}
