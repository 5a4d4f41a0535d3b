/*
 * Switches a comment input area between the system keyboard, an emoji panel and a photo picker,
 * which share one container, and tracks the mode in State. Keyboard show and hide callbacks and
 * the two checkboxes drive the changes, and checkbox changes call back into onCheckedChanged. So
 * the order in which state is set and boxes are unchecked matters. While the keyboard or a panel
 * is up, the bound edit text's height is locked to a fixed pixel value; in idle it is released
 * back to layout weight 1, so switching modes does not make the layout jump. bindEditText must be
 * called before any panel opens, because the height methods and emoji insertion use the view it
 * stores. The emoji and photo widgets are built on first use and then reused.
 */
package cn.peltevan.gacha.gquan.module.gquan.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.peltevan.common.ui.KeyboardChangeListener;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.publish.PublishASelectActivity;
import cn.peltevan.gacha.gquan.module.widget.FaceWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishPhotosWidget;
import cn.peltevan.gacha.gquan.newRichTextPkg.EmotionHandler;
import cn.peltevan.gacha.gquan.richtextviewutil.RichTextWrapper;
import cn.peltevan.gacha.gquan.util.EmotionSaver;

import java.util.List;

import rx.functions.Func1;

public class InputPanel implements KeyboardChangeListener.KeyBoardListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Null until the first change, so isIdle returns false before any keyboard or panel event.
     */
    private State mCurrState;
    private Activity mActivity;
    private EditText mEditText;
    private FaceWidget mFaceWidget;
    private RichTextWrapper mRichTextWrapper;
    private PublishPhotosWidget publishPhotosWidget;

    private View mRootView;
    /**
     * The edit text stored by bindEditText. Its LinearLayout params are the ones locked and
     * unlocked.
     */
    private View mContenView;
    private CheckBox mCbEmotion;
    private CheckBox mCbPhoto;
    private View mIvAt;
    private ViewGroup mFlContainer;
    enum State{
        idle,
        pickPhotoShow,
        emotionShow,
        syskbShow
    }
    private static final int LAYOUT = R.layout.layout_bottom_topic_comment;
    /**
     * The request code for the mention-selection activity; the activity's result handling must
     * match 1.
     */
    public static final int REQUEST_CODE = 1;
    public InputPanel(View contenView) {
        // The view's context must be an Activity, or this cast throws.
        mActivity = (Activity)contenView.getContext();
        // Registers this panel for keyboard show and hide callbacks.
        new KeyboardChangeListener(mActivity).setKeyBoardListener(this);
        mCbEmotion = contenView.findViewById(R.id.cb_emotion);
        mCbPhoto = contenView.findViewById(R.id.cb_photo);
        mIvAt = contenView.findViewById(R.id.iv_at);
        mFlContainer = contenView.findViewById(R.id.fl_container);

        // The mention button opens the selection activity for a result.
        mIvAt.setOnClickListener(onAtClick());
        mCbEmotion.setOnCheckedChangeListener(this);
        mCbPhoto.setOnCheckedChangeListener(this);
    }

    private View.OnClickListener onAtClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PublishASelectActivity.class);
                mActivity.startActivityForResult(intent, REQUEST_CODE);
            }
        };
    }
    /**
     * The last positive keyboard height reported, or 0 until a keyboard has been seen.
     */
    private int mKeyboardHeight;
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // Hide events that report 0 keep the last known height.
        if(keyboardHeight > 0) mKeyboardHeight = keyboardHeight;
        if (isShow) {
            //先关闭两个面板
            mCurrState = State.syskbShow;
            // The state is set before the boxes are unchecked. Unchecking the emoji box calls
            // emotion2syskb, which then sees syskbShow and does not request the keyboard again.
            // Unchecking the photo box calls hidePickPhoto, which unlocks the height but keeps
            // syskbShow.
            mCbEmotion.setChecked(false);
            mCbPhoto.setChecked(false);
        } else {
            // If the keyboard closes while a panel box is checked, that panel's state is kept
            // instead of returning to idle.
            if(!mCbEmotion.isChecked() && !mCbPhoto.isChecked()) change2idle();

        }
    }

    public List<String> getPhotos() {
        // Null until the photo panel has been opened at least once.
        return publishPhotosWidget  == null ? null : publishPhotosWidget.getPhotos();
    }

    public boolean isIdle(){
        return mCurrState == State.idle;
    }

    /**
     * Unchecking the photo box also fires hidePickPhoto when it was checked. removeAllViews clears
     * the emoji view too, though the emoji box itself stays as it was.
     */
    public void change2idle(){
        unlockHeight();
        mCbPhoto.setChecked(false);
        mFlContainer.removeAllViews();
        mCurrState = State.idle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView == mCbEmotion){
            if(isChecked){
                // Closing the photo panel first keeps the two panels from both showing.
                mCbPhoto.setChecked(false);
                showEmotionKb();
            }else{
                // Unchecking the emoji box goes back to the system keyboard.
                emotion2syskb();
            }
        }else if(buttonView == mCbPhoto){
            if(isChecked){
                showPickPhotoPanel();
            }else{
                hidePickPhoto();
            }

        }
    }

    /** 容器的高度，给容器控件设置假设设置高度，从而统一了各状态的高度。由开发者决策行为，而不是由系统决定*/

    private int mHeight_PickPhoto;
    private int mHeight_SysKb;
    /**
     * The height is cached once a keyboard height is known, and 0 means not yet computed. Example: frame 1800px,
     * title bar 150px, 48dp+16dp at 3x = 192px, keyboard 800px gives 658px. If no keyboard height
     * is known yet, the keyboard term is 0.
     */
    private void lockHeightToSysKbShow(){
        int height = mHeight_SysKb;
        if(height == 0){
            height = DisplayUtil.getFrameHeight(mActivity)
                    - mActivity.getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                    - DisplayUtil.dp2px(48) - DisplayUtil.dp2px(16)
                    - mKeyboardHeight;
            // Without a known keyboard height the result is not cached, so a later call recomputes
            // it once the height is known.
            if(mKeyboardHeight > 0) mHeight_SysKb = height;
        }
        // The edit text's parent must be a LinearLayout for this cast. Weight 0 lets the fixed
        // height take effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
        lp.height = height;
        lp.weight = 0;

    }

    private void lockHeightToPickPhotoShow(){
        // Computed once and never recomputed. Example: frame 1800px, title bar 150px, 64dp at 3x =
        // 192px and 120dp = 360px gives 1098px.
        if(mHeight_PickPhoto == 0){
            mHeight_PickPhoto = DisplayUtil.getFrameHeight(mActivity)
                    - mActivity.getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                    - DisplayUtil.dp2px(48) - DisplayUtil.dp2px(16)
                    - DisplayUtil.dp2px(120);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
        lp.height = mHeight_PickPhoto;
        lp.weight = 0;

    }

    private void unlockHeight(){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
        // Height 0 with weight 1 lets the content view fill the remaining space again.
        lp.height = 0;
        lp.weight = 1;
    }

    private void showPickPhotoPanel() {
        // The keyboard is hidden only when it is the current mode.
        if(mCurrState == State.syskbShow) KeyboardUtil.hideKb(mActivity);
        lockHeightToPickPhotoShow();
        View view = getPhotoPickView();
        // Clearing first also removes an emoji view that may still be attached.
        mFlContainer.removeAllViews();
        mFlContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCurrState = State.pickPhotoShow;
    }

    public void hidePickPhoto(){
        unlockHeight();
        // Removes the widget's view, building the widget first if it was never created.
        mFlContainer.removeView(getPhotoPickView());
        // Only the photo state falls back to idle; keyboard or emoji state is left as is.
        if(mCurrState == State.pickPhotoShow) mCurrState = State.idle;
    }

    private View getPhotoPickView(){

        if(publishPhotosWidget == null) publishPhotosWidget = PublishPhotosWidget.builder(mActivity).bind(mActivity);
        return publishPhotosWidget.getView();
    }

    public void emotion2syskb() {

        // Guards against an uncheck that happens before the emoji panel was ever built.
        if(mFlContainer != null && mFaceWidget != null){
            mFlContainer.removeView(mFaceWidget.getView());
        }
        //显示并获取系统键盘焦点
        if(mCurrState != State.syskbShow) KeyboardUtil.showKb(mActivity);

    }

    private void showEmotionKb(){
        //关闭系统键盘
        if(mCurrState == State.syskbShow) KeyboardUtil.hideKb(mActivity);
        // Until a keyboard has been seen its height is unknown, and the panel takes the photo
        // panel's 120dp instead.
        if (mKeyboardHeight > 0) lockHeightToSysKbShow(); else lockHeightToPickPhotoShow();
        View emotionView = getEmotionView();
        mFlContainer.removeAllViews();
        // The panel is as tall as the last keyboard, so switching between them does not shift the
        // layout.
        mFlContainer.addView(emotionView, ViewGroup.LayoutParams.MATCH_PARENT, mKeyboardHeight > 0 ? mKeyboardHeight : DisplayUtil.dp2px(120));
        mCurrState = State.emotionShow;
    }

    private View getEmotionView(){
        if(mFaceWidget == null) {
            // Built once from the saved emotions, with a callback that inserts the chosen emoji
            // into the edit text.
            mFaceWidget = FaceWidget.builder(mActivity)
                    .bind(true, EmotionSaver.getEmotions())
                            .callback(onInputEmotion());
            mFaceWidget.setDeleteCallBack(new Func1<Void, Void>() {
                @Override
                public Void call(Void aVoid) {
                    // Delete is simulated by sending a DEL key down and up to the edit text, so
                    // its normal key handling decides what is removed.
                    int keyCode = KeyEvent.KEYCODE_DEL;
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                    mEditText.onKeyDown(keyCode, keyEventDown);
                    mEditText.onKeyUp(keyCode, keyEventUp);
                    return null;
                }
            });
        }
        return mFaceWidget.getView();
    }

    private Func1<String, Void> onInputEmotion() {
        return new Func1<String, Void>() {
            @Override
            public Void call(String emotion) {
                Editable editable = mEditText.getText();
                // Inserts at the selection start; for example, with the cursor at index 5 the
                // emoji goes in at 5.
                int start = mEditText.getSelectionStart();
                // Recognised emotion codes become a spannable image, and other strings are
                // inserted as plain text.
                if (EmotionHandler.isEmotion(emotion)) {
                    SpannableString spannable = EmotionHandler.handleOne(emotion);
                    editable.insert(start, spannable);
                } else {
                    editable.insert(start, emotion);
                }
                return null;
            }
        };
    }
    public void bindEditText(EditText editText){
        mEditText = editText;
        // The edit text is also the view whose height is locked and released.
        mContenView = editText;
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch release the height is locked to keyboard mode before the keyboard
                // appears. Returning false lets the edit text still handle the touch.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    lockHeightToSysKbShow();
                }
                return false;
            }
        });
    }

}
