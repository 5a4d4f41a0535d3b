/*
 * Records a share result as an int code and a platform name string, with plain getters and
 * setters.
 */
package cn.peltevan.common.model;

public class ShareResultSuccessBean {
    int code;
    String platform;

    public int getCode() {
        return code;
    }

    public String getPlatform() {
        return platform;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
