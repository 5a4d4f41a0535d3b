/*
 * Hosts the reply form for one game comment, passing the game id and comment id from the launching
 * intent into a single ReviewGameReviewFragment. Code holding the fragment can register callbacks
 * through the three setters, and the activity forwards back presses and successful activity
 * results to them. It also runs a managed date-picker dialog. The dialog stores the chosen date
 * and writes into a caller-supplied TextView how many days remain from today until that date. A
 * static reference to the live instance is set in onCreate and cleared in onDestroy.
 */
package cn.peltevan.gacha.module.game;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.module.publish.CallActivityInterface;
import cn.peltevan.gacha.gquan.util.ResUtil;

import java.util.Calendar;

import rx.functions.Func0;
import rx.functions.Func2;
import rx.functions.Func3;

public class ReviewGameReviewActivity extends AppCompatActivity implements IActivityResult,CallActivityInterface {
    /**
     * Set in onCreate and nulled in onDestroy, so getInstance returns null whenever no instance
     * has been created since the last destroy.
     */
    private static ReviewGameReviewActivity instance;

    public static ReviewGameReviewActivity getInstance() {
        return instance;
    }

    private Func3<Integer, Integer, Intent, Void> callActivityResult;
    private Func2<Integer, Intent, Void> callActivitySelectAResult;
    private Func0 callActivityBack;

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> call) {
        this.callActivityResult = call;
    }

    @Override
    public void setCallActivitySelectAResult(Func2<Integer, Intent, Void> call) {
        this.callActivitySelectAResult = call;
    }

    @Override
    public void setCallActivityBack(Func0 callBack) {
        this.callActivityBack = callBack;
    }

    private static final String GAME_ID = "gameId";

    private static final String COMMENT_ID = "commentId";

    /**
     * The extra keys written here are the ones onCreate reads back. A missing game id would be
     * read as 0 there.
     */
    public static void launch(Context context, long gameId, String commentId) {
        Intent i = new Intent(context, ReviewGameReviewActivity.class);
        i.putExtra(GAME_ID, gameId);
        i.putExtra(COMMENT_ID, commentId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publish_test);
        instance = this;

        long gameId = getIntent().getLongExtra(GAME_ID, 0);

        String commentId = getIntent().getStringExtra(COMMENT_ID);

        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contentPublish, ReviewGameReviewFragment.newInstance(gameId, commentId)).commit();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is considered; key-repeat events fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (callActivityBack != null) {
                callActivityBack.call();
                // Returning true consumes the key, so the activity is not finished by default
                // while a back callback is registered.
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The picker's selected date, with the month zero-based as in Calendar.MONTH. showDateDialog
     * resets all three to today before each showing.
     */
    public int pYear = 0;
    public int pMonth = 0;
    public int pDay = 0;

    static final public int DATE_DIALOG_ID = 1;
    private TextView tv_date_show;

    /**
     * The target TextView is kept so updateDisplay can write into it after the user picks a date.
     * onPrepareDialog then resets the picker to today.
     */
    public void showDateDialog(TextView timeDate) {
        this.tv_date_show = timeDate;
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH);
        pDay = c.get(Calendar.DAY_OF_MONTH);
        showDialog(DATE_DIALOG_ID);
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Accepts only dates in the current year and strictly after today. For example, if today
        // is 15 June (MONTH 5), picking 15 June shows the day-limit toast, while 16 June or any
        // day in July is stored. Rejected picks leave the stored date and the TextView unchanged.
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            final Calendar c = Calendar.getInstance();
            if (year < c.get(Calendar.YEAR)) {
                ToastUtil.show(R.string.tip_poll_year_limit);
            } else if (year > c.get(Calendar.YEAR)) {
                ToastUtil.show(R.string.tip_poll_year_limit);
            } else if (monthOfYear < c.get(Calendar.MONTH)) {
                ToastUtil.show(R.string.tip_poll_month_limit);
            } else if (monthOfYear > c.get(Calendar.MONTH)) {
                pYear = year;
                pMonth = monthOfYear;
                pDay = dayOfMonth;
                updateDisplay();
            } else {
                if (dayOfMonth <= c.get(Calendar.DAY_OF_MONTH)) {
                    ToastUtil.show(R.string.tip_poll_day_limit);
                } else {
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    updateDisplay();
                }
            }
        }
    };

    /**
     * Writes the number of days from today to the stored date, followed by the "vote_day" string.
     * For example, with today 10 March and the pick 5 May: curMM is 3 and the remaining March days
     * are 31-10=21. The loop adds 30 for April and 5 for May, giving 56. A total above 99 shows a
     * toast and clears the text.
     */
    private void updateDisplay() {
        if (tv_date_show == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        Log.d("-----x>", c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DAY_OF_MONTH));
        Log.d("----->", pYear + "-" + pMonth + "-" + pDay);
        if (pMonth > c.get(Calendar.MONTH)) {
            // Calendar months are zero-based; the switch blocks and the loop below work with
            // 1-based month numbers, so pMonth is compared as pMonth+1.
            int curMM = c.get(Calendar.MONTH) + 1;//当前月份
            int curDay = 0;//当前月份天数
            switch (curMM) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    curDay = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    curDay = 30;
                    break;
                case 2:
                    if (pYear % 4 == 0) {
                        curDay = 29;
                    } else {
                        curDay = 28;
                    }
                    break;
            }
            curDay = curDay - c.get(Calendar.DAY_OF_MONTH);//剩余天数
            int day = 0;//计算期总天数
            // Sums every full month strictly between the current month and the chosen month, then
            // adds the chosen day-of-month for the chosen month itself.
            for (int i = curMM + 1; i <= pMonth + 1; i++) {
                if (i < pMonth + 1) {//非当前月
                    int lday = 0;//计算期月份天数
                    switch (i) {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                        case 12:
                            lday = 31;
                            break;
                        case 4:
                        case 6:
                        case 9:
                        case 11:
                            lday = 30;
                            break;
                        case 2:
                            if (pYear % 4 == 0) {
                                lday = 29;
                            } else {
                                lday = 28;
                            }
                            break;
                    }
                    day += lday;
                } else {//选择的月份天数
                    day += pDay;
                }
            }
            day += curDay;//加上剩余天数
            if (day > 99) {
                ToastUtil.show(ResUtil.getString("tip_set_poll_date_limit_99"));
                tv_date_show.setText("");
            } else {

                tv_date_show.setText(day + getResources().getString(ResUtil.getString("vote_day")));
            }
        } else {//当前月
            // Same month: onDateSet only stores a day after today, so this difference is at least
            // 1.
            tv_date_show.setText((pDay - c.get(Calendar.DAY_OF_MONTH)) + getResources().getString(ResUtil.getString("vote_day")));
        }
    }


    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DATE_DIALOG_ID:
                ((DatePickerDialog) dialog).updateDate(pYear, pMonth, pDay);
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this, mDateSetListener, pYear, pMonth, pDay);
                break;
        }
        return dialog;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance != null) {
            instance = null;
        }
        callActivityResult = null;
        callActivitySelectAResult = null;
        setContentView(R.layout.activity_empty_view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (callActivityResult != null) {
                callActivityResult.call(requestCode, resultCode, data);
            }
            if (callActivitySelectAResult != null) {
                callActivitySelectAResult.call(requestCode, data);
            }
        }
    }
}
