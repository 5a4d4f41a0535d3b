/*
 * Lists the fans of a given user as a pull-to-refresh screen. Its overrides supply a
 * UserAttentionListAdapter in fans mode and a HisFansPresenter given the "userId" intent extra.
 * onCreate sets the title and a search button that opens SearchActivity with search_type 3, the
 * same value the followings screen sends.
 */
package cn.peltevan.gacha.module.self.home;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.HisFansPresenter;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.self.PullToRefreshActivity;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;

import rx.functions.Func0;

/**
 * desc:他的粉丝
 */
public class HisFansActivity extends PullToRefreshActivity<User> {
    private UserAttentionListAdapter hisFansAdaper;
    /**
     * Fixed to fans in onCreate; getListAdapter passes it to the adapter's constructor.
     */
    private UserAttentionListAdapter.AttentionType attentionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle(R.string.text_he_fans);
        setRightVisible(true);
        setRightDrawable(R.drawable.icon_nav_search);
        setmRightCallback(new Func0() {
            @Override
            public Object call() {
                Intent intent = new Intent(HisFansActivity.this, SearchActivity.class);
                intent.putExtra("search_type", 3);
                startActivity(intent);
                // Func0 demands a return value, so null is returned and ignored.
                return null;
            }
        });
        attentionType = UserAttentionListAdapter.AttentionType.fans;
    }

    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        hisFansAdaper = new UserAttentionListAdapter(this, attentionType);
        // Called with false, the same value both other user-list screens pass.
        hisFansAdaper.setDeleteUnAttente(false);
        return hisFansAdaper;
    }

    @Override
    public BaseListContainerPresenter createPresenter() {
        HisFansPresenter hisFansPresenter = new HisFansPresenter();
        // The presenter keeps its own copy of the id; a missing extra leaves it null.
        hisFansPresenter.setUserId(getIntent().getStringExtra("userId"));
        return hisFansPresenter;
    }


}
