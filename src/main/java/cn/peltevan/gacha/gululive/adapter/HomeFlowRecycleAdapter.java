/*
 * Turns one HomeFlow object into a RecyclerView home page: setHomeFlow stores it and redraws,
 * getItemCount and getItemViewType map it to fixed-position rows, onCreateViewHolder inflates one
 * layout per row type, and onBindViewHolder fills each row from the stored HomeFlow. Column rows
 * get a two-column grid of rooms, a link to the category screen and a change-batch button that
 * asks the HomeFlowUseCase for other rooms, so setHomeFlowUseCase must be called before that
 * button is tapped. The banner holder and the latest request subscription stay in fields so
 * stopFlash, restartFlash and release can reach them.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.gululive.components.ImageHelper;
import cn.peltevan.gacha.gululive.view.activitys.GuluEntertainmentActivity;
import cn.peltevan.gacha.gululive.view.activitys.HomeRankActivity;
import cn.peltevan.gacha.gululive.view.banner.CBViewHolderCreator;
import cn.peltevan.gacha.gululive.view.banner.ConvenientBanner;
import cn.peltevan.gacha.gululive.view.banner.holder.NetworkImageHolderView;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.LiveRoom;
import com.peltevan.basedomain.usecase.HomeFlowUseCase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Home feed list with rows fixed by position: 0 banner, 1 quick buttons, 2 first column, 3 rank,
 * then the remaining columns from 4 on. With no columns, 2 is the rank.
 */
public class HomeFlowRecycleAdapter extends RecyclerView.Adapter implements I_Pullable{

    /**
     * View type codes; each also matches the row position that normally holds it (banner 0, quick
     * 1, first column 2, rank 3).
     */
    static final int TYPE_BANNER = 0;
    static final int TYPE_QUICK = 1;
    static final int TYPE_COLUMN = 2;
    static final int TYPE_RANK = 3;
    private Context context;
    /**
     * Holds only the most recent change-batch request; each tap replaces it, and release
     * unsubscribes whatever it holds at that time.
     */
    private Subscription subscription;
    private final ImageLoader imageLoader;
    HomeFlowUseCase homeFlowUseCase;
    private final DisplayImageOptions options;
    HomeFlow homeFlow;
    LayoutInflater inflater;
    boolean hasBanner,hasQuick;
    /**
     * Set when a banner holder is created, so stopFlash and restartFlash act on the last banner
     * holder made; it stays null until then.
     */
    BannerViewHolder bannerViewHolder;

