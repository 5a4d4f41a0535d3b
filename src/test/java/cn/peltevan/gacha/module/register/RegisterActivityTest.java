package cn.peltevan.gacha.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aPhoneNumberGetsItsCodeSentAndTheCodePageOpens() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.register_by_phone_number);

        phone.setText("12345");
        Clicks.click(register.findViewById(R.id.register_by_phone_btn_next));
        assertEquals(register.getString(R.string.gulu_reg_phone_errTxt_rule0), ShadowToast.getTextOfLatestToast());

        phone.setText("13800000000");
        Clicks.click(register.findViewById(R.id.register_by_phone_btn_next));
        ApiDevice.await(() -> register.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterValidCodeFragment && f.isResumed()));
        assertTrue(register.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RegisterValidCodeFragment));
    }
}
