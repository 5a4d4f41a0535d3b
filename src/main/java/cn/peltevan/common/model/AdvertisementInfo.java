/*
 * An ad entry as Gson reads it, from the JSON keys of the same names: an image, a title, a target
 * string, an id, a free-text dataString and one AdvertisementChannel, with a getter and a setter
 * per field.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AdvertisementInfo implements Serializable {

    /**
     * Media and AdvertisementChannel must be Serializable too, since Java serialization writes
     * every non-transient field of this object.
     */
    @SerializedName("image")
    private Media image;

    @SerializedName("target")
    private String target;

    @SerializedName("advertisementChannelData")
    private AdvertisementChannel advertisementChannelData;

    @SerializedName("dataString")
    private String dataString;

    @SerializedName("title")
    private String title;

    /**
     * The advertising id is kept as a string, unlike the Long ids in AdvertisementChannel.
     */
    @SerializedName("advertisingId")
    private String advertisingId;

    public Media getImage() {
        return image;
    }

    public void setImage(Media image) {
        this.image = image;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public AdvertisementChannel getAdvertisementChannelData() {
        return advertisementChannelData;
    }

    public void setAdvertisementChannelData(AdvertisementChannel advertisementChannelData) {
        this.advertisementChannelData = advertisementChannelData;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}
