/*
 * Gson-mapped game special: an id, a heading, a header image and a list of parameter entries, each
 * field reached through a getter and setter pair.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscoveryGameSpecial implements Serializable
{
    @SerializedName("specialId")
    private String specialId;

    @SerializedName("heading")
    private String heading;

    @SerializedName("headerImage")
    private Media headerImage;

    /**
     * Null when the JSON has no parameters key; getParameters returns this same list object, so
     * changes made through it alter the bean.
     */
    @SerializedName("parameters")
    private List<GameSpecialPatameter> parameters;

    public String getSpecialId()
    {
        return specialId;
    }

    public void setSpecialId(String specialId)
    {
        this.specialId = specialId;
    }

    public String getHeading()
    {
        return heading;
    }

    public void setHeading(String heading)
    {
        this.heading = heading;
    }

    public Media getHeaderImage()
    {
        return headerImage;
    }

    public void setHeaderImage(Media headerImage)
    {
        this.headerImage = headerImage;
    }

    public List<GameSpecialPatameter> getParameters()
    {
        return parameters;
    }

    public void setParameters(List<GameSpecialPatameter> parameters)
    {
        this.parameters = parameters;
    }
}
