/*
 * Lists users as rows with avatar, verification badge, nickname, follower count, signature and a
 * follow button. addData swaps in a whole new list and redraws. Each OldDriverViewHolder keeps the
 * User it last bound, and its click listeners read that user when tapped. Tapping the row opens
 * HisHomeActivity for the user. Tapping the button when logged in asks for confirmation and then
 * sends a request through UserOperationImpl, and the returned user replaces the held one before
 * the count and button are redrawn. When not logged in, the button opens LoginActivity instead.
 */
package cn.peltevan.gacha.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.widget.PopupBottomDialogConfirm;
import cn.peltevan.gacha.network.impl.UserOperationImpl;

import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;

public class OldDriverAdapter extends RecyclerView.Adapter {
  private Context context;

  private List<User> data;

  /**
   * The previous list is cleared before the new one is taken by reference, then every row is
   * redrawn.
   */
  public void addData(List<User> data) {
    if (this.data != null) {
      this.data.clear();
    }
    this.data = data;
    notifyDataSetChanged();
  }

  public OldDriverAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view;
    view = layoutInflater.inflate(R.layout.item_old_driver_n, parent, false);
    OldDriverViewHolder holder = new OldDriverViewHolder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OldDriverViewHolder oldDriverViewHolder = (OldDriverViewHolder) holder;
    User user = data.get(position);
    oldDriverViewHolder.initItemView(user);
  }

  @Override
  public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  static class OldDriverViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_old_driver_Avatar_icon) CircleImageView ivOldDriverAvatarIcon;
    @BindView(R.id.btn_attention) TextView btnAttention;
    @BindView(R.id.tv_old_driver_nickname) TextView tvOldDriverNickname;
    @BindView(R.id.tv_old_driver_fans) TextView tvOldDriverFans;
    @BindView(R.id.tv_old_driver_produce) TextView tvOldDriverProduce;
    @BindView(R.id.imge_v) ImageView imageV;

    /**
     * Holds the boolean passed as the second argument to userFollow. refreshData sets it to false
     * when the bound user is already followed and true otherwise.
     */
    private boolean followed = true;
    private User user;

    LevelHelper levelHelper;

    OldDriverViewHolder(View view) {
      super(view);
      ButterKnife.bind(this,view);

      btnAttention.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Listeners are attached once per holder and read the user field at click time, so they
          // act on whichever user was bound most recently.
          if (Utils.isLogin(btnAttention.getContext())){
            PopupBottomDialogConfirm.PopupConfig popupConfig = new PopupBottomDialogConfirm.PopupConfig();
            // The confirmation text depends on whether the bound user is currently followed.
            if (user.getFollowed() == YesNo.yes){
              popupConfig
                  .setContent(itemView.getContext().getResources().getString(R.string.tip_text_old_driver_cancel));
            }else{
              popupConfig
                  .setContent(itemView.getContext().getResources().getString(R.string.tip_text_old_driver_sure));
            }
            popupConfig.setBtnOkName(itemView.getContext().getResources().getString(R.string.text_old_driver_ok));
            popupConfig.setOkCallback(new Func0() {
              @Override public Object call() {
                UserOperationImpl userOperation = new UserOperationImpl();
                // On success the returned user replaces the held one and refreshData redraws the
                // count and button. On failure the error string is shown as a toast.
                userOperation.userFollow(user.getUserId(), followed, new Func1<User, Void>() {
                  @Override public Void call(User user1) {
                    setUser(user1);
                    refreshData();
                    return null;
                  }
                }, new Func1<String, Void>() {
                  @Override public Void call(String s) {
                    ToastUtil.show(s);
                    return null;
                  }
                });
                return null;
              }
            });
            // The dialog is built with the application context but shown on the item view's
            // context, which must be an Activity for this cast to succeed.
            PopupBottomDialogConfirm popupConfirm = new PopupBottomDialogConfirm(itemView.getContext().getApplicationContext(), popupConfig);
            popupConfirm.show((Activity) OldDriverViewHolder.this.itemView.getContext());
          }else {
            Intent intent = new Intent(itemView.getContext(),LoginActivity.class);
            itemView.getContext().startActivity(intent);
          }
        }
      });
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent =
              new Intent(itemView.getContext(), HisHomeActivity.class);
          intent.putExtra("userId", user.getUserId());
          itemView.getContext().startActivity(intent);
        }
      });
    }



    private void setUser(User user) {
      this.user = user;
    }

    private void initItemView(User user) {
      this.user = user;
      Images.loadIconImage(itemView.getContext(), user.getProfileAvatarImage().getUrl(), ivOldDriverAvatarIcon);
      // The badge shows only when the user is verified and LevelHelper.getVIcon returns a value
      // other than -1. Every other case hides it, which also resets a recycled row.
      if (user.getVerified() == User.VerifiedEnum.yes) {
        imageV.setVisibility(View.VISIBLE);
        int vDrawable = LevelHelper.getVIcon(user.getVerifiedType());
        if (vDrawable != -1) {
          imageV.setImageResource(vDrawable);
        }else{
          imageV.setVisibility(View.GONE);
        }
      }else{
        imageV.setVisibility(View.GONE);
      }
      tvOldDriverNickname.setText(user.getNickname());
      refreshData();
      tvOldDriverProduce.setText(user.getSignature());
    }

    /**
     * Runs on bind and after each follow response, redrawing the follower count and the follow
     * button from the held user.
     */
    private void refreshData(){
      long fansCount = user.getFollowerCount();
      // Counts above 9999 are shown in units of ten thousand, truncated to one decimal rather than
      // rounded. For example, 12345 becomes 1.2345f, whose text has its dot at index 1, so
      // substring(0, 3) gives "1.2", followed by the unit string.
      if (fansCount > 9999){
        float count = fansCount / 10000f;
        String countText = String.valueOf(count);
        int idx = countText.lastIndexOf(".");
        String shortCount = countText.substring(0, idx + 2);
        tvOldDriverFans.setText(itemView.getContext().getResources().getString(R.string.text_old_driver_fans) + shortCount + itemView.getContext().getResources().getString(R.string.text_old_driver_fans_unit_w));
      }else{
        tvOldDriverFans.setText(itemView.getContext().getResources().getString(R.string.text_old_driver_fans) + fansCount);
      }
      // A followed user gets the gray follow_over style. Anyone else gets the green outlined add
      // style.
      if(user.getFollowed() == YesNo.yes) {
        btnAttention.setBackgroundResource(R.drawable.bg_corner_gray);
        btnAttention.setTextColor(itemView.getResources().getColor(R.color.gulu_textColor));
        btnAttention.setText(R.string.gquan_follow_over);
        followed = false;
      } else {
        btnAttention.setBackgroundResource(R.drawable.bg_corner_stroke_green);
        btnAttention.setTextColor(itemView.getResources().getColor(R.color.gulu_colorAccent));
        btnAttention.setText(R.string.gquan_follow_add2);
        followed = true;
      }
    }
  }
}
