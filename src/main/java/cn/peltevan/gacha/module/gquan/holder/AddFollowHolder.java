/*
 * Row holder for the add tile of a followed-forums list. Tapping the add icon either sends a guest
 * to log in or announces an add request on the event bus.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.event.AddGquanEvent;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class AddFollowHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.root_ll)
    View rootLl;

    public AddFollowHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.add_iv)
    public void add(){
        // Assumes the row's context is an Activity. The login screen starts for result with
        // request code 3, and AddGquanEvent goes to the default EventBus.
        if(!UserUtils.isLogin(itemView.getContext())){
            Activity activity=(Activity) itemView.getContext();
            Intent intent=new Intent(activity,LoginActivity.class);
            activity.startActivityForResult(intent,3);
        }else{
            EventBus.getDefault().post(new AddGquanEvent());
        }

    }
}
