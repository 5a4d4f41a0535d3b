package cn.peltevan.gacha.model;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable{

    public List<Banner> banners;
}
