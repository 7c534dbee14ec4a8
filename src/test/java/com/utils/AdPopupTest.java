/*
 * Tests the popup ad that the game activity shows for adspace 810. They check its size, images,
 * label, click report, landing page and close button, that no popup appears when the server has
 * only 811, and the ad message and text helpers in AdUtil and TextUtil.
 */
package com.utils;

import static com.talvavia.snake.SplashActivityTest.nextStarted;
import static com.talvavia.snake.SplashActivityTest.queue;
import static com.talvavia.snake.SplashActivityTest.requested;
import static com.talvavia.snake.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.application.QiDianApplication;
import com.google.firebase.UnityPlayerBaseActivity;
import com.talvavia.snake.NewsDetailWebviewAty;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {

    @Test
    public void gameOpensThePopupAdWhichReportsOpensTheLandingPageAndCloses() throws Exception {
        AdServer server = AdServer.start("810", "811");
        try {
            QiDianApplication.initQDApp(RuntimeEnvironment.getApplication());
            Robolectric.setupActivity(UnityPlayerBaseActivity.class);
            // The impression is reported before the popup shows; the popup appears only after one
            // more second of looper time.
            waitFor(() -> requested(server, "GET http://ads.example/report/impression?adspace=810"));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup == null || !popup.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The width is 280 dp in pixels, within 1 px; for example, at density 2 it is 560 px.
            assertEquals(280 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, popup.getWidth(), 1);

            ViewGroup content = (ViewGroup) popup.getContentView();
            // Children use the same order as on the splash: image, close button, label and mark.
            ImageView image = (ImageView) content.getChildAt(0);
            ImageView mark = (ImageView) content.getChildAt(3);
            waitFor(() -> image.getDrawable() != null && mark.getDrawable() != null);
            assertTrue(requested(server, "POST http://ads.example/v2/ns/oad adspace=810"));
            assertEquals("广告", ((TextView) content.getChildAt(2)).getText().toString());

            image.performClick();
            Intent landing = nextStarted();
            assertEquals(NewsDetailWebviewAty.class.getName(), landing.getComponent().getClassName());
            assertEquals("http://ads.example/landing?adspace=810", landing.getStringExtra("key_url"));
            // A performClick carries no touch, but the click report is still sent.
            waitFor(() -> requested(server, "GET http://ads.example/report/click?adspace=810"));

            // Child 1 is the close button, which dismisses the popup.
            content.getChildAt(1).performClick();
            assertFalse(popup.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void gameWithoutAPopupAdShowsNoPopup() throws Exception {
        AdServer server = AdServer.start("811");
        try {
            QiDianApplication.initQDApp(RuntimeEnvironment.getApplication());
            List<Request<?>> finished = new CopyOnWriteArrayList<>();
            queue().addRequestFinishedListener(finished::add);
            Robolectric.setupActivity(UnityPlayerBaseActivity.class);
            // The first finished request is the ad POST; two further seconds of looper time must
            // still show no popup.
            waitFor(() -> !finished.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup == null || !popup.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void adRequestMessageNamesTheAdspaceAndDeviceAndTravelsAsUtf8Base64() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setDeviceId("860000000000001");
        // Without the permission, reading the device id throws, so the message carries an empty
        // imei even though an id is set.
        telephony.setReadPhoneStatePermission(false);
        JSONObject message = new JSONObject(AdUtil.getAdMessage(app, "811"));
        assertEquals("811", message.getString("adspace_id"));
        assertEquals("", message.getString("imei"));
        assertEquals("alretra.hotel1", message.getString("package_name"));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, message.getInt("screen_width"));

        // Non-ASCII text checks that the helper encodes UTF-8 before Base64.
        String text = "{\"adspace_id\":\"811\",\"model\":\"广告\"}";
        assertEquals(text, new String(Base64.getDecoder().decode(TextUtil.getBase64(text)), StandardCharsets.UTF_8));
        // Null and whitespace-only strings count as empty; any visible character does not.
        assertTrue(TextUtil.isEmptyString(null) && TextUtil.isEmptyString(" ") && !TextUtil.isEmptyString("x"));
    }
}