    public void setHomeFlowUseCase(HomeFlowUseCase homeFlowUseCase) {
        this.homeFlowUseCase = homeFlowUseCase;
    }
    public HomeFlowRecycleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        imageLoader = GuluguluApp.initImageLoader();
        // The loader and display options are built once here and reused for every column icon.
        options = ImageHelper.initImageBuilder(R.drawable.default_error, true).build(); //初始化ImageLoader
    }

    /**
     * The type comes from position alone, except that with no columns row 2 is the rank. Any
     * position other than 0, 1 and 3 is then a column row, so the column index math in
     * onBindViewHolder must match this switch.
     */
    @Override
    public int getItemViewType(int position) {
        // Example with two columns: five rows, where positions 0 to 3 map to banner, quick, first
        // column and rank, and position 4 maps to the second column.
        switch (position) {
            case 0:
                return TYPE_BANNER;
            case 1:
                return TYPE_QUICK;
            case 3:
                return TYPE_RANK;
        }
        // Three rows means no columns: banner, quick and rank.
        return getItemCount() == 3 ? TYPE_RANK : TYPE_COLUMN;
    }

    @Override
    public int getItemCount() {
        LogUtil.d("----homeFlow is "+ homeFlow);
        // With no HomeFlow yet the list is empty, so no bind runs before setHomeFlow supplies
        // data.
        if (homeFlow == null) {
            return 0;
        }
        List<HomeFlow.ColumnsBean> columnsBeanList = homeFlow.getColumns();
        int columnCount = 3;//banner,quick,rank
        // A null column list counts as no columns; for example, five columns give 3 + 5 = 8 rows.
        if (columnsBeanList != null) {
            columnCount = columnCount + columnsBeanList.size();//column
        }
        LogUtil.d("---columnCount is "+ columnCount);
        return columnCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            // The banner height is a third of the screen width, so 1080 px wide gives 360 px; the
            // params object read from bannerLinear is changed and then set on linearBanner.
            case TYPE_BANNER:
                view = inflater.inflate(R.layout.live_home_type_banner, parent, false);
                viewHolder = new BannerViewHolder(view);
                bannerViewHolder = (BannerViewHolder) viewHolder;
                ViewGroup.LayoutParams layoutParams = bannerViewHolder.bannerLinear.getLayoutParams();
                layoutParams.height = UiUtil.getScreenWidth(context) / 3;
                bannerViewHolder.linearBanner.setLayoutParams(layoutParams);
                break;
            case TYPE_QUICK:
                view = inflater.inflate(R.layout.live_home_type_quick, parent, false);
                viewHolder = new QuickButtonViewHolder(view);
                break;
            case TYPE_COLUMN:
                view = inflater.inflate(R.layout.live_home_type_column_recycleview, parent, false);
                viewHolder = new ColumnViewHolder(view);
                break;
            case TYPE_RANK:
                view = inflater.inflate(R.layout.live_rank_home, parent, false);
                viewHolder = new RankViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Always 0 for I_Pullable.
     */
    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // Every bind hands the banner a fresh page set built from the current HomeFlow
            // banners, with page holders created as NetworkImageHolderView.
            List<HomeFlow.BannersBean> bannersBeanList = homeFlow.getBanners();
            bannerViewHolder.bannerLinear.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, bannersBeanList, null)
                    //设置指示器
                    .setPageIndicator(new int[]{R.drawable.live_number_2, R.drawable.live_number_1})
                    //设置特效
                    .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
            // Turning is restarted on every bind, at the same 5000 ms interval that restartFlash
            // uses.
            bannerViewHolder.bannerLinear.startTurning(5000);//自动翻页，间隔5秒

        } else if (holder instanceof QuickButtonViewHolder) {
            QuickButtonViewHolder quickButtonViewHolder = (QuickButtonViewHolder) holder;
            // Quick buttons sit in a five-column grid, and each bind makes a new item adapter.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
            quickButtonViewHolder.quickRecycleView.setLayoutManager(linearLayoutManager);
            QuickButtonAdapter quickButtonAdapter = new QuickButtonAdapter(context);
            // The buttons are copied into a new list before one extra named entry is appended, so
            // the HomeFlow's own list never gains that entry and a rebind adds it only once.
            List<HomeFlow.QuickbuttonsBean> quickbuttonsBeanList = new ArrayList<>(homeFlow.getQuickbuttons());
            HomeFlow.QuickbuttonsBean selfQuick = new HomeFlow.QuickbuttonsBean();
            selfQuick.setName("直播中心");
            quickbuttonsBeanList.add(selfQuick);
            quickButtonAdapter.setData(quickbuttonsBeanList);
            quickButtonViewHolder.quickRecycleView.setAdapter(quickButtonAdapter);

        } else if (holder instanceof ColumnViewHolder) {
            ColumnViewHolder columnViewHolder = (ColumnViewHolder) holder;
            List<HomeFlow.ColumnsBean> columnsBeanList = homeFlow.getColumns();
            final HomeFlow.ColumnsBean columnsBean;
            int columnPosition;
            // The column index follows the position layout: position 2 is the first column (index
            // 0) and shows no more link, while positions 4 and up skip the rank row, so position 4
            // is index 1 and position 6 is index 3. The more link is shown again explicitly
            // because holders are recycled between positions.
            if (position == 2) {
                hideView(columnViewHolder.columnmoreTv);
                columnPosition = position - 2;
            } else {
                showView(columnViewHolder.columnmoreTv);
                columnPosition = position - 3;
            }
            columnsBean = columnsBeanList.get(columnPosition);
            final List<LiveRoom> roomsBeanList = columnsBean.getRooms();
            // Each bind makes a new room adapter and a new two-column grid for this column.
            final YuleAdapter columnItemAdapter = new YuleAdapter(context);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
            columnViewHolder.columnRcycleView.setLayoutManager(layoutManager);

            // An empty column keeps its slot in getItemCount but is shrunk to zero size and set
            // GONE, so it takes no space. A column with rooms gets its layout's size back, as its
            // holder may have been shrunk for an empty column before.
            if (roomsBeanList.size() == 0) {//若为0，隐去
                ViewGroup.LayoutParams layoutParams = columnViewHolder.itemView.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.width = 0;
                columnViewHolder.itemView.setLayoutParams(layoutParams);
                columnViewHolder.itemView.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams layoutParams = columnViewHolder.itemView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                columnViewHolder.itemView.setLayoutParams(layoutParams);
                columnViewHolder.itemView.setVisibility(View.VISIBLE);
            }

            //3个直播时只显示前2个
            final List<LiveRoom> finalRoomsBeanList = roomsBeanList.size() == 3?roomsBeanList.subList(0,2):roomsBeanList;
            // The same trimmed list is later read by the change-batch click to collect the ids of
            // the rooms on screen.
            columnItemAdapter.setData(finalRoomsBeanList);
            imageLoader.displayImage(
                columnsBean.getIcon(), columnViewHolder.imageViewColumn, options);
            // Columns whose category domain is guluyule switch the room adapter into that mode,
            // and the flag is set one way or the other on every bind.
            if(columnsBean.getCateDomain().equals("guluyule")){
                columnItemAdapter.setGuluYule(true);
            }else{
                columnItemAdapter.setGuluYule(false);
            }
            columnViewHolder.columnRcycleView.setAdapter(columnItemAdapter);
            // The change-batch text is shown only when isShowBottom is true for the column.
            if(columnsBean.isShowBottom()){
                columnViewHolder.changebatchTv.setVisibility(View.VISIBLE);
            }else{
                columnViewHolder.changebatchTv.setVisibility(View.GONE);
            }
            columnViewHolder.changebatchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids of the rooms now shown are appended with no separator, so ids 12 and
                    // 34 give 1234, and that string is sent with the category id.
                    StringBuffer stringBuffer = new StringBuffer();
                    for(LiveRoom liveRoom: finalRoomsBeanList){
                        stringBuffer.append(liveRoom.getRoomId());
                    }
                    subscription = homeFlowUseCase.getRandomRoomByCategory(columnsBean.getCateId(),stringBuffer.toString())
                            .compose(new RxCommonTransformer<List<LiveRoom>>())
                            .subscribe(new SimpleSafeSubscriber<List<LiveRoom>>(context){
                                @Override
                                public void onSafeNext(List<LiveRoom> object) {
                                    // A null or empty reply leaves the current rooms in place. A
                                    // non-empty reply replaces them only in this column's adapter,
                                    // not in the HomeFlow, so a rebind shows the original rooms
                                    // again.
                                    if(object!=null && object.size() > 0 ){
                                        columnItemAdapter.setData(object);
                                    }
                                }

                                @Override
                                public void onSafeError(Throwable e) {
                                    // Failures are only logged, and the column keeps its rooms.
                                    LogUtil.e("----换一批失败了 "+e);
                                }
                            });
                }
            });
            columnViewHolder.columnNameTv.setText(columnsBean.getCateName());
            SpannableStringBuilder spannableStringBuilder = new
                    SpannableStringBuilder();
            spannableStringBuilder.append("当前");
            String roomCount = ""+columnsBean.getRoomCount();
            spannableStringBuilder.append(roomCount);
            spannableStringBuilder.append("个直播,进去看看");

            // The text is a two-character prefix, then the room count, then a suffix. The span
            // starts at index 2, right after the prefix, and covers the count's digits, so a count
            // of 15 colors indices 2 and 3 (end 4 exclusive) in #60cd4c.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#60cd4c"));
            spannableStringBuilder.setSpan(foregroundColorSpan, 2, 2 + roomCount.length(), Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
            columnViewHolder.columnmoreTv.setText(spannableStringBuilder);
            columnViewHolder.columnmoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the category screen with the column's id, name and parent category
                    // domain as extras.
                    Intent i = new Intent(context,GuluEntertainmentActivity.class);
                    i.putExtra("columnId",columnsBean.getCateId());
                    i.putExtra("cate_name",columnsBean.getCateName());
                    i.putExtra("cate_name",columnsBean.getCateName());
                    i.putExtra(Constant.KEY_PARENT_CATEDOMAIN,columnsBean.getCateDomain());
                    context.startActivity(i);
                }
            });

        }else if (holder instanceof RankViewHolder) {
            RankViewHolder rankViewHolder = (RankViewHolder) holder;
            // The listener is attached on every bind; tapping the rank image opens
            // HomeRankActivity with no extras.
            rankViewHolder.rankImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context,HomeRankActivity.class);
                    context.startActivity(i);
                }
            });
        }
    }

    /**
     * hideView and showView set each given view to GONE or VISIBLE; with no arguments they do
     * nothing.
     */
    private void hideView(View... views){
        for(View v: views){
            v.setVisibility(View.GONE);
        }
    }

    private void showView(View... views){
        for(View v: views){
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replacing the HomeFlow redraws every row, which rebuilds the banner pages, quick buttons and
     * column adapters; passing null empties the list.
     */
    public void setHomeFlow(HomeFlow homeFlow) {
        this.homeFlow = homeFlow;
        notifyDataSetChanged();
    }

    /**
     * Cancels the latest change-batch request, if there is one, and stops the banner auto-turn.
     */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        stopFlash();
    }

    /**
     * Does nothing before a banner holder exists.
     */
    public void stopFlash() {
        if (bannerViewHolder != null) {
            bannerViewHolder.bannerLinear.stopTurning();
        }
    }

    /**
     * Resumes turning at the same 5000 ms interval used on bind, and does nothing before a banner
     * holder exists.
     */
    public void restartFlash() {
        if (bannerViewHolder != null) {
            bannerViewHolder.bannerLinear.startTurning(5000);
        }
    }


    /**
     * Each holder binds its fields through ButterKnife from the item view; creating a quick holder
     * or a banner holder also sets the matching has flag on the adapter.
     */
    class QuickButtonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.quickRecycleView)
        RecyclerView quickRecycleView;
        public QuickButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            hasQuick = true;
        }
    }

    /**
     * onCreateViewHolder stores this holder in the adapter's bannerViewHolder field, which is how
     * stopFlash and restartFlash reach the banner.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.bannerLinear)
        ConvenientBanner bannerLinear;
        @BindView(R.id.linearBanner1)
        LinearLayout linearBanner;
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            hasBanner= true;
        }
    }
    class RankViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rankImageview)
        ImageView rankImageview;
        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holders of this type are reused across column positions, which is why onBindViewHolder
     * resets visibility and size on every bind.
     */
    class ColumnViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.dividerview)
        View dividerview;
        @BindView(R.id.columnNameTv)
        TextView columnNameTv;
        @BindView(R.id.columnmoreTv)
        TextView columnmoreTv;
        @BindView(R.id.columnRcycleView)
        RecyclerView columnRcycleView;
        @BindView(R.id.changebatchTv)
        TextView changebatchTv;
        @BindView(R.id.imageviewColumn)
        ImageView imageViewColumn;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
