/*
 * Presents a bottom popup of six share buttons for one ShareModel and either sends the chosen
 * share through ShareAction or copies a link. The custom view comes from generateCustomView, which
 * keeps the model, fills a four-column grid from a ButtonAdapter and wires the close label to
 * dismiss. Each grid cell carries its buttonName as a tag. The adapter's click listener reads that
 * tag, picks the link by the popup type, shares or copies, sets Constants.SHARE_NO_OVER and
 * dismisses. Share results come back through shareListener, which forwards the platform name to an
 * optional OnShareListener and shows a toast.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;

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
  ShareModel shareModel;
  OnShareListener mOnShareListener;
  public final static int TYPE_NATIVE = 0;
  public final static int TYPE_H5 = 1;
  /**
   * Defaults to 0, which is TYPE_NATIVE. Only TYPE_H5 changes behavior: it makes every share and
   * the copy action use getLinkUrl instead of getUrl, so it should be set before a button is
   * clicked.
   */
  int type;

  public SharePopupWindow(Context context, ShareModel shareModule) {
    super(context, shareModule);
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  /**
   * Keeps the given model in shareModel, which the click listener reads later, so every button
   * acts on the model passed here.
   */
  @Override protected View generateCustomView(ShareModel shareModel) {
    View contentView = View.inflate(context, R.layout.share_popup_window, null);
    popupGrid = (GridView)contentView.findViewById(R.id.popupGrid);
    popupGrid.setNumColumns(4);
    popupClose = (TextView)contentView.findViewById(R.id.popupClose);
    this.shareModel = shareModel;
    setShareButtons();
    popupClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
      }
    });
    return contentView;
  }


  public void setmOnShareListener(OnShareListener mOnShareListener) {
    this.mOnShareListener = mOnShareListener;
  }

  private ButtonAdapter shareAdapter;

  public enum buttonName {
    shareQQ, shareWechatFriends, shareWechatFriendCircle, shareSina, shareQQZone, copy
  }

  /**
   * Scans every installed package and compares its lowercased name with the Weibo client's package
   * name. Returns false when no package manager is available or no package matches.
   */
  public static boolean isWeiboInstalled(@NonNull Context context) {
    boolean installed = false;
    PackageManager pm = context.getApplicationContext().getPackageManager();
    if (pm != null) {
      List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
      for (PackageInfo info : packageInfos) {
        String pkgName = info.packageName.toLowerCase(Locale.ENGLISH);
        if ("com.sina.weibo".equals(pkgName)) {
          installed = true;
          break;
        }
      }
    }
    return installed;
  }

  private void setShareButtons() {
    // The adapter is made once per popup, so later calls reuse it instead of appending the six
    // buttons again.
    if (shareAdapter == null) {
      shareAdapter = new ButtonAdapter(context, R.layout.popup_share_item);
      // The list order below is the grid order at four per row: WeChat, Moments, Weibo and QQ on
      // the first row, then Qzone and copy on the second.
      List<buttonName> buttons = new ArrayList<>();
      buttons.add(buttonName.shareWechatFriends);
      buttons.add(buttonName.shareWechatFriendCircle);
      buttons.add(buttonName.shareSina);
      buttons.add(buttonName.shareQQ);
      buttons.add(buttonName.shareQQZone);
      buttons.add(buttonName.copy);
      shareAdapter.setData(buttons);
    }
    popupGrid.setAdapter(shareAdapter);
  }

  /**
   * Callbacks receive the name from getPlateFormName, which can be null; onCancel's parameter also
   * receives that platform name, not an error text.
   */
  public interface OnShareListener {
    void onSuccess(String platform);

    void onError(String platform, String errorMessage);

    void onCancel(String error);
  }

  /**
   * Holds the buttonName values for the grid and builds each cell from the popup_share_item
   * layout, which must contain a TextView with id popupBtn.
   */
  public class ButtonAdapter extends ArrayAdapter<buttonName> {
    private LayoutInflater inflater;
    private int mResource;

    public ButtonAdapter(Context context, int resource) {
      super(context, resource);
      mResource = resource;
      inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to whatever the adapter already holds; it does not clear earlier items.
     */
    public void setData(List<buttonName> datas) {
      addAll(datas);
      notifyDataSetChanged();
    }

    public void refreshData() {
      notifyDataSetChanged();
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
      final buttonName textData = getItem(position);

      // Reuses a recycled row when one is given; the tag, text and icon are reset below each time,
      // so a reused row shows the new position's button.
      if (convertView == null) {
        convertView = inflater.inflate(mResource, null);
      }
      TextView itemLayout = (TextView)convertView.findViewById(R.id.popupBtn);
      // The tag is how clickListener learns which button was pressed.
      convertView.setTag(textData);
      String text = "";
      int imgId = 0;
      // Every buttonName constant has a case, so imgId is set to a real drawable before
      // getDrawable below.
      switch (textData) {
        case shareQQ:
          text = "QQ";
          imgId = R.drawable.qq;
          break;
        case shareSina:
          text = "微博";
          imgId = R.drawable.weibo;
          break;
        case shareWechatFriends:
          text = "微信";
          imgId = R.drawable.weixin;
          break;
        case shareWechatFriendCircle:
          text = "朋友圈";
          imgId = R.drawable.weixin2;
          break;
        case shareQQZone:
          text = "QQ空间";
          imgId = R.drawable.qqzone;
          break;
        case copy:
          imgId = R.drawable.icon_copylink;
          text = "复制链接";
          break;
        default:
          break;
      }
      itemLayout.setText(text);
      Drawable topDrawable = getContext().getResources().getDrawable(imgId);
      // setCompoundDrawables uses the bounds as given, so they are set here to the drawable's
      // minimum size; the icon then sits above the text.
      topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
      itemLayout.setCompoundDrawables(null, topDrawable, null, null);

      convertView.setOnClickListener(clickListener);
      return convertView;
    }

    /**
     * One listener serves all ShareAction calls. Each result shows a toast even when no
     * OnShareListener is set, and any listener that is set is told first.
     */
    UMShareListener shareListener = new UMShareListener() {
      @Override public void onResult(SHARE_MEDIA platform) {
        String platformName = null;
        if (mOnShareListener != null) {
          platformName = getPlateFormName(platform);
          mOnShareListener.onSuccess(platformName);
        }
        Toast.makeText(getContext(), getPlateFormName(platform) + " 分享成功啦", Toast.LENGTH_SHORT).show();
      }

      @Override public void onError(SHARE_MEDIA platform, Throwable t) {
        LogUtil.e("-------fail msg is " + t.getMessage());
        if (mOnShareListener != null) {
          mOnShareListener.onError(getPlateFormName(platform), t.getMessage());
        }
        Toast.makeText(getContext(), getPlateFormName(platform) + " 分享失败啦", Toast.LENGTH_SHORT).show();
      }

      @Override public void onCancel(SHARE_MEDIA platform) {
        if (mOnShareListener != null) {
          mOnShareListener.onCancel(getPlateFormName(platform));
        }
        Toast.makeText(getContext(), getPlateFormName(platform) + " 分享取消了", Toast.LENGTH_SHORT).show();
      }
    };

    /**
     * Every row uses this one listener. Each share branch casts context to Activity, so the popup
     * must be built with an Activity, and each branch reads the shareModel stored in
     * generateCustomView.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        buttonName btnName = (buttonName)view.getTag();
        UMImage image;
        String url;
        // Plain text of the HTML content. Empty content becomes two spaces. plainContent keeps this
        // value for QQ and QQ空间 even after shareContent is replaced in other cases.
        String shareContent = TextUtils.isEmpty(shareModel.getContent()) ? "  " : Html.fromHtml(shareModel.getContent()).toString();
        String plainContent = shareContent;
        switch (btnName) {
          case shareQQ:
            // An empty icon URL falls back to the app logo drawable, and every share branch does
            // the same.
            if (TextUtils.isEmpty(shareModel.getIconUrl())) {
              image = new UMImage(context, R.drawable.logo);
            } else {
              image = new UMImage(context, shareModel.getIconUrl());
            }
            if (getType() == TYPE_H5) {
              url = shareModel.getLinkUrl();
            } else {
              url = shareModel.getUrl();
            }
            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.QQ)
                .withTitle(shareModel.getTitle())
                .withText(plainContent)
                .setCallback(shareListener)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
            break;
          case shareSina:
            // 2.微博
            // 先检查是否安装了微博客户端
            if(!isWeiboInstalled(context)){
              ToastUtil.show("请先安装微博客户端!");
              return;
            }
            if (getType() == TYPE_H5) {
              url = shareModel.getLinkUrl();
            } else {
              url = shareModel.getUrl();
            }
            if (TextUtils.isEmpty(shareModel.getIconUrl())) {
              image = new UMImage(context, R.drawable.logo);
            } else {
              image = new UMImage(context, shareModel.getIconUrl());
            }
            // Long raw content is cut, not the HTML-stripped text: content of 60 characters
            // becomes its first 50 characters plus "...", while content of 50 or fewer characters
            // keeps the stripped text from above. Title and content are joined into the text, and
            // the title itself is set to two spaces.
            shareContent = shareModel.getContent() != null && shareModel.getContent().length() >= 51 ? shareModel.getContent().substring(0, 50) + "..." : shareContent;
            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.SINA)
                .withTitle("  ")
                .withText(shareModel.getTitle() + "    " + shareContent)
                .setCallback(shareListener)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
            break;
          case shareWechatFriends:
            // 3.微信好友
            if (TextUtils.isEmpty(shareModel.getIconUrl())) {
              image = new UMImage(context, R.drawable.logo);
            } else {
              image = new UMImage(context, shareModel.getIconUrl());
            }
            if (getType() == TYPE_H5) {
              url = shareModel.getLinkUrl();
            } else {
              url = shareModel.getUrl();
            }
            // WeChat gets the raw content, HTML included, with two spaces standing in for empty
            // content.
            if (TextUtils.isEmpty(shareModel.getContent())) {
              shareContent = "  ";
            } else {
              shareContent = shareModel.getContent();
            }
            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN)
                .withTitle(shareModel.getTitle())
                .withText(shareContent)
                .setCallback(shareListener)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
            break;
          case shareWechatFriendCircle:
            // 4.朋友圈
            if (getType() == TYPE_H5) {
              url = shareModel.getLinkUrl();
            } else {
              url = shareModel.getUrl();
            }
            if (TextUtils.isEmpty(shareModel.getIconUrl())) {
              image = new UMImage(context, R.drawable.logo);
            } else {
              image = new UMImage(context, shareModel.getIconUrl());
            }
            // Moments also gets the raw content but has no blank fallback, so the text can be null
            // or empty.
            shareContent = shareModel.getContent();
            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle(shareModel.getTitle())
                .withText(shareContent)
                .setCallback(shareListener)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
            break;
          case shareQQZone:
            // 5.QQ空间
            if (getType() == TYPE_H5) {
              url = shareModel.getLinkUrl();
            } else {
              url = shareModel.getUrl();
            }
            if (TextUtils.isEmpty(shareModel.getIconUrl())) {
              image = new UMImage(context, R.drawable.logo);
            } else {
              image = new UMImage(context, shareModel.getIconUrl());
            }
            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.QZONE)
                .withTitle(shareModel.getTitle())
                .withText(plainContent)
                .setCallback(shareListener)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
            break;
          case copy:
            if (getType() == TYPE_H5) {
              url = shareModel.getLinkUrl();
            } else {
              url = shareModel.getUrl();
            }

            // Copies only the chosen URL as plain text labeled topicLink, then confirms with a
            // toast.
            ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("topicLink", url);
            cmb.setPrimaryClip(mClipData);

            ToastUtil.show(R.string.text_topic_copied);

          // copy has no break and continues into default, which only breaks, so it ends the same
          // way as the shares.
          default:
            break;
        }
        // Set after every handled button, copy included; only the Weibo-not-installed path returns
        // before reaching it.
        Constants.SHARE_NO_OVER=true;
        dismiss();
      }
    };

    /**
     * Maps the five platforms this popup uses to display names. Any other platform gives null,
     * which the toasts then print as "null".
     */
    @Nullable private String getPlateFormName(SHARE_MEDIA platform) {
      String platfromName = null;
      switch (platform) {
        case QQ:
          platfromName = "QQ";
          break;
        case WEIXIN_CIRCLE:
          platfromName = "朋友圈";
          break;
        case WEIXIN:
          platfromName = "微信";
          break;
        case QZONE:
          platfromName = "QQ空间";
          break;
        case SINA:
          platfromName = "微博";
          break;
        default:
          break;
      }
      return platfromName;
    }
  }

}
