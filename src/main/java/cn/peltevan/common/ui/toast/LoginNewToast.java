/*
 * Shows one reusable toast at the top of the screen, with a message, a success or failure icon and
 * a slide-in animation. show measures the screen width on every call. Only when no toast exists
 * does it inflate the layout and build a ViewHolder, which it stores as the root view's tag. Later
 * calls find that holder through the tag, set the text and icon, show the toast and restart the
 * animation. hide cancels the toast but keeps it; kill also drops it, so the next show rebuilds
 * the view.
 */
package cn.peltevan.common.ui.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.Common;
import cn.peltevan.common.R;

public class LoginNewToast {

     /**
      * Read once when the class loads, so Common.context must be set before first use.
      */
     private static Context context = Common.context;
     private static Toast toast;
     /**
      * Static so the nested ViewHolder constructor can read it; show refreshes it on every call,
      * but the layout takes it only when a holder is built.
      */
     private static int width;

    public static void show(String message,boolean isSucess){

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width =  dm.widthPixels;
        // Built once; after a rotation the old width stays until kill forces a rebuild.
        if(toast==null){
            toast = new Toast(context);
            View rootView = LayoutInflater.from(context).inflate(R.layout.login_error_reminder_layout,null);
            ViewHolder holder = new ViewHolder(context,rootView);
            rootView.setTag(holder);
            toast.setView(rootView);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        ViewHolder tag = (ViewHolder) toast.getView().getTag();
        tag.setMessage(message,isSucess);
        toast.show();
        tag.startTranslate();
    }

    public static void hide(){
        if(toast!=null){
            toast.cancel();
        }
    }

    /**
     * Nulling the toast makes the next show inflate a fresh view sized to the current width.
     */
    public static void kill(){
        hide();
        toast=null;
    }

    /**
     * Caches the views, both icons and the slide animation, so repeated shows do no lookups or
     * resource loading.
     */
    static class ViewHolder {
        private final RelativeLayout layout;
        private TextView tv;
         private ImageView img;
         private Drawable iconGood;
         private Drawable iconBad;
         private Animation anim_2;
         private View translateLayout;

        public ViewHolder(Context context, View rooView) {
            translateLayout = rooView.findViewById(R.id.login_register_translate_layout);
            // Stretches the sliding container to the full screen width; show sets width before it
            // builds this holder, so the value is current.
            translateLayout.getLayoutParams().width = width;
            layout = (RelativeLayout) rooView.findViewById(R.id.login_register_layout);
            tv = (TextView) rooView.findViewById(R.id.login_register_error_reminder_txt);
            img = (ImageView) rooView.findViewById(R.id.login_register_error_reminder_icon);
            iconGood = ContextCompat.getDrawable(context, R.drawable.login_regist_right_reminder_icon);
            iconBad = ContextCompat.getDrawable(context,R.drawable.login_regist_error_reminder_icon);
            anim_2 = AnimationUtils.loadAnimation(context, R.anim.translate_toast);
        }


        /**
         * Changes only the text and the icon; the layout and animation stay as built.
         */
        public void setMessage(String message,boolean isSucess){
            tv.setText(message);
            Drawable drawable = isSucess ? iconGood : iconBad;
            img.setImageDrawable(drawable);
        }
        public void startTranslate() {
            layout.startAnimation(anim_2);
        }
    }
}
