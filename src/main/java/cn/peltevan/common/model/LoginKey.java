/*
 * Holds two strings, key and lk, with no Gson annotations, so any JSON mapping uses the field
 * names as written.
 */
package cn.peltevan.common.model;

public class LoginKey {
    private String key;
    private String lk;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLk() {
        return lk;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }
}
