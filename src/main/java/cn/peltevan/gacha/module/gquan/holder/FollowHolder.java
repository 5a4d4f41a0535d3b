/*
 * Row holder for one followed forum in a reorderable grid. bind stores the forum and the position
 * passed in, then draws a square rounded icon, the name and an optional label badge. A tap opens
 * the forum screen, and a long press hands this holder to the ItemTouchHelper for dragging. The
 * ItemTouchHelperViewHolder callbacks change the row's look while it is dragged.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.util.drag.ItemTouchHelperViewHolder;

public class FollowHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.follow_tag_iv)
    ImageView followTagIv;
    private Forum mForum;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Position passed to the last bind; dragging does not update it, so it holds the bound slot
     * until the next bind.
     */
    private int mPosition;
    private static final String TAG = FollowHolder.class.getSimpleName();
    @BindView(R.id.root_ll)
    View rootLl;

    public FollowHolder(View itemView, ItemTouchHelper itemTouchHelper) {
        super(itemView);
        mItemTouchHelper = itemTouchHelper;
        ButterKnife.bind(this, itemView);
    }

    public int getCurrentPos(){
        return mPosition;
    }
    public Forum getForum(){
        return mForum;
    }
    public void bind(Forum forum,int position) {
        mForum = forum;
        mPosition=position;
        Media media = mForum.getIconImage();
        nameTv.setText(mForum.getName());
        // A null icon clears the image view.
        if (media != null) {
            String url = media.getUrl();
            // Icons are drawn square at a quarter of the screen width, so a 1080 px wide screen
            // gives a 270 by 270 px image with 10 dp corners.
            int imgWidth = DisplayUtil.getScreenWidth() / 4;
            AliImage
                    .load(url)
                    .widthPx(imgWidth)
                    .heightPx(imgWidth)
                    .cornerDp(10)
                    .into(followIv);
        } else {
            followIv.setImageDrawable(null);
        }
        showLabel(mForum.getLabel());
    }

    /**
     * Label codes map to badges: 1 hot, 2 new, 3 recommended; an empty, null or any other value
     * hides the badge.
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
    public void click(){
        Activity activity=(Activity) itemView.getContext();
        Intent intent=new Intent(activity, GquanActivity.class);
        intent.putExtra("forumId",String.valueOf(mForum.getForumId()));
        // Assumes an Activity context; the forum id goes as a string extra named forumId, with
        // request code 1001.
        activity.startActivityForResult(intent,1001);
    }

    @OnLongClick(R.id.root_ll)
    public boolean startDrag() {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(this);
            //添加振动效果
            Vibrator vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
        }
        // Returning true consumes the long press even when no touch helper is set, so it does not
        // also fire the click. The vibration lasts 70 ms.
        return true;
    }

    @Override
    public void onItemSelected() {
        nameTv.setVisibility(View.INVISIBLE);
        // Background 0 is fully transparent while the row is dragged; onItemClear restores white
        // and the name.
        itemView.setBackgroundColor(0);
    }

    @Override
    public void onItemClear() {
        nameTv.setVisibility(View.VISIBLE);
        itemView.setBackgroundColor(Color.WHITE);
    }
}
