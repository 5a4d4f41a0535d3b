/*
 * Pairs a data id with a picture URL; both setters return this, so a bean can be built in one
 * chain, such as new PostPicBean().setDataId(id).setPicUrl(url).
 */
package cn.peltevan.common.model;

public class PostPicBean {
    String dataId;

    public PostPicBean setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public PostPicBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    String picUrl;

    public String getDataId() {
        return dataId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public String toString() {
        return "PostPicBean{" +
                "dataId='" + dataId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
