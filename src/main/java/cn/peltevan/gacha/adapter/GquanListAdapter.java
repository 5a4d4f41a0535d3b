/*
 * Backs a list of forums that may start with a ChangzhuGquanWidget row. The widget supplies its
 * own view, and each Forum gets a row inflated from layoutResId and held by a ViewHolder. Each
 * holder binds one Forum and handles two taps. A tap on the row goes to the OnItemClickListener,
 * with the position stored in the row's tag. A tap on the follow icon either calls the login
 * listener or follows or unfollows through UserOperationImpl, writing the result back into the row
 * and into the widget's changzhu list. setWidget appends the widget, so it must be called before
 * addForums for the widget to be the first row and the section title to land on the row after it.
 */
package cn.peltevan.gacha.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.ResourceUtil;
import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.module.widget.ChangzhuGquanWidget;
import cn.peltevan.gacha.network.impl.UserOperationImpl;

import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;

public class GquanListAdapter extends ArrayAdapter<Object> {

    /**
     * Set by setWidget; while null the list has no widget row, the section title goes on position
     * 0, and updateWidgetForum does nothing.
     */
    private ChangzhuGquanWidget widget;
    private Func1<Forum,Void> forumListener=null;
    /**
     * Called instead of the follow request when the follow icon is tapped and Utils.isLogin
     * reports no logged-in user.
     */
    private Func0 loginListener;

    public interface OnItemClickListener{
        public void onItemClick(Object forum, int position);
    }



    public void setForumListener(Func1<Forum,Void> listener){
        this.forumListener = listener;
    }

    /**
     * Receives the tapped row's Forum and its adapter position, read back from the tag that
     * getView puts on gquanListItem.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }

    public void setLoginListener(Func0 loginListener){
        this.loginListener=loginListener;
    }


    private LayoutInflater inflater;
    protected int layoutResId;
    public GquanListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.layoutResId = textViewResourceId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * The widget is added as an ordinary item at the current end of the list; the title logic in
     * getView assumes that end is index 0.
     */
    public void setWidget(ChangzhuGquanWidget widget){
        this.widget = widget;
        this.add(this.widget);
    }

