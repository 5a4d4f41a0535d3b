/*
 * Feeds the home screen's RecyclerView with one list built from several sources: an optional
 * banner row, a rank row, the live rooms and then the replays, in that order. setNewLiveFlow and
 * setPlayBackBean either replace their data on refresh or append a page, using hash sets to skip
 * pages that bring nothing new. getItemCount, getItemViewType and onBindViewHolder all derive
 * positions from hasBanner, bannerCount and liveListSize, so these fields must stay in step with
 * the lists. Rank data is cached in fields and pushed into the rank holder whenever it exists, and
 * the bound banner holder is kept so onPause and onResume can stop and start its auto-turning.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.gululive.components.ImageHelper;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;
import cn.peltevan.gacha.gululive.view.activitys.HomeRankActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayBackActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.gululive.view.banner.CBViewHolderCreator;
import cn.peltevan.gacha.gululive.view.banner.ConvenientBanner;
import cn.peltevan.gacha.gululive.view.banner.holder.NetworkImageHolderView;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.Me;
import com.peltevan.basedomain.entity.NewLiveFlow;
import com.peltevan.basedomain.entity.PlayBackBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Overview: 首页 直播列表适配器
 */
public class HomeAdapter extends RecyclerView.Adapter implements I_Pullable {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; a row's type is chosen
     * from its position and from whether a replay list exists.
     */
    static final int TYPE_BANNER = 0;
    static final int TYPE_USERINFO = 1;
    static final int TYPE_LIVEITEM = 2;
    static final int TYPE_RANK = 3;
    private static final int TYPE_REPLAY = 4;
    /**
     * hasBanner and bannerCount record the same fact as a flag and as a row count of 1 or 0;
     * removeBanner is the only place that changes them, and it changes both.
     */
    private boolean hasBanner = true;
    private int bannerCount = 1;
    LayoutInflater inflater;
    private final ImageLoader imageLoader;
    /**
     * Two display settings for the image loader, built from different drawables: options for cover
     * images and avaterOption for avatars.
     */
    private final DisplayImageOptions options;
    private final DisplayImageOptions avaterOption;
    Me me;
    NewLiveFlow newLiveFlow;
    /**
     * Number of live rows as last recorded by setNewLiveFlow; the live block starts at position
     * bannerCount + 1 and replays begin right after it, e.g. with a banner and 4 live rows the
     * live block is 2 to 5 and replays start at 6.
     */
    int liveListSize;
    /**
     * Last bound banner holder, kept so onPause and onResume can control its auto-turning; null
     * until the banner row has been bound.
     */
    private BannerViewHolder bannerViewHolder;
    private Resources resources;
    /**
     * When true, the banner row is bound with height 0.
     */
    boolean bannerEmpty;
    List<HomeFlow.BannersBean> bannersBeanList;
    Context context;
    List<CharmRank> charmRankList;
    List<ContributionRankUser> contributionRankUserList;
    /**
     * Set when onCreateViewHolder creates the rank row, so the rank list setters can update its
     * child adapters directly.
     */
    RankViewHolder rankViewHolder;
    List<PlayBackBean.ItemsBean> playBackBean;
    /**
     * Items already shown, used only to tell whether an appended page brings anything new; being
     * HashSets, both rely on the item classes' equals and hashCode.
     */
    Set<NewLiveFlow.ItemsBean> listSet = new HashSet<NewLiveFlow.ItemsBean>();
    Set<PlayBackBean.ItemsBean> videoSet = new HashSet<>();

