/*
 * Bottom popup that offers two kinds of topic publishing, general and poll, plus a close button.
 * generateCustomView inflates the layout and wires all three buttons. Each publish button opens
 * PublishActivity for result with request code 1, then dismisses the popup. The launch goes
 * through the fragment when one was set, otherwise through the activity. setActivity must be
 * called before either publish button is tapped, because both intents use the activity as the
 * class context.
 */
package cn.peltevan.gacha.gquan.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;

public class TopticPopupWindow extends BottomPushPopupWindow<Bundle> {
    TextView popupBtnTopicGeneral;
    TextView popupBtnTopicPoll;
    TextView popupClose;

    private Activity activity;
    private Fragment fragment;

    private long topicId = 0;
    private FragmentTransaction fragmentTransaction ;

    public void setFragmentTransaction(FragmentTransaction fragmentTransaction){
        this.fragmentTransaction = fragmentTransaction;
    }

    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public void setTopicId(long topicId){
        this.topicId = topicId;
    }

    public TopticPopupWindow(Context context, Bundle data) {
        super(context,data);
    }

    @Override
    protected View generateCustomView(Bundle data) {
        View view = View.inflate(context, R.layout.popup_topic_publish, null);

        popupBtnTopicGeneral = (TextView) view.findViewById(R.id.popupBtnTopicGeneral);
        popupBtnTopicPoll = (TextView) view.findViewById(R.id.popupBtnTopicPoll);
        popupClose = (TextView) view.findViewById(R.id.popupClose);
        Log.d("test---","generateCustomView: popupBtnTopicGeneral bind "
                +(popupBtnTopicPoll ==null?"null":"--"));
        popupBtnTopicGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two buttons differ only in their extras: general sets hasExpression to true,
                // while poll sets publishType to "poll".
                Intent it = new Intent();
                it.setClass(activity, PublishActivity.class);
                it.putExtra("hasExpression",true);
                // Launching through the fragment routes the result to the fragment's
                // onActivityResult instead of the activity's.
                if (fragment!= null) {
                    fragment.startActivityForResult(it, 1);
                }else{
                    activity.startActivityForResult(it, 1);
                }
                dismiss();
            }
        });

        popupBtnTopicPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.putExtra("publishType", "poll");
                it.setClass(activity, PublishActivity.class);
                if (fragment!= null) {
                    fragment.startActivityForResult(it, 1);
                }else{
                    activity.startActivityForResult(it, 1);
                }
                dismiss();
            }
        });

        // Close only dismisses and launches nothing.
        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
