/*
 * A RecyclerView view holder for a row of daily-recommendation shortcuts, each of which opens its
 * own screen when tapped. createWidget inflates the layout, and the constructor binds the views
 * and then sets their first visibility. Tapping the square, vote, gift or event shortcut also
 * hides that shortcut's notice badge. It then saves the creation time of the matching item from
 * the cached "latest" JSON in preferences, keyed by that item's bean class simple name. The static
 * squareVisited flag is shared by every instance, and the remote feature config decides whether
 * the gift and event shortcuts show.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.AdvertisementConfig;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.model.ConfigFretures;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Latests;
import cn.peltevan.gacha.module.comic.ComicActivity;
import cn.peltevan.gacha.module.daily.GiftsActivity;
import cn.peltevan.gacha.module.daily.PlazaActivity;
import cn.peltevan.gacha.module.daily.PollsActivity;
import cn.peltevan.gacha.module.daily.VideoColumnActivity;
import cn.peltevan.gacha.module.daily.gniang_column.SpecialColumnActivity;
import cn.peltevan.gacha.module.event.EventActivity;

import com.google.gson.Gson;

public class DailyRecommendShortCutWidget extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_daily_recommend_square_notice)
    TextView tvDailyRecommendSquareNotice;
    @BindView(R.id.ll_daily_recommend_square)
    LinearLayout llDailyRecommendSquare;
    @BindView(R.id.ll_daily_recommend_vote)
    LinearLayout llDailyRecommendVote;
    @BindView(R.id.tv_daily_recommend_vote_notice)
    TextView tvDailyRecommendVoteNotice;
    @BindView(R.id.ll_daily_recommend_gift)
    LinearLayout llDailyRecommendGift;
    @BindView(R.id.ll_daily_recommend_event)
    LinearLayout llDailyRecommendEvent;
    @BindView(R.id.widget_daily_recommend)
    LinearLayout widgetDailyRecommend;
    @BindView(R.id.tv_daily_recommend_activity_notice)
    TextView tvDailyRecommendActivityNotice;
    @BindView(R.id.tv_daily_recommend_gift_notice)
    TextView tvDailyRecommendGiftNotice;
    /**
     * These match Android's View.VISIBLE (0) and View.GONE (8), so they can be passed straight to
     * setVisibility.
     */
    private final static int VISIBLE = 0;
    private final static int GONE = 8;
    @BindView(R.id.tv_daily_recommend_special_column_notice)
    TextView tvDailyRecommendSpecialColumnNotice;
    @BindView(R.id.tv_daily_recommend_video_notice)
    TextView tvDailyRecommendVideoNotice;
    @BindView(R.id.ll_daily_recommend_video)
    LinearLayout llDailyRecommendVideo;
    /**
     * Static, so a tap on the square shortcut in one holder makes every holder built later in the
     * same process hide the square notice. It is only kept in memory and is set nowhere else in
     * this class.
     */
    private static boolean squareVisited = false;
    @BindView(R.id.tv_daily_recommend_wiki_notice)
    TextView tvDailyRecommendWikiNotice;
    @BindView(R.id.ll_daily_recommend_wiki)
    LinearLayout llDailyRecommendWiki;
    @BindView(R.id.ll_daily_recommend_special_column)
    LinearLayout llDailyRecommendSpecialColumn;

    /**
     * bind must run before refreshShortcutVisibility, because that method reads the bound fields
     * and they are null until binding is done.
     */
    public DailyRecommendShortCutWidget(View view) {
        super(view);
        ButterKnife.bind(this,view);
        refreshShortcutVisibility();
    }

    /**
     * The value is passed on unchanged, so callers should use a View visibility constant such as
     * VISIBLE, INVISIBLE or GONE.
     */
    public void setSquareNoticeVisibility(int visibility) {
        this.tvDailyRecommendSquareNotice.setVisibility(visibility);
    }

    public void setVoteNoticeVisibility(int visibility) {
        this.tvDailyRecommendVoteNotice.setVisibility(visibility);
    }

    public void setGiftNoticeVisibility(int visibility) {
        this.tvDailyRecommendGiftNotice.setVisibility(visibility);
    }

    public void setActivityNoticeVisibility(int visibility) {
        this.tvDailyRecommendActivityNotice.setVisibility(visibility);
    }


    /**
     * Only the square notice and the gift and event rows are set here. The vote, gift and activity
     * notices keep whatever the setters or click handling last gave them.
     */
    private void refreshShortcutVisibility() {
        int visibility = squareVisited ? GONE : VISIBLE;
        tvDailyRecommendSquareNotice.setVisibility(visibility);

        // A missing config counts as showing the feature. For example, a null config or gift ==
        // yes shows the row, and only a present config with gift == no hides it.
        if (AdvertisementConfig.getConfigFretures() != null&&AdvertisementConfig.getConfigFretures().getGift()== ConfigFretures.ShowFeature.no){
            llDailyRecommendGift.setVisibility(GONE);
        }else {
            llDailyRecommendGift.setVisibility(VISIBLE);
        }

        if (AdvertisementConfig.getConfigFretures() != null&& AdvertisementConfig.getConfigFretures().getEvent()== ConfigFretures.ShowFeature.no){
            llDailyRecommendEvent.setVisibility(GONE);
        }else {
            llDailyRecommendEvent.setVisibility(VISIBLE);
        }
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the RecyclerView
     * attaches the view itself.
     */
    public static DailyRecommendShortCutWidget createWidget(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_daily_recommend_shortcuyt,parent,false);
        return new DailyRecommendShortCutWidget(view);
    }

    /**
     * Returns this same holder, not a copy.
     */
    public DailyRecommendShortCutWidget asWidget() {
        return this;
    }

    /**
     * A single handler serves all the listed shortcut ids, and the "latest" JSON is read again
     * from preferences on every click.
     */
    @OnClick({R.id.ll_daily_recommend_square, R.id.ll_daily_recommend_video, R.id.ll_daily_recommend_comic, R.id.ll_daily_recommend_vote, R.id.ll_daily_recommend_gift, R.id.ll_daily_recommend_event,R.id.ll_daily_recommend_wiki,R.id.ll_daily_recommend_special_column})
    public void onClick(View view) {
        Latests latests = null;
        // If the stored string is empty or fails to parse, latests stays null. Navigation still
        // happens, but the timestamp saving below is skipped.
        String str = PreferencesUtils.getString(view.getContext(), "latest");
        if (!TextUtils.isEmpty(str)){
            Gson gson = new Gson();
            try {
                latests = gson.fromJson(str, Latests.class);


            }catch (Exception e){
            }

        }
        // Every branch starts its screen from the item view's context before it does any other
        // work.
        switch (view.getId()) {
            case R.id.ll_daily_recommend_square:
                Intent plazaIntent = new Intent(itemView.getContext(), PlazaActivity.class);
                itemView.getContext().startActivity(plazaIntent);
                // The flag must be set before refreshShortcutVisibility runs so the refresh hides
                // the square notice. Setting it afterwards would leave the notice showing until
                // the next holder is created.
                squareVisited = true;
                refreshShortcutVisibility();
                if (latests!=null&&latests.getData()!=null){
                    Latests.DataBean.ImageAggregationBean data=latests.getData().getImageAggregation();
                    // The key is the bean's class simple name, e.g. "ImageAggregationBean", and
                    // the value is createdAt.getTime(). A null data or null createdAt means
                    // nothing is written.
                    if (data!=null&&data.getCreatedAt()!=null)
                        PreferencesUtils.putLong(view.getContext(),data.getClass().getSimpleName(),data.getCreatedAt().getTime());
                }
                break;
            // The video, comic and special column shortcuts only open their screens, with no
            // notice change or timestamp saved.
            case R.id.ll_daily_recommend_video:
                Intent videoIntent = new Intent(itemView.getContext(), VideoColumnActivity.class);
                itemView.getContext().startActivity(videoIntent);
                break;
            case R.id.ll_daily_recommend_comic:
                Intent comicIntent = new Intent(itemView.getContext(), ComicActivity.class);
                itemView.getContext().startActivity(comicIntent);
                break;
            case R.id.ll_daily_recommend_vote:
                Intent pollsIntent = new Intent(itemView.getContext(), PollsActivity.class);
                itemView.getContext().startActivity(pollsIntent);
                // Unlike the square, this is hidden only on this holder's view, so a newly created
                // holder does not remember it.
                tvDailyRecommendVoteNotice.setVisibility(GONE);
                if (latests!=null&&latests.getData()!=null){
                    // The same save pattern as the square branch, keyed by "PollAggregationBean".
                    Latests.DataBean.PollAggregationBean data=latests.getData().getPollAggregation();
                    if (data!=null&&data.getCreatedAt()!=null)
                        PreferencesUtils.putLong(view.getContext(),data.getClass().getSimpleName(),data.getCreatedAt().getTime());
                }
                break;
            case R.id.ll_daily_recommend_gift:
                Intent giftIntent = new Intent(itemView.getContext(), GiftsActivity.class);
                itemView.getContext().startActivity(giftIntent);
                // Hidden on this view only; the saved key below is "GiftBean".
                tvDailyRecommendGiftNotice.setVisibility(GONE);
                if (latests!=null&&latests.getData()!=null){
                    Latests.DataBean.GiftBean data=latests.getData().getGift();
                    if (data!=null&&data.getCreatedAt()!=null)
                        PreferencesUtils.putLong(view.getContext(),data.getClass().getSimpleName(),data.getCreatedAt().getTime());
                }

                break;
            case R.id.ll_daily_recommend_event:
                Intent activityIntent = new Intent(itemView.getContext(), EventActivity.class);
                itemView.getContext().startActivity(activityIntent);
                // The event shortcut clears the activity notice, and its timestamp is saved under
                // "ActivityBean".
                tvDailyRecommendActivityNotice.setVisibility(GONE);
                if (latests!=null && latests.getData()!=null) {
                    Latests.DataBean.ActivityBean data = latests.getData().getActivity();
                    if (data != null && data.getCreatedAt() != null)
                        PreferencesUtils.putLong(view.getContext(), data.getClass().getSimpleName(), data.getCreatedAt().getTime());
                }
                break;
            case R.id.ll_daily_recommend_wiki:
                // The wiki page is opened in the in-app web view with a title taken from a string
                // resource, a fixed page address and authRequired set to YesNo.yes. No notice or
                // timestamp is touched for this shortcut.
                Intent webIntent = new Intent(itemView.getContext(), WebViewActivity.class);
                webIntent.putExtra("title",  itemView.getResources().getString(R.string.text_daily_recommend_wiki));
                webIntent.putExtra("stringUrl", "http://static.embed.example/html/wiki.html");
                webIntent.putExtra("authRequired", YesNo.yes);
                itemView.getContext().startActivity(webIntent);
                break;
            case R.id.ll_daily_recommend_special_column:
                Intent specialColumn = new Intent(itemView.getContext(),SpecialColumnActivity.class);
                itemView.getContext().startActivity(specialColumn);
                break;
        }
    }



}
