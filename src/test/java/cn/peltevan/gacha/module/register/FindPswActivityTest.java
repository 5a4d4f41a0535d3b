package cn.peltevan.gacha.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPswActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aKnownAccountIsOfferedItsWaysBackAndAnEmptyOneIsRefused() throws Exception {
        // as the sign-in screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPswActivity.class).setAction("findPwd");
        FindPswActivity find = Robolectric.buildActivity(FindPswActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText account = find.findViewById(R.id.et_platform_account);

        account.setText("   ");
        find.findViewById(R.id.btn_next).performClick();
        assertEquals(find.getString(R.string.gulu_find_errTxt_rule0), ShadowToast.getTextOfLatestToast());

        account.setText("13800000000");
        find.findViewById(R.id.btn_next).performClick();
        ApiDevice.await(() -> find.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindWayFragment));
        assertTrue(find.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindWayFragment));
    }
}
