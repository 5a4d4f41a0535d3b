/*
 * Drives a RecyclerView of the daily recommendation feed. Each DailyRecommend in the shared
 * recommends list becomes one row, and its view type comes from the recommend's type (for
 * articles, from the list image style). Whenever the list is non-null, one footer row follows the
 * data to show the loading or no-more state. Banner, shortcut, today-game and old-driver rows
 * reuse a single holder instance per adapter, while topic, article and rank rows get fresh
 * holders. Topic rows handle their own clicks, the operate popup and thumb-ups, and write results
 * back into recommends, so that list must stay the one the RecyclerView is showing.
 */
package cn.peltevan.gacha.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.TopicActionHelper;
import cn.peltevan.gacha.gquan.imgtextviewutil.ImageTextRenderer;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.AuthorInfoView;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.util.AdmireAnimHelper;
import cn.peltevan.gacha.gquan.util.AnimationHelper;
import cn.peltevan.gacha.gquan.util.DrawableSpan;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.ResourceUtil;
import cn.peltevan.gacha.gquan.util.ScreenUtil;
import cn.peltevan.gacha.gquan.util.SpaceItemDecoration;
import cn.peltevan.gacha.gquan.util.TextContentUtil;
import cn.peltevan.gacha.gquan.util.TopicTagUtil;
import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.model.DailyRecommend;
import cn.peltevan.gacha.model.Enum.Order;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.daily.holder.RecommendBannerHolder;
import cn.peltevan.gacha.module.info.activity.InformationDetailActivity;
import cn.peltevan.gacha.module.daily.rank.RankActivity;
import cn.peltevan.gacha.module.game.GameRankActivity;
import cn.peltevan.gacha.module.widget.DailyRecommendShortCutWidget;
import cn.peltevan.gacha.module.widget.DailyRecommendTodayGameWidget;
import cn.peltevan.gacha.module.widget.OldDriverRecommendWidget;
import cn.peltevan.gacha.network.checkin.CheckInService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

public class DailyRecommendFeedAdapter extends RecyclerView.Adapter {

    /**
     * Created lazily by the first shortcut row and reused afterwards; handed out through
     * getShortCutWidget.
     */
    private DailyRecommendShortCutWidget shortCutWidget;
    /**
     * Bind position of the topic row the user last opened; updateSelectedTopic and removeSelected
     * act on this index, so they assume the rows have not shifted since.
     */
    int selectedPosition;
    /**
     * The one banner holder, created when the first banner row is needed; pauseBanner and
     * resumeBanner do nothing until then.
     */
    private RecommendBannerHolder bannerHolder;

    private OldDriverRecommendWidget oldDriverWidget;
    private DailyRecommendTodayGameWidget todayGameWidget;
    /**
     * Backing list for every row but the footer; setRecommends and appendRecommends may store the
     * caller's own list object here rather than a copy.
     */
    private List<DailyRecommend> recommends;//精选数据
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the three
     * article codes sit in their own range and are chosen by the article's list image style.
     */
    protected final static int TYPE_FOOTER = 101;//脚部
    private final static int TYPE_BANNER = 102;//推荐banner
    private final static int TYPE_SHORTCUT = 103;//快速链接視圖
    private final static int TYPE_FEED = 104;//帖子综合视图
    private final static int TYPE_FEATURED = 1051;//新闻综合视图一
    private final static int TYPE_SINGLE = 1052;//新闻综合视图二
    private final static int TYPE_GRID = 1053;//新闻综合视图三
    /**
     * Each topic-row bind overwrites this, so it holds only the helper of the most recently bound
     * topic row.
     */
    private TopicActionHelper topicHelper;

    private final static int TYPE_TODAY_GAME = 106;//每日精选游戏
    private final static int TYPE_BOSS_RANK = 107;//bossrank
    private final static int TYPE_GAME_RANK = 108;//game rank
    private final static int TYPE_OLD_DRIVER = 109;//老司机专区

    private Context context;
    private boolean noMore = false;
    /**
     * Static, so it is shared by every adapter instance: only the first grid row bound in the
     * process adds the spacing decoration.
     */
    private static boolean needDecoration = true;
    /**
     * When false, the footer hides both its progress bar and its text, whatever noMore says.
     */
    private boolean loadingEnabled = true;
    /**
     * Number of rows after the data; it is only read, so the footer is always the single trailing
     * row.
     */
    private int footerCount = 1;

    public DailyRecommendFeedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Has no effect until a banner row has been created.
     */
    public void pauseBanner() {
        if (bannerHolder != null) {
            bannerHolder.startAutoScroll();
        }
    }

    /**
     * Has no effect until a banner row has been created.
     */
    public void resumeBanner() {
        if (bannerHolder != null) {
            bannerHolder.stopAutoScroll();
        }
    }

    /**
     * Counts data rows only, without the footer; returns 0 when nothing has been set.
     */
    public int getDataCount() {
        if (recommends == null) return 0;
        return recommends.size();
    }


    public List<DailyRecommend> getRecommends() {
        return recommends;
    }

    /**
     * Releases only the helper from the latest topic bind, because earlier helpers were
     * overwritten.
     */
    public void releaseTopicHelper() {
        if (topicHelper != null)
            topicHelper.release();
    }

    /**
     * Rebinds everything so that the footer text and progress bar pick up the new state.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * Sends no notification; the footer shows the change the next time it is bound.
     */
    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    /**
     * Sends no change notification, so the caller has to refresh the view itself.
     */
    public void clearRecommends() {
        if (recommends != null)
            recommends.clear();
    }

