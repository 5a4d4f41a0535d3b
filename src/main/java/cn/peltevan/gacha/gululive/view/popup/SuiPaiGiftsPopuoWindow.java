/*
 * Shows a bottom-anchored popup where the user picks a gift from a paged grid, picks a count from
 * a row of tabs, and then sends the gift or opens recharge. Callers pass the gift list to setItem,
 * which copies it into roomGifts and runs setList to build or refresh the grid adapter. Grid
 * clicks set mGifts and rebuild the count tabs from that gift's options, and tab clicks overwrite
 * num_send. Pressing send passes the name of mGifts and num_send to the GiftSendListener, then
 * dismisses. Showing and dismissing tell a GiftsManager UI listener to hide or restore its own UI,
 * and a failed load turns the progress view into a retry button that reloads with the room id from
 * showGiftProgress.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.PageIndicatorView;
import cn.peltevan.gacha.gululive.adapter.NewGiftsAdapter;
import cn.peltevan.gacha.gululive.presenters.GiftsManager;
import cn.peltevan.gacha.gululive.view.activitys.GDBuyActivity;
import cn.peltevan.gacha.gululive.view.widgets.Menu;
import cn.peltevan.gacha.gululive.view.widgets.TabItem;
import cn.peltevan.gacha.gululive.view.widgets.ToolLayout;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPagerDataAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表弹窗：选择礼物与数量并赠送，以及充值入口
 */
public class SuiPaiGiftsPopuoWindow extends PluPopupWindow {
    /**
     * Paged grid of gifts; its page size turns a click position within a page into an index in
     * roomGifts.
     */
    private GridViewPager mViewPager;
    /**
     * Adapter of the most recently built grid page; setList reuses it to push the current theme on
     * refresh.
     */
    private NewGiftsAdapter newGiftsAdapter;

    /**
     * Row of count tabs, rebuilt from the chosen gift's options each time a gift is selected.
     */
    private ToolLayout toolLayout;
    private TextView tv_load;
    private View progress;
    private boolean isShowpageIndicator;
    private View ly_gift_send;//送礼的layout
    private PageIndicatorView pageIndicatorView;
    private View tv_recharge;
    private View tv_send;
    GiftSendListener giftSendListener;
    /**
     * Currently chosen gift; null until a grid click or a preselection, and send does nothing
     * while it is null.
     */
    private SingleGift mGifts;
    /**
     * Gift list behind the grid; setItem refills this same list in place, and selectedPosition and
     * selectedGiftPos are indexes into it.
     */
    private List<SingleGift> roomGifts = new ArrayList<SingleGift>();
    private String roomType = "Default";
    /**
     * Room id that the retry click uses to reload the gift list; set by showGiftProgress.
     */
    private String roomid;
    private GiftsManager.OnGiftLoadListener onGiftLoadListener;
    /**
     * Count sent with the gift. Starts at 10, becomes the second option's count when a count menu
     * is built, and takes any non-zero count picked from the tabs.
     */
    private int num_send = 10;
    private String selectedGiftName;
    /**
     * Position passed to setItem; -1 means no gift is preselected, otherwise setList and landscape
     * setFullMode select it through selectedMeng.
     */
    private int selectedGiftPos = -1;

    /**
     * Both constructors apply the window size, animation and listeners through initPop after the
     * base setup.
     */
    public SuiPaiGiftsPopuoWindow(Context activity) {
        super(activity);

        initPop();
    }

    public SuiPaiGiftsPopuoWindow(Context context, boolean isWhiteThme) {
        super(context, isWhiteThme);
        initPop();
    }

