/*
 * Category carrying the inherited id and name plus an optional icon; the constructor builds
 * categories locally without an icon.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.base.IdNameModel;

import com.google.gson.annotations.SerializedName;

public class GameCategory extends IdNameModel{

	@SerializedName("icon")
	private Media icon;
	
	public GameCategory(String id, String name){
		this.id = id;
		this.name = name;
    }
	

	/**
	 * Returns "" rather than null when no icon is set.
	 */
	public String getIconUrl() {
		return icon != null ?  icon.getUrl() : "";
	}
	
	public Media getIcon() {
		return icon;
	}

	public void setIcon(Media icon) {
		this.icon = icon;
	}
	
	
}
