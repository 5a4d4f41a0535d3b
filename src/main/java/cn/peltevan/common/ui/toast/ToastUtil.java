/*
 * Wraps one shared system Toast: the first show creates it with makeText, and later calls only
 * replace its text, so a burst of calls updates the same toast. The duration counts only when the
 * toast is created; later durations are ignored. showDebug and showError display only when debug
 * is on, and move to the main thread through Run.onMain when called from another thread.
 */
package cn.peltevan.common.ui.toast;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import cn.peltevan.common.Common;
import cn.peltevan.common.util.Run;

public class ToastUtil {

    private static Context context = Common.context;
    private static Toast toast;
    /**
     * Copied from Common.debug when the class loads, so later changes there are not seen; this
     * public field can be set directly.
     */
    public static boolean debug = Common.debug;

    public static void show(String text){
        show(text,Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int stringRes){
        show(context.getString(stringRes));
    }

    public static void show(String text,int duration){
        if(toast==null){
            toast = Toast.makeText(context,text,duration);
        }else{
            toast.setText(text);
        }
        toast.show();
    }

    public static  void showDebug(String text){
        if(debug){
            showOnMain("Debug\n----------------\n"+text);
        }
    }

    /**
     * A Throwable with no message shows "Error", the dashes and then the word null, because
     * concatenating null gives "null".
     */
    public static void showError(Throwable e){
        if(debug){
            showOnMain("Error\n----------------\n"+e.getMessage());
            e.printStackTrace();
        }
    }

    public static void showOnMain(String text){
        // A thread counts as main only if its name is exactly "main".
        boolean onMain = TextUtils.equals("main", Thread.currentThread().getName());
        if(onMain){
            show(text);
        }else{
            // The Toast is built and shown on the main thread, so the caller goes on at once.
            Run.onMain(() -> show(text));
        }
    }

    public static void hide() {
        cancel();
    }

    /**
     * Keeps the Toast object, so the next show reuses it with new text.
     */
    public static void cancel(){
        if(toast!=null){
            toast.cancel();
        }
    }
}
