/*
 * Holds one playable address together with its resolution and id as three plain strings, set and
 * read through accessors. VideoRoom keeps a list of these.
 */
package com.peltevan.basedomain.entity;

public class Url {

    private String SecurityUrl;
    private String Resolution;
    private String Id;

    public void setSecurityUrl(String SecurityUrl) {
        this.SecurityUrl = SecurityUrl;
    }

    public String getSecurityUrl() {
        return SecurityUrl;
    }

    public void setResolution(String Resolution) {
        this.Resolution = Resolution;
    }

    public String getResolution() {
        return Resolution;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    /**
     * Prints all three fields, and null values appear as the text null.
     */
    @Override
    public String toString() {
        return "Url{" +
                "SecurityUrl='" + SecurityUrl + '\'' +
                ", Resolution='" + Resolution + '\'' +
                ", Id='" + Id + '\'' +
                '}';
    }
}
