/*
 * Runs a post composer: a RecyclerView of input items (item 0 is the title, later items hold text,
 * inline images or game tags) sits above a toolbar, and a bottom panel (viewBottom) holds one of
 * the emoji, photo or video widgets at a time. Picked photos are uploaded right away, and each
 * returned Media is kept by local path so its id can be put in the content later. On publish, the
 * items are turned into one markup string with img, x-game and x-mention tags, built on an
 * AsyncTask and handed to send(), which subclasses override. Leaving with content offers to save a
 * draft to SpUtil and ACache, and loadSaveContent restores it the next time the view is built. The
 * hosting activity must implement both CallActivityInterface and IActivityResult, because
 * onCreateView casts it to each.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.InputBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.PostInputList;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.MeadiaImpl;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.adapter.ImageTextListAdapter;
import cn.peltevan.gacha.gquan.module.widget.FaceWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishPhotosWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishVideoWidget;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.EmotionSaver;
import cn.peltevan.gacha.gquan.widget.InputLayout;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;

import com.peltevan.basedomain.constant.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import me.crosswall.photo.pick.PickConfig;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * Base composer screen; subclasses supply the real upload by overriding send(PostForumInfo), since
 * this class only logs there.
 */
public class PublishBaseFragmentNew extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes checked in onActivityResult: a tag result fills the tag list, and a forum
     * result reads CacheData.lastPublishForum.
     */
    private static final int REQ_TAG_CODE = 999;
    private static final int REQ_GQUAN_CODE = 666;
    /**
     * Static, so every instance shares it. Null means no tags were chosen, and the back callback
     * treats any non-null list, even an empty one, as content worth saving. onDestroyView resets
     * it to null.
     */
    public static ArrayList<String> tags;
    public PublishPhotosWidget publishPhotosWidget;
    public PublishVideoWidget publishVideoWidget;
    public boolean isFocus = false;
    LinearLayout viewBottom;
    /**
     * Maps a local image path to its uploaded Media, filled by uploadPics. getImageId and sendTask
     * read it, and loadSaveContent may replace it with a cached map that can be null, which is why
     * getImageId checks for null.
     */
    HashMap<String, Media> uploadedMediaMap = new HashMap<>();
    ImageView btnFace;
    ImageView btnAt;
    LinearLayout llBottom;
    FaceWidget faceWidget;
    protected ImageView btnPicture;
    protected ImageView btnVideo;
    /**
     * Receives the preview Bundle built in initPreviewOnclick; while it is null the preview button
     * does nothing.
     */
    protected Func1<Bundle, Void> previewClickListener;
    /**
     * mGameIds and mGames are parallel lists, appended together in onEvent and saved or restored
     * together as one PostGameBean.
     */
    protected ArrayList<String> mGameIds = new ArrayList<>();
    protected ArrayList<Game> mGames = new ArrayList<>();
    protected Forum mForum;
    protected ImageTextListAdapter imageTextListAdapter;
    private final String TAG = "Publish Base";
    private boolean hasSavedContent;
    private boolean keyboardIsOpen;
    private EditText focusEditText;
    /**
     * Adapter position of the item that last had focus or was scrolled to the top.
     */
    private int foucusPos;
    /**
     * One-shot flag set before opening another screen (mention picker or photo picker), so the
     * next onResume keeps the bottom panel; onResume always clears it again.
     */
    private boolean notHideBottomView;
    private LiveCommonDialog mLiveCommonDialog;
    private Map<String, String> aUserMap = new HashMap<>();
    /**
     * Uploaded photos in the order their uploads finished. sendTask uses it as the photo id source
     * only when no photo widget exists, such as for a restored draft.
     */
    private LinkedBlockingQueue<Media> queuePhotoMedia = new LinkedBlockingQueue<Media>();
    /**
     * Insertion offset for setInputTopicContentText. It is refreshed from the caret only while
     * isFocus is true; otherwise the previous value is reused.
     */
    private int inputIndex;
    private View mIvAddGame;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Id of the toolbar button shown as selected; 0 means none. The keyboard listener and the
     * container click handler read it to decide whether the panel stays open.
     */
    private int seletecdId;
    /**
     * Clears the bottom panel and the button highlight whenever the view it is attached to gains
     * focus.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                hideViewBottom();
            }
        }
    };
    private TextView mTvPreview;
    private TextView mTvPublish;
    private ImageButton mImgBack;
    private LinearLayout mLinearInputContainer;
    private RecyclerView mRvInput;
    private InputLayout mInputLayout;
    /**
     * Last visible-frame height applied to the root view, so onGlobalLayout only relayouts when
     * the height really changes.
     */
    private int fragmentHeight;
    /**
     * Back handler, registered with the activity in onCreateView and also run by the back button.
     * With nothing entered it leaves at once; otherwise it asks whether to save, delete or stay.
     */
    private Func0 callback = new Func0() {
        @Override
        public Object call() {
            // Set first, so any path that finishes the activity from here reports a cancelled
            // result.
            getActivity().setResult(Activity.RESULT_CANCELED);
            String content = getContent();
            // Counts as empty only when the title, trimmed body, video, saved-video flag and
            // photos are all empty and tags is null. A non-null but empty tag list still leads to
            // the dialog.
            if (TextUtils.isEmpty(getTitle())
                    && (TextUtils.isEmpty(content)
                    || content.trim().isEmpty())
                    && !hasVoice()
                    && !hasPic()
                    && !hasVideo()
                    && tags == null) {
                // With no fragment back-stack entries, this fragment is the whole screen, so the
                // activity is finished; otherwise only this fragment is popped.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    getActivity().finish();
                } else {
                    getFragmentManager().popBackStack();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.publish_text_close_title);
                // "Save" is set as the negative button. The title is stored only when it is
                // non-empty, and the video widget stores its own state. The body, image lists,
                // upload maps and games are cached only when getContent() is non-empty.
                // getContent() also returns img tags for uploaded inline images and x-game tags,
                // so a post made of just one uploaded image still counts.
                builder.setNegativeButton(R.string.text_btn_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //保存草稿
                        if (!TextUtils.isEmpty(getTitle())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POST_TITLE, getTitle());
                        }
                        if (publishVideoWidget != null) {
                            publishVideoWidget.saveVideo(getActivity());
                        }
                        ACache aCache = ACache.get(getActivity());
                        if (tags != null) {
                            // loadSaveContent reads this flag before trying to read the cached tag
                            // list.
                            SpUtil.getSp().putBoolean("key_has_tags", true);
                            aCache.put(Constant.KEY_TAGS, tags);
                        }

                        if (!TextUtils.isEmpty(getContent())) {
                            //保存输入框里面的图文信息
                            ArrayList<InputBean> inputBeanList = imageTextListAdapter.getInputBeanList();
                            PostInputList postInputList = new PostInputList();
                            postInputList.setInputBeanList(inputBeanList);
                            aCache.put(Constants.KEY_SAVE_POST_CONTENT, postInputList);
                            aCache.put("key_image_list", getPanImageList());
                            aCache.put("key_save_pics", queuePhotoMedia);
                            aCache.put("key_save_media_map", uploadedMediaMap);
                            aCache.put("key_imageset_path", imageTextListAdapter.getImagePathSet());

                            // Games are cached only when both parallel lists have entries, so
                            // restoring never sets one without the other.
                            if (!ListUtils.isEmpty(mGameIds) && !ListUtils.isEmpty(mGames)) {
                                PostGameBean postGameBean = new PostGameBean(mGames, mGameIds);
                                aCache.put("post_games", postGameBean);
                            }

                            // This flag is what makes loadSaveContent restore everything cached
                            // above the next time the composer opens.
                            SpUtil.getSp().putBoolean(Constant.KEY_HAS_POSTCONTENT, true);
                        } else {
                            //否则就没有了
                            SpUtil.getSp().putBoolean(Constant.KEY_HAS_POSTCONTENT, false);
                        }
                        NewToast.show("保存成功(～￣▽￣)～", true);
                        getActivity().finish();
                    }
                });
                // "Delete" clears the saved title and body strings and the content flag. With the
                // flag false, loadSaveContent skips the ACache entries, even though they are left
                // in place.
                builder.setNeutralButton(R.string.text_btn_delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SpUtil.getSp().putString(Constants.KEY_SAVE_POST_TITLE, "");
                        SpUtil.getSp().putString(Constants.KEY_SAVE_POST_CONTENT, "");
                        SpUtil.getSp().putBoolean(Constant.KEY_HAS_POSTCONTENT, false);
                        getActivity().finish();

                    }
                });
                // "Cancel" only closes the dialog, so the editor keeps its content and the user
                // stays on the screen.
                builder.setPositiveButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                Dialog dialog = builder.create();
                dialog.show();
            }
            return null;
        }
    };

    public void cleanTextValue() {
        aUserMap.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin();
    }

    public void setPreviewClickListener(Func1<Bundle, Void> previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    /**
     * Each pair is {selected, normal}. setBtnSelected first sets every button to index 1, then
     * sets only the chosen button to index 0.
     */
    private final int[] btnFaceImages = new int[]{R.drawable.icon_emotion_sel, R.drawable.icon_emotion_nor};

    private final int[] btnAtImages = new int[]{R.drawable.icon_at_sel, R.drawable.icon_at_nor};
    private final int[] btnPictureImages = new int[]{R.drawable.icon_photo_sel, R.drawable.icon_photo_nor};
    private final int[] btnVideoImages = new int[]{R.drawable.icon_video_sel, R.drawable.icon_video_nor};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_new, container, false);
        findViews(view);
        initPreviewOnclick();
        // Passes null as the cancel function, so cancelling the confirm dialog only closes it.
        mTvPublish.setOnClickListener(v -> publishTopic(null));
        mImgBack.setOnClickListener(v -> {
            if (callback != null) {
                callback.call();
            }
        });
        // Runs on keyboard events reported by InputLayout. While the video panel is selected and
        // showing, opening the keyboard is ignored so the panel stays.
        mInputLayout.setKeyboardListener(new InputLayout.KeyboardListener() {
            boolean scroll;

            @Override
            public void onKeyBoardOpen() {
                if (seletecdId != R.id.btnVideo || viewBottom.getChildCount() == 0) {
                    keyboardIsOpen = true;
                    int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                    // If the focused item is more than two rows below the first visible row, the
                    // list moves up 38dp. For example, first visible 0 and focus 4 gives 4 > 2, so
                    // it scrolls, while focus 2 does not.
                    if (imageTextListAdapter.getFocusPos() - firstVisiblePos > 2) {
                        scroll = true;
                        mRvInput.scrollBy(0, DisplayUtil.dp2px(38.0F));
                    }
                    hideViewBottom();
                    imageTextListAdapter.focusItem();
                }
            }

            @Override
            public void onkeyBoardClose() {
                keyboardIsOpen = false;
            }
        });

        // findViews does not set mRvInput, so it is looked up here. The posted lambda reads
        // imageTextListAdapter only when it runs, and by then the next line has already assigned
        // it.
        mRvInput = (RecyclerView) view.findViewById(cn.peltevan.gacha.R.id.rv_input);
        mRvInput.post(() -> imageTextListAdapter.setInvalidateFinished(true));
        imageTextListAdapter = new ImageTextListAdapter(getActivity());
        imageTextListAdapter.setToSelectForumListener(() -> {
            toSelectGq();
            return null;
        });
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvInput.setLayoutManager(linearLayoutManager);
        // Must run after the adapter exists, since it pushes restored items, tags and the image
        // set into it, and before setAdapter so the list first shows the restored items.
        loadSaveContent();
        // Casts the activity to IActivityResult; a host that does not implement it makes this
        // throw.
        setActivityResultCallBack(getActivity());
        mRvInput.setAdapter(imageTextListAdapter);
        imageTextListAdapter.setOnKeyboardListener(new ImageTextListAdapter.OnKeyboardListener() {

            @Override
            public void onKeyBoardActionNextClick(int focusPos) {
                // The "next" key on the keyboard scrolls the newly focused item to the top of the
                // list.
                foucusPos = focusPos;
                linearLayoutManager.scrollToPositionWithOffset(focusPos, 0);
            }

            @Override
            public void onKeyBoardInput(EditText editText, int pos) {
                // The toolbar row llBottom is hidden while the item at position 2 is being edited
                // and shown for every other position. The focused EditText and position are kept
                // for inserting mentions and emoji.
                isFocus = true;
                if (pos == 2) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
                hideViewBottom();
                focusEditText = editText;
                foucusPos = pos;
            }

            @Override
            public void onEtClick(EditText editText, int pos) {
                if (pos == 2) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
                hideViewBottom();
                imageTextListAdapter.focusItem();
            }

            // Keeps focusEditText current even when focus moves without typing, so
            // setInputTopicContentText and the emoji callback write to the right field.
            @Override
            public void onGetFocusEt(EditText editText) {
                focusEditText = editText;
            }
        });
        imageTextListAdapter.setDeleteImageListener(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                return null;
            }
        });
        btnFace.setOnClickListener(this);
        btnAt.setOnClickListener(this);
        btnPicture.setOnClickListener(this);
        btnVideo.setOnClickListener(this);
        mIvAddGame.setOnClickListener(this);

        // Tapping the empty container toggles the keyboard through hintKb. When the keyboard was
        // reported closed and a toolbar button is selected, any open panel is also cleared.
        mLinearInputContainer.setOnClickListener(v -> {
            if (keyboardIsOpen) {
                hintKb(false);
            } else {
                hintKb(true);
                if (seletecdId != 0) {
                    if (viewBottom.getChildCount() != 0) {
                        hideViewBottom();
                    }
                }
            }
        });
        /**
         * 根据activity的可视区域调整高度,底部布局能经常保持在上面
         */
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int lastHeight = getVisibleDisplayFrameHeight();
                if (lastHeight != fragmentHeight && lastHeight != 0
                        && getView() != null && getView().getLayoutParams() != null) {
                    fragmentHeight = lastHeight;
                    getView().getLayoutParams().height = lastHeight;
                    getView().requestLayout();
                }
                if (imageTextListAdapter != null) {
                    // Runs on every layout pass, so focus is put back on the current item after
                    // each resize.
                    imageTextListAdapter.focusItem();
                }
            }
        });

        // Tells the adapter the list is scrolling for any non-idle state or any scroll delta, and
        // clears the flag only at SCROLL_STATE_IDLE.
        mRvInput.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    imageTextListAdapter.setRecycleViewIsScrolling(false);
                } else {
                    imageTextListAdapter.setRecycleViewIsScrolling(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                imageTextListAdapter.setRecycleViewIsScrolling(true);
            }
        });
        ((CallActivityInterface) getActivity()).setCallActivityBack(callback);
        ((CallActivityInterface) getActivity()).setCallActivitySelectAResult(new Func2<Integer, Intent, Void>() {
            @Override
            public Void call(Integer requestCode, Intent data) {
                if (1 == requestCode) {
                    @SuppressWarnings("unchecked")
                    List<User> users = (List<User>) data.getSerializableExtra("user");

                    if (null != users) {
                        String result = "";

                        for (User user : users) {
                            aUserMap.put("@" + user.getNickname(), "@" + user.getUserId());
                            result += "@" + user.getNickname() + " ";
                        }
                        setInputTopicContentText(result);
                    }
                    // Clears the @ button highlight for every code-1 result, even when no users
                    // came back.
                    setBtnSelected(0);
                }
                return null;
            }
        });
        return view;
    }

    private void findViews(View view) {
        mImgBack = (ImageButton) view.findViewById(cn.peltevan.gacha.R.id.btnBack);
        btnFace = (ImageView) view.findViewById(R.id.btnFace);
        btnAt = (ImageView) view.findViewById(R.id.btnAt);
        btnPicture = (ImageView) view.findViewById(R.id.btnPicture);
        btnVideo = (ImageView) view.findViewById(R.id.btnVideo);
        viewBottom = (LinearLayout) view.findViewById(R.id.viewBottom);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        mIvAddGame = view.findViewById(R.id.iv_add_game);
        mTvPreview = (TextView) view.findViewById(cn.peltevan.gacha.R.id.tvPreview);
        mTvPublish = (TextView) view.findViewById(cn.peltevan.gacha.R.id.tv_publish);

        mLinearInputContainer = (LinearLayout) view.findViewById(cn.peltevan.gacha.R.id.linearInputContainer);
        mInputLayout = (InputLayout) view.findViewById(cn.peltevan.gacha.R.id.linearInput);
    }

    // 游戏发贴
    @Subscribe
    public void onEvent(Game game) {
        InputBean inputBean = new InputBean();
        inputBean.setContent(game.getTitle());
        inputBean.setId(game.getId().toString());
        inputBean.setType(3);
        imageTextListAdapter.addGameItem(inputBean);
        mGameIds.add(game.getId().toString());
        mGames.add(game);
    }

    /**
     * Preview works on a copy of the items, so the removals below never touch the adapter's own
     * list.
     */
    private void initPreviewOnclick() {
        mTvPreview.setOnClickListener(v -> {
            if (checkForm()) { // 表单没问题
                if (previewClickListener != null) {
                    Bundle bundle = new Bundle();
                    List<String> elseImagePath = getElseImagePath();
                    ArrayList<InputBean> contentInputBeanList = imageTextListAdapter.getInputBeanList();
                    ArrayList<InputBean> copyData = new ArrayList<>();
                    copyData.addAll(contentInputBeanList);
                    Iterator<InputBean> iterator = copyData.iterator();
                    while (iterator.hasNext()) {
                        InputBean inputBean = iterator.next();
                        // Drops text items (type 1) that are empty and were not added by hand, so
                        // blank lines left over from editing do not show in the preview.
                        if (TextUtils.isEmpty(inputBean.getContent()) && inputBean.getType() == 1 && !inputBean.isHandAdd()) {
                            iterator.remove();
                        }
                    }
                    // 添加未发表的预览图
                    if (elseImagePath != null && elseImagePath.size() > 0) {
                        for (String path : elseImagePath) {
                            InputBean inputBean = new InputBean();
                            inputBean.setType(2);
                            inputBean.setContent(path);
                            copyData.add(inputBean);
                        }
                    }
                    bundle.putSerializable("key_listcontent", copyData);
                    // The video path comes from the live widget, or else from the saved draft's
                    // flag and url in SpUtil.
                    if (publishVideoWidget != null) {
                        bundle.putString("key_video_path", publishVideoWidget.getVideo());
                    } else {
                        boolean hasVideo = SpUtil.getSp().getBoolean("key_saved_video", false);
                        if (hasVideo) {
                            bundle.putString("key_video_path", SpUtil.getSp().getString("key_video_url", ""));
                        }
                    }
                    bundle.putStringArrayList(Constant.KEY_TAGS, tags);
                    bundle.putString("key_gqname", mForum.getName());
                    hintKb(false);
                    // Games go into the Bundle only when at least one game id exists.
                    if (!ListUtils.isEmpty(mGameIds)) {
                        bundle.putStringArrayList("key_game_ids", mGameIds);
                        bundle.putSerializable("key_games", mGames);
                    }
                    previewClickListener.call(bundle);
                }
            }
        });
    }

    // 读取缓存
    private void loadSaveContent() {
        // Everything below runs only when the last exit saved a draft. Cached objects that are
        // missing come back as null, such as the media map or the photo queue.
        hasSavedContent = SpUtil.getSp().getBoolean(Constant.KEY_HAS_POSTCONTENT, false);

        if (hasSavedContent) {
            ACache aCache = ACache.get(getActivity());
            PostInputList postInputList = (PostInputList) aCache.getAsObject(Constants.KEY_SAVE_POST_CONTENT);

            uploadedMediaMap = (HashMap<String, Media>) aCache.getAsObject("key_save_media_map");
            queuePhotoMedia = (LinkedBlockingQueue<Media>) aCache.getAsObject("key_save_pics");
            boolean hasSavedTags = SpUtil.getSp().getBoolean("key_has_tags", false);
            if (hasSavedTags) {
                tags = (ArrayList<String>) aCache.getAsObject(Constant.KEY_TAGS);
            }
            // Checks tags even when it was not reloaded here, so a static list left from before is
            // also pushed into the adapter.
            if (tags != null && !tags.isEmpty()) {
                imageTextListAdapter.setTagList(tags);
            }
            PostGameBean postGameBean = (PostGameBean) aCache.getAsObject("post_games");
            if (postGameBean != null) {
                mGameIds = postGameBean.gameIds;
                mGames = postGameBean.games;
            }

            ArrayList<InputBean> inputBeanList = postInputList.getInputBeanList();
            HashSet<String> imagePathSet = (HashSet<String>) aCache.getAsObject("key_imageset_path");
            // Restores the items first and then the set of image paths already placed inline,
            // which getElseImagePath uses to split panel photos from inline ones.
            imageTextListAdapter.setInputBeanList(inputBeanList);
            imageTextListAdapter.setImageSet(imagePathSet);
        }
    }

    /**
     * Clears the button highlight and removes whatever widget the bottom panel holds;
     * requestLayout makes the list take back the space.
     */
    protected void hideViewBottom() {
        setBtnSelected(0);
        viewBottom.removeAllViews();
        viewBottom.requestLayout();
    }

    /**
     * Uses the live video widget once it exists; before that, it uses the saved-draft flag, and
     * only if a draft was loaded.
     */
    private boolean hasVideo() {
        if (publishVideoWidget != null) {
            return !TextUtils.isEmpty(publishVideoWidget.getVideo());
        } else if (hasSavedContent) {
            return SpUtil.getSp().getBoolean("key_saved_video", false);
        }
        return false;
    }

    /**
     * Uses the photo widget's data once it exists, otherwise the restored queue of uploaded media,
     * and otherwise false.
     */
    private boolean hasPic() {
        if (publishPhotosWidget != null) {
            return publishPhotosWidget.getPhotosAdaper().getData() != null && publishPhotosWidget.getPhotosAdaper().getData().size() > 0;
        } else if (hasSavedContent) {
            return queuePhotoMedia != null && queuePhotoMedia.size() > 0;
        }
        return false;
    }

    /**
     * Reads the same "key_saved_video" flag as hasVideo, and only for a loaded draft.
     */
    private boolean hasVoice() {
        if (hasSavedContent) {
            return SpUtil.getSp().getBoolean("key_saved_video", false);
        }
        return false;
    }

    /**
     * An id of 0, or one that matches no button, leaves every button in its normal image.
     */
    private void setBtnSelected(int btnId) {
        this.seletecdId = btnId;
        btnFace.setImageResource(btnFaceImages[1]);
        btnPicture.setImageResource(btnPictureImages[1]);
        btnAt.setImageResource(btnAtImages[1]);
        btnVideo.setImageResource(btnVideoImages[1]);
        if (btnId == R.id.btnFace) {
            btnFace.setImageResource(btnFaceImages[0]);
        } else if (btnId == R.id.btnAt) {
            btnAt.setImageResource(btnAtImages[0]);
        } else if (btnId == R.id.btnPicture) {
            btnPicture.setImageResource(btnPictureImages[0]);
        } else if (btnId == R.id.btnVideo) {
            btnVideo.setImageResource(btnVideoImages[0]);
        }
    }

    /**
     * Removes the path from the panel adapter, then removes every inline item whose content equals
     * it. Each removal also drops it from the image set and lowers the adapter's image count.
     * After that the list is pushed back and stray empty lines are pruned.
     */
    private void doDeleteImage(String s) {
        //头部图片删除
        ArrayList<InputBean> inputBeanList = imageTextListAdapter.getInputBeanList();
        Iterator<InputBean> inputBeanIterator = inputBeanList.iterator();
        publishPhotosWidget.getPhotosAdaper().removeData(s);
        //删除输入框里面的图片
        while (inputBeanIterator.hasNext()) {
            InputBean inputBean = inputBeanIterator.next();
            String content = inputBean.getContent();
            if (!TextUtils.isEmpty(content) && content.equals(s)) {
                imageTextListAdapter.getImagePathSet().remove(s);
                imageTextListAdapter.decreaseImageCount();
                inputBeanIterator.remove();
            }
        }
        imageTextListAdapter.setInputBeanList(inputBeanList);
        //删除多余的空行
        deleteEmptyLine();
    }

    /**
     * pos counts from 1, so the first two items (indices 0 and 1) are always kept. For [title,
     * body, "", image, ""], indices 2 and 4 are removed unless they were added by hand.
     */
    private void deleteEmptyLine() {
        ArrayList<InputBean> inputBeanList = imageTextListAdapter.getInputBeanList();
        Iterator<InputBean> inputBeanIterator = inputBeanList.iterator();
        int pos = 0;
        while (inputBeanIterator.hasNext()) {
            pos++;
            InputBean inputBean = inputBeanIterator.next();
            if (pos != 1 && pos != 2) {
                if (!inputBean.isHandAdd() && TextUtils.isEmpty(inputBean.getContent())) {
                    inputBeanIterator.remove();
                }
            }
        }
        imageTextListAdapter.setInputBeanList(inputBeanList);
    }

    /**
     * Builds the photo panel with three callbacks: a tap inserts that photo inline, a delete
     * removes it (asking first if it is inline), and a pick uploads the new photos. The panel then
     * replaces whatever viewBottom showed.
     */
    private void createPhotoWidget(ArrayList<String> imageList) {
        publishPhotosWidget = PublishPhotosWidget.builder(getContext())
                .bind(getActivity(),
                        imageList,
                        new Func1<String, Void>() { // 头部图片点击到输入框
                            @Override
                            public Void call(String s) {
                                imageTextListAdapter.addImageItem(s, "");
                                // After inserting, the adapter's focus position points at the new
                                // item, which is scrolled to the top.
                                foucusPos = imageTextListAdapter.getFocusPos();
                                linearLayoutManager.scrollToPositionWithOffset(foucusPos, 0);
                                return null;
                            }
                        },
                        new Func1<String, Void>() {
                            // Holds the path across the confirm dialog, so the confirm listener
                            // deletes the image that was asked about.
                            private String delImagePath;

                            @Override
                            public Void call(String s) {
                                delImagePath = s;
                                LogUtil.d("---deleImagePath is " + delImagePath);
                                //删除的图片已在编辑区域中时，先提示确认
                                HashSet<String> pathSet = imageTextListAdapter.getImagePathSet();
                                // Asks first only when the image is also placed in the editor,
                                // since deleting it removes it from both places.
                                if (pathSet.contains(s)) {
                                    mLiveCommonDialog = new LiveCommonDialog(getActivity());
                                    mLiveCommonDialog.showDialog("删除备选框中图片，编辑区域\n该图片也会消失哦~~", "取消", "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mLiveCommonDialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mLiveCommonDialog.dismiss();
                                            doDeleteImage(delImagePath);
                                        }
                                    });
                                } else {
                                    doDeleteImage(delImagePath);
                                }
                                return null;
                            }
                        },
                        new Func1<List<String>, Void>() {
                            @Override
                            public Void call(List<String> pick) {
                                // The return value is ignored; uploadPics already shows a message
                                // when the size check fails.
                                if (uploadPics(pick)) {
                                }
                                return null;
                            }
                        });
        viewBottom.removeAllViews();
        publishPhotosWidget.toParentView(viewBottom);
    }

    /**
     * Coming back to the screen clears the panel, except when notHideBottomView was set or the
     * photo widget reports it is in the middle of a pick. Both flags are then reset, so the
     * exception applies once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!notHideBottomView) {
            if (publishPhotosWidget == null || !publishPhotosWidget.toPickPic()) {
                hideViewBottom();
            }
        }
        notHideBottomView = false;
        if (publishPhotosWidget != null) {
            publishPhotosWidget.setPickPic(false);
        }
    }

    /**
     * Returns true only when the size check fails and nothing is uploaded; otherwise false. One
     * upload starts per path; on success the media is recorded in the map and the queue, and on
     * failure the path leaves the panel. The loading dialog is shown once, and every callback
     * hides it, so the first upload to finish closes it.
     */
    private boolean uploadPics(List<String> pick) {
        if (pick != null && pick.size() > 0) {
            // checkPicSize checks every photo already in the widget, not only the new picks, so
            // one file that is too large blocks the whole batch.
            if (!checkPicSize()) {
                return true;
            }
            showLoadingDialog();
            for (String url : pick) {
                MeadiaImpl ml = new MeadiaImpl();
                ml.uploadPhoto(url, new Func1<Media, Void>() {
                    @Override
                    public Void call(Media media) {
                        LogUtil.d("--image--uploadResult");
                        if (media.isUploadSuccess()) {
                            uploadedMediaMap.put(url, media);
                            LogUtil.d("------media upload success path is " + url + "  mediaId is " + media.getMediaId());
                            queuePhotoMedia.add(media);
                        } else {
                            publishPhotosWidget.getPhotosAdaper().getData().remove(url);
                            publishPhotosWidget.getPhotosAdaper().notifyDataSetChanged();
                            LogUtil.e("-----uploadImage error msg is " + media.getErrorMsg());
                            if (!TextUtils.isEmpty(media.getErrorMsg())) {
                                ToastUtil.show(media.getErrorMsg());
                            }
                        }
                        hideLoadingDialog();
                        return null;
                    }
                });
            }
        }
        return false;
    }

    /**
     * Registers the photo picker's result handler with the activity. For request code 10607 with
     * data, it makes the photo widget if needed, adds the picked paths and starts their uploads.
     */
    public void setActivityResultCallBack(Activity activity) {
        ((IActivityResult) activity).setCallActivityResult(new Func3<Integer, Integer, Intent, Void>() {
            @Override
            public Void call(Integer requestCode, Integer resultCode, Intent data) {
                if (requestCode == 10607 && data != null) {
                    ArrayList<String> pick = data.getStringArrayListExtra("extra_string_array_list");
                    if (publishPhotosWidget == null) {
                        createPhotoWidget(pick);
                    }
                    publishPhotosWidget.getPhotosAdaper().addData(pick);
                    uploadPics(pick);
                }
                return null;
            }
        });
    }

    /**
     * Runs only when checkForm passes. If the panel holds photos, a dialog warns that unused ones
     * go to the bottom of the post; confirming sends, and cancelling calls cancelFunction when one
     * was given.
     */
    public void publishTopic(Func0<Void> cancelFunction) {
        if (checkForm()) {
            if (hasPhoto()) {
                mLiveCommonDialog = new LiveCommonDialog(getActivity());
                mLiveCommonDialog.showDialog("未使用的备选图片将放在文章底部,\n是否继续发表？", "取消", "确定", v -> {
                    mLiveCommonDialog.dismiss();
                    if (cancelFunction != null) {
                        cancelFunction.call();
                    }
                }, v -> {
                    mLiveCommonDialog.dismiss();
                    sendTask();
                });
            } else {
                sendTask();
            }
        }
    }

    /**
     * True for photos in the live widget, or, before the widget exists, for uploaded photos
     * restored with a draft.
     */
    private boolean hasPhoto() {
        return (publishPhotosWidget != null && publishPhotosWidget.getPhotosAdaper().getData() != null && publishPhotosWidget.getPhotosAdaper().getData().size() > 0)
                || (hasSavedContent && queuePhotoMedia != null && queuePhotoMedia.size() > 0);
    }

    private void toSelectGq() {
        viewBottom.removeAllViews();
        PublishGquanSelectActivity.launch(this);
    }

    /**
     * Needs at least one of photo, video, saved-video flag or body text. Then every panel photo
     * must be between 1 and 4,000,000 bytes: a 4,500,000-byte file or a 0-byte file stops the form
     * with the size message.
     */
    protected boolean checkForm() {
        if (!(hasPhoto() || hasVideo() || hasVoice() || hasContent())) {
            ToastUtil.show("内容不能为空");
            return false;
        }
        if (publishPhotosWidget != null) {
            for (String path : publishPhotosWidget
                    .getPhotosAdaper().getData()) {
                File file = new File(path);
                long fileSize = UserUtils.getFileSize(file);
                if (fileSize > 4000000L || fileSize == 0) {
                    showMessage(R.string.tip_photo_file_size_limit);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Skips index 0, the title, so a title with no body does not count as content.
     */
    private boolean hasContent() {
        List<InputBean> inputBeanList = imageTextListAdapter.getInputBeanList();
        int pos = 0;
        for (InputBean inputBean : inputBeanList) {
            String content = inputBean.getContent();
            if (pos > 0 && !TextUtils.isEmpty(content)) {
                return true;
            }
            pos++;
        }
        return false;
    }

    /**
     * Same per-file size rule as in checkForm, without the emptiness check, used before uploads.
     */
    protected boolean checkPicSize() {
        if (publishPhotosWidget != null) {
            for (String path : publishPhotosWidget
                    .getPhotosAdaper().getData()) {
                File file = new File(path);
                long fileSize = UserUtils.getFileSize(file);
                if (fileSize > 4000000L || fileSize == 0) {
                    showMessage(R.string.tip_photo_file_size_limit);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The text is inserted at the caret when focused, otherwise at inputIndex. If the character
     * before that point is '@', only that '@' is removed and insertion continues in its place.
     */
    private void setInputTopicContentText(String text) {
        // Needs focusEditText to be set by one of the adapter's focus callbacks. The bean is read
        // first, so it can be updated with the new text at the end.
        InputBean inputBean = imageTextListAdapter.getFocusInputBean(imageTextListAdapter.getFocusPos());
        int index = -1;
        if (isFocus) {
            inputIndex = focusEditText.getSelectionStart();
            index = inputIndex;
        }
        // For example, with "hi @" and the caret at 4, the '@' at 3 is deleted, inputIndex becomes
        // 3, "@Tom " is inserted, the text becomes "hi @Tom " and the caret moves to 8.
        if (inputIndex > 0) {
            //先删除@符号
            if (String.valueOf(focusEditText.getText().charAt(inputIndex - 1)).equals("@")) {
                focusEditText.getText().delete(inputIndex - 1, inputIndex);
                inputIndex = inputIndex - 1;
            }
            Editable editable = focusEditText.getText();
            editable.insert(inputIndex, text);
            // Replaces the field's text with a plain String copy of the edited text.
            focusEditText.setText(focusEditText.getText().toString());
            if (isFocus) {
                focusEditText.setSelection(text.length() + inputIndex);
            } else {
                focusEditText.setSelection(focusEditText.getText().length());
            }
        } else {
            Editable editable = focusEditText.getText();
            editable.insert(0, text);
            focusEditText.setText(focusEditText.getText().toString());
            focusEditText.setSelection(text.length());
        }
        inputBean.setContent(focusEditText.getText().toString());
        imageTextListAdapter.updateItem(inputBean, imageTextListAdapter.getFocusPos());
    }

    /**
     * The title is always the item at index 0, trimmed, or "" when that item is empty.
     */
    protected String getTitle() {
        String title = imageTextListAdapter.getInputBeanList().get(0).getContent();
        return !TextUtils.isEmpty(title) ? title.trim() : "";
    }

    /**
     * Joins items from index 1 on. Uploaded images become img tags, and images with no media id
     * are left out. Games become x-game tags. Text is followed by a newline. For [title, "Hi",
     * image uploaded as 42], the result is "Hi\n<img data-id=42>".
     */
    protected String getContent() {
        List<InputBean> inputBeanList = imageTextListAdapter.getInputBeanList();
        if (inputBeanList == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < inputBeanList.size(); i++) {
            InputBean inputBean = inputBeanList.get(i);
            if (inputBean.getType() == 2) {
                String mediaId = getImageId(inputBean.getContent());
                if (!TextUtils.isEmpty(mediaId)) {
                    String pic = "<img data-id=" + mediaId + ">";
                    sb.append(pic);
                }
            } else if (inputBean.getType() == 3) {
                String game = "<" + "x-game data-id=" + "\"" + inputBean.getId() + "\"" + "/>";
                sb.append(game);
            } else {
                String content = inputBean.getContent();
                if (!TextUtils.isEmpty(content) || inputBean.isHandAdd()) {
                    sb.append(content).append("\n");
                }
            }
        }
        return sb.toString();
    }

    public void sendTask() {

        // The video url is worked out on the main thread and passed in as params[0]: the live
        // widget first, then the saved draft's url, otherwise "".
        String videoUrl = "";

        if (publishVideoWidget != null) {

            videoUrl = publishVideoWidget.getVideo();

        } else if (hasSavedContent) {
            boolean hasVideo = SpUtil.getSp().getBoolean("key_saved_video", false);
            if (hasVideo) {
                videoUrl = SpUtil.getSp().getString("key_video_url", "");
            }
        }
        // Builds the PostForumInfo in doInBackground and calls send on the main thread in
        // onPostExecute.
        AsyncTask task = new AsyncTask<String, Integer, PostForumInfo>() {

            @Override
            protected PostForumInfo doInBackground(String... params) {

                PostForumInfo info = new PostForumInfo();
                info.setTitle(getTitle());

                // Unused panel photos are added after the body, then each known @name is turned
                // into a mention tag.
                String content = getContent() + getPannelImageDes();
                String textContent = replaceToAtUserId(content);
                info.setTextContent(textContent);
                // The video url is set only when it is not empty, so a post without video leaves
                // it unset.
                if (!params[0].isEmpty()) {
                    info.setVideoUrl(params[0]);
                }
                // Ids follow the widget's photo order. A path with no uploaded media in the map
                // leaves a null slot; for example, three photos with the second not uploaded give
                // [id1, null, id3].
                if (publishPhotosWidget != null) {
                    List<String> photoWidgetList = publishPhotosWidget.getPhotos();
                    String[] photoids = new String[photoWidgetList.size()];
                    for (int i = 0; i < photoWidgetList.size(); i++) {
                        Media media = uploadedMediaMap.get(photoWidgetList.get(i));
                        if (media != null) {
                            photoids[i] = media.getMediaId();
                        }
                    }
                    info.setImageIds(photoids);
                } else {
                    // The size is read before the loop because take() removes each media, so the
                    // queue is empty once the ids are built.
                    if (queuePhotoMedia != null) {
                        int photoSize = queuePhotoMedia.size();
                        String[] photoids = new String[photoSize];
                        for (int i = 0; i < photoSize; i++) {
                            Media media = null;
                            try {
                                media = queuePhotoMedia.take();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (media != null) {
                                photoids[i] = media.getMediaId();
                            }
                        }
                        info.setImageIds(photoids);
                    }
                }
                return info;
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {

            }

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the background work and hides any loading dialog
                // left over from uploads.
                hideLoadingDialog();
            }

            @Override
            protected void onPostExecute(PostForumInfo post) {
                send(post);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        };
        String[] arg = new String[]{videoUrl};
        task.execute(arg);
    }

    /**
     * Hook for subclasses to submit the built post; the base version only logs.
     */
    protected void send(PostForumInfo info) {
        Log.d(TAG, "Send 方法未实现！");
    }

    private String replaceToAtUserId(String conent) {
        for (String key : aUserMap.keySet()) {
            String atName = key;
            String atId = aUserMap.get(key).substring(1);
            String atContent = "<x-mention data-id=\"" + atId + "\">" + atName + "</x-mention>";
            conent = conent.replace(key, atContent);
        }
        return conent;
    }

    /**
     * Resets the shared static tags, so the next composer starts without them unless a draft
     * restores them.
     */
    @Override
    public void onDestroyView() {
        hintKb(false);
        tags = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tag result replaces the tag list; a forum result takes the forum stored in CacheData.
        // Both then try to put focus back on the current item.
        if (requestCode == REQ_TAG_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                tags = data.getStringArrayListExtra("tags");
                imageTextListAdapter.setTagList(tags);
                //同时尝试获取焦点
                imageTextListAdapter.focusItem();
            }
        } else if (requestCode == REQ_GQUAN_CODE && resultCode == Activity.RESULT_OK) {
            // 设置跟新鼓圈
            if (CacheData.lastPublishForum != null) {
                mForum = CacheData.lastPublishForum;
                imageTextListAdapter.setForum(mForum);
                //同时尝试获取焦点
                imageTextListAdapter.focusItem();
            }
        }
    }

    /**
     * Makes an img tag for each panel photo not placed inline that has finished uploading; photos
     * still uploading or failed are left out.
     */
    public String getPannelImageDes() {
        List<String> panImageListCP = getElseImagePath();
        StringBuilder stringBuilder = new StringBuilder();
        for (String imagePath : panImageListCP) {
            String mediaId = getImageId(imagePath);
            if (!TextUtils.isEmpty(mediaId)) {
                stringBuilder.append("<img data-id=").append(getImageId(imagePath)).append(">");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Works on a copy, so removals never touch the widget's list. With panel [a, b, c] and b
     * inline, it returns [a, c]; it returns an empty list when the panel list is null.
     */
    @NonNull
    private List<String> getElseImagePath() {
        Set<String> imagePathSet = imageTextListAdapter.getImagePathSet();//获得输入框里面已经显示过的imagepath
        List<String> imagePanAll = getPanImageList();
        List<String> panImageListCP = new ArrayList<>();//这里拷贝一份list
        if (imagePanAll != null) {
            panImageListCP.addAll(imagePanAll);
        }
        //判断如果输入框中已经包含某一张图片的时候，在其他图片显示中将它移除
        Iterator<String> imagePanIterator = panImageListCP.iterator();
        while (imagePanIterator.hasNext()) {
            if (imagePathSet.contains(imagePanIterator.next())) {
                imagePanIterator.remove();
            }
        }
        return panImageListCP;
    }

    /**
     * Returns the live widget's photos, the cached draft list, or null when neither exists or the
     * cache read fails.
     */
    @Nullable
    private ArrayList<String> getPanImageList() {
        ArrayList<String> imagePanAll = null;//获得备选框所有的图片path
        if (publishPhotosWidget != null) {
            imagePanAll = publishPhotosWidget.getPhotos();
        } else if (hasSavedContent) {
            try {
                imagePanAll = (ArrayList<String>) ACache.get(getActivity()).getAsObject("key_image_list");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imagePanAll;
    }

    /**
     * "" means the path has no uploaded media yet; callers use that to leave the image out.
     */
    private String getImageId(String picPath) {
        return (uploadedMediaMap != null && uploadedMediaMap.containsKey(picPath)) ? uploadedMediaMap.get(picPath).getMediaId() : "";
    }

    @Override
    public void onClick(View view) {

        // The tapped button is selected before anything else, so each branch below starts with the
        // right highlight.
        setBtnSelected(view.getId());
        if (view.getId() == R.id.btnFace) {
            hintKb(false);
            if (faceWidget == null) {
                // The emoji widget is made once and reused. An emoji is added only while the body
                // is empty or EmotionHelper still allows another one; otherwise the limit message
                // is shown.
                faceWidget = FaceWidget.builder(getContext()).bind(false, EmotionSaver.getEmotions()).callback(s -> {
                    String content = getContent();
                    if (TextUtils.isEmpty(content) || EmotionHelper.isAddableEmotion(content)) {
                        imageTextListAdapter.addFaceEmoj(focusEditText, s, imageTextListAdapter.getFocusPos());
                    } else {
                        ToastUtil.show(R.string.add_emoticon_num_limit_tip);
                    }
                    return null;
                });

                faceWidget.setDeleteCallBack(aVoid -> {
                    imageTextListAdapter.onDeleteKeyClick();
                    return null;
                });
            }
            viewBottom.removeAllViews();
            // The panel is added 100 ms later, full width (-1 is MATCH_PARENT) and 250dp tall.
            viewBottom.postDelayed(() -> viewBottom.addView(faceWidget.getView(), -1, DisplayUtil.dp2px(250.0F)), 100);
        } else if (view.getId() == R.id.btnAt) {
            hideViewBottom();
            // Request code 1 matches the mention result handler set up in onCreateView; the flag
            // keeps onResume from clearing the panel on return.
            notHideBottomView = true;
            Intent intent = new Intent();
            intent.setClass(getActivity(), PublishASelectActivity.class);
            getActivity().startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.btnPicture) {
            hintKb(false);
            if (publishPhotosWidget == null) {
                ArrayList<String> imageList = null;
                // With a draft, the panel is rebuilt from the cached photo list without opening
                // the picker. Otherwise the picker opens for up to 9 photos in 3 columns. In this
                // branch the widget is null, so the existing count passed is 0.
                if (hasSavedContent) {
                    try {
                        imageList = (ArrayList<String>) ACache.get(getActivity()).getAsObject("key_image_list");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    createPhotoWidget(imageList);
                } else {
                    notHideBottomView = true;
                    PickConfig mPconfig = new PickConfig.Builder(getActivity())
                            .pickMode(PickConfig.MODE_MULTIP_PICK)
                            .maxPickSize(9)
                            .showGif(true)//设置显示gif
                            .spanCount(3)
                            .checkImage(true)
                            .useCursorLoader(false)
                            .setExistPicCount(publishPhotosWidget != null ? publishPhotosWidget.getPhotoCount() : 0)
                            .toolbarColor(R.color.gulu_colorNavBg)
                            .build();
                    mPconfig.startPick();
                }
            } else {
                viewBottom.removeAllViews();
                publishPhotosWidget.toParentView(viewBottom);
            }

        } else if (view.getId() == R.id.btnVideo) {
            hintKb(false);
            if (publishVideoWidget == null) {
                publishVideoWidget = PublishVideoWidget.builder(getContext());
            }
            // A loaded draft makes the video widget restore its saved video each time the button
            // is tapped.
            if (hasSavedContent) {
                publishVideoWidget.restoreVideoInfo(getActivity());
            }
            viewBottom.removeAllViews();
            publishVideoWidget.toParentView(viewBottom);
            publishVideoWidget.requestFocus();
        } else if (view.getId() == R.id.btnSend) {
            publishTopic(null);
        } else if (view.getId() == R.id.layoutSelectGquan) {
            toSelectGq();
        } else if (view.getId() == R.id.iv_add_game) {
            // Opens the game search screen with a plain startActivity, so no activity result is
            // used here.
            Intent intent = new Intent(getContext(), SearchGameActivity.class);
            getContext().startActivity(intent);
        }


    }
}
