/*
 * Turns a failed request's Throwable into text or a number for the user. Only an HttpException's
 * error body is parsed, as JSON, into an APIError. Any other Throwable gives no APIError, and
 * callers fall back to a stock message or -1. Both public methods parse again on each call.
 */
package cn.peltevan.gacha.network;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.APIError;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;

import java.io.IOException;

import okio.BufferedSource;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorHandler {

  /**
   * Returns null for any Throwable other than HttpException. In that case only its stack trace is
   * printed.
   */
  private static APIError handle(Throwable e) {
    APIError errBody = null;
    if (e instanceof HttpException) {
      HttpException exception = (HttpException) e;
      String errorBody = null;
      try {
        // Read from a copy, so that getErrorCode and getErrorMessage can both read the same body.
        BufferedSource source = exception.response().errorBody().source();
        // Asks for Long.MAX_VALUE bytes, which pulls the whole error body into the source's buffer
        // before it is copied.
        source.request(Long.MAX_VALUE);
        errorBody = source.buffer().clone().readUtf8();
      } catch (IOException e1) {
        e1.printStackTrace();
      }
      errBody = GsonUtil.toBean(errorBody, APIError.class);
    } else {
      e.printStackTrace();
    }
    return errBody;
  }

  public static String getErrorMessage(Throwable e) {
    APIError errBody = handle(e);
    if (errBody == null) {
      // Used whenever nothing could be parsed, for example a timeout or a lost connection, so the
      // user sees a general network error string.
      return Common.context.getResources().getString(R.string.net_error_message);
    } else {
      return errBody.getMessage();
    }
  }

  public static int getErrorCode(Throwable e) {
    APIError errBody = handle(e);
    if (errBody != null) {
      // The server sends its code as a string of digits.
      try {
        // For example, "404" gives 404, while "E12" throws and so gives -1.
        return Integer.parseInt(errBody.getCode());
      } catch (NumberFormatException notNumber) {
        return -1;
      }
    } else {
      return -1;
    }
  }

}
