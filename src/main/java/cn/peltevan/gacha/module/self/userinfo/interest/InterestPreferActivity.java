/*
 * Shows the full interest list and lets the user change which interests are selected. launch
 * passes the selected ids and all interests as intent extras, and initData hands both lists to an
 * InterestAdapter. The adapter must exist before initData runs, so onCreate creates it first. On
 * leaving, the adapter's current id list is sent with UserApiImpl.putInterests and an
 * InterestChangeEvent is posted, but only when the adapter reports a change.
 */
package cn.peltevan.gacha.module.self.userinfo.interest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Interest;
import cn.peltevan.common.model.InterestsIdBean;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 兴趣偏好
 */
public class InterestPreferActivity extends BaseActivity {

    private static final String TAG = "InterestPreferActivity";

    /**
     * Extra keys shared by launch and initData, so both sides must use the same strings.
     */
    private static final String KEY_SELECT = "key_select";
    private static final String KEY_ALL = "key_all";

    @BindView(R.id.rv_interest)
    RecyclerView    mRvInterest;
    @BindView(R.id.tv_title)
    TextView        mTvTitle;

    private InterestAdapter mAdapter;


    public static void launch(Context ctx, ArrayList<String> selectIds, ArrayList<Interest> allInterests) {
        Intent intent = new Intent(ctx, InterestPreferActivity.class);
        intent.putStringArrayListExtra(KEY_SELECT, selectIds);
        intent.putParcelableArrayListExtra(KEY_ALL, allInterests);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_prefer);
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.interest_prefer);


        mRvInterest.setHasFixedSize(true);
        mRvInterest.addItemDecoration(SimpleDividerDecoration.getLine());
        mAdapter = new InterestAdapter();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.interestPrefer, "自宅/个人信息/兴趣偏好","");
    }

    private void initData() {
        List<String> selectedIds = getIntent().getStringArrayListExtra(KEY_SELECT);
        List<Interest> allInterests = getIntent().getParcelableArrayListExtra(KEY_ALL);
        // If either extra is missing, no adapter is attached and the list stays empty.
        if (selectedIds != null && allInterests != null) { // 胆小的判空

            mAdapter.setDatas(allInterests);
            mAdapter.setSelectedIds(selectedIds);

            if (mRvInterest.getAdapter() == null) { // 防止重复设置
                mRvInterest.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Bound to both the back button and the system back key, so either way out saves a changed
     * selection before super finishes the activity.
     */
    @OnClick(R.id.btn_back)
    @Override
    public void onBackPressed() {
        if (mAdapter.hasChanged()) {
            List<String> ids = mAdapter.getSelectedItemIds();
            InterestsIdBean bean = new InterestsIdBean(ids);
            UserApiImpl.putInterests(bean);
            EventBus.getDefault().post(new InterestChangeEvent());
        }
        super.onBackPressed();
    }
}
