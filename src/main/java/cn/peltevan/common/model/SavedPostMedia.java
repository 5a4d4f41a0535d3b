/*
 * Keeps a map from string keys to Media objects in an ArrayMap that is stored and returned as the
 * same reference, so changes made through the getter's result affect this object.
 */
package cn.peltevan.common.model;

import android.support.v4.util.ArrayMap;

import java.io.Serializable;

public class SavedPostMedia implements Serializable {


    ArrayMap<String, Media> uploadedMediaMap;

    public void setUploadedMediaMap(ArrayMap<String, Media> uploadedMediaMap) {
        this.uploadedMediaMap = uploadedMediaMap;
    }

    public ArrayMap<String, Media> getUploadedMediaMap() {
        return uploadedMediaMap;
    }

    @Override
    public String toString() {
        return "SavedPostMedia{" +
                ", uploadedMediaMap=" + uploadedMediaMap +
                '}';
    }
}
