/*
 * Pairs a total like count with the liker users to show.
 */
package cn.peltevan.gacha.module.game.detail.bean;

import cn.peltevan.common.model.User;

import java.util.List;

/**
 * 点赞手
 */
public class LikerBarViewBean {

  public long likerNumbers ;

  public List<User> likerList ;
}