    @Override
    public void onCreate(View view) {
        progress = view.findViewById(android.R.id.progress);
        mViewPager = (GridViewPager) view.findViewById(R.id.myviewpager);
        pageIndicatorView = (PageIndicatorView) view.findViewById(R.id.indicator);
        ly_gift_send = view.findViewById(R.id.ly_gift_send);

        toolLayout = (ToolLayout) view.findViewById(R.id.tooll_gifts);
        tv_send = view.findViewById(R.id.tv_gift_send);
        tv_recharge = view.findViewById(R.id.tv_gift_recharge);
        tv_load = (TextView) view.findViewById(R.id.tv_gift_load);

        pageIndicatorView.setIndicator(R.drawable.live_bg_circle_green, R.drawable.live_bg_circle_grey);
        mViewPager.setIndicator(pageIndicatorView);
        relaGiftBottomPan = (RelativeLayout) view.findViewById(R.id.rela_gift_bottompan);

        tvGD = (TextView) view.findViewById(R.id.tvGD);
        tvGscore = (TextView) view.findViewById(R.id.tvGZ);
        if (isWhiteTheme) {
            ly_gift_send.setBackgroundColor(Color.parseColor("#ffffff"));
            mViewPager.setBackgroundColor(Color.parseColor("#f1f1f1"));
            relaGiftBottomPan.setBackgroundColor(Color.parseColor("#f1f1f1"));//#f1f1f1
        }

    }

    /**
     * Takes a color string in a form Color.parseColor understands, such as "#ffffff"; other
     * strings make parseColor throw.
     */
    public void setTextViewColor(TextView textView, String colorRes) {
        textView.setTextColor(Color.parseColor(colorRes));
    }

    private RelativeLayout relaGiftBottomPan;
    private TextView tvGD;
    private TextView tvGscore;

