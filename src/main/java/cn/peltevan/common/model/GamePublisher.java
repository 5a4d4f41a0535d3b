/*
 * Publisher id and name from IdNameModel, plus an icon Media read from the "icon" key.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.base.IdNameModel;

import com.google.gson.annotations.SerializedName;

public class GamePublisher extends IdNameModel {
    @SerializedName("icon")
    public Media icon;
}
