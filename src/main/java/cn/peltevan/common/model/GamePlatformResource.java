/*
 * Describes one release of a game resource: a downloadable flag, build and version strings, a
 * size, a parsed release date with notes, and the release date as its original string. Each field
 * is read by Gson from the key in its annotation.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class GamePlatformResource implements Serializable {

    /**
     * downloadable is a YesNo enum, so test it against YesNo.yes, as GameRegion.hasPaidRank does,
     * and expect null when the key is missing or unmatched.
     */
    @SerializedName("downloadable")
    private YesNo downloadable;

    @SerializedName("build")
    private String build;

    /**
     * size is a primitive long, so a missing key reads as 0.
     */
    @SerializedName("size")
    private long size;

    @SerializedName("version")
    private String version;

    @SerializedName("releaseDate")
    private Date releaseDate;

    @SerializedName("releaseNotes")
    private String releaseNotes;

    /**
     * releaseDateOrigionStr holds the release date text as received, separate from the parsed
     * releaseDate; nothing here keeps the two in step.
     */
    @SerializedName("releaseDateOrigionStr")
    private String releaseDateOrigionStr;

    public YesNo getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(YesNo downloadable) {
        this.downloadable = downloadable;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public String getReleaseDateOrigionStr() {
        return releaseDateOrigionStr;
    }

    public void setReleaseDateOrigionStr(String releaseDateOrigionStr) {
        this.releaseDateOrigionStr = releaseDateOrigionStr;
    }
}
