/*
 * Writes a list of video segments as an ffconcat playlist to a fixed file under external storage,
 * replacing any earlier one. transformStr renders one file line and one duration line per map,
 * using the "url" and "duration" keys. saveVideoConcatFile makes the folder and file if needed and
 * then writes the text. It reports true only after the write finishes without an IOException.
 */
package cn.peltevan.gacha.network.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class FormatFileHelper {

  private static final String FOLDER_NAME = "gulugulu";
  private static final String CONCAT_FILENAME = "gulu_video_player.concat";

  private static final String TAG = "FormatHelper";


  public static boolean saveVideoConcatFile(List<Map<String, String>> concatDataList) {
    boolean isSuccessful = false;
    String playlist = transformStr(concatDataList);
    File folder = new File(Environment.getExternalStorageDirectory(), FOLDER_NAME);
    Log.d(TAG, folder.getPath());
    // mkdir creates only the last folder level, so external storage itself must already exist.
    if (folder.exists() || folder.mkdir()) {
      try {
        File file = new File(folder, CONCAT_FILENAME);
        String path = file.getPath();
        Log.d(TAG, path);
        // FileWriter truncates an existing file, so earlier playlist content is fully replaced.
        if (file.exists() || file.createNewFile()) {
          writeFile(playlist, path);
          isSuccessful = true;
        } else {
          Log.i(TAG, "can not create file on path: " + file.getPath());
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      Log.i(TAG, "can no create folder on path: " + folder.getPath());
    }
    return isSuccessful;
  }

  /**
   * For example, two maps {url=a, duration=10} and {url=b, duration=5} give "ffconcat version
   * 1.0", "file a", "duration 10", "file b", "duration 5", each on its own line. A missing key is
   * written as "null", and an empty list gives only the header line.
   */
  private static String transformStr(List<Map<String, String>> concatDataList) {
    StringBuilder formatStrBuilder = new StringBuilder();
    formatStrBuilder.append("ffconcat version 1.0").append("\n");
    for (Map<String, String> map : concatDataList) {
      formatStrBuilder.append("file").append(" ").append(map.get("url")).append("\n")
          .append("duration").append(" ").append(map.get("duration")).append("\n");
    }
    return formatStrBuilder.toString();
  }

  private static void writeFile(String content, String path) throws IOException {
    FileWriter fileWritter = new FileWriter(path);
    BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
    // The writer is closed in finally, so the file handle is released even if the write throws.
    try {
      bufferWritter.write(content);
    } finally {
      bufferWritter.close();
    }
  }
}
