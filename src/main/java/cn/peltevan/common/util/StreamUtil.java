package cn.peltevan.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String in2str(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    /**
     * Writes the stream to the file, making its folder, and closes the stream. When reading or
     * writing fails the partial file is deleted, so a later call tries again; a null stream (a
     * failed request) writes nothing.
     */
    public static void save2file(InputStream in, File file) {
        if (in == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try {
            copy(in, new FileOutputStream(file));
        } catch (IOException e) {
            LogUtil.e("StreamUtil", "save2file " + file + ": " + e);
            file.delete();
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
