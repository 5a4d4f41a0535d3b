/*
 * A single list row that carries every classify tab. TopicClassifyView reads items by index 0 and
 * 1, so at least two entries are required. getId always returns null.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.model;

import cn.peltevan.gacha.module.game.template.discussion.viewholder.view.TopicClassifyView;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.ArrayList;
import java.util.List;

public class TopicsClassifysModel extends BaseRecyclerModel<TopicClassifyView> {


    public List<TopicClassifyItemModel> items =new ArrayList<>();

    @Override
    public String getId() {
        return null;
    }
}
