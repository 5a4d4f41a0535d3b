/*
 * Shows the game's editor recommendation in a view that already exists. The constructor, or init,
 * binds tv_content, and bind must be called only after that.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;

public class EditorRecommendHolder {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private static final int LAYOUT = R.layout.layout_game_editor_recommend;

    public void bind(Game game) {
        // A null game throws here, while a null recommendation empties the text.
        mTvContent.setText(game.getEditorRecommend());
    }

    public static EditorRecommendHolder init(View view) {
        return new EditorRecommendHolder(view);
    }

    public EditorRecommendHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
