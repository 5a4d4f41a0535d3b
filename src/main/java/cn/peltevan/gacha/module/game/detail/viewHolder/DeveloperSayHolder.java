/*
 * Binds the tv_content text inside an existing view and fills it with the game's brief. init only
 * wraps the constructor.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;

public class DeveloperSayHolder {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    private static final int LAYOUT = R.layout.layout_developer_say;

    public DeveloperSayHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public static DeveloperSayHolder init(View view){
        return new DeveloperSayHolder(view);
    }

    public void bind(Game game) {
        // The game must not be null. A null brief just leaves the text empty.
        mTvContent.setText(game.getBrief());
    }
}
