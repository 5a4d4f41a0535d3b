/*
 * A titled section with its item list, which starts empty rather than null.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewmodel.model;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.ArrayList;
import java.util.List;

public class CustomDataModel<T extends BaseRecyclerModel> {
    public String title;
    public List<T> items = new ArrayList<>();
}