    /**
     * The image loader and both display option sets are prepared once here and reused by every
     * bind; the context is kept for inflating rows, reading resources and starting activities.
     */
    public HomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        imageLoader = GuluguluApp.initImageLoader();
        options = ImageHelper.initImageBuilder(R.drawable.default_error, true).build();
        avaterOption = ImageHelper.initImageBuilder(R.drawable.touxiang, true).build();
        this.context = context;
        resources = context.getResources();
    }

    public void setMe(Me me) {
        this.me = me;
        // Redraws only the first row after the banner: position 1 when the banner occupies
        // position 0, otherwise position 0; other rows keep their bound data.
        if (hasBanner) {
            notifyItemChanged(1);
        } else {
            notifyItemChanged(0);
        }
    }

    public void setNewLiveFlow(boolean isRefresh, NewLiveFlow newLiveFlow) {
        // A refresh replaces the live data wholesale; a non-refresh call appends the given page to
        // the items already held.
        if (isRefresh) {
            this.newLiveFlow = newLiveFlow;
            if (this.newLiveFlow != null) {
                LogUtil.d("-----newFlow size is " + this.newLiveFlow.getItems().size());
                // liveListSize is updated before notifyDataSetChanged because getItemViewType and
                // the replay index both subtract it.
                liveListSize = this.newLiveFlow.getItems().size();
                listSet.clear();
                listSet.addAll(newLiveFlow.getItems());
            } else {
                // A null flow on refresh leaves no live rows: getItemCount counts 0 for them and
                // liveListSize is 0.
                listSet.clear();
                liveListSize = 0;
            }

            // A refresh also empties the replay list, so replays stay hidden until setPlayBackBean
            // supplies them again; the list object itself is kept.
            if (playBackBean != null) {
                playBackBean.clear();
            }
            LogUtil.d("----pullToRefresh newLiveFliw is " + newLiveFlow + "  getItemCount is " + getItemCount());
            notifyDataSetChanged();
        } else {
            LogUtil.d("-----not pullRefresh setNewLiveFlow is " + newLiveFlow);
            // addAll on the set returns true if at least one item was not seen before; a page made
            // only of known items changes nothing and sends no notification.
            if (listSet.addAll(newLiveFlow.getItems())) {
                // The live rows end before the replays, so the inserted range starts right after
                // the old live rows.
                int oldCount = bannerCount + 1 + liveListSize;
                // The page is appended to the list already held by this.newLiveFlow, which keeps
                // every loaded page; this.newLiveFlow has to be non-null here, so a refresh must
                // have stored a flow first.
                List<NewLiveFlow.ItemsBean> oldLiveItemList = this.newLiveFlow.getItems();
                oldLiveItemList.addAll(newLiveFlow.getItems());
                this.newLiveFlow.setItems(oldLiveItemList);
                // Example: with a banner and 4 live rows, oldCount is 1 + 1 + 4 = 6, so a page of
                // 3 is reported as inserted at positions 6 to 8, ahead of any replays.
                notifyItemRangeInserted(oldCount, newLiveFlow.getItems().size());
                // liveListSize grows to the new total so later position math treats the appended
                // rows as live items.
                liveListSize = this.newLiveFlow.getItems().size();
            }

        }
    }


    public void setPlayBackBean(boolean isRefresh, List<PlayBackBean.ItemsBean> playBackBean) {
        // The replay list is created on first use and afterwards only cleared and refilled, never
        // reassigned, so its reference stays the same.
        if (this.playBackBean == null) {
            this.playBackBean = new ArrayList<>();
        }
        LogUtil.d("----playBackBean is " + playBackBean);
        // A refresh swaps in the given replays and resets videoSet to exactly them.
        if (isRefresh) {
            if (this.playBackBean != null) {
                this.playBackBean.clear();
                this.playBackBean.addAll(playBackBean);
                notifyDataSetChanged();
                videoSet.clear();
                videoSet.addAll(playBackBean);
            }
        } else {
            // As with live pages, a page whose items are all in videoSet already adds no rows.
            if (videoSet.addAll(playBackBean)) {
                // Replays are the last rows, so the current count is where insertion starts;
                // example: banner, 4 live rows and 3 replays give 1 + 1 + 4 + 3 = 9, and a new
                // page starts at position 9.
                int oldCount = getItemCount();
                this.playBackBean.addAll(playBackBean);
                notifyItemRangeInserted(oldCount, playBackBean.size());
            }

        }
    }

    public void setCharmRankList(List<CharmRank> charmRankList) {
        // The list is always cached for the next rank bind; the holder's adapter is updated at
        // once only if the rank row has been created.
        this.charmRankList = charmRankList;
        if (rankViewHolder != null && rankViewHolder.homeCharmContentAdapter != null) {
            rankViewHolder.homeCharmContentAdapter.setData(charmRankList);
            notifyDataSetChanged();
        }
    }

    public void setContributionRankUserList(List<ContributionRankUser> contributionRankUserList) {
        // Same caching as setCharmRankList, but only the contribution child adapter is updated and
        // this adapter sends no notification.
        this.contributionRankUserList = contributionRankUserList;
        if (rankViewHolder != null && rankViewHolder.ContributeAdapter1 != null) {
            rankViewHolder.ContributeAdapter1.setData(contributionRankUserList);
        }

    }

    public void removeBanner() {
        // Turns off the banner row for all later position math; no change notification is sent
        // here.
        hasBanner = false;
        bannerCount = 0;
    }


    public void release() {
        // Forgets which live items and replays were seen, so every item of the next appended pages
        // counts as new; the lists themselves stay.
        listSet.clear();
        videoSet.clear();
    }

    public boolean hasBanner() {
        return hasBanner;
    }

    public void setBannerEmpty(boolean isEmpty) {
        // Read when the banner row is bound; setting it does not rebind the banner by itself.
        this.bannerEmpty = isEmpty;
    }

    public void setBannersBeanList(List<HomeFlow.BannersBean> bannersBeanList) {
        // Handed to the banner widget the next time the banner row is bound.
        this.bannersBeanList = bannersBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // Default for every position after the fixed rows.
        int type = TYPE_LIVEITEM;
        switch (position) {
            case 0:
                // Position 0 is the banner when there is one; otherwise the rank row moves up to
                // take it.
                type = hasBanner ? TYPE_BANNER : TYPE_RANK;
                break;
            case 1:
                if (hasBanner) {
                    type = TYPE_RANK;
                    break;
                }
                // without a banner, position 1 already belongs to the list items
            default:
                LogUtil.d("-------getItemType pos is " + position);
                // Rows past the live block are replays, but only once a replay list exists.
                // Example: with a banner and liveListSize 4, positions 0 and 1 are banner and
                // rank, 2 to 5 live rooms, and 6 onward replays.
                if (position >= (bannerCount + 1 + liveListSize) && playBackBean != null) {
                    type = TYPE_REPLAY;
                }
                break;
        }

        return type;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type, in which case this method returns null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_USERINFO:
                View userView = inflater.inflate(R.layout.live_item_userinfo, parent, false);
                viewHolder = new LiveUserInfoViewHolder(userView);
                break;
            case TYPE_BANNER:
                View banner = inflater.inflate(R.layout.live_home_type_banner, parent, false);
                viewHolder = new BannerViewHolder(banner);
                break;
            case TYPE_LIVEITEM:
                View itemView = inflater.inflate(R.layout.live_home_item, parent, false);
                viewHolder = new LiveItemViewHolder(itemView);
                LiveItemViewHolder liveItemViewHolder = (LiveItemViewHolder) viewHolder;
                // The cover image is forced to a square as wide as the screen, e.g. 1080 by 1080
                // when getScreenWidth reports 1080.
                ViewGroup.LayoutParams params1 = liveItemViewHolder.imageCover.getLayoutParams();
                params1.height = Utils.getScreenWidth(context);
                params1.width = Utils.getScreenWidth(context);
                liveItemViewHolder.imageCover.setLayoutParams(params1);
                break;
            case TYPE_RANK:
                View rankView = inflater.inflate(R.layout.live_home_rank, parent, false);
                // The holder is also kept in rankViewHolder so the rank list setters can reach it
                // later.
                viewHolder = rankViewHolder = new RankViewHolder(rankView);
                break;

            case TYPE_REPLAY:
                // Replays reuse the live item layout, so they get the same square cover sizing.
                View replyView = inflater.inflate(R.layout.live_home_item, parent, false);
                viewHolder = new ReplayViewHolder(replyView);
                ReplayViewHolder replayViewHolder = (ReplayViewHolder) viewHolder;
                ViewGroup.LayoutParams replayParam = replayViewHolder.imageCover.getLayoutParams();
                replayParam.height = Utils.getScreenWidth(context);
                replayParam.width = Utils.getScreenWidth(context);
                replayViewHolder.imageCover.setLayoutParams(replayParam);
                break;
            default:
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // Remembered so onPause and onResume can reach the banner widget.
            bannerViewHolder = (BannerViewHolder) holder;
            final ViewGroup.LayoutParams pm = bannerViewHolder.bannerLinear.getLayoutParams();
            // An empty banner collapses to height 0; otherwise the height is a third of the screen
            // width, e.g. 360 when the width is 1080.
            if (bannerEmpty) {
                pm.height = 0;

            } else {
                pm.height = UiUtil.getScreenWidth(context) / 3;
            }
            bannerViewHolder.linearBanner.setLayoutParams(pm);


            // Pages come from bannersBeanList, each drawn by a new NetworkImageHolderView; the two
            // drawables set the page indicator.
            bannerViewHolder.bannerLinear.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, bannersBeanList, null).setPageIndicator(new int[]{R.drawable.live_number_2, R.drawable.live_number_1}).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
            // Auto-turning restarts on every bind with an interval value of 5000; onPause stops it
            // again.
            bannerViewHolder.bannerLinear.startTurning(5000);
        } else if (holder instanceof LiveUserInfoViewHolder) {
            LiveUserInfoViewHolder liveUserInfoViewHolder = (LiveUserInfoViewHolder) holder;
            // Logged-in users see the avatar and user row and lose the login tip; logged-out users
            // see the tip and the no-login image instead.
            if (Utils.isLogin(context)) {
                liveUserInfoViewHolder.tvLoginTip.setVisibility(View.GONE);
                liveUserInfoViewHolder.imageviewAvatar.setVisibility(View.VISIBLE);
                liveUserInfoViewHolder.linearUser.setVisibility(View.VISIBLE);
                liveUserInfoViewHolder.imageviewLogined.setVisibility(View.GONE);
                // Without profile data the method returns here, which also skips setting the rank
                // icon's click listener below.
                if (me == null) {
                    return;
                }
                liveUserInfoViewHolder.tvUserName.setText(me.getUserName());
                liveUserInfoViewHolder.tvGD.setText("G豆 " + LiveUtils.numFormatEnglish(me.getLeftGBeans()));
                imageLoader.displayImage(me.getAvatar(), liveUserInfoViewHolder.imageviewAvatar, avaterOption);
                liveUserInfoViewHolder.imageviewAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LivePersonCenterActivity.class);
                        context.startActivity(intent);
                    }
                });

                // Gender code 1 shows the male icon and 2 the female icon; any other value shows
                // the unknown-gender icon, placed in the name's right-hand drawable slot.
                if (me.getSex() == 1) {
                    Drawable drawable = resources.getDrawable(R.drawable.icon_male);
                    liveUserInfoViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (me.getSex() == 2) {
                    Drawable drawable = resources.getDrawable(R.drawable.icon_female);
                    liveUserInfoViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = resources.getDrawable(R.drawable.icon_gender_guess);
                    liveUserInfoViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            } else {
                liveUserInfoViewHolder.linearUser.setVisibility(View.GONE);
                liveUserInfoViewHolder.imageviewAvatar.setVisibility(View.GONE);
                liveUserInfoViewHolder.imageviewLogined.setVisibility(View.VISIBLE);
                liveUserInfoViewHolder.tvLoginTip.setVisibility(View.VISIBLE);
                liveUserInfoViewHolder.tvLoginTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
            // The rank icon opens the full rank screen for both logged-in and logged-out users,
            // unless the early return above was taken.
            liveUserInfoViewHolder.imageviewRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HomeRankActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof RankViewHolder) {
            RankViewHolder rankViewHolder = (RankViewHolder) holder;
            // Rank data that arrived before this row existed is applied here; null lists leave the
            // child adapters as they were.
            if (charmRankList != null) {
                rankViewHolder.homeCharmContentAdapter.setData(charmRankList);

            }
            if (contributionRankUserList != null) {
                rankViewHolder.ContributeAdapter1.setData(contributionRankUserList);

            }

        } else if (holder instanceof LiveItemViewHolder) {
            LiveItemViewHolder liveItemViewHolder = (LiveItemViewHolder) holder;
            // With no live flow loaded, the row is left unbound.
            if (newLiveFlow != null) {
                final List<NewLiveFlow.ItemsBean> liveList = newLiveFlow.getItems();
                int beanViewIndex = 0;
                // The index subtracts the fixed rows above the live block: banner and rank (2) or
                // just rank (1). Example: with a banner, position 2 shows item 0 and position 5
                // shows item 3.
                if (hasBanner) {
                    beanViewIndex = position - 2;
                } else {
                    beanViewIndex = position - 1;
                }
                final NewLiveFlow.ItemsBean liveBean = liveList.get(beanViewIndex);
                liveItemViewHolder.tvLiveSign.setText("直播");
                liveItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks check connectivity first and only show a toast when offline;
                        // online, source type 1 opens LivePlayingActivity and type 2
                        // ObsLiveActivity, each given the room id, while any other type does
                        // nothing beyond the statistics event.
                        if (!NetworkUtils.isNetworkConnected(context)) {
                            ToastUtil.show("您没有连网");
                        } else {
                            Statistics.onEvent("首页点击进入直播间");
                            if (liveBean.getLiveSourceType() == 1) {
                                Intent intent = new Intent(context, LivePlayingActivity.class);
                                intent.putExtra(Constant.ROOMID, liveBean.getRoomId());
                                context.startActivity(intent);
                            } else if (liveBean.getLiveSourceType() == 2) {
                                Intent intent = new Intent(context, ObsLiveActivity.class);
                                intent.putExtra(Constant.ROOMID, liveBean.getRoomId());
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // The avatar opens that streamer's home page by user id.
                liveItemViewHolder.imageAvater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HisHomeLiveActivity.jumpToLiveHomeActivity(context, liveBean.getUserId());
                    }
                });


                LogUtil.d("-----livebean item is " + liveBean);
                imageLoader.displayImage(liveBean.getAvatar(), liveItemViewHolder.imageAvater, avaterOption);
                imageLoader.displayImage(liveBean.getCover(), liveItemViewHolder.imageCover, options);
                liveItemViewHolder.tvTitle.setText(liveBean.getTitle());
                liveItemViewHolder.tvUserName.setText(liveBean.getUserName());
                liveItemViewHolder.tvSign.setText(liveBean.getSign());
                // The concatenation turns the viewer count into a String before it reaches
                // setText.
                liveItemViewHolder.tvWatchCount.setText("" + liveBean.getViewers());
                // Same gender-icon choice as the user row: 1 male, 2 female, otherwise the
                // unknown-gender icon.
                if (liveBean.getSex() == 1) {
                    Drawable drawable = resources.getDrawable(R.drawable.icon_male);
                    liveItemViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (liveBean.getSex() == 2) {
                    Drawable drawable = resources.getDrawable(R.drawable.icon_female);
                    liveItemViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = resources.getDrawable(R.drawable.icon_gender_guess);
                    liveItemViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // The level badge resource comes from LevelHelper using the user's grade.
                liveItemViewHolder.imageLiveLevel.setImageResource(LevelHelper.getLiveLevelIcon(liveBean.getUserGrade()));
            }
        } else if (holder instanceof ReplayViewHolder) {
            final ReplayViewHolder replayViewHolder = (ReplayViewHolder) holder;
            int beanViewIndex = 0;
            if (hasBanner) {
                // Replays sit after the fixed rows and the whole live block, so liveListSize is
                // subtracted too. Example: with a banner and 4 live rows, position 6 gives 6 - 2 -
                // 4 = 0, the first replay.
                beanViewIndex = position - 2 - liveListSize;
            } else {
                beanViewIndex = position - 1 - liveListSize;
            }
            LogUtil.d("=====position is " + position + " ------hasBanner is " + hasBanner +
                    "===liveListSize is  " + liveListSize + "     beanViewIndex is " + beanViewIndex + "  playBean Size is " + playBackBean.size());
            final PlayBackBean.ItemsBean liveBean = playBackBean.get(beanViewIndex);
            replayViewHolder.tvLiveSign.setText("回放");
            replayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        ToastUtil.show("您没有连网");
                    } else {
                        Statistics.onEvent("首页点击进入回放");
                        // Type 1 opens LivePlayBackActivity and type 2 LiveReplayActivity; both
                        // get the user id, video id and play URL, but the room id goes under
                        // "key_roomId" for type 1 and Constant.ROOMID for type 2.
                        if (liveBean.getLiveSourceType() == 1) {
                            Intent intent = new Intent(context, LivePlayBackActivity.class);
                            intent.putExtra("key_roomId", liveBean.getRoomId());
                            intent.putExtra(Constant.KEY_USERID, liveBean.getUserId());
                            intent.putExtra("videoId", liveBean.getVideoId());
                            intent.putExtra("key_playurl", liveBean.getVideoUrl());
                            context.startActivity(intent);
                        } else if (liveBean.getLiveSourceType() == 2) {
                            Intent intent = new Intent(context, LiveReplayActivity.class);
                            intent.putExtra(Constant.ROOMID, liveBean.getRoomId());
                            intent.putExtra(Constant.KEY_USERID, liveBean.getUserId());
                            intent.putExtra("videoId", liveBean.getVideoId());
                            intent.putExtra("key_playurl", liveBean.getVideoUrl());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            replayViewHolder.imageAvater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HisHomeLiveActivity.jumpToLiveHomeActivity(context, liveBean.getUserId());
                }
            });

            LogUtil.d("-----livebean item is " + liveBean);
            imageLoader.displayImage(liveBean.getAvatar(), replayViewHolder.imageAvater,
                    avaterOption);
            imageLoader.displayImage(liveBean.getCover(), replayViewHolder.imageCover,
                    options);
            replayViewHolder.tvTitle.setText(liveBean.getTitle());
            replayViewHolder.tvUserName.setText(liveBean.getUserName());
            replayViewHolder.tvSign.setText(liveBean.getSign());
            // Replays show getViews, while live rows show getViewers.
            replayViewHolder.tvWatchCount.setText("" + liveBean.getViews());
            // Same gender-icon choice as the other rows.
            if (liveBean.getSex() == 1) {
                Drawable drawable = resources.getDrawable(R.drawable.icon_male);
                replayViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, drawable, null);
            } else if (liveBean.getSex() == 2) {
                Drawable drawable = resources.getDrawable(R.drawable.icon_female);
                replayViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, drawable, null);
            } else {
                Drawable drawable = resources.getDrawable(R.drawable.icon_gender_guess);
                replayViewHolder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, drawable, null);
            }
            replayViewHolder.imageLiveLevel.setImageResource(LevelHelper.getLiveLevelIcon(liveBean.getUserGrade()));
        }

    }

    public void onPause() {
        // Only acts once a banner row has been bound; before that there is nothing to stop.
        if (bannerViewHolder != null && bannerViewHolder.bannerLinear != null) {
            bannerViewHolder.bannerLinear.stopTurning();
        }
    }

    public void onResume() {
        // Resumes turning with the same 5000 value used at bind time.
        if (bannerViewHolder != null && bannerViewHolder.bannerLinear != null) {
            bannerViewHolder.bannerLinear.startTurning(5000);
        }
    }


    /**
     * Holds the banner widget and its surrounding layout; ButterKnife fills both fields in the
     * constructor.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bannerLinear)
        ConvenientBanner bannerLinear;
        @BindView(R.id.linearBanner1)
        LinearLayout linearBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Row for the signed-in user's summary; the constructor sets a first visibility state from the
     * login check, which onBindViewHolder then sets again in full, including hiding linearUser and
     * showing imageviewLogined when logged out.
     */
    class LiveUserInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLoginTip)
        TextView tvLoginTip;
        @BindView(R.id.imageviewAvatar)
        ImageView imageviewAvatar;

        @BindView(R.id.tvSended)
        TextView tvUserName;
        @BindView(R.id.tvGD)
        TextView tvGD;
        @BindView(R.id.linearUser)
        LinearLayout linearUser;
        @BindView(R.id.imageviewRank)
        ImageView imageviewRank;
        @BindView(R.id.imageNologin)
        ImageView imageviewLogined;

        public LiveUserInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Utils.isLogin(context)) {
                tvLoginTip.setVisibility(View.GONE);
                imageviewAvatar.setVisibility(View.VISIBLE);
                linearUser.setVisibility(View.VISIBLE);
            } else {
                tvLoginTip.setVisibility(View.VISIBLE);
                imageviewAvatar.setVisibility(View.GONE);
                linearUser.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Live room row; ButterKnife fills every field, and onCreateViewHolder then resizes
     * imageCover.
     */
    class LiveItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageCover)
        ImageView imageCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvWatchCount)
        TextView tvWatchCount;
        @BindView(R.id.linearTitle)
        LinearLayout linearTitle;
        @BindView(R.id.tvSign)
        TextView tvSign;
        @BindView(R.id.linearBottom)
        LinearLayout linearBottom;
        @BindView(R.id.tvSended)
        TextView tvUserName;
        @BindView(R.id.imageLiveLevel)
        ImageView imageLiveLevel;
        @BindView(R.id.imageAvater)
        CircleImageView imageAvater;
        @BindView(R.id.tvLiveSign)
        TextView tvLiveSign;

        public LiveItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replay row, built from the same layout and ids as LiveItemViewHolder but bound from the
     * replay list.
     */
    class ReplayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageCover)
        ImageView imageCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvWatchCount)
        TextView tvWatchCount;
        @BindView(R.id.linearTitle)
        LinearLayout linearTitle;
        @BindView(R.id.tvSign)
        TextView tvSign;
        @BindView(R.id.linearBottom)
        LinearLayout linearBottom;
        @BindView(R.id.tvSended)
        TextView tvUserName;
        @BindView(R.id.imageLiveLevel)
        ImageView imageLiveLevel;
        @BindView(R.id.imageAvater)
        CircleImageView imageAvater;
        @BindView(R.id.tvLiveSign)
        TextView tvLiveSign;

        public ReplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public int getItemCount() {

        // Recomputed from hasBanner rather than read from the bannerCount field; both give 1 with
        // a banner and 0 after removeBanner.
        int bannerCount = hasBanner ? 1 : 0;
        int liveCount = newLiveFlow != null && newLiveFlow.getItems() != null ? newLiveFlow.getItems().size() : 0;

        // The leading 1 is the rank row. Example: banner, 4 live items and 3 replays give 1 + 1 +
        // 4 + 3 = 9; with no data and no banner the count is 1.
        return 1 + bannerCount + liveCount + (playBackBean != null ? playBackBean.size() : 0);
    }

    /**
     * Always reports 0 for I_Pullable.
     */
    @Override
    public int getPageIndex() {
        return 0;
    }


    public class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dailyTab)
        SlidingTabLayout dailyTab;
        @BindView(R.id.tvAll)
        TextView tvAll;
        @BindView(R.id.viewpagerRank)
        ViewPager viewpagerRank;
        /**
         * The two child lists behind the pager pages, charm rank first and contribution second;
         * the rank setters write into their adapters.
         */
        private final RecyclerView recyclerView;
        private final HomeCharmContentAdapter homeCharmContentAdapter;
        private final RecyclerView richRecycleView;
        private final HomeContributeAdapter ContributeAdapter1;


        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            List<View> viewList = new ArrayList<>();
            // Each page is inflated from live_rank_home_tabcontent with no parent and shown as a
            // 3-column grid.
            View view = inflater.inflate(R.layout.live_rank_home_tabcontent, null);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
            homeCharmContentAdapter = new HomeCharmContentAdapter(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(homeCharmContentAdapter);
            viewList.add(view);
            View richView = inflater.inflate(R.layout.live_rank_home_tabcontent, null);
            richRecycleView = (RecyclerView) richView.findViewById(R.id.recycleView);
            ContributeAdapter1 = new HomeContributeAdapter(context);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
            richRecycleView.setLayoutManager(gridLayoutManager1);
            richRecycleView.setAdapter(ContributeAdapter1);
            viewList.add(richView);
            // The list order fixes the page order: index 0 is the charm page and index 1 the
            // contribution page, which onClick relies on.
            HomeRankAdapter homeRankAdapter = new HomeRankAdapter();
            homeRankAdapter.setViewList(viewList);
            viewpagerRank.setAdapter(homeRankAdapter);
            // The tab strip is linked only after the pager has its adapter, so it can read the
            // pages from it.
            dailyTab.setViewPager(viewpagerRank);

        }


        /**
         * Opens the full rank screen with the tab that matches the visible page preselected: 0 for
         * the charm page, and 1 for any other page.
         */
        @OnClick(R.id.tvAll)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvAll:
                    Intent intent = new Intent(context, HomeRankActivity.class);
                    if (viewpagerRank.getCurrentItem() == 0) {
                        intent.putExtra("key_selected_rank", 0);
                    } else {
                        intent.putExtra("key_selected_rank", 1);
                    }
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