    /**
     * Null or empty lists are ignored; otherwise the forums are appended after any items already
     * present, including the widget.
     */
    public void addForums(List<Forum> forums){
        if(null==forums||forums.size()==0) return;
        this.addAll(forums);
        this.notifyDataSetChanged();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(this.getCount()==0) return convertView;
        Object rowItem = getItem(position);
        // The widget builds its own view, so it is neither inflated nor cached in a ViewHolder
        // here.
        if(rowItem instanceof  ChangzhuGquanWidget){
            return  ((ChangzhuGquanWidget) rowItem).getView();
        } else if(rowItem instanceof Forum) {
            Forum item = (Forum) rowItem;
            ViewHolder holder = null;
            // A recycled view without a tag carries no ViewHolder, so a new row is inflated and
            // its holder is stored in the tag for later reuse.
            if (null == convertView || convertView.getTag() == null) {
                convertView = inflater.inflate(layoutResId, null);
                holder = new ViewHolder(convertView);
                holder.bindForum(item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                if (null!=holder) {
                    holder.bindForum(item);
                }
            }
            // The position is kept on the clickable row so onClick can pass it to the item click
            // listener.
            holder.gquanListItem.setTag(position);
            // With the widget in the first row, the title goes on the row after it
            if (widget == null) {
                holder.setTitleVisible(0 == position);
            } else {
                holder.setTitleVisible(1 == position);
            }
        }
        return convertView;

    }

    /**
     * Keeps the widget's list in step with a follow result. Following adds the forum only when
     * indexOf finds it absent, and unfollowing removes it only when present. refreshShow runs only
     * after an actual change, so a repeated result adds no duplicate.
     */
    private void updateWidgetForum(boolean follow, Forum forum){
        if(null!=widget && null!=forum) {
            if(follow) {
                if (-1 == widget.getChangzhuList().indexOf(forum)) {
                    widget.getChangzhuList().add(forum);
                    widget.refreshShow();
                }
            } else {
                if(-1!=widget.getChangzhuList().indexOf(forum)){
                    widget.getChangzhuList().remove(forum);
                    widget.refreshShow();
                }
            }
        }
    }

    /**
     * Holds the ButterKnife-bound views of one Forum row and the Forum currently shown in it;
     * because rows are recycled, that Forum changes each time bindForum runs.
     */
    public class ViewHolder {

        @BindView(R.id.imgGqHeader)
        public ImageView imgGqHeader;
        @BindView(R.id.textGqTitle)
        public TextView textGqTitle;
        @BindView(R.id.textFollowCount)
        TextView textFollowCount;
        @BindView(R.id.textTopicCount)
        TextView textTopicCount;
        @BindView(R.id.imgFollow)
        public ImageView imgFollow;
        @BindView(R.id.imgNew)
        ImageView imgNew;
        @BindView(R.id.gquanListTitle)
        TextView gquanListTitle;
        @BindView(R.id.gquanListItem)
        LinearLayout gquanListItem;

        /**
         * The Forum last passed to bindForum; the follow request sends it, and refreshFor compares
         * against it to detect a rebound row.
         */
        private Forum forum;

        public Forum getForum(){ return forum; }

        /**
         * Changes only the model flag; the icon keeps its old state until setFollowIcon, bindForum
         * or refresh runs.
         */
        public void setFollowed(boolean isFollowed){
            if(isFollowed){
                forum.setFollowed(true);
            }else{
                forum.setFollowed(false);
            }
        }

        /**
         * Moves the bound forum's follower count by one in either direction, e.g. 41 becomes 42 on
         * follow; the count text is not redrawn here.
         */
        public void updateFollowerCount(boolean isFollow){
            if(isFollow){
                forum.setFollowerCount(forum.getFollowerCount()+1);
            }else{
                forum.setFollowerCount(forum.getFollowerCount()-1);
            }
        }

        /**
         * The section title starts hidden; getView shows it only on the first forum row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            gquanListTitle.setVisibility(View.GONE);
        }

        public void setTitleVisible(boolean visible) {
            gquanListTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * When the forum has no icon image the header view is left as it was, so a recycled row
         * can keep the previous forum's picture. A forum labelled NEW shows imgNew; any other
         * label makes it INVISIBLE, which keeps its space in the layout. The forum is stored last,
         * after the views are filled.
         */
        public void bindForum(Forum forum){
            if(null!=forum.getIconImage()){
                Images.loadRoundCornerImageByDp(GquanListAdapter.this.getContext(),
                        forum.getIconImage().getUrl(),
                        imgGqHeader,
                        40,40,10);
            }
            textGqTitle.setText(forum.getName());
            textFollowCount.setText(Utils.getShortNumber(forum.getFollowerCount()));
            textTopicCount.setText(Utils.getShortNumber(forum.getTopicCount()));
            setFollowIcon(forum.getIsFollowed());
            switch (forum.getLabelEnum()){
                case NEW:
                    imgNew.setVisibility(View.VISIBLE);
                    break;
                default:
                    imgNew.setVisibility(View.INVISIBLE);
                    break;
            }

            this.forum = forum;
        }

        /**
         * Redraws the row from a server result f, loading the icon through loadIconImage rather
         * than the rounded-corner loader that bindForum uses. Of f's fields only the followed
         * flag, when present, is copied into the bound forum; name and counts are shown from f but
         * not stored.
         */
        public void refresh(Forum f) {

            if(null!=f.getIconImage()){
                Images.loadIconImage(GquanListAdapter.this.getContext(),
                    f.getIconImage().getUrl(),
                    imgGqHeader);
            }

            if(null!=f&&null!=f.getFollowed()){
                forum.setFollowed(f.getFollowed());
            }

            textGqTitle.setText(f.getName());
            textFollowCount.setText(Utils.getShortNumber(f.getFollowerCount()));
            textTopicCount.setText(Utils.getShortNumber(f.getTopicCount()));
            setFollowIcon(f.getIsFollowed());
            switch (f.getLabelEnum()){
                case NEW:
                    imgNew.setVisibility(View.VISIBLE);
                    break;
                default:
                    imgNew.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * A follow request finishes later, when the holder may already show another forum after
         * recycling. The row is redrawn only if it still holds target; otherwise only target's
         * followed flag is updated, so the next bind of that forum shows the right state.
         */
        private void refreshFor(Forum target, Forum f){
            if(target==forum){
                refresh(f);
            }else if(null!=f&&null!=f.getFollowed()){
                target.setFollowed(f.getFollowed());
            }
        }

        /**
         * icon_follow2 marks a followed forum and icon_follow1 an unfollowed one.
         */
        public void setFollowIcon(boolean isFollow){
            if(isFollow){
                imgFollow.setImageResource(R.drawable.icon_follow2);
            }else{
                imgFollow.setImageResource(R.drawable.icon_follow1);
            }
        }

        /**
         * ButterKnife routes taps on both the whole row and the follow icon here; the view id
         * decides which case runs.
         */
        @OnClick({R.id.gquanListItem, R.id.imgFollow})
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.imgFollow:
                    // The login listener is used only when one is set; without it the follow
                    // request goes ahead even when Utils.isLogin is false.
                    if(!Utils.isLogin(view.getContext()) && null!=loginListener){
                        loginListener.call();
                    }else{
                        final UserOperationImpl service = new UserOperationImpl();
                        // The forum is captured at tap time so the callbacks can tell whether this
                        // holder was rebound before the response arrived.
                        final Forum target = forum;
                        // Following is sent at once; unfollowing first asks for confirmation in a
                        // dialog built on the adapter's context.
                        if(!forum.getIsFollowed()){
                            service.AddGquanFollowed(this.getForum(), new Func1<Forum,Void>(){
                                @Override public Void call(Forum result) {
                                    refreshFor(target, result);
                                    updateWidgetForum(true, result);
                                    ToastUtils.show(GuluguluApp.getInstance().getApplicationContext(), R.string.gquan_follow_over);
                                    return null;
                                }
                            }, new Func0<Void>(){
                                @Override public Void call() {
                                    ToastUtils.show(GuluguluApp.getInstance().getApplicationContext(), R.string.error_message);
                                    return null;
                                }
                            });
                        }else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(GquanListAdapter.this.getContext());
                            dialog.setMessage(ResourceUtil.getString("gulu_gquan_followed_forum_delete"));
                            dialog.setPositiveButton(ResourceUtil.getString("text_btn_ok"),new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The request runs only when the positive button is pressed;
                                    // the negative button just dismisses the dialog.
                                    service.DeleteGquanFollowed(forum.getForumId(), new Func1<Forum, Void>() {
                                        @Override
                                        public Void call(Forum result) {
                                            refreshFor(target, result);
                                            updateWidgetForum(false, result);
                                            return null;
                                        }
                                    }, new Func0<Void>() {
                                        @Override
                                        public Void call() {
                                            ToastUtils.show(GquanListAdapter.this.getContext(),
                                                    ResourceUtil.getString("error_message"));
                                            return null;
                                        }
                                    });
                                }
                            });
                            dialog.setNegativeButton(ResourceUtil.getString("text_btn_cancel"),new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.create().show();
                        }
                    }
                    break;
                case R.id.gquanListItem:
                    // The position comes from the tag set in getView; the listener gets the forum
                    // the holder shows at the moment of the tap.
                    if(null!=itemClickListener) itemClickListener.onItemClick(forum, (Integer)(view.getTag()));
                    break;
                default:
                    break;
            }
        }
    }
}
