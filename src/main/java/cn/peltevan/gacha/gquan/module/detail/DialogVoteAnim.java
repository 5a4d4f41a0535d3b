/*
 * Plays the vote animation inside a full-screen dialog. The constructor builds a VoteView and the
 * dialog. Showing the dialog starts the animation. When VoteView reports the end, the dialog is
 * cancelled and the optional AnimOver listener is told.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import cn.peltevan.gacha.gquan.util.FullScreenDialog;

/**
 * 投票帖内弹出的投票动画
 */

public class DialogVoteAnim {
    private VoteView VoteView;
    private FullScreenDialog mDialog;
    private AnimOver mOverlistener;



    public interface AnimOver{
        void  animOver();
    }

    public DialogVoteAnim(Activity activity){
        initDialog(activity);
    }

    public void showDialog( ) {
        // Shows the VoteView with its own layout params, which are cast to the RelativeLayout
        // kind.
        mDialog.show(VoteView, (RelativeLayout.LayoutParams) VoteView.getLayoutParams());
    }

    private void initDialog(Activity context) {
        initViews(context);
        if (mDialog == null) {
            mDialog = new FullScreenDialog(context);
            mDialog.addOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Starts the animation only once the dialog is on screen, and passes the inner
                    // listener so the end of the animation closes the dialog.
                    VoteView.playAnim(listener);
                }
            });
        }
    }

    public void setAnimOverListener(AnimOver listener){
        this.mOverlistener = listener;
    }

    public AnimOver getOverListener(){
        return mOverlistener;
    }

    private void initViews(Context context) {
        if(VoteView==null){
            VoteView = new VoteView(context);
        }
    }

    public void calcel() {
        if (mDialog != null) {
            try {
                // Any exception from cancel is swallowed, and in that case mDialog keeps its
                // value.
                mDialog.cancel();
                mDialog = null;
            }catch (Exception e){

            }

        }
    }

    /**
     * Closes the dialog before telling mOverlistener, so the outside listener runs with the dialog
     * already cancelled.
     */
    VoteView.OnAnimOverListener listener = new VoteView.OnAnimOverListener() {
        @Override
        public void onAnimOver() {
            calcel();
            if(mOverlistener!=null){
                mOverlistener.animOver();
            }
        }
    };

}
