/*
 * Holds one clickable entry of a custom section: its icon, title and the link that a click opens.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewmodel.model;

import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.view.CustomDataView;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

public class CustomDataItemModel extends BaseRecyclerModel<CustomDataView> {
    public Media icon;
    public String title;
    public String link;

    @Override
    public String getId() {
        // No id is supplied; every item returns null.
        return null;
    }
}
