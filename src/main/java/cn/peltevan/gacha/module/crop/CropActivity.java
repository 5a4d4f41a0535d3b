/*
 * Shows a picture read from the input uri and waits for a button. "Cancel" finishes with
 * RESULT_CANCELED. "Done" cuts out the largest centred rectangle of the requested aspect ratio,
 * shrinks it to fit the maximum size, and writes it as a JPEG at quality 90 to the output uri. A
 * failed read or write finishes with UCrop.RESULT_ERROR, with the exception in UCrop.EXTRA_ERROR.
 * Only decoding runs in onCreate; all cropping happens on the UI thread when "done" is tapped.
 */
package cn.peltevan.gacha.module.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import cn.peltevan.gacha.R;

import com.kevin.crop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that UCrop opens: shows the picture and, on "done", keeps its centre at the
 * asked aspect ratio, no larger than the asked size, and writes it as a JPEG to the output uri.
 */
public class CropActivity extends Activity {

    /**
     * Decoded once in onCreate and reused by crop(); it is non-null whenever the buttons are live,
     * because a failed decode finishes first.
     */
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        // decodeStream returns null for data it cannot read as an image, which throws nothing, so
        // this needs its own check.
        if (source == null) {
            fail(new IOException("not a picture: " + input));
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(source);
        findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.tv_crop_done).setOnClickListener(v -> crop());
    }

    private void crop() {
        Intent request = getIntent();
        // Missing ratio extras default to the picture's own size, so the crop keeps the whole
        // picture.
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, source.getWidth());
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, source.getHeight());
        // the largest centred rectangle of that ratio
        int width = source.getWidth();
        // Example: a 1000x800 picture at ratio 1:1 gives height 1000. That exceeds 800, so it
        // becomes 800x800, offset by (100, 0).
        int height = Math.round(width * ratioY / ratioX);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * ratioX / ratioY);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        // Example: an 800x800 crop with a maximum of 400x400 gives scale min(1, 0.5, 0.5) = 0.5,
        // so the output is 400x400. Missing maxima default to the crop size, giving scale 1, so no
        // resize happens.
        float scale = Math.min(1f, Math.min(request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / (float) width,
                request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / (float) height));
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    /**
     * Both read and write errors end here, so the caller always gets an error result rather than a
     * hanging screen.
     */
    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
