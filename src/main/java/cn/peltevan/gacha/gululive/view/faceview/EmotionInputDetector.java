/*
 * Switches one activity's input area between an emoji panel and the soft keyboard. The builder
 * chain from with() attaches the content view, edit text, emoji button, keyboard button and panel,
 * and build() sets resize mode and hides the keyboard. Each switch pins the content view's height
 * by dropping its layout weight, changes what is visible, then restores weight 1 after a delay.
 * This keeps the view steady while the keyboard animates. The keyboard height is measured from the
 * visible frame and stored in a static field and the app cache, so the panel can open at that
 * height when no keyboard is up.
 */
package cn.peltevan.gacha.gululive.view.faceview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.utils.RxRunnable;
import cn.peltevan.gacha.gululive.utils.RxUtils;

public class EmotionInputDetector {

    private String TAG = "EmotionInputDetector";
    private static final String SHARE_PREFERENCE_NAME = "com.example.emotioninputdetector";
    /**
     * Cache key for the measured keyboard height, both written and read.
     */
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";

    private Activity mActivity;
    private InputMethodManager mInputManager;//软键盘管理类
    private View mEmotionLayout;//表情布局
    private View emotionButton;
    private View keyView;
    private EditText mEditText;//编辑框 文本编辑规则请自己进行处理
    private View mContentView;//内容布局view,即除了表情布局或者软键盘布局以外的布局，用于固定bar的高度，防止跳闪
    private OnKeyBoardStateListener onKeyBoardStateListener;
    /**
     * Last state sent to the listener. It becomes true after the panel or keyboard is shown and
     * false after hideAll.
     */
    private boolean lastKeyBoardState = false;

    /**
     * Shared by every instance, in pixels. A value of 0 makes with() start a cache read.
     */
    private static int input_height = 0;//软件盘弹起后所占用的高度

    public interface OnKeyBoardStateListener{
        /**
         * lastState is the value reported before and curState the new one. True means the panel or
         * keyboard is up.
         */
        public void onKeyBoardState(boolean lastState,boolean curState);
    }
    /**
     * 键盘状态监听,包括弹出，隐藏，表情
     */
    public void setOnKeyBoardStateListener(OnKeyBoardStateListener onKeyBoardStateListener) {
        this.onKeyBoardStateListener = onKeyBoardStateListener;
    }

    //禁止外部创建本对象
    private EmotionInputDetector() {

    }

    /**
     * Each call makes a new detector. The cached height is requested only while the static value
     * is still 0.
     */
    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector emotionInputDetector = new EmotionInputDetector();
        emotionInputDetector.mActivity = activity;
        emotionInputDetector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if(input_height == 0){

            RxUtils.executeTask(new RxRunnable<Object>() {
                @Override
                protected Object doInBackground(Object... objects) throws Exception {
                    return GuluguluApp.getInstance().getCache().getAsObject(SHARE_PREFERENCE_TAG);
                }

                @Override
                public void onNext(Object cachedHeight) {
                    super.onNext(cachedHeight);
                    // With nothing cached, a default of 400 px is used.
                    input_height = (cachedHeight == null ? 400 : (Integer) cachedHeight);

                }
            });
        }

