/*
 * Holds a user's mobile binding state and phone number; a new instance reads as not bound, with a
 * preset number, until the setters replace them.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class UserBindInfo implements Serializable {


    private boolean isBind = false;
    private String bindPhone = "13800000000";

    /**
     * 返回绑定状态
     *
     * @return true:已绑定 false:未绑定
     */
    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }


    /**
     * 返回手机号
     *
     * @return 手机号
     */
    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }
}
