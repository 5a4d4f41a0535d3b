/*
 * Reports a topic through ReportDialog and its reason dialog, then reads what was posted to the
 * reports path from the test API server. Each test starts its own server and stops it afterwards,
 * so reports never carry over between tests. The request goes out asynchronously, so sentReport
 * polls for it instead of reading once.
 */
package cn.peltevan.gacha.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.ReportPost;
import cn.peltevan.gacha.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {

    private String api;

    @Before
    public void setUp() throws Exception {
        // This is the base URL of this test's server, used by the polls below.
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        ApiStandIn.stop();
    }

    /** What the API stand-in holds for the reports path, once the report has arrived. */
    private JsonObject sentReport() throws Exception {
        // Makes up to 400 tries with 5 ms sleeps, about two seconds plus request time, before
        // giving up.
        for (int i = 0; i < 400; i++) {
            // Runs pending main-thread work each round, so a request started from a callback can
            // go out.
            shadowOf(Looper.getMainLooper()).idle();
            HttpURLConnection get = (HttpURLConnection) new URL(api + "/api.appserver.example/1.3/reports").openConnection();
            // A 200 means a report is stored; any other code means it has not arrived yet, so the
            // loop waits and asks again.
            if (get.getResponseCode() == 200) {
                try (InputStreamReader in = new InputStreamReader(get.getInputStream(), "UTF-8")) {
                    return new JsonParser().parse(in).getAsJsonObject();
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no report arrived");
    }

    @Test
    public void theReasonPickedIsReported() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Set for app code that reads the shared context.
        Common.context = activity.getApplicationContext();
        // the request's headers name the device
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // as a topic's page offers to report it
        ReportDialog dialog = new ReportDialog(activity).setObjectType(ReportPost.ObjectType.topic).setObjectId("42");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The report button closes this dialog and opens the reason dialog.
        dialog.findViewById(R.id.tv_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The reason dialog is the last dialog Robolectric saw shown.
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Picking the ad reason sends the report with the flag ad.
        reasons.findViewById(R.id.tv_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject report = sentReport();
        // The object id and type come from what the dialog was given, and the flag comes from the
        // reason picked.
        assertEquals("42", report.get("objectId").getAsString());
        assertEquals("topic", report.get("objectType").getAsString());
        assertEquals("ad", report.get("flag").getAsString());
        assertFalse(reasons.isShowing());
    }
}
