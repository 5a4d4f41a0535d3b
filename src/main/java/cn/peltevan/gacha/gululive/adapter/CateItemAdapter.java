/*
 * RecyclerView adapter for child categories. Each cell is sized to one fifth of the screen width
 * minus 96dp, with a square cover image. Binding shows the category name and logo and stores the
 * row position and the category on the row view as tags. The adapter itself is the single click
 * listener: it reads those tags back and starts GuluEntertainmentActivity. The intent also carries
 * parent-category values set beforehand through the setters.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.view.activitys.GuluEntertainmentActivity;

import com.peltevan.basedomain.entity.ChildrenCate;

public class CateItemAdapter extends ComRecycleAdapter<ChildrenCate> implements View.OnClickListener {

    /**
     * Parent values come only from the setters. If they are not set before a click, the intent
     * carries 0 or null.
     */
    private int parentCateId;
    private String parentCateName;
    private String parentCateDomain;
    public CateItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_linear_cateitem;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {
        LinearLayout linearLayout= (LinearLayout) recycleViewHolder.findView(R.id.linearItem);
        ViewGroup.LayoutParams layoutParams=linearLayout.getLayoutParams();
        // Example: a 1080px screen where dp2px(96) is 288 gives (1080 - 288) / 5 = 158px. Integer
        // division drops any remainder.
        int width=(DisplayUtil.getScreenWidth()- DisplayUtil.dp2px(96))/5;
        layoutParams.width=width;
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView= (ImageView)recycleViewHolder.findView(R.id.imageChildCateCover);
        ViewGroup.LayoutParams imageviewLayoutParams = imageView.getLayoutParams();
        // The same width is used for height, so the cover is square and matches the cell width.
        imageviewLayoutParams.width=width;
        imageviewLayoutParams.height=width;
        imageView.setLayoutParams(imageviewLayoutParams);
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        int  temppos=pos;
        ChildrenCate childrenCate=getItem(pos);
        TextView tvChildCateName=(TextView)recycleViewHolder.findView(R.id.tvChildCateName);
        ImageView imageChildCateCover= (ImageView)recycleViewHolder.findView(R.id.imageChildCateCover);
        tvChildCateName.setText(childrenCate.getCateName());
        // The image request uses a fixed 64dp size with 5dp corners, separate from the computed
        // cell width.
        AliImage.load(childrenCate.getLogo()).widthDp(64).heightDp(64).cornerDp(5).into(imageChildCateCover);
        View convertview=recycleViewHolder.getConvertView();
        // One listener serves every row, so each row's position and category travel on its view as
        // tags.
        convertview.setTag(R.id.tag1,temppos);
        convertview.setTag(R.id.tag2,childrenCate);
        convertview.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int pos=(int)v.getTag(R.id.tag1);
        int columnType;
        // Only an exact "guluyule" domain gives 0. A null or any other domain gives 1.
        if ("guluyule".equals(parentCateDomain)){
            columnType=0;    //娱乐
        }else {
            columnType=1;    //游戏
        }
        ChildrenCate childrenCate=(ChildrenCate)v.getTag(R.id.tag2);
        Intent intent=new Intent(mContext, GuluEntertainmentActivity.class);
        intent.putExtra("columnId",parentCateId);
        intent.putExtra("cate_name",parentCateName);
        intent.putExtra("cateId_child",childrenCate.getCateId());
        intent.putExtra("column_type",columnType);
        // The position sent is 1-based: the first row sends 1.
        intent.putExtra("cate_pos",pos+1);
        mContext.startActivity(intent);
    }

    public void setParentCateId(int cateId){
        parentCateId=cateId;

    }

    public int getParentCateId(){
        return parentCateId;
    }

    public void setParentCateName(String parentCateName){
        this.parentCateName=parentCateName;
    }

    /**设置父Cate的domain**/
    public void setParentCateDomain(String cateDomain){
        this.parentCateDomain=cateDomain;
    }

}
