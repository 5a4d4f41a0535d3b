/*
 * Screen for writing or editing the user's comment on a game, made of a star rating, a play
 * status, text with emoji and @-mentions, and photos. Launch extras give either a Game and an
 * existing GameComment, or just a game id; with only an id, the game and any earlier comment by
 * the user are fetched and filled into the form. On send, checkForm validates, sendTask uploads
 * new photos on a background thread and collects their media ids, and send posts a new comment or
 * patches the old one. A successful send broadcasts the comment on EventBus, sets the result and
 * finishes.
 */
package cn.peltevan.gacha.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.MvpContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.module.publish.PublishASelectActiviy;
import cn.peltevan.gacha.gquan.module.widget.PublishFaceWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishPhotosWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishVideoWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishVoiceWidget;
import cn.peltevan.gacha.interfaces.presenter.GameReviewComplaintPresenter;
import cn.peltevan.gacha.interfaces.view.ComplaintAndReviewView;
import cn.peltevan.gacha.module.game.detail.viewHolder.PlayStatusButtonViewHolder;
import cn.peltevan.gacha.module.widget.CustomRatingBar;
import cn.peltevan.gacha.module.widget.PublishMessgeWidget;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.impl.MeadiaImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * Built on MvpContentActivity with a GameReviewComplaintPresenter, whose lookups report back
 * through the view made in createView. It also implements IActivityResult, so a component can
 * register a callback that receives this screen's successful activity results.
 */
