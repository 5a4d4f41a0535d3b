/*
 * Drives the bar under the comment editor, where the emotion and photo check boxes swap a panel
 * inside mFlContainer. While a panel is open, the content view's height is pinned so the layout
 * stays still when the keyboard and a panel trade places. A KeyboardChangeListener reports
 * keyboard visibility and height, and a shown keyboard unchecks both boxes. Each box's handler
 * unchecks the other before opening its own panel. bindContentView and bindEditView must run
 * before any panel opens, because the height locks and the emotion clicks use those views; the
 * photo widget and emotion holder are built on first use and kept.
 */
package cn.peltevan.gacha.module.game.detail.comment.post.viewholder;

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
import cn.peltevan.gacha.gquan.adapter.publish.FaceAdaper;
import cn.peltevan.gacha.gquan.module.widget.PublishPhotosWidget;

import java.util.List;

public class BottomHolder implements KeyboardChangeListener.KeyBoardListener,
    CompoundButton.OnCheckedChangeListener {

  private static final int LAYOUT = R.layout.layout_bottom_game_comment;

  private YanViewHolder mYanViewholder;
  private PublishPhotosWidget publishPhotosWidget;
  private boolean isKbShowing = false;

  @BindView(R.id.cb_emotion) CheckBox mCbEmotion;
  @BindView(R.id.cb_photo) CheckBox mCbPhoto;
  @BindView(R.id.cb_preregist) CheckBox mCbPreregist;
  @BindView(R.id.fl_container) FrameLayout mFlContainer;

  private Activity mActivity;
  /**
   * Last nonzero keyboard height reported; stays 0 until the keyboard has shown at least once.
   */
  private int mKeyboardHeight;
  private View mContenView;

  private ViewGroup.LayoutParams mLpContainer;
  private EditText mEditText;
  private boolean isEmotionShow = false;
  private boolean isPhotoKbShow = false;
  /**
   * Cached content heights for each panel; 0 means not yet computed.
   */
  private int mHeight_SysKb;
  private int mHeight_PickPhoto;
  private List<String> mPhotos;

  public BottomHolder(ViewGroup postBottom) {
    ButterKnife.bind(this, postBottom);
    mActivity = (Activity) postBottom.getContext();

    // The listener keeps this object as its callback; the listener itself is not stored here.
    new KeyboardChangeListener(mActivity).setKeyBoardListener(this);
    mCbEmotion.setOnCheckedChangeListener(this);
    mCbPhoto.setOnCheckedChangeListener(this);
    mLpContainer = mFlContainer.getLayoutParams();
  }

  public boolean isPreregistChecked() {
    return mCbPreregist.isChecked();
  }

  @Override public void onKeyboardChange(boolean isShow, int keyboardHeight) {
    // A hide event reporting height 0 does not erase the remembered height.
    if (keyboardHeight != 0) mKeyboardHeight = keyboardHeight;
    isKbShowing = isShow;
    // Unchecking both boxes removes any open panel and unlocks the height through
    // onCheckedChanged.
    if (isShow) {
      mCbEmotion.setChecked(false);
      mCbPhoto.setChecked(false);
    }
  }

  public BottomHolder bindContentView(View view) {
    mContenView = view;
    return this;
  }

  public BottomHolder bindEditView(EditText editText) {
    mEditText = editText;

    editText.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Tapping the editor while a panel is open sizes the content for the keyboard ahead of
          // time, so the field does not jump when the keyboard replaces the panel.
          if (isEmotionShow || isPhotoKbShow) {
            lockHeightToSysKbShow();
          }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
      }
    });
    return this;
  }

  /**
   * Unchecking the other box runs its hide path, which removes that panel and unlocks the height,
   * before this panel adds itself and sets its own lock.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.cb_emotion:
        if (isChecked) {
          mCbPhoto.setChecked(false);
          showEmotionKb();
        } else {
          hideEmotionKb();
        }
        break;

      case R.id.cb_photo:
        if (isChecked) {
          mCbEmotion.setChecked(false);
          showPickPhotoPanel();
        } else {
          hidePickPhoto();
        }
        break;
    }
  }

  public void hidePickPhoto() {
    // Weight 1 with height 0 lets the content view fill the free space again.
    unlockHeight();
    mFlContainer.removeView(getPhotoPickView());
    isPhotoKbShow = false;
  }

  private void showPickPhotoPanel() {
    // The keyboard is dismissed so only the panel fills the bottom area.
    if (isKbShowing) KeyboardUtil.hideKb(mActivity);
    lockHeightToPickPhotoShow();
    View view = getPhotoPickView();
    // The panel wraps its own content; the 120dp left free by lockHeightToPickPhotoShow is the
    // space the content view gives up for it.
    mFlContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    isPhotoKbShow = true;
  }

  private View getPhotoPickView() {
    if (publishPhotosWidget == null) {
      publishPhotosWidget = PublishPhotosWidget.builder(mActivity).bind(mActivity);
    }
    return publishPhotosWidget.getView();
  }

  private void showEmotionKb() {
    if (isKbShowing) KeyboardUtil.hideKb(mActivity);
    // The panel takes the last seen keyboard height. Before the keyboard has ever shown, that
    // height is unknown, and the panel takes the photo panel's 120dp instead.
    if (mKeyboardHeight != 0) lockHeightToSysKbShow(); else lockHeightToPickPhotoShow();
    View emotionView = getEmotionView();
    mFlContainer.addView(emotionView, ViewGroup.LayoutParams.MATCH_PARENT, mKeyboardHeight != 0 ? mKeyboardHeight : DisplayUtil.dp2px(120));
    isEmotionShow = true;
  }

  private void unlockHeight() {
    // mContenView must already be bound and must sit in a LinearLayout, or the cast fails.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
    lp.height = 0;
    lp.weight = 1;
  }

  /**
   * Cached once the keyboard height is known: frame height minus title bar, 48dp bar and keyboard
   * height. For example, 1920 - 144 - 144 (48dp at 3x) - 800 = 832.
   */
  private void lockHeightToSysKbShow() {
    int height = mHeight_SysKb;
    if (height == 0) {
      height = DisplayUtil.getFrameHeight(mActivity) - mActivity.getResources()
          .getDimensionPixelSize(R.dimen.title_bar_height) - DisplayUtil.dp2px(48) - mKeyboardHeight;
      // The result is cached only when the keyboard height is known; with height 0 it leaves no
      // room for a keyboard and is computed again next time.
      if (mKeyboardHeight != 0) mHeight_SysKb = height;
    }
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
    lp.height = height;
    lp.weight = 0;
  }

  private void lockHeightToPickPhotoShow() {
    // Computed once, e.g. 1920 - 144 - 144 - 360 (120dp at 3x) = 1272.
    if (mHeight_PickPhoto == 0) {
      mHeight_PickPhoto = DisplayUtil.getFrameHeight(mActivity) - mActivity.getResources()
          .getDimensionPixelSize(R.dimen.title_bar_height) - DisplayUtil.dp2px(48) - DisplayUtil.dp2px(120);
    }
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContenView.getLayoutParams();
    lp.height = mHeight_PickPhoto;
    lp.weight = 0;
  }

  private View getEmotionView() {
    if (mYanViewholder == null) {
      mYanViewholder = new YanViewHolder(mFlContainer);
      // The face text is inserted at the selection start, so any selected text stays and the new
      // text goes before it.
      mYanViewholder.setOnYanTextClickListener(new FaceAdaper.OnClickYanListener() {
        @Override public void onClickYan(String yanText) {
          int index = mEditText.getSelectionStart();// 获取光标所在位置
          Editable editable = mEditText.getText();
          editable.insert(index, yanText);
        }
      });
      mYanViewholder.setOnDeleteClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          int start = mEditText.getSelectionStart();
          // Nothing lies before position 0; otherwise the single char just before the cursor is
          // removed, e.g. cursor 5 deletes index 4 only.
          if (start == 0) return;
          Editable editable = mEditText.getText();
          editable.delete(start - 1, start);
        }
      });
    }
    return mYanViewholder.getView();
  }

  public void setPreregistVisible(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.GONE;
    mCbPreregist.setVisibility(visibility);
  }

  public void hideEmotionKb() {
    unlockHeight();
    // The null checks let this run before the emotion panel has ever been built.
    if (mFlContainer != null && mYanViewholder != null) mFlContainer.removeView(mYanViewholder.getView());
    isEmotionShow = false;
  }

  public boolean isEmotionShow() {
    return isEmotionShow;
  }

  public boolean isPickPhotoPanelShow() {
    return isPhotoKbShow;
  }

  public void setPhotos(List<String> photos) {
    // Building the widget here lets photos be set before the photo panel is first opened.
    if (publishPhotosWidget == null) {
      publishPhotosWidget = PublishPhotosWidget.builder(mActivity).bind(mActivity);
    }
    publishPhotosWidget.setPhotos(photos);
  }

  public List<String> getPhotos() {
    // Null until the widget exists, that is, before setPhotos is called or the photo panel is
    // opened.
    return publishPhotosWidget == null ? null : publishPhotosWidget.getPhotos();
  }
}
