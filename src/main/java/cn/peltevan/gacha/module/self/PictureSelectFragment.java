/*
 * pickFromGallery and takePhoto store the requested type in mType, and the camera's target in
 * mPhotoUri, before starting the other activity; onActivityResult reads them back to route the
 * result. For the avatar, the picked Uri goes to CropActivity, whose result returns under
 * UCrop.REQUEST_CROP and is decoded into a Bitmap for the listener. The listener must be set
 * before results arrive.
 */
package cn.peltevan.gacha.module.self;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.module.crop.CropActivity;
import cn.peltevan.gacha.module.widget.PopupBottomDialogConfirm;

import com.kevin.crop.UCrop;

import java.io.File;

/**
 * A page that lets the user change a picture: it picks one from the gallery or takes a photo,
 * and hands it to its OnPictureSelectedListener. Type 2 is the avatar, cropped square to a file
 * first; any other type is a banner background, handed on as picked (from 1: the gallery's
 * content Uri, from 2: the photo's file Uri).
 */
public class PictureSelectFragment extends BaseFragment {

    /**
     * Request codes that tell the two picture sources apart in onActivityResult; they must differ
     * from each other and from UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_GALLERY = 0x11;
    private static final int REQUEST_CAMERA = 0x12;
    private static final int TYPE_AVATAR = 2;

    protected PopupBottomDialogConfirm mSelectPicturePopupWindow;
    private OnPictureSelectedListener mOnPictureSelectedListener;
    private int mType;
    /**
     * Where the camera was told to write its photo; set by takePhoto and read when REQUEST_CAMERA
     * returns.
     */
    private Uri mPhotoUri;

    public interface OnPictureSelectedListener {
        void onPictureSetAvatar(Uri fileUri, Bitmap bitmap);

        void onPictureSetBannerBg(Uri fileUri, int from);
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        mOnPictureSelectedListener = listener;
    }

    protected void pickFromGallery(int type) {
        mType = type;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    protected void takePhoto(int type) {
        mType = type;
        mPhotoUri = Uri.fromFile(new File(getContext().getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to mPhotoUri, which is why the result handler uses
        // that Uri rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is closed on every result, including a cancelled one or one that arrives with
        // no listener set.
        if (mSelectPicturePopupWindow != null) {
            mSelectPicturePopupWindow.dismiss();
        }
        if (resultCode != Activity.RESULT_OK || mOnPictureSelectedListener == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
            case REQUEST_CAMERA:
                // A gallery result carries its Uri in the Intent and may arrive with none; a
                // camera result uses the Uri chosen before launch.
                Uri picked = requestCode == REQUEST_GALLERY ? (data == null ? null : data.getData()) : mPhotoUri;
                if (picked == null) {
                    return;
                }
                if (mType == TYPE_AVATAR) {
                    startCrop(picked);
                } else {
                    mOnPictureSelectedListener.onPictureSetBannerBg(picked, requestCode == REQUEST_GALLERY ? 1 : 2);
                }
                break;
            case UCrop.REQUEST_CROP:
                Uri cropped = UCrop.getOutput(data);
                // decodeFile needs a plain path, so the encoded path is percent-decoded; a path
                // holding %20 becomes one with a space.
                Bitmap bitmap = BitmapFactory.decodeFile(Uri.decode(cropped.getEncodedPath()));
                mOnPictureSelectedListener.onPictureSetAvatar(cropped, bitmap);
                break;
        }
    }

    private void startCrop(Uri source) {
        // The cropped image goes to the internal cache directory under a fresh timestamped name,
        // so each crop normally gets its own file.
        Uri output = Uri.fromFile(new File(getContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg"));
        // A 1:1 ratio keeps the avatar square, and the output is limited to 512 by 512.
        Intent intent = new Intent(getActivity(), CropActivity.class)
                .putExtra(UCrop.EXTRA_INPUT_URI, source)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1.0F)
                .putExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1.0F)
                .putExtra(UCrop.EXTRA_MAX_SIZE_X, 512)
                .putExtra(UCrop.EXTRA_MAX_SIZE_Y, 512);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
