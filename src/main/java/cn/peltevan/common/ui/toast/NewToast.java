/*
 * Shows one reusable toast centered at the top, whose text has a success or failure icon on its
 * left and slides in each time. The first show inflates the layout and creates a ViewHolder; every
 * later call finds it through the root view's tag, updates the text and icon, shows the toast and
 * restarts the animation. The string-resource overload resolves the text and then delegates.
 * cancel hides the toast but keeps it for reuse.
 */
package cn.peltevan.common.ui.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.Common;
import cn.peltevan.common.R;

public class NewToast {

     /**
      * Read once when the class loads, so Common.context must already be set.
      */
     private static Context context = Common.context;
     private static Toast toast;

    public static void show(@StringRes int messageId,boolean isSucess){
        String message = context.getString(messageId);
        show(message,isSucess);
    }

    public static void show(String message,boolean isSucess){
        if(toast==null){
            toast = new Toast(context);
            View rootView = LayoutInflater.from(context).inflate(R.layout.toast_new,null);
            // the holder attaches itself to the view as its tag
            new ViewHolder(rootView);
           toast.setView(rootView);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // If the constructor had not set the tag, getTag would return null and the next line would
        // throw NullPointerException.
        ViewHolder tag = (ViewHolder) toast.getView().getTag();
        tag.setMessage(message,isSucess);
        toast.show();
        tag.startTranslate();
    }

    public static void cancel(){
        if(toast!=null){
            toast.cancel();
        }
    }

    static class ViewHolder {
         private TextView tv;
         private Drawable iconGood;
         private Drawable iconBad;
         private Animation anim_2;

        public ViewHolder(View rooView) {

            tv = (TextView) rooView.findViewById(R.id.tv_toast);
            iconGood = ContextCompat.getDrawable(context, R.drawable.icon_success_toast);
            iconBad = ContextCompat.getDrawable(context,R.drawable.icon_fail_toast);
            // setCompoundDrawables uses the bounds as given, so without these lines the icons
            // would draw at zero size.
            iconGood.setBounds(0,0,iconGood.getMinimumWidth(),iconGood.getMinimumHeight());
            iconBad.setBounds(0,0,iconBad.getMinimumWidth(),iconBad.getMinimumHeight());
            anim_2 = AnimationUtils.loadAnimation(context, R.anim.translate_toast);
            rooView.setTag(this);
        }


        public void setMessage(String message,boolean isSucess){
            tv.setText(message);
            Drawable drawable = isSucess ? iconGood : iconBad;
            // Puts the icon on the left of the text and clears the other three sides.
            tv.setCompoundDrawables(drawable,null,null,null);
        }
        public void startTranslate() {
            // Animates only the text view, not the whole toast.
            tv.startAnimation(anim_2);
        }
    }
}
