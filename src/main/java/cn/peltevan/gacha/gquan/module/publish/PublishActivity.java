/*
 * Hosts the publishing screens. The intent's publishType picks a fragment for a new topic, a
 * comment, a reply or a poll, and a new topic can open a preview stacked above it. Fragments
 * register callbacks through the CallActivityInterface setters, and this activity calls them on
 * back presses and on successful activity results. onCreate also starts a chain of permission
 * requests. pYear, pMonth and pDay back a date picker that turns a chosen poll end date into a day
 * count, shown in a TextView the caller supplies.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PermissionUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.module.gquan.GquanTopticCommentFragment;
import cn.peltevan.gacha.gquan.module.gquan.GquanTopticReplayFragment;

import java.util.Calendar;

import rx.functions.Func0;
import rx.functions.Func2;
import rx.functions.Func3;

public class PublishActivity extends GquanBaseActivity implements IActivityResult, CallActivityInterface {
    /**
     * Static handle to the running activity: set in onCreate and cleared in onDestroy, so
     * getInstance returns null outside that span.
     */
    private static PublishActivity instance;

    public static final String FORUM_ID = "forumId";
    /**
     * Called with request code, result code and data, but only for RESULT_OK results in
     * onActivityResult.
     */
    private Func3<Integer, Integer, Intent, Void> callActivityResult;
    private Func2<Integer, Intent, Void> callActivitySelectAResult;
    /**
     * Starts the activity without a publishType extra, which onCreate treats as a new-topic
     * publish for the given forum id.
     */
    public static void launch(Context context, long forumId) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(PublishActivity.FORUM_ID, forumId);
        context.startActivity(intent);
    }

    public static PublishActivity getInstance() {
        return instance;
    }

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }

    @Override
    public void setCallActivitySelectAResult(Func2<Integer, Intent, Void> callActivitySelectAResult) {
        this.callActivitySelectAResult = callActivitySelectAResult;
    }



    private PublishBaseFragmentNew publishBaseFragmentNew;

    private Func0 callActivityBack;

    @Override
    public void setCallActivityBack(Func0 callBack) {
        this.callActivityBack = callBack;
    }

    /**
     * The grant callback does nothing for any request code; progress through the chain comes only
     * from onRequestPermissionsResult.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    };


    public void showCamera() {
        PermissionUtils.requestPermission(this, 4, mPermissionGrant);
    }


    public void readExternalStorage() {
        PermissionUtils.requestPermission(this, 7, mPermissionGrant);
    }

    public void recordAudio() {
        PermissionUtils.requestPermission(this, 0, mPermissionGrant);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Chains the permission requests: storage, then camera, then audio
        switch (requestCode) {
            // Code 4 comes from showCamera, so the audio request follows. Code 0 from recordAudio
            // matches no case and ends the chain.
            case 4:
                recordAudio();
                break;

            case 7:
                showCamera();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_publish_test);
        // Set before the fragments are added so they can reach the activity through getInstance.
        instance = this;

        String publishType = getIntent().getStringExtra("publishType");

        // The forum id defaults to -1 when absent, and topic and comment ids default to 0 below.
        long forumId = getIntent().getLongExtra(FORUM_ID, -1);

        // Seeds the picker fields with today's date, so a dialog opened before showDateDialog also
        // starts on today.
        Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH);
        pDay = c.get(Calendar.DAY_OF_MONTH);

        // A missing, empty or "publish" type opens the new-topic editor. Any type not listed here
        // adds no fragment at all, but the permission chain still starts.
        if (publishType == null || publishType.isEmpty() || publishType.equals("publish")) {
            publishBaseFragmentNew = PublishFragmentNew.newInstance(forumId);
            // Each preview request builds a new preview from the editor's bundle and stacks it
            // above the editor under the back-stack name "preview", so back and publish can pop
            // it.
            publishBaseFragmentNew.setPreviewClickListener(bundle -> {
                PreviewTopicFragment previewTopicFragment = PreviewTopicFragment.newInstance(bundle);
                previewTopicFragment.setBackImageClickListener(() -> {
                    popPreviewFragment();
                    return null;
                  });

                previewTopicFragment.setPublishClickListener(() -> {
                    if (publishBaseFragmentNew != null) {
                        // Publishing is delegated to the editor, and its completion callback pops
                        // the preview immediately so the editor shows again.
                        publishBaseFragmentNew.publishTopic(()->{
                            getSupportFragmentManager().popBackStackImmediate();
                            return null;
                        });
                    }
                    return null;
                });
                getSupportFragmentManager().beginTransaction().add(R.id.contentPublish, previewTopicFragment).addToBackStack("preview").commit();

                return null;
            });
            getSupportFragmentManager().beginTransaction().add(R.id.contentPublish, publishBaseFragmentNew).commit();
        } else if (publishType.equals("comment")) {
            long topicId = getIntent().getLongExtra("topicId", 0);
            getSupportFragmentManager().beginTransaction().add(R.id.contentPublish, GquanTopticCommentFragment.newInstance(forumId, topicId, false)).commit();
        } else if (publishType.equals("replay")) {
            long topicId = getIntent().getLongExtra("topicId", 0);
            long commentId = getIntent().getLongExtra("commentId", 0);
            String commentAuthor = getIntent().getStringExtra("commentAuthor");
            getSupportFragmentManager().beginTransaction().add(R.id.contentPublish, GquanTopticReplayFragment.newInstance(forumId, topicId, commentId, commentAuthor)).commit();
        } else if (publishType.equals("poll")) {
            getSupportFragmentManager().beginTransaction().add(R.id.contentPublish, PublishPollFragment.newInstance()).commit();
        }
        // Starts the permission chain on every onCreate, whatever fragment was chosen.
        readExternalStorage();
    }

    /**
     * Returns false with an empty back stack, so callers can tell whether a preview or other
     * stacked fragment was actually removed.
     */
    private boolean popPreviewFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 0) {
            return fragmentManager.popBackStackImmediate();
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back-key event counts; held-key repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            // An open preview is closed first. Only when nothing was popped does the registered
            // back callback get the key, and without one the default back behaviour runs.
            if (popPreviewFragment()) {
                return true;
            }

            int popStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            LogUtil.d("----popStackEntryCount is " + popStackEntryCount);
            if (callActivityBack != null) {
                callActivityBack.call();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public int pYear = 0;
    public int pMonth = 0;
    public int pDay = 0;
    public static final int DATE_DIALOG_ID = 1;
    private TextView tv_date_show;


    /**
     * Remembers the target TextView and resets the picker to today before showing the managed
     * dialog, so each opening starts on today's date.
     */
    public void showDateDialog(TextView curTV) {
        tv_date_show = curTV;
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH);
        pDay = c.get(Calendar.DAY_OF_MONTH);
        showDialog(DATE_DIALOG_ID);
    }


    /**
     * Turns pYear/pMonth/pDay into a number of days from today and writes it with the vote_day
     * suffix. For a later month it adds the rest of the current month, every whole month in
     * between, and the picked day. Example: today is 20 March and 5 May is picked, so curDay = 31
     * - 20 = 11, April adds 30, May adds 5, and the total is 46. A total over 99 shows a toast and
     * clears the text.
     */
    private void updateDisplay() {
        if (tv_date_show == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        Log.d("-----x>", c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DAY_OF_MONTH));
        Log.d("----->", pYear + "-" + pMonth + "-" + pDay);
        int day = 0;
        int curDay = 0;
        // Months are zero-based, so curMM converts the current month to 1 to 12 before the
        // month-length switch.
        if (pMonth > c.get(Calendar.MONTH)) {
            int curMM = c.get(Calendar.MONTH) + 1;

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
                case 2:
                    // February gets 29 days whenever the picked year is divisible by 4.
                    if (pYear % 4 == 0) {
                        curDay = 29;
                    } else {
                        curDay = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    curDay = 30;
                    break;
            }
            curDay = curDay - c.get(Calendar.DAY_OF_MONTH);

            // The loop runs from the month after the current one up to the picked month in 1 to 12
            // form. Months before the last add their full length, and the last adds only the
            // picked day.
            for (int i = curMM + 1; i <= pMonth + 1; i++) {

                if (i < pMonth + 1) {
                    int lday = 0;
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
                        case 2:
                            if (pYear % 4 == 0) {
                                lday = 29;
                            } else {
                                lday = 28;
                            }
                            break;
                        case 4:
                        case 6:
                        case 9:
                        case 11:
                            lday = 30;
                            break;
                    }
                    day += lday;

                } else {
                    day += pDay;
                }
            }

            day += curDay;
            if (day > 99) {
                ToastUtil.show(R.string.tip_set_poll_date_limit_99);
                tv_date_show.setText("");
            } else {
                tv_date_show.setText(day + getResources().getString(R.string.vote_day));
            }
        } else {
            // Same-month case: the result is just the difference in days, for example 25 picked on
            // the 20th gives 5.
            tv_date_show.setText((pDay - c.get(Calendar.DAY_OF_MONTH)) + getResources().getString(R.string.vote_day));
        }
    }

    /**
     * Accepts only dates in the current year and strictly after today. Any other year shows the
     * year toast, an earlier month shows the month toast, and today or an earlier day in this
     * month shows the day toast. Rejected picks leave the fields and the text unchanged.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        Calendar c = Calendar.getInstance();
        if (year < c.get(Calendar.YEAR)) {
            ToastUtil.show(R.string.tip_poll_year_limit);
        } else if (year > c.get(Calendar.YEAR)) {
            ToastUtil.show(R.string.tip_poll_year_limit);
        } else {
            if (monthOfYear < c.get(Calendar.MONTH)) {
                ToastUtil.show(R.string.tip_poll_month_limit);
            } else if (monthOfYear > c.get(Calendar.MONTH)) {
                pYear = (year);
                pMonth = (monthOfYear);
                pDay = (dayOfMonth);
                updateDisplay();
            } else if (dayOfMonth <= c.get(Calendar.DAY_OF_MONTH)) {
                ToastUtil.show(R.string.tip_poll_day_limit);
            } else {
                pYear = (year);
                pMonth = (monthOfYear);
                pDay = (dayOfMonth);
                updateDisplay();
            }
        }
    };

    /**
     * The managed dialog is reused after it is first created, so this syncs it to the current
     * fields each time it is shown.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DATE_DIALOG_ID:
                DatePickerDialog tempDateDialog = (DatePickerDialog) dialog;
                tempDateDialog.updateDate(pYear, pMonth, pDay);
                break;
        }
    }

    /**
     * Builds the picker only for DATE_DIALOG_ID; any other id yields null.
     */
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
    public void onDestroy() {
        super.onDestroy();
        // Drops the static handle and the result callbacks when the activity is destroyed. The
        // back callback is not cleared here.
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

        // For request code 3, any result code other than 1 finishes the activity, and the
        // RESULT_OK dispatch below still runs for the same result.
        if(requestCode == 3 && resultCode != 1){
            finish();
        }
        // Both registered callbacks receive each RESULT_OK result, whatever its request code, so
        // each callback must check the request code itself.
        if (resultCode == RESULT_OK) {
            Log.d("main", "onActivityResult: success!");
            if (callActivityResult != null) {
                callActivityResult.call(requestCode, resultCode, data);
            }
            if(callActivitySelectAResult != null){
                callActivitySelectAResult.call(requestCode, data);
            }
        }
    }
}
