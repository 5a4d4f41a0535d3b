/*
 * Lists users page by page with a selection mark, letting up to five be chosen. A tap toggles the
 * user in selectItems, updates that row's icon directly and reports the user and new state to
 * onClick; a sixth selection is refused with a toast. getSinceId gives the relationship id of the
 * last loaded user for fetching the next page.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class PublishASelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped user and whether it is now selected; its Boolean result does not affect
     * selection.
     */
    protected Func2<User, Boolean, Boolean> onClick;
    /**
     * Membership checks use List.contains and remove, so they rely on User.equals.
     */
    private List<User> selectItems = new ArrayList<>();
    private List<User> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public PublishASelectAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnClick(Func2<User, Boolean, Boolean> onClick) {
        this.onClick = onClick;
    }

    public void addData(List<User> users) {
        mData.addAll(users);
        notifyDataSetChanged();
    }

    public long getSinceId() {
        // Example: with 20 users loaded this is the relationship id of the user at index 19; an
        // empty list gives 0.
        return getItemCount() == 0 ? 0 : mData.get(getItemCount() - 1).getRelationshipId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishASelectViewHolder(mLayoutInflater.inflate(R.layout
                .fragment_publish_a_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Index 0 is the unselected ring, index 1 the chosen icon, picked by whether selectItems
        // holds the user.
        final int[] chooseImages = new int[]{R.drawable.icon6_ring, R.drawable.icon6_choose};
        final PublishASelectViewHolder publishASelectViewHolder = (PublishASelectViewHolder) holder;
        try {
            final User user = mData.get(position);
            // UserHeader is built on the item view with the user and signature; the instance is
            // not kept.
            new UserHeader(publishASelectViewHolder.itemView, user, user.getSignature());
            publishASelectViewHolder.imgSelected.setImageResource(chooseImages[selectItems
                    .contains(user)
                    ? 1 : 0]);
            publishASelectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChoose;
                    // The listener reads mData at the position captured when the row was bound.
                    User clickedUser = mData.get(position);
                    if (selectItems.contains(clickedUser)) {
                        selectItems.remove(clickedUser);
                        isChoose = false;
                    } else {
                        // Deselecting is always allowed; adding stops at five, returning before
                        // the callback and icon change.
                        if (selectItems.size() >= 5) {
                            Toast.makeText(mContext, R.string.topic_at_user_too_much,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectItems.add(clickedUser);
                        isChoose = true;
                    }
                    if (onClick != null)
                        onClick.call(clickedUser, isChoose).booleanValue();
                    publishASelectViewHolder.imgSelected.setImageResource(chooseImages[isChoose
                            ? 1 : 0]);
                }
            });
        } catch (Exception e) {
            Log.e("A Select", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class PublishASelectViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSelected;

        public PublishASelectViewHolder(View itemView) {
            super(itemView);
            imgSelected = (ImageView) itemView.findViewById(R.id.imgSelected);
        }
    }
}
