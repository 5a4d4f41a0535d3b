/*
 * Binds Game items to card views, filling in the cover, icon, title, rating, score, category tags
 * and country line. getView never inflates a layout: it looks up child views in the view it is
 * handed, so the caller must pass a non-null view built from the card layout. The rating and
 * country steps fall back to zero or empty values when that data is missing.
 */
package cn.peltevan.gacha.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.util.GameTagUtils;

import java.util.List;

public class GameCardAdapter extends ArrayAdapter<Game> {
    private Context mContext;

    public GameCardAdapter(Context context) {
        // The same card layout id is passed to the card stack in
        // ExploreActivity.initGameCardStack.
        super(context, R.layout.item_home_explore_gamecard);
        mContext = context;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        Game game = getItem(position);
        // contentView is used directly, with no null check and no inflation, so a null view throws
        // here.
        ImageView iv_game_cover = (ImageView) contentView.findViewById(R.id.iv_game_cover);
        ImageView iv_game_icon = (ImageView) contentView.findViewById(R.id.iv_game_icon);
        TextView tv_game_name = (TextView) contentView.findViewById(R.id.tv_game_name);
        AppCompatRatingBar rb_game_rating = (AppCompatRatingBar) contentView.findViewById(R.id.rb_game_rating);
        TextView tv_rank_score = (TextView) contentView.findViewById(R.id.tv_rank_score);
        TextView tv_rank_country = (TextView) contentView.findViewById(R.id.tv_rank_country);
        LinearLayout ll_game_tags = (LinearLayout) contentView.findViewById(R.id.ll_game_tags);
        View v_country_line = contentView.findViewById(R.id.v_country_line);

        Images.load(game.getCoverUrl()).heightDp(400).centerCrop().into(iv_game_cover);
        Images.load(game.getIconUrl()).widthDp(50).cornerDp(8).into(iv_game_icon);
        tv_game_name.setText(game.getTitle());
        if (game.getStats() != null && game.getStats().getRank() != null) {
            // Scales avg against max onto a 5-star bar, so an avg equal to max fills all five
            // stars. The score text shows the raw avg.
            rb_game_rating.setRating((game.getStats().getRank().getAvg() / game.getStats().getRank().getMax()) * 5.0F);
            tv_rank_score.setText("" + game.getStats().getRank().getAvg());
        } else {
            rb_game_rating.setRating(0);
            tv_rank_score.setText("0");
        }
        // Tags are generated only when category ids exist and GameTagUtils returns a non-null
        // list.
        if (game.getCategoryIds() != null) {
            List<String> tags = GameTagUtils.getTags(mContext, game.getCategoryIds());
            if (tags != null)
                GameTagUtils.generateCategoryBlackTags(mContext, ll_game_tags, tags, R.color.text_level_3);
        }

        // Any exception in this chain is caught, for example a null platforms map, no entry under
        // key "1", or a failing lookup. The country text is then cleared and its divider line
        // hidden.
        try {
            String country = GameTagUtils.getGameCountry(game.getPlatforms().get("1").getRegions());
            tv_rank_country.setText(country);
            v_country_line.setVisibility(TextUtils.isEmpty(country) ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            tv_rank_country.setText("");
            v_country_line.setVisibility(View.GONE);
        }
        return contentView;
    }
}
