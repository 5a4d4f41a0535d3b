/*
 * Adapter that renders a list of strings as coloured tag chips, each with an optional delete icon.
 * Edit mode, grey mode and text size are plain fields read in getView, and their setters do not
 * call notifyDataSetChanged, so a change shows only after the list is redrawn. Deletion goes
 * through the icon's click listener, which removes the entry from tagList and notifies the
 * adapter. Views are recycled through a ViewHolder stored as the row view's tag.
 */
package cn.peltevan.gacha.tagflow;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.List;
import java.util.Random;

public class TagFlowAdapter extends BaseAdapter {

    private List<String> tagList = null;
    private Context mContext;
    private boolean isEditState = false;//是否处于可编辑状态
    private boolean isGrayTag = false;
    private float tagSize = 12;
    private Random random = new Random();
    private int temp = -1, randNum;
    private int mLayout;

    public TagFlowAdapter(@LayoutRes int layout) {
        mLayout = layout;
    }

    /**
     * Keeps the given list by reference, not a copy, so clearTags and deletions change the
     * caller's list too.
     */
    public TagFlowAdapter(Context context, List<String> tagList) {
        mContext = context;
        this.tagList = tagList;
    }

    /**
     * 清空标签
     */
    public void clearTags() {
        // With no list there is nothing to clear and no redraw is requested.
        if (tagList != null) {
            tagList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置是否处于编辑状态
     *
     * @param isEditState
     */
    public void setEditStae(boolean isEditState) {
        // Takes effect on the next getView call; the delete icon stays hidden while grey mode is
        // on.
        this.isEditState = isEditState;
    }

    /**
     * 设置标签字体大小
     *
     * @param tagSize
     */
    public void setTagSize(float tagSize) {
        // Passed to TextView.setTextSize(float), so the value is in scaled pixels; the default is
        // 12.
        this.tagSize = tagSize;
    }

    /**
     * 显示灰色标签
     *
     * @param isGrayTag
     */
    public void setGrayTag(boolean isGrayTag) {
        this.isGrayTag = isGrayTag;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host shows no rows.
        return tagList == null ? 0 : tagList.size();
    }

    @Override
    public String getItem(int position) {
        return tagList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a tag before them is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its child views looked up; a recycled row reuses
        // the holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_tag, null);
            holder = new ViewHolder();
            holder.tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.ivDel = (ImageView) convertView.findViewById(R.id.iv_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String text = getItem(position);
        // Every visual property is set on each call because a recycled row still carries the
        // previous row's state.
        holder.tvTag.setTextSize(tagSize);
        if (isEditState == true) {//处于可编辑状态的时候添加删除按钮
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }

        // Grey mode overrides edit mode: the delete icon is hidden even when isEditState is true.
        if (isGrayTag) {//显示灰色的标签
            holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_gray));
            holder.tvTag.setBackgroundResource(R.drawable.bg_tag_gray);
            holder.ivDel.setVisibility(View.GONE);
        } else {
            // Colour cycles through six palettes by position. For example, position 7 gives 7 % 6
            // = 1, the orange set, and each case sets text colour, background and delete icon
            // together.
            switch (position % 6) {
                case 0: {
                    holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_pink));
                    holder.tvTag.setBackgroundResource(R.drawable.bg_tag_pink);
                    holder.ivDel.setImageResource(R.drawable.icon_del_pink);
                }
                break;
                case 1: {
                    holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_orange));
                    holder.tvTag.setBackgroundResource(R.drawable.bg_tag_orange);
                    holder.ivDel.setImageResource(R.drawable.icon_del_orange);
                }
                break;
                case 2: {
                    holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_blue_light));
                    holder.tvTag.setBackgroundResource(R.drawable.bg_tag_blue_light);
                    holder.ivDel.setImageResource(R.drawable.icon_del_blue_light);
                }
                break;
                case 3: {
                    holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_cyan));
                    holder.tvTag.setBackgroundResource(R.drawable.bg_tag_cyan);
                    holder.ivDel.setImageResource(R.drawable.icon_del_cyan);
                }
                break;
                case 4: {
                    holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_purple));
                    holder.tvTag.setBackgroundResource(R.drawable.bg_tag_purple);
                    holder.ivDel.setImageResource(R.drawable.icon_del_purple);
                }
                break;
                case 5: {
                    holder.tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_red));
                    holder.tvTag.setBackgroundResource(R.drawable.bg_tag_red);
                    holder.ivDel.setImageResource(R.drawable.icon_del_red);
                }
                break;
            }
        }

        holder.tvTag.setText(text);

        // A new listener is attached on every bind, so a recycled row deletes the position it now
        // shows, not the one it showed before.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {//点击删除按钮移除标签
            @Override
            public void onClick(View v) {
                // Removes by position, so with duplicate tags this row's own entry goes.
                tagList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvTag;
        ImageView ivDel;
    }

}
