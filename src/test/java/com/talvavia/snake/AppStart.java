/*
 * Runs the app as it would run on a device and prints what happens. It starts a local ad server
 * and loops for up to 30 seconds. In each pass it launches every activity the app has started and
 * tears down the ones that are finishing. It prints each screen when its content changes,
 * screenshots the splash and the popup once their images arrive, and can tap as the "tap" property
 * asks. The run ends on the landing page, when a tapped popup closes, or when no popup appears
 * within 5 s after the game starts. NATIVE graphics mode makes the screenshots contain real
 * pixels.
 */
package com.talvavia.snake;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdServer;

/**
 * The start: plays Android for the app. Run by the README's start command, not by the tests
 * (-Dtest=AppStart; -Dads=810,811 gives the adspace ids the ad server stand-in has ads for;
 * -Dtap=skip, ad, popup or close taps the splash's skip button or ad, or the popup's ad or close button).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Holds the last printed description for each root view, so show prints only when a screen
     * changes.
     */
    private final Map<Object, String> shown = new HashMap<>();

    @Test
    public void start() throws Exception {
        // The ids are split on commas. In the tests, 811 serves the splash ad and 810 serves the
        // popup ad.
        AdServer server = AdServer.start(System.getProperty("ads", "810,811").split(","));
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String tap = System.getProperty("tap", "");
        // Holds the controllers of activities still alive, which are checked on every pass.
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        // The first pass starts from the launcher intent; later passes take intents the app itself
        // started.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        boolean splashShot = false;
        // A value of 0 means no popup has been seen yet, a positive value is the time it was first
        // seen showing, and -1 means it has been tapped and the loop is waiting for it to close.
        long popupSince = 0;
        // The time the first activity other than the splash was seen, which starts the 5 s wait
        // for a popup.
        long gameSince = 0;
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Drains every started intent, building each activity with its intent and taking it
            // through setup.
            for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
                System.out.println("[android] start " + next.getComponent().getClassName() + extras(next));
                running.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            }
            // Iterates over a copy because finished controllers are removed from running inside
            // the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                Activity activity = controller.get();
                if (activity.isFinishing()) {
                    System.out.println("[android] finish " + activity.getClass().getName());
                    // Takes a finishing activity through the rest of its lifecycle before it is
                    // dropped.
                    controller.pause().stop().destroy();
                    running.remove(controller);
                } else if (show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView())
                        && activity instanceof SplashActivity && !splashShot) {
                    // show runs for every live activity, so each screen is printed, but only the
                    // splash is screenshot, once, after all its images have arrived.
                    screenshot(activity.getWindow().getDecorView(), "target/splash.png");
                    splashShot = true;
                    // On the splash, child 0 is the ad image and child 1 is the skip text.
                    ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                    if (tap.equals("skip") || tap.equals("ad")) {
                        tap(tap, screen.getChildAt(tap.equals("skip") ? 1 : 0));
                    }
                } else if (activity instanceof NewsDetailWebviewAty) {
                    // Reaching the landing page ends the run.
                    return;
                } else if (!(activity instanceof SplashActivity) && gameSince == 0) {
                    gameSince = System.currentTimeMillis();
                }
            }
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            // After a tap, popupSince is -1, which keeps this branch from firing again.
            if (popup != null && popup.isShowing() && popupSince >= 0) {
                popupSince = popupSince == 0 ? System.currentTimeMillis() : popupSince;
                //its images, or what it shows 3 s after it opened
                if (show("popup showing", popup.getContentView()) || System.currentTimeMillis() - popupSince > 3000) {
                    // The screenshot is taken of the popup's whole window, not just its content
                    // view.
                    screenshot(popup.getContentView().getRootView(), "target/popup.png");
                    if (!tap.equals("popup") && !tap.equals("close")) {
                        return;
                    }
                    // In the popup, child 0 is the ad image and child 1 is the close button.
                    tap(tap, ((ViewGroup) popup.getContentView()).getChildAt(tap.equals("close") ? 1 : 0));
                    popupSince = -1;
                }
            } else if (popup != null && !popup.isShowing() && popupSince == -1) {
                // Reached only after a popup tap, once the popup has stopped showing.
                System.out.println("[android] popup closed");
                return;
            } else if (popupSince == 0 && gameSince > 0 && System.currentTimeMillis() - gameSince > 5000) {
                System.out.println("[android] no popup ad 5 s after the game started");
                return;
            }
            // The real sleep lets network and image threads work. idleFor then advances the main
            // looper clock by 50 ms, so countdowns and delayed popups progress.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Picks up any activity started while the looper was idling.
            next = shadowOf(app).getNextStartedActivity();
        }
        fail("the run did not end within 30 s");
    }

    /** Touches the view's middle, as a finger would. */
    private static void tap(String what, View view) {
        // Taps the centre of the view; for example, a 720x1280 view is touched at 360,640.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        System.out.println("[android] tap " + what + " at " + (int) x + "," + (int) y);
        // Sends a down and then an up 100 ms later at the same point, so both click handlers and
        // touch-coordinate reports see a full tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String extras(Intent intent) {
        StringBuilder text = new StringBuilder();
        // An intent without extras adds no text.
        for (String key : intent.getExtras() == null ? new ArrayList<String>() : intent.getExtras().keySet()) {
            text.append(" ").append(key).append("=").append(intent.getExtras().get(key));
        }
        return text.toString();
    }

    /** Prints what the screen shows when it changed; true when every image on it has arrived. */
    private boolean show(String screen, View root) {
        StringBuilder text = new StringBuilder();
        // A one-element array lets the recursion clear the flag from any depth.
        boolean[] complete = {true};
        describe(root, text, complete);
        // put returns the previous description, so a screen is printed when it is first seen or
        // when its text differs.
        if (!text.toString().equals(shown.put(root, text.toString()))) {
            System.out.println("[screen " + screen + "]" + text);
        }
        return complete[0];
    }

    private static void describe(View view, StringBuilder text, boolean[] complete) {
        // WebView is tested before ViewGroup so its inner views are not walked. An ImageView with
        // a background counts as a button and does not hold up completeness; one without a
        // drawable marks the screen incomplete.
        if (view instanceof TextView) {
            text.append(" | text \"").append(((TextView) view).getText()).append("\"");
        } else if (view instanceof WebView) {
            text.append(" | web page ").append(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageView && view.getBackground() == null) {
            boolean arrived = ((ImageView) view).getDrawable() != null;
            complete[0] &= arrived;
            text.append(" | image ").append(view.getWidth()).append("x").append(view.getHeight()).append(arrived ? " shown" : " not yet");
        } else if (view instanceof ImageView) {
            text.append(" | button ").append(view.getWidth()).append("x").append(view.getHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text, complete);
            }
        }
    }

    private static void screenshot(View view, String file) throws Exception {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[android] screenshot " + file);
    }
}
