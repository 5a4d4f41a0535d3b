/*
 * Live-streaming room built on the Qiniu streaming widgets. It binds the camera preview views and
 * creates the room UI controller and a QnStreamPresenter. It gives the presenter a PreviewProvider
 * for those views and starts the stream with the "pub_url" intent extra before handing over to the
 * base init. The chat-list and user-info callbacks do nothing here.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.callbacks.PreviewProvider;
import cn.peltevan.gacha.gululive.presenters.LivingLikeManager;
import cn.peltevan.gacha.gululive.presenters.QnStreamPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomUIController;
import cn.peltevan.gacha.gululive.qnstreaming.CameraPreviewFrameView;
import cn.peltevan.gacha.gululive.view.interfaces.StreamingView;

import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.RecentChatList;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class QnStreamingActivity extends StreamingBaseActivity implements
        LivingLikeManager.LikeCountHandler,
        StreamingView {


    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewFrameView;
    @BindView(R.id.cameraPreview_afl)
    AspectFrameLayout aspectFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_living_room_jsy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        emotionKeyboard = new RoomUIController(this).init();
        liveStreamer = new QnStreamPresenter(this);
        ((QnStreamPresenter) liveStreamer).setPreviewProvider(new PreviewProvider() {
            @Override
            public AspectFrameLayout getAspectFrameLayout() {
                return aspectFrameLayout;
            }

            @Override
            public CameraPreviewFrameView getCameraPreviewView() {
                return cameraPreviewFrameView;
            }
        });
        // If the extra is absent the value is null and is passed to initStream as is.
        String pub_url = getIntent().getStringExtra("pub_url");
        liveStreamer.initStream(pub_url);
        // The base init runs last, after emotionKeyboard and liveStreamer have been assigned.
        super.init(savedInstanceState);
    }

    @Override
    public void onGetChatList(RecentChatList chatList) {

    }

    @Override
    public void onGetMeUserInfoSuccess(LiveUserInfo userInfo) {

    }
}
