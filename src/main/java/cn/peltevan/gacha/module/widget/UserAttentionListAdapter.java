/*
 * Shows a list of users with a follow button on each row, as either an attention list or a fans
 * list. Rows of view type 0 use widget_fans_item and a ViewHolder that renders the user header and
 * follow state. Other view types, and the base part of binding, are left to
 * BaseRecyclerViewAdapter. The follow button calls UserOperationImpl.userFollow, whose success
 * callback copies the returned followed flag into the User and redraws the button, so the row
 * shows the response rather than the tap. Unfollowing first asks for confirmation in a popup.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

public class UserAttentionListAdapter extends BaseRecyclerViewAdapter<User> {
  public enum AttentionType {
    attention, fans
  }

  protected Activity mContext;
  private AttentionType attentionType;
  protected boolean fromSearch;
  protected Forum forum;
  /**
   * Defaults to true, which means unfollowing someone on an attention-type list passes them to
   * removeData; setDeleteUnAttente changes it.
   */
  private boolean deleteUnattent = true;

  public UserAttentionListAdapter(Activity activity, AttentionType type) {
    this.mContext = activity;
    attentionType = type;
  }

  public void setFromSearch(boolean mFromSearch) {
    this.fromSearch = mFromSearch;
  }

  public void setDeleteUnAttente(boolean deleteUnAttenter) {
    deleteUnattent = deleteUnAttenter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == 0) {
      View view = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.widget_fans_item, parent, false);
      holder = new ViewHolder(view);
    } else {
      holder = super.onCreateViewHolder(parent, viewType);
    }
    return holder;
  }

  @Override public long getSinceId() {
    // Returns the relationship id of the last loaded user, or 0 when data is null or empty; users
    // with relationship ids 5, 9, 12 in that order give 12.
    return data == null || data.size() == 0 ? 0L : data.get(data.size() - 1)
        .getRelationshipId();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    try {
      // The base adapter binds first; holders of its own types are not ViewHolder and skip the
      // rest.
      super.onBindViewHolder(holder, position);
      getItemCount();
      if (holder instanceof ViewHolder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        User user = data.get(position);
        LogUtil.d("--UserAttentionListAdapter--user is " + user);
        if (fromSearch && position == 0 && forum == null) {
          viewHolder.viewTopSpace.setVisibility(View.GONE);
        } else {
          viewHolder.viewTopSpace.setVisibility(View.GONE);
        }
        // A null or empty signature is replaced by the text_empty_signure string before the header
        // is built.
        String signature = TextUtils.isEmpty(user.getSignature()) ? mContext.getResources().getString(R.string.text_empty_signure) : user.getSignature();
        new UserHeader(viewHolder.itemView, user, signature, YesNo.no);
        // Storing the user also redraws the follow button, which matters because holders are
        // reused for different users.
        viewHolder.setUser(user);
      }
    } catch (Exception ex) {
      Log.e("UserConversationAdaper", "onBindViewHolder: " + ex.getMessage(), ex);
    }
  }

  /**
   * Non-static so it can read the adapter's mContext, attentionType and deleteUnattent and call
   * removeData.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btnFollow) TextView btnFollow;
    @BindView(R.id.viewTopspace) View viewTopSpace;

        private User user;

        public void setUser(User user) {
      this.user = user;
      resetBtn();
    }

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // A tap anywhere on the row opens HisHomeActivity with the bound user's id; before setUser
      // has run, user is null and the tap does nothing.
      itemView.setOnClickListener(v -> {
        if (null != user) {
          Intent intent = new Intent(itemView.getContext(), HisHomeActivity.class);
          intent.putExtra("userId", user.getUserId());
          itemView.getContext().startActivity(intent);
        }
      });
    }
    public void resetBtn() {
      // The follow button is hidden only when someone is logged in and their user id equals this
      // row's user id; otherwise it is shown.
      if (UserUtils.isLogin(mContext)&&UserUtils.getUserFull(mContext).getUser() != null && UserUtils.getUserFull(mContext).getUser().getUserId()
          .equals(user.getUserId())){
        btnFollow.setVisibility(View.GONE);
      }else{
        btnFollow.setVisibility(View.VISIBLE);
      }
      if (user.isFollowed()) {
        setFollowStatus(true);
      } else {
        setFollowStatus(false);
      }
    }

    private void setFollowStatus(boolean followed) {
      if (followed) {// 已经关注
        btnFollow.setText("已关注");
        btnFollow.setBackgroundResource(R.drawable.stroke_accent_corner_3dp);
        btnFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gulu_accent));
      } else {//未关注
        btnFollow.setText("\u002B 关注");
        btnFollow.setTextColor(Color.parseColor("#FFFFFF"));
        btnFollow.setBackgroundResource(R.drawable.bg_btn_green_solid);
      }
    }

    @OnClick(R.id.btnFollow) public void onClick(View view) {
      // mContext must be a BaseActivity, and nothing happens unless its isAndLogin returns true.
      if (((BaseActivity)mContext).isAndLogin()) {
        UserOperationImpl userOperation = new UserOperationImpl();
        // An unfollow is sent only from the popup's OK callback, while a follow request goes out
        // at once.
        if (user.isFollowed()) {
          PopupBottomDialogConfirm.PopupConfig
              popupConfig = new PopupBottomDialogConfirm.PopupConfig();
          popupConfig.setContent(mContext.getResources().getString(R.string.text_no_attention_confirm));
          popupConfig.setBtnOkName(mContext.getResources().getString(R.string.text_attention_confirm_ok));
          popupConfig.setOkCallback(() -> {
            // false asks to unfollow; on success the returned followed flag is copied into the
            // user and the button is redrawn.
            userOperation.userFollow(user.getUserId(), false, u -> {
              user.setFollowed(u.getFollowed());
              resetBtn();

              //如果是关注列表则删除取消关注的人
              if (attentionType == AttentionType.attention&&deleteUnattent) {
                // The user is passed to removeData only on attention lists with deleteUnattent on;
                // fans lists keep the row.
                removeData(user);
              }
              return null;
            }, s -> {
              // On failure user.isFollowed is left as it was and the returned message is shown as
              // a toast.
              ToastUtil.show(s);
              return null;
            });
            return null;
          });
          PopupBottomDialogConfirm popupConfirm =
              new PopupBottomDialogConfirm(mContext.getApplicationContext(), popupConfig);
          popupConfirm.show(mContext);
        } else
          userOperation.userFollow(user.getUserId(), true, u -> {
            user.setFollowed(u.getFollowed());
            resetBtn();
            return null;
          }, s -> {
            ToastUtil.show(s);
            return null;
          });
      }
    }
  }
}
