/*
 * Shows a short, non-scrolling preview of game comments on the game detail page and handles the
 * "more" button. Both bind overloads trim the comment list and hand it to GameCommentAdapter. The
 * template overload also stores the game and sets isTemplateGame. onMoreClick later reads that
 * flag to choose between opening the full comment list activity and posting a page-select event.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameCommentAdapter;
import cn.peltevan.gacha.module.game.event.GameDetailPageSelectEvent;
import cn.peltevan.gacha.module.game.template.comment.GameCommentListActivity;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameDetailCommentHolder {

    @BindView(R.id.rev_reviews_list)
    RecyclerView mRvList;

    @BindView(R.id.btn_review_more)
    TextView mTvMore;

    @BindView(R.id.v_line_separator)
    View mVLineSeparator;

    private Context mContext;
    private GameCommentAdapter mAdapter;
    private boolean isTemplateGame = false;
    private Game mGame;

    public static GameDetailCommentHolder init(View view){
        return new GameDetailCommentHolder(view);
    }

    public GameDetailCommentHolder(View view) {
        ButterKnife.bind(this,view);
        mAdapter = new GameCommentAdapter();
        mAdapter.setShowFoot(false);
        mRvList.setAdapter(mAdapter);
        mContext = view.getContext();
        // Vertical scrolling is turned off, so the list never scrolls by itself and shows only the
        // trimmed rows.
        mRvList.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * 模板游戏绑定数据
     * @param comments
     * @param game
     */
    public void bind(List<GameComment> comments, Game game){
        // The default cap is two comments, and a template whose recommendedCount is nonzero
        // replaces it. For example, 5 comments with recommendedCount 3 keeps the first 3. subList
        // returns a view backed by the caller's list, not a copy.
        int size = 2;
        if (game.getTemplate() != null && game.getTemplate().recommendedCount != 0) {
            size = game.getTemplate().recommendedCount;
        }
        List<GameComment> data = comments.size() > size ? comments.subList(0, size) : comments;
        mAdapter.setData(data);
        isTemplateGame = true;
        mGame = game;
    }

    public void bind(List<GameComment> comments){
        // This overload always caps at two comments and leaves isTemplateGame and mGame as they
        // were.
        List<GameComment> gameComments = comments.size() > 2 ? comments.subList(0, 2) : comments;
        mAdapter.setData(gameComments);
    }

    @OnClick(R.id.btn_review_more)
    public void onMoreClick() {
        Statistics.clickGameTemplateAllComment(mGame);
        // Template games open the full list for mGame. Otherwise a GameDetailPageSelectEvent
        // carrying 1 is posted on the default EventBus.
        if (isTemplateGame) {
            GameCommentListActivity.launch(mContext, mGame);
            return;
        }
        EventBus.getDefault().post(new GameDetailPageSelectEvent(1));
    }
}
