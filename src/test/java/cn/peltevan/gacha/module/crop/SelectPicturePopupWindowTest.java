package cn.peltevan.gacha.module.crop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.peltevan.gacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPicturePopupWindowTest {

    @Test
    public void eachChoiceReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        SelectPicturePopupWindow popup = new SelectPicturePopupWindow(activity);
        popup.setOnSelectedListener((v, position) -> chosen.add(position));
        popup.showPopupWindow(activity);

        popup.getContentView().findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        popup.getContentView().findViewById(R.id.picture_selector_take_photo_btn).performClick();
        popup.getContentView().findViewById(R.id.picture_selector_cancel_btn).performClick();
        assertEquals(Arrays.asList(1, 0, 2), chosen);
    }
}
