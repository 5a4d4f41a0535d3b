/*
 * Shows one recommended topic card (title, author avatar and nickname, tag) as a list item and
 * opens the topic detail screen when tapped. initViews finds the child views once; bindViewAndData
 * fills them, then switches the card between its inflated layout and a full-screen form based on
 * the entity's showFullScreen flag. Because the view is reused, the inflated layout params and
 * padding are captured on the first bind and restored for every entity that is not full screen.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.gquan.viewmodel.model.RecommendTopicEntity;
import cn.peltevan.gacha.widget.CircleMediaImageView;

import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

public class RecommendTopicItemView extends
        BaseRecyclerItemView<RecommendTopicEntity> {

    TextView tv_recommend_title;
    TextView tv_author_name;
    CircleMediaImageView iv_icon;
    TextView tv_tag_content;
    View ll_topic;
    LinearLayout ll_recommend_layout;
    /**
     * These three fields hold the first-seen layout state; mNormalCardPadding doubles as the flag
     * that capture has already happened.
     */
    private ViewGroup.LayoutParams mNormalParentParams;
    private ViewGroup.LayoutParams mNormalCardParams;
    private int[] mNormalCardPadding;

    public RecommendTopicItemView(Context context) {
        super(context);
    }

    public RecommendTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendTopicItemView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.item_item_home_gquan_recommend_view;
    }

    @Override
    public void initViews(View layout) {
        tv_tag_content = (TextView) layout.findViewById(R.id.tv_tag_content);
        tv_recommend_title = (TextView) layout
                .findViewById(R.id.tv_recommend_title);
        iv_icon = (CircleMediaImageView) layout.findViewById(R.id.iv_icon);
        tv_author_name = (TextView) layout.findViewById(R.id.tv_author_name);
        ll_topic = layout.findViewById(R.id.ll_topic);
        ll_recommend_layout = (LinearLayout) layout.findViewById(R.id.ll_recommend_layout);
    }

    @Override
    public void bindViewAndData(final RecommendTopicEntity model, int position) {
        // A null entity or null data returns early and leaves whatever an earlier bind put in the
        // views.
        if (model == null || model.data == null) {
            return;
        }
        // A null or empty title is shown as an empty string.
        tv_recommend_title.setText(TextUtils.isEmpty(model.data.getTitle()) ? ""
                : model.data.getTitle());
        // getAuthor() must return non-null here, since both the avatar and the nickname are read
        // from it.
        iv_icon.setMedia(model.data.getAuthor().getProfileAvatarImage());
        tv_author_name.setText(model.data.getAuthor().getNickname());
        tv_tag_content.setText(model.tag);
        // Runs on every bind, so a recycled view that last held a full-screen card is put back to
        // normal size.
        onOneItemShow(model);

        initClick(model);
    }

    private void onOneItemShow(RecommendTopicEntity model) {
        // Remember the inflated layout params and padding once, so a normal card can get them back.
        if (mNormalCardPadding == null) {
            mNormalParentParams = mLayout.getLayoutParams();
            mNormalCardParams = ll_recommend_layout.getLayoutParams();
            mNormalCardPadding = new int[]{ll_recommend_layout.getPaddingLeft(),
                    ll_recommend_layout.getPaddingTop(), ll_recommend_layout.getPaddingRight(),
                    ll_recommend_layout.getPaddingBottom()};
        }
        if (!model.showFullScreen) {
            // The captured params can be null when the views had none at first bind; in that case
            // the current params are left in place.
            if (mNormalParentParams != null) {
                mLayout.setLayoutParams(mNormalParentParams);
            }
            if (mNormalCardParams != null) {
                ll_recommend_layout.setLayoutParams(mNormalCardParams);
            }
            ll_recommend_layout.setPadding(mNormalCardPadding[0], mNormalCardPadding[1],
                    mNormalCardPadding[2], mNormalCardPadding[3]);
        } else {
            // Full-screen mode makes both the root and the card fill their parent and drops the
            // card padding to zero.
            RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayout.setLayoutParams(paramsParent);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ll_recommend_layout.setLayoutParams(params);
            ll_recommend_layout.setPadding(0, 0, 0, 0);
        }
    }

    private void initClick(final RecommendTopicEntity model) {
        ll_topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() must be an Activity, or this cast throws ClassCastException.
                TopicDetailActivity.launch((Activity) getContext(), model.data, false);
            }
        });
    }

}
