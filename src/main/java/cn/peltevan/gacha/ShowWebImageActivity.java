/*
 * Shows one web image. onCreate reads the "image" string extra, shows it as text, and starts a
 * background thread that calls loadDrawable and posts the resulting bitmap to the zoomable view on
 * the UI thread. loadDrawable is static and blocking, so callers must keep it off the main thread.
 */
package cn.peltevan.gacha;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.util.ZoomableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 只接收image参数也就是图片的URL字符串,并显示该图片
 */
public class ShowWebImageActivity extends BaseActivity {
    private String imageUrl = null;

    @BindView(R.id.iv_show_web_image)
    ZoomableImageView ivShowWebImage;
    @BindView(R.id.tv_show_web_image)
    TextView tvShowWebImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_imageview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra leaves imageUrl null; the text view then shows nothing, and the load
        // fails inside the URL constructor.
        imageUrl = intent.getStringExtra("image");
        tvShowWebImage.setText(imageUrl);
        // Android refuses network calls on the main thread, so the image is fetched on a thread of
        // its own and shown on the main thread.
        new Thread(() -> {
            Drawable drawable = null;
            try {
                drawable = loadDrawable(imageUrl);
                BitmapDrawable bd = (BitmapDrawable) drawable;
                Bitmap bit = bd.getBitmap();
                // Only the bitmap crosses threads: the view is touched solely inside
                // runOnUiThread.
                runOnUiThread(() -> ivShowWebImage.setImageBitmap(bit));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 通过URL加载图片的方法,返回从URL内容解码出的Drawable
     */
    public static Drawable loadDrawable(String imageUrl) throws IOException {

        URL url = new URL(imageUrl);

        Object content = url.getContent();

        InputStream is = (InputStream) content;

        Drawable drawable = Drawable.createFromStream(is, "src");
        // createFromStream returns null when the bytes can't be decoded; turning that into an
        // IOException lets one catch handle both network and decoding failures.
        if (drawable == null) throw new IOException("not an image: " + imageUrl);

        return drawable;

    }
}