    /**
     * Registers one shared click listener on both buttons; onClick tells them apart by view id.
     */
    private void initPop() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.FullVideoBottomAnimation);
        tv_recharge.setOnClickListener(onClickListener);
        tv_send.setOnClickListener(onClickListener);
        setOnDismissListener(onDismissListener);
    }

    @Override
    public void setWhiteTheme(boolean whiteTheme) {
        this.isWhiteTheme = whiteTheme;

        if (isWhiteTheme) {
            ly_gift_send.setBackgroundColor(Color.parseColor("#ffffff"));
            mViewPager.setBackgroundColor(Color.parseColor("#f1f1f1"));
            relaGiftBottomPan.setBackgroundColor(Color.parseColor("#f1f1f1"));//#f1f1f1
        } else {

            ly_gift_send.setBackgroundColor(Color.parseColor("#7D000000"));
            mViewPager.setBackgroundColor(Color.parseColor("#cd000000"));
            relaGiftBottomPan.setBackgroundColor(Color.parseColor("#cd000000"));//#cd000000
        }
    }

    /**
     * Restores the caller's UI when the popup closes, the counterpart of onUiShow(false) in
     * show(View); only listeners of the UI subtype are notified.
     */
    PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            if (onGiftLoadListener != null && onGiftLoadListener instanceof GiftsManager.OnGiftLoadUiListener) {
                onGiftLoadListener.onUiShow(true);
            }
        }
    };

    /**
     * Reads the count stored on the clicked tab. A missing tab or a zero count leaves num_send
     * unchanged, so the last valid count is still sent; a tab holding 66 sets num_send to 66.
     */
    ToolLayout.OnFootClickListener onFootClickListener = new ToolLayout.OnFootClickListener() {

        @Override
        public void onItemClick(final ToolLayout view, Menu menu, int pos) {
            try {
                TabItem tabItem = (TabItem) menu.getMenuItem(pos);
                int num = 0;
                if (tabItem != null) {
                    // Tabs are filled with Integer counts in onItemClick and selectedMeng, so this
                    // cast matches; any other item type throws and the exception is printed below.
                    num = (Integer) tabItem.getItem();
                }
                if (num != 0) {
                    num_send = num;
                }
                Statistics.onGiftClick("送礼个数点击", selectedGiftName, num_send + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Single click handler for retry, send and recharge. An exception in any branch is printed
     * rather than thrown, so if the send listener throws, the popup is not dismissed.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    // Reachable only after showError registers this listener on the progress view;
                    // without a load listener the retry click does nothing.
                    case android.R.id.progress: {
                        if (onGiftLoadListener != null) {
                            onGiftLoadListener.resertGetGiftList(roomid);
                        }
                    }
                    break;
                    case R.id.tv_gift_send: {
                        LogUtil.d("----giftSend -----");
                        // Logged-out users are sent to the login screen, and neither a gift nor a
                        // statistics event is sent.
                        boolean isLogin = UserUtils.isLogin(mActivity);
                        if (!isLogin) {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            mActivity.startActivity(intent);
                        } else {
                            Statistics.onGiftClick("礼物赠送按钮点击", selectedGiftName, num_send + "");
                            // Nothing is sent until a gift has been chosen; the listener gets the
                            // gift's name, not its title.
                            if (mGifts != null) {
                                String type = mGifts.getName();
                                sengGift(type, num_send, false);
                            }
                        }
                    }
                    break;
                    case R.id.tv_gift_recharge:
                        // Logged-in users go to the purchase screen; otherwise showLoginDialog
                        // checks login again and opens the login screen.
                        boolean isLogin = UserUtils.isLogin(mActivity);
                        if (isLogin) {
                            Intent intent = new Intent(mActivity, GDBuyActivity.class);
                            mActivity.startActivity(intent);
                            Statistics.onEvent("充值按钮点击");
                        } else {
                            showLoginDialog();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public int getLayoutResId() {

        return R.layout.pop_gifts;
    }


    public void setGiftSendListener(GiftSendListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }


    @Override
    public View getLayoutView() {
        return null;
    }

    /**
     * Scans every gift and returns the options of the last one whose name equals giftType. Returns
     * null when the list is empty or no name matches.
     */
    private List<SingleGift.OptionsBean> getOptions(String giftType) {
        List<SingleGift.OptionsBean> allList = null;
        if (roomGifts != null && roomGifts.size() > 0) {
            for (int i = 0, length = roomGifts.size(); i < length; i++) {
                SingleGift gifts = roomGifts.get(i);
                if (gifts.getName().equals(giftType)) {
                    allList = gifts.getOptions();
                }
            }
        }
        return allList;
    }


    /**
     * Hides the loading view and stops there on an empty list. Otherwise it sets the column layout
     * from the orientation, builds the pager adapter on the first call and refreshes it on later
     * calls, toggles the page indicator, and applies any preselected gift.
     */
    private void setList() {
        //set grid
        progress.setVisibility(View.GONE);
        if (roomGifts.size() > 0) {
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                setFullMode(false);
            } else {
                //横屏
                setFullMode(true);
            }
            // The adapter and its click handler are created once; later calls only push roomGifts
            // to the pager again.
            if (gridViewPagerDataAdapter == null) {
                gridViewPagerDataAdapter = new GridViewPagerDataAdapter<SingleGift>(roomGifts) {

                    @Override
                    public BaseAdapter getGridViewAdapter(List<SingleGift> currentList, int pageIndex) {
                        // A new adapter is made for each page, and the field keeps the latest one.
                        newGiftsAdapter = new NewGiftsAdapter(mActivity, currentList, R.layout.item_peo_gift);
                        newGiftsAdapter.setWhiteTheme(isWhiteTheme);
                        return newGiftsAdapter;
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex) {
                        try {
                            // Turns the position within the page into an index in roomGifts: with
                            // a page size of 8, item 3 on page 1 is index 8 * 1 + 3 = 11.
                            selectedPosition = mViewPager.getPageSize() * pageIndex + position;

                            mGifts = roomGifts.get(selectedPosition);
                            String giftType = mGifts.getName();
                            selectedGiftName = mGifts.getTitle();
                            final List<SingleGift.OptionsBean> all = getOptions(giftType);
                            Statistics.onGiftClick("具体礼物点击", selectedGiftName, num_send + "");

                            // Clicking the selected gift again deselects it and hides the send
                            // bar; clicking any other gift selects it and clears the others.
                            boolean select = !(mGifts != null && mGifts.isSelect());
                            setAdapterSelect(selectedPosition, select);
                            if (!select) {
                                ly_gift_send.setVisibility(View.INVISIBLE);
                            } else {
                                toolLayout.removeAllViews();
                                toolLayout.setVisibility(View.VISIBLE);
                                Menu menu = new Menu(mActivity);
                                int size = all.size();
                                for (int i = 0; i < size; i++) {
                                    TabItem tabItem = new TabItem(mActivity);
                                    int num = all.get(i).getNum();
                                    // The second option (index 1) becomes the default count, and
                                    // index 1 is also what addMenu receives below; with fewer than
                                    // two options num_send keeps its previous value.
                                    if (i == 1) {
                                        num_send = num;
                                    }
                                    tabItem.setWhiteTheme(isWhiteTheme);
                                    tabItem.setItem(num);
                                    menu.addMenuItem(tabItem);
                                }
                                // The send bar is shown only when at least one count tab exists.
                                if (menu.getMenuItems().size() > 0) {
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    toolLayout.addMenu(menu, 1, lp);
                                    ly_gift_send.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                };
                mViewPager.setGridViewPagerDataAdapter(gridViewPagerDataAdapter);
                // Registering the footer listener here ties count clicks to the tabs that this
                // click handler builds.
                toolLayout.setOnFootClickListener(onFootClickListener);

            } else {
                // On refresh the latest page adapter takes the current theme before the data is
                // pushed again.
                newGiftsAdapter.setWhiteTheme(isWhiteTheme);
                mViewPager.notifyDataSetChanged(roomGifts);
            }
            // The indicator appears only when the gifts overflow one page: with a page size of 8,
            // 8 gifts give 1.0 and hide it, and 9 gifts give 1.125 and show it.
            if (((double) roomGifts.size() / (double) mViewPager.getPageSize()) > 1) {
                isShowpageIndicator = true;
                pageIndicatorView.setVisibility(View.VISIBLE);
            } else {
                isShowpageIndicator = false;
                pageIndicatorView.setVisibility(View.GONE);
            }
            //选中的礼物
            if (selectedGiftPos != -1) {
                selectedMeng();
            }
        }

    }

    /**
     * Index in roomGifts of the highlighted gift; setItem seeds it and each grid click overwrites
     * it.
     */
    private int selectedPosition;

    /**
     * Preselects the gift at selectedGiftPos and fills the count menu from the options of the gift
     * named "meng". Without those options the count menu stays empty.
     */
    private void selectedMeng() {
        List<SingleGift.OptionsBean> all = getOptions("meng");
        // Takes the gift from selectedGiftPos but highlights selectedPosition; the two match after
        // setItem, and a later grid click moves only selectedPosition.
        mGifts = roomGifts.get(selectedGiftPos);
        LogUtil.d("----selectedPosition is " + selectedPosition);
        setAdapterSelect(selectedPosition, true);
        // Enables send so the preselected gift can go out without a grid click.
        tv_send.setEnabled(true);
        toolLayout.removeAllViews();
        toolLayout.setVisibility(View.VISIBLE);
        Menu menu = new Menu(mActivity);
        int size = all == null ? 0 : all.size();
        for (int i = 0; i < size; i++) {
            TabItem tabItem = new TabItem(mActivity);
            int num = all.get(i).getNum();
            if (i == 1) {
                num_send = num;
            }
            tabItem.setWhiteTheme(isWhiteTheme);
            tabItem.setItem(num);
            menu.addMenuItem(tabItem);
        }
        if (menu.getMenuItems().size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            toolLayout.addMenu(menu, 1, lp);
            ly_gift_send.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created by setList on its first call with a non-empty list; null until then.
     */
    private GridViewPagerDataAdapter gridViewPagerDataAdapter;

    /**
     * Writes select onto mGifts at selectedPosition and clears the flag on every other gift, then
     * pushes the list to the pager so the highlight redraws. Does nothing while mGifts is null, as
     * before any gift is chosen.
     */
    private void setAdapterSelect(int selectedPosition, boolean select) {
        if (mGifts != null) {
            for (int i = 0, length = roomGifts.size(); i < length; i++) {
                SingleGift tempGift = roomGifts.get(i);

                if (i == selectedPosition) {
                    mGifts.setSelect(select);
                } else {
                    tempGift.setSelect(false);
                }
                roomGifts.set(i, tempGift);
            }
            mViewPager.notifyDataSetChanged(roomGifts);
        }
    }


    /**
     * Hands the type and count to the listener, if there is one, and then closes the popup even
     * when there is no listener.
     */
    private void sengGift(String type, int num_send, boolean b) throws Exception {
        if (giftSendListener != null) {
            giftSendListener.onSendGift(type, num_send);
        }
        dismiss();

    }

    /**
     * Stores the room for a later retry and shows the loading view; setList hides it again once
     * gifts arrive.
     */
    public void showGiftProgress(String roomid, String roomType) {
        this.roomid = roomid;
        this.roomType = roomType;
        progress.setVisibility(View.VISIBLE);
    }


    /**
     * Receives the chosen gift's name and count when send is pressed.
     */
    public interface GiftSendListener {

        void onSendGift(final String gifts, final int num_send);
    }


    @Override
    public void show(View view, int type) {

    }

    /**
     * Switches the grid layout. Landscape passes (1, 8) to setColumns and reapplies any
     * preselection; portrait passes (2, 4) and hides the send bar. Both then highlight
     * selectedPosition again. Does nothing before the pager view is found.
     */
    public void setFullMode(boolean fullmode) {
        if (mViewPager != null) {
            if (fullmode) {
                mViewPager.setColumns(1, 8);
                if (selectedGiftPos != -1) {
                    selectedMeng();
                }
            } else {

                ly_gift_send.setVisibility(View.INVISIBLE);
                mViewPager.setColumns(2, 4);
            }
            LogUtil.d("---selectedPosition is " + selectedPosition);
            setAdapterSelect(selectedPosition, true);
        }
    }

    @Override
    public void setItem(Object item, int selectedPosition) {
        super.setItem(item, selectedPosition);

        this.selectedGiftPos = selectedPosition;
        this.selectedPosition = selectedPosition;
        if (item instanceof ArrayList) {

            if (roomGifts != null) {
                roomGifts.clear();
                roomGifts.addAll((List<SingleGift>) item);
            }
            setList();
        }
    }

    /**
     * Colors the two balance labels to suit the theme and shows the numbers as plain decimals, so
     * 1200 becomes "1200".
     */
    public void updateGDGZ(long gd, long gz) {
        if (isWhiteTheme) {
            tvGD.setTextColor(Color.parseColor("#8d8b8d"));
            tvGscore.setTextColor(Color.parseColor("#8d8b8d"));
        } else {
            tvGD.setTextColor(Color.parseColor("#ffffff"));
            tvGscore.setTextColor(Color.parseColor("#ffffff"));
        }
        LogUtil.d("----gd is " + gd + "  gf is " + gz);
        tvGD.setText(gd + "");
        tvGscore.setText(gz + "");
    }

    /**
     * Shows the retry message and makes the loading view clickable, which routes to the retry
     * branch of onClickListener.
     */
    public void showError() {
        tv_load.setText("礼物列表获取失败,点击重试");
        progress.setOnClickListener(onClickListener);
    }

    //清空礼物列表
    public void cleanList() {
        if (roomGifts.size() > 0) {
            roomGifts.clear();
        }
        // The send bar is hidden even when the list was already empty.
        ly_gift_send.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show(View view) {
        super.show(view);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        if (onGiftLoadListener != null && onGiftLoadListener instanceof GiftsManager.OnGiftLoadUiListener) {
            onGiftLoadListener.onUiShow(false);
        }
    }

    /**
     * Opens the login activity directly rather than a dialog, and only when the user is logged
     * out.
     */
    public void showLoginDialog() {
        boolean isLogin = UserUtils.isLogin(mActivity);
        if (!isLogin) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivity(intent);
        }


    }

    /**
     * Drops the gift list; views and listeners stay attached.
     */
    public void release() {
        roomGifts.clear();


    }

    /**
     * Used for retry reloads and, when it is a UI listener, for the show and dismiss
     * notifications.
     */
    public void setOnGiftLoadListener(GiftsManager.OnGiftLoadListener onGiftLoadListener) {
        this.onGiftLoadListener = onGiftLoadListener;
    }

}
