/*
 * Row holder for one forum in a recommended-community grid. bind draws a square rounded icon, the
 * name, a new marker driven by the label enum and a badge driven by the label string. A tap opens
 * the forum screen with the whole Forum passed along. refreshForum lets the owner redraw the row
 * from updated forum data without rebinding.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.gquan.adapter.MyGquanAdapter;

public class HomeRecomendCommunityHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgGqHeader)
    ImageView imgGqHeader;
    @BindView(R.id.textGqTitle)
    TextView textGqTitle;
    @BindView(R.id.imgNew)
    ImageView imgNew;
    @BindView(R.id.root_ll)
    View rootLl;
    @BindView(R.id.follow_tag_iv)
    ImageView followTagIv;
    private Context mContext;
    private Forum mForum;
    private MyGquanAdapter mMyGquanAdapter;
    UserOperationImpl mUserOperationImpl = new UserOperationImpl();

    public HomeRecomendCommunityHolder(View itemView, MyGquanAdapter adapter) {
        super(itemView);
        mMyGquanAdapter = adapter;
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(Forum data) {
        mForum = data;
        Media media = mForum.getIconImage();
        if (null != media) {
            String url = media.getUrl();
            // The icon is square at a quarter of the screen width, for example 270 px on a 1080 px
            // screen, with 10 dp corners.
            int imgWidth = DisplayUtil.getScreenWidth() / 4;
            AliImage.load(url)
                    .widthPx(imgWidth)
                    .heightPx(imgWidth)
                    .cornerDp(10)
                    .into(imgGqHeader);
        } else {
            imgGqHeader.setImageDrawable(null);
        }
        textGqTitle.setText(mForum.getName());
        switch (mForum.getLabelEnum()) {
            case NEW:
                imgNew.setVisibility(View.VISIBLE);
                break;
            default:
                // INVISIBLE keeps the marker's space in the layout.
                imgNew.setVisibility(View.INVISIBLE);
        }
        showLabel(mForum.getLabel());
    }

    /**
     * 1 hot, 2 new, 3 recommended; an empty or any other value hides the badge.
     */
    private void showLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            followTagIv.setVisibility(View.GONE);
        } else if ("1".equals(label)) {
            followTagIv.setVisibility(View.VISIBLE);
            followTagIv.setImageResource(R.drawable.g_tab_hot);
        } else if ("2".equals(label)) {
            followTagIv.setVisibility(View.VISIBLE);
            followTagIv.setImageResource(R.drawable.g_tab_new);
        } else if ("3".equals(label)) {
            followTagIv.setVisibility(View.VISIBLE);
            followTagIv.setImageResource(R.drawable.g_tab_recommend);
        } else {
            followTagIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        Activity activity = (Activity) itemView.getContext();
        Intent intent = new Intent(activity, GquanActivity.class);
        // The Forum object itself goes as the extra named forum, so Forum must be a Parcelable or
        // Serializable type. Request code 1001 marks the return to the caller.
        intent.putExtra("forum", mForum);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Expects a non-null forumF. The icon reloads at the loader's default size, without the
     * rounded corners used in bind. Only the followed flag is copied into the bound forum. Name
     * and new marker are drawn from forumF, while the label badge is left as it is.
     */
    public void refreshForum(Forum forumF) {
        if (forumF.getIconImage() != null) {
            String url = forumF.getIconImage().getUrl();
            AliImage.load(url).into(imgGqHeader);
        }
        if (forumF != null && forumF.getFollowed() != null) {
            mForum.setFollowed(forumF.getFollowed());
        }
        textGqTitle.setText(forumF.getName());
        switch (forumF.getLabelEnum()) {
            case NEW:
                imgNew.setVisibility(View.VISIBLE);
                break;
            default:
                imgNew.setVisibility(View.INVISIBLE);
        }
    }
}
