/*
 * Screen where the user writes or edits a rated post about a game: a short comment, or a long
 * review with a title, pictures and a video. onCreate reads the game, the post kind and an edit
 * flag from the intent. In edit mode, loadComment fetches the existing post and fills the fields
 * and media widgets. The bottom buttons swap picker widgets into viewBottom, and highlightButton
 * marks the active one. On send, validateInput checks pictures, text and rating, submitComment
 * builds a PostForumInfo in a background task while waiting for new uploads, and sendPost posts or
 * updates it, then finishes with result 1.
 */
package cn.peltevan.gacha.module.game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.data.callback.CommentCallback;
import cn.peltevan.gacha.gquan.ActivityResultHost;
import cn.peltevan.gacha.gquan.module.publish.PublishASelectActiviy;
import cn.peltevan.gacha.gquan.module.widget.FacePickerWidget;
import cn.peltevan.gacha.gquan.module.widget.PicturePickerWidget;
import cn.peltevan.gacha.gquan.module.widget.PublishVoiceWidget;
import cn.peltevan.gacha.gquan.module.widget.VideoPickerWidget;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.Video;
import cn.peltevan.gacha.module.widget.PublishMessgeWidget;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.checkin.MediaUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.a.o;
import rx.a.q;
import rx.d.c;
import rx.d_2;

/**
 * Implements ActivityResultHost, so another object can register through setResultCallback to
 * receive results that reach this activity with RESULT_OK.
 */
public class PublishGameCommentActivity extends ContentActivity implements ActivityResultHost {


    @BindView(R.id.inputCommentTitle)
    EditText inputCommentTitle;
    @BindView(R.id.inputCommentContent)
    EditText inputCommentContent;
    @BindView(R.id.viewBottom)
    LinearLayout viewBottom;

