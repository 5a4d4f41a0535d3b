/*
 * Error body as Gson reads it: a message and a code, both strings, matched to the JSON keys of the
 * same names.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class APIError implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("code")
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
