/*
 * A serializable group of recommended-topic entities shown as one recycler item; only its entities
 * carry ids, while the group returns null.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.model;

import cn.peltevan.gacha.module.gquan.viewmodel.view.RecommendTopicView;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendTopicModel extends BaseRecyclerModel<RecommendTopicView> implements Serializable {


    public List<RecommendTopicEntity> entities=new ArrayList<>();

    @Override
    public String getId() {
        return null;
    }
}
