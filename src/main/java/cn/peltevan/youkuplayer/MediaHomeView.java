/*
 * Overlay for a video player that inflates the media_home layout with a title, back button, play
 * button, fullscreen toggle and cover image. Clicks on the back and play buttons are forwarded to
 * a MediaHomeListener set by the host. The other public methods let the host change the title,
 * show or hide the fullscreen button, and show the back button only in landscape.
 */
package cn.peltevan.youkuplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MediaHomeView extends RelativeLayout {

    private RelativeLayout mTopControllerView;
    private RelativeLayout mBottomControllerView;
    private ImageView mFloatLock;
	private TextView mVideoTitle;
    private ImageView mBack;
    private ImageView mFloatSuspend;
    private ImageView mScreenChange;
    private ImageView mVideoCover;

    private Context mContext;
    private Activity mActivity;

    private boolean isLockStatus = false;
    private boolean isShowFullBtn = true;
    private boolean isBackFinish = false;
    private boolean isFirstLoad = true;


    private MediaHomeListener mediaHomeListener;

    public MediaHomeView(Context context) {
        this(context, null);
    }

    public MediaHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaHomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        // The cast throws ClassCastException when the view is created with a context that is not
        // an Activity, such as the application context.
        mActivity = (Activity) context;

        initResources();
    }

    private void initResources() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly to this view.
        View view = inflater.inflate(R.layout.media_home, this);

        initWidget(view);
    }

    private void initWidget(View view) {
        mTopControllerView = (RelativeLayout) view.findViewById(R.id.controller_top);
        mBottomControllerView = (RelativeLayout) view.findViewById(R.id.controller_bottom);
        // The bottom controller starts hidden, and nothing in this class makes it visible again.
        mBottomControllerView.setVisibility(View.GONE);
        mFloatLock = (ImageView) view.findViewById(R.id.float_lock);
        
        mVideoTitle = (TextView) view.findViewById(R.id.video_title);
        mBack = (ImageView) view.findViewById(R.id.video_back);
        // The listener fields already hold their objects here, because field initializers run
        // before the constructor body calls initResources.
        mBack.setOnClickListener(mBackListener);
        mFloatSuspend = (ImageView) view.findViewById(R.id.float_suspend);
        mFloatSuspend.setOnClickListener(mPauseListener);
        mScreenChange = (ImageView) view.findViewById(R.id.controller_status_fullscreen);

        mVideoCover = (ImageView) view.findViewById(R.id.videoCover);

    }
    public void setVideoTitle(String title) {
    	if (mVideoTitle != null) {
    		mVideoTitle.setText(title);
    	}
    }
    
    /**
     * INVISIBLE keeps the button's layout space, so neighbouring views do not shift when it is
     * hidden.
     */
    public void setShowFullBtnBtn(boolean isSHow) {
        isShowFullBtn = isSHow;
        if (isShowFullBtn) {
            mScreenChange.setVisibility(VISIBLE);
        } else {
            mScreenChange.setVisibility(INVISIBLE);
        }
    }

    public void setBackBtn(boolean isBackFinish) {
        this.isBackFinish = isBackFinish;
    }

    private void setmVideoCover(int resId) {
        mVideoCover.setImageResource(resId);
    }

    public ImageView getVideoCover() {
        return mVideoCover;
    }

    public void setOnMediaHomeListener(MediaHomeListener mediaHomeListener) {
        this.mediaHomeListener = mediaHomeListener;
    }


    /**
     * The click is dropped silently when no listener has been set.
     */
    private final OnClickListener mPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaHomeListener != null) {
                mediaHomeListener.onPlay();
            }
        }
    };


    private final OnClickListener mBackListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaHomeListener != null) {
                mediaHomeListener.onBack();
            }
        }
    };

    /**
     * The host calls this on a switch to landscape; backPortrait removes the button entirely with
     * GONE.
     */
    public void backLandscape() {

        mBack.setVisibility(View.VISIBLE);

    }

    public void backPortrait(){
        mBack.setVisibility(View.GONE);
    }

    /**
     * Accessibility services are given the MediaController class name, so this overlay is
     * announced as a media controller.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return MediaController.class.getName();
    }

    /**
     * Callbacks for the play and back buttons, supplied through setOnMediaHomeListener.
     */
    public interface MediaHomeListener {

        public void onPlay();

        public void onBack();
    }
}
