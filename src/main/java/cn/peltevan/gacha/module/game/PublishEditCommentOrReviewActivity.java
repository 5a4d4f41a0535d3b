/*
 * Lets the user write a new short comment or long review for a game, or edit an existing one, with
 * the mode taken from the "publishType" intent extra. onCreate reads the game, the mode and the
 * edit flag, then sets which toolbar buttons and panels are shown. In edit mode it asks the
 * presenter to load the saved entry, and the view callback copies the rating, text and attachments
 * into the screen. Toolbar buttons swap picker widgets into the bottom panel, and those widgets
 * insert text at the cursor or collect media. Sending checks the input, builds a PostForumInfo on
 * a background thread while uploading any new media, then calls the publish or edit endpoint and
 * finishes with result code 1 carrying the saved entry.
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

import cn.peltevan.com.umeng.PageStatistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.MvpContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePresenter;
import cn.peltevan.gacha.base.BaseView;
import cn.peltevan.gacha.gquan.ActivityResultHost;
import cn.peltevan.gacha.gquan.module.publish.PublishASelectActiviy;
import cn.peltevan.gacha.gquan.module.widget.PublishVoiceWidget;
import cn.peltevan.gacha.gquan.module.widget.FacePickerWidget;
import cn.peltevan.gacha.gquan.module.widget.PicturePickerWidget;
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
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.checkin.MediaUploader;
import cn.peltevan.gacha.mvp.presenter.CommentEditPresenter;
import cn.peltevan.gacha.mvp.view.CommentCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.a.o;
import rx.a.q;
import rx.d_2;

/**
 * 游戏评述发布、编辑Activity
 */
public class PublishEditCommentOrReviewActivity extends MvpContentActivity implements ActivityResultHost {

    /**
     * Selects the form. complain is the short comment: no title panel, only the message and face
     * buttons. evaluate is the long review: it has a title and the face, picture and video
     * buttons. The value arrives in and is sent back through the "publishType" extra.
     */
    public enum PublishType {
        complain,
        evaluate
    }

