/*
 * Inflates a photo strip layout and drives a horizontal RecyclerView of photo paths through a
 * PhotosAdaper. A caller creates it with builder, which inflates the layout and looks up the list
 * view, then calls one of the bind overloads, which creates the adapter and wires it in. The
 * adapter alone holds the photo list, and every accessor except getPhotoCount and deletePic
 * reaches it without a null check, so bind must run before them. toParentView then adds the
 * inflated view to a LinearLayout.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.PhotosAdaper;
import cn.peltevan.gacha.gquan.util.SimpleTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class PublishPhotosWidget {

    private View view;

    RecyclerView photosView;

    /**
     * Null until bind runs; each bind call replaces it with a new adapter.
     */
    PhotosAdaper photosAdaper;

    public static PublishPhotosWidget builder(Context context) {
        PublishPhotosWidget publishFaceWidget = new PublishPhotosWidget();
        // Inflated with no parent; the view is attached later through toParentView.
        publishFaceWidget.setView(LayoutInflater.from(context).inflate(R.layout.widget_publish_photos, null));
        return publishFaceWidget;

    }

    public void setView(View view) {
        this.view = view;
        photosView = (RecyclerView) view.findViewById(R.id.photosView);
    }

    public PhotosAdaper getPhotosAdaper() {
        return photosAdaper;
    }

    /**
     * Minimal binding: an empty adapter shown as a horizontal list, with no listeners and no touch
     * helper.
     */
    public PublishPhotosWidget bind(Activity activity) {
        photosAdaper = new PhotosAdaper(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photosView.setLayoutManager(layoutManager);
        photosView.setAdapter(photosAdaper);
        return this;
    }

    /**
     * Full binding: seeds the adapter with imageList unless it is null, registers the three
     * callbacks, and attaches an ItemTouchHelper whose callback receives the adapter. It then
     * installs the same horizontal layout as the short bind.
     */
    public PublishPhotosWidget bind(Activity activity, List<String> imageList, final Func1<String, Void> imageClickListener,
                                    final Func1<String, Void> deleteImageListener,
                                    final Func1<List<String>, Void> imagePatchSelectListener) {

        photosAdaper = new PhotosAdaper(activity);
        if (imageList != null) {
            photosAdaper.addData(imageList);
        }
        photosAdaper.setOnImageClickListener(imageClickListener);
        photosAdaper.setImageListSelectListener(imagePatchSelectListener);
        photosAdaper.setOnImageDeleteClickListener(deleteImageListener);
        ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(new SimpleTouchHelperCallback(12, 0, photosAdaper));
        itemTouchHelper2.attachToRecyclerView(photosView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photosView.setLayoutManager(layoutManager);
        photosView.setAdapter(photosAdaper);
        return this;
    }

    public int getPhotoCount() {
        // Usable before bind: reports 0 while no adapter exists.
        return photosAdaper == null ? 0 : photosAdaper.getData().size();
    }

    /**
     * Requires bind; photosAdaper is null before it, as it is for the other adapter accessors
     * below.
     */
    public boolean toPickPic() {
        return photosAdaper.isToPickPic();
    }

    public void setPickPic(boolean pickPic) {
        photosAdaper.setPickPic(pickPic);
    }

    public void setPhotoUploadStatus(String photoThumbPath, boolean uploaded) {
        photosAdaper.setUploadStatus(photoThumbPath, uploaded);
    }

    public void setPhotos(List<String> photos) {
        photosAdaper.addData(photos);
    }

    public ArrayList<String> getPhotos() {
        return photosAdaper.getData();
    }

    public void toParentView(LinearLayout layout) {
        layout.addView(view);
    }

    public View getView() {
        return view;
    }

    /**
     * Does nothing before bind instead of failing.
     */
    public void deletePic(String url) {
        if (photosAdaper != null) {
            photosAdaper.removeData(url);
        }

    }

}
