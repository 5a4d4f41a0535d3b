/*
 * Adds an edit or normal mode and selection handling to a MultipleAdapter. changeMode stores the
 * mode and rebinds, and each bind passes the mode to holders that implement IEditMode.
 * getSelectIds gathers the ids of selected items, and removeSelectedItems drops the items whose
 * ids are given.
 */
package cn.peltevan.gacha.module.self.collect.article;

import cn.peltevan.common.model.SelectAble;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.self.collect.IEditMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectAdapter extends MultipleAdapter implements IEditMode {

    /**
     * Starts in normal mode.
     */
    private int currentMode = NORMAL_MODE;

    public CollectAdapter(ViewHolderCreator viewHolderCreator) {
        super(viewHolderCreator);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only holders implementing IEditMode receive the mode; the others bind as usual.
        if (holder instanceof IEditMode) {
            IEditMode editHolder = (IEditMode) holder;
            editHolder.changeMode(currentMode);
        }
    }

    @Override
    public void changeMode(int mode) {
        currentMode = mode;
        // Rebinds every row so each visible holder picks up the new mode.
        notifyDataSetChanged();
    }

    public List<String> getSelectIds() {
        List<String> objectIds = null;

        List datas = getDatas();

        if (!ListUtils.isEmpty(datas)) {

            // Only the first item's type is checked, and the whole list is then treated as
            // SelectAble.
            Object firstItem = datas.get(0);

            if (firstItem instanceof SelectAble) {
                List<SelectAble> list = datas;

                objectIds = new ArrayList<>();

                for (SelectAble selectAble : list) {
                    if (selectAble.isSelect()) {
                        objectIds.add(selectAble.getSelectId());
                    }
                }
            }
        }

        // Null for an empty list or non-SelectAble items; otherwise a list of selected ids, which
        // may be empty.
        return objectIds;
    }

    public void removeSelectedItems(List<String> selectIds) {

        Iterator<SelectAble> it = getDatas().iterator();

        while (it.hasNext()) {
            SelectAble item = it.next();

            if (selectIds.contains(item.getSelectId())) {
                // Removing through the iterator keeps the loop valid while the list shrinks.
                it.remove();
            }
        }

        notifyDataSetChanged();
    }
}
