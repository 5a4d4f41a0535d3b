/*
 * A dialog with the same layout of actions as the Google-service one, pointing to a different
 * article and logging a VPN click. TYPE_CONTINUE labels the button 继续, calls mListener if it is
 * set, and dismisses. TYPE_READ_TUTORIAL labels it 查看教程 and runs onLinkClicked. Any other type
 * keeps the layout's text, and continue then does nothing.
 */
package cn.peltevan.gacha.module.game.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.ui.dialog.CommonDialog;

import com.peltevan.gulutool.statistics.Statistics;

public class VpnDialog extends CommonDialog {
    public static final int TYPE_CONTINUE = 1;
    public static final int TYPE_READ_TUTORIAL = 2;

    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    private int mType = TYPE_CONTINUE;
    /**
     * Stays 0 unless setGameId is called; it is used only for the VPN click statistic.
     */
    private long mGameId;

    public VpnDialog(@NonNull Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_vpn);
        ButterKnife.bind(this);

        if (type == TYPE_CONTINUE) {
            mTvContinue.setText("继续");
        } else if (type == TYPE_READ_TUTORIAL) {
            mTvContinue.setText("查看教程");
        }
        mType = type;
    }

    @OnClick(R.id.tv_link)
    public void onLinkClicked() {
        String url = "http://app.example/article/298052125022359552";
        // The order is: open the article, log the click with the game id, then dismiss.
        Router.launchUrl(getContext(), url);
        Statistics.clickVpn(mGameId);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_continue)
    public void onContinueClicked() {
        if (mType == TYPE_CONTINUE) {
            if (mListener != null) {
                mListener.onClick();
            }
            dismiss();
        } else if (mType == TYPE_READ_TUTORIAL) {
            onLinkClicked();
        }
    }

    /**
     * The boxed argument is unboxed, so it must not be null. The method returns this so calls can
     * be chained.
     */
    public VpnDialog setGameId(Long gameId) {
        mGameId = gameId;
        return this;
    }
}
