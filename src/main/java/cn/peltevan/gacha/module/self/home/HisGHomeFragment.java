/*
 * Shows another user's home page: follower, following, topic and comment counts plus embedded
 * lists of that user's topics and comments. onCreateView only inflates and binds the views, and
 * nothing is filled until showUser is called with a User, so showUser must come after view
 * creation. Taps on the fan, attention and post rows open detail activities with the userId that
 * showUser stored.
 */
package cn.peltevan.gacha.module.self.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseFragment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.widget.HisCommentsWidget;
import cn.peltevan.gacha.module.widget.HisTopticsWidget;

public class HisGHomeFragment extends GquanBaseFragment {

    @BindView(R.id.tvHisSubscribedCount)
    TextView textHeFansCount;
    @BindView(R.id.relaHisFans)
    RelativeLayout relaHisFans;
    @BindView(R.id.tvHisAttentionCount)
    TextView tvHisAttentionCount;
    @BindView(R.id.relaHisAttentions)
    RelativeLayout relaHisAttentions;
    @BindView(R.id.tvHisPostCount)
    TextView tvHisPostCount;
    @BindView(R.id.relaHisPost)
    RelativeLayout relaHisPost;
    @BindView(R.id.linearHisPostList)
    LinearLayout linearHisPostList;
    @BindView(R.id.tvHisCommentCount)
    TextView tvHisCommentCount;
    @BindView(R.id.relaHisComment)
    RelativeLayout relaHisComment;
    @BindView(R.id.linearHisCommentList)
    LinearLayout linearHisCommentList;

    /**
     * Created on the first showUser call and kept. Later calls reuse them, so they stay loaded
     * with the first user's id even if a different user is passed.
     */
    private HisTopticsWidget topicsWidget;
    private HisCommentsWidget commentsWidget;

    private User user;
    /**
     * Null until showUser finishes. A row click before that sends a null "userId" extra.
     */
    String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hishome, container, false);
        ButterKnife.bind(this, view);
        LogUtil.d("------onCreateView------GHomeFragment");
        return view;
    }

    /**
     * The counts are converted with toString, so a User with a null count makes this throw a
     * NullPointerException before userId is stored.
     */
    public void showUser(User user) {
        this.user = user;
        if (topicsWidget == null) {
            topicsWidget = HisTopticsWidget.with(getActivity()).load(user.getUserId(), 2, false);
        }

        // The container is cleared before the widget's view is added again. A second showUser call
        // therefore leaves only one child, and the same view is never added twice, which would
        // throw because it already has a parent.
        linearHisPostList.removeAllViews();
        linearHisPostList.addView(topicsWidget.getView());

        if (commentsWidget == null) {
            commentsWidget = HisCommentsWidget.with(getActivity()).load(user.getUserId(), 2, false);
        }

        linearHisCommentList.removeAllViews();
        linearHisCommentList.addView(commentsWidget.getView());
        LogUtil.d("-----followCouint is " + user.getFollowerCount() + " user is " + user);
        textHeFansCount.setText(user.getFollowerCount().toString());
        tvHisAttentionCount.setText(user.getFollowingCount().toString());
        tvHisPostCount.setText(user.getTopicCount().toString());
        tvHisCommentCount.setText(user.getCommentCount().toString());
        userId = user.getUserId();
    }

    @OnClick({R.id.relaHisFans, R.id.relaHisAttentions, R.id.relaHisPost})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.relaHisFans:
                // All three row targets receive the id under the same "userId" key.
                Intent hisFansIntent = new Intent(getActivity(), HisFansActivity.class);
                hisFansIntent.putExtra("userId", userId);
                startActivity(hisFansIntent);
                break;

            case R.id.relaHisAttentions:
                Intent hisAttentionsIntent = new Intent(getActivity(), HisAttentionsActivity.class);
                hisAttentionsIntent.putExtra("userId", userId);
                startActivity(hisAttentionsIntent);
                break;
            case R.id.relaHisPost:
                Intent hisPostedIntent = new Intent(getActivity(), HisPostedTopicActivity.class);
                hisPostedIntent.putExtra("userId", userId);
                startActivity(hisPostedIntent);
                break;
            // Unlike the other rows, this one passes the whole User under "user". It does nothing
            // until showUser has set user.
            case R.id.relaHisComment:
                if (user != null) {
                    Intent hisCommentedIntent = new Intent(getActivity(), HisCommentedTopicActivity.class);
                    hisCommentedIntent.putExtra("user", user);
                    startActivity(hisCommentedIntent);
                }
                break;
        }
    }
}
