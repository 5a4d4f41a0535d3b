/*
 * Drives the month sidebar beside the game list. It keeps the timeline dates and turns each one
 * into a month label for the Sidebar. On each selection it updates the year and month texts, moves
 * a floating ball next to the selected label, and then forwards the event to an outer listener. A
 * sidebar index is also an index into mDateList, so both lists share size and order. setDates must
 * come before setSelectMonth, getDateOfPosition or any selection, because these read the lists
 * directly.
 */
package cn.peltevan.gacha.module.game.putaway;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.widget.Sidebar;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 上架表侧边的sidebar
 */

public class TimeViewHolder implements Sidebar.OnSelectChangedListener, Sidebar.OnTouchListener {
    private static final String TAG = "TimeViewHolder";
    private final Context mContext;
    @BindView(R.id.tv_year) TextView mTvYear;
    @BindView(R.id.tv_month) TextView mTvMonth;
    @BindView(R.id.side_bar) Sidebar mSidebar;
    @BindView(R.id.ll_float_ball) View mFloatView;
    /**
     * Holds the same order and size as mMonthList: sidebar slot i is date i.
     */
    private List<Date> mDateList;
    /**
     * Holds one month-number string per date, so a month repeats when the dates span several
     * years.
     */
    private List<String> mMonthList;
    private Sidebar.OnSelectChangedListener mOnSelectChangedListener;
    /**
     * Extra dp added to the ball's position after centring it on the selected label.
     */
    private static final int OFFSET_DP = 4;


    public TimeViewHolder(View rootView) {
        mContext = rootView.getContext();
        // The views must be bound before the listeners can be set on mSidebar.
        ButterKnife.bind(this, rootView);
        mSidebar.setOnTouchListener(this);
        mSidebar.setOnSelectChangedListener(this);
    }

    /**
     * 初始化选中月份为当前月份
     */
    public void initSelectMonth() {
        if (mMonthList != null) {
            int position = findPosition();
            mSidebar.setSelectPosition(position, true);
        }
    }

    public void setSelectMonth(int month) {
        // Matches by label text, so for a month that occurs in several years the earliest entry
        // wins. A month that is absent gives -1.
        int position = mMonthList.indexOf("" + month);
        mSidebar.setSelectPosition(position, false);
    }

    /**
     * 设置全部的日期
     */
    public void setDates(List<Date> dateListForTimeLine) {
        mDateList = dateListForTimeLine;

        mMonthList = getMonthList(dateListForTimeLine);
        mSidebar.setTexts(mMonthList);
    }


    /**
     * Converts each date to its TimeUtil.getMonth value as text, keeping list order.
     */
    private List<String> getMonthList(List<Date> dateList) {
        List<String> monthList = new ArrayList<>();
        for (Date date : dateList) {
            monthList.add("" + TimeUtil.getMonth(date));
        }
        return monthList;
    }

    /**
     * 找到当前月份的index
     */
    private int findPosition() {
        Date today = new Date();
        // The search is done on a copy so that inserting today never touches mDateList.
        List<Date> dateListCopy = new ArrayList<>(mDateList);
        for (int i = 0; i < mDateList.size(); i++) {
            //如果找到
            if (TimeUtil.equalsYM(today, mDateList.get(i))) {
                return i;
            }
        }
        //如果没有找到，在中间就插入今天的时间，并返回插入的位置
        dateListCopy.add(today);
        Collections.sort(dateListCopy);
        return dateListCopy.indexOf(today);
    }

    public void setOnSelectChangedListener(Sidebar.OnSelectChangedListener onSelectChangedListener) {
        mOnSelectChangedListener = onSelectChangedListener;
    }

    @Override
    public void onSelectChanged(int currentPos, String currSelectText, int lastSelectPos, String lastSelectText, boolean isByTouch) {
        mTvMonth.setText(currSelectText);
        // The label holds only the month, so the year is read from the date at the same index.
        String year = "" + TimeUtil.getYear(mDateList.get(currentPos));
        mTvYear.setText(year);

        //移动浮球位置
        float textMidY = mSidebar.getSelectMidYOnScreen();
        float offset = dp2px(OFFSET_DP);
        // Centres the ball on the label and then shifts it by the offset. For example, a mid Y of
        // 500px, a ball 80px high and 4dp at density 2 (8px) give 500 - 40 + 8 = 468.
        float floatY = textMidY - mFloatView.getHeight()/2 + offset;
        mFloatView.setTranslationY(floatY);

        //回调
        if (mOnSelectChangedListener != null) {
            // isByTouch is passed in the outer listener's needScrollRv slot, which ScrollHelper
            // uses to decide whether to move the list.
            mOnSelectChangedListener.onSelectChanged(currentPos, currSelectText, lastSelectPos, lastSelectText, isByTouch);
        }
    }

    @Override
    public void onTouch(int action, int currSelectPos, String selectText) {
        // The ball is visible only while a finger is on the sidebar. Other actions, such as move,
        // leave its visibility unchanged.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mFloatView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mFloatView.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * 获得指定dp的像素数量
     * @param dip
     * @return
     */
    public int dp2px(float dip) {
        float dipRaw = dip;
        float density = mContext.getResources().getDisplayMetrics().density;

        int sign = dipRaw >= 0 ? 1 : -1;
        // Rounds half away from zero before the cast truncates. For example, 3dp at density 1.5
        // gives 4.5 + 0.5 → 5, and -3dp gives -4.5 - 0.5 → -5.
        return (int) (dipRaw * density + 0.5f * sign);

    }

    /**
     * 获得指定position的日期
     * @param currentPos
     * @return
     */
    public Date getDateOfPosition(int currentPos) {
        return mDateList.get(currentPos);
    }
}
