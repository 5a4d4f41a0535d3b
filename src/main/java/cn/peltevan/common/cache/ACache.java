package cn.peltevan.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import cn.peltevan.common.util.LogUtil;

/**
 * Disk cache of strings and Serializable objects, one file per key in the app's cache folder;
 * kept across launches until the system clears the cache.
 */
public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // A key may hold characters that a file name cannot, so the file is named by its hash.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    /**
     * Stores value under key, replacing what was there; a null value removes the key.
     */
    public synchronized void put(String key, Serializable value) {
        File file = file(key);
        if (value == null) {
            file.delete();
            return;
        }
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(key);
            out.writeObject(value);
        } catch (IOException e) {
            LogUtil.e(e);
            file.delete();
        }
    }

    /**
     * The object stored under key, or null when there is none or it can no longer be read.
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return key.equals(in.readObject()) ? in.readObject() : null;
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e(e);
            return null;
        }
    }

    /** The object stored under key, or defaultValue when there is none. */
    public Object getAsObject(String key, Object defaultValue) {
        Object value = getAsObject(key);
        return value == null ? defaultValue : value;
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }
}
