/*
 * Drives a five-cell row of share targets (WeChat Moments, Weibo, WeChat, QQ, Qzone) and hands the
 * chosen target to the Umeng ShareAction. Three parallel lists, indexed by cell position, hold the
 * label, the plain icon and the highlighted icon. The same index picks the SHARE_MEDIA in the
 * click handler and in share(int). With type 1 a tap only toggles a selection, tracked in
 * selectedPos, lastSelectedPos and lastSelectedImageView, and the caller shares later through
 * share(int); with any other type a tap shares at once. The setters for the bean, avatar, domain,
 * user name, title and room id must run before a share, and shareListener reports the outcome.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.ShareSuccessEvent;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.utils.Constants;

import com.peltevan.basedomain.entity.ShareUrlBean;
import com.peltevan.gulutool.statistics.Statistics;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func0;

public class ShareAdapter extends ComRecycleAdapter<ShareModel> {
    /**
     * Position of the last tapped cell in selection mode. It starts at 0, so
     * getSelectedPlateFormName returns the first label before any tap.
     */
    int selectedPos;
    private boolean hasNoSelected;
    public String getSelectedPlateFormName(){
        return sharePlateForms.get(selectedPos);
    }
    /**
     * Position shown highlighted on bind. The value -1 matches no cell, so nothing is highlighted
     * until setLastSelectedPos or a tap sets it.
     */
    int lastSelectedPos = -1;
    public void setLastSelectedPos(int lastSelectedPos) {
        this.lastSelectedPos = lastSelectedPos;
    }
    public int getLastSelectedPos() {
        return lastSelectedPos;
    }

    public int getSelectedPos() {
        return selectedPos;
    }
    ImageView lastSelectedImageView;
    /**
     * The label, plain icon and highlighted icon lists are parallel: index i in each refers to the
     * same platform, in the same order as the switch cases below.
     */
    List<String> sharePlateForms;
    List<Integer> shareAddr;
    List<Integer> shareAddrSelected;
    Resources resources;

    public ShareAdapter(Context context) {
        super(context);
        activity = (Activity)context;
        sharePlateForms = new ArrayList<>();
        shareAddr = new ArrayList<>();
        shareAddrSelected = new ArrayList<>();

        sharePlateForms.add("朋友圈");
        sharePlateForms.add("微博");
        sharePlateForms.add("微信好友");
        sharePlateForms.add("QQ");
        sharePlateForms.add("QQ空间");

        shareAddr.add(R.drawable.weixin2);
        shareAddr.add(R.drawable.weibo);
        shareAddr.add(R.drawable.weixin);
        shareAddr.add(R.drawable.qq);
        shareAddr.add(R.drawable.qqzone);

        shareAddrSelected.add(R.drawable.live_icon_tencent_wechat_moments_1);
        shareAddrSelected.add(R.drawable.live_icon_sina_weibo_1);
        shareAddrSelected.add(R.drawable.live_icon_tencent_wechat_1);
        shareAddrSelected.add(R.drawable.live_icon_tencent_qq_1);
        shareAddrSelected.add(R.drawable.live_icon_tencent_qzone_1);
        resources = context.getResources();
    }

    public boolean isHasNoSelected() {
        return hasNoSelected;
    }

    /**
     * Swaps the plain icons for another set in the same platform order. Call it before the cells
     * are bound, because bindData and the click handler read shareAddr.
     */
    public void fillSharePlateFormImages() {
        shareAddr.clear();
        shareAddr.add(R.drawable.live_icon_tencentwechatmoments);
        shareAddr.add(R.drawable.live_icon_sinaweibo);
        shareAddr.add(R.drawable.live_icon_tencentwechat);
        shareAddr.add(R.drawable.live_icon_tencentqq);
        shareAddr.add(R.drawable.live_icon_tencentqzone);
    }

    /**
     * Supplies the ids for the share link; its getters are called on every share without a null
     * check, so it must be set first.
     */
    public void setShareUrlBean(ShareUrlBean shareUrlBean) {
        this.shareUrlBean = shareUrlBean;
    }

    ShareUrlBean shareUrlBean;
    String avater;
    public void setAvater(String avater) {
        this.avater = avater;
    }

    String domain;
    public void setDomain(String domain) {
        this.domain = domain;
    }
    String userName;
    public void setUserName(String userName) {
        this.userName = userName;
    }
    String mTitle;
    public void setTitle(String title) {
        mTitle = title;
    }

    int type;
    public void setType(int type) {
        this.type = type;
    }
    int roomId;
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
    /**
     * Fixed at five to match the three lists; a larger count would make the get(pos) calls throw.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_item_share;
    }
    /**
     * Set on every share and read later by onCancel.
     */
    String sharePlateFormName;
    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    Activity activity;
    Func0<Void> clickFunction;
    public void setClickFunction(Func0<Void> clickFunction) {
        this.clickFunction = clickFunction;
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, final int pos) {

        final ImageView imageViewShare = (ImageView)recycleViewHolder.findView(R.id.imageviewShare);

        // Restores a preselected or previously tapped cell when it is bound again, and records its
        // view so the next tap can reset it.
        if (lastSelectedPos == pos) {
            imageViewShare.setImageDrawable(resources.getDrawable(shareAddrSelected.get(pos)));
            imageViewShare.setActivated(true);
            lastSelectedImageView = imageViewShare;
            selectedPos = pos;
        }
        else {
            imageViewShare.setImageDrawable(resources.getDrawable(shareAddr.get(pos)));
        }


        TextView textView = (TextView)recycleViewHolder.findView(R.id.tvShareName);
        String plateFormName = sharePlateForms.get(pos);
        LogUtil.d("--22-222-palteFormName is " + plateFormName);
        // Type 1 shows icons only, without labels.
        if (type == 1) {
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(plateFormName);
        }

        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode: nothing is shared here; only the highlight, hasNoSelected and
                // the stored position change.
                if (type == 1) {
                    selectedPos = pos;
                    // Resets the previously chosen view to its plain icon before the tapped one is
                    // toggled. Its activated flag is cleared too, unless it is the tapped view.
                    if (lastSelectedImageView != null) {
                        lastSelectedImageView.setImageResource(shareAddr.get(lastSelectedPos));
                        lastSelectedImageView.setSelected(false);
                        if (lastSelectedImageView != imageViewShare) {
                            lastSelectedImageView.setActivated(false);
                        }
                    }

                    // The tapped view's activated flag decides the result. For example, with cell
                    // 0 highlighted, tapping cell 2 resets cell 0 and highlights cell 2; tapping
                    // cell 2 again shows its plain icon, stores 0 under sharePlate and sets
                    // hasNoSelected.
                    if (selectedPos == lastSelectedPos) {
                        if (imageViewShare.isActivated()) {
                            imageViewShare.setImageResource(shareAddr.get(pos));
                            imageViewShare.setActivated(false);

                            // Deselecting stores 0 under sharePlate and marks that no platform is
                            // chosen; isHasNoSelected exposes this flag to callers.
                            SpUtil.getSp().putInt("sharePlate", 0);
                            hasNoSelected = true;
                        }
                        else {
                            imageViewShare.setImageResource(shareAddrSelected.get(pos));
                            imageViewShare.setActivated(true);
                            hasNoSelected = false;
                        }
                    }
                    else {
                        if (imageViewShare.isActivated()) {
                            imageViewShare.setImageResource(shareAddr.get(pos));
                            imageViewShare.setActivated(false);

                            SpUtil.getSp().putInt("sharePlate", 0);
                            hasNoSelected = true;
                        }
                        else {
                            imageViewShare.setImageResource(shareAddrSelected.get(pos));
                            imageViewShare.setActivated(true);
                            hasNoSelected = false;
                        }
                    }

                    // Remembered so that the next tap, in any cell, can reset this view first.
                    lastSelectedImageView = imageViewShare;
                    lastSelectedPos = pos;
                }
                else {
                    // Immediate-share mode: the optional callback runs first, then the title,
                    // text, link and image are built from the values passed to the setters.
                    if (clickFunction != null) {
                        clickFunction.call();
                    }
                    SHARE_MEDIA share_media = SHARE_MEDIA.QQ;

                    String title = "发现一只萌萌的主播,咕噜直播频道:" + domain + "," + "主播"+ userName + "正在直播:" +  mTitle;
                    String shareContent = "咕噜直播," + userName + "," + roomId + "," + mTitle;
                    // The link is Constants.SHARE_PRE followed by the shareType, roomId, videoId
                    // and liveSourceType query parameters from shareUrlBean, joined with &.
                    String url = Constants.SHARE_PRE + "shareType="+ shareUrlBean.getShareType()+"&"+
                            "roomId="+shareUrlBean.getRoomId()+"&"+
                            "videoId="+shareUrlBean.getVideoId()+"&"+
                            "liveSourceType="+shareUrlBean.getLiveSourceType();

                    // Uses the avatar URL when one was set, otherwise the bundled logo drawable.
                    UMImage umImage;
                    if (!TextUtils.isEmpty(avater)) {
                        umImage = new UMImage(activity, avater);
                    }
                    else {
                        umImage = new UMImage(activity,R.drawable.logo);
                    }

                    // Maps the cell index to the platform, logs a share statistic and keeps the
                    // name for onCancel. Any other index leaves QQ as the target.
                    switch (pos) {
                        case 0:
                            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            Statistics.share("weixinCircle");
                            sharePlateFormName="weixinCircle";
                            break;
                        case 1:
                            share_media = SHARE_MEDIA.SINA;
                            sharePlateFormName = "sina";
                            Statistics.share("sina");
                            break;
                        case 2:
                            share_media = SHARE_MEDIA.WEIXIN;
                            Statistics.share("weixin");
                            sharePlateFormName = "weixin";
                            break;
                        case 3:
                            share_media = SHARE_MEDIA.QQ;
                            sharePlateFormName = "qq";
                            Statistics.share("qq");
                            break;
                        case 4:
                            share_media = SHARE_MEDIA.QZONE;
                            Statistics.share("qzone");
                            sharePlateFormName = "qzone";
                            break;
                        default:
                            break;
                    }
                    // The result arrives later through shareListener.
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .withTitle(title)
                            .withText(shareContent)
                            .setCallback(shareListener)
                            .withTargetUrl(url)
                            .withMedia(umImage)
                            .share();
                }
            }
        });
    }


    /**
     * Shared by both share paths; it reads selectedPos and sharePlateFormName as they stand when
     * the callback fires.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.d("---share success selectedPos is " + selectedPos);
            // In selection mode the tapped position is saved under sharePlate, with -1 stored as
            // 3. A ShareSuccessEvent is then posted for subscribers.
            if (type == 1) {
                if (selectedPos == -1) {
                    SpUtil.getSp().putInt("sharePlate",3);
                }
                else {
                    SpUtil.getSp().putInt("sharePlate",selectedPos);
                }

                EventBus.getDefault().post(new ShareSuccessEvent());

            }
            LogUtil.d("---selected sharePos--selectedPos is " + selectedPos);
            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            LogUtil.e("-------fail msg is " + t);

            Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.d("--11--share Cancel");
            Toast.makeText(mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            // Reports the platform name set by the most recent click or share(int) call.
            Statistics.cancelShare(sharePlateFormName);
        }

    };


    /**
     * Shares to the platform at pos with the current setter values, in the same way as an
     * immediate-mode tap. In selection mode, callers can pass getSelectedPos(). Positions outside
     * 0 to 4 fall back to WeChat Moments rather than QQ.
     */
    public void share(int pos) {

          String title = "发现一只萌萌的主播,咕噜直播频道:"+domain+","+"主播"+userName+"正在直播:"+ mTitle;
          String shareContent ="咕噜直播,"+userName+","+roomId+","+mTitle;
          String url = Constants.SHARE_PRE +"shareType="+ shareUrlBean.getShareType()+"&"+
                  "roomId="+shareUrlBean.getRoomId()+"&"+
                  "videoId="+shareUrlBean.getVideoId()+"&"+
                  "liveSourceType="+shareUrlBean.getLiveSourceType();
          SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        UMImage umImage;
          if (!TextUtils.isEmpty(avater)) {
              umImage = new UMImage(activity, avater);
          }
        else {
              umImage = new UMImage(activity,R.drawable.logo);
          }
          switch (pos) {
              case 0:
                  share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                  Statistics.share("weixinCircle");
                  sharePlateFormName="weixinCircle";
                  break;
              case 1:
                  share_media = SHARE_MEDIA.SINA;
                  sharePlateFormName = "sina";
                  Statistics.share("sina");
                  break;
              case 2:
                  share_media = SHARE_MEDIA.WEIXIN;
                  Statistics.share("weixin");
                  sharePlateFormName = "weixin";
                  break;
              case 3:
                  share_media = SHARE_MEDIA.QQ;
                  sharePlateFormName = "qq";
                  Statistics.share("qq");
                  break;
              case 4:
                  share_media = SHARE_MEDIA.QZONE;
                  Statistics.share("qzone");
                  sharePlateFormName = "qzone";
                  break;
              default:
                  break;
          }
          new ShareAction(activity)
                  .setPlatform(share_media)
                  .withTitle(title)
                  .withText(shareContent)
                  .setCallback(shareListener)
                  .withTargetUrl(url)
                  .withMedia(umImage)
                  .share();
    }
}
