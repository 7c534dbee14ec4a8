/*
 * Robolectric tests of the splash flow against a local ad server that serves adspaces 810 and 811.
 * They cover the countdown, the skip button, showing and reporting the ad, click reporting and the
 * landing page, a missing ad, a server error and the landing page's WebView. Every test adds a
 * finished-request listener to the shared Volley queue, so launch can wait until the ad POST has
 * been handled. The static helpers are reused by the other test classes.
 */
package com.talvavia.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.application.QiDianApplication;
import com.google.firebase.UnityPlayerBaseActivity;
import com.volley.SplashADRequestPost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ads.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Filled by the queue's finish callbacks while the test thread polls it; the copy-on-write
     * list keeps those reads from failing while it grows.
     */
    private final List<Request<?>> finished = new CopyOnWriteArrayList<>();
    /**
     * The same listener instance is added and removed, so removal in tearDown matches.
     */
    private final RequestQueue.RequestFinishedListener<Object> listener = finished::add;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start("810", "811");
        // initQDApp must run before queue(), which goes through getInstance. The queue outlives
        // each test, so the listener is removed in tearDown.
        QiDianApplication.initQDApp(RuntimeEnvironment.getApplication());
        queue().addRequestFinishedListener(listener);
    }

    @After
    public void tearDown() {
        queue().removeRequestFinishedListener(listener);
        server.stop();
    }

    public static RequestQueue queue() {
        return QiDianApplication.getInstance().getRequestQueue(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, without moving its clock, until done holds (Volley and Glide work on their own threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Has a 10 s wall-clock limit. idle runs only the tasks already due, so the splash
        // countdown stays where it is while the test waits.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Each recorded request is matched by substring, for example a method followed by a URL and
     * body text.
     */
    public static boolean requested(AdServer server, String part) {
        return server.requests.stream().anyMatch(r -> r.contains(part));
    }

    private SplashActivity launch() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Volley calls finish after delivery, so the splash has already acted on the ad answer,
        // whether that was a success or an error.
        waitFor(() -> finished.stream().anyMatch(r -> r instanceof SplashADRequestPost));
        return splash;
    }

    private static ViewGroup screen(SplashActivity splash) {
        // The splash's root layout is the first child of the content frame.
        return (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertGameOpened(SplashActivity splash) {
        Intent game = nextStarted();
        assertNotNull(game);
        // The game is UnityPlayerBaseActivity, and opening it must also finish the splash.
        assertEquals(UnityPlayerBaseActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void pass(long millis) {
        // Unlike waitFor, this moves the looper clock forward and fires due timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countdownOpensTheGameAfterFourSeconds() throws Exception {
        SplashActivity splash = launch();
        TextView skip = (TextView) screen(splash).getChildAt(1);
        // The skip text counts down by one each second, and the game opens after the fourth pass
        // of 1000 ms, at 4000 ms.
        for (String text : new String[]{"4s 跳过", "3s 跳过", "2s 跳过", "1s 跳过"}) {
            assertEquals(text, skip.getText().toString());
            assertNull(nextStarted());
            pass(1000);
        }
        assertGameOpened(splash);
    }

    @Test
    public void skipOpensTheGameOnce() throws Exception {
        SplashActivity splash = launch();
        screen(splash).getChildAt(1).performClick();
        assertGameOpened(splash);
        // Five more seconds pass, so a countdown still running would start the game a second time.
        pass(5000);
        assertNull(nextStarted());
    }

    @Test
    public void splashAdShowsItsImageAndMarkAndReportsTheImpression() throws Exception {
        SplashActivity splash = launch();
        ImageView image = (ImageView) screen(splash).getChildAt(0);
        // Children in order: 0 is the ad image, 1 the skip text, 2 the ad label and 3 the mark
        // image.
        ImageView mark = (ImageView) screen(splash).getChildAt(3);
        waitFor(() -> image.getDrawable() != null && mark.getDrawable() != null
                && requested(server, "GET http://ads.example/report/impression?adspace=811"));
        assertTrue(requested(server, "POST http://ads.example/v2/ns/oad adspace=811"));
        assertEquals("广告", ((TextView) screen(splash).getChildAt(2)).getText().toString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void adClickReportsTheTouchAndOpensTheLandingPage() throws Exception {
        SplashActivity splash = launch();
        ImageView image = (ImageView) screen(splash).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down at (10, 20) and up at (12, 23); the click report must carry these as integers.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 23, 0));
        // Runs the click handling before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent landing = nextStarted();
        assertEquals(NewsDetailWebviewAty.class.getName(), landing.getComponent().getClassName());
        assertEquals("http://ads.example/landing?adspace=811", landing.getStringExtra("key_url"));
        assertTrue(splash.isFinishing());
        waitFor(() -> requested(server, "click?adspace=811&down_x=10&down_y=20&up_x=12&up_y=23"));
    }

    @Test
    public void answerWithoutAdOpensTheGameAtOnceButAServerErrorWaitsForTheCountdown() throws Exception {
        server.stop();
        // A server with no adspaces answers without an ad, so the game opens with no countdown.
        server = AdServer.start();
        assertGameOpened(launch());

        // Cleared so that the second launch waits for its own POST. The stopped server makes that
        // POST fail, and the splash then shows the full 4 s countdown.
        finished.clear();
        server.stop();
        SplashActivity splash = launch();
        assertNull(nextStarted());
        pass(4000);
        assertGameOpened(splash);
    }

    @Test
    public void answerWithoutAdAfterTheCountdownDoesNotOpenTheGameAgain() throws Exception {
        server.stop();
        server = AdServer.start();
        // With the queue stopped, the POST is held until the countdown has already opened the
        // game; the late answer without an ad must not start the game again.
        queue().stop();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        pass(4000);
        assertGameOpened(splash);
        queue().start();
        waitFor(() -> finished.stream().anyMatch(r -> r instanceof SplashADRequestPost));
        assertNull(nextStarted());
    }

    @Test
    public void landingPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailWebviewAty.class)
                .putExtra("key_url", "http://ads.example/landing?adspace=811");
        NewsDetailWebviewAty page = Robolectric.buildActivity(NewsDetailWebviewAty.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://ads.example/landing?adspace=811", shadowOf(webView).getLastLoadedUrl());
    }
}
