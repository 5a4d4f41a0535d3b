/*
 * Shows one entry of a user's game timeline in a RecyclerView row: the time, play status, game
 * icon, title and category tags, plus an optional rating and review text. The constructor binds
 * the view fields through ButterKnife, and bind must be called for each item before the row is
 * shown. bind fills the views, then setLogic toggles the rating, divider and review, and initClick
 * decides where a tap goes. The tap handler checks the review view's visibility, which setLogic
 * sets, so that visibility must already be set when a tap arrives.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.UserGamesTimelineItem;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.widget.CustomRatingBar;
import cn.peltevan.gacha.util.GameTagUtils;

import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class GameTimeLineHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time) TextView time;
    @BindView(R.id.playStatus) TextView playStatus;
    @BindView(R.id.ratingbar) CustomRatingBar ratingbar;
    @BindView(R.id.gameIcon) ImageView gameIcon;
    @BindView(R.id.gameName) TextView gameName;
    @BindView(R.id.gameTagLayout) LinearLayout gameTagLayout;
    @BindView(R.id.reviewContent) TextView reviewContent;
    @BindView(R.id.line1) View mDivider;
    @BindView(R.id.gameLineItem) LinearLayout gameLineItem;

    public GameTimeLineHolder(View itemView) {
        super(itemView);
        initHolder(itemView);
    }

    /**
     * Exposes the row's outer layout, which is also the view that receives the tap listener set in
     * initClick.
     */
    public View getRootView() {
        return gameLineItem;
    }

    private void initHolder(View itemView) {
        // Fills every @BindView field from the row; until this runs those fields are null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final UserGamesTimelineItem item) {
        time.setText(TimeUtil.getSmartDate(item.getDatetime()));
        playStatus.setText(item.getStatusString());
        AliImage.load(item.getGame().getIconUrl()).widthDp(50).heightDp(50).cornerDp(6).centerCrop().into(gameIcon);

        gameName.setText(item.getGame().getTitle());
        // Recycled rows still hold the previous item's tag views, so the layout is emptied first;
        // without this, tags would pile up across binds.
        gameTagLayout.removeAllViews();
        // When the game has no category ids, or the lookup returns null, no tags are added and the
        // layout stays empty.
        if (item.getGame().getCategoryIds()!=null){
            List<String> tags = GameTagUtils.getTags(itemView.getContext(), item.getGame().getCategoryIds());
            if (tags!=null){
                GameTagUtils.generateCategoryBlackTags(itemView.getContext(),gameTagLayout,tags,R.color.text_level_3);
            }
        }
        // setLogic sets reviewContent's visibility, which the listener added by initClick reads
        // later at tap time.
        setLogic(item);

        initClick(item);
    }

    private void setLogic(UserGamesTimelineItem item) {
        // STATUS_WANT_PLAY hides the rating and divider. Any other status shows them and reads the rating
        // from the comment. The comment content is read in every case, so getComment() must never
        // be null.
        if (item.getStatus() == UserGamesTimelineItem.STATUS_WANT_PLAY){
            ratingbar.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            ratingbar.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            ratingbar.setRating(item.getComment().getRating());
        }

        reviewContent.setText(item.getComment().getContent());
        // Null or zero-length content hides the review view; any other text shows it.
        reviewContent.setVisibility(TextUtils.isEmpty(item.getComment().getContent()) ? View.GONE : View.VISIBLE);
    }

    private void initClick(final UserGamesTimelineItem item) {
        gameLineItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0, or no review text with the review view hidden, opens the game detail
                // screen by game id; otherwise the comment page is opened through a route URL.
                if (item.getStatus() == 0 || (TextUtils.isEmpty(item.getComment().getContent()) && reviewContent.getVisibility() == View.GONE)){
                    GameDetailActivity.launch(itemView.getContext(), item.getGame().getId());
                } else {
                    // For example, game id 12 and comment id 34 give a path of game/12/comments/34
                    // with fromGame=false.
                    String url = "gulu://game/"+item.getGame().getId()+"/comments/"+item.getComment().getId()+"?fromGame=false";
                    Routers.open(itemView.getContext(), url);
                }
            }
        });
    }


}
