/*
 * Runs the bottom bar of the comment editor, where two check boxes switch between the system
 * keyboard, an emoticon panel and a photo-picker panel. The panels are shown in one FrameLayout
 * container. KeyboardChangeListener reports keyboard changes, and the check boxes report toggles,
 * and both feed a small State machine. While the keyboard or a panel is up, the content view's
 * LinearLayout height is fixed to a computed pixel value. When everything closes, it goes back to
 * weight 1, so the content does not jump as the bottom area changes. Call bindContentView and
 * bindEditView before any keyboard event or panel use, because the height and text code
 * dereference those views.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment.viewholder;

import android.app.Activity;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.KeyboardChangeListener;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.PublishPhotosWidget;
import cn.peltevan.gacha.gquan.widget.YanViewHolder;

import java.util.List;

/**
 * Implements both listener interfaces, so one object receives keyboard show/hide callbacks and the
 * emoticon and photo check box toggles.
 */
public class BottomHolder implements KeyboardChangeListener.KeyBoardListener, CompoundButton.OnCheckedChangeListener {
    private static final int LAYOUT = R.layout.layout_bottom_game_comment;
    @BindView(R.id.cb_emotion) CheckBox mCbEmotion;
    @BindView(R.id.cb_photo) CheckBox mCbPhoto;
    @BindView(R.id.cb_preregist) CheckBox mCbPreregist;
    @BindView(R.id.fl_container) FrameLayout mFlContainer;
    private Activity mActivity;
    private View mContenView;
    /**
     * Last positive keyboard height reported; stays 0 until the keyboard has been shown once.
     */
    private int mKeyboardHeight;
    private EditText mEditText;
    private YanViewHolder mYanViewholder;
    private State mCurrState = State.idle;
    /**
     * Cached locked heights for the keyboard case and the photo-panel case; 0 means not computed
     * yet.
     */
    private int mHeight_SysKb;
    private int mHeight_PickPhoto;
    private PublishPhotosWidget publishPhotosWidget;

    public BottomHolder(ViewGroup postBottom) {
        // Fills the @BindView fields from postBottom, so it has to run before the listeners below
        // touch them.
        ButterKnife.bind(this, postBottom);
        // Needs postBottom to be inflated with an Activity context, otherwise this cast fails.
        mActivity = (Activity) postBottom.getContext();
        new KeyboardChangeListener(mActivity).setKeyBoardListener(this);

        mCbEmotion.setOnCheckedChangeListener(this);
        // The preregistration box gets no listener; its state is only read through
        // isPreregistChecked.
        mCbPhoto.setOnCheckedChangeListener(this);
    }

    public boolean isPreregistChecked(){
        return mCbPreregist.isChecked();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // A hide event reporting 0 does not wipe the remembered height.
        if (keyboardHeight > 0) mKeyboardHeight = keyboardHeight;

        if (isShow) {
            mCurrState = State.syskbShow;
            // Unchecking a checked box fires onCheckedChanged, which removes that panel. Because
            // the state is already syskbShow, emotion2syskb will not ask for the keyboard again.
            // Boxes that are already unchecked fire nothing.
            mCbEmotion.setChecked(false);
            mCbPhoto.setChecked(false);
        }else if(!mCbEmotion.isChecked() && !mCbPhoto.isChecked()){
            change2idle();
        }
    }

    public BottomHolder bindContentView(View view) {
        mContenView = view;
        return this;
    }

