/*
 * Shows one liker's avatar in a list row and opens that user's home page when the row is tapped.
 */
package cn.peltevan.gacha.module.game.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.SViewHolder;
import cn.peltevan.gacha.gquan.util.Images;

public class LikerIconRecyclerViewHolder extends SViewHolder<User> {

    private ImageView mIvIcon;

    public LikerIconRecyclerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_likers_icon);
        // The inflated layout's root must itself be an ImageView, or this cast throws.
        mIvIcon = (ImageView) itemView;
    }


    @Override
    public void onBind(final User user) {
        String iconUrl = user.getAvatar().getUrl();
        // TextUtils.isEmpty treats null as empty, so a missing URL also gets the default avatar
        // drawable.
        if (TextUtils.isEmpty(iconUrl)) {
            mIvIcon.setImageResource(R.drawable.touxiang);
        } else {
            // Half of 30dp is used as the corner radius, e.g. 45px at 3x density, which makes a
            // full circle on a 30dp-wide image.
            Images.load(iconUrl).asCircle(DisplayUtil.dp2px(30f) / 2).into(mIvIcon);
        }

        // The listener is replaced on each bind, so a recycled row opens the user it currently
        // shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.toUserHome(user.getUserId());
            }
        });
    }
}
