/*
 * Screen for editing a user's game preferences as two tag clouds, categories and genres, each
 * shown in its own RecyclerView and GamePreferAdapter. GamePreferPresenter supplies the saved
 * selections together with the full lists through the Callback methods. On back, any change in
 * either adapter is sent to the server before the activity finishes. The two adapters share one
 * rule: at least one tag must stay selected across both lists.
 */
package cn.peltevan.gacha.module.self.userinfo.gameprefer;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.GameCategory;
import cn.peltevan.common.model.GameGenre;
import cn.peltevan.common.model.GamePreferIdBean;
import cn.peltevan.common.model.base.IdNameModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class GamePreferActivity extends BaseActivity implements GamePreferPresenter.Callback {
    public static final String TAG = "GamePreferActivity";

    @BindView(R.id.rv_type)
    RecyclerView mRvTag;
    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private GamePreferPresenter mPresenter;
    private GamePreferAdapter mThemeAdapter;
    private GamePreferAdapter mTagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_prefer);
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.game_prefer);

        mRvTag.setLayoutManager(createLm());
        mRvTheme.setLayoutManager(createLm());

        mTagAdapter = new GamePreferAdapter();
        mThemeAdapter = new GamePreferAdapter();

        // Both adapters route unselect taps here, so the minimum-selection rule covers the two
        // lists together.
        initUnselectListener(mTagAdapter);
        initUnselectListener(mThemeAdapter);

        mPresenter = new GamePreferPresenter();
        mPresenter.reqData(this);
    }

    private void initUnselectListener(final GamePreferAdapter adapter) {
        adapter.setOnUnSelectListener(new GamePreferAdapter.OnUnselectListener() {
            @Override
            public void onWantUnselect(int pos, IdNameModel item) {
                // Refuses to remove the very last selected tag. With 1 category and 0 genres
                // selected, tapping that category shows the toast and the tag stays selected.
                if (isLast()) {
                    ToastUtil.show(R.string.min_select_game_1);
                } else {
                    adapter.unSelect(pos);
                }
            }
        });
    }

    /**
     * Sums the live selection lists of both adapters; true only when exactly one tag is selected
     * in total.
     */
    private boolean isLast() {
        return mTagAdapter.getSelectItemIds().size() + mThemeAdapter.getSelectItemIds().size() == 1;
    }

    /**
     * Flexbox in ROW direction wraps the tag views across lines like a tag cloud.
     */
    public FlexboxLayoutManager createLm() {
        return new FlexboxLayoutManager(this, FlexDirection.ROW);
    }

    @Override
    public void onDataCategory(List<String> selectIds, List<GameCategory> allTags) {
        mTagAdapter.setData(selectIds, allTags);
        // The adapter is attached only after its data is set, so the list stays empty until the
        // presenter responds.
        mRvTag.setAdapter(mTagAdapter);
    }

    @Override
    public void onDataGenre(List<String> selectIds, List<GameGenre> allThemes) {
        mThemeAdapter.setData(selectIds, allThemes);
        mRvTheme.setAdapter(mThemeAdapter);
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onBackPressed() {
        // Nothing is sent when both selections match what the presenter delivered.
        if (mTagAdapter.hasChanged() || mThemeAdapter.hasChanged()) {
            List<String> selectTagIds = mTagAdapter.getSelectItemIds();
            List<String> selectThemeIds = mThemeAdapter.getSelectItemIds();

            GamePreferIdBean bean = new GamePreferIdBean(selectTagIds, selectThemeIds);
            mPresenter.sendChange(bean);
        }

        // Runs whether or not a change was sent; sendChange does not wait for the request, so the
        // screen closes right away.
        finish();
    }

}