    public BottomHolder bindEditView(EditText editText) {
        mEditText = editText;
        // Locks the content height when the finger lifts, before the keyboard rises. Returning
        // false lets the EditText still take focus and place the cursor.
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lockHeightToSysKbShow();
            }
            return false;
        });
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_emotion:
                if (isChecked) {
                    // Unchecking photo first runs hidePickPhoto, which unlocks and sets photo
                    // state to idle. showEmotionKb then locks the height again.
                    mCbPhoto.setChecked(false);
                    showEmotionKb();
                } else {
                    // Closing the emoticon panel goes back to the system keyboard rather than to
                    // idle.
                    emotion2syskb();
                }
                break;

            case R.id.cb_photo:
                if (isChecked) {
                    showPickPhotoPanel();
                } else {
                    hidePickPhoto();
                }
                break;

            default:
                break;
        }
    }

    enum State {
        idle, syskbShow, pickPhotoShow, emotionShow
    }

    /***********************选照片********************************/
    public void hidePickPhoto() {
        unlockHeight();
        // getPhotoPickView builds the widget if needed, so this is safe to call before the panel
        // was ever shown.
        mFlContainer.removeView(getPhotoPickView());
        // The state changes only if the photo panel was current; when the keyboard caused the
        // uncheck, syskbShow is kept.
        if (mCurrState == State.pickPhotoShow) mCurrState = State.idle;
    }

    private void showPickPhotoPanel() {
        if (mCurrState == State.syskbShow) {
            KeyboardUtil.hideKb(mActivity);
        }
        lockHeightToPickPhotoShow();
        View view = getPhotoPickView();
        // Clears the container so at most one panel view is attached at a time.
        mFlContainer.removeAllViews();
        mFlContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCurrState = State.pickPhotoShow;
    }

    private View getPhotoPickView() {
        // The widget is built once and shared with setPhotos and getPhotos, so selected photos
        // survive the panel being closed and reopened.
        if(publishPhotosWidget==null){
            publishPhotosWidget = PublishPhotosWidget.builder(mActivity).bind(mActivity);
        }
        return publishPhotosWidget.getView();
    }

    /**********************表情************************/
    private void showEmotionKb() {
        if (mCurrState == State.syskbShow) {
            KeyboardUtil.hideKb(mActivity);
        }
        // Until a keyboard has been seen its height is unknown, and the panel takes the photo
        // panel's 120dp instead.
        if (mKeyboardHeight > 0) lockHeightToSysKbShow(); else lockHeightToPickPhotoShow();
        View emotionView = getEmotionView();
        mFlContainer.removeAllViews();
        // The panel takes the keyboard's height so swapping the two keeps the layout.
        mFlContainer.addView(emotionView, ViewGroup.LayoutParams.MATCH_PARENT, mKeyboardHeight > 0 ? mKeyboardHeight : DisplayUtil.dp2px(120));
        mCurrState = State.emotionShow;
    }

    private void unlockHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
        // Height 0 with weight 1 lets the content take all remaining space in the parent
        // LinearLayout again.
        lp.height = 0;
        lp.weight = 1;
    }

    /****************
     * 获取可显示区域高度
     ********************/
    private void lockHeightToSysKbShow() {
        // Cached once a keyboard height is known, so that height stays in use.
        // Example: frame 1920, title bar 144, 48dp at 3x is 144, keyboard 800 gives
        // 1920-144-144-800 = 832.
        int height = mHeight_SysKb;
        if (height == 0) {
            height = DisplayUtil.getFrameHeight(mActivity)//整个区域的高度
                    - mActivity.getResources().getDimensionPixelSize(R.dimen.title_bar_height)//减去标题栏
                    - DisplayUtil.dp2px(48)//减去底部菜单栏
                    - mKeyboardHeight;//减去键盘高度
            // Only a height computed with a known keyboard is cached; one computed with keyboard
            // height 0 is used this time only.
            if (mKeyboardHeight > 0) mHeight_SysKb = height;
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
        lp.height = height;
        lp.weight = 0;
    }

    private void lockHeightToPickPhotoShow() {
        // Computed once with a fixed 120dp panel. Example: frame 1920, title bar 144, 48dp and
        // 120dp at 3x giving 144 and 360, so 1920-144-144-360 = 1272.
        if (mHeight_PickPhoto == 0) {
            int pickHeight = DisplayUtil.dp2px(120);
            mHeight_PickPhoto = DisplayUtil.getFrameHeight(mActivity)
                    - mActivity.getResources().getDimensionPixelSize(R.dimen.title_bar_height)//减去标题栏
                    - DisplayUtil.dp2px(48)//减去底部菜单栏
                    - pickHeight;//减去选图面板高度
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
        lp.height = mHeight_PickPhoto;
        lp.weight = 0;
    }

    private View getEmotionView() {
        if (mYanViewholder == null) {
            mYanViewholder = new YanViewHolder(mFlContainer);
            mYanViewholder.setOnYanTextClickListener(yanText -> {
                // Inserts at the selection start and leaves any selected text in place.
                int index = mEditText.getSelectionStart();
                Editable editable = mEditText.getText();
                editable.insert(index, yanText);
            });
            mYanViewholder.setOnDeleteClickListener(v -> {
                int start = mEditText.getSelectionStart();
                // At the start of the text there is nothing to delete; otherwise the single char
                // before the cursor is removed.
                if (start != 0) {
                    Editable editable = mEditText.getText();
                    editable.delete(start - 1, start);
                }
            });
        }
        return mYanViewholder.getView();
    }

    public void setPreregistVisible(boolean visible){
        int visibility = visible ? View.VISIBLE : View.GONE;
        // GONE also removes the box's space from the bar's layout.
        mCbPreregist.setVisibility(visibility);
    }

    public void emotion2syskb() {
        // Guards for the emoticon view never having been built.
        if (mFlContainer != null && mYanViewholder != null)
            mFlContainer.removeView(mYanViewholder.getView());
        // Requests the keyboard only when it is not already up, which avoids a second show when
        // the keyboard itself triggered the uncheck.
        if (mCurrState != State.syskbShow) {
            KeyboardUtil.showKb(mActivity);
        }
    }

    public boolean hasPanelShow(){
        // True only for the two panels; the system keyboard alone does not count.
        return mCurrState == State.pickPhotoShow || mCurrState == State.emotionShow;
    }

    public void change2idle() {
        unlockHeight();
        // If the photo box was checked, this fires hidePickPhoto; removeAllViews then also drops
        // any emoticon view.
        mCbPhoto.setChecked(false);
        mFlContainer.removeAllViews();
        mCurrState = State.idle;
    }

    public void setPhotos(List<String> photos) {
        // Builds the widget here too, so photos can be preset before the panel is ever opened.
        if(publishPhotosWidget==null){
            publishPhotosWidget = PublishPhotosWidget.builder(mActivity).bind(mActivity);
        }
        publishPhotosWidget.setPhotos(photos);
    }

    public List<String> getPhotos() {
        // Null when no photo widget has been created yet.
        return publishPhotosWidget==null ? null : publishPhotosWidget.getPhotos();
    }
}