    @BindView(R.id.ratingBarStars)
    RatingBar ratingBarStars;
    @BindView(R.id.inputCommentTitle)
    EditText inputCommentTitle;
    @BindView(R.id.inputCommentContent)
    EditText inputCommentContent;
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
    @BindView(R.id.viewBottom)
    LinearLayout viewBottom;
    @BindView(R.id.c_header_line)
    LinearLayout cHeaderLine;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.panelTilte)
    LinearLayout panelTilte;

    /**
     * Tag used for the Log calls in onActivityResult and in the background upload steps.
     */
    private final String logTag = "Publish Base";

    /**
     * Set through setActivityResultCallback. Only one handler is kept, so a later registration
     * replaces an earlier one. It is called only for RESULT_OK results, after the mention handling
     * in onActivityResult.
     */
    private q<Integer, Integer, Intent, Void> activityResultCallback;
    private Map<String, String> mentionMap = new HashMap<>();

    /**
     * Picker widgets start as null. They are created on the first tap of their button, or by
     * showAttachments for pictures and video. validateInput and submitPost check them for null
     * before use.
     */
    PicturePickerWidget picturePicker;
    PublishMessgeWidget messagePicker;
    FacePickerWidget facePicker;
    PublishVoiceWidget voicePicker;
    VideoPickerWidget videoPicker;
    /**
     * Hand-off point between the audio upload callback and the background thread. buildPostInfo
     * blocks on take() until the callback adds the uploaded Media.
     */
    private LinkedBlockingQueue<Media> voiceQueue = new LinkedBlockingQueue<>();
    private PublishType publishType;
    /**
     * Images that already exist on the server, taken from the loaded entry. validateInput and
     * buildPostInfo match picker paths against these URLs, so those images skip the size check and
     * are not uploaded again.
     */
    private List<Media> mediaList;
    private Video video;
    /**
     * Id of the loaded comment or review. Only the edit endpoints in postComment send it.
     */
    private long commentId;
    private boolean isEditMode;
    /**
     * Read from the "game" extra. onCreate, onResume, onPause and postComment all call methods on
     * it, so the extra must be present.
     */
    private Game game;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to the public createCommentPresenter, which loadEditData later casts back to
        // CommentEditPresenter.
        return createCommentPresenter();
    }

    @Override
    public BaseView createViewCallback() {
        return createCommentCallback();
    }

    public CommentEditPresenter createCommentPresenter() {
        return new CommentEditPresenter();
    }

    public CommentCallback createCommentCallback() {
        // Receives the presenter's load results. Both success handlers fill the same fields. A
        // comment has no title, so the title box is cleared, and only a review supplies a video.
        return new CommentCallback() {
            @Override
            public void onCommentLoaded(GameComment gameComment) {
                mediaList = gameComment.getImages();
                commentId = gameComment.getGameCommentId();
                // intValue drops any fraction, so a stored 3.5 shows as 3 stars.
                ratingBarStars.setRating(gameComment.getRating().intValue());
                inputCommentTitle.setText("");
                // Stored text is HTML; Html.fromHtml turns it into styled text for editing.
                inputCommentContent.setText(Html.fromHtml(gameComment.getTextContent()));
                // Attachments are filled before the loading dialog closes, so the screen is
                // complete when it becomes usable.
                showAttachments();
                dismissLoading();
            }

            @Override
            public void onCommentLoadFailed(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onReviewLoaded(GameReview gameReview) {
                mediaList = gameReview.getImages();
                video = gameReview.getVideo();
                commentId = gameReview.getGameReviewId();
                ratingBarStars.setRating(gameReview.getRating().intValue());
                inputCommentTitle.setText(gameReview.getTitle());
                inputCommentContent.setText(Html.fromHtml(gameReview.getTextContent()));
                showAttachments();
                dismissLoading();
            }

            // Unlike a comment load failure, a review load failure also cancels the subscription
            // and shows the API error message.
            @Override
            public void onReviewLoadFailed(Throwable throwable) {
                dismissLoading();
                cancelSubscription();
                ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(throwable));
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page statistics with a label per mode under the same PageType. Concatenating with
        // "" turns the game id into a string.
        switch (publishType) {
            case complain:
                PageStatistics.onPageStart(PageType.gameReviewEdit, "短评发布/编辑", game.getGameId() + "");
                break;

            case evaluate:
                PageStatistics.onPageStart(PageType.gameReviewEdit, "长评发布/编辑", game.getGameId() + "");
                break;
        }
    }

    @Override
    public void onPause() {

        // Ends the statistics page opened in onResume, using the matching label for each mode.
        super.onPause();
        switch (publishType) {
            case complain:
                PageStatistics.onPageEnd(PageType.gameReviewEdit, "短评发布/编辑", game.getGameId() + "");
                break;

            case evaluate:
                PageStatistics.onPageEnd(PageType.gameReviewEdit, "长评发布/编辑", game.getGameId() + "");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_comment_publish);
        // With ADJUST_RESIZE the window shrinks above the soft keyboard, which keeps the bottom
        // toolbar visible while typing.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Views must be bound before initViews or any bound field is used below.
        ButterKnife.bind(this);
        setHeaderVisible(false);
        initViews();

        game = (Game) getIntent().getSerializableExtra("game");

        // A missing extra, or one of another type (the cast throws), falls back to the short
        // comment mode.
        try {
            publishType = (PublishType) getIntent().getSerializableExtra("publishType");
            if (publishType == null) {
                publishType = PublishType.complain;
            }
        } catch (Exception e) {
            publishType = PublishType.complain;
        }
        if (publishType == PublishType.complain) {
            panelTilte.setVisibility(View.GONE);
        }
        // Without "isEdit" the form starts empty. With it, the saved entry is loaded and commentId
        // is set for the edit endpoints.
        isEditMode = getIntent().getBooleanExtra("isEdit", false);
        if (isEditMode) {
            loadEditData();
        }

        // Must run after publishType is known, since visibility depends on it.
        updateToolbarButtons();

        setHeaderTitle(game.getName());
        inputCommentTitle.setOnFocusChangeListener(focusListener);
        inputCommentContent.setOnFocusChangeListener(focusListener);
    }


    /**
     * Cancels any running request first. It then loads a review for evaluate; every other mode
     * loads a comment.
     */
    private void loadEditData() {
        if (!isNetworkAvailable() && !isFinishing())
            loadingDialog.show();
        cancelSubscription();
        switch (publishType) {
            case evaluate:
                ((CommentEditPresenter) presenter).loadGameReview(game);
                break;
            default:
                ((CommentEditPresenter) presenter).loadGameComment(game);
        }
    }

    /**
     * Copies the loaded video URL and image URLs into their pickers, creating the widgets if
     * needed. It does not attach them to the bottom panel; they appear when the user taps their
     * button. Media that are null or have an empty URL are skipped; for example, three images
     * where one has an empty URL give the picker two entries.
     */
    private void showAttachments() {
        if (video != null && !TextUtils.isEmpty(video.getProviderVideoUrl())) {
            if (videoPicker == null)
                videoPicker = VideoPickerWidget.create(getApplicationContext());
            videoPicker.setVideoUrl(video.getProviderVideoUrl());
        }
        if (mediaList != null && mediaList.size() > 0) {

            if (picturePicker == null) {
                picturePicker = PicturePickerWidget.create(getApplicationContext())
                        .bindHost(this);
            }
            List<String> images = new ArrayList<>();
            for (Media media : mediaList) {
                if (media != null && !TextUtils.isEmpty(media.getUrl()))
                    images.add(media.getUrl());
            }
            picturePicker.setImages(images);
        }
    }

    /**
     * The @ and voice buttons are hidden in both modes. Only the message button differs from the
     * review mode's picture and video buttons.
     */
    private void updateToolbarButtons() {
        switch (publishType) {
            case complain:
                btnMessage.setVisibility(View.VISIBLE);
                btnFace.setVisibility(View.VISIBLE);
                btnAt.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
                btnVideo.setVisibility(View.GONE);
                btnVoice.setVisibility(View.GONE);
                break;

            case evaluate:
                btnMessage.setVisibility(View.GONE);
                btnAt.setVisibility(View.GONE);
                btnFace.setVisibility(View.VISIBLE);
                btnPicture.setVisibility(View.VISIBLE);
                btnVideo.setVisibility(View.VISIBLE) ;
                btnVoice.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && 1 != requestCode) {
            finish();
        }
        // Request code 1 is the @ selection started in onClick. Its "user" list becomes one
        // inserted string. For example, user Ann with id 7 adds "@Ann"→"@7" to mentionMap and
        // inserts "@Ann " at the cursor. A null intent or wrong cast is caught and logged, not
        // thrown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        List<User> list = (List<User>) data.getSerializableExtra("user");
                        if (list != null) {
                            String userName = "";
                            for (User arraylist : list) {
                                mentionMap.put("@" + arraylist.getNickname(), "@" + arraylist.getUserId());
                                userName = userName + "@" + arraylist.getNickname() + " ";
                            }
                            insertText(userName);
                        }
                        // 0 matches no button id, so every toolbar icon returns to its inactive
                        // image.
                        highlightToolbarButton(0);
                    } catch (Exception e) {
                        Log.e(logTag, "call: " + e.getMessage(), e);
                    }
            }
            // Runs after the local handling and only for RESULT_OK, so a registered widget never
            // sees cancelled results.
            if (activityResultCallback != null) {
                activityResultCallback.a(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Focusing either text field closes the bottom panel, which mirrors the click cases for the
     * two inputs in onClick.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                hideBottomPanel();
            }
        }
    };


    /**
     * Clears the panel's views and the icon highlight together, so no icon stays active with an
     * empty panel.
     */
    private void hideBottomPanel() {
        highlightToolbarButton(0);
        viewBottom.removeAllViews();
    }

    /**
     * Clears the mentions along with the text, so stale mappings cannot rewrite later content.
     */
    public void clearInput() {
        mentionMap.clear();
        inputCommentTitle.setText("");
        inputCommentContent.setText("");
    }

    /**
     * Icon pairs per button: index 0 is drawn for the active button, index 1 for all others.
     */
    private final int[] messageIcons = new int[]{R.drawable.icon5_mess, R.drawable.icon5_mess2};
    private final int[] faceIcons = new int[]{R.drawable.icon5_exp, R.drawable.icon5_exp2};
    private final int[] atIcons = new int[]{R.drawable.icon5_a, R.drawable.icon5_a2};
    private final int[] pictureIcons = {R.drawable.icon5_photo, R.drawable.icon5_photo2};
    private final int[] videoIcons = {R.drawable.icon5_video, R.drawable.icon5_video2};
    private final int[] voiceIcons = {R.drawable.icon5_sound, R.drawable.icon5_sound2};

    /**
     * First sets every icon to index 1, then switches only the matching button to index 0. Any id
     * not listed, such as btnSend or the text fields, leaves every icon inactive.
     */
    private void highlightToolbarButton(int buttonId) {
        btnMessage.setImageResource(messageIcons[1]);
        btnFace.setImageResource(faceIcons[1]);
        btnAt.setImageResource(atIcons[1]);
        btnPicture.setImageResource(pictureIcons[1]);
        btnVideo.setImageResource(videoIcons[1]);
        btnVoice.setImageResource(voiceIcons[1]);

        switch (buttonId) {
            case R.id.btnFace:
                btnFace.setImageResource(faceIcons[0]);
                break;
            case R.id.btnMessage:
                btnMessage.setImageResource(messageIcons[0]);
                break;
            case R.id.btnAt:
                btnAt.setImageResource(atIcons[0]);
                break;
            case R.id.btnPicture:
                btnPicture.setImageResource(pictureIcons[0]);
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
     * Checks local images first, then the content, then the rating. It shows a toast and returns
     * false at the first failure. The title is never checked.
     */
    protected boolean validateInput() {
        if (picturePicker != null) {
            List<String> imageList = picturePicker.getImagePaths();
            for (String imageUrl : imageList) {
                if (isServerImage(imageUrl)) {
                    continue;
                }
                long imageSize = Utils.getFileSize(new File(imageUrl));
                // The limit is 4 * 1000 * 1000 = 4,000,000 bytes, so a 4,000,001-byte file fails.
                // A size of 0 also fails.
                if (imageSize > 4 * 1000 * 1000 || imageSize == 0) {
                    //图片为空或超过4M
                    ToastUtils.show(this, R.string.tip_photo_file_size_limit);
                    return false;
                }
            }
        }
        if (getContentText().isEmpty()) {
            ToastUtils.show(this, R.string.publish_text_content_null);
            return false;
        } else if (getContentText().getBytes().length < 2) {
            ToastUtils.show(this, R.string.publish_text_content_limit);
            return false;
        }else if( ratingBarStars.getRating() < 1){
            ToastUtils.show(this, R.string.publish_text_rating_null);
            return false;
        }
        return true;
    }
    /**
     * Exact string match against the loaded media URLs. Null media are skipped, and a null
     * mediaList means no path counts as a server image.
     */
    private boolean isServerImage(String imageUrl) {
        if (mediaList != null) {
            for (Media media : mediaList) {
                if (media != null && imageUrl.equals(media.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void insertText(String text) {
        inputCommentContent.getText().insert(inputCommentContent.getSelectionStart(), text);
    }

    @Override
    public void setActivityResultCallback(q<Integer, Integer, Intent, Void> handler) {
        this.activityResultCallback = handler;
    }

    protected String getTitleText() {
        return inputCommentTitle.getText().toString().trim();
    }

    protected String getContentText() {
        return inputCommentContent.getText().toString().trim();
    }

    /**
     * Reads the video URL on the UI thread before the task starts and passes it as params[0]. It
     * is an empty string when no video picker exists.
     */
    private void submitPost() {
        final String videoUrl = videoPicker == null ? "" : videoPicker.getVideoUrl();

        // onPreExecute shows the dialog and doInBackground builds the post off the UI thread.
        // onPostExecute, back on the UI thread, hands the result to postComment.
        new AsyncTask<String, Integer, PostForumInfo>() {

            @Override
            protected void onPreExecute() {
                loadingDialog.show();
            }

            @Override
            protected PostForumInfo doInBackground(String... params) {
                return buildPostInfo(params);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                updateProgress(values);
            }

            @Override
            protected void onPostExecute(PostForumInfo postForumInfo) {
                postInfo(postForumInfo);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            /**
             * build post infomation
             */
            protected PostForumInfo buildPostInfo(String... params) {
                PostForumInfo postInfo = new PostForumInfo();
                postInfo.setTitle(getTitleText());
                // Mentions are rewritten to user ids in the content only; the title is sent as
                // typed.
                postInfo.setTextContent(replaceMentions(getContentText()));

                String imageIds[];

                String videoId, audioId;

                // An empty URL leaves the post's video URL unset. Otherwise the picker's URL is
                // sent as is.
                if (!params[0].isEmpty()) {
                    videoId = params[0];
                    postInfo.setVideoUrl(videoId);
                }

                // The picker list can mix server URLs (from edit mode) with local file paths.
                List<String> imageUrls = new ArrayList<>();
                if (picturePicker != null)
                    imageUrls = picturePicker.getImagePaths();
                // One queue per picker entry, so each result lands in its own slot whatever order
                // the uploads finish in.
                final List<LinkedBlockingQueue<Media>> photoSlots = new ArrayList<>();
                // loop through local image Uri
                for (String imageUrl : imageUrls) {
                    final LinkedBlockingQueue<Media> photoSlot = new LinkedBlockingQueue<>();
                    photoSlots.add(photoSlot);
                    Media media = null;
                    if (mediaList != null) {
                        for (Media _media : mediaList) {
                            if (_media != null && !TextUtils.isEmpty(_media.getUrl())) {
                                if (imageUrl.equals(_media.getUrl())) {
                                    media = _media;
                                    break;
                                }
                            }
                        }
                    }

                    // A server image is put straight into its slot, so it is reused without
                    // another upload.
                    if (media != null) {
                        photoSlot.add(media);
                    } else {
                        // A local image is uploaded, and its callback fills the slot that the loop
                        // below waits on.
                        new MediaUploader().uploadImage(imageUrl, new o<Media, Void>() {
                            @Override
                            public Void call(Media media) {
                                photoSlot.add(media);
                                return null;
                            }
                        });
                    }
                }

                if (voicePicker != null && voicePicker.getVoiceFile() != null) {
                    new MediaUploader().uploadAudio(voicePicker.getVoiceFile(), new o<Media, Void>() {
                        @Override
                        public Void call(Media media) {
                            voiceQueue.add(media);
                            return null;
                        }
                    });

                    try {
                        // take() blocks the background thread until the audio upload callback adds
                        // its Media.
                        audioId = voiceQueue.take().getMediaId();
                        postInfo.setAudioId(audioId);
                    } catch (InterruptedException e) {
                        Log.d(logTag, "Voice doInBackground: " + e.getMessage(), e);
                        e.printStackTrace();
                    }
                }

                // Takes one entry per image path from that path's own slot, so ids keep the
                // picker order. An interrupted take leaves that slot null.
                imageIds = new String[imageUrls.size()];
                for (int i = 0; i < imageUrls.size(); i++) {
                    try {
                        imageIds[i] = photoSlots.get(i).take().getMediaId();
                    } catch (InterruptedException e) {
                        Log.d(logTag, "Photos doInBackground: " + e.getMessage(), e);
                    }
                }

                // Image ids are sent in picker order, matching the slot order.
                postInfo.setImageIds(imageIds);
                return postInfo;
            }

            protected void updateProgress(Integer... values) {

            }

            // Runs on the UI thread and passes the built info to postComment.
            protected void postInfo(PostForumInfo postForumInfo) {
                postComment(postForumInfo);
            }

        }.execute(videoUrl);

    }

    /**
     * Cancels any earlier request, then picks the endpoint from the mode and isEditMode. Edit
     * calls also send commentId. The rating is cast to int, so 4.5 stars are sent as 4. Errors
     * hide the dialog and show the API error message.
     */
    protected void postComment(final PostForumInfo postForumInfo) {
        cancelSubscription();
        if (!isNetworkAvailable() && !isFinishing()) {
            loadingDialog.show();
        }
        if (publishType == PublishType.complain) {
            subscription = (isEditMode ? ApiClient.getInstance().getGameApi()
            .editGameComment(game.getGameId(), commentId, (int) ratingBarStars.getRating(), postForumInfo)
                    : ApiClient.getInstance().getGameApi()
                    .publishGameComment(game.getGameId(), (int) ratingBarStars.getRating(), postForumInfo))
            .d(rx.d.c.e())
                    .a(rx.android.b.a_2.a()).b(new d_2<ApiResultModel<GameComment>>() {
                // A successful response goes to handleResult, which finishes the activity;
                // onCompleted then closes the loading dialog.
                @Override
                public void onNext(ApiResultModel<GameComment> gameCommentApiResultModel) {
                    handleResult(gameCommentApiResultModel);
                }

                @Override
                public void onCompleted() {
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                }

                // Returns result code 1, which is not RESULT_OK (-1), so the caller must test for
                // 1. The extras carry the mode and the saved comment.
                public void handleResult(ApiResultModel<GameComment> postComment) {
                    Intent backIntent = new Intent();
                    LogUtil.d("---comment--intent is " + backIntent);
                    backIntent.putExtra("publishType", PublishType.complain);
                    backIntent.putExtra("returnData", postComment.getData());
                    setResult(1, backIntent);
                    finish();
                }

            });
        }
        // Same flow as the comment branch, but using the review endpoints and returning a
        // GameReview. Only one branch runs because publishType holds a single value.
        if (publishType == PublishType.evaluate) {
            subscription = (isEditMode ? ApiClient.getInstance().getGameApi()
            .editGameReview(game.getGameId(), commentId, (int) ratingBarStars.getRating(), postForumInfo)
                    : ApiClient.getInstance().getGameApi()
                    .publishGameReview(game.getGameId(), (int) ratingBarStars.getRating(), postForumInfo))
            .d(rx.d.c.e())
                    .a(rx.android.b.a_2.a()).b(new d_2<ApiResultModel<GameReview>>() {
                @Override
                public void onNext(ApiResultModel<GameReview> gameReviewApiResultModel) {
                    handleResult(gameReviewApiResultModel);
                }

                @Override
                public void onCompleted() {
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                }

                // Like the comment branch, returns code 1 with the mode and the saved review in
                // the extras.
                public void handleResult(ApiResultModel<GameReview> postComment) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("publishType", PublishType.evaluate);
                    backIntent.putExtra("returnData", postComment.getData());
                    LogUtil.d("--evalate--intent is " + backIntent);
                    setResult(1, backIntent);
                    finish();
                }
            });
        }
    }

    private String replaceMentions(String content) {
        for (String key : mentionMap.keySet()) {
            content = content.replace(key, mentionMap.get(key));
        }

        return content;
    }

    /**
     * Each picker button hides the keyboard, creates its widget on first use, clears the bottom
     * panel and attaches that widget. The clicked id then decides the icon highlight.
     */
    @OnClick({R.id.btnMessage, R.id.btnFace, R.id.btnAt, R.id.btnSend, R.id.btnPicture, R.id.btnVideo, R.id.btnVoice, R.id.inputCommentTitle, R.id.inputCommentContent})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnFace:
                setKeyboardVisible(false);
                if (facePicker == null) {
                    // Selected faces are inserted at the cursor in the content field.
                    facePicker = FacePickerWidget.create(getApplicationContext()).setup()
                            .setOnItemSelected(new o<String, Void>() {
                                @Override
                                public Void call(String s) {
                                    insertText(s);
                                    return null;
                                }
                            });
                }
                viewBottom.removeAllViews();
                facePicker.attachTo(viewBottom);
                break;
            case R.id.btnSend:
                // Nothing is posted unless every check in validateInput passes.
                if (validateInput()) {
                    submitPost();
                }
                break;

            // Tapping a text field closes any open picker panel, as the focus listener does.
            case R.id.inputCommentTitle:
                hideBottomPanel();
                break;

            case R.id.inputCommentContent:
                hideBottomPanel();
                break;

            case R.id.btnMessage:
                setKeyboardVisible(false);
                if (messagePicker == null) {
                    messagePicker = PublishMessgeWidget.create(getApplicationContext()).setup()
                            .setOnItemSelected(new o<String, Void>() {
                                @Override
                                public Void call(String message) {
                                    insertText(message);
                                    return null;
                                }
                            });
                }
                viewBottom.removeAllViews();
                messagePicker.attachTo(viewBottom);
                break;
            // Uses request code 1, which onActivityResult treats as the @ selection. Unlike the
            // picker buttons, it does not hide the keyboard or clear the panel.
            case R.id.btnAt:
                Intent intent1 = new Intent();
                intent1.setClass(this, PublishASelectActiviy.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.btnPicture:
                setKeyboardVisible(false);
                if (picturePicker == null) {
                    // Bound to this activity as host, so it can register through
                    // setActivityResultCallback.
                    picturePicker = PicturePickerWidget.create(getApplicationContext()).bindHost(this);
                }
                viewBottom.removeAllViews();
                picturePicker.attachTo(viewBottom);
                break;

            case R.id.btnVideo:
                setKeyboardVisible(false);
                if (videoPicker == null) {
                    videoPicker = VideoPickerWidget.create(getApplicationContext());
                }
                viewBottom.removeAllViews();
                videoPicker.attachTo(viewBottom);
                break;

            case R.id.btnVoice:
                setKeyboardVisible(false);
                if (voicePicker == null) {
                    voicePicker = PublishVoiceWidget.create(getApplicationContext()).setup();
                }
                viewBottom.removeAllViews();
                voicePicker.attachTo(viewBottom);
                break;
        }

        // Runs for every click. For btnSend and the text fields no case matches, so all icons show
        // as inactive.
        highlightToolbarButton(v.getId());
    }

}
