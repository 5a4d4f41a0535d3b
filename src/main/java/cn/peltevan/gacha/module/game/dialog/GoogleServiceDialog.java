/*
 * A dialog with three actions: open a fixed article link, cancel, or continue, where continue
 * depends on the type passed in. With TYPE_CONTINUE the button reads 继续, and a tap calls mListener
 * (inherited from CommonDialog) if it is set, then dismisses. With TYPE_READ_TUTORIAL it reads
 * 查看教程 and acts exactly like the link. Any other type keeps the layout's text, and continue does
 * nothing.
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

public class GoogleServiceDialog extends CommonDialog {
    public static final int TYPE_CONTINUE = 1;
    public static final int TYPE_READ_TUTORIAL = 2;

    @BindView(R.id.tv_continue)
    TextView mTvContinue;

    private int mType = TYPE_CONTINUE;
    /**
     * Stays 0 unless setGameId is called; it is only passed to the click statistic.
     */
    private long mGameId;

    public GoogleServiceDialog(@NonNull Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_google_service);
        ButterKnife.bind(this);

        mType = type;
        if (type == TYPE_CONTINUE) {
            mTvContinue.setText("继续");
        } else if (type == TYPE_READ_TUTORIAL) {
            mTvContinue.setText("查看教程");
        }
    }

    @OnClick(R.id.tv_link)
    public void onLinkClicked() {
        String url = "http://app.example/article/298048761735811072";
        // The order is: open the article, log the click with the game id, then dismiss.
        Router.launchUrl(getContext(), url);
        Statistics.clickGoogle(mGameId);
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
     * The boxed argument is unboxed into a long, so it must not be null. The method returns this
     * so it can be chained after the constructor.
     */
    public GoogleServiceDialog setGameId(Long gameId) {
        mGameId = gameId;
        return this;
    }
}
