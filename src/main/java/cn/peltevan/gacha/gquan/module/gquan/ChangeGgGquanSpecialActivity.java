/*
 * Lets a user pick one image, upload it as a forum's special background, and then submit it with a
 * written reason for review. The forum id arrives as the "forumId" string extra. A bottom confirm
 * popup launches the photo picker, and onActivityResult checks the chosen file's size and uploads
 * it. A successful upload stores the returned mediaId and previews the image. The OK button then
 * checks for a mediaId and a reason of 50 to 500 words by UserUtils.getWordCount before
 * postGroupHeadBg sends both. Both requests share the inherited subscription field, so starting
 * one cancels the other.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.module.widget.PopupBottomChangeBannerBg;
import cn.peltevan.gacha.module.widget.PopupBottomDialogConfirm;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.crosswall.photo.pick.PickConfig;
import me.crosswall.photo.pick.util.UriUtil;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ChangeGgGquanSpecialActivity extends GquanBaseActivity {

    // request code of the photo picker result
    private static final int RC_PHOTO_PICKER = 10607;

    ImageButton btnBack;

    TextView textTopTitle;

    TextView textMore;
    RelativeLayout relativeTopbar;
    RelativeLayout widgetCHeader;
    RatioFrameLayout rfUpload;
    TextView tvUploadImg;
    ImageView ivGquanSpecialBg;
    EditText etReason;
    TextView tvTip;
    Button btnOk;

    private String mediaId;
    private String forumId;

    /**
     * One listener serves three views, told apart by id: back closes the screen, the upload frame
     * opens the picker popup, and OK runs the checks on the reason text.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnBack) {
                finish();
            }else if (view.getId() == R.id.rf_upload){
                PopupBottomDialogConfirm.PopupConfig popupConfig = new PopupBottomDialogConfirm.PopupConfig();
                popupConfig.setContent(getResources().getString(R.string.text_replace_self_banner));
                popupConfig.setBtnOkName(getResources().getString(R.string.text_chose_album_section));
                popupConfig.setOkCallback(new Func0() {
                    @Override
                    public Object call() {
                        // Single-pick mode with at most one image, three grid columns and GIFs
                        // shown; the result returns through onActivityResult.
                        new PickConfig.Builder(ChangeGgGquanSpecialActivity.this)
                                .pickMode(PickConfig.MODE_SINGLE_PICK)
                                .maxPickSize(1)
                                .spanCount(3)
                                .showGif(true)
                                .checkImage(true)
                                .useCursorLoader(false)
                                .toolbarColor(R.color.gulu_colorNavBg)
                                .build()
                                .startPick();
                        return null;
                    }
                });
                // The popup is the PopupBottomChangeBannerBg subtype, built from the config whose
                // OK callback starts the picker above.
                PopupBottomDialogConfirm popupConfirm=new PopupBottomChangeBannerBg(ChangeGgGquanSpecialActivity.this,popupConfig);
                popupConfirm.show(ChangeGgGquanSpecialActivity.this);
            }else if (view.getId() == R.id.tv_ok){
                verificationInfoToPost(etReason.getText().toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bg_gquan_special);
        initView();
        initData();
    }

    private void initView() {
        btnBack = (ImageButton) findView(R.id.btnBack);
        textTopTitle = (TextView) findView(R.id.textTopTitle);
        textMore = (TextView) findView(R.id.textMore);
        relativeTopbar = (RelativeLayout) findView(R.id.relative_topbar);

        widgetCHeader = (RelativeLayout) findView(R.id.widget_c_header);
        rfUpload = (RatioFrameLayout) findView(R.id.rf_upload);
        tvUploadImg = (TextView) findView(R.id.tv_upload_img);
        ivGquanSpecialBg = (ImageView) findView(R.id.iv_gquan_special_bg);
        etReason = (EditText) findView(R.id.et_reason);
        tvTip = (TextView) findView(R.id.tv_tip);
        btnOk = (Button) findView(R.id.tv_ok);

        btnBack.setOnClickListener(onClickListener);
        rfUpload.setOnClickListener(onClickListener);
        btnOk.setOnClickListener(onClickListener);
    }

    private void initData() {

        textTopTitle.setText(R.string.text_gquan_special_bg);
        // Used as is by both requests; it is null if the launcher did not supply the extra.
        forumId = getIntent().getStringExtra("forumId");
    }

    private void uploadGroupBg(RequestBody fileBody,final String path) {
        // The loading dialog is shown only while the activity is not finishing.
        if(!isFinishing()){
            showLoadingDialog();
        }
        // Cancels whichever upload or submit request is still pending before this one takes its
        // place in subscription.
        unsubscribe();
        subscription= ApiService.getApi(QuanziApi.class).uploadGroupBg(forumId,fileBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResultModel<Media>>() {
            @Override
            public void onCompleted() {
                ChangeGgGquanSpecialActivity.this.hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                ChangeGgGquanSpecialActivity.this.hideLoadingDialog();
                Log.i("onSendError",e.toString());
                ErrorToastHelper.handlerErrorToast(ChangeGgGquanSpecialActivity.this,e);
            }

            @Override
                public void onNext(ApiResultModel<Media> mediaApiResultModel) {
                // Success needs non-null data and a non-empty mediaId; only then does the local
                // file get previewed. An empty id still overwrites mediaId and shows the server's
                // message, so OK then asks for an upload again. Null data leaves mediaId
                // unchanged.
                if(mediaApiResultModel.getData()!=null){
                    mediaId=mediaApiResultModel.getData().getMediaId();
                    if(!TextUtils.isEmpty(mediaId)){
                        ToastUtil.show(R.string.text_upload_success);
                        try {
                            // The preview loads the local file; paths ending in .gif go through
                            // Glide's GIF loader so the animation plays. Any exception here is
                            // only logged, and the stored mediaId still counts.
                            Uri uri=UriUtil.generatorUri(path, "file");
                            if(path.endsWith(".gif")){
                                Glide.with(getBaseContext()).asGif().load(uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(ivGquanSpecialBg);
                            }else {
                                Glide.with(getBaseContext()).load(uri).into(ivGquanSpecialBg);
                            }
                        } catch (Exception e){
                            Log.e("Load LocalImage", "link ("+path+")", e);
                        }
                    }else {
                        NewToast.show(mediaApiResultModel.getErrorMessage(), false);
                    }
                }
            }
        });
    }
    /**
     * Checks run in order: uploaded media, a non-empty reason, then a word count between 50 and
     * 500 inclusive. For example, 49 words gives the too-short toast and 501 the too-long toast,
     * and nothing is sent in either case.
     */
    private void verificationInfoToPost(String reason){
        if(TextUtils.isEmpty(mediaId)){
            ToastUtil.show(R.string.text_upload_please);
        }else {
            if(TextUtils.isEmpty(reason)){
                ToastUtil.show(R.string.text_gquan_replay_tip_null);
            }else {
                int strCount= UserUtils.getWordCount(reason);
                if(strCount<50){
                    ToastUtil.show(R.string.text_gquan_replay_tip_least);
                }else if(strCount>500){
                    ToastUtil.show(R.string.text_gquan_replay_tip_more);
                }else {
                    postGroupHeadBg(reason);
                }

            }
        }
    }

    private void postGroupHeadBg(String reason) {
        if(!isFinishing()){
            showLoadingDialog();
        }
        unsubscribe();
        // Sends the stored mediaId together with the reason; mediaId is non-empty here because
        // verificationInfoToPost checked it.
        subscription= ApiService.getApi(QuanziApi.class).postGroupHeadBg(forumId,mediaId,reason)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResultModel<Object>>() {
            @Override
            public void onCompleted() {
                ChangeGgGquanSpecialActivity.this.hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                ChangeGgGquanSpecialActivity.this.hideLoadingDialog();
                Log.i("onSendError",e.toString());
                // Any transport error shows the generic check-failed toast, unlike the upload
                // path, which uses ErrorToastHelper.
                ToastUtil.show(R.string.text_check_fail);
            }

            @Override
            public void onNext(ApiResultModel<Object> objectApiResultModel) {
               // Only the data value "yes" counts as success; the screen stays open after either
               // outcome.
               String data=objectApiResultModel.getData().toString();
                if(data!=null&& "yes".equals(data)){
                    ToastUtil.show(R.string.text_check_success);
                }else {
                    ToastUtil.show(R.string.text_check_fail);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results carrying RC_PHOTO_PICKER are handled; any other request code is ignored.
        switch (requestCode) {
            case RC_PHOTO_PICKER:
                ArrayList<String> pick = null;
                if (data != null) {
                    // The picker's paths are read from this extra; a null Intent or an empty list
                    // means nothing was picked, and nothing happens.
                    pick = data.getStringArrayListExtra("extra_string_array_list");
                }
                if (pick != null && pick.size() > 0) {
                    File picture = new File(pick.get(0));
                    //判断文件大小
                    long fileSize=UserUtils.getFileSize(picture);
                    // Accepts files from 1 byte up to 4,000,000 bytes, a decimal limit rather than
                    // 4 MiB, so a 4,194,304-byte file is refused. A size of 0 is refused too.
                    if(fileSize<=4*1000*1000&&fileSize!=0){
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), picture);
                        uploadGroupBg(fileBody,picture.toString());
                    }else {
                        ToastUtil.show(R.string.tip_photo_file_size_limit);
                    }
                }
                break;
            default:
                break;
        }
    }


}