        return emotionInputDetector;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        // Tapping the text while the panel shows swaps to the keyboard. The unlock runs after 200
        // ms plus the 200 ms inside unlockContentHeightDelayed, about 400 ms in all.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "editext onTouch");
                // setEmotionView must have been called before the first touch.
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                    Log.d(TAG, "editext show");
                    lockContentHeight();
                    hideEmotionLayout(true);
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();
                        }
                    }, 200L);
                }
                // Returning false lets the EditText still handle the touch itself, such as focus
                // and cursor placement.
                return false;
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        this.emotionButton = emotionButton;
        // When the panel is up, the button goes back to the keyboard. Otherwise it opens the
        // panel, and pins the height only if a keyboard currently takes space.
        this.emotionButton.setOnClickListener(v -> {

            boolean isLandscape = isLandscape();
            boolean isShown = mEmotionLayout.isShown();
            Log.d(TAG,"isLandscape:"+isLandscape+"isShown:"+isShown);
            if (isShown) {
                lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                hideEmotionLayout(true);//隐藏表情布局，显示软件盘

                //软件盘显示后，释放内容高度
                unlockContentHeightDelayed();
            } else {
                boolean isSoftShow = isSoftInputShown();//同上
                Log.d(TAG,"isSoftShow:"+isSoftShow);
                if (isSoftShow) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();//软件盘隐藏后，释放内容高度
                } else {
                    showEmotionLayout();//两者都没有显示，直接显示表情布局
                }

                // Only the opening branch reports here. The keyboard branch reports from the
                // runnable posted in showSoftInput.
                if(onKeyBoardStateListener != null) {
                    onKeyBoardStateListener.onKeyBoardState(lastKeyBoardState, true);
                    lastKeyBoardState = true;
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToKeyboard(View keyboard){
        this.keyView = keyboard;
        // Matches the emoji button's panel-visible branch. If the panel is hidden,
        // hideEmotionLayout does nothing and only the pin and release run.
        keyView.setOnClickListener(v->{
            lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
            hideEmotionLayout(true);//隐藏表情布局，显示软件盘

            //软件盘显示后，释放内容高度
            unlockContentHeightDelayed();
        });
        return this;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    /**
     * 只有执行这个方法后面才能生效
     */
    public EmotionInputDetector build() {
        //设置软件盘的模式
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        //隐藏软件盘
        hideSoftInput();
        return this;
    }

    /**
     * 是否切换了软键盘和表情
     */
    public boolean interceptBackPress() {
        // True only when a visible panel was just hidden without raising the keyboard, so the
        // caller can consume the back press.
        boolean isInterceptBackPress = false;
        if (mEmotionLayout.isShown()) {
            hideEmotionLayout(false);
            isInterceptBackPress = true;
        }
        return isInterceptBackPress;
    }

    /**
     * 显示表情，隐藏软件盘
     */
    private void showEmotionLayout() {

        // Uses the live keyboard height when one is measured, otherwise the stored height, so the
        // panel matches the keyboard it replaces.
        int softInputHeight = getSupportSoftInputHeight();

        if (softInputHeight <= 0) {
            softInputHeight = input_height;
        }
        hideSoftInput();
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        mEmotionLayout.setVisibility(View.VISIBLE);
        ((ImageView)emotionButton).setImageResource(R.drawable.btn_emoji_h);
        Log.d(TAG, "showEmotionLayout params.height" + softInputHeight);
    }

    /**
     * 隐藏表情，按需显示软件盘
     */
    private void hideEmotionLayout(boolean showSoftInput) {

        // isShown also needs every ancestor to be visible. A panel inside a hidden parent is left
        // alone and the keyboard is not raised.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            ((ImageView)emotionButton).setImageResource(R.drawable.btn_emoji_n);
            if (showSoftInput) {
                showSoftInput();
            }
        }

    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // The cast requires the content view to sit in a LinearLayout. The height is pinned to its
        // current pixels so the layout stops stretching it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        params.height = mContentView.getHeight();

        // In landscape, a measured keyboard shorter than the content is subtracted. For example,
        // 900 px of content with a 300 px keyboard pins at 600 px.
        if (isLandscape()) {
            int softHeight = getSupportSoftInputHeight();
            if (params.height > softHeight && softHeight > 0) {

                if (softHeight == 0) {
                    softHeight = input_height;
                }

                params.height = params.height - softHeight;
            }
        }

        if (params.weight != 0.0f) {
            params.weight = 0.0f;
        }
        Log.d(TAG, "lockContentHeight params.height" + params.height);
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeight() {
        Log.d(TAG, "unlockContentHeight params.weight");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // Weight 1 lets the content take the leftover space again. Nothing happens if the weight
        // is already 1.
        if (params.weight != 1) {
            params.weight = 1.0f;
            mContentView.setLayoutParams(params);
            Log.d(TAG, "unlockContentHeight params.weight 1.0F");
        }

    }

    public void unlockContentHeightDelayed() {
        // Posting through the EditText runs the release on the UI thread 200 ms later, after the
        // keyboard has had time to appear or go.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                unlockContentHeight();
            }
        }, 200L);
    }

    public boolean hideAll() {

        // Returns whether the panel was what got hidden. In both cases the icon resets and the
        // listener hears false.
        boolean isEmotionLayout = (mEmotionLayout.getVisibility() == View.VISIBLE)? true:false;

        if (!isEmotionLayout) {
            hideSoftInput();
        } else {
            mEmotionLayout.setVisibility(View.GONE);
        }

        ((ImageView)emotionButton).setImageResource(R.drawable.btn_emoji_n);
        if(onKeyBoardStateListener != null) {
            onKeyBoardStateListener.onKeyBoardState(lastKeyBoardState,false);
            lastKeyBoardState = false;
        }
        return isEmotionLayout;
    }



    /**
     * Hides only the panel. It leaves the keyboard and the listener untouched.
     */
    public void hideEmotionLayout(){
        mEmotionLayout.setVisibility(View.GONE);
        ((ImageView)emotionButton).setImageResource(R.drawable.btn_emoji_n);
    }

    public void showSoftInput() {

        mEditText.requestFocus();
        mEditText.setCursorVisible(true);
        // Posted so it runs after the focus request is handled. The listener is told only after
        // the show call.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
                LogUtil.d("----onKeyBoardStateListener is " + onKeyBoardStateListener);
                if(onKeyBoardStateListener != null) {
                    onKeyBoardStateListener.onKeyBoardState(lastKeyBoardState,true);
                    lastKeyBoardState = true;
                }
            }
        });

    }

    /**
     * Like showSoftInput, but it leaves the cursor setting alone and tells no listener.
     */
    public void showSoftInputHideEmoji() {

        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });

    }
    private void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        Log.d("SoftInputTime", System.currentTimeMillis() + "hideSoftInput");
    }

    /**
     * 是否显示了软件盘
     */
    private boolean isSoftInputShown() {
        // Any nonzero reading counts as shown, a negative one included.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 直接获取表情view的高度
     */
    public int getEmojiViewHeight(){

        // Returns the panel height minus 40 dp, or 0 when the panel has no layout params.
        ViewGroup.LayoutParams params = mEmotionLayout.getLayoutParams();
        if(params != null){
            int keyHeight = DisplayUtil.dp2px(40);
            return params.height - keyHeight;
        }

        return 0;
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        Rect visibleFrame = new Rect();

        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();

        // The part of the root view below the visible frame counts as keyboard. For example, a
        // 1920 px root with the frame ending at 1100 gives 820.
        int softInputHeight = screenHeight - visibleFrame.bottom;

        // With a 120 px navigation bar, the example above becomes 700.
        if (Build.VERSION.SDK_INT >= 20) {
            // When SDK Level >= 20 (Android L), the softInputHeight will contain the height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        if (softInputHeight < 0) {
            Log.d(TAG, "Warning: value of softInputHeight is below zero!");
        }

        //存一份到本地
        if (softInputHeight > 0 && input_height != softInputHeight) {
            // Only positive readings that differ from the stored value replace it. A closed
            // keyboard's 0 keeps the last good height, and the cache is written only on change.
            input_height = softInputHeight;
            GuluguluApp.getInstance().getCache().put(SHARE_PREFERENCE_TAG,softInputHeight);
        }


        Log.d(TAG, "softInputHeight.height" + softInputHeight);
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // The real display height minus the usable height gives the navigation bar height, or 0
        // when the two are equal.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);//这个方法获取可能不是真实屏幕的高度
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);//获取屏幕的真实高度
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * 判断当前是否是横屏
     */
    public boolean isLandscape() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
