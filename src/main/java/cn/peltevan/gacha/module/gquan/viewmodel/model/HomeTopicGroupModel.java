/*
 * Holds the hot/new tab pair for a topic-group header, with hot both selected and current at the
 * start.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.model;

import cn.peltevan.gacha.module.gquan.viewmodel.view.HomeTopicGroupView;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicGroupModel extends BaseRecyclerModel<HomeTopicGroupView> {

    public static final int TOPIC_TYPE_HOT = 1;          //热门
    public static final int TOPIC_TYPE_NEW = 2;          //最新

    /**
     * currentType and the selected flags in items are separate fields, so changing one does not
     * update the other.
     */
    public int currentType = TOPIC_TYPE_HOT;

    public List<HomeTopicGroupItem> items = new ArrayList<>();

    public HomeTopicGroupModel(){

        items.add(new HomeTopicGroupItem(TOPIC_TYPE_HOT,true));
        items.add(new HomeTopicGroupItem(TOPIC_TYPE_NEW,false));
    }

    @Override
    public String getId() {
        return null;
    }
}
