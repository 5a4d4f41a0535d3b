/*
 * Shows one member of a forum group as a list row, with an optional action button. The constructor
 * fixes the row type and the viewer's role, and these apply to every later bind. initItemView
 * stores the user, builds the header and decides from login state, type, role and identity whether
 * the button shows and what it says. Tapping the row opens the user's home page. Tapping the
 * button passes the stored user and the button's current label to the adapter, so the label chosen
 * during binding tells the adapter which action is meant.
 */
package cn.peltevan.gacha.gquan.module.gquan.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.gquan.adapter.GquanGroupUserListAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

public class GroupUserViewHolder extends RecyclerView.ViewHolder {
    ImageView actorAvator;
    ImageView v;
    TextView actorTitle;
    ImageView imgLevel;
    ImageView imgMaster;
    RecyclerView authorBadgeGridRv;
    TextView postDate;
    LinearLayout authorTitleLinearLayout;
    LinearLayout linearAuthor;
    TextView btnOperate;

    private GquanGroupUserListAdapter mGquanGroupUserListAdapter;

    //类型：Constants.GQUAN_GROUP_MASTER_BIG 吧主，Constants.GQUAN_GROUP_MASTER_SMALL 小吧主，其余为普通分组用户
    private int type;
    //用户的身份，该角色为吧主和小吧主的时候会显示不同的操作按钮
    private String role;

    /**
     * Set by initItemView and read by both click listeners.
     */
    private User user;

    /**
     * Type and role are fixed here for the holder's lifetime, and every bind is judged against
     * them.
     */
    public GroupUserViewHolder(View view, GquanGroupUserListAdapter gquanGroupUserListAdapter, int type, String role) {
        super(view);
        this.type = type;
        this.role = role;
        this.mGquanGroupUserListAdapter = gquanGroupUserListAdapter;
        initView();
        initListener();
    }

    private void initListener() {
        // Opens HisHomeActivity with the row's user id under "userId"; taps are ignored until a
        // user is bound.
        itemView.setOnClickListener(v -> {
            if (user != null) {
                Intent intent = new Intent(itemView.getContext(), HisHomeActivity.class);
                intent.putExtra("userId", user.getUserId());
                itemView.getContext().startActivity(intent);
            }
        });

        // The trimmed label is sent as shown, for example the remove-moderator text or the resign
        // text set in initItemView.
        btnOperate.setOnClickListener(v -> mGquanGroupUserListAdapter.showPopWindow(user, btnOperate.getText().toString().trim()));
    }

    private void initView() {
        actorAvator = itemView.findViewById(R.id.actor_avator);
        v = itemView.findViewById(R.id.v);
        actorTitle = itemView.findViewById(R.id.actor_title);
        imgLevel = itemView.findViewById(R.id.img_level);
        imgMaster = itemView.findViewById(R.id.img_master);
        authorBadgeGridRv = itemView.findViewById(R.id.author_badge_gridRv);
        postDate = itemView.findViewById(R.id.post_date);
        authorTitleLinearLayout = itemView.findViewById(R.id.author_title_linearLayout);
        linearAuthor = itemView.findViewById(R.id.linear_author);
        btnOperate = itemView.findViewById(R.id.btn_operate);
    }


    /**
     * The user must be non-null, since its signature is read directly.
     */
    public void initItemView(User user) {
        this.user = user;
        String desc = user.getSignature();
        if (TextUtils.isEmpty(user.getSignature()))
            desc = itemView.getResources().getString(R.string.text_empty_signure);
        else
            desc = user.getSignature();

        // A logged-out viewer gets the header without a role and never sees the button, whatever
        // the type.
        if (UserUtils.isLogin(itemView.getContext())) {
            if (type == Constants.GQUAN_GROUP_MASTER_BIG) {
                // The header is built through its constructor, and the instance is not kept.
                new UserHeader(itemView, user, desc, Constants.GQUAN_MASTER);
                // Rows of the big master never show an action button.
                btnOperate.setVisibility(View.GONE);
            } else if (type == Constants.GQUAN_GROUP_MASTER_SMALL) {
                new UserHeader(itemView, user, desc, Constants.GQUAN_MODERATOR);
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate.setBackgroundResource(R.drawable.bg_green_stroke);
                btnOperate.setTextColor(itemView.getResources().getColor(R.color.gulu_accent));

                // For small-master rows, role must be non-null here because equals is called on
                // it. A viewer with the master role gets the remove label.
                if (role.equals(Constants.GQUAN_MASTER)) {
                    //吧主操作按钮变成移除小吧主的字样
                    btnOperate.setText(itemView.getResources().getString(R.string.text_gquan_master_small_remove));
                } else if (role.equals(Constants.GQUAN_MODERATOR)) {

                    // A moderator sees the button only on their own row, labelled resign. This is
                    // decided by comparing the row's user id with the logged-in user's id.
                    if (user.getUserId().equals(UserUtils.getUserFull(itemView.getContext()).getUser().getUserId())) {
                        btnOperate.setText(itemView.getResources().getString(R.string.text_gquan_master_big_resign));

                    } else {
                        btnOperate.setVisibility(View.GONE);
                    }
                } else {
                    // Any other viewer role hides the button on small-master rows.
                    btnOperate.setVisibility(View.GONE);
                }
            } else {
                // Ordinary group members never get an action button.
                btnOperate.setVisibility(View.GONE);
            }
        } else {
            new UserHeader(itemView, user, desc);
            btnOperate.setVisibility(View.GONE);
        }

    }
}
