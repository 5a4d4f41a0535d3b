/*
 * Invitation-code panel inside TaskCenterActivity. The constructor binds fields and click handlers
 * against the activity's own view tree, then reads the current user's friend code and displays it.
 * Clicks copy the displayed code, open a share popup whose title and body embed the code, or open
 * a bundled help page in WebViewActivity. The copy and share clicks also record a statistics
 * event.
 */
package cn.peltevan.gacha.module.self.taskcenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import com.peltevan.gulutool.statistics.Statistics;

public class AnliViewHolder {

    @BindView(R.id.tv_anli_code)
    TextView mTvAnliCode;
    @BindView(R.id.tv_anli_tip)
    TextView mTvAnliTip;

    private final Context mContext;
    private final ClipboardManager mClipboard;
    private String mAnliCode;

    public AnliViewHolder(TaskCenterActivity taskCenterActivity) {
        // Binding against the activity means its layout must already contain tv_anli_code,
        // tv_anli_tip, btn_copy_code and btn_share_gulu; a missing required view makes the binding
        // throw.
        ButterKnife.bind(this, taskCenterActivity);
        mContext = taskCenterActivity;
        mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is read once, so if the user's friend code changes later, this holder keeps
        // showing and sharing the old value.
        mAnliCode = UserUtils.getUserFull(mContext).getUser().getFriendCode();
        mTvAnliCode.setText(mAnliCode);
    }

    @OnClick(R.id.btn_copy_code)
    public void onCopyClick() {
        Statistics.meCopyInvitationCodeClick();
        // The copied text is read from the view, which holds mAnliCode as set in the constructor.
        ClipData clip = ClipData.newPlainText("text", mTvAnliCode.getText().toString());
        mClipboard.setPrimaryClip(clip);

        ToastUtil.show(R.string.text_topic_copied);
    }

    @OnClick(R.id.btn_share_gulu)
    public void onShareClick() {
        Statistics.meShareGuluClick();
        // For a code "ABC" the title is text_eat, then text_anli_code, then ":ABC", then
        // text_anli_code_title; the content below follows the same pattern without text_eat.
        String shareTitle = mContext.getString(R.string.text_eat) + mContext.getString(R.string.text_anli_code) + ":" + mAnliCode + mContext.getString(R.string.text_anli_code_title);
        String shareContent = mContext.getString(R.string.text_anli_code) + ":" + mAnliCode + mContext.getString(R.string.text_anli_code_procuce);
        ShareModel share = new ShareModel().setTitle(shareTitle).setContent(shareContent).setUrl("http://app.download.example");
        // The cast holds because the constructor only accepts a TaskCenterActivity as the context.
        new SharePopupWindow(mContext, share).show((Activity) mContext);
    }

    @OnClick(R.id.tv_anli_tip)
    public void onTipClick(){
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", mContext.getString(R.string.text_anli_tip));
        // The page is a bundled asset, and authRequired is passed as YesNo.no.
        intent.putExtra("stringUrl", "file:///android_asset/anli.html");
        intent.putExtra("authRequired", YesNo.no);
        mContext.startActivity(intent);
    }
}
