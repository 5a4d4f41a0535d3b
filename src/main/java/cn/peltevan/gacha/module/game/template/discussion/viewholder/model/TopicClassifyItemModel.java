/*
 * One tab of the classify bar: a label, a string id compared with the two constants, and a
 * selection flag.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.model;

public class TopicClassifyItemModel {

    public static final String ID_TYPW_ALL="0";
    public static final String ID_TYPW_BEST="1";

    public String title;
    public String id;
    public boolean selected=false;


}