    /**
     * Null or empty input changes nothing and sends no notification. When no list is held yet, the
     * given list itself becomes the backing list, so later appends and removals also change the
     * caller's list.
     */
    public void appendRecommends(List<DailyRecommend> datas) {
        if (datas != null && datas.size() > 0) {
            if (recommends == null) {
                recommends = datas;
            } else {
                recommends.addAll(datas);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Null is accepted; getItemCount then returns 0, which hides even the footer.
     */
    public void setRecommends(List<DailyRecommend> datas) {
        recommends = datas;
        notifyDataSetChanged();
    }

    /**
     * Finds the row with indexOf, which uses equals. It rebinds every row from the removed index
     * to the end, including the footer, so the positions held by the shifted holders are brought
     * up to date. Example: with 10 items, removing index 4 leaves 9 items and 10 rows, and the
     * range change covers positions 4 to 9.
     */
    public void removeRecommend(DailyRecommend recommend) {
        int index = recommends.indexOf(recommend);
        if (index >= 0) {
            recommends.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    /**
     * The last position is always the footer, so the list lookups below only see valid data
     * indices. Example: 3 recommends give 4 rows, and position 3 is the footer. The types are
     * tested in order, and any type not named below falls through to the old-driver row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position + 1 == getItemCount()) {
            viewType = TYPE_FOOTER;
        } else if (recommends.get(position).getType() == DailyRecommend.Type.banner) {
            viewType = TYPE_BANNER;
        } else if (recommends.get(position).getType() == DailyRecommend.Type.shortcut) {
            viewType = TYPE_SHORTCUT;
        } else if (recommends.get(position).getType() == DailyRecommend.Type.topic || recommends.get(position).getType() == DailyRecommend.Type.topic_recommend) {
            viewType = TYPE_FEED;
        } else if (recommends.get(position).getType() == DailyRecommend.Type.article) {
            // Style 1 selects the featured layout and style 2 the single-image layout; every other
            // value, including 0, selects the grid layout.
            switch (recommends.get(position).getArticle().getListImageStyle()) {
                case 1:
                    viewType = TYPE_FEATURED;
                    break;
                case 2:
                    viewType = TYPE_SINGLE;
                    break;
                default:
                    viewType = TYPE_GRID;
                    break;
            }
        } else if (recommends.get(position).getType() == DailyRecommend.Type.game_recommend) {
            viewType = TYPE_TODAY_GAME;
        } else if (recommends.get(position).getType() == DailyRecommend.Type.boss_rank) {
            viewType = TYPE_BOSS_RANK;
        } else if (recommends.get(position).getType() == DailyRecommend.Type.game_rank) {
            viewType = TYPE_GAME_RANK;
        } else {
            viewType = TYPE_OLD_DRIVER;
        }
        return viewType;
    }

    /**
     * Expects selectedPosition to still point at the row that was opened. Removing the recommend
     * and inserting the same object at the same index replaces its topic in place, and then only
     * that row is rebound.
     */
    public void updateSelectedTopic(Topic topic) {
        DailyRecommend recommend = recommends.get(selectedPosition);
        recommends.remove(selectedPosition);
        recommend.setTopic(topic);
        recommends.add(selectedPosition, recommend);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Removes whatever row is now at selectedPosition and rebinds the rows after it, the footer
     * included, so their stored positions shift down by one.
     */
    public void removeSelected() {
        recommends.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        notifyItemRangeChanged(selectedPosition, getItemCount() - selectedPosition);
    }

    public DailyRecommendTodayGameWidget getTodayGameWidget() {
        return todayGameWidget;
    }

    public DailyRecommendShortCutWidget getShortCutWidget(){
        return shortCutWidget;
    }

    /**
     * Widget-backed types return the same cached holder every time, so the feed is expected to
     * carry at most one row of each of those types. The other types inflate a fresh layout for
     * each holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_download_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else if (viewType == TYPE_BANNER) {
            // Created once and set to page 1; any later request for a banner holder returns this
            // same instance.
            if (bannerHolder == null) {
                bannerHolder = RecommendBannerHolder.create(context, parent).setPage(1);
            }
            holder = bannerHolder;
        } else if (viewType == TYPE_SHORTCUT) {
            if (shortCutWidget == null) {
                shortCutWidget = DailyRecommendShortCutWidget.createWidget(context, parent).asWidget();
            }
            holder = shortCutWidget;
        } else if (viewType == TYPE_TODAY_GAME) {
            if (todayGameWidget == null) {
                todayGameWidget = DailyRecommendTodayGameWidget.create(context).load();
            }
            // The listener is replaced each time this branch runs. It switches to tab 0 only when
            // the host is a MainActivity and is ignored in other hosts.
            todayGameWidget.setListener(new DailyRecommendTodayGameWidget.EnterListener() {
                @Override
                public void onEnter(int position) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).selectTab(0);
                    }
                }
            });
            holder = todayGameWidget;
        } else if (viewType == TYPE_BOSS_RANK || viewType == TYPE_GAME_RANK) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_recommend_rank, parent, false);
            holder = new RankViewHolder(view);
        } else if (viewType == TYPE_OLD_DRIVER) {
            if (oldDriverWidget == null) {
                oldDriverWidget = OldDriverRecommendWidget.create(context).build();
            }
            holder = oldDriverWidget;
        } else if (viewType == TYPE_FEED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_gquan_feed_n, parent, false);
            holder = new FeedViewHolder(view);
        } else if (viewType == TYPE_FEATURED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_infromation_featured_n, parent, false);
            holder = new FeaturedViewHolder(view);
        } else if (viewType == TYPE_SINGLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_information_single_n, parent, false);
            holder = new SingleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_information_grid_n, parent, false);
            holder = new ArticleGridViewHolder(view);
        }
        return holder;

    }


    /**
     * Dispatches on the holder's class rather than on the view type. Banner, shortcut and
     * old-driver widgets need nothing per position, because they manage their own content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) vh;
            // Three footer states: loading (progress bar and loading text), no more data (text
            // only), and loading disabled (both hidden).
            if (loadingEnabled) {
                holder.tipGameTextLoading.setVisibility(View.VISIBLE);
                if (noMore) {
                    holder.loadProgress.setVisibility(View.GONE);
                    holder.tipGameTextLoading.setText(holder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                } else {
                    holder.loadProgress.setVisibility(View.VISIBLE);
                    holder.tipGameTextLoading.setText(holder.itemView.getResources().getString(R.string.tip_game_text_loading));
                }
            } else {
                holder.loadProgress.setVisibility(View.GONE);
                holder.tipGameTextLoading.setText(holder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                holder.tipGameTextLoading.setVisibility(View.GONE);
            }

        } else if (vh instanceof RankViewHolder) {
            RankViewHolder holder = (RankViewHolder) vh;
            // The rank holder picks its image and click target from the recommend type, boss_rank
            // or anything else.
            holder.bindRankType(recommends.get(position).getType());

        } else if (vh instanceof RecommendBannerHolder) {
            //nothing
        } else if (vh instanceof DailyRecommendShortCutWidget) {
            //nothing
        } else if (vh instanceof DailyRecommendTodayGameWidget) {
            // Stores the row index as of this bind, so that the empty callback can remove the
            // right row later.
            todayGameWidget.setListPosition(position);
            // When the widget reports it has nothing to show, its own row is dropped and the rows
            // after it are rebound with their new positions.
            todayGameWidget.setEmptyCallback(new Func0<Void>() {
                @Override
                public Void call() {
                    int position = todayGameWidget.getListPosition();
                    recommends.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getItemCount() - position);
                    return null;
                }
            });

        } else if (vh instanceof OldDriverRecommendWidget) {
            //nothing

        } else if (vh instanceof FeedViewHolder) {
            final FeedViewHolder holder = (FeedViewHolder) vh;
            View view = holder.itemView;
            final DailyRecommend recommend = recommends.get(position);
            // Kept on the holder so that the popup's top and stuck actions can remove this exact
            // recommend later.
            holder.setRecommend(recommend);
            final Topic topic = recommend.getTopic();

            //标签
            if (recommend.getType() == DailyRecommend.Type.topic_recommend) {
                holder.ivTopicRecommend.setVisibility(View.VISIBLE);
            } else {
                holder.ivTopicRecommend.setVisibility(View.GONE);
            }
            //头部
            // 作者信息
            new AuthorInfoView(view, topic.getAuthor(), topic.getCreatedAt());
            // 标题信息
            holder.topicTitle.setText("");
            // The title is rebuilt by appending to the cleared text. First comes an image span for
            // recommended topics, which covers all four characters of its placeholder word, then
            // the colored poll flag, then the title itself.
            if (topic.getRecommend() == Topic.RecommendEnum.yes) {
                DrawableSpan img_span = new DrawableSpan(view.getContext(), ResourceUtil.getDrawableId("icon_best"));
                SpannableString ss = new SpannableString("icon");
                ss.setSpan(img_span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.topicTitle.append(ss);
                holder.topicTitle.append(" ");
            }
            if (topic.getPollId() != null && topic.getPollId() > 0) {
                String sVSpTitle = view.getResources().getString(ResourceUtil.getStringId("vote_poll_flag"));
                ForegroundColorSpan vSpan = new ForegroundColorSpan(view.getResources().getColor(ResourceUtil.getColorId("gulu_green")));
                SpannableStringBuilder style = new SpannableStringBuilder(sVSpTitle);
                style.setSpan(vSpan, 0, sVSpTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.topicTitle.append(style);
                holder.topicTitle.append(" ");
            }
            holder.topicTitle.append(topic.getTitle());
            //简介
            String parContent = topic.getTextContent();
            // An empty text hides the summary view. Otherwise the content is parsed and rendered
            // only when parsing yields non-empty text.
            if (TextUtils.isEmpty(parContent)) {
                holder.topticContent.setVisibility(View.GONE);
            } else {
                holder.topticContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(TextContentUtil.parseContent(view.getContext(), parContent)))
                    ImageTextRenderer.render(view.getContext(), holder.topticContent, TextContentUtil.parseContent(view.getContext(), parContent));
            }
            //动作
            topicHelper = TopicActionHelper.create(holder.itemView, topic, (Activity) view.getContext());

            //投票信息
            if (topic.getPollId() != null && topic.getPollId() > 0 && topic.getPoll() != null) {
                // Poll details need both a positive poll id and a loaded poll object; a topic
                // missing either of them hides this line.
                holder.lyPollDateInfo.setVisibility(View.VISIBLE);
                // Counts the poll's options, not its voters.
                int votes = topic.getPoll().getOptions().size();
                Date date = topic.getPoll().getExpireAt();
                // Joins the "all" string, the option count and two label strings. The expiry text
                // is appended in full-width parentheses, and if the expiry text comes back empty,
                // the whole line is blanked.
                String sDatePollInfo = holder.itemView.getResources().getString(ResourceUtil.getStringId("all")) + votes + holder.itemView.getResources().getString(ResourceUtil.getStringId("sigle")) + holder.itemView.getResources().getString(ResourceUtil.getStringId("poll_option"));
                String sDateWarn = formatPollExpire(holder.itemView.getContext(), date);
                if (!TextUtils.isEmpty(sDateWarn)) {
                    sDatePollInfo += "（" + sDateWarn + "）";
                } else {
                    sDatePollInfo = "";
                }
                holder.tvPollDateInfo.setText(sDatePollInfo);
            } else {
                holder.lyPollDateInfo.setVisibility(View.GONE);
            }
            // Tags are shown only when the list is non-null and non-empty; TopicTagUtil fills the
            // container.
            List<String> tags = topic.getTags();
            if (tags != null && tags.size() > 0) {
                holder.llTopicTags.setVisibility(View.VISIBLE);
                TopicTagUtil.bindTags(view.getContext(), holder.llTopicTags, tags, true);
            } else {
                holder.llTopicTags.setVisibility(View.GONE);
            }
            // Shows the forum name followed by a suffix string; a topic without a forum hides the
            // label, and the click handler checks the forum again.
            if (topic.getForum() != null) {
                holder.gameBa.setVisibility(View.VISIBLE);
                holder.gameBa.setText(topic.getForum().getName());
                holder.gameBa.append(view.getContext().getResources().getString(ResourceUtil.getStringId("text_ba")));
            } else
                holder.gameBa.setVisibility(View.GONE);

            // A positive count is shown shortened. Zero or less shows a label instead: the int
            // passed to setText is a string resource id, so the label text appears rather than a
            // number.
            if (topic.getReadCount() > 0) {
                holder.browse.setText(Utils.getShortNumber(topic.getReadCount()));
            } else {
                holder.browse.setText(ResourceUtil.getStringId("text_read"));
            }
            if (topic.getCommentCount() > 0) {
                holder.talk.setText(Utils.getShortNumber(topic.getCommentCount()));
            } else {
                holder.talk.setText(ResourceUtil.getStringId("text_comment"));
            }
            // Poll topics show the voter count and hide the thumb-up controls. Other topics do the
            // reverse, with the thumb icon chosen by the topic's thumbupped state.
            if (topic.getPollId() != null && topic.getPollId() > 0 && topic.getPoll() != null) {
                if (topic.getPoll().getVoters() > 0) {
                    holder.poll.setText(Utils.getShortNumber(topic.getPoll().getVoters()));
                } else {
                    holder.poll.setText(ResourceUtil.getStringId("text_vote"));
                }
                holder.poll.setVisibility(View.VISIBLE);
                holder.pollImage.setVisibility(View.VISIBLE);
                holder.zanImage.setVisibility(View.GONE);
                holder.zan.setVisibility(View.GONE);
            } else {
                if (topic.getThumbupCount() > 0) {
                    long count = topic.getThumbupCount();
                    holder.zan.setText(Utils.getShortNumber(count));
                } else {
                    holder.zan.setText(ResourceUtil.getStringId("text_praise"));
                }
                if (topic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
                    holder.zanImage.setImageResource(ResourceUtil.getDrawableId("icon_good_click"));
                } else {
                    holder.zanImage.setImageResource(ResourceUtil.getDrawableId("icon_good"));
                }
                holder.poll.setVisibility(View.GONE);
                holder.pollImage.setVisibility(View.GONE);
                holder.zanImage.setVisibility(View.VISIBLE);
                holder.zan.setVisibility(View.VISIBLE);
            }

            // Stores the bind position and the topic, which the click handlers and updateTopic
            // read later; both are refreshed on every bind.
            holder.setPosition(position);
            holder.setTopic(topic);

        } else if (vh instanceof FeaturedViewHolder) {
            FeaturedViewHolder holderFeatured = (FeaturedViewHolder) vh;
            holderFeatured.bindArticle(recommends.get(position).getArticle());
        } else if (vh instanceof SingleViewHolder) {
            SingleViewHolder holderSingle = (SingleViewHolder) vh;
            holderSingle.bindArticle(recommends.get(position).getArticle());
        } else if (vh instanceof ArticleGridViewHolder) {
            ArticleGridViewHolder holderGrid = (ArticleGridViewHolder) vh;
            holderGrid.bindArticle(recommends.get(position).getArticle());
        }

    }


    @Override
    public int getItemCount() {
        if (recommends == null)
            return 0;
        return recommends.size() + footerCount;
    }

    /**
     * Turns the long[] from TimeUtil into a label. A negative element 0 means the finished label;
     * element 0 is shown with the day label, element 1 with the hour label and element 2 with the
     * minute label. Example: {2, x, y} gives the limit text + 2 + day label, {0, 5, y} gives + 5 +
     * hour label, and {0, 0, 30} gives + 30 + minute label.
     */
    public static String formatPollExpire(Context context, Date expireDate) {
        String dateStr = "";
        long[] date = TimeUtil.getDateLimitInfo(expireDate);
        if (date[0] < 0) {
            dateStr = context.getResources().getString(ResourceUtil.getStringId("vote_finish"));
        } else if (date[0] == 0) {
            if (date[1] > 0) {
                dateStr = context.getResources().getString(ResourceUtil.getStringId("vote_finish_limit")) + date[1] + context.getResources().getString(ResourceUtil.getStringId("vote_hour"));
            } else {
                dateStr = context.getResources().getString(ResourceUtil.getStringId("vote_finish_limit")) + date[2] + context.getResources().getString(ResourceUtil.getStringId("vote_minute"));
            }
        } else {
            dateStr = context.getResources().getString(ResourceUtil.getStringId("vote_finish_limit")) + date[0] + context.getResources().getString(ResourceUtil.getStringId("vote_day"));
        }
        return dateStr;
    }

    /**
     * Views of the trailing footer row, bound by ButterKnife from the footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_progress)
        ProgressBar loadProgress;
        @BindView(R.id.tip_game_text_loading)
        TextView tipGameTextLoading;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Topic row that owns its click, popup and thumb-up logic. It reads the adapter's recommends
     * and selectedPosition directly and writes to them, using the position stored at bind time
     * rather than a live adapter position.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {
        private Topic topic;
        /**
         * Row index from the last bind; read through getBindPosition by the click handlers and by
         * updateTopic.
         */
        int position;
        boolean requesting;//正在点赞中
        /**
         * Sort order passed to the operate popup; it starts descending and changes only through
         * setOrder.
         */
        private Order order = Order.desc;
        /**
         * Passed to the popup as is; it is not assigned in this class, so it stays false.
         */
        private boolean showAll;
        private DailyRecommend recommend;
        private AnimationHelper animHelper;

        @BindView(R.id.iv_topic_recommend)
        ImageView ivTopicRecommend;
        @BindView(R.id.v)
        ImageView v;
        @BindView(R.id.actor_title)
        TextView actorTitle;
        @BindView(R.id.author_badge_gridRv)
        RecyclerView authorBadgeGridRv;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.author_title_linearLayout)
        LinearLayout authorTitleLinearLayout;
        @BindView(R.id.xiala)
        ImageView xiala;
        @BindView(R.id.topic_avator)
        LinearLayout topicAvator;
        @BindView(R.id.topic_title)
        TextView topicTitle;
        @BindView(R.id.topic_title_layout)
        LinearLayout topicTitleLayout;
        @BindView(R.id.toptic_content)
        TextView topticContent;
        @BindView(R.id.feed_multimedia)
        RecyclerView feedMultimedia;
        @BindView(R.id.tv_poll_date_info)
        TextView tvPollDateInfo;
        @BindView(R.id.ly_poll_date_info)
        LinearLayout lyPollDateInfo;
        @BindView(R.id.topic_feed_mulitimedia)
        LinearLayout topicFeedMulitimedia;
        @BindView(R.id.ll_topic_tags)
        LinearLayout llTopicTags;
        @BindView(R.id.game_ba)
        TextView gameBa;
        @BindView(R.id.browse)
        TextView browse;
        @BindView(R.id.pollImage)
        ImageView pollImage;
        @BindView(R.id.poll)
        TextView poll;
        @BindView(R.id.talk)
        TextView talk;
        @BindView(R.id.zanImage)
        ImageView zanImage;
        @BindView(R.id.zanImageAnim)
        ImageView zanImageAnim;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.topicLayout)
        RelativeLayout topicLayout;

        FeedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Records this row as the selected one before opening the detail screen, so that
            // updateSelectedTopic or removeSelected can act on it afterwards.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = getBindPosition();
                    Intent intentDetail = new Intent(itemView.getContext(), TopicDetailActivity.class);
                    intentDetail.putExtra("topic", topic);
                    itemView.getContext().startActivity(intentDetail);
                }
            });
            topicFeedMulitimedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = getBindPosition();
                    Intent intentDetail = new Intent(itemView.getContext(), TopicDetailActivity.class);
                    intentDetail.putExtra("topic", topic);
                    itemView.getContext().startActivity(intentDetail);
                }
            });

            // Opens the operate popup. The bundle carries the topic ids, the flags and a share
            // model, and four of the popup's buttons are hidden for feed rows.
            xiala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("objectId", topic.getTopicId());
                    bundle.putLong("forumId", topic.getForumId());
                    bundle.putString("authorId", topic.getAuthorId());
                    bundle.putString("order", order.toString());
                    bundle.putBoolean("showAll", showAll);
                    bundle.putBoolean("recommend", topic.getRecommend() == Topic.RecommendEnum.yes);
                    bundle.putBoolean("stuck", topic.getStuck() == Topic.StuckEnum.yes);
                    bundle.putBoolean("share", true);
                    bundle.putBoolean("sink", true);
                    // The share link is built from the forum id and the topic id.
                    String url = String.format("http://www.forum.example/group/%s/topic/%s", topic.getForumId(), topic.getTopicId());
                    ShareModel shareModel = new ShareModel();
                    shareModel.setTitle(topic.getTitle());
                    shareModel.setContent(topic.getTextContent());
                    shareModel.setUrl(url);
                    bundle.putSerializable("shareModel", shareModel);
                    List<TopticOperatePopupWindow.buttonName> hideButtons = new ArrayList<>();
                    hideButtons.add(TopticOperatePopupWindow.buttonName.see);
                    hideButtons.add(TopticOperatePopupWindow.buttonName.order);
                    hideButtons.add(TopticOperatePopupWindow.buttonName.top);
                    hideButtons.add(TopticOperatePopupWindow.buttonName.essence);
                    bundle.putSerializable("hideButtons", (Serializable) hideButtons);
                    final TopticOperatePopupWindow window = new TopticOperatePopupWindow((Activity) itemView.getContext(), bundle);
                    window.showAt((Activity) itemView.getContext());
                    // On success the recommend is removed by equality rather than by position, so
                    // the right row goes even if earlier rows have shifted. On failure the popup
                    // closes and the server message is shown.
                    window.setTopAction(new Func0<Void>() {
                        @Override
                        public Void call() {
                            new CheckInService().updateTopTopic(topic.getForumId(), topic.getTopicId(), new Func2<Boolean, String, Void>() {
                                @Override
                                public Void call(Boolean success, String msg) {
                                    window.dismiss();
                                    if (success) {
                                        removeRecommend(recommend);
                                    } else {
                                        ToastUtils.show(itemView.getContext(), msg);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    });
                    // The row is removed only when the returned stuck state is "yes"; any other
                    // value shows the message instead.
                    window.setStuckAction(new Func0<Void>() {
                        @Override
                        public Void call() {
                            new CheckInService().updateStuckTopic(topic.getTopicId(), new Func2<String, String, Void>() {
                                @Override
                                public Void call(String stuck, String msg) {
                                    window.dismiss();
                                    if (stuck.equals("yes")) {
                                        removeRecommend(recommend);
                                    } else {
                                        ToastUtils.show(itemView.getContext(), msg);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    });
                }
            });

            zanImage.setOnClickListener(zanClickListener);
            zan.setOnClickListener(zanClickListener);
            // Opens the forum screen for the topic's forum; when the topic has no forum, the click
            // does nothing.
            gameBa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topic.getForum() != null) {
                        Intent intent = new Intent(context, GquanActivity.class);
                        intent.putExtra("forumId", topic.getForum().getForumId());
                        context.startActivity(intent);
                    }
                }
            });
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public synchronized long getTopicId() {
            return topic.getTopicId();
        }

        public synchronized void setTopic(Topic topic) {
            this.topic = topic;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getBindPosition() {
            return position;
        }

        public synchronized void setRecommend(DailyRecommend recommend) {
            this.recommend = recommend;
        }

        /**
         * Set when the thumb-up request succeeds; paired with the animation's finish so that the
         * row is rebound only once both are done.
         */
        boolean loadFinished = false;
        View.OnClickListener zanClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps while a request or the confirm dialog is still open; every exit
                // path below clears the flag.
                if (requesting) return;
                loadFinished = false;
                requesting = true;

                // Requires the row to sit inside a BaseActivity; any other context throws a
                // ClassCastException here.
                BaseActivity base = (BaseActivity) itemView.getContext();

                // When the user is not logged in, the flag is cleared and the tap does nothing
                // else.
                if (!base.isLogin()) {
                    requesting = false;
                } else {

                    // Adding a thumb-up starts the request and the animation at the same time.
                    // Whichever finishes last rebinds the row: the success callback rebinds only
                    // if the animation is done, and the animation callback rebinds only if
                    // loadFinished is set.
                    if (topic.getThumbupped() == Topic.ThumbuppedEnum.no) {
                        final AdmireAnimHelper admireAnimHelper = new AdmireAnimHelper(topicLayout);
                        new CheckInService().thumbupTopic(topic.getForumId(), topic.getTopicId(), true, new Func1<Topic, Void>() {
                            @Override
                            public Void call(Topic topic) {
                                // Swaps in the server's copy of the topic, so that the rebind
                                // shows the updated count and state.
                                FeedViewHolder.this.topic = topic;
                                loadFinished = true;
                                LogUtil.d("----admireAnimHelper isAnimFinish is " + admireAnimHelper.isAnimFinished());
                                if (admireAnimHelper.isAnimFinished()) {
                                    updateTopic(FeedViewHolder.this.topic);
                                }
                                refreshZanImage();
                                requesting = false;
                                return null;
                            }
                        }, new Func1<String, Void>() {
                            @Override
                            public Void call(String s) {
                                refreshZanImage();
                                ToastUtils.show(context, s);
                                requesting = false;
                                return null;
                            }
                        });
                        // Inside this callback, topic means the holder's field, which the success
                        // callback has already replaced once loadFinished is true.
                        admireAnimHelper.playAnim(zanImageAnim, zanImage, new Func0<Void>() {
                            @Override
                            public Void call() {
                                LogUtil.d("---topic is " + topic + "  loadFinished is " + loadFinished);
                                if (topic != null && loadFinished) {
                                    updateTopic(topic);
                                }
                                return null;
                            }
                        });
                        UmengAnalytics.trackEvent(LikeType.addGroupTopic, topic.getTopicId() + "");
                    } else {
                        // Removing a thumb-up asks for confirmation first; only the positive
                        // button sends the request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(ResourceUtil.getStringId("text_praise_canelorok"))
                                .setPositiveButton(ResourceUtil.getStringId("text_btn_ok"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        new CheckInService().thumbupTopic(topic.getForumId(), topic.getTopicId(), false, new Func1<Topic, Void>() {
                                            @Override
                                            public Void call(Topic topic) {
                                                FeedViewHolder.this.topic = topic;
                                                updateTopic(FeedViewHolder.this.topic);
                                                refreshZanImage();
                                                requesting = false;
                                                return null;
                                            }
                                        }, new Func1<String, Void>() {
                                            @Override
                                            public Void call(String s) {
                                                refreshZanImage();
                                                ToastUtils.show(context, s);
                                                requesting = false;
                                                return null;
                                            }
                                        });
                                        // Refreshes the icon at once from the still-unchanged
                                        // topic; the response callbacks refresh it again with the
                                        // server's result.
                                        refreshZanImage();
                                        UmengAnalytics.trackEvent(LikeType.delGroupTopic, topic.getTopicId() + "");
                                    }
                                })
                                .setNegativeButton(ResourceUtil.getStringId("text_btn_cancel"), new DialogInterface.OnClickListener() {
                                    // Cancelling clears the flag so that the next tap is handled.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        requesting = false;
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        };

        /**
         * Sets the thumb icon from the holder's current topic only; the count text is left alone.
         */
        private void refreshZanImage() {
            if (topic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
                zanImage.setImageResource(ResourceUtil.getDrawableId("icon_good_click"));
            } else {
                zanImage.setImageResource(ResourceUtil.getDrawableId("icon_good"));
            }
        }

        /**
         * Replaces the topic of the recommend at the stored bind position and rebinds that row,
         * which runs the full topic bind again. If rows have shifted since this holder was bound,
         * the update lands on whatever now sits at that index.
         */
        private void updateTopic(Topic topic) {
            LogUtil.d("----changePattern topic thumbCount is " + topic.getThumbupCount());
            DailyRecommend recommend = recommends.get(getBindPosition());
            recommends.remove(getBindPosition());
            recommend.setTopic(topic);
            recommends.add(getBindPosition(), recommend);
            notifyItemChanged(getBindPosition());
        }
    }

    /**
     * Rank banner row; a single image whose click target depends on the type set by bindRankType.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_rank)
        ImageView ivRank;

        /**
         * Defaults to boss rank until the first bind.
         */
        private DailyRecommend.Type rankType = DailyRecommend.Type.boss_rank;

        RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boss rank opens RankActivity and the game rank opens GameRankActivity,
                    // each with a fixed extra; any other type does nothing.
                    switch (rankType) {
                        //boss排行榜
                        case boss_rank:
                            Intent intentBossRank = new Intent(itemView.getContext(), RankActivity.class);
                            intentBossRank.putExtra("rank_type", 2);
                            itemView.getContext().startActivity(intentBossRank);
                            break;
                        case game_rank:
                            Intent intentGameRank = new Intent(itemView.getContext(), GameRankActivity.class);
                            intentGameRank.putExtra("gameTabIndex", 1);
                            itemView.getContext().startActivity(intentGameRank);
                            break;
                    }
                }
            });
        }

        /**
         * Builds an android.resource URI from the drawable's package, type and entry names, so
         * that Images.loadIcon can load a bundled drawable through its URL path. The else branch
         * also sets the drawable directly before loading.
         */
        private void bindRankType(DailyRecommend.Type rankType) {
            this.rankType = rankType;
            if (rankType == DailyRecommend.Type.boss_rank) {
                Uri uri = Uri.parse("android.resource://" + itemView.getResources().getResourcePackageName(R.drawable.icon_sy7)
                        + "/" + itemView.getResources().getResourceTypeName(R.drawable.icon_sy7)
                        + "/" + itemView.getResources().getResourceEntryName(R.drawable.icon_sy7));
                Images.loadIcon(itemView.getContext(), uri.toString(), ivRank);
            } else {
                ivRank.setImageResource(R.drawable.icon_sy8);
                Uri uri = Uri.parse("android.resource://" + itemView.getResources().getResourcePackageName(R.drawable.icon_sy8)
                        + "/" + itemView.getResources().getResourceTypeName(R.drawable.icon_sy8)
                        + "/" + itemView.getResources().getResourceEntryName(R.drawable.icon_sy8));
                Images.loadIcon(itemView.getContext(), uri.toString(), ivRank);
            }
        }
    }

    /**
     * Article row with one large cover image; the click opens the article detail using the article
     * stored by the last bind.
     */
    class FeaturedViewHolder extends RecyclerView.ViewHolder {
        private Article article;

        @BindView(R.id.actor_avator)
        ImageView actorAvator;
        @BindView(R.id.v)
        ImageView v;
        @BindView(R.id.actor_title)
        TextView actorTitle;
        @BindView(R.id.author_badge_gridRv)
        RecyclerView authorBadgeGridRv;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.author_title_linearLayout)
        LinearLayout authorTitleLinearLayout;
        @BindView(R.id.textCount)
        TextView textCount;
        @BindView(R.id.information_avator)
        RelativeLayout informationAvator;
        @BindView(R.id.imgTitle)
        ImageView imgTitle;
        @BindView(R.id.textTitle)
        TextView textTitle;

        FeaturedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(itemView.getContext(), InformationDetailActivity.class);
                    intentDetail.putExtra("article", article);
                    itemView.getContext().startActivity(intentDetail);
                }
            });
        }

        /**
         * The cover is loaded only when a featured image exists; otherwise imgTitle is left as it
         * was.
         */
        private void bindArticle(Article article) {
            this.article = article;
            // 作者信息
            new AuthorInfoView(itemView, article.getAuthor(), article.getCreatedAt());
            //文章标题
            textTitle.setText(article.getTitle());
            //阅读数
            textCount.setText(Utils.getShortNumber(article.getReadCount()));
            //特色图标
            if (article.getFeaturedImage() != null) {
                Images.loadCover(itemView.getContext(), article.getFeaturedImage().getUrl(), imgTitle);
            }
        }
    }

    /**
     * Article row showing up to three thumbnails in a nested grid; the whole row opens the article
     * detail.
     */
    class ArticleGridViewHolder extends RecyclerView.ViewHolder {
        private Article article;

        @BindView(R.id.textTitle)
        TextView textTitle;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.textCount)
        TextView textCount;

        ArticleGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(itemView.getContext(), InformationDetailActivity.class);
                    intentDetail.putExtra("article", article);
                    itemView.getContext().startActivity(intentDetail);
                }
            });
        }

        /**
         * The article is stored before the null check, so a null article leaves the views
         * untouched and makes a later click pass null to the detail screen.
         */
        private void bindArticle(Article article) {
            this.article = article;
            if (article == null) return;
            // 作者信息
            new AuthorInfoView(itemView, article.getAuthor(), article.getCreatedAt());
            //文章标题
            textTitle.setText(article.getTitle());
            textCount.setText(Utils.getShortNumber(article.getReadCount()));
            //缩略图标
            try {
                List<Media> medias = new ArrayList<>();
                // At most three thumbnails are shown. Example: 5 images give the first 3, 2 images
                // give both, and a null list gives an empty grid.
                if (article.getThumbnailImages() != null && article.getThumbnailImages().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        medias.add(article.getThumbnailImages().get(i));
                    }
                } else if (article.getThumbnailImages() != null) {
                    medias.addAll(article.getThumbnailImages());
                }
                // A new layout manager and a new child adapter are set on every bind, so a
                // recycled row never shows the previous article's images.
                recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                // The static flag means only the first grid ever bound in the process gets the
                // spacing decoration.
                if (needDecoration) {
                    recyclerview.addItemDecoration(new SpaceItemDecoration(itemView.getContext(), 3, 5));
                    needDecoration = false;
                }
                PreviewImageAdapter childAdapter = new PreviewImageAdapter();
                childAdapter.bindImages(medias, article);
                recyclerview.setAdapter(childAdapter);
            } catch (Exception e) {
                Log.e("Infomation", "Create Item Featured List Image", e);
            }

        }
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        private Article article;

        @BindView(R.id.actor_avator)
        ImageView actorAvator;
        @BindView(R.id.v)
        ImageView v;
        @BindView(R.id.actor_title)
        TextView actorTitle;
        @BindView(R.id.author_badge_gridRv)
        RecyclerView authorBadgeGridRv;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.author_title_linearLayout)
        LinearLayout authorTitleLinearLayout;
        @BindView(R.id.textCount)
        TextView textCount;
        @BindView(R.id.information_avator)
        RelativeLayout informationAvator;
        @BindView(R.id.imgTitle)
        ImageView imgTitle;
        @BindView(R.id.textTitle)
        TextView textTitle;

        SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(itemView.getContext(), InformationDetailActivity.class);
                    intentDetail.putExtra("article", article);
                    itemView.getContext().startActivity(intentDetail);
                }
            });
        }

        /**
         * Shows only the first thumbnail as the cover; with no thumbnails, imgTitle is left
         * unchanged.
         */
        private void bindArticle(Article article) {
            this.article = article;
            // 作者信息
            new AuthorInfoView(itemView, article.getAuthor(), article.getCreatedAt());
            //文章标题
            textTitle.setText(article.getTitle());
            //阅读数
            textCount.setText(Utils.getShortNumber(article.getReadCount()));
            //缩略图标
            if (article.getThumbnailImages() != null && article.getThumbnailImages().size() > 0) {
                Images.loadCover(itemView.getContext(), article.getThumbnailImages().get(0).getUrl(), imgTitle);
            }
        }
    }

    /**
     * Child adapter for the grid row's thumbnails; every cell opens the same article's detail
     * screen.
     */
    class PreviewImageAdapter extends RecyclerView.Adapter {

        private Article article;
        private List<Media> images;

        public PreviewImageAdapter() {
        }

        /**
         * Stores the media list and the article, then refreshes every cell.
         */
        public void bindImages(List<Media> images, Article article) {
            this.article = article;
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_imge, parent, false);
            return new PreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            try {
                //加载图片
                PreviewViewHolder holder = (PreviewViewHolder) vh;
                // Each cell is a third of the screen width minus 34dp, and 0.7 of that tall.
                // Example: a 1080px screen where dip2px gives 102 leaves 978, so the cell is 326
                // wide and 228 tall.
                int width = ScreenUtil.getScreenWidth(holder.itemView.getContext()) - Utils.dip2px(holder.itemView.getContext(), 34);
                ViewGroup.LayoutParams params = holder.llImageView.getLayoutParams();
                params.width = width / 3;
                params.height = (int) ((width / 3) * 0.7);
                holder.llImageView.setLayoutParams(params);
                Images.loadThumbnail(holder.itemView.getContext(), images.get(position).getUrl(), holder.ivPreview);
            }
            catch (Exception e){
                Log.e("pre adapter","onBindViewHolder: "+e.getMessage(),e);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no cells.
            return images == null ? 0 : images.size();
        }

        class PreviewViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_imageView)
            LinearLayout llImageView;
            @BindView(R.id.iv_preview)
            ImageView ivPreview;

            PreviewViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ivPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转至详情页
                        Intent intentDetail = new Intent(itemView.getContext(), InformationDetailActivity.class);
                        intentDetail.putExtra("article", article);
                        itemView.getContext().startActivity(intentDetail);
                    }
                });
            }
        }
    }

    /**
     * Stops the today-game widget's flipping and releases the last topic helper; the host calls
     * this when the feed goes away.
     */
    public void releaseWidgets() {
        if (todayGameWidget != null) {
            todayGameWidget.stopReviewFlipping();
        }
        releaseTopicHelper();
    }
}
