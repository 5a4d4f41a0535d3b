/*
 * Holds a public, mutable list of Banner objects in the field banners.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.Banner;
import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable{

    public List<Banner> banners;
}
