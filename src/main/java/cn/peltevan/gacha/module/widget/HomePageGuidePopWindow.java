/*
 * Runs a three-step full-screen guide over the home page by showing the same inflated content view
 * in three PopupWindows, one after another. Each step first switches the shared child views on or
 * off, then shows a new popup. The dismiss listener of each popup opens the next step:
 * showNewGuideRecommend leads to showNewGuide, which leads to showLiveGuide, where the chain ends.
 * The sign and post callbacks are read only when their images are tapped in the second step, so
 * setting them any time before that tap is enough.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.FullScreenDialog;
import cn.peltevan.common.util.UiUtil;

import rx.functions.Func0;

public class HomePageGuidePopWindow {
    ImageView imageviewLayGn, imagePost, imageSign;
    ImageView imageLive;
    View contentView;
    Context context;
    ImageView imageviewTipPost, imageviewTipSign;
    Func0<Void> signFunction;
    Func0<Void> postFunction;
    /**
     * Computed once in the constructor, so a check-in completed after construction is not seen by
     * showNewGuide until a new instance is made.
     */
    boolean hasSigned;
    /**
     * Held across calls so that a sign animation already running is not reset when showNewGuide
     * runs again.
     */
    private AnimationDrawable anim = null;

    public HomePageGuidePopWindow(Context context) {
        this.context = context;
        // Inflated once without a parent and then handed to each of the three popups in turn, so
        // every step works on the same child views.
        contentView = LayoutInflater.from(context).inflate(R.layout.linear_newguide_recommend, null);
        imagePost = (ImageView) contentView.findViewById(R.id.image_post);
        imageSign = (ImageView) contentView.findViewById(R.id.imageview_sign);
        imageviewTipPost = (ImageView) contentView.findViewById(R.id.imageTipPost);
        imageviewTipSign = (ImageView) contentView.findViewById(R.id.imageTipSign);
        imageviewLayGn = (ImageView) contentView.findViewById(R.id.imagelaygn);
        imageLive = (ImageView) contentView.findViewById(R.id.imageLive);
        // True only when the user is logged in, a check-in record exists and it is marked
        // completed; a null check-in counts as not signed.
        hasSigned = Utils.isLogin(GuluguluApp.getInstance())
                && Utils.getCheckin() != null && Utils.getCheckin().getCompleted() == Checkin.CompletedEnum.yes;
    }

    /**
     * Called when the sign image is tapped in the second step; if it stays null, the tap only
     * dismisses the popup.
     */
    public void setSignFunction(Func0<Void> signFunction) {
        this.signFunction = signFunction;
    }

    /**
     * Called when the post image is tapped in the second step; if it stays null, the tap only
     * dismisses the popup.
     */
    public void setPostFunction(Func0<Void> postFunction) {
        this.postFunction = postFunction;
    }

    /**
     * First step: the popup covers the whole screen, and any tap on it or any other dismissal
     * moves on to the second step.
     */
    public void showNewGuideRecommend(final View view, final View signView) {
        // Only this image is made visible here; every other child keeps the visibility it already
        // has.
        imageviewLayGn.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setClippingEnabled(true);
        popupWindow.setHeight(Utils.getScreenHeight(context));
        popupWindow.setWidth(Utils.getScreenWidth(context));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(contentView);
        // Gravity.FILL at offset 0,0 places the popup over the whole window, and the anchor view
        // only supplies the window to attach to.
        popupWindow.showAtLocation(view, Gravity.FILL, 0, 0);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Runs on every dismissal, whatever its cause, so the guide always goes on to the second
        // step.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showNewGuide(view, signView);
            }
        });
    }

    /**
     * Second step: the post image, and the sign image when not yet signed, are laid over the given
     * anchor views, and tapping them runs the matching callback.
     */
    public void showNewGuide(final View view, final View signView) {
        imageviewTipPost.setVisibility(View.VISIBLE);
        imageviewTipSign.setVisibility(View.VISIBLE);
        imageSign.setVisibility(View.VISIBLE);
        imagePost.setVisibility(View.VISIBLE);
        imageviewLayGn.setVisibility(View.GONE);
        imageLive.setVisibility(View.GONE);

        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setClippingEnabled(true);
        popupWindow.setHeight(Utils.getScreenHeight(context));
        popupWindow.setWidth(Utils.getScreenWidth(context));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(contentView);
        LogUtil.d("-0--222----11111---statusBarHeight is " + FullScreenDialog.getStatusBarHeight(context));
        // Gravity.LEFT sets no vertical gravity, so the y offset puts the popup just below the
        // status bar; the overlay positions below are worked out in that window.
        popupWindow.showAtLocation(view, Gravity.LEFT, 0, FullScreenDialog.getStatusBarHeight(context));
        // Posted so the move runs after the popup's content has been laid out, when both views
        // have sizes and positions to match.
        imagePost.post(new Runnable() {

            @Override
            public void run() {
                UiUtil.naviViewToAnothorViewPos(imagePost, view);
                // The tip is placed with a fixed 200, 20 offset from the anchor, so it stays next
                // to the post image and does not cover it.
                UiUtil.naviViewToAnothorViewPosWithOffset(imageviewTipPost, view, 200, 20);
                imageviewTipPost.bringToFront();
            }
        });

        // Without a completed check-in, the sign image and its tip are placed over signView and
        // animated; otherwise both are hidden.
        if (!hasSigned) {
            imageSign.post(new Runnable() {

                @Override
                public void run() {
                    UiUtil.naviViewToAnothorViewPos(imageSign, signView);
                    UiUtil.naviViewToAnothorViewPosWithOffset(imageviewTipSign, signView, 200, 60);
                    imageviewTipSign.setVisibility(View.VISIBLE);
                    // The background is set and the animation started only when no animation
                    // exists yet or it has stopped, so a running animation is not restarted.
                    if ((anim == null) || (!anim.isRunning())) {
                        imageSign.setBackgroundResource(R.drawable.anim_sign);
                        // The cast works only if the anim_sign resource is an AnimationDrawable.
                        anim = (AnimationDrawable) imageSign.getBackground();
                        anim.start();
                    }

                }
            });

            // The callback runs before dismiss, so it has run before the dismiss listener opens
            // the third step.
            imageSign.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (signFunction != null)
                        signFunction.call();
                    popupWindow.dismiss();
                }
            });
        } else {
            imageviewTipSign.setVisibility(View.GONE);
            imageSign.setVisibility(View.GONE);
        }

        imagePost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (postFunction != null)
                    postFunction.call();
                popupWindow.dismiss();
            }
        });

        // The content view is shared, so its click listener must be replaced here; otherwise a tap
        // would dismiss the step-one popup, which is already closed, and leave this one open.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Image taps and background taps both end in dismiss, so every path leads on to the live
        // guide.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showLiveGuide(view, signView);
            }
        });
    }

    /**
     * Last step: only the live image is shown, and this popup has no dismiss listener, so the
     * chain ends when it closes.
     */
    public void showLiveGuide(final View view, final View signView) {
        // The key is also stored as its own value, so the entry only marks that this step was
        // reached.
        PreferencesUtils.putString(view.getContext(), Constants.KEY_LIVE, Constants.KEY_LIVE);
        imageviewLayGn.setVisibility(View.GONE);
        imageviewTipPost.setVisibility(View.GONE);
        imageviewTipSign.setVisibility(View.GONE);
        imageSign.setVisibility(View.GONE);
        imagePost.setVisibility(View.GONE);
        imageLive.setVisibility(View.VISIBLE);

        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setClippingEnabled(true);
        popupWindow.setHeight(Utils.getScreenHeight(context));
        popupWindow.setWidth(Utils.getScreenWidth(context));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(contentView);
        popupWindow.showAtLocation(view, Gravity.FILL, 0, 0);
        // Replaces the second step's listener so that a tap closes this popup rather than the one
        // already dismissed.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

}
