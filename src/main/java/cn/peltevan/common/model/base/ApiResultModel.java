/*
 * The envelope of an API reply: Gson reads data into the type argument T, alongside an int code
 * and an error message. Gson can fill T only when it is given the full generic type, such as
 * through a TypeToken; with the raw class, data comes back as Gson's default maps and lists.
 */
package cn.peltevan.common.model.base;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ApiResultModel<T> implements Serializable {

    @SerializedName("data")
    private T data;

    /**
     * An int, so a reply without a code key reads as 0.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("errorMessage")
    private String errorMessage;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
