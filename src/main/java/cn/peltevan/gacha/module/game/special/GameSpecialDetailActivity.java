/*
 * Shows one game special as a list, with the special's header first and its games after it, under
 * a title bar that fades in as the list scrolls and a share button. The special passed in the
 * intent fills the title at once. The presenter then reloads it by id, and onGetSpecial replaces
 * mSpecial and the adapter data. Creator picks the header holder for position 0 and the game
 * holder for every other position, so the data built in onGetSpecial must keep the special first.
 */
package cn.peltevan.gacha.module.game.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.TitleUIHelper;
import cn.peltevan.gacha.module.game.special.presenter.GameSpecialPresenter;
import cn.peltevan.gacha.module.game.special.viewHolder.GameSpecialHeadHolder;
import cn.peltevan.gacha.module.game.special.viewHolder.SpecialGameItemHolder;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

@Router("games/specials/:specialId")
public class GameSpecialDetailActivity extends BaseActivity {

    private static final String KEY_SPECIAL = "specialId";

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.v_title)
    View mVTitle;

    private GameSpecial mSpecial;
    private MultipleAdapter mAdapter;
    private GameSpecialPresenter mPresenter;

    /**
     * The extra is the whole GameSpecial object, which onCreate reads back with
     * getSerializableExtra under the same key.
     */
    public static void launch(Context context, GameSpecial specialId){
        Intent intent = new Intent(context, GameSpecialDetailActivity.class);
        intent.putExtra(KEY_SPECIAL, specialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.sinkBarWithColor(0, this);
        setContentView(R.layout.activity_game_special_detail);
        ButterKnife.bind(this);
        // The intent must carry this extra, since its heading and id are used right below without
        // a null check.
        mSpecial = (GameSpecial) getIntent().getSerializableExtra(KEY_SPECIAL);

        mTvTitle.setText(mSpecial.getHeading());

        mAdapter = new MultipleAdapter(new Creator());
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        // The listener sees only scroll deltas, so it should be added before the list can scroll;
        // otherwise its running offset starts wrong.
        mRv.addOnScrollListener(titleChangeListener());

        // The presenter callback is a method reference, so loaded results arrive in onGetSpecial.
        mPresenter = new GameSpecialPresenter(this::onGetSpecial);
        mPresenter.getGameSpecial(mSpecial.getSpecialId());
    }

    @NonNull
    private RecyclerView.OnScrollListener titleChangeListener() {
        return new RecyclerView.OnScrollListener() {

            // 160dp in pixels is the scroll distance passed to TitleUIHelper as the range for the
            // title alpha.
            private int max = DisplayUtil.dp2px(160);
            // The running sum of dy approximates the list's offset from the top; scrolling down
            // adds, scrolling up subtracts.
            private int totalY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalY += dy;
                float ta = TitleUIHelper.getTitleAlpha(totalY, max);
                mVTitle.setAlpha(ta);

                // The heading shows only while alpha is above 0.7 and clears at or below it. The
                // isEmpty checks keep setText from running on every scroll event. The heading set
                // in onCreate is cleared by the first scroll that leaves alpha at or below 0.7.
                if (ta > 0.7 && mTvTitle.getText().toString().isEmpty()) {
                    mTvTitle.setText(mSpecial.getHeading());
                }
                if (ta <= 0.7 && !mTvTitle.getText().toString().isEmpty()) {
                    mTvTitle.setText(null);
                }
            }
        };
    }

    private void onGetSpecial(GameRecommend recommend) {
        mSpecial = recommend.getSpecial();
        mTvTitle.setText(mSpecial.getHeading());
        List<Game> games = recommend.getGames();
        // A raw list, because it holds one GameSpecial followed by Game items.
        List data = new ArrayList();
        data.add(mSpecial);
        data.addAll(games);
        mAdapter.setDatasAndNotify(data);
        // A footer is shown with loading off, since this screen requests no further pages.
        mAdapter.setHasFoot(true);
        mAdapter.setFootLoading(false);
    }

    @OnClick(R.id.ibBack)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.ibShare)
    public void onShareClicked() {
        // Sharing needs a loaded special; newlines are removed from the description before it
        // becomes the share text, and the link is built from the special id.
        if (mSpecial != null) {
            String link = String.format("http://web.example/games/specials/%s", mSpecial.getSpecialId());
            ShareModel shareModel = new ShareModel()
                    .setTitle(mSpecial.getHeading())
                    .setContent(mSpecial.getDescription().replace("\n", "").trim())
                    .setIconUrl(mSpecial.getHeaderImage().getUrl())
                    .setUrl(link);
            SharePopupWindow sharePopupWindow = new SharePopupWindow(this, shareModel);
            sharePopupWindow.show(this);
        }
    }

    private class Creator extends MultipleAdapter.ViewHolderCreator {

        /**
         * The view types depend only on position: 1 for the header at 0, 2 for every later item.
         */
        private static final int HEAD = 1;
        private static final int GAME = 2;

        @Override
        public int getItemViewType(Object o, int pos) {
            return pos == 0 ? HEAD : GAME;
        }

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == HEAD ? new GameSpecialHeadHolder(parent) : new SpecialGameItemHolder(parent);
        }

    }

}
