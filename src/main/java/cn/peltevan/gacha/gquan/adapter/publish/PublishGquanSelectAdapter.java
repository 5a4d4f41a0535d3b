/*
 * Feeds a RecyclerView with a flat list of rows, each a title row or a selectable row, and reports
 * taps as the row's id. Rows are appended through addData, either one at a time with a local
 * drawable or an image URL, or in bulk from Forum objects. onBindViewHolder then picks the icon
 * source and styling from each SelectItem and routes the row click to the callback given to
 * setOnClick. The list only grows, because no method here removes or reorders rows.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class PublishGquanSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Backing list in display order; adapter position n binds mData.get(n).
     */
    private List<SelectItem> mData = new ArrayList<>();

    public PublishGquanSelectAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Receives the tapped row's id; its Void return value is ignored. While it is null, taps do
     * nothing.
     */
    protected Func1<Long, Void> onClick;

    public void setOnClick(Func1<Long, Void> onClick) {
        this.onClick = onClick;
    }

    /**
     * Appends one row without notifying the RecyclerView, so callers that add rows this way must
     * call notifyDataSetChanged themselves before the rows appear.
     */
    public void addData(long id, @DrawableRes int drawableRes, String imageUrl, String name, boolean isTitle) {
        SelectItem item = new SelectItem(id, drawableRes, imageUrl, name, isTitle);
        mData.add(item);
    }

    /**
     * Every forum row gets imageId 0, so binding always takes the URL branch and loads the forum's
     * icon image into the ImageView.
     */
    public void addData(List<Forum> forumList) {
        for (Forum forum : forumList) {
            addData(forum.getForumId(), 0, forum.getIconImage().getUrl(), forum.getName(), false);
        }
        // Notifies once, after the whole batch is appended, rather than once per forum.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.fragment_publish_gquan_select_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new PublishGquanSelectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PublishGquanSelectViewHolder viewHolder = (PublishGquanSelectViewHolder) holder;

        SelectItem item = mData.get(position);

        // A positive drawable resource id wins over the URL. The drawable sits left of the text
        // and the ImageView is hidden. Otherwise the URL is loaded into the ImageView.
        if (item.getImageId() > 0) {
            viewHolder.imageGquanSelectItem.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, item.getImageId());
            // setCompoundDrawables draws with the bounds it is given, so they are set to the
            // drawable's minimum size first; without this the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.textGquanSelectItem.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Holders are recycled, so a left drawable left over from an earlier drawable row has
            // to be cleared here.
            viewHolder.textGquanSelectItem.setCompoundDrawables(null, null, null, null);
            viewHolder.imageGquanSelectItem.setVisibility(View.VISIBLE);
            AliImage.load(item.getImageUrl()).into(viewHolder.imageGquanSelectItem);
        }

        viewHolder.textGquanSelectItem.setText(item.getName());
        // Title rows get gray text on the nav background and no press selector; other rows get
        // black text and the item selector.
        if (item.isTitle()) {
            viewHolder.textGquanSelectItem.setTextColor(mContext.getResources().getColor(R.color.gulu_colorGray));
            viewHolder.layoutSelectItem.setBackgroundResource(R.color.gulu_colorNavBg);
        } else {
            viewHolder.textGquanSelectItem.setTextColor(mContext.getResources().getColor(R.color.gulu_black));
            viewHolder.layoutSelectItem.setBackgroundResource(R.drawable.item_selector);
        }

        // The listener is replaced on every bind and captures this row's item, so a recycled
        // holder reports the id of the row it currently shows.
        viewHolder.layoutSelectItem.setOnClickListener(view -> {
                    int id = view.getId();
                    if (id == R.id.layoutSelectItem && onClick != null) {
                        onClick.call(item.getId());
                    }

                }
        );


    }

    @Override
    public int getItemCount() {
        // Reports mData's size, so an empty list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the three child views looked up once per inflated row, so binding does not search the
     * view tree again.
     */
    public class PublishGquanSelectViewHolder extends RecyclerView.ViewHolder {
        TextView textGquanSelectItem;
        ImageView imageGquanSelectItem;
        LinearLayout layoutSelectItem;

        SelectItem selectItem;

        public PublishGquanSelectViewHolder(View itemView) {
            super(itemView);
            this.textGquanSelectItem = (TextView) itemView.findViewById(R.id.textGquanSelectItem);
            this.imageGquanSelectItem = (ImageView) itemView.findViewById(R.id.imageGquanSelectItem);
            this.layoutSelectItem = (LinearLayout) itemView.findViewById(R.id.layoutSelectItem);
        }


    }

    /**
     * One row's data; isTitle selects the title styling, and imageId 0 means "use imageUrl".
     */
    public class SelectItem {
        private long id;
        @DrawableRes
        private int imageId;
        private String imageUrl;
        private String name;

        private boolean title;

        public boolean isTitle() {
            return title;
        }

        public void setTitle(boolean title) {
            this.title = title;
        }

        public SelectItem(long id, int imageId, String imageUrl, String name, boolean isTitle) {
            this.id = id;
            this.imageId = imageId;
            this.imageUrl = imageUrl;
            this.name = name;
            this.title = isTitle;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
