/*
 * Hosts a single RankFragment and switches the rank type it shows through a checkbox: checked asks
 * for type 1 and unchecked for type 2. The starting type comes from the "rank_type" intent extra,
 * defaulting to 2, and is only used when a new fragment is created. Returning with request code 3
 * reloads the fragment with the type the checkbox currently shows.
 */
package cn.peltevan.gacha.module.daily.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;

/**
 * 排行榜
 */
public class RankActivity extends BaseActivity {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.mShowLayout)
    FrameLayout mShowLayout;
    @BindView(R.id.mRankType)
    CheckBox mRankType;

    /**
     * Either the fragment restored into mShowLayout or the one created in showFragment; the
     * listeners and onActivityResult call it directly, so it must be set before they fire.
     */
    private RankFragment fragment;
    /**
     * 2 is used when the extra is absent.
     */
    private int rankType = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

       textTopTitle.setText(R.string.text_lol_rank);
        rankType = getIntent().getIntExtra("rank_type", 2);
        setListeners();
        showFragment();
    }

    /**
     * The fragment is created once and added only when none was restored. It is called only from onCreate.
     */
    private void showFragment(){
        if(fragment == null){
            fragment = (RankFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mShowLayout);
            // A restored fragment is already attached to the container, so the add transaction is
            // skipped.
            if(fragment != null){
                return;
            }
            fragment = RankFragment.newInstance(rankType);
        }
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.add(R.id.mShowLayout, fragment);
        ft.commit();
    }

    private void setListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankActivity.this.finish();
            }
        });

        mRankType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switchRankType(b);
            }
        });

    }

    private void switchRankType(boolean b){
        if (!b){
            fragment.loadRank(2);
        }else {
            fragment.loadRank(1);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 3){
            // Uses the same mapping as switchRankType, so the reload matches what the checkbox
            // shows.
            int currentType = (mRankType.isChecked() ? 1 : 2);
            fragment.loadRank(currentType);
        }
    }
}
