/*
 * Shows a list of articles. Each row is built from one of three layouts, chosen by the article's
 * list image style: a featured image, a single thumbnail, or a three-column grid of up to three
 * thumbnails filled by the nested PreviewImageAdapter. Each row carries its Article as the view
 * tag, so one shared click listener can tell which article was tapped. addArticles merges pages by
 * article id, appending older ones and prepending newer ones, and getLastArticleId reports the id
 * at the end of the list.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.SpaceItemDecoration;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Media;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends ArrayAdapter<Article> {

    private int layoutResId;
    /**
     * One listener is set on every row; it can read the Article from the view's tag.
     */
    private View.OnClickListener itemClickListener = null;
    public void setOnItemClickListener(View.OnClickListener l){
        this.itemClickListener = l;
    }

    public InformationAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.layoutResId = textViewResourceId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(this.getCount()==0) return null;
        Article item = getItem(position);
        // A new row is inflated on every call and convertView is never reused, so each row's
        // views, including the grid's RecyclerView and its item decoration, are set up exactly
        // once. Style 1 uses the featured layout, 3 the grid layout, and 2 or any other value the
        // single layout.
        switch (item.getListImageStyle()){
            case 1:
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_information_item_featured, null);
                break;
            case 2:
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_information_item_single, null);
                break;
            case 3:
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_information_item_grid, null);
                break;
            default:
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_information_item_single, null);
                break;
        }
        if(itemClickListener!=null){
            convertView.setOnClickListener(itemClickListener);
        }
        convertView.setTag(item);
        convertView = this.bindItem(convertView, item);
        return convertView;
    }

    /**
     * Loads the image part by the same style: style 1 takes the featured image, style 2 the first
     * thumbnail, and style 3 builds the grid. Other styles get the single layout but no image.
     * Errors in the grid or the text part are logged and leave the rest of that part unset. For
     * example, an article with no author keeps its title but gets no author line or read count.
     */
    private View bindItem(View view, Article item) {
        switch (item.getListImageStyle()){
            case 1:
                ImageView imgTitle = (ImageView) view.findViewById(R.id.imgTitle);
                if(item.getFeaturedImage()!=null){
                    Images.loadImage(view.getContext(), item.getFeaturedImage().getUrl(), imgTitle);
                }
                break;
            case 2:
                imgTitle = (ImageView) view.findViewById(R.id.imgTitle);
                if(item.getThumbnailImages()!=null&&item.getThumbnailImages().size()>0){
                    Images.loadImage(view.getContext(), item.getThumbnailImages().get(0).getUrl(), imgTitle);
                }
                break;
            case 3:
                RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
                try {
                    List<Media> images = new ArrayList<>();

                    // At most three thumbnails are shown: a list of five keeps its first three,
                    // and a list of two is shown whole.
                    if(item.getThumbnailImages().size()>3) {
                        for (int i = 0; i < 3; i++) {
                            images.add(item.getThumbnailImages().get(i));
                        }
                    }else{
                        images.addAll(item.getThumbnailImages());
                    }
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.addItemDecoration(new SpaceItemDecoration(view.getContext(),3,5));
                    PreviewImageAdapter adapter = new PreviewImageAdapter();
                    adapter.setImages(images);
                    mRecyclerView.setAdapter(adapter);
                }catch (Exception e){
                    Log.e("Infomation", "Create Item Featured List Image",e);
                }
                break;
        }

        TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
        TextView textAuthor = (TextView) view.findViewById(R.id.textAuthor);
        TextView textCount = (TextView) view.findViewById(R.id.textCount);
        try {
            textTitle.setText(item.getTitle());
            textAuthor.setText(item.getAuthor().getNickname()+" @ "+
                    TimeUtil.getSmartDate(this.getContext(), item.getUpdatedAt().getTime()));
            textCount.setText(""+item.getReadCount());
        }catch (Exception e){
            Log.e("Infomation", "Create Item Featured info",e);
        }
        return view;
    }


    /**
     * Returns 0 for an empty list, otherwise the id of the last item, which addArticles treats as
     * the oldest one shown.
     */
    public long getLastArticleId() {
        return this.getCount() == 0 ? 0 : this.getItem(this.getCount() - 1).getArticleId();
    }

    public void addArticles(List<Article> articles){
        if(null==articles||articles.size()==0) return;
        // Items are kept in descending id order. A batch whose first id is below the last shown id
        // counts as an older page and is appended whole.
        if(this.getCount()==0||articles.get(0).getArticleId()<this.getLastArticleId()){
            this.addAll(articles);
        }else{
            // Otherwise the batch is walked from its end, and each article newer than the current
            // first item is inserted at the top. The head changes after each insert, so with shown
            // ids [10, 8] and a batch [13, 12, 9] the walk skips 9, inserts 12, then 13, giving
            // [13, 12, 10, 8]. An article not newer than the head at its turn is dropped.
            for(int i=articles.size(); i>0; i--){
                if(this.getItem(0).getArticleId()<articles.get(i-1).getArticleId()){
                    this.insert(articles.get(i-1),0);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Feeds the thumbnails of one grid row; bindItem sets its images once, right after creating
     * it.
     */
    class PreviewImageAdapter extends RecyclerView.Adapter {

        private List<Media> images;

        public void setImages(List<Media> images){
            this.images = images;
            this.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_imge, parent, false);
            return new PreviewViewHolder(v);

        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                 PreviewViewHolder viewHolder = (PreviewViewHolder) holder;

                // Cell width is 48% of the screen width when fewer than three images are shown,
                // and 98% of a third of it otherwise; the height is 70% of the width. On a
                // 1080-pixel screen this gives 518 by 362 for one or two images and 352 by 246 for
                // three. The third is taken by integer division before scaling.
                DisplayMetrics dm =holder.itemView.getResources().getDisplayMetrics();
                ViewGroup.LayoutParams linearParams = viewHolder.llImageView.getLayoutParams();
                double paddingH = 0.48;
                int width = (int) (dm.widthPixels * paddingH);
                if(images.size()>=3){
                    paddingH = 0.98;
                    width = (int) (dm.widthPixels / 3 * paddingH);
                }
                linearParams.height = (int) (width * 0.7);
                linearParams.width = width;
                viewHolder.llImageView.setLayoutParams(linearParams);

                Images.loadThumbnailImage(holder.itemView.getContext(),
                        images.get(position).getUrl(),
                        viewHolder.ivPreview);
            }catch(Exception e){
                Log.e("pre adapter", "onBindViewHolder: "+e.getMessage(),e);
            }
        }
        @Override
        public int getItemCount() {
            // Zero until setImages has supplied a list.
            return images == null ? 0 : images.size();
        }

        /**
         * Binds the preview image and its container, whose size onBindViewHolder sets for each
         * cell.
         */
        class PreviewViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.iv_preview)
            ImageView ivPreview;
            @BindView(R.id.ll_imageView)
            LinearLayout llImageView;
            PreviewViewHolder(View itemView){
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }


}
