/*
 * Comment input bar with three states: idle (icons and a short hint), system keyboard shown, and
 * an emoticon panel shown in place of the keyboard. KeyboardChangeListener callbacks and the
 * emotion checkbox drive the changes. The first keyboard height reported is kept and reused as the
 * panel height. A content view bound by the host is pinned to its current pixel height while one
 * input method replaces the other, then returned to weight 1. Like, favorite and share icons use
 * the same bitmask attribute as FakePostBar. The at button opens a user picker, and insertAtUsers
 * writes the chosen nicknames into the text.
 */
package cn.peltevan.gacha.gquan.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.peltevan.common.base.BaseTextWatcher;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.KeyboardChangeListener;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.gquan.module.publish.PublishASelectActivity;

import java.util.List;

public class PostBar extends FrameLayout implements KeyboardChangeListener.KeyBoardListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Request code used when starting the user picker, so the result handled by the host must be
     * matched against it.
     */
    public static final int REQUEST_CODE = 1;
    private static final String TAG = "PostBar";
    private static final int FLAG_SHARE = 1;
    private static final int FLAG_FAVORITE = 1 << 1;
    private static final int FLAG_LIKE = 1 << 2;
    private int mFlag;
    private String mReplyName = "";
    private ImageView mIvLike;
    private ImageView mIvFavorite;
    private ImageView mIvShare;
    private View mLlIcons;
    private View mBtnSend;
    private View mFlLike;
    private AdmireFlowerView mAnimLike;
    private EditText mEtComment;
    private CheckBox mCbEmotion;
    private FrameLayout mFlContainer;
    private YanViewHolder mYanViewholder;
    private View mLlSecond;
    private View mLlFirst;
    private View mIvAt;

    /**
     * Only emotionShow makes a keyboard hide leave the bar as it is; hides in the other states
     * return it to idle.
     */
    enum State {idle, syskbShow, emotionShow}

    private State mCurrState = State.idle;
    /**
     * -1 means no height has been reported yet. A panel added before then gets -1 as its height,
     * the value of MATCH_PARENT.
     */
    private int mKeyboardHeight = -1;
    private View mContentView;
    /**
     * True from lockHeight until unlockHeight; the text watcher reads it to release the pinned
     * height.
     */
    private boolean isHeightLocked =false;


    public PostBar(@NonNull Context context) {
        this(context, null);
    }

    public PostBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
        // Keyboard callbacks are registered only for an Activity context; in any other context
        // onKeyboardChange is never called.
        if (context instanceof Activity) {
            KeyboardChangeListener listener = new KeyboardChangeListener((Activity) context);
            listener.setKeyBoardListener(this);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PostBar);
        mFlag = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_post_bar, this, true);
        findViews();
        init3btns();
        mCbEmotion.setOnCheckedChangeListener(this);
        // Touching the text while the panel is up pins the content height before the system
        // keyboard replaces the panel; returning false lets the EditText still handle focus and
        // cursor placement.
        mEtComment.setOnTouchListener((v,  event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mCurrState == State.emotionShow) {
                    lockHeight();
                }
            }
            return false;
        });
        mEtComment.addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // The first text change after a lock returns the content view to weight-based
                // sizing.
                if(isHeightLocked){
                    unlockHeight();
                }
                // Trimming means whitespace-only input such as three spaces keeps send disabled.
                boolean isEmpty = s.toString().trim().isEmpty();
                mBtnSend.setEnabled(!isEmpty);
            }
        });
        mIvAt.setOnClickListener(this);


        // Starts disabled because the field is empty and no text change has run yet.
        mBtnSend.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if(v==mIvAt){
            Intent intent = new Intent(getContext(), PublishASelectActivity.class);
            ((Activity)getContext()).startActivityForResult(intent,REQUEST_CODE);
        }
    }

    /**
     * Each nickname gets an @ prefix and is inserted at the selection start, read again for each
     * user; no separator is added between names.
     */
    public void insertAtUsers(List<User> users){
        for (User user:users){
            int i = mEtComment.getSelectionStart();
            Editable editable = mEtComment.getText();
            editable.insert(i,"@"+user.getNickname());
        }
    }


    private void init3btns() {
        if ((mFlag & FLAG_LIKE) == 0) {
            mFlLike.setVisibility(GONE);
        }
        if ((mFlag & FLAG_FAVORITE) == 0) {
            mIvFavorite.setVisibility(GONE);
        }
        if ((mFlag & FLAG_SHARE) == 0) {
            mIvShare.setVisibility(GONE);
        }
    }

    private void findViews() {
        mIvLike = (ImageView) findViewById(R.id.iv_like);
        mIvFavorite = (ImageView) findViewById(R.id.iv_favorite);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mLlIcons = findViewById(R.id.ll_icons);
        mBtnSend = findViewById(R.id.tb_send);
        mFlLike = findViewById(R.id.fl_like);
        mAnimLike = (AdmireFlowerView) findViewById(R.id.anim_like);
        mEtComment = (EditText) findViewById(R.id.et_comment);
        mCbEmotion = (CheckBox) findViewById(R.id.cb_emotion);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_emotion_container);
        mLlFirst = findViewById(R.id.ll_first);
        mLlSecond = findViewById(R.id.ll_send);
        mIvAt = findViewById(R.id.iv_at);

    }


    public void setOnLikeClickListener(ToLoginClickListener listener) {
        mIvLike.setOnClickListener(listener);
    }

    public void setOnFavoriteClickListener(ToLoginClickListener listener) {
        mIvFavorite.setOnClickListener(listener);
    }

    public void setOnShareClickListener(OnClickListener listener) {
        mIvShare.setOnClickListener(listener);
    }

    public void setOnSendClickListener(ToLoginClickListener listener) {
        mBtnSend.setOnClickListener(listener);
    }


    public void setLiked(boolean isLike, boolean isClick) {
        int resId = isLike ? R.drawable.icon_like_sel : R.drawable.icon_like_nor;
        if (isLike && isClick) {
            mAnimLike.doAdmire(mIvLike, null);
        }
        mIvLike.setImageResource(resId);
    }

    public void setFavorited(boolean isFavorited) {
        int resId = isFavorited ? R.drawable.icon_favorite_sel : R.drawable.icon_favorite_nor;
        mIvFavorite.setImageResource(resId);
    }

    public String getEntryText() {
        return mEtComment.getText().toString();
    }

    public void clearEntryText() {
        mEtComment.setText(null);
    }

    //键盘状态改变的回调
    @Override
    public void onKeyboardChange(boolean shown, int keyboardHeight) {
        //首次获取键盘高度时，赋值给键盘高度成员变量
        if (mKeyboardHeight == -1 && keyboardHeight > 0) {
            mKeyboardHeight = keyboardHeight;
        }
        //键盘弹起来
        if (shown) {
            // Every show, including one started from the panel, moves to syskbShow.
            mCurrState = State.syskbShow;
            setViewsOnSyskbShow();
        } else if (mCurrState != State.emotionShow) {
            // A hide while in emotionShow is the one started by switch2emotionkb, so the bar keeps
            // the panel instead of going idle.
            switch2idle();
        }
    }

    private void setViewsOnSyskbShow() {
        mLlIcons.setVisibility(GONE);
        // Right padding of 16 dp, which is 48 px at density 3.
        mLlFirst.setPadding(0, 0, dp2px(16), 0);
        mLlSecond.setVisibility(VISIBLE);
        // If the box was checked this fires onCheckedChanged, which runs switch2syskb; the state
        // is already syskbShow, so no second keyboard request is made.
        mCbEmotion.setChecked(false);

        // With the default empty reply name the hint is just the prefix followed by a colon.
        mEtComment.setHint("回复"+mReplyName+":");

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mCbEmotion) {
            if (isChecked) {
                switch2emotionkb();
            } else {
                switch2syskb();
            }
        }
    }

    /**
     * Pins the height and clears the panel; the keyboard is requested only when the bar is not
     * already in syskbShow.
     */
    private void switch2syskb() {
        lockHeight();

        mFlContainer.removeAllViews();
        if (mCurrState != State.syskbShow) {
            KeyboardUtil.showKb((Activity) getContext());
        }
    }

    /**
     * Restores icons, padding, send row visibility and the default hint, and clears the panel,
     * whichever state the bar was in.
     */
    public void switch2idle() {
        unlockHeight();

        mLlIcons.setVisibility(VISIBLE);
        mLlFirst.setPadding(0,0,0,0);
        mLlSecond.setVisibility(GONE);
        mEtComment.setHint("说点什么...");

        mFlContainer.removeAllViews();
        mCurrState = State.idle;
    }

    private void switch2emotionkb() {
        lockHeight();


        // Set before hiding the keyboard so the resulting hide callback finds emotionShow and does
        // not switch to idle.
        mCurrState = State.emotionShow;
        KeyboardUtil.hideKb((Activity) getContext());
        View emotionView = getEmotionView();
        //先清空一遍
        mFlContainer.removeAllViews();
        // Full width, with the height taken from the first keyboard height reported.
        mFlContainer.addView(emotionView, -1, mKeyboardHeight);
    }

    public boolean isEmotionShow() {
        return mCurrState == State.emotionShow;
    }

    public void bindContentView(View contentView) {
        mContentView = contentView;
    }
    /**
     * Needs a bound content view whose layout params are LinearLayout params; without
     * bindContentView it only shows a debug toast.
     */
    private void unlockHeight(){
        if (mContentView == null) {
            ToastUtil.showDebug("没有bindContentView");
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        params.height = 0;
        params.weight = 1;
        isHeightLocked =false;
    }
    private void lockHeight(){
        if (mContentView == null) {
            ToastUtil.showDebug("没有bindContentView");
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // Copies the measured height and removes the weight, so a view measured at 1200 px keeps
        // 1200 px while the input method changes.
        params.height = mContentView.getHeight();
        params.weight = 0;
        isHeightLocked =true;
    }


    private View getEmotionView() {
        // Created once and reused, so the listeners below are bound only the first time.
        if (mYanViewholder == null) {
            mYanViewholder = new YanViewHolder(mFlContainer);
            mYanViewholder.setOnYanTextClickListener(yanText -> {
                int i = mEtComment.getSelectionStart();
                Editable editable = mEtComment.getText();
                editable.insert(i, yanText);
            });
            mYanViewholder.setOnDeleteClickListener(v -> {
                int selectionStart = mEtComment.getSelectionStart();
                // Deletes one character before the cursor; at position 0 there is nothing to
                // remove.
                if (selectionStart == 0) {
                    return;
                }
                Editable editable = mEtComment.getText();
                editable.delete(selectionStart - 1, selectionStart);
            });
        }
        return mYanViewholder.getView();
    }

    public void setReplyName(String replyName) {
        mReplyName = replyName;
    }

    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 16 dp at density 2.75 gives 44.0 + 0.5, which is 44, and -1
        // dp at density 1.5 gives -1.5 - 0.5, which is -2.
        return (int) (dpValue * scale + 0.5f * (dpValue >= 0 ? 1 : -1));
    }


}
