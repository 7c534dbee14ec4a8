/*
 * Checks that the splash signs in to analytics with the device id and logs its events. It sets a
 * device id, opens the splash against a local ad server that serves adspace 811, and waits until
 * the impression has been reported. It then pauses the splash and polls the analytics shared
 * preferences for the stored user and event count.
 */
package com.talvavia.snake;

import static com.talvavia.snake.SplashActivityTest.requested;
import static com.talvavia.snake.SplashActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdServer;

/** Umeng keeps the first context it is given for the life of the JVM: surefire runs each test class in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void splashSignsInWithTheImeiAndLogsItsEvents() throws Exception {
        AdServer server = AdServer.start("811");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The device id must be set before the splash starts, because that is when the sign-in
            // reads it.
            shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> requested(server, "GET http://ads.example/report/impression?adspace=811"));
            //onPause ends the session and stores requestSplashAd and SplashAdResponseSuccess
            splash.pause();
            SharedPreferences user = app.getSharedPreferences("mobclick_agent_user_alretra.hotel1", 0);
            SharedPreferences config = app.getSharedPreferences("umeng_general_config", 0);
            // Polls because the stores happen off the test thread. It waits until au_u holds the
            // device id and ekvc counts the two stored events.
            waitFor(() -> "860000000000001".equals(user.getString("au_u", null)) && config.getInt("ekvc", 0) == 2);
        } finally {
            server.stop();
        }
    }
}
