/*
 * Supplies an OkHttp logging interceptor at full body level. Its logger does nothing unless
 * Common.debug is set. When it is set, each line goes raw to the debug window and then to the
 * default OkHttp logger, with JSON objects and arrays re-indented for reading.
 */
package cn.peltevan.gacha.network.interceptor;

import cn.peltevan.common.Common;
import cn.peltevan.common.debug.DebugWindow;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogIntercepter {

  public static HttpLoggingInterceptor create() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(getLogger());
    // BODY logs request and response lines, headers and bodies.
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    return logging;
  }

  private static HttpLoggingInterceptor.Logger getLogger() {
    return new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        // Null messages are skipped.
        if (message != null && Common.debug) {
          DebugWindow.debugIfOpen(message);
          logIfDebug(message);
        }
      }

      // Chooses the format by the first non-blank character. For example, {"a":1} is re-printed
      // over several lines with three-space indents, while text that starts with "{" but fails to
      // parse is logged trimmed and unchanged.
      private void logIfDebug(String message) {
        String trimedMessage = message.trim();
        if (trimedMessage.startsWith("{")) {
          try {
            JSONObject jsonObject = new JSONObject(trimedMessage);
            String debugInfo = jsonObject.toString(3);
            DEFAULT.log(debugInfo);
          } catch (JSONException e) {
            DEFAULT.log(trimedMessage);
          }
        } else if (trimedMessage.startsWith("[")) {
          try {
            JSONArray jsonArray = new JSONArray(trimedMessage);
            String debugInfo = jsonArray.toString(3);
            DEFAULT.log(debugInfo);
          } catch (JSONException e) {
            DEFAULT.log(trimedMessage);
          }
        } else {
          DEFAULT.log(trimedMessage);
        }
      }
    };
  }
}
