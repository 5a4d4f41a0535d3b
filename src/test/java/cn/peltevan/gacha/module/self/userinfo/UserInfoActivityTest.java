package cn.peltevan.gacha.module.self.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void theUsersInfoShowsAndATooShortNicknameIsRefused() {
        User user = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("咕噜新人", ((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString());

        Clicks.click(info.findViewById(R.id.ll_nick_name));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) info.findViewById(R.id.inputNickname)).setText("咕");
        Clicks.click(info.findViewById(R.id.btnFinish));
        assertEquals(info.getString(R.string.gulu_reg_phone_errTxt_rule5), ShadowToast.getTextOfLatestToast());
    }
}
