/*
 * Bottom-anchored, full-width popup that shows share targets in a five-column grid. Its setters
 * store the sharing details and forward each one to the adapter if the adapter exists. initView
 * then copies every stored value into the newly created adapter. Details set before or after the
 * view is built therefore both reach the adapter. Choosing a target in the adapter can close the
 * popup through the click function.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.adapter.ShareAdapter;

import com.peltevan.basedomain.entity.ShareUrlBean;

import rx.functions.Func0;

public class SharePopup extends BasePopupWindow {
    @BindView(R.id.recycleViewShare)
    RecyclerView recycleViewShare;
    private ShareAdapter shareAdapter;
    /**
     * Rebuilt on every setShareUrlBean call. It is null until that method is first called, and
     * initView passes it on to the adapter as it is.
     */
    public ShareUrlBean shareUrlBean;
    String avater;
    int roomId;
    String userName;
    String mTitle;
    String domain;
    public void setAvater(String avater) {
        this.avater = avater;
        if (shareAdapter != null){
            shareAdapter.setAvater(avater);
        }
    }

    public void setDomain(String domain) {
        this.domain = domain;
        if (shareAdapter != null){
            shareAdapter.setDomain(domain);
        }
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
        if (shareAdapter!=null){
            shareAdapter.setRoomId(roomId);
        }
    }

    public SharePopup(Context context) {
        super(context);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        if (shareAdapter!=null){
            shareAdapter.setUserName(userName);
        }
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        if (shareAdapter!=null){
            shareAdapter.setTitle(mTitle);
        }
    }

    /**
     * The roomId here goes only into the bean and leaves the roomId field from setRoomId
     * unchanged. For example, setShareUrlBean(5, 12, 1, 2) builds a bean with video 5, room 12,
     * source type 1 and share type 2.
     */
    public void setShareUrlBean(int videoId,int  roomId,int fromSourceType ,int shareType) {
        shareUrlBean = new ShareUrlBean();
        shareUrlBean.setVideoId(videoId);
        shareUrlBean.setRoomId(roomId);
        shareUrlBean.setLiveSourceType(fromSourceType);
        shareUrlBean.setShareType(shareType);
        if (shareAdapter!=null){
            shareAdapter.setShareUrlBean(shareUrlBean);
        }
    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_share_pop;
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        recycleViewShare.setLayoutManager(gridLayoutManager);
        shareAdapter = new ShareAdapter(context);
        shareAdapter.setUserName(userName);
        shareAdapter.setAvater(avater);
        shareAdapter.setShareUrlBean(shareUrlBean);
        shareAdapter.setTitle(mTitle);
        shareAdapter.setDomain(domain);

        // Hands the adapter a way to close this popup. Func0<Void> has no value to give back, so
        // it returns null.
        shareAdapter.setClickFunction(new Func0<Void>() {
            @Override
            public Void call() {
                SharePopup.this.dismiss();
                return null;
            }
        });
        // Tells the RecyclerView that content changes in the adapter do not change its own size.
        recycleViewShare.setHasFixedSize(true);
        recycleViewShare.setAdapter(shareAdapter);
    }

    @Override
    public void initWidthAndHeight() {
        // Spans the full width, with a fixed height of 100 dp converted to pixels.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(DisplayUtil.dp2px(100));
    }

    @Override
    public void show(View contentView) {
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
