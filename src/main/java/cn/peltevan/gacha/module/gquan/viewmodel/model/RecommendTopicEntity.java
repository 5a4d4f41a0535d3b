/*
 * One recommended-topic row wrapping a Topic; its id is the topic id as text, or null when no
 * topic is set.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.model;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.gquan.viewmodel.view.RecommendTopicItemView;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.io.Serializable;

public class RecommendTopicEntity extends BaseRecyclerModel<RecommendTopicItemView> implements Serializable {
    public int type;
    public Topic data;
    public boolean showFullScreen=false;
    public String tag;

    @Override
    public String getId() {
        String id=null;
        // Both branches build the same id, so type does not change it; for example, topic id 42
        // gives "42".
        switch (type){
            case 1:
                id=data != null ?""+data.getTopicId():null;
                break;
            default:
                id=data != null ?""+data.getTopicId():null;
                break;
        }
        return id;
    }
}