public class PostGameCommentActivity extends MvpContentActivity<ComplaintAndReviewView, GameReviewComplaintPresenter>
        implements IActivityResult {

    /**
     * Intent extra keys, written by the launch methods and read back in onCreate.
     */
    private static final String GAME = "mobileGame";
    private static final String COMMENT = "comment";
    private static final String GAME_ID = "gameId";
    private static final String FROM_EXPLORE = "fromExplore";
    private static final String PLAY_STATUS = "playStatus";

    private static final String IS_EDIT = "isEdit";
    private static final String CALLBACK = "callback";


    @BindView(R.id.btnFace)
    ImageView btnFace;
    @BindView(R.id.btnMessage)
    ImageView btnMessage;
    @BindView(R.id.btnPicture)
    ImageView btnPicture;
    @BindView(R.id.btnAt)
    ImageView btnAt;
    @BindView(R.id.btnVideo)
    ImageView btnVideo;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btnSend)
    TextView btnSend;


    @BindView(R.id.viewBottom)
    LinearLayout viewBottom;
    @BindView(R.id.inputCommentTitle)
    EditText inputCommentTitle;
    @BindView(R.id.inputCommentContent)
    EditText inputCommentContent;
    @BindView(R.id.panelTilte)
    LinearLayout panelTitle;
    @BindView(R.id.ratingBarStars)
    CustomRatingBar mRatingBar;
    @BindView(R.id.tv_tip_click_star)
    TextView mTvTipClickStar;
    @BindView(R.id.layout_status_button)
    LinearLayout mLayoutStatusButton;

    /**
     * Bottom-panel widgets, each built lazily on the first tap of its button and reused
     * afterwards; publishPhotosWidget can also be built by setData2View when an edited comment
     * already has images.
     */
    PublishFaceWidget publishFaceWidget;
    PublishPhotosWidget publishPhotosWidget;
    PublishVideoWidget publishVideoWidget;
    PublishVoiceWidget publishVoiceWidget;
    PublishMessgeWidget publishMessgeWidget;

    /**
     * True when the send should patch an existing comment (using mCommentId) rather than post a
     * new one.
     */
    private boolean isEdit = false;
    private String mCommentId;
    private boolean mFromExplore;

    @Override
    public GameReviewComplaintPresenter createPresenter() {
        return new GameReviewComplaintPresenter();
    }

    /**
     * Callbacks for the presenter's lookups; each path hides the loading dialog shown before the
     * request.
     */
    @Override
    public ComplaintAndReviewView createView() {
        return new ComplaintAndReviewView() {
            @Override
            public void onGetComplaintViewSuccess(GameComment comment) {
                // Finding the user's own comment switches the screen to edit mode, so the next
                // send patches that comment.
                isEdit = true;
                setCommentData(comment);
                hideLoadingDialog();
            }

            @Override
            public void onGetComplaintViewFail(Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onGetReviewListSuccess(GameReview review) {
                mRatingBar.setRating(review.getScore());
                inputCommentTitle.setText(review.getTitle());
                // The review body is parsed as HTML, so its markup shows as styled text.
                inputCommentContent.setText(Html.fromHtml(review.getContent()));
                setData2View();
                hideLoadingDialog();
            }

            @Override
            public void onGetReviewListFail(Throwable throwable) {
                hideLoadingDialog();
                // Drops the current subscription before reporting the error message in a toast.
                unsubscribe();
                NewToast.show(ErrorHandler.getErrorMessage(throwable), false);
            }
        };
    }

    /**
     * Fills the form from an existing comment: its images, rating and text, and remembers its id
     * for the patch request; the title is cleared.
     */
    private void setCommentData(GameComment comment) {
        imageCache = comment.getImages();
        mRatingBar.setRating(comment.getRating());
        inputCommentTitle.setText("");
        mCommentId = comment.getId();
        // The content is HTML-escaped before parsing, so any markup in it is shown as literal text
        // instead of being read as tags.
        inputCommentContent.setText(Html.fromHtml(TextUtils.htmlEncode(comment.getContent())));
        setData2View();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so each visit is reported as one page span tagged with
        // the game id.
        Statistics.enterPage(PageType.gameCommentEdit, "游戏评论" + "/gameId=" + mGameId, mGameId + "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.gameCommentEdit, "游戏评论" + "/gameId=" + mGameId, mGameId + "");
    }

    /**
     * Opens the editor with a full Game and an existing comment, so the form is filled at once
     * without a network fetch.
     */
    public static void launch(Context context, int playStatus, GameComment comment, Game game) {
        Intent intent = new Intent(context, PostGameCommentActivity.class);
        intent.putExtra(COMMENT, comment);
        intent.putExtra(GAME, game);
        intent.putExtra(PLAY_STATUS, playStatus);
        context.startActivity(intent);
    }

    /**
     * Opens the editor from a game id only; the game is fetched in onCreate, and fromExplore adds
     * an explore statistics call after a successful send.
     */
    public static void launch(Context context, int playStatus, long gameId, boolean fromExplore) {
        Intent intent = new Intent(context, PostGameCommentActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(FROM_EXPLORE, fromExplore);
        intent.putExtra(PLAY_STATUS, playStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_comment_publish);
        ButterKnife.bind(this);
        // btnBack comes from the base class; here it shows a close icon and asks for confirmation
        // only when the content field has non-blank text.
        btnBack.setImageResource(R.drawable.icon_close);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(inputCommentContent.getText().toString().trim())) {
                    finish();
                } else {
                    showCloseDialog();
                }
            }
        });
        mFromExplore = getIntent().getBooleanExtra(FROM_EXPLORE, false);
        mComment = (GameComment) getIntent().getSerializableExtra(COMMENT);
        mGame = (Game) getIntent().getSerializableExtra(GAME);
        // -1 marks a missing id; it is replaced from the Game when one was passed.
        mGameId = getIntent().getLongExtra(GAME_ID, -1);

        if (mGame != null && mGameId == -1) {
            mGameId = mGame.getId();
        }

        // Play status defaults to PLAYING when the extra is missing.
        mPlayStatus = getIntent().getIntExtra(PLAY_STATUS, GameComment.PLAYING);
        // The title row is always hidden, so comments are sent with whatever title the field
        // holds, normally empty.
        panelTitle.setVisibility(View.GONE);
        if (mComment != null) {
            isEdit = true;
            // setCommentData runs before the Game check below, so for a passed Game its
            // isCommentedByMe flag overrides the edit flag set here.
            setCommentData(mComment);
        }
        if (mGame != null) {
            mGameId = mGame.getId();
            isEdit = mGame.isCommentedByMe();
            initPlayStatusButton();
        } else {
            // Without a Game the screen fetches it by mGameId; isEdit then stays false until the
            // user's own comment is found and onGetComplaintViewSuccess sets it.
            loadGameAndMyCommentIfCommented();
        }
        // Needs mPlayStatus, which is read from the intent above, to decide whether the rating bar
        // shows.
        initRatingBar();
        resetButtons();
        inputCommentTitle.setOnFocusChangeListener(onFocusChangeListener);
        inputCommentContent.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Confirms leaving when there is unsaved text; the positive button finishes the screen and the
     * negative one just closes the dialog.
     */
    private void showCloseDialog() {
        new AlertDialog.Builder(this)
                .setMessage("是否退出此次编辑?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * Fetches the game on an io thread and handles it on the main thread, because onNext touches
     * views. The ApiResultModel wrapper is stripped first, so onNext receives the Game itself.
     */
    private void loadGameAndMyCommentIfCommented() {
        Network.getGameApi().getGame(mGameId)
                .map(new Func1<ApiResultModel<Game>, Game>() {
                    @Override
                    public Game call(ApiResultModel<Game> model) {
                        return model.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Game>() {
                    @Override
                    public void onNext(Game game) {
                        mGame = game;
                        // The play-status buttons can only be bound once a Game exists, so on this
                        // path they appear after the fetch.
                        initPlayStatusButton();
                        // 如果评论过游戏,加载本人评论
                        if (game.isCommentedByMe()) {
                            loadMyComment();
                        }
                    }
                });
    }

    private final String TAG = "Publish Base";

    /**
     * Shared by the title and content fields: when either gains focus the bottom panel closes and
     * all toolbar icons go back to their normal state.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                hideViewBottom();
            }
        }
    };

    /**
     * Icon pairs for the toolbar buttons: setBtnSelected uses index 0 for the selected button and
     * index 1 for all the others.
     */
    private final int btnMsgImages[] = {R.drawable.icon5_mess, R.drawable.icon5_mess2};

    private final int btnFaceImages[] = {R.drawable.icon_emotion_sel, R.drawable.icon_emotion_nor};
    private final int btnAtImages[] = {R.drawable.icon5_a, R.drawable.icon5_a2};
    private final int btnPictureImages[] = {R.drawable.icon_photo_sel, R.drawable.icon_photo_nor};
    private final int btnVideoImages[] = {R.drawable.icon5_video, R.drawable.icon5_video2};
    private final int btnVoiceImages[] = {R.drawable.icon5_sound, R.drawable.icon5_sound2};

    private Map<String, String> aUserMap = new HashMap<String, String>();

    /**
     * Filled by upload callbacks (or at once for reused photos) and drained by sendTask's
     * background thread, where take() blocks until an item arrives.
     */
    private LinkedBlockingQueue<Media> queuePhotoMedia = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<Media> queueVoiceMedia = new LinkedBlockingQueue<>();
    /**
     * Media of the comment being edited; used to show its photos and to reuse their media ids
     * instead of uploading them again.
     */
    private List<Media> imageCache;
    private Game mGame;
    private int mPlayStatus;
    /**
     * Null until initPlayStatusButton runs; send falls back to mPlayStatus while it is null.
     */
    private PlayStatusButtonViewHolder mPlayStatusHolder;
    private long mGameId;
    private GameComment mComment;


    /**
     * Runs at start-up and on every play-status change. WANT_PLAY hides the rating bar and its tip
     * and uses a different content hint; any other status shows them.
     */
    private void initRatingBar() {
        int ratingVisible = View.VISIBLE;
        // WANT_PLAY: only wants to play, no rating
        if (mPlayStatus == GameComment.WANT_PLAY) {
            ratingVisible = View.GONE;
        }
        mRatingBar.setVisibility(ratingVisible);
        mTvTipClickStar.setVisibility(ratingVisible);
        int hintRes = (mPlayStatus == GameComment.WANT_PLAY) ? R.string.hint_game_comment_want_play : R.string.hint_game_comment_playing;
        inputCommentContent.setHint(hintRes);
    }

    /**
     * Builds the play-status buttons for mGame, preselects mPlayStatus, and keeps mPlayStatus and
     * the rating bar in step with later choices.
     */
    private void initPlayStatusButton() {
        mPlayStatusHolder = new PlayStatusButtonViewHolder(mLayoutStatusButton);
        mPlayStatusHolder.bind(mGame, mPlayStatus);
        mPlayStatusHolder.setOnCheckChangeListener(new PlayStatusButtonViewHolder.OnCheckChangeListener() {
            @Override
            public void onCheckChange(int playStatus) {
                mPlayStatus = playStatus;
                initRatingBar();
            }
        });
    }

    /**
     * Cancels any running subscription before asking the presenter for the user's comment on
     * mGameId; the loading dialog is skipped while the activity is finishing.
     */
    private void loadMyComment() {
        if (!isFinishing())
            showLoadingDialog();
        unsubscribe();
        basePresenter.getCommentByMe(mGameId);
    }

    /**
     * Shows the cached images of an edited comment in the photo widget, creating it if needed.
     * Entries that are null or have an empty URL are skipped, and an empty or null cache leaves
     * the widget untouched.
     */
    private void setData2View() {
        if (imageCache != null && imageCache.size() > 0) {
            if (publishPhotosWidget == null) {
                publishPhotosWidget = PublishPhotosWidget.builder(getApplicationContext()).bind(this);
            }
            List<String> images = new ArrayList<>();
            for (Media m : imageCache) {
                if (m != null && !TextUtils.isEmpty(m.getUrl())) {
                    images.add(m.getUrl());
                }
            }
            publishPhotosWidget.setPhotos(images);
        }
    }

    /**
     * Only the emoji and photo buttons are shown; message, @, video and voice stay hidden, so
     * their panels cannot be opened from the toolbar.
     */
    private void resetButtons() {
        btnFace.setVisibility(View.VISIBLE);
        btnPicture.setVisibility(View.VISIBLE);
        btnMessage.setVisibility(View.GONE);
        btnAt.setVisibility(View.GONE);
        btnVideo.setVisibility(View.GONE);
        btnVoice.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 finishes this screen whatever the result code is; the checks below still
        // run first.
        if (requestCode == 3) {
            finish();
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the @-user picker started from btnAt. Each picked user adds a map
            // entry and a mention token at the cursor; for example, users Ann and Bo insert "@Ann
            // @Bo ".
            if (requestCode == 1) {
                List<User> users = (List<User>) data.getSerializableExtra("user");
                if (users != null) {
                    String result = "";
                    for (User user : users) {
                        aUserMap.put("@" + user.getNickname(), "@" + user.getUserId());
                        result = result + "@" + user.getNickname() + " ";
                    }
                    setInputTopicContentText(result);
                }
                // Clears the @ button's highlight left by onClick once the picker returns.
                setBtnSelected(0);
            }
            // Every successful result, including the picker's, is also forwarded to the registered
            // callback, if any.
            if (callActivityResult != null) {
                callActivityResult.call(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Clears every button highlight and removes whichever panel is open.
     */
    private void hideViewBottom() {
        setBtnSelected(0);
        viewBottom.removeAllViews();
    }

    /**
     * Resets all six icons to the normal state, then highlights the one whose view id matches. An
     * id with no case, such as 0 or btnSend, leaves every icon in the normal state.
     */
    private void setBtnSelected(int btnId) {
        btnMessage.setImageResource(btnMsgImages[1]);
        btnFace.setImageResource(btnFaceImages[1]);
        btnAt.setImageResource(btnAtImages[1]);
        btnPicture.setImageResource(btnPictureImages[1]);
        btnVideo.setImageResource(btnVideoImages[1]);
        btnVoice.setImageResource(btnVoiceImages[1]);
        switch (btnId) {
            case R.id.btnFace:
                btnFace.setImageResource(btnFaceImages[0]);
                break;
            case R.id.btnMessage:
                btnMessage.setImageResource(btnMsgImages[0]);
                break;
            case R.id.btnAt:
                btnAt.setImageResource(btnAtImages[0]);
                break;
            case R.id.btnPicture:
                btnPicture.setImageResource(btnPictureImages[0]);
                break;
            case R.id.btnVideo:
                btnVideo.setImageResource(btnVideoImages[0]);
                break;
            case R.id.btnVoice:
                btnVoice.setImageResource(btnVoiceImages[0]);
                break;
        }
    }


    /**
     * Checks run in order and only the first failure is shown in a toast; true is returned only
     * when every check passes.
     */
    protected boolean checkForm() {
        if (publishPhotosWidget != null) {
            for (String path : publishPhotosWidget.getPhotos()) {
                File file = new File(path);
                // Any chosen photo over 4,000,000 bytes blocks sending.
                if (file.length() > 4000000) {
                    NewToast.show(R.string.tip_photo_file_size_limit, false);
                    return false;
                }
            }
        }

        // Non-empty content and a rating are waived only for WANT_PLAY, which hides the rating
        // bar.
        if (getCommentContent().isEmpty() && mPlayStatus != GameComment.WANT_PLAY) {
            NewToast.show(R.string.publish_text_content_null, false);
        } else if (!getCommentContent().isEmpty() && getCommentContent().getBytes().length < 2) {
            NewToast.show(R.string.publish_text_content_limit, false);
        } else if (mRatingBar.getRating() == 0 && mPlayStatus != GameComment.WANT_PLAY) {
            NewToast.show(R.string.publish_text_rating_null, false);
        } else {
            return true;
        }
        return false;

    }

    /**
     * Inserts the text at the content field's cursor. It is used for emoji, message snippets and
     * @-mentions.
     */
    private void setInputTopicContentText(String text) {
        int index = inputCommentContent.getSelectionStart();
        Editable editable = inputCommentContent.getText();
        editable.insert(index, text);
    }

    protected String getCommentTitle() {
        return inputCommentTitle.getText().toString().trim();
    }

    protected String getCommentContent() {
        return inputCommentContent.getText().toString().trim();
    }

    /**
     * Runs after checkForm passes. The video URL goes in as the task parameter and is empty when
     * no video widget exists.
     */
    private void sendTask() {
        String videoUrl = "";
        if (publishVideoWidget != null) {
            videoUrl = publishVideoWidget.getVideo();
        }
        // doInBackground runs off the main thread, so blocking take() calls are allowed there;
        // onPreExecute and onPostExecute run on the main thread.
        AsyncTask task = new AsyncTask<String, Integer, PostForumInfo>() {
            @Override
            protected PostForumInfo doInBackground(String... params) {
                PostForumInfo info = new PostForumInfo();
                info.setTitle(getCommentTitle());
                // Swaps "@nickname" mentions for "@userId" before the text is sent.
                info.setTextContent(replaceToAUserId(getCommentContent()));

                // A video URL is set only when one exists.
                if (!params[0].isEmpty()) {
                    info.setVideoUrl(params[0]);
                }

                //图片
                List<String> photos = new ArrayList<String>();

                if (publishPhotosWidget != null) {
                    photos = publishPhotosWidget.getPhotos();
                }

                // One slot per photo, in the widget's order; each slot receives the photo's media
                // id, either at once or from its upload callback.
                final String[] photoids = new String[photos.size()];
                for (int p = 0; p < photos.size(); p++) {
                    String photo = photos.get(p);
                    final int index = p;
                    Media media = null;
                    // A photo whose path equals the URL of a cached media is an image already on
                    // the comment; it is matched by URL so it can be reused without uploading.
                    if (imageCache != null) {
                        for (Media m : imageCache) {
                            if (m != null && !TextUtils.isEmpty(m.getUrl())) {
                                if (photo.equals(m.getUrl())) {
                                    media = m;
                                    break;
                                }
                            }
                        }
                    }
                    //不为空说明，已经传过，说明没有改变
                    if (media != null) {
                        photoids[index] = media.getMediaId();
                        queuePhotoMedia.add(media);
                    } else {
                        MeadiaImpl ml = new MeadiaImpl();
                        // Uploads a new local photo; the callback stores its media id at this
                        // photo's index and queues the media, which releases one take() below.
                        ml.uploadPhoto(photo, new Func1<Media, Void>() {
                            @Override
                            public Void call(Media media) {
                                photoids[index] = media.getMediaId();
                                queuePhotoMedia.add(media);
                                return null;
                            }
                        });

                    }
                }

                //录音
                if (publishVoiceWidget != null && publishVoiceWidget.getVoicePath() != null) {
                    MeadiaImpl ml = new MeadiaImpl();
                    ml.uploadAudio(publishVoiceWidget.getVoicePath(), new Func1<Media, Void>() {
                        @Override
                        public Void call(Media media) {
                            queueVoiceMedia.add(media);
                            return null;
                        }
                    });
                    // Blocks until the audio upload callback queues its media, then uses that id
                    // as the audio id.
                    try {
                        Media mediaVoice = queueVoiceMedia.take();
                        info.setAudioId(mediaVoice.getMediaId());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                //获取未完成的返回字符串
                // Each take() blocks this background thread until one more media has reached the
                // queue, so the loop waits for every photo started above. Ids land in the array at
                // the index of their photo, and reused media were queued straight away.
                for (int i = 0; i < photos.size(); i++) {
                    try {
                        queuePhotoMedia.take();
                    } catch (InterruptedException e) {

                    }
                }
                // The collected ids are handed over in the same order as the photos in the widget.
                info.setImageIds(photoids);
                return info;
            }


            @Override
            protected void onProgressUpdate(Integer... progress) {
            }

            @Override
            protected void onPreExecute() {
                PostGameCommentActivity.this.showLoadingDialog();
            }

            @Override
            protected void onPostExecute(PostForumInfo post) {
                // Back on the main thread, the built post goes to send.
                send(post);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        };
        task.execute(new String[]{videoUrl});
    }

    protected void send(PostForumInfo info) {
        // Cancels any earlier request before starting this one.
        unsubscribe();
        if (!isFinishing())
            showLoadingDialog();
        GameCommentPostBean bean = new GameCommentPostBean();
        bean.content = (info.getTextContent());
        String[] imageIds = info.getImageIds();
        // Image ids are set only when at least one photo exists; otherwise the bean's field keeps
        // its default.
        if (imageIds != null && imageIds.length > 0) {
            bean.imageIds = imageIds;
        }
        // The cast drops any fraction, so 3.5 stars is sent as 3. A rating of 0 happens only for
        // WANT_PLAY, which passes checkForm with no stars, and is sent as 1.
        int rating = (int) mRatingBar.getRating();
        if (rating == 0) {
            rating = 1;//只想玩时,不评分,默认给一分
        }
        bean.rating = rating;
        // The holder exists once initPlayStatusButton has run. That happens in onCreate when a Game
        // was passed, and otherwise after the game has loaded; until then mPlayStatus is used.
        bean.playStatus = mPlayStatusHolder != null ? mPlayStatusHolder.getSelectPlayStatus() : mPlayStatus;

        Observable<ApiResultModel<GameComment>> obs;
        // In edit mode the request patches mCommentId on this game; otherwise it posts a new
        // comment.
        if (isEdit) {
            obs = Network.getGameApi().patchGameComment(mGameId, mCommentId, bean);
        } else {
            obs = Network.getGameApi().postGameComment(mGameId, bean);
        }
        subscription = obs
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GameComment>, GameComment>() {
                    @Override
                    public GameComment call(ApiResultModel<GameComment> model) {
                        return model.getData();
                    }
                })
                .subscribe(new Observer<GameComment>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                        // onCompleted follows onNext, so this success toast appears after finish
                        // has been called.
                        NewToast.show(R.string.post_success, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);

                    }

                    @Override
                    public void onNext(GameComment comment) {
                        // 从发现页进入,回调统计
                        if (comment != null && mFromExplore) {
                            // Reports comments started from the explore page only, and only when
                            // the server returned a comment.
                            Statistics.recommendExploreComment(mGameId, comment.getId());
                        }
                        Intent data = new Intent();
                        data.putExtra("returnData", comment);
                        // Broadcasts the saved comment for other screens, and also returns it to
                        // the caller under "returnData" with result code 1.
                        EventBus.getDefault().post(comment);
                        setResult(1, data);
                        finish();
                    }
                });
    }

    private String replaceToAUserId(String conent) {
        for (String key : aUserMap.keySet()) {
            conent = conent.replace(key, aUserMap.get(key));
        }

        return conent;
    }

    @OnClick({R.id.btnFace, R.id.btnMessage, R.id.btnPicture, R.id.btnSend, R.id.btnAt, R.id.btnVideo, R.id.btnVoice, R.id.inputCommentTitle, R.id.inputCommentContent})
    @Override
    public void onClick(View view) {
        // The base class handles the click first. The switch then opens a panel or acts, and the
        // last line highlights the clicked button.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnFace:
                hintKb(false);
                if (publishFaceWidget == null) {
                    // Chosen emoji are inserted at the cursor in the content field.
                    publishFaceWidget = PublishFaceWidget.builder(getApplicationContext()).bind().callback(new Func1<String, Void>() {
                        @Override
                        public Void call(String s) {
                            setInputTopicContentText(s);
                            return null;
                        }
                    });
                    publishFaceWidget.setDeleteCallBack(new Func1<Void, Void>() {
                        @Override
                        public Void call(Void aVoid) {
                            // Emoji-panel delete sends a DEL key down and up to the content field,
                            // so it erases like a keyboard backspace at the cursor.
                            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                            inputCommentContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                            inputCommentContent.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
                            return null;
                        }
                    });
                }
                // The panel area holds one panel at a time, so it is emptied before the chosen
                // widget attaches.
                viewBottom.removeAllViews();
                publishFaceWidget.toParentView(viewBottom);
                break;
            case R.id.btnSend:
                if (checkForm()) {
                    // Sending starts only when the form is valid; checkForm shows the reason
                    // otherwise.
                    sendTask();
                }
                break;
            case R.id.inputCommentTitle:
                hideViewBottom();
                break;
            case R.id.inputCommentContent:
                hideViewBottom();
                break;
            case R.id.btnMessage:
                hintKb(false);
                if (publishMessgeWidget == null) {
                    publishMessgeWidget = PublishMessgeWidget.builder(getApplicationContext()).bind().callback(new Func1<String, Void>() {
                        @Override
                        public Void call(String s) {
                            setInputTopicContentText(s);
                            return null;
                        }
                    });
                }
                viewBottom.removeAllViews();
                publishMessgeWidget.toParentView(viewBottom);
                break;
            case R.id.btnAt:
                Intent intent = new Intent();
                intent.setClass(this, PublishASelectActiviy.class);
                // Request code 1 is handled in onActivityResult, which inserts the picked users as
                // mentions.
                startActivityForResult(intent, 1);
                break;
            case R.id.btnPicture:
                hintKb(false);
                if (publishPhotosWidget == null) {
                    publishPhotosWidget = PublishPhotosWidget.builder(getApplicationContext()).bind(this);
                }
                viewBottom.removeAllViews();
                publishPhotosWidget.toParentView(viewBottom);
                break;
            case R.id.btnVideo:
                hintKb(false);
                if (publishVideoWidget == null) {
                    publishVideoWidget = PublishVideoWidget.builder(getApplicationContext());
                }
                viewBottom.removeAllViews();
                publishVideoWidget.toParentView(viewBottom);
                break;
            case R.id.btnVoice:
                hintKb(false);
                if (publishVoiceWidget == null) {
                    publishVoiceWidget = PublishVoiceWidget.builder(getApplicationContext()).init();
                }
                viewBottom.removeAllViews();
                publishVoiceWidget.toParentView(viewBottom);
                break;
        }

        // For the title, content and send ids there is no matching case, so all icons stay in the
        // normal state.
        setBtnSelected(view.getId());
    }

    /**
     * Set by a component that wants this screen's successful activity results; onActivityResult
     * calls it only when it is non-null.
     */
    private Func3<Integer, Integer, Intent, Void> callActivityResult;

    @Override
    public void setCallActivityResult(Func3<Integer, Integer, Intent, Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }

    @OnClick(R.id.ratingBarStars)
    public void showMeTheStars() {
        // Tapping the rating bar shows its current value in a debug toast.
        ToastUtil.showDebug("rating: " + mRatingBar.getRating());
    }
}
