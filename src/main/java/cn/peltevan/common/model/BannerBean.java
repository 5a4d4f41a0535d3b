/*
 * Serializable holder for a public list of Banner entries.
 */
package cn.peltevan.common.model;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable{
    public List<Banner> banners;
}
