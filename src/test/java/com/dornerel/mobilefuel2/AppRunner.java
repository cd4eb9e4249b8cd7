package com.dornerel.mobilefuel2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/**
 * How a person uses the app here (README: the start command). Starts the stand-in server, opens
 * the launcher named in the manifest under Robolectric, then reads steps from the file named by
 * -Dsteps, one a line: tap <view id or visible text>, type <view id> <text>, back, wait <ms>,
 * at <latitude> <longitude> (the device's position).
 * A permission the app asks for is allowed.
 * After each step it prints the screen: the activity, then each visible view's id, class and text.
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        // Robolectric has no device key store: the sign-in keeps its tokens in the stand-in one
        com.dornerel.authenticator.testing.AndroidKeyStoreStandIn.install();
        StubServer server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
        Application app = ApplicationProvider.getApplicationContext();
        // a device creates the manifest's providers at start; Robolectric leaves it to the runner
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print("start");
        String steps = System.getProperty("steps");
        if (steps != null && !steps.isEmpty()) {
            try (BufferedReader in = new BufferedReader(new FileReader(steps))) {
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    step(line);
                    print(line);
                }
            }
        }
        server.stop();
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle(0);
    }

    private Activity current() { return stack.isEmpty() ? null : stack.peek().get(); }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap": find(current().getWindow().getDecorView(), line.substring(4).trim()).performClick(); break;
            case "type": ((EditText) find(current().getWindow().getDecorView(), w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "back": current().onBackPressed(); break;
            case "wait": settle(Long.parseLong(w[1])); break;
            case "at": {
                com.dornerel.mobilefuel2.activities.MapJobsTest.position(current(), Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                settle(1000);
                break;
            }
            default: System.out.println("unknown step: " + line);
        }
        settle(0);
    }

    /** Runs the main looper and lets background work finish, then follows started and finished activities. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(ms > 0 ? 20 : 0);
        } while (System.currentTimeMillis() < end);
        Activity top = current();
        if (top == null) return;
        answerPermissionRequest(top);
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null) next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) open(next);
        while (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().resume();
        }
    }

    /** A permission the app asks for is allowed, as the person would. */
    private void answerPermissionRequest(Activity top) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || !answered.add(request)) return;
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        System.out.println("(allowed " + String.join(", ", request.requestedPermissions) + ")");
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(View root, String key) {
        View match = search(root, key);
        if (match == null) throw new IllegalArgumentException("no visible view " + key);
        return match;
    }

    private View search(View v, String key) {
        if (!v.isShown()) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = search(g.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return "";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }

    private void print(String after) {
        Activity a = current();
        System.out.println("== " + after + " -> " + (a == null ? "(no activity: the app has closed)" : a.getClass().getSimpleName()));
        if (a != null) dump(a.getWindow().getDecorView());
    }

    private void dump(View v) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) System.out.println("  " + id + " " + v.getClass().getSimpleName() + (text.isEmpty() ? "" : " \"" + text + "\""));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