    private final String logTag = "Publish Base";
    PublishMessgeWidget messageWidget;
    FacePickerWidget faceWidget;
    /**
     * Set through setResultCallback and null until then; onActivityResult passes it each RESULT_OK
     * result after handling the @ picker itself.
     */
    private q<Integer, Integer, Intent, Void> resultCallback;
    @BindView(R.id.btnMessage)
    ImageView btnMessage;
    @BindView(R.id.btnFace)
    ImageView btnFace;
    @BindView(R.id.btnAt)
    ImageView btnAt;
    @BindView(R.id.btnPicture)
    ImageView btnPicture;
    @BindView(R.id.btnVideo)
    ImageView btnVideo;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btnSend)
    TextView btnSend;
    @BindView(R.id.c_header_line)
    LinearLayout cHeaderLine;
    @BindView(R.id.ratingBarStars)
    RatingBar ratingBarStars;
    @BindView(R.id.panelTilte)
    LinearLayout panelTilte;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    PicturePickerWidget pictureWidget;
    VideoPickerWidget videoWidget;
    PublishVoiceWidget voiceWidget;
    private Map<String, String> atUserMap = new HashMap<String, String>();

    /**
     * Read from the "game" extra with no null check and dereferenced for the header title,
     * analytics and every API call, so callers must supply it.
     */
    private Game game;
    /**
     * Never null once onCreate has run, because a missing or wrongly typed extra falls back to
     * complain. It picks the title panel, the visible buttons, the endpoints and the analytics
     * label.
     */
    private PublishType publishType;
    /**
     * Id of the loaded review or comment; only the update calls use it, when editMode is true.
     */
    private long commentId;
    private boolean editMode;
    /**
     * Existing video of a loaded review; showMedia reads it to put its provider URL into the video
     * widget.
     */
    private Video video;
    /**
     * Images of the post loaded in edit mode. The picture widget is filled with their URLs, so
     * validateInput skips size checks for those paths and submitComment reuses their Media instead
     * of uploading again.
     */
    private List<Media> mediaList;


    // 发布声音队列
    private LinkedBlockingQueue<Media> voiceQueue = new LinkedBlockingQueue<Media>();

    /**
     * Starts the analytics page for the current kind, labelled long review or short comment with
     * the game id. onPause ends the same page, so both rely on publishType and game set in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (publishType) {
            case evaluate:
                // 长评编辑页
                UmengAnalytics.onPageStart(PageType.gameReviewEdit, "长评发布/编辑", "" + game.getGameId());
                break;
            case complain:
                // 短评编辑页
                UmengAnalytics.onPageStart(PageType.gameReviewEdit, "短评发布/编辑", "" + game.getGameId());
                break;
        }
    }

    /**
     * Mirror of onResume, ending the page it started under the same label and game id.
     */
    @Override
    public void onPause() {
        super.onPause();
        switch (publishType) {
            case evaluate:
                // 长评编辑页
                UmengAnalytics.onPageEnd(PageType.gameReviewEdit, "长评发布/编辑", "" + game.getGameId());
                break;
            case complain:
                // 短评编辑页
                UmengAnalytics.onPageEnd(PageType.gameReviewEdit, "短评发布/编辑", "" + game.getGameId());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_comment_publish);
        // The window shrinks to the space above the soft keyboard instead of being covered by it,
        // which keeps the bottom buttons reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must follow setContentView, because the @BindView fields are looked up in that layout
        // and every later step uses them.
        ButterKnife.bind(this);

        setupLayout(false);

        initHeader();

        game = (Game) getIntent().getSerializableExtra("game");

        // A missing extra (null) and one of another type (ClassCastException) both fall back to a
        // short comment.
        try {
            publishType = (PublishType) getIntent().getSerializableExtra("publishType");
            if (publishType == null) {
                publishType = PublishType.complain;
            }
        } catch (Exception ex) {
            publishType = PublishType.complain;
        }

        // Short comments have no title, so the title panel is hidden.
        if (publishType == PublishType.complain) {
            panelTilte.setVisibility(View.GONE);
        }


        editMode = getIntent().getBooleanExtra("isEdit", false);

        // The fields are filled when the request delivers its result in onNext, not by the time
        // this call returns.
        if (editMode) {
            loadComment();
        }

        updateButtonVisibility();

        setHeaderTitle(game.getName());

        // Focusing either field closes any open bottom panel, the same as clicking it.
        inputCommentTitle.setOnFocusChangeListener(focusListener);
        inputCommentContent.setOnFocusChangeListener(focusListener);
    }

    CommentCallback publishCallback = new CommentCallback() {
        @Override
        public void onReviewLoaded(GameReview gameReview) {
            mediaList = gameReview.getImages();
            video = gameReview.getVideo();
            commentId = gameReview.getGameReviewId();
            ratingBarStars.setRating(gameReview.getRating());
            inputCommentTitle.setText(gameReview.getTitle());
            inputCommentContent.setText(Html.fromHtml(gameReview.getTextContent()));
            showMedia();

            dismissProgress();
        }

        @Override
        public void onCommentLoaded(GameComment gameComment) {
            mediaList = gameComment.getImages();
            commentId = gameComment.getGameCommentId();
            ratingBarStars.setRating(gameComment.getRating());
            inputCommentTitle.setText("");
            inputCommentContent.setText(Html.fromHtml(gameComment.getTextContent()));
            showMedia();

            dismissProgress();
        }

        @Override
        public void onError(Throwable e) {
            dismissProgress();
        }

        @Override
        public void onFailure(Throwable e) {
            dismissProgress();
            cancelRequest();
            ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
        }


    };

    /**
     * Fetches the user's existing post for this game: a review with title and video for evaluate,
     * otherwise a comment. The progress dialog is shown only on a live activity and is dismissed
     * on completion or error, with the API error message toasted and logged. onNext copies images,
     * id, rating and text into the fields, then calls showMedia. Text content is parsed as HTML,
     * so server markup becomes styled text.
     */
    private void loadComment() {
        if (!isActivityDestroyed()&&!isFinishing()) {
            progressDialog.show();
        }
        // Called before subscription is replaced by the new request.
        cancelRequest();
        if (publishType == PublishType.evaluate) {
            // 长评
            subscription = ApiClient.getInstance().getGameApi()
                    .getGameReview(game.getGameId())
                    .d(c.e())
                    .a(rx.android.b.a_2.a())
                    .b(new d_2<ApiResultModel<GameReview>>() {
                        @Override
                        public void onCompleted() {
                            dismissProgress();

                            cancelRequest();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgress();

                            cancelRequest();
                            Log.e(logTag, "onError: ", e);
                            ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                        }

                        @Override
                        public void onNext(ApiResultModel<GameReview> gameReviewApiResultModel) {
                            mediaList = gameReviewApiResultModel.getData().getImages();
                            video = gameReviewApiResultModel.getData().getVideo();
                            commentId = gameReviewApiResultModel.getData().getGameReviewId();
                            ratingBarStars.setRating(gameReviewApiResultModel.getData().getRating());
                            // Only reviews carry a title; the comment branch below blanks the
                            // hidden title field instead.
                            inputCommentTitle.setText(gameReviewApiResultModel.getData().getTitle());
                            inputCommentContent.setText(Html.fromHtml(gameReviewApiResultModel.getData().getTextContent()));
                            showMedia();
                        }
                    });
        } else {
            subscription = ApiClient.getInstance().getGameApi()
                    .getGameComment(game.getGameId())
                    .d(c.e())
                    .a(rx.android.b.a_2.a())
                    .b(new d_2<ApiResultModel<GameComment>>() {
                        @Override
                        public void onCompleted() {
                            dismissProgress();

                            cancelRequest();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgress();

                            cancelRequest();
                            Log.e(logTag, "onError: ", e);
                            ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                        }

                        @Override
                        public void onNext(ApiResultModel<GameComment> gameCommentApiResultModel) {
                            mediaList = gameCommentApiResultModel.getData().getImages();
                            commentId = gameCommentApiResultModel.getData().getGameCommentId();
                            ratingBarStars.setRating(gameCommentApiResultModel.getData().getRating());
                            // Comments have no title, so any earlier text is cleared and not sent
                            // back with the update.
                            inputCommentTitle.setText("");
                            inputCommentContent.setText(Html.fromHtml(gameCommentApiResultModel.getData().getTextContent()));
                            showMedia();
                        }
                    });
        }
    }

    /**
     * Puts loaded media into the picker widgets, creating each one lazily, but does not add them
     * to viewBottom; they appear when their button is pressed. A video is used only when its
     * provider URL is non-empty. Null media and empty URLs are dropped, so a list of [a, null, ""]
     * yields one picture.
     */
    private void showMedia() {

        if (video != null && !TextUtils.isEmpty(video.getProviderVideoUrl())) {
            if (videoWidget == null) {
                videoWidget = VideoPickerWidget.create(getApplicationContext());
            }
            videoWidget.setVideoUrl(video.getProviderVideoUrl());
        }

        if (mediaList != null && mediaList.size() > 0) {
            if (pictureWidget == null) {
                pictureWidget = PicturePickerWidget.create(getApplicationContext()).withHost(this);
            }
            List<String> pics = new ArrayList<String>();
            for (Media media : mediaList) {
                if (media != null) {
                    if (!TextUtils.isEmpty(media.getUrl())) {
                        pics.add(media.getUrl());
                    }
                }
            }
            pictureWidget.setPictures(pics);
        }
    }

    /**
     * 更新按钮可见
     */
    private void updateButtonVisibility() {
        // Reviews allow faces, pictures and video, and comments allow canned messages and faces.
        // The @ and voice buttons are hidden for both kinds, though onClick still handles them.
        switch (publishType) {
            case evaluate:
                btnMessage.setVisibility(View.GONE);
                btnAt.setVisibility(View.GONE);
                btnFace.setVisibility(View.VISIBLE);
                btnPicture.setVisibility(View.VISIBLE);
                btnVideo.setVisibility(View.VISIBLE);
                btnVoice.setVisibility(View.GONE);
                break;
            case complain:
                btnMessage.setVisibility(View.VISIBLE);
                btnFace.setVisibility(View.VISIBLE);
                btnAt.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
                btnVideo.setVisibility(View.GONE);
                btnVoice.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 3 closes this screen whatever its result code, before any
        // other handling.
        if (requestCode == 3 && 1 != requestCode) {
            finish();
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        List<User> users = (List<User>) data.getSerializableExtra("user");

                        if (users != null) {
                            String id = "";
                            for (User user : users) {
                                atUserMap.put("@" + user.getNickname(), "@" + user.getUserId());
                                id += "@" + user.getNickname() + " ";
                            }
                            insertText(id);
                        }

                        // Resets every button icon to unselected after the names are inserted.
                        highlightButton(0);

                    } catch (Exception ex) {
                        Log.e(logTag, "call: " + ex.getMessage(), ex);
                    }
                    break;
            }


            if (resultCallback != null) {
                resultCallback.a(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Empties the bottom area and shows all buttons as unselected; runs when an input field is
     * clicked or gains focus.
     */
    private void hidePanel() {
        highlightButton(0);
        viewBottom.removeAllViews();
    }

    /**
     * Clears atUserMap along with the text, so names from an earlier draft are not rewritten in
     * the next one.
     */
    public void clearInput() {
        atUserMap.clear();
        inputCommentTitle.setText("");
        inputCommentContent.setText("");
    }

    /**
     * Index 0 is the icon for the selected button and index 1 the icon for the rest;
     * highlightButton relies on this order in all six arrays.
     */
    private final int[] messageIcons = new int[]{R.drawable.icon5_mess, R.drawable.icon5_mess2};
    private final int[] faceIcons = new int[]{R.drawable.icon5_exp, R.drawable.icon5_exp2};
    private final int[] atIcons = new int[]{R.drawable.icon5_a, R.drawable.icon5_a2};
    private final int[] photoIcons = new int[]{R.drawable.icon5_photo, R.drawable.icon5_photo2};
    private final int[] videoIcons = new int[]{R.drawable.icon5_video, R.drawable.icon5_video2};
    private final int[] voiceIcons = new int[]{R.drawable.icon5_sound, R.drawable.icon5_sound2};

    /**
     * 高亮选中按钮
     */
    private void highlightButton(int bottomButtonId) {
        // All six buttons are reset first, then only the one whose view id matches gets its
        // selected icon. An id with no case, such as 0, btnSend or an input field, leaves every
        // button unselected.
        btnMessage.setImageResource(messageIcons[1]);
        btnFace.setImageResource(faceIcons[1]);
        btnAt.setImageResource(atIcons[1]);
        btnPicture.setImageResource(photoIcons[1]);
        btnVideo.setImageResource(videoIcons[1]);
        btnVoice.setImageResource(voiceIcons[1]);

        switch (bottomButtonId) {
            case R.id.btnPicture:
                btnPicture.setImageResource(photoIcons[0]);
                break;
            case R.id.btnMessage:
                btnMessage.setImageResource(messageIcons[0]);
                break;
            case R.id.btnFace:
                btnFace.setImageResource(faceIcons[0]);
                break;
            case R.id.btnAt:
                btnAt.setImageResource(atIcons[0]);
                break;
            case R.id.btnVideo:
                btnVideo.setImageResource(videoIcons[0]);
                break;
            case R.id.btnVoice:
                btnVoice.setImageResource(voiceIcons[0]);
                break;
        }
    }

    /**
     * Pictures not already attached are checked first: a file over 4,000,000 bytes or of 0 bytes blocks sending
     * (4,000,001 is rejected, 4,000,000 passes). The failing text and rating branches fall through
     * to return false.
     */
    protected boolean validateInput() {
        if (pictureWidget != null) {
            for (String path : pictureWidget.getPictures()) {
                if (isAttachedMedia(path)) {
                    continue;
                }
                long size = Utils.getFileSize(new File(path));
                if (size > 4000000 || size == 0) {
                    ToastUtils.show(this, R.string.tip_photo_file_size_limit);
                    return false;
                }
            }
        }

        // Text checks run on the trimmed content encoded with the default charset, UTF-8 on
        // Android. Empty or spaces-only content is rejected as missing. A single ASCII letter such
        // as "a" (1 byte) is rejected as too short, while one Chinese character (3 bytes) passes.
        // A rating under one star is rejected last.
        if (TextUtils.isEmpty(getContentText())) {
            ToastUtils.show(this, R.string.publish_text_content_null);
        } else if (getContentText().getBytes().length < 2) {
            ToastUtils.show(this, R.string.publish_text_content_limit);
        } else if (ratingBarStars.getRating() < 1) {
            ToastUtils.show(this, R.string.publish_text_rating_null);
        } else {
            return true;
        }
        return false;
    }

    /**
     * True only when path equals the URL of a loaded Media, i.e. a picture already on the server;
     * a null mediaList, as on a new post, gives false.
     */
    private boolean isAttachedMedia(String path) {
        if (mediaList != null) {
            for (Media entry : mediaList) {
                if (entry != null && !TextUtils.isEmpty(entry.getUrl()) && path.equals(entry.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inserts at the start of the selection, or at the cursor when nothing is selected; selected
     * text is kept, not replaced.
     */
    private void insertText(String text) {
        int index = inputCommentContent.getSelectionStart();
        inputCommentContent.getText().insert(index, text);
    }

    /**
     * Trimmed, so leading and trailing spaces are not sent.
     */
    protected String getTitleText() {
        return inputCommentTitle.getText().toString().trim();
    }

    protected String getContentText() {

        return inputCommentContent.getText().toString().trim();
    }

    /**
     * Builds the PostForumInfo off the main thread because it blocks while waiting for uploads.
     * The video URL is read before the task starts and passed as its only parameter; the other
     * values are read inside doInBackground. onPreExecute shows the progress dialog, and
     * onPostExecute hands the result to sendPost, which keeps using that dialog.
     */
    private void submitComment() {
        // Empty when no video widget exists; doInBackground then leaves the video URL unset.
        final String video = videoWidget == null ? "" : videoWidget.getVideoUrl();

        new AsyncTask<String, Integer, PostForumInfo>() {

            @Override
            protected void onPreExecute() {
                if (!isActivityDestroyed() && !isFinishing()) {
                    progressDialog.show();
                }
            }

            @Override
            protected PostForumInfo doInBackground(String... params) {

                PostForumInfo postInfo = new PostForumInfo();
                postInfo.setTitle(getTitleText());
                // Content is sent with each picked "@nickname" replaced by "@userId".
                postInfo.setTextContent(replaceAtNames(getContentText()));

                if (!params[0].isEmpty()) {
                    postInfo.setVideoUrl(params[0]);
                }

                List<String> mediaFiles = new ArrayList<String>();
                if (pictureWidget != null) {
                    mediaFiles = pictureWidget.getPictures();
                }

                // One single-item queue per picked picture, in picked order, so each result is
                // matched by index whichever upload finishes first.
                final List<LinkedBlockingQueue<Media>> photoSlots = new ArrayList<LinkedBlockingQueue<Media>>();
                for (String photo : mediaFiles) {
                    final LinkedBlockingQueue<Media> photoSlot = new LinkedBlockingQueue<Media>();
                    photoSlots.add(photoSlot);
                    Media media = null;
                    if (mediaList != null) {
                        for (Media entry : mediaList) {
                            if (entry != null && !TextUtils.isEmpty(entry.getUrl()) && photo.equals(entry.getUrl())) {
                                media = entry;
                                break;
                            }
                        }
                    }

                    // 已上传过的图片直接复用
                    if (media != null) {
                        photoSlot.add(media);
                    } else {
                        // New pictures are uploaded by MediaUploader, and the callback puts the
                        // returned Media into this picture's own slot.
                        new MediaUploader().uploadImage(photo, new o<Media, Void>() {
                            @Override
                            public Void call(Media media) {
                                photoSlot.add(media);
                                return null;
                            }
                        });
                    }
                }

                // A recorded voice file is uploaded and waited for through the shared voiceQueue
                // before the photo slots are read. If the wait is interrupted, the audio id stays
                // unset.
                if (voiceWidget != null && voiceWidget.getVoiceFile() != null) {
                    new MediaUploader().uploadAudio(voiceWidget.getVoiceFile(), new o<Media, Void>() {
                        @Override
                        public Void call(Media media) {
                            voiceQueue.add(media);
                            return null;
                        }
                    });

                    try {
                        // take() blocks this background thread until the upload callback adds a
                        // Media to the queue.
                        Media media = voiceQueue.take();
                        postInfo.setAudioId(media.getMediaId());
                    } catch (InterruptedException e) {
                        Log.d(logTag, "Voice doInBackground: " + e.getMessage(), e);
                        e.printStackTrace();
                    }
                }


                // One take() per picture from its own slot, so ids keep the picked order. An
                // interrupted take leaves a null slot.
                String[] photoStrings = new String[mediaFiles.size()];
                for (int i = 0; i < mediaFiles.size(); i++) {
                    try {
                        Media media = photoSlots.get(i).take();
                        photoStrings[i] = media.getMediaId();
                    } catch (InterruptedException e) {
                        Log.d(logTag, "Photos doInBackground: " + e.getMessage(), e);
                    }
                }
                // The array has one entry per picture, so a post with no pictures sends an empty
                // array rather than null.
                postInfo.setImageIds(photoStrings);

                return postInfo;

            }

            protected void onProgressUpdate(Integer... progress) {

            }

            // Runs on the main thread once every wait has ended and sends whatever was gathered.
            @Override
            protected void onPostExecute(PostForumInfo postInfo) {
                sendPost(postInfo);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        }.execute(video);

    }

    /**
     * Chooses post or update by editMode, and comment or review by publishType. The float rating
     * is truncated to an int, so 3.5 stars becomes 3. On success it sets result 1 and finishes. On
     * error it dismisses the dialog and toasts the API message, keeping the draft so the user can
     * try again.
     */
    protected void sendPost(PostForumInfo postInfo) {  // 发表
        // Called before subscription is replaced by the new request.
        cancelRequest();
        if (!isActivityDestroyed()&&!isFinishing()) {
            progressDialog.show();
        }
        if (publishType == PublishType.complain) {
            subscription = (editMode ?
                    ApiClient.getInstance().getGameApi().updateGameComment(game.getGameId(), commentId, Double.valueOf(ratingBarStars.getRating()).intValue(), postInfo) :
                    ApiClient.getInstance().getGameApi().postGameComment(game.getGameId(), Double.valueOf(ratingBarStars.getRating()).intValue(), postInfo))
                    .d(c.e())
                    .a(rx.android.b.a_2.a())
                    .b(new d_2<ApiResultModel<GameComment>>() {
                        @Override
                        public void onCompleted() {
                            dismissProgress();
                        }


                        @Override
                        public void onError(Throwable e) {
                            dismissProgress();
                            ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                        }

                        @Override
                        public void onNext(ApiResultModel<GameComment> apiResult) {
                            setResult(1);
                            finish();
                        }
                    });
        }
        if (publishType == PublishType.evaluate) {
            subscription = (editMode ?
                    ApiClient.getInstance().getGameApi().updateGameReview(game.getGameId(), commentId, Double.valueOf(ratingBarStars.getRating()).intValue(), postInfo) :
                    ApiClient.getInstance().getGameApi().postGameReview(game.getGameId(), Double.valueOf(ratingBarStars.getRating()).intValue(), postInfo))
                    .d(c.e())
                    .a(rx.android.b.a_2.a())
                    .b(new d_2<ApiResultModel<GameReview>>() {
                        @Override
                        public void onCompleted() {
                            dismissProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgress();
                            ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                        }

                        @Override
                        public void onNext(ApiResultModel<GameReview> apiResult) {
                            setResult(1);
                            finish();
                        }
                    });
        }
    }

    private String replaceAtNames(String msg) {
        for (final String atName : atUserMap.keySet()) {
            msg = msg.replace(atName, atUserMap.get(atName));
        }

        return msg;
    }

    /**
     * Each picker button hides the keyboard, creates its widget once, and shows it alone in
     * viewBottom after removing the previous one. Clicking an input closes the panel, and send
     * submits only if validateInput passes. The clicked view is highlighted last, so clicks on the
     * inputs or on send leave all icons unselected.
     */
    @Override
    @OnClick({R.id.btnMessage, R.id.btnFace, R.id.btnAt, R.id.inputCommentTitle, R.id.btnPicture, R.id.btnVideo, R.id.btnVoice, R.id.btnSend, R.id.inputCommentContent})
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnMessage:
                showSoftInput(false);

                if (messageWidget == null) {
                    messageWidget = PublishMessgeWidget.create(getApplicationContext()).build().setOnMessageSelected(new o<String, Void>() {
                        @Override
                        public Void call(String text) {
                            insertText(text);
                            return null;
                        }
                    });
                }
                viewBottom.removeAllViews();
                messageWidget.showIn(viewBottom);
                break;
            case R.id.btnFace:
                showSoftInput(false);
                if (faceWidget == null) {
                    faceWidget = FacePickerWidget.create(getApplicationContext()).build().setOnFaceSelected(new o<String, Void>() {
                        @Override
                        public Void call(String text) {
                            insertText(text);
                            return null;
                        }
                    });

                }
                viewBottom.removeAllViews();
                faceWidget.showIn(viewBottom);
                break;
            case R.id.btnAt: {
                Intent intent = new Intent();
                intent.setClass(this, PublishASelectActiviy.class);
                // Request code 1 is matched in onActivityResult to insert the picked names.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.inputCommentContent:
                hidePanel();
                break;
            case R.id.inputCommentTitle:
                hidePanel();
                break;
            case R.id.btnPicture:
                showSoftInput(false);
                if (pictureWidget == null) {
                    pictureWidget = PicturePickerWidget.create(getApplicationContext()).withHost(this);
                }
                viewBottom.removeAllViews();
                pictureWidget.showIn(viewBottom);
                break;
            case R.id.btnVideo:
                showSoftInput(false);
                if (videoWidget == null) {
                    videoWidget = VideoPickerWidget.create(getApplicationContext());
                }
                viewBottom.removeAllViews();
                videoWidget.showIn(viewBottom);
                break;
            case R.id.btnVoice:
                showSoftInput(false);
                if (voiceWidget == null) {
                    voiceWidget = PublishVoiceWidget.create(getApplicationContext()).build();
                }
                viewBottom.removeAllViews();
                voiceWidget.showIn(viewBottom);
                break;
            case R.id.btnSend: // 发送按钮
                if (validateInput()) {
                    submitComment();
                }
                break;
        }

        highlightButton(v.getId());
    }


    /**
     * complain is a short comment with no title; evaluate is a long review with a title and
     * pictures or video.
     */
    public enum PublishType {
        complain,
        evaluate
    }

    @Override
    public void setResultCallback(q<Integer, Integer, Intent, Void> callback) {
        resultCallback = callback;
    }

    /**
     * Attached to both input fields in onCreate. Only gaining focus closes the panel; losing focus
     * does nothing.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                hidePanel();
            }
        }
    };


}
