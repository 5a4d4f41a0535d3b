/*
 * Keeps the picked users in one list with no duplicates, and shows each one as a 36dp square
 * avatar, cropped to fill its cell. addData and removeData change the list and report only the one
 * position that was inserted or removed, so the RecyclerView updates that single item. Changes
 * made straight to the list that getData returns are not reported to the view.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.User;
import cn.peltevan.common.util.AliImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of avatars of the users picked so far to be mentioned (@) in a post.
 */
public class PublishASelectAvatarAdapter extends RecyclerView.Adapter<PublishASelectAvatarAdapter.AvatarViewHolder> {

    private final ArrayList<User> mData = new ArrayList<>();

    /**
     * The picked users in the order they were picked; the list is Serializable.
     */
    public List<User> getData() {
        return mData;
    }

    public void addData(User user) {
        // contains goes by User.equals, so a user who is already in the list is ignored and no
        // notification is sent.
        if (!mData.contains(user)) {
            mData.add(user);
            // The new user is at the end: with two users already picked, the third one lands at
            // position 2.
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void removeData(User user) {
        // indexOf gives -1 for a user not in the list, and then nothing is removed or reported.
        int index = mData.indexOf(user);
        if (index >= 0) {
            mData.remove(index);
            // The index is taken before the removal because every later item moves down by one.
            notifyItemRemoved(index);
        }
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 36dp in pixels for this screen, e.g. 108 px at a density of 3; onBindViewHolder asks the
        // image loader for the same 36dp.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, parent.getResources().getDisplayMetrics());
        ImageView imageView = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Each avatar is followed by a gap of a sixth of its side, e.g. 18 px for a 108 px avatar.
        params.rightMargin = size / 6;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AvatarViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        User user = mData.get(position);
        // A user with no avatar gets an empty image, so a recycled view does not keep the previous
        // user's picture.
        if (user.getAvatar() != null) {
            AliImage.load(user.getAvatar().getUrl()).widthDp(36).heightDp(36).into(holder.avatar);
        } else {
            holder.avatar.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        AvatarViewHolder(ImageView itemView) {
            super(itemView);
            avatar = itemView;
        }
    }
}
