/*
 * Shows a game's description collapsed behind an expand arrow, together with its category tags.
 * builder inflates the layout and the constructor binds the views. bind stores the game, fills the
 * short text, hooks up the arrow and adds the tags. Tapping the arrow swaps the collapsed block
 * for the full text.
 */
package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.util.GameTagUtils;

import java.util.List;

public class GameDescWidget {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View mView;
    private Context context;

    @BindView(R.id.tv_game_simple_desc)
    TextView tvGameSimpleDesc;
    @BindView(R.id.iv_more_arrow)
    ImageView mIvExpandArrow;
    @BindView(R.id.tv_game_detail_desc)
    TextView tvGameDetailDesc;
    @BindView(R.id.lin_game_detail_category_tags)
    LinearLayout llTags;
    @BindView(R.id.fl_simple_desc)
    FrameLayout mFlSimpleDesc;

    private Game game;

    /**
     * Reads the game saved by bind. The listener is attached only in bind, so game is set before
     * any click. LinkMovementMethod makes link spans in the full description respond to taps.
     */
    private View.OnClickListener onMoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFlSimpleDesc.setVisibility(View.GONE);
            mIvExpandArrow.setVisibility(View.GONE);
            tvGameDetailDesc.setVisibility(View.VISIBLE);
            tvGameDetailDesc.setText(game.getDescription());
            tvGameDetailDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
    };

    public GameDescWidget(View view) {
        mView = view;
        ButterKnife.bind(this, mView);
        this.context = view.getContext();
    }

    public static GameDescWidget builder(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.widget_game_brief, null);
        GameDescWidget widget = new GameDescWidget(view);

        return widget;
    }

    /**
     * Returns null for a null game without touching the views.
     */
    public GameDescWidget bind(Game game) {

        if (null == game) {
            return null;
        }
        this.game = game;
        tvGameSimpleDesc.setText(game.getDescription());


        mIvExpandArrow.setOnClickListener(onMoreClick);

        // Tags are added only when the game has category ids and GameTagUtils maps them to at
        // least one label.
        if (null == game.getCategoryIds()) {
        } else {
            List<String> tags = GameTagUtils.getTags(context, game.getCategoryIds());//获得类别标签
            if (tags != null && tags.size() > 0) {
                //添加游戏类别标签
                GameTagUtils.generateCategoryBlackClickTags(context, llTags, tags, R.color.gulu_text_gray, 6);
            }
        }
        return this;
    }

    public View getView() {
        return mView;
    }

}
