/*
 * Builds a bottom sheet with a four-column grid of six share targets. Picking one sends the held
 * ShareModel through the Umeng ShareAction API, or copies its link to the clipboard.
 * generateCustomView inflates the layout, stores the model and attaches a ButtonAdapter. Each grid
 * cell carries its buttonName as the view tag, and the adapter's one click listener reads that tag
 * to pick the platform. The type field, set through setType, decides which of the model's two URLs
 * is used. Share outcomes come back to one UMShareListener, which forwards a display name to the
 * optional OnShareListener and shows a toast.
 */
package cn.peltevan.gacha.gquan.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.ResUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SharePopupWindow extends BottomPushPopupWindow<ShareModel> {
    GridView popupGrid;
    TextView popupClose;
    OnShareListener mOnShareListener;
    /**
     * Stored by generateCustomView; every share and copy action reads its title, content, icon URL
     * and link URLs from here.
     */
    ShareModel shareModel;
    /**
     * TYPE_H5 makes every action use getLinkUrl; TYPE_NATIVE (the default 0) and any other value
     * use getUrl.
     */
    int type;
    public static final int TYPE_NATIVE = 0;
    public static final int TYPE_H5 = 1;
    /**
     * Created once and kept, so a repeated setShareButtons call reuses it instead of adding the
     * six items again.
     */
    private ButtonAdapter shareAdapter;

    public SharePopupWindow(Context context, ShareModel shareModule) {
        super(context, shareModule);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    @Override
    protected View generateCustomView(final ShareModel shareModule) {
        View parentView = View.inflate(context, R.layout.share_popup_window, null);
        popupGrid = (GridView) parentView.findViewById(R.id.popupGrid);
        popupGrid.setNumColumns(4);//分享4个一排
        popupClose = (TextView) parentView.findViewById(R.id.popupClose);
        shareModel = shareModule;
        setShareButtons();
        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return parentView;
    }

    public void setmOnShareListener(OnShareListener onShareListener) {
        this.mOnShareListener = onShareListener;
    }

    /**
     * Walks every installed package and returns true at the first whose lower-cased name equals
     * the Weibo package. Returns false if the PackageManager is null or nothing matches. The Weibo
     * branch of clickListener calls it before sharing.
     */
    public static boolean isWeiboInstalled(@NonNull Context context) {
        boolean installed = false;
        PackageManager manager = context.getApplicationContext().getPackageManager();
        if (manager != null) {
            List<PackageInfo> infos = manager.getInstalledPackages(0);
            for (PackageInfo info : infos) {
                String packageName = info.packageName.toLowerCase(Locale.ENGLISH);
                if ("com.sina.weibo".equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * The list order is the grid order. With four columns, the six entries fill one row of four
     * (WeChat friends, Moments, Weibo, QQ) and a second row of two (QQ Zone, copy).
     */
    private void setShareButtons() {
        if(shareAdapter == null){
            shareAdapter = new ButtonAdapter(context, R.layout.popup_share_item);
            List<buttonName> list = new ArrayList<>();
            list.add(buttonName.shareWechatFriends);
            list.add(buttonName.shareWechatFriendCircle);
            list.add(buttonName.shareSina);
            list.add(buttonName.shareQQ);
            list.add(buttonName.shareQQZone);
            list.add(buttonName.copy);
            shareAdapter.setData(list);
        }
        popupGrid.setAdapter(shareAdapter);
    }

    /**
     * Each method gets the display name from getPlateFormName, which is null for platforms it does
     * not map. The copy button never reaches this listener.
     */
    public interface OnShareListener {
        void onSuccess(String typeName);

        void onError(String typeName,String errorMsg);

        void onCancel(String typeName);
    }

    /**
     * Renders each buttonName as a labelled icon cell and owns the click and share-result
     * listeners that act on the popup's shareModel and type.
     */
    public class ButtonAdapter extends ArrayAdapter<buttonName> {
        private int mResource;
        private LayoutInflater inflater;

        public ButtonAdapter(Context context, int resource) {
            super(context, resource);
            mResource = resource;
            inflater = LayoutInflater.from(context);
        }

        /**
         * ArrayAdapter.addAll appends, so a second call would duplicate the buttons;
         * setShareButtons calls it only when it first creates the adapter.
         */
        public void setData(List<buttonName> datas) {
            addAll(datas);
            notifyDataSetChanged();
        }

        public void refreshData() {
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final buttonName btnName = getItem(position);
            // Recycled cells are rebound below, including their tag and listener, so reuse cannot
            // leave a stale button type.
            if (convertView == null) {
                convertView = inflater.inflate(mResource, null);
            }
            TextView button = (TextView) convertView.findViewById(R.id.popupBtn);
            // The tag is how clickListener learns which button was pressed, since every cell
            // shares one listener.
            convertView.setTag(btnName);
            // QQ values are only a starting point; each of the six constants has its own case
            // below.
            String text = "text_topic_share_qq";
            String img = "qq";
            switch (btnName) {
                case shareQQ:
                    text = "text_topic_share_qq";
                    img = "qq";
                    break;
                case shareSina:
                    text = "text_topic_share_sina";
                    img = "weibo";
                    break;
                case shareWechatFriends:
                    text = "text_topic_share_wechat_friends";
                    img = "weixin";
                    break;
                case shareWechatFriendCircle:
                    text = "text_topic_share_wechat_friend_cricle";
                    img = "weixin2";
                    break;
                case shareQQZone:
                    text = "text_topic_share_qqZone";
                    img = "qqzone";
                    break;
                case copy:
                    img = "icon_copylink";
                    text = "text_topic_copy";
                    break;
                default:
                    break;
            }
            // Both values are resource names resolved at runtime by ResUtil. For example,
            // shareSina resolves string text_topic_share_sina and drawable weibo, which is drawn
            // above the label.
            button.setText(ResUtil.getString(text));
            Images.drawableImageToView(button,ResUtil.getDrawable(img), Images.DrawableDirection.Top);
            convertView.setOnClickListener(clickListener);
            return convertView;
        }

        /**
         * One listener serves every platform. Each callback first notifies mOnShareListener if
         * set, then shows a toast that starts with the platform's display name.
         */
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                LogUtil.d("---share success");
                if (mOnShareListener != null) {
                    String typeName = getPlateFormName(platform);
                    mOnShareListener.onSuccess(typeName);
                }
                Toast.makeText(ButtonAdapter.this.getContext(), getPlateFormName(platform) + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                LogUtil.e("-------fail msg is " + t.getMessage());
                if (mOnShareListener != null) {
                    mOnShareListener.onError(getPlateFormName(platform),t.getMessage());
                }
                Toast.makeText(ButtonAdapter.this.getContext(), getPlateFormName(platform) + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                LogUtil.d("--11--share Cancel");
                if (mOnShareListener != null) {
                    mOnShareListener.onCancel(getPlateFormName(platform));
                }
                Toast.makeText(ButtonAdapter.this.getContext(), getPlateFormName(platform) + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };

        /**
         * Builds a platform-specific ShareAction from shareModel, or copies the link. Then it
         * marks the shared flag and closes the popup.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonName btnName = (buttonName) (v.getTag());
                String mStrContent = shareModel.getContent();
                // Only Weibo (when the content is not truncated) and QQ use this fallback; the
                // WeChat, Moments and QQ Zone branches overwrite it.
                mStrContent = TextUtils.isEmpty(mStrContent)?"www.app.example ":mStrContent;
                switch (btnName) {
                    case shareSina:
                        // Without the client it toasts and returns early, which skips the flag and
                        // dismiss below, so the popup stays open.
                        if (!isWeiboInstalled(context)) {
                            ToastUtil.show("请先安装微博客户端!");
                            return;
                        }
                        LogUtil.d("----sina share model is " + shareModel);
                        String mLoadUrlSina = type == TYPE_H5 ? shareModel.getLinkUrl() : shareModel.getUrl();
                        UMImage imageSina = TextUtils.isEmpty(shareModel.getIconUrl()) ? new UMImage(context, R.drawable.logo) : new UMImage(context, shareModel.getIconUrl());
                        // Content of 51 or more characters is cut to its first 50 plus "...". For
                        // example, 80 characters become 53. The cut uses the raw content, not
                        // HTML-stripped text.
                        if(shareModel.getContent() != null && shareModel.getContent().length() >= 51){
                            mStrContent = shareModel.getContent().substring(0,50) +"...";
                        }
                        // Every ShareAction casts context to Activity, so a non-Activity context
                        // throws ClassCastException here. Weibo gets a blank title and puts the
                        // model title, four spaces and the content into the text.
                        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)
                                .withTitle("  ")
                                .withText(shareModel.getTitle() + "    " + mStrContent)
                                .setCallback(shareListener)
                                .withTargetUrl(mLoadUrlSina)
                                .withMedia(imageSina)
                                .share();
                        break;

                    case shareWechatFriends:
                        UMImage imageImgWChartFriend = TextUtils.isEmpty(shareModel.getIconUrl()) ? new UMImage(context, R.drawable.logo) : new UMImage(context, shareModel.getIconUrl());
                        String mLoadUrlWeChart = type == TYPE_H5 ? shareModel.getLinkUrl() : shareModel.getUrl();
                       // HTML markup is reduced to plain text; empty content becomes two spaces
                       // rather than the default above.
                       mStrContent = TextUtils.isEmpty(shareModel.getContent()) ? "  " : Html.fromHtml(shareModel.getContent()).toString();
                        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withTitle(shareModel.getTitle())
                                .withText(mStrContent)
                                .setCallback(shareListener)
                                .withTargetUrl(mLoadUrlWeChart)
                                .withMedia(imageImgWChartFriend)
                                .share();
                        break;

                    case shareWechatFriendCircle:
                        String mLoadUrlWeChartCircle = type == TYPE_H5 ? shareModel.getLinkUrl() : shareModel.getUrl();
                        UMImage imageImg = TextUtils.isEmpty(shareModel.getIconUrl()) ? new UMImage(context, R.drawable.logo) : new UMImage(context, shareModel.getIconUrl());
                        mStrContent = TextUtils.isEmpty(shareModel.getContent()) ? "  " : Html.fromHtml(shareModel.getContent()).toString();
                        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withTitle(shareModel.getTitle())
                                .withText(mStrContent)
                                .setCallback(shareListener)
                                .withTargetUrl(mLoadUrlWeChartCircle)
                                .withMedia(imageImg)
                                .share();
                        break;

                    case shareQQZone:
                        String mLoadUrlQQSpace = type == TYPE_H5 ? shareModel.getLinkUrl() : shareModel.getUrl();
                        UMImage qZoneImage = TextUtils.isEmpty(shareModel.getIconUrl())
                                ? new UMImage(context, R.drawable.logo) : new UMImage(context, shareModel.getIconUrl());
                        mStrContent = TextUtils.isEmpty(shareModel.getContent()) ? "  " : Html.fromHtml(shareModel.getContent()).toString();
                        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                .withTitle(shareModel.getTitle())
                                .withText(mStrContent)
                                .setCallback(shareListener)
                                .withTargetUrl(mLoadUrlQQSpace)
                                .withMedia(qZoneImage)
                                .share();
                        break;

                    case shareQQ:
                        LogUtil.d("----qq share model is " + shareModel);
                        // Unlike the other platforms, QQ falls back to the launcher icon and sends
                        // mStrContent as set at the top, without HTML stripping.
                        UMImage imageImage = TextUtils.isEmpty(shareModel.getIconUrl())
                                ? new UMImage(context, R.drawable.ic_launcher) : new UMImage(context, shareModel.getIconUrl());
                        String mLoadUrlQQ = type == TYPE_H5 ? shareModel.getLinkUrl() : shareModel.getUrl();
                        LogUtil.d("----qq share mLoadUrl is " + mLoadUrlQQ + "  type is " + type);
                        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                .withTitle(shareModel.getTitle())
                                .withText(mStrContent)
                                .setCallback(shareListener)
                                .withTargetUrl(mLoadUrlQQ)
                                .withMedia(imageImage)
                                .share();
                        break;
                    case copy:
                        // Copies the same URL the share branches would send, under the clip label
                        // topicLink.
                        String mLoadUrl = type == TYPE_H5 ? shareModel.getLinkUrl() : shareModel.getUrl();
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData cd = ClipData.newPlainText("topicLink", mLoadUrl);
                        cm.setPrimaryClip(cd);
                        ToastUtil.show(ResUtil.getString("text_topic_copied"));
                        break;
                    default:
                        break;
                }
                // Runs right after share() returns or the link is copied, without waiting for
                // shareListener's result.
                Constants.SHARE_NO_OVER = true;
                dismiss();
            }
        };

        @Nullable
        private String getPlateFormName(SHARE_MEDIA platform) {
            String name = null;
            switch (platform) {
                case QQ:
                    name = "QQ";
                    break;
                case WEIXIN_CIRCLE:
                    name = "朋友圈";
                    break;
                case WEIXIN:
                    name = "微信";
                    break;
                case QZONE:
                    name = "QQ空间";
                    break;
                case SINA:
                    name = "微博";
                    break;
            }
            return name;
        }
    }

    /**
     * The constant names drive getView's resources and clickListener's platform; grid order comes
     * from setShareButtons, not from this declaration.
     */
    public enum buttonName {
        shareQQ, shareWechatFriends, shareWechatFriendCircle, shareSina ,shareQQZone , copy
    }

}
