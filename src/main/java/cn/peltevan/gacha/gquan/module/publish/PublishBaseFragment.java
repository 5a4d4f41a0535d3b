/*
 * Runs the screen for writing a post: a title, a rich-text body with emoticons and @mentions,
 * optional photos and video, a chosen forum and topic tags. Button taps go through onCustomClick,
 * which swaps the widget shown in the shared viewBottom panel. Mention picks fill aUserMap, which
 * replaceToAUserId later turns into mention markup. sendTask builds a PostForumInfo off the main
 * thread, waits for every photo upload, then hands the result to send, which only logs here and is
 * meant to be overridden. onCreateView must run before any method that touches views, and the host
 * activity must implement both CallActivityInterface and IActivityResult.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.cache.BitmapLruCache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.MeadiaImpl;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.module.widget.CHeaderWidget;
import cn.peltevan.gacha.gquan.module.widget.FaceWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishPhotosWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishVideoWidget;
import cn.peltevan.gacha.gquan.richtextviewutil.ImageResolver;
import cn.peltevan.gacha.gquan.richtextviewutil.RichTextWrapper;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.EmotionSaver;
import cn.peltevan.gacha.gquan.util.TopicTagUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import me.crosswall.photo.pick.PickConfig;

import rx.functions.Func0;
import rx.functions.Func1;

public class PublishBaseFragment extends BaseFragment {
    /**
     * Passed to FaceWidget.bind only when the face widget is first built, so changing it later
     * does not affect a widget that already exists.
     */
    public boolean hasExpression = false;
    /**
     * Mirrors whether the content editor has focus. The content focus listener sets it, and
     * setInputTopicContentText reads it to decide whether to insert at the cursor.
     */
    public boolean isFocus = false;
    /**
     * Null until the first photo-pick result creates it; setBtnSelected, checkForm and sendTask
     * all test for null before use.
     */
    public PublishPhotosWidget publishPhotosWidget;
    /**
     * Null until the video button is first tapped; after that the same widget is reused, so the
     * chosen video is kept while the user switches panels.
     */
    public PublishVideoWidget publishVideoWidget;
    private final String TAG = "Publish Base";
    private Map<String, String> aUserMap = new HashMap<>();
    /**
     * Upload callbacks add to this queue and sendTask's background loop takes from it once per
     * photo, so the queue counts finished uploads.
     */
    private LinkedBlockingQueue<Media> queuePhotoMedia = new LinkedBlockingQueue<>();
    /**
     * Routes every toolbar and panel click to onCustomClick, which picks the action by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCustomClick(v);
        }
    };
    FaceWidget faceWidget;
    protected CHeaderWidget cHeaderWidget;
    /**
     * The tip icons flag that photos or a video are attached; only setBtnSelected changes their
     * visibility.
     */
    protected ImageView btnPicture, btnVideo, btnPictureTip, btnVideoTip;
    ImageView btnFace, btnAt;
    TextView btnSend, textGquanTitle, tvTagTip;
    LinearLayout viewBottom, layoutSelectGquan, llBottom, llTopicTags;
    protected RelativeLayout panelTags;
    ImageView imageGquanTitle;
    protected EditText inputTopicContent;
    EditText inputTopicTitle;
    protected FrameLayout frameLayoutVideo;
    protected LinearLayout panelSelectGquan;
    protected LinearLayout panelTilte;
    /**
     * When the title gains focus, the llBottom toolbar row is hidden and any open panel is closed.
     * The content focus listener shows that row again.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                llBottom.setVisibility(View.GONE);
                hideViewBottom();
            }
        }
    };
    RichTextWrapper richTextWrapper;
    /**
     * The insert position used by setInputTopicContentText. The text watcher and the focused
     * cursor both write it, so it changes on every edit.
     */
    private int inputIndex;
    /**
     * The last root height applied by the global layout listener; it is compared so that an
     * unchanged height causes no new layout pass.
     */
    private int fragmentHeight;
    /**
     * Handles back presses for both the header back button and the activity. It cancels the result
     * first. With both trimmed fields empty, it leaves without asking: it finishes the activity
     * when the back stack is empty, or pops one fragment otherwise. With any text present, it
     * shows a save, delete or cancel dialog.
     */
    private Func0 callback = new Func0() {
        @Override
        public Object call() {
            hintKb(false);
            getActivity().setResult(Activity.RESULT_CANCELED);
            if (TextUtils.isEmpty(getTitle()) && TextUtils.isEmpty(getContent())) {
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    getActivity().finish();
                } else {
                    getFragmentManager().popBackStack();
                }
            } else {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setMessage(R.string.publish_text_close_title);
                // Only non-empty fields are written. An empty title or body leaves whatever value
                // was stored earlier under that key.
                alert.setNegativeButton(R.string.text_btn_save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(getTitle())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POST_TITLE, getTitle());
                        }
                        if (!TextUtils.isEmpty(getContent())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POST_CONTENT, getContent());
                        }
                        getActivity().finish();
                    }
                });
                // Blanks both stored draft fields. Every button of this dialog finishes the
                // activity.
                alert.setNeutralButton(R.string.text_btn_delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SpUtil.getSp().putString(Constants.KEY_SAVE_POST_TITLE, "");
                        SpUtil.getSp().putString(Constants.KEY_SAVE_POST_CONTENT, "");
                        getActivity().finish();
                    }
                });
                // Leaves the stored draft values exactly as they were before the dialog opened.
                alert.setPositiveButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        getActivity().finish();
                    }
                });
                alert.create().show();
            }
            return null;
        }
    };

    public PublishBaseFragment() {
        super();
    }

    /**
     * The mention map is cleared together with the text so that names from an old post are not
     * turned into mention markup later. The views must already exist.
     */
    public void cleanTextValue() {
        aUserMap.clear();
        inputTopicTitle.setText("");
        inputTopicContent.setText("");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, wires the listeners, registers callbacks on the host activity and
        // restores the saved draft, in that order.
        View view = inflater.inflate(R.layout.fragment_publish, container, false);
        panelSelectGquan = (LinearLayout) view.findViewById(R.id.panelSelectGquan);
        panelTilte = (LinearLayout) view.findViewById(R.id.panelTilte);
        panelTags = (RelativeLayout) view.findViewById(R.id.panelTags);
        tvTagTip = (TextView) view.findViewById(R.id.tv_tag_tip);
        llTopicTags = (LinearLayout) view.findViewById(R.id.ll_topic_tags);
        frameLayoutVideo = (FrameLayout) view.findViewById(R.id.frameVideo);
        layoutSelectGquan = (LinearLayout) view.findViewById(R.id.layoutSelectGquan);
        imageGquanTitle = (ImageView) view.findViewById(R.id.imageGquanTitle);
        textGquanTitle = (TextView) view.findViewById(R.id.textGquanTitle);
        inputTopicTitle = (EditText) view.findViewById(R.id.inputTopicTitle);
        inputTopicContent = (EditText) view.findViewById(R.id.inputTopicContent);
        btnFace = (ImageView) view.findViewById(R.id.btnFace);
        btnAt = (ImageView) view.findViewById(R.id.btnAt);
        btnPicture = (ImageView) view.findViewById(R.id.btnPicture);
        btnVideo = (ImageView) view.findViewById(R.id.btnVideo);
        btnPictureTip = (ImageView) view.findViewById(R.id.btnPictureTip);
        btnVideoTip = (ImageView) view.findViewById(R.id.btnVideoTip);
        btnSend = (TextView) view.findViewById(R.id.btnSend);
        viewBottom = (LinearLayout) view.findViewById(R.id.viewBottom);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);

        // Later setText calls go through this wrapper after each edit, so ImageResolver can
        // resolve the content text.
        richTextWrapper = new RichTextWrapper(inputTopicContent);
        richTextWrapper.addResolver(ImageResolver.class);

        btnFace.setOnClickListener(onClickListener);
        btnAt.setOnClickListener(onClickListener);
        btnPicture.setOnClickListener(onClickListener);
        btnVideo.setOnClickListener(onClickListener);
        btnSend.setOnClickListener(onClickListener);
        layoutSelectGquan.setOnClickListener(onClickListener);
        panelTags.setOnClickListener(onClickListener);

        panelSelectGquan.setVisibility(View.VISIBLE);
        panelTilte.setVisibility(View.VISIBLE);
        // Casts the activity to IActivityResult; a host that does not implement it throws
        // ClassCastException here.
        setActivityResultCallBack(getActivity());

        // Fits the fragment root to the visible display height whenever that height changes. For
        // example, if the keyboard opens and the visible height falls from 1800 to 1000, the root
        // height is set to 1000 and laid out again. On the next pass 1000 equals fragmentHeight,
        // so nothing more happens. A height of 0 or a detached view is skipped.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int lastHeight = getVisibleDisplayFrameHeight();
            //lastHeight 是内容高度
            if (!(lastHeight == fragmentHeight || lastHeight == 0 || getView() == null || getView().getLayoutParams() == null)) {
                fragmentHeight = lastHeight;
                getView().getLayoutParams().height = lastHeight;
                getView().requestLayout();
            }
        });
        inputTopicTitle.setOnFocusChangeListener(onFocusChangeListener);
        // On gaining focus it records the state, puts the cursor at 0 if the body is empty, shows
        // the bottom row and closes any open panel. Losing focus only clears isFocus.
        inputTopicContent.setOnFocusChangeListener((v, hasFocus) -> {
            isFocus = hasFocus;
            if (hasFocus) {
                if (inputTopicContent.getText().length() == 0)
                    inputTopicContent.setSelection(0);
                llBottom.setVisibility(View.VISIBLE);
                hideViewBottom();
            }
        });
        //点击光标须定位到文字之前
        inputTopicContent.setOnClickListener(clickedView -> {
            // Also closes any open panel, so the keyboard and a panel are not shown together.
            if (inputTopicContent.getText().length() == 0)
                inputTopicContent.setSelection(0);
            hideViewBottom();
        });
        inputTopicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("---beforeTextChanged", "s = " + s + "   start = " + start + "     after = " + after + "   count = " + count);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("---onTextChanged", "s = " + s + "    start = " + start + "    before = " + before + "    count = " + count);
                inputIndex = start;
                if (!TextUtils.isEmpty(s)) {
                    // Opens the mention picker with request code 1 only when a single "@" was just
                    // added at the end of the text. For example, typing "@" after "hi" gives s
                    // "hi@", start 2 and length 3 = 2 + 1, so the picker opens. An "@" typed in
                    // the middle does not open it.
                    if (s.length() == start + 1 && String.valueOf(s.charAt(start)).equals("@")) {
                        Log.i("---add", "add");
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PublishASelectActiviy.class);
                        getActivity().startActivityForResult(intent, 1);
                    } else {
                        Log.i("---reduce", "reduce");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("---afterTextChanged", s + "");
                // Runs after onTextChanged, so after any edit inputIndex holds the full text
                // length and the value from start lasts only between the two callbacks.
                inputIndex = s.length();
            }
        });
        inputTopicTitle.setOnClickListener(titleView -> hideViewBottom());
        // The header's action button runs the same validate-then-send step as btnSend.
        Func0 publicTopic = () -> {
            if (checkForm()) {
                sendTask();
            }
            return null;
        };
        cHeaderWidget = new CHeaderWidget(view, getFragmentManager(), R.string.text_publish_topic_comment, publicTopic);
        cHeaderWidget.setTextMoreText(R.string.publish_poll_send);
        // The same back handler is also registered with the activity below, so the header and the
        // system back key behave the same way.
        cHeaderWidget.setBackCallback(callback);
        ((CallActivityInterface) getActivity()).setCallActivityBack(callback);
        ((CallActivityInterface) getActivity()).setCallActivitySelectAResult((requestCode, data) -> {
            // Handles the mention-picker result for request code 1. Each selected user is added to
            // aUserMap, and the names are joined as "@nick1 @nick2 " and inserted at the cursor.
            // Button icons are reset even when no users came back. A null intent or an extra of
            // the wrong type throws, and the exception is caught and logged.
            try {
                if (1 == requestCode) { //@用户
                    List<User> users = (List<User>) data.getSerializableExtra("user");
                    if (users != null) {
                        String result = "";
                        for (User user : users) {
                            aUserMap.put("@" + user.getNickname(), "@" + user.getUserId());
                            result += "@" + user.getNickname() + " ";
                        }
                        setInputTopicContentText(result);
                    }
                    setBtnSelected(0);
                }
            } catch (Exception ex) {
                Log.e(TAG, "call: " + ex.getMessage(), ex);
            }
            return null;
        });
        // Must run after richTextWrapper is created, because restoring content passes the text
        // through it.
        loadSaveContent();
        return view;
    }


    //加载暂存的帖子内容
    private void loadSaveContent() {
        // Restores only the stored values that are non-empty; the restored text goes through the
        // wrapper just like other inserted text.
        if (!TextUtils.isEmpty(SpUtil.getSp().getString(Constants.KEY_SAVE_POST_TITLE, ""))) {
            inputTopicTitle.setText(SpUtil.getSp().getString(Constants.KEY_SAVE_POST_TITLE, ""));
        }
        if (!TextUtils.isEmpty(SpUtil.getSp().getString(Constants.KEY_SAVE_POST_CONTENT, ""))) {
            inputTopicContent.setText(SpUtil.getSp().getString(Constants.KEY_SAVE_POST_CONTENT, ""));
            richTextWrapper.setText(inputTopicContent.getText().toString());
        }
    }

    //关闭所有面板
    protected void hideViewBottom() {
        // Passing 0 matches no button id, so all icons go back to normal while the tip icons are
        // refreshed.
        setBtnSelected(0);
        viewBottom.removeAllViews();
    }

    //按钮选中时图标变色
    private final int[] btnFaceImages = new int[]{R.drawable.icon_emotion_sel, R.drawable.icon_emotion_nor};

    private final int[] btnAtImages = new int[]{R.drawable.icon_at_sel, R.drawable.icon_at_nor};


    private final int[] btnPictureImages = new int[]{R.drawable.icon_photo_sel, R.drawable.icon_photo_nor};


    private final int[] btnVideoImages = new int[]{R.drawable.icon_video_sel, R.drawable.icon_video_nor};

    /**
     * Sets all four icons to normal and then highlights the one whose id matches. Afterwards it
     * shows the photo tip only when at least one photo is attached, and the video tip only when
     * the video path is non-empty.
     */
    private void setBtnSelected(int btnId) {
        btnFace.setImageResource(btnFaceImages[1]);
        btnAt.setImageResource(btnAtImages[1]);
        btnPicture.setImageResource(btnPictureImages[1]);
        btnVideo.setImageResource(btnVideoImages[1]);

        if (btnId == R.id.btnFace)
            btnFace.setImageResource(btnFaceImages[0]);
        else if (btnId == R.id.btnAt)
            btnAt.setImageResource(btnAtImages[0]);
        else if (btnId == R.id.btnPicture)
            btnPicture.setImageResource(btnPictureImages[0]);
        else if (btnId == R.id.btnVideo)
            btnVideo.setImageResource(btnVideoImages[0]);

        if (publishPhotosWidget != null && publishPhotosWidget.getPhotos().size() > 0)
            btnPictureTip.setVisibility(View.VISIBLE);
        else
            btnPictureTip.setVisibility(View.GONE);


        if (publishVideoWidget != null && !TextUtils.isEmpty(publishVideoWidget.getVideo()))
            btnVideoTip.setVisibility(View.VISIBLE);
        else
            btnVideoTip.setVisibility(View.GONE);
    }

    //接收选择论坛
    protected Forum mForum;

    /**
     * Shows the chosen forum's icon and name; it does nothing while no forum is set.
     */
    protected void bindGquanView() {
        if (mForum != null) {
            AliImage.load(mForum.getIconImage().getUrl()).into(imageGquanTitle);
            textGquanTitle.setText(mForum.getName());
        }
    }

    /**
     * Every click first updates the icon highlight, then runs the action for that id. Panel
     * actions clear viewBottom before adding their own widget, so only one panel is shown at a
     * time.
     */
    public void onCustomClick(View view) {
        setBtnSelected(view.getId());
        if (view.getId() == R.id.btnFace) {
            hintKb(false);
            if (faceWidget == null) {
                // The face widget is built once and reused. A picked emoticon string goes through
                // setInputTopicContentText, so the emoticon limit and the cursor rules apply.
                faceWidget = FaceWidget.builder(getContext()).bind(hasExpression, EmotionSaver.getEmotions()).callback(new Func1<String, Void>() {
                    @Override
                    public Void call(String s) {
                        setInputTopicContentText(s);
                        return null;
                    }
                });
                faceWidget.setDeleteCallBack(new Func1<Void, Void>() {
                    @Override
                    public Void call(Void aVoid) {
                        // Sends a delete key down/up pair so the editor removes the text before
                        // the cursor the same way the keyboard's delete key does.
                        int keyCode = KeyEvent.KEYCODE_DEL;
                        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                        inputTopicContent.onKeyDown(keyCode, keyEventDown);
                        inputTopicContent.onKeyUp(keyCode, keyEventUp);
                        return null;
                    }
                });
            }
            viewBottom.removeAllViews();
            // The emoticon panel takes the full width and is 210dp high.
            viewBottom.addView(faceWidget.getView(), ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(210));

        } else if (view.getId() == R.id.btnAt) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PublishASelectActiviy.class);
            // Opens the same picker with request code 1 that typing "@" opens, so both paths end
            // in the same result handler.
            getActivity().startActivityForResult(intent, 1);

        } else if (view.getId() == R.id.btnPicture) {
            hintKb(false);
            // With no photo widget yet, this opens the multi-picker for at most 9 images; the
            // result handler in setActivityResultCallBack creates the widget from the picked
            // paths. Once the widget exists, a tap only shows it in the panel.
            if (publishPhotosWidget == null) {
                new PickConfig.Builder(getActivity())
                        .pickMode(PickConfig.MODE_MULTIP_PICK)
                        .maxPickSize(9)
                        .showGif(true)
                        .spanCount(3)
                        .checkImage(true)
                        .useCursorLoader(false)//true :CursorLoader to load data
                        .setExistPicCount(publishPhotosWidget != null ? publishPhotosWidget.getPhotoCount() : 0)
                        .toolbarColor(R.color.gulu_colorNavBg)
                        .build().startPick();
            } else {
                viewBottom.removeAllViews();
                publishPhotosWidget.toParentView(viewBottom);
            }

        } else if (view.getId() == R.id.btnVideo) {
            hintKb(false);
            if (publishVideoWidget == null) {
                publishVideoWidget = PublishVideoWidget.builder(getContext());
            }
            viewBottom.removeAllViews();
            publishVideoWidget.toParentView(viewBottom);
        } else if (view.getId() == R.id.btnSend) {
            if (checkForm()) {
                sendTask();
            }
        } else if (view.getId() == R.id.layoutSelectGquan) {
            viewBottom.removeAllViews();
            // The picked forum is read back in onActivityResult from CacheData.lastPublishForum.
            PublishGquanSelectActivity.launch(this);
        } else if (view.getId() == R.id.panelTags) {
            viewBottom.removeAllViews();
            // Passes the current static tag list so the selector can start from the existing
            // choice; the new list comes back in onActivityResult.
            SelectTopicTagActivity.launch(this, tags);
        }
    }


    public void setActivityResultCallBack(Activity activity) {
        ((IActivityResult) activity).setCallActivityResult((requestCode, resultCode, data) -> {
            if (requestCode == 10607 && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> pick = data.getStringArrayListExtra("extra_string_array_list");
                if (publishPhotosWidget == null) {
                    createPhotoWidget(pick);
                }
                publishPhotosWidget.getPhotosAdaper().addData(pick);
            }
            return null;
        });
    }

    /**
     * Builds the photo widget with three callbacks. A tap on an image only logs the path, a delete
     * removes that path from the widget, and the add-item callback does nothing. It then shows the
     * widget in the bottom panel.
     */
    private void createPhotoWidget(ArrayList<String> imageList) {
        publishPhotosWidget = PublishPhotosWidget.builder(getContext()).bind(getActivity(), imageList, new Func1<String, Void>() {
            @Override
            public Void call(String s) {// 点击整张图片
                LogUtil.d("------pannel image click path  is " + s);
                return null;
            }
        }, new Func1<String, Void>() {
            private String delImagePath;

            @Override
            public Void call(String s) {
                delImagePath = s;
                publishPhotosWidget.deletePic(s);
                LogUtil.d("---deleImagePath is " + delImagePath);
                return null;
            }
        }, new Func1<List<String>, Void>() {
            @Override
            public Void call(List<String> pick) {// 选择点击item加号
                return null;
            }
        });
        viewBottom.removeAllViews();
        publishPhotosWidget.toParentView(viewBottom);
    }

    /**
     * Each attached photo must be between 1 and 4,000,000 bytes. For example, a file of 4,000,001
     * bytes or 0 bytes shows the size message and stops at that photo. With no photo widget the
     * form passes. It is protected, so subclasses can add their own checks.
     */
    protected boolean checkForm() {
        if (publishPhotosWidget != null) {
            for (String path : publishPhotosWidget.getPhotos()) {
                File file = new File(path);
                long fileSize = UserUtils.getFileSize(file);
                if (fileSize > 4000000 || fileSize == 0) {
                    showMessage(R.string.tip_photo_file_size_limit);
                    return false;
                }
            }
        }
        return true;
    }

    //给对应文本域设置值
    private void setInputTopicContentText(String text) {
        String content = inputTopicContent.getText().toString();
        // Rejects an emoticon when the body already has text and EmotionHelper says it can take no
        // more; plain text such as mention names is always inserted.
        if (!TextUtils.isEmpty(content) && EmotionHelper.isEmotionContent(text) && !EmotionHelper.isAddableEmotion(content)) {
            ToastUtil.show(R.string.add_emoticon_num_limit_tip);
        } else {
            int index = -1;
            if (isFocus) {
                inputIndex = inputTopicContent.getSelectionStart();
                index = inputIndex;
                Log.i("---text_index1", inputIndex + "");
            }
            // inputIndex is the cursor when the editor has focus, otherwise the text length left
            // by afterTextChanged. If the character just before it is "@" (the one typed to open
            // the user picker), only that "@" is removed so the inserted "@nickname " takes its
            // place, and the insert point moves back by one.
            if (inputIndex > 0) {
                // Edits run the text watcher, which overwrites inputIndex, so the insert point is
                // kept here.
                int insertIndex = inputIndex;
                // For example, with body "hi @" and the cursor at 4 under focus, the character at
                // 3 is "@", so it is deleted and insertIndex becomes 3. Inserting "@Amy " then
                // gives "hi @Amy " with the cursor at 3 + 5 = 8.
                if (String.valueOf(inputTopicContent.getText().charAt(inputIndex - 1)).equals("@")) {
                    inputTopicContent.getText().delete(insertIndex - 1, insertIndex);
                    insertIndex = insertIndex - 1;
                }
                Editable editable = inputTopicContent.getText();
                editable.insert(insertIndex, text);
                richTextWrapper.setText(inputTopicContent.getText().toString());
                // With focus the cursor goes just past the inserted text; without focus it goes to
                // the end.
                if (isFocus) {
                    inputTopicContent.setSelection(text.length() + insertIndex);
                } else {
                    inputTopicContent.setSelection(inputTopicContent.getText().length());
                }
            } else {
                // Reached when the insert point is 0, for example an empty body or a cursor at the
                // start. The text goes first and the cursor lands right after it: inserting "@Amy
                // " into an empty body leaves the cursor at 5.
                Editable editable = inputTopicContent.getText();
                editable.insert(0, text);
                richTextWrapper.setText(inputTopicContent.getText().toString());
                inputTopicContent.setSelection(text.length());
            }
        }
    }

    /**
     * Trimmed, so a title of only spaces counts as empty both for the back handler's check and for
     * the sent post.
     */
    protected String getTitle() {
        return inputTopicTitle.getText().toString().trim();
    }

    protected String getContent() {
        return inputTopicContent.getText().toString().trim();
    }

    /**
     * Reads the video path on the calling thread and passes it as the task's single parameter. The
     * loading dialog opens before the background work, and send receives the built post afterward.
     */
    private void sendTask() {
        String videoUrl = "";

        if (publishVideoWidget != null) {
            videoUrl = publishVideoWidget.getVideo();
        }

        AsyncTask task = new AsyncTask<String, Integer, PostForumInfo>() {
            @Override
            protected PostForumInfo doInBackground(String... params) {
                PostForumInfo info = new PostForumInfo();
                info.setTitle(getTitle());
                info.setTextContent(replaceToAUserId(getContent()));
                // An empty video path leaves the post's video URL unset.
                if (!params[0].isEmpty()) {
                    info.setVideoUrl(params[0]);
                }
                List<String> photos = new ArrayList<>();
                if (publishPhotosWidget != null) {
                     photos = publishPhotosWidget.getPhotos();
                }
                // Each result is stored at its photo's index, so the ids keep the photos' order
                // whatever order the callbacks arrive in.
                final Media[] uploaded = new Media[photos.size()];
                for (int p = 0; p < photos.size(); p++) {
                    final int slot = p;
                    MeadiaImpl ml = new MeadiaImpl();
                    ml.uploadPhoto(photos.get(p), new Func1<Media, Void>() {
                        public Void call(Media media) {
                                uploaded[slot] = media;
                                queuePhotoMedia.add(media);
                            return null;
                        }
                    });
                }
                // Each upload reports its Media through the callback into queuePhotoMedia, and
                // this loop blocks on take() once per photo. The post is therefore built only
                // after every upload has answered. Each id is stored at its photo's position, and
                // an upload not answered when a wait is interrupted leaves its slot null.
                String[] photoids = new String[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    try {
                        queuePhotoMedia.take();
                    } catch (InterruptedException e) {
                        LogUtil.d("Photos doInBackground: " + e.getMessage());
                    }
                }
                for (int i = 0; i < photos.size(); i++) {
                    if (uploaded[i] != null) {
                        photoids[i] = uploaded[i].getMediaId();
                    }
                }
                // The id array has one entry per photo, in photo order; entries whose upload
                // returned no media stay null.
                info.setImageIds(photoids);
                return info;
            }

            protected void onProgressUpdate(Integer... progress) {
            }

            protected void onPreExecute() {
                showLoadingDialog();
            }

            protected void onPostExecute(PostForumInfo post) {
                // AsyncTask runs this on the main thread, so overrides of send can touch views
                // directly.
                send(post);
            }

            protected void onCancelled() {
                super.onCancelled();
            }
        };
        // Wrapped as a String array because the raw AsyncTask reference takes Object varargs;
        // doInBackground reads it back as params[0].
        Object[] arg = new String[]{videoUrl};
        task.execute(arg);
    }

    protected void send(PostForumInfo info) {
        LogUtil.d("Send 方法未实现！");
    }

    private String replaceToAUserId(String conent) {
        for (String key : aUserMap.keySet()) {
            // Drops the leading "@" stored with the user id, so only the id goes into data-id.
            String atId = aUserMap.get(key).substring(1);
            String atContent = "<x-mention data-id=\"{id}\">{atName}</x-mention>".replace("{id}", atId).replace("{atName}", key);
            conent = conent.replace(key, atContent);
        }
        return conent;
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard and empties the shared bitmap cache when the view is torn down.
        super.onDestroyView();
        hintKb(false);
        if (BitmapLruCache.getBitmapLruCache() != null) {
            BitmapLruCache.getBitmapLruCache().clearCache();
        }
    }

    private static final int REQ_TAG_CODE = 999;
    private static final int REQ_GQUAN_CODE = 666;
    /**
     * Static, so the selected tags are shared by every instance of this fragment and stay set
     * after the view is destroyed.
     */
    public static List<String> tags;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tag result replaces the static list. A non-empty list is drawn as tag views with the
        // tip hidden, and an empty or missing list brings the tip back. A null intent leaves
        // everything unchanged.
        if (requestCode == REQ_TAG_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                tags = data.getStringArrayListExtra("tags");
                if (tags != null && tags.size() > 0) {
                    tvTagTip.setVisibility(View.GONE);
                    llTopicTags.setVisibility(View.VISIBLE);
                    TopicTagUtils.generateTopicTags(getActivity(), llTopicTags, tags, false);
                } else {
                    tvTagTip.setVisibility(View.VISIBLE);
                    llTopicTags.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == REQ_GQUAN_CODE && resultCode == Activity.RESULT_OK) {
            // The forum choice comes through CacheData rather than the intent. Its id is saved to
            // preferences before the header view is bound again.
            if (CacheData.lastPublishForum != null) {
                mForum = CacheData.lastPublishForum;
                SpUtil.getSp().putLong(Constants.KEY_PUBLISH_FORUM_ID, mForum.getForumId());
                bindGquanView();
            }
        }
    }
}
