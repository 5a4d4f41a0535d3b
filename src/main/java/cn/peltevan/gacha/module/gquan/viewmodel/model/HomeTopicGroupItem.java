/*
 * One selectable tab in the topic group, given by its type code and selection state.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.model;

public class HomeTopicGroupItem {
    public String title;
    public int type=0;
    public boolean selected=false;

    public HomeTopicGroupItem(int type,boolean selected){
        this.type=type;
        this.selected=selected;
    }

}
