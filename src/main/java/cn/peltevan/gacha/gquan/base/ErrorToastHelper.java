package cn.peltevan.gacha.gquan.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.peltevan.gacha.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns a failed request into a short Toast. For an HttpException it reads the error body as JSON
 * and shows its "message" field. In every other case it falls back to the network_connect_fail
 * string. The class only has static members, and its private constructor throws if it is called.
 */
public final class ErrorToastHelper {

    private ErrorToastHelper() {
        throw new RuntimeException("ErrorToastHelper is not instance");
    }

    private static final String MESSAGE = "message";

    public static void handlerErrorToast(Context context, Throwable t) {
        if (t instanceof HttpException) {
            HttpException errorException = (HttpException) t;
            // Any exception while reading or parsing the body, including a missing body, is caught
            // below and falls back to the generic text.
            ResponseBody responseBody = errorException.response().errorBody();
            try {
                // The body is read with string(), which consumes it, so it can be read only once.
                String errorBody = responseBody.string();
                if (!TextUtils.isEmpty(errorBody)) {
                    JSONObject jsonObject = new JSONObject(errorBody);
                    // A missing key or a non-string value throws here. It lands in the catch
                    // below, where the generic text is shown.
                    String message = (String) jsonObject.get(MESSAGE);
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(context, message + "", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.network_connect_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.network_connect_fail), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.network_connect_fail), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Exceptions that are not HTTP errors, such as I/O failures, never show a server
            // message.
            Toast.makeText(context, context.getString(R.string.network_connect_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
