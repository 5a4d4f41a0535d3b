/*
 * Lists the users a given user follows as a pull-to-refresh screen. Its overrides supply a
 * UserAttentionListAdapter in attention mode and a HisAttentionPresenter given the "userId" intent
 * extra. onCreate sets the title and a search button that opens SearchActivity. The presenter is
 * kept in a field so onDestroy can end its subscription.
 */
package cn.peltevan.gacha.module.self.home;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.HisAttentionPresenter;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.self.PullToRefreshActivity;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;

import rx.functions.Func0;

/**
 * desc:他的关注页
 */
public class HisAttentionsActivity extends PullToRefreshActivity<User> {
    private UserAttentionListAdapter hisAttentionsAdaper;
    /**
     * Kept only so onDestroy can reach it; createPresenter assigns it.
     */
    private HisAttentionPresenter mHisAttentionPresenter;
    private UserAttentionListAdapter.AttentionType attentionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle(R.string.text_he_attention);
        setRightVisible(true);
        setRightDrawable(R.drawable.icon_nav_search);
        setmRightCallback(new Func0() {
            @Override
            public Object call() {
                Intent intent = new Intent(HisAttentionsActivity.this, SearchActivity.class);
                // Passes search_type 3 to SearchActivity.
                intent.putExtra("search_type", 3);
                startActivity(intent);
                // Func0 requires a return value, and the result is not used here, so null is
                // returned.
                return null;
            }
        });
        attentionType = UserAttentionListAdapter.AttentionType.attention;
    }


    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        hisAttentionsAdaper = new UserAttentionListAdapter(this, attentionType);
        hisAttentionsAdaper.setDeleteUnAttente(false);
        return hisAttentionsAdaper;
    }

    @Override
    public BaseListContainerPresenter createPresenter() {
        mHisAttentionPresenter = new HisAttentionPresenter();
        // If the "userId" extra is absent, the presenter receives null.
        mHisAttentionPresenter.setUserId(getIntent().getStringExtra("userId"));
        return mHisAttentionPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where createPresenter never ran, which leaves the field null.
        if (mHisAttentionPresenter != null) {
            mHisAttentionPresenter.unSubscribe();
        }
    }
}
