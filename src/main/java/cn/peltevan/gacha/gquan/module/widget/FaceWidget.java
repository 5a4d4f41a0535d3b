/*
 * A face picker panel. bind adds a YanTextWidget and then, when emoticons are enabled and usable,
 * an EmoticonWidget pager to faceView, and the code treats child 0 and child 1 of faceView as
 * those two panels. Tapping iv_yan shows child 0. Tapping a button in the horizontal product row
 * shows child 1 and moves the pager to that product. callback only forwards to widgets that bind
 * has already built, so it must follow bind.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.model.EmoticonProduct;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;

import java.util.List;

import rx.functions.Func1;

public class FaceWidget {

    private boolean hasExpression=false;

    private View parentView;
    YanTextWidget yanTextWidget;
    LinearLayout faceView;
    RecyclerView faceRecyclerView;
    EmoticonPakageAdapter adapter;
    ImageView ivYan;
    TextView tvDelete;
    LinearLayout layoutFace;
    EmoticonWidget emoticonWidget;

    private List<EmoticonProduct> emoticons;

    public static FaceWidget builder(Context context) {
        FaceWidget faceWidget = new FaceWidget();
        faceWidget.setView(LayoutInflater.from(context).inflate(R.layout.widget_face, null));
        return faceWidget;
    }

    public void setView(View parentView) {
        this.parentView=parentView;
        faceView=(LinearLayout) parentView.findViewById(R.id.faceView);
        faceRecyclerView=(RecyclerView) parentView.findViewById(R.id.face_recyclerView);
        ivYan=(ImageView) parentView.findViewById(R.id.iv_yan);
        tvDelete=(TextView)parentView.findViewById(R.id.tv_delete);
        layoutFace=(LinearLayout)parentView.findViewById(R.id.layoutFace);
        ivYan.setOnClickListener(new OnCustomClickListener());
        tvDelete.setOnClickListener(new OnCustomClickListener());
    }
    /**
     * Holds the pager page last chosen through a product button. It starts at 0, the pager's first
     * page, so a first tap on the first product does not call setCurrentItem.
     */
    private int curIndex=0;
    //绑定表情资源
    public FaceWidget bind(boolean hasExpression,List<EmoticonProduct> emoticons) {
        this.hasExpression=hasExpression;
        this.emoticons=emoticons;
        // Clearing first lets bind run again without stacking duplicate children.
        if(faceView.getChildCount()>0){
            faceView.removeAllViews();
        }
        // Both child widgets are created once and then reused, so a later bind with a different
        // list keeps the pages built from the first list.
        if(yanTextWidget==null){
            yanTextWidget=YanTextWidget.builder(parentView.getContext()).bind();
        }
        yanTextWidget.toParentView(faceView);
        // The pager and the product row are built only when emoticons are enabled, the list has at
        // least one entry and the first entry has items; otherwise faceView holds only the
        // YanTextWidget panel.
        if(hasExpression&&emoticons!=null&&!emoticons.isEmpty()&&emoticons.get(0).getItems()!=null){
            if(emoticonWidget==null){
                emoticonWidget=EmoticonWidget.builder(parentView.getContext()).bind(emoticons);
            }
            emoticonWidget.toParentView(faceView);
            // Child 1 is hidden so the YanTextWidget panel shows first.
            faceView.getChildAt(1).setVisibility(View.GONE);

            //表情包选择
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(parentView.getContext(),LinearLayoutManager.HORIZONTAL,false);
            faceRecyclerView.setLayoutManager(mLayoutManager);
            // The new adapter reads the emoticons field directly, so it lists the entries from the
            // latest bind.
            adapter=new EmoticonPakageAdapter();
            faceRecyclerView.setAdapter(adapter);
        }
        return this;

    }
    public FaceWidget callback(Func1<String,Void> callback) {
        // A null callback changes nothing, and a widget that bind has not built receives nothing.
        if(callback!=null){
            if(yanTextWidget!=null){
                yanTextWidget.setCallback(callback);
            }
            if(hasExpression&&emoticons!=null&&emoticonWidget!=null) {
                emoticonWidget.setCallback(callback);
            }
        }
        return this;
    }
    private Func1<Void,Void> deleteCallback;
    public void setDeleteCallBack(Func1<Void,Void> callback){
        deleteCallback=callback;
    }


    public void toParentView(LinearLayout linearLayout) {
        linearLayout.addView(parentView);
    }


    class OnCustomClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.iv_yan) {
                //展示颜文字：
                ivYan.setImageResource(R.drawable.icon_emotion_nor);
                // These null checks cover a faceView with no pager, where child 1 does not exist.
                if (faceView.getChildAt(1) != null && faceView.getChildAt(1).getVisibility() == View.VISIBLE) {
                    faceView.getChildAt(1).setVisibility(View.GONE);
                }
                if (faceView.getChildAt(0) != null && faceView.getChildAt(0).getVisibility() == View.GONE) {
                    faceView.getChildAt(0).setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.tv_delete) {
                // setDeleteCallBack must be called before the delete view is tapped, because the
                // callback runs here with no check and receives null.
                deleteCallback.call(null);
            }
        }
    }

    class EmoticonPakageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_btn, parent, false);
            FaceBtnViewHolder holder = new FaceBtnViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FaceBtnViewHolder itemHolder = (FaceBtnViewHolder) holder;
            EmoticonProduct data = emoticons.get(position);
            // A null entry skips binding, so a recycled holder keeps the image and position of its
            // earlier item.
            if (data != null) {
                itemHolder.initItemView(data, position);
            }
        }


        @Override
        public int getItemCount() {
            return emoticons==null?0:emoticons.size();
        }

        class FaceBtnViewHolder extends RecyclerView.ViewHolder{
            ImageView ivFaceBtn;
            EmoticonProduct emoticonProduct;
            private int position;
            FaceBtnViewHolder(View view){
                super(view);
                ivFaceBtn=(ImageView) view.findViewById(R.id.iv_face_btn);
                itemView.setOnClickListener(v->{
                    ivYan.setImageResource(R.drawable.icon_emotion_sel);
                    if (faceView.getChildAt(0) != null && faceView.getChildAt(0).getVisibility() == View.VISIBLE) {
                        faceView.getChildAt(0).setVisibility(View.GONE);
                    }
                    if (faceView.getChildAt(1) != null && faceView.getChildAt(1).getVisibility() == View.GONE) {
                        faceView.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                    if(position!=curIndex){
                        // emoticonWidget exists whenever these buttons exist, because the adapter
                        // is created only in the bind branch that builds the pager. For example,
                        // tapping the third button while curIndex is 0 moves to page 2 and sets
                        // curIndex to 2.
                        emoticonWidget.setCurrentItem(position);
                        curIndex=position;
                    }
                });
            }
            private void initItemView(EmoticonProduct emoticonProduct, int position){
                this.emoticonProduct = emoticonProduct;
                this.position = position;
                // Each product needs an image, which is loaded into its button at 40 by 40 dp.
                AliImage.load(emoticonProduct.getImage().getUrl()).widthDp(40).heightDp(40).into(ivFaceBtn);
            }
        }

    }

    public View getView(){
        return parentView;
    }
}
