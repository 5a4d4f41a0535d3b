/*
 * About screen that shows the app version and gives ways to reach the team's contact channels.
 * onCreateView fills the version label and routes clicks on six rows to onClick, which dispatches
 * by view id. The website and WeChat rows confirm, then copy an account string to the clipboard,
 * and the Weibo row opens a page in WebViewActivity. The QQ row opens a deep link when QQ is
 * installed and otherwise copies the group number; the mail rows open a mail app and fall back to
 * copying the address when none handles it. onResume and onPause report time spent on the page.
 */
package cn.peltevan.gacha.module.self.setting;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.PackageUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.gacha.common.activity.WebViewActivity;

import com.peltevan.gulutool.statistics.Statistics;

/**
 * App 关于页面
 */
public class AppAboutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page opened in WebViewActivity by jumpToWeiBo.
     */
    private static String WEIBO_LINK = "https://m.weibo.cn/p/EXAMPLE_PAGE_ID";
    /**
     * URI handed to an intent with no action in jumpToQQ, used only after the QQ install check
     * passes.
     */
    private static String QQ_LINK = "mqqopensdkapi://bizAgent/qm/qr?link=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DQQ_GROUP_KEY_PLACEHOLDER";

    @BindView(R.id.app_about_version)
    TextView version;
    @BindView(R.id.app_about_website)
    RelativeLayout website;
    @BindView(R.id.app_about_wechat)
    RelativeLayout weChat;
    @BindView(R.id.app_about_weibo)
    RelativeLayout weiBo;
    @BindView(R.id.app_about_qq)
    RelativeLayout QQ;
    @BindView(R.id.app_about_business_mail)
    RelativeLayout businessMail;
    @BindView(R.id.app_about_tougao_mail)
    RelativeLayout tougaoMail;

    @BindView(R.id.app_about_weibo_txt)
    TextView weiBoTxt;

    public AppAboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_about, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity) getActivity()).setTopTitle("关于");
        // Null when package info can't be read; the label then keeps only its layout text.
        PackageInfo packageInfo = UserUtils.getPackageInfo(getContext());
        if (packageInfo != null) {
            // append keeps the label's existing text; e.g. versionName 2.3.1 and versionCode 45
            // add "V 2.3.1(45)".
            version.append("V " + packageInfo.versionName + "(" + packageInfo.versionCode + ")");
        }
        weiBoTxt.setText("@示例账号");
        // Six rows share this fragment as their listener; the version label and Weibo text get
        // none.
        weChat.setOnClickListener(this);
        weiBo.setOnClickListener(this);
        QQ.setOnClickListener(this);
        businessMail.setOnClickListener(this);
        tougaoMail.setOnClickListener(this);
        website.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //商务合作
            case R.id.app_about_business_mail:
                // The business and submission rows differ only in the address string and copy
                // prompt they pass.
                jumpToMail(R.string.app_about_business_mail_account, R.string.app_about_business_mail_copy);
                break;
            //官网
            case R.id.app_about_website:
                copyWeChatOrWebSite(R.string.app_about_website_copy, R.string.app_about_website_account, "官网已复制");
                break;
            //qq
            case R.id.app_about_qq:
                jumpToQQ();
                break;
            //稿件投稿
            case R.id.app_about_tougao_mail:
                jumpToMail(R.string.app_about_tougao_mail_account, R.string.app_about_tougao_mail_copy);
                break;
            //微信
            case R.id.app_about_wechat:
                copyWeChatOrWebSite(R.string.app_about_wechat_copy, R.string.app_about_wechat_account, "微信公众号已复制");
                break;
            //微博
            case R.id.app_about_weibo:
                jumpToWeiBo();
                break;
        }
    }

    /**
     * 微信或官网消息复制
     *
     * @param message  要展示的弹窗信息
     * @param toastTxt 要弹窗提示的toast信息
     */
    private void copyWeChatOrWebSite(int message, final int account, final String toastTxt) {
        // message is the dialog prompt and account the string resource that lands on the
        // clipboard; nothing is copied if the user cancels.
        new SimpleDialog(getContext())
                .setMessage(message)
                .setNegativeButton("取消")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Looked up when the button is pressed, not when the dialog is built.
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        // The same account string serves as both clip label and clip text.
                        ClipData mClipData = ClipData.newPlainText(getResources().getString(account),
                                getResources().getString(account));
                        cm.setPrimaryClip(mClipData);
                        dialog.dismiss();
                        ToastUtil.show(toastTxt, 0);
                    }
                })
                .show();

    }

    /**
     * 跳转至微博
     */
    private void jumpToWeiBo() {
        new SimpleDialog(getContext())
                .setMessage(R.string.app_about_jump_weibo)
                .setNegativeButton("否")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WebViewActivity.launch(getActivity(), getResources().getString(R.string.app_about_weibo), WEIBO_LINK, YesNo.no);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 跳转至QQ
     */
    private void jumpToQQ() {
        // Checks for the mobile QQ package id before offering the jump.
        if (PackageUtil.isQQInstall(getContext(), "com.tencent.mobileqq")) {
            new SimpleDialog(getContext())
                    .setMessage(R.string.app_about_jump_qq)
                    .setNegativeButton("否")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only data is set, so the system chooses the activity from the URI
                            // alone.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(QQ_LINK));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .show();

        } else {
            // Without QQ, this row behaves like the WeChat and website rows and copies the group
            // number.
            copyWeChatOrWebSite(R.string.app_about_qq_copy, R.string.app_about_qq_account, "QQ群号已复制");
        }
    }

    /**
     * 确认跳转，调用邮箱
     */
    private void jumpToMail(final int account, final int copyRemind) {
        // A mailto URI with ACTION_SENDTO limits the choice to mail apps and prefills the address.
        Uri mUri = Uri.parse("mailto:" + getResources().getString(account));
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, mUri);
        try {
            getActivity().startActivity(mIntent);
        } catch (ActivityNotFoundException ex) {
            // No mail app handled the intent: offer to copy the address, using copyRemind as the
            // prompt.
            new SimpleDialog(getContext())
                    .setMessage(copyRemind)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText(getResources().getString(account),
                                    getResources().getString(account));
                            cm.setPrimaryClip(mClipData);
                            dialog.dismiss();
                            ToastUtil.show("邮箱已复制！", 0);
                        }
                    }).show();
        }
    }

    /**
     * 输入 fragment 统计页面停留时间
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so stay time is reported under the about page type.
        Statistics.enterPage(PageType.about, "关于咕噜咕噜", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.about, "关于咕噜咕噜", null);
    }
}
