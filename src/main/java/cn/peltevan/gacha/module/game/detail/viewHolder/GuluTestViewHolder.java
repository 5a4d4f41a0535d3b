/*
 * Shows a game review's summary in a given view and opens the review's detail screen when that
 * view is tapped. The constructor binds the text field and registers itself as the click listener.
 * bind stores the review for onClick and passes the same view to GameEvalHolder to fill the rest.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameReviewActivity;
import cn.peltevan.gacha.module.game.holder.GameEvalHolder;

public class GuluTestViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_evaluation_content)
    TextView mTvContent;
    private View mView;
    private GameReview mReview;

    public GuluTestViewHolder(View view) {
        mView = view;
        ButterKnife.bind(this, view);
        mView.setOnClickListener(this);
    }

    public static GuluTestViewHolder init(View view) {
        return new GuluTestViewHolder(view);
    }

    public void bind(GameReview gameReview) {
        this.mReview = gameReview;
        mTvContent.setText(gameReview.getSummary());
        GameEvalHolder.init(mView).bind(gameReview);
    }

    @Override
    public void onClick(View v) {
        // Uses the review from the latest bind. A tap before any bind passes null.
        GameReviewActivity.launch(v.getContext(), mReview);
    }
}
