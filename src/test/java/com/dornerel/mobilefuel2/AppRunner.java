/*
 * Runs the app under Robolectric as a person would and prints each screen. run sets up the device
 * pieces the app expects and opens the launcher, then hands each step line to step. Each step acts
 * on a view that find picks: the topmost dialog is searched first, then a shown bottom sheet, then
 * the screen, by id or by words. Every step ends in frames, which moves the clock 16 ms at a time.
 * Each frame calls settle, which keeps the stack of ActivityControllers in line with the
 * activities started and finished, results and permission requests, then draws the windows.
 * TaskClosing records finishAffinity calls for settle to act on, and TextAdvances gives text
 * measurement real character places for touches on words.
 */
package com.dornerel.mobilefuel2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.GeocoderFromPlaces;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * How a person uses the app here (README: the start command). Starts the stand-in server, opens
 * the launcher named in the manifest under Robolectric, then reads steps from the file named by
 * -Dsteps (a named pipe when typed), one a line, running each as it comes: tap, type, press,
 * slide, back, wait, at, card, network, push, sibling (README lists them).
 * A permission the app asks for is allowed; what the app opens outside itself and the notifications it posts are printed.
 * After each step it prints the screen: the activity, then each visible view's id, class, text,
 * hint, content description and state (a web view's address); then the topmost showing dialog the same way.
 * The first failing step prints why and the screen, and fails the run (typed steps go on).
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
// the device's geocoder (Robolectric's finds no place) and web engine (Robolectric's lays out no page)
// its task (Robolectric's finishAffinity finishes the one activity) and a text's character places
@Config(shadows = {GeocoderFromPlaces.class, WebPageHeight.class, AppRunner.TaskClosing.class, AppRunner.TextAdvances.class})
public class AppRunner {
    // One frame in ms; frames moves the clock in steps of this size, so any wait is rounded up to
    // whole frames.
    private static final long FRAME = 16;
    // Open activities, with the top at the head: push and peek work at the head, and iteration
    // runs from the top down.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    // Keyed by identity: the start that opened each activity, kept until the activity is popped,
    // so its result can go back to the activity beneath it.
    private final Map<Activity, ShadowActivity.IntentForResult> startedBy = new IdentityHashMap<>();
    // Permission requests already answered, by identity, because getLastRequestedPermission keeps
    // returning the same request until a new one is made.
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    // Notifications already printed, by identity; getAllNotifications lists every posted
    // notification on each call.
    private final java.util.Set<Notification> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    // Kept across frames and made again only when the window's size changes.
    private Bitmap frame;
    private StubServer server;
    private android.net.NetworkInfo network; // the device's network while it is on

    @Test
    public void run() throws Exception {
        // the clock moves only as a step lets time pass: Robolectric's default moves it a frame each
        // time a frame is asked for, so a 6 s animation played out (and the 5 s pump poll fired) in one idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Robolectric has no device key store: the sign-in keeps its tokens in the stand-in one
        com.dornerel.authenticator.testing.AndroidKeyStoreStandIn.install();
        // the JVM's CA store (a JKS file) is read on a first TLS client; the enrollment SDK puts a
        // PKCS#12 provider first that needs a password, so the store is named by its own type
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        // The server's url is published before the launcher is opened, so the setting is in place
        // before any app code runs.
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
        Application app = ApplicationProvider.getApplicationContext();
        // a device creates the manifest's providers at start; Robolectric leaves it to the runner
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // a phone's own apps, which the app asks for before it opens a number, a place or a page
        installed(app, "com.android.dialer", Intent.ACTION_DIAL, "tel");
        installed(app, "com.google.android.apps.maps", Intent.ACTION_VIEW, "geo");
        installed(app, "com.android.browser", Intent.ACTION_VIEW, "http", "https");
        installed(app, "com.android.vending", Intent.ACTION_VIEW, "market");
        // a device keeps the network's state in a sticky broadcast, which a receiver gets as it registers
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Saved while the network is on, so a later "network on" step can restore this same object
        // after "network off" set it to null.
        network = ((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The launch intent names its activity explicitly, as open needs for Class.forName; null
        // because nothing started it for a result.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        // One frame lets the first screen lay out and draw before it is printed.
        frames(FRAME);
        print("start");
        String steps = System.getProperty("steps");
        String failed = null;
        if (steps != null && !steps.isEmpty()) {
            // When steps.typed is true, a failing step does not end the loop; on a named pipe,
            // readLine waits for the next line, and the loop ends only when the writer closes.
            boolean typed = Boolean.getBoolean("steps.typed");
            try (BufferedReader in = new BufferedReader(new FileReader(steps))) {
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    // Blank lines and lines starting with # are skipped and not printed.
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    try {
                        step(line);
                        print(line);
                    } catch (Exception | AssertionError e) {
                        // The runner's own bad-step errors are IllegalArgumentExceptions, so only
                        // their message is printed, such as "no visible view Pay"; any other error
                        // prints its class and message.
                        String why = e instanceof IllegalArgumentException ? e.getMessage() : String.valueOf(e);
                        System.out.println("!! " + line + " failed: " + why);
                        print(line + " (failed)");
                        // Only the first failure is kept for the final error; later failures in a
                        // typed run are only printed.
                        if (failed == null) failed = line + ": " + why;
                        if (!typed) break;
                    }
                }
            }
        }
        // The server is stopped before the failure is thrown, so the final error comes after
        // shutdown.
        server.stop();
        if (failed != null) throw new AssertionError("step failed: " + failed);
    }

    private static void installed(Application app, String pkg, String action, String... schemes) {
        // The app is registered as an activity named the package plus .Main. Implicit starts
        // resolve only to activities whose filter has CATEGORY_DEFAULT, so the category is added
        // to the action and schemes; then, for example, ACTION_DIAL with a tel: address resolves
        // to com.android.dialer.
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".Main");
        android.content.IntentFilter filter = new android.content.IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private void open(Intent intent, ShadowActivity.IntentForResult started) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop(); // the new screen covers it
        // setup takes the new activity through create, start and resume; for a start made for a
        // result, the start is recorded against it.
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (started != null) startedBy.put(current(), started);
        // The settle here can call open again, so any chain of starts the new screen makes at once
        // is followed before open returns.
        settle();
    }

    // Null once every activity has been popped, which step reports as "the app has closed".
    private Activity current() { return stack.isEmpty() ? null : stack.peek().get(); }

    private void step(String line) throws Exception {
        // Only the first word is the step's name; the rest is parsed by each case, and keyAndRest
        // runs for every step even if the case does not use it.
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] kv = keyAndRest(rest);
        // wait is allowed after the app closes, so time can still pass.
        if (current() == null && !w[0].equals("wait")) throw new IllegalArgumentException("the app has closed");
        switch (w[0]) {
            case "tap": {
                // For `tap "Pay now" end`, kv is {"Pay now", "end"} and end is true; for `tap
                // payButton end`, the key is the text before the trailing " end".
                boolean end = rest.startsWith("\"") ? kv[1].equals("end") : rest.endsWith(" end");
                String key = rest.startsWith("\"") ? kv[0] : end ? rest.substring(0, rest.length() - 4) : rest;
                // touchEnd takes any view so named; a plain tap prefers a match that taker finds a
                // target for.
                if (end) touchEnd(find(key, v -> true));
                else tap(find(key, v -> taker(v) != null), key);
                break;
            }
            // Of several views so named, type and press prefer one that holds an EditText.
            case "type": type(find(kv[0], v -> first(v, EditText.class) != null), kv[1]); break;
            case "press": press(find(kv[0], v -> first(v, EditText.class) != null), kv[1]); break;
            case "slide": {
                String[] d = kv[1].split("\\s+");
                // With `slide seekBar 200`, dx is 200 and dy is 0. With no numbers given, d is
                // {""} and parseFloat throws NumberFormatException, which is reported as the
                // step's failure.
                slide(find(kv[0], v -> true), Float.parseFloat(d[0]), d.length > 1 ? Float.parseFloat(d[1]) : 0);
                break;
            }
            // onBackPressed is called directly; if it finishes the activity, the settle inside the
            // frames below pops it.
            case "back": current().onBackPressed(); break;
            case "wait": frames(Long.parseLong(rest.trim())); break;
            case "at": {
                String[] p = rest.trim().split("\\s+");
                // The two numbers are parsed as doubles in the order given, then 1000 ms pass,
                // which is 63 frames.
                com.dornerel.mobilefuel2.activities.MapJobsTest.position(current(), Double.parseDouble(p[0]), Double.parseDouble(p[1]));
                frames(1000);
                break;
            }
            case "card": { // a card held up to the card scanner's camera
                String[] c = rest.trim().split("\\s+");
                // The words are passed on as a string and two integers, in the order given.
                com.torrator.android.dyscan.CameraFeed.show(c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]));
                break;
            }
            case "network": network(rest.trim()); break;
            case "push": push(rest.trim()); break;
            case "sibling": sibling(rest.trim()); break;
            default: throw new IllegalArgumentException("unknown step (README lists the steps)");
        }
        frames(FRAME); // a person sees the screen a frame on, once it is laid out
        android.app.NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(android.app.NotificationManager.class);
        // Each step lists every notification still posted; the identity set makes each one print
        // only once.
        for (Notification n : shadowOf(manager).getAllNotifications())
            if (notified.add(n)) System.out.println("(notification " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
    }

    /** The view named first in the step (an id, or words in double quotes), and what follows it. */
    private static String[] keyAndRest(String rest) {
        // For `"Card number" 1234`, the result is {"Card number", "1234"}; for `zip 12345`, it is
        // {"zip", "12345"}. An opening quote with no closing one falls to the space split, so the
        // quote stays in the key.
        rest = rest.trim();
        int end = rest.startsWith("\"") ? rest.indexOf('"', 1) : rest.indexOf(' ');
        if (rest.startsWith("\"") && end > 0) return new String[] {rest.substring(1, end), rest.substring(end + 1).trim()};
        return end < 0 ? new String[] {rest, ""} : new String[] {rest.substring(0, end), rest.substring(end + 1).trim()};
    }

    /**
     * A tap where a finger would land: the view's own click, or the nearest clickable view around it;
     * on a list's row that has neither, the list's item click (a RecyclerView gets the touch itself);
     * on linked words so named, a touch on them.
     */
    private static void tap(View v, String name) {
        // Linked words are checked first, so a name that matches a link touches those words, even
        // in a clickable view.
        ClickableSpan link = link(v, name);
        if (link != null) {
            touchWords((TextView) v, link);
            return;
        }
        View at = taker(v);
        if (at == null || !at.isEnabled()) return; // nothing there takes a tap, or a disabled control does nothing
        if (at.isClickable()) {
            at.performClick();
        } else if (at.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) at.getParent();
            // The row's adapter position and item id come from the list itself, as a real item
            // click would pass them.
            int position = list.getPositionForView(at);
            list.performItemClick(at, position, list.getItemIdAtPosition(position));
        } else {
            // getX and getY include translation and are in the parent's coordinates, so the touch
            // is sent to the parent at the row's center; the up comes 50 ms after the down.
            float x = at.getX() + at.getWidth() / 2f, y = at.getY() + at.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            ((View) at.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            ((View) at.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** A finger put down and lifted on the window at the view's end edge, midway down: the view there that listens gets the touch. */
    private static void touchEnd(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For an LTR view 200 px wide at window x 100, x is 299; under RTL it is 101, 1 px inside
        // the end edge. The touch goes to the root view, because getLocationInWindow gives window
        // coordinates.
        float x = at[0] + (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : v.getWidth() - 1), y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put down and lifted on the middle of a link's words in the text view: its movement method runs the link. */
    private static void touchWords(TextView v, ClickableSpan link) {
        Spanned text = (Spanned) v.getText();
        // For a link over characters 10 to 20, the touch lands on character 15.
        int middle = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2;
        android.text.Layout layout = v.getLayout();
        if (layout == null) throw new IllegalArgumentException(describe(v) + " is not laid out");
        int line = layout.getLineForOffset(middle);
        // Layout positions are shifted by the padding and the scroll to give view coordinates; x
        // depends on TextAdvances giving each character its own place.
        float x = v.getTotalPaddingLeft() - v.getScrollX() + layout.getPrimaryHorizontal(middle);
        float y = v.getTotalPaddingTop() - v.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** What a tap on v reaches: v or the nearest clickable view around it, or its row in a list; null if nothing. */
    private static View taker(View v) {
        // The walk stops below the root, whose parent is not a View, so the root is never
        // returned. A child of an AdapterView or a RecyclerView counts as a row even when it is
        // not clickable, so a TextView inside a row resolves to that row.
        for (View at = v; at.getParent() instanceof View; at = (View) at.getParent())
            if (at.isClickable() || at.getParent() instanceof AdapterView || at.getParent() instanceof RecyclerView) return at;
        return null;
    }

    /**
     * Typing: the field (or the first field inside the view named) gets the focus and is cleared; then
     * the text goes a key at a time to the field that has the focus (a code's boxes pass it on).
     */
    private static void type(View v, String text) {
        EditText field = first(v, EditText.class);
        if (field == null) throw new IllegalArgumentException("no field in " + describe(v));
        if (!field.isEnabled()) return; // a disabled field takes no keys
        // The field takes focus before the first key, so the focus lookup below starts at this
        // field; only this field is cleared, not the boxes that take focus later.
        field.requestFocus();
        field.setText("");
        for (char c : text.toCharArray()) {
            // Focus is looked up again for each character, so when a box passes focus on after one
            // character, "1234" spreads over four boxes. Keys go to the named field whenever the
            // focus is not on an EditText.
            View focused = field.getRootView().findFocus();
            (focused instanceof EditText ? (EditText) focused : field).append(String.valueOf(c));
        }
    }

    /** The keyboard's action key on a field, handled as the field handles it. */
    private static void press(View v, String key) {
        // The order matches the IME action constants that follow IME_ACTION_GO, so "search" at
        // index 1 gives IME_ACTION_GO + 1, which is IME_ACTION_SEARCH.
        List<String> keys = List.of("go", "search", "send", "next", "done");
        if (!keys.contains(key)) throw new IllegalArgumentException("press <view> " + String.join("|", keys));
        TextView field = first(v, EditText.class);
        (field == null ? (TextView) v : field).onEditorAction(EditorInfo.IME_ACTION_GO + keys.indexOf(key));
    }

    /** The device's network switched on or off: ConnectivityManager's state, then the sticky connectivity broadcast. */
    private void network(String state) {
        if (!state.equals("on") && !state.equals("off")) throw new IllegalArgumentException("network on|off");
        Application app = ApplicationProvider.getApplicationContext();
        // "on" puts back the network saved at start, and "off" leaves no active network.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(state.equals("on") ? network : null);
        // The broadcast is sticky, so a receiver that registers later still gets the latest state;
        // EXTRA_NO_CONNECTIVITY is true only for off.
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, state.equals("off")));
    }

    /** A message as Firebase delivers it: the app's service for messaging events is started with the data (key=value or key="some words") as extras. */
    private static void push(String data) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // `push type=offer title="Half off"` gives the extras type=offer and title=Half off; group
        // 3 holds the text inside quotes, and group 2 holds a bare value.
        java.util.regex.Matcher pair = java.util.regex.Pattern.compile("([^\\s=]+)=(\"([^\"]*)\"|\\S*)").matcher(data);
        while (pair.find()) message.putExtra(pair.group(1), pair.group(3) != null ? pair.group(3) : pair.group(2));
        // getExtras is null when no pair matched, so a push with no key=value is refused.
        if (message.getExtras() == null) throw new IllegalArgumentException("push key=value ...");
        // The first service in the app's package that resolves the messaging action gets the
        // message.
        String service = app.getPackageManager().queryIntentServices(message, 0).get(0).serviceInfo.name;
        // Each message gets a fresh service, created, started once with flags 0 and start id 1,
        // then destroyed.
        Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service.class), message).create().startCommand(0, 1).destroy();
    }

    /** A sibling app of the family installed, signed in as the stand-in user: its SSO content provider offers the account. */
    private void sibling(String email) {
        stubs.server.FuelAppStore.User user = server.store.byEmail(email);
        if (user == null) throw new IllegalArgumentException("no stand-in user " + email);
        Application app = ApplicationProvider.getApplicationContext();
        android.content.pm.PackageInfo sibling = new android.content.pm.PackageInfo();
        sibling.packageName = "com.sibling.grocery";
        shadowOf(app.getPackageManager()).installPackage(sibling);
        // The provider's static email and token are set before setupContentProvider creates it
        // under the sibling's package plus .ssoprovider, and the sign-in server lists the sibling
        // as an SSO app.
        server.signIn.addSsoApp(sibling.packageName);
        com.dornerel.mobilefuel2.activities.SignInJobsTest.SiblingProvider.email = email;
        com.dornerel.mobilefuel2.activities.SignInJobsTest.SiblingProvider.refreshToken = server.store.refreshToken(user);
        Robolectric.setupContentProvider(com.dornerel.mobilefuel2.activities.SignInJobsTest.SiblingProvider.class, sibling.packageName + ".ssoprovider");
    }

    /** A finger put on the view's middle, moved by dx, dy over a few frames, held, lifted; then the view settles. */
    private void slide(View v, float dx, float dy) throws Exception {
        // Coordinates are the view's own, because events go straight to the view and not through
        // its parent.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, one per frame: with dx 200, the finger is at +20, +40 and so on up to +200.
        for (int i = 1; i <= 10; i++) {
            frames(FRAME);
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // A wait of 100 ms runs 7 frames, or 112 ms; after the lift, 1000 ms (63 frames) let
        // flings and animations finish.
        frames(100);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        frames(1000);
    }

    /** The app's clock moves through ms a frame at a time (as long in real time); each frame the windows are drawn. */
    private void frames(long ms) throws Exception {
        // With ms of 1000, the loop runs at t = 0, 16 … 992, which is 63 frames or 1008 ms; a wait
        // of 0 runs none.
        for (long t = 0; t < ms; t += FRAME) {
            // With the choreographer paused in run, this is the only place the clock moves;
            // idleFor runs the tasks that fall due within the frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
            Thread.sleep(FRAME);
            settle();
            // Once the app has closed, the rest of the time is not run.
            if (current() == null) return;
            draw(current().getWindow().getDecorView());
            draw(dialogWindow());
        }
    }

    private void draw(View window) {
        // A window not yet laid out, with zero size, is skipped; drawing runs every view's draw
        // code, as a screen would each frame.
        if (window == null || window.getWidth() <= 0 || window.getHeight() <= 0) return;
        if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight())
            frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(frame));
    }

    /** Runs the main looper, then follows started and finished activities; what no activity here handles is printed. */
    private void settle() throws Exception {
        // idle runs every task that is already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = current();
        if (top == null) return;
        answerPermissionRequest(top);
        // Every start the top activity made since the last settle is taken in order; only explicit
        // starts into the app's own package are opened here.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            shadowOf(top).getNextStartedActivity(); // the same start, in the plain list
            Intent i = next.intent;
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(top.getPackageName())) open(i, next);
            else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()))
                System.out.println("(opens " + i.getAction() + " " + (i.getData() != null ? i.getData() : i.getComponent()) + ")");
        }
        boolean beneath = false; // finishAffinity closes the screens of the task beneath too, as a device does
        // The stack is walked from the top down; once an activity that called finishAffinity is
        // met, every activity beneath it is finished too, and the mark is removed from the set.
        for (ActivityController<? extends Activity> c : stack)
            if (beneath) c.get().finish();
            else beneath = TaskClosing.closing.remove(c.get());
        // A copy is walked because entries are removed along the way; the top is skipped because
        // the pop loop below handles it with its result.
        for (ActivityController<? extends Activity> c : new java.util.ArrayList<>(stack)) {
            if (c == stack.peek() || !c.get().isFinishing()) continue;
            stack.remove(c); // finished beneath the top: it was stopped when covered
            c.destroy();
        }
        // Each finished top is taken through pause, stop and destroy. Its result goes back only if
        // it was started for a result, since a plain startActivity records request code -1. The
        // new top then restarts and resumes, and the loop repeats if that one is finishing as
        // well.
        while (!stack.isEmpty() && current().isFinishing()) {
            Activity done = current();
            stack.pop().pause().stop().destroy();
            ShadowActivity.IntentForResult started = startedBy.remove(done);
            // When the last activity has gone, no result is delivered and current() becomes null.
            if (stack.isEmpty()) break;
            if (started != null && started.requestCode >= 0)
                shadowOf(current()).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            stack.peek().restart().resume();
        }
    }

    /** A permission the app asks for is allowed, as the person would. */
    private void answerPermissionRequest(Activity top) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        // A request already answered is skipped, because the shadow keeps returning it.
        if (request == null || !answered.add(request)) return;
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(request.requestedPermissions);
        // All zeros: PERMISSION_GRANTED is 0, so every permission is reported granted, after the
        // grant recorded above.
        int[] granted = new int[request.requestedPermissions.length];
        System.out.println("(allowed " + String.join(", ", request.requestedPermissions) + ")");
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Idling here runs whatever the permission callback posted before any starts are followed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the topmost showing dialog or bottom sheet of the current activity, or null. */
    private View dialogWindow() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialog comes first, so the topmost showing one wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // A dialog whose context is not an activity counts for any screen; one tied to an
            // activity counts only for the current activity.
            if (d.isShowing() && d.getWindow() != null && (!(c instanceof Activity) || c == current())) return d.getWindow().getDecorView();
        }
        return null;
    }

    /**
     * The view a step names: in the topmost dialog first, then on the activity's screen; of several
     * so named, the first that can take the step (a tap, a field).
     */
    private View find(String key, java.util.function.Predicate<View> fit) {
        List<View> matches = new java.util.ArrayList<>();
        // A match in the dialog hides the sheet and the screen, and a match in the sheet hides the
        // rest of the screen, so a covered screen's views are not chosen.
        View dialog = dialogWindow(), screen = current().getWindow().getDecorView(), sheet = sheet(screen);
        if (dialog != null) search(dialog, key, matches);
        if (matches.isEmpty() && sheet != null) search(sheet, key, matches);
        if (matches.isEmpty()) search(screen, key, matches);
        if (matches.isEmpty()) throw new IllegalArgumentException("no visible view " + key);
        // With two views named "Pay", a label and a button, a tap gets the button, since fit picks
        // it; without any fit, the first match in tree order is used.
        return matches.stream().filter(fit).findFirst().orElse(matches.get(0));
    }

    /** The last shown bottom sheet laid out in the screen itself (not hidden), or null. */
    private static View sheet(View v) {
        View found = null;
        // Children are searched first, so a sheet nested inside another wins; among siblings, the
        // last one found is kept.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = sheet(((ViewGroup) v).getChildAt(i));
            if (in != null) found = in;
        }
        Object behavior = v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams ? ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() : null;
        if (found == null && shown(v) && behavior instanceof BottomSheetBehavior
                && ((BottomSheetBehavior<?>) behavior).getState() != BottomSheetBehavior.STATE_HIDDEN) found = v;
        return found;
    }

    private void search(View v, String key, List<View> matches) {
        // A view that is not shown is skipped together with everything inside it.
        if (!shown(v)) return;
        if (key.equals(idName(v)) || named(v, key)) matches.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) search(((ViewGroup) v).getChildAt(i), key, matches);
    }

    /** Shown, not moved wholly out of its parent (as a hidden bottom sheet is) and not under an opaque view drawn over it. */
    private static boolean shown(View v) {
        // A root, whose parent is not a View, is judged by isShown alone.
        if (!v.isShown() || !(v.getParent() instanceof View)) return v.isShown();
        View p = (View) v.getParent();
        if (covered(v)) return false;
        float left = v.getLeft() + v.getTranslationX(), top = v.getTop() + v.getTranslationY();
        // A view with zero width, or inside a parent with zero width, counts as shown. A hidden
        // bottom sheet moved so its top lies at or below its parent's height fails the overlap
        // with the parent's scrolled area.
        return v.getWidth() == 0 || p.getWidth() == 0 || left < p.getScrollX() + p.getWidth() && left + v.getWidth() > p.getScrollX()
                && top < p.getScrollY() + p.getHeight() && top + v.getHeight() > p.getScrollY();
    }

    /** A later sibling, shown and painted opaque, lies over the whole of v (as a screen added over another does). */
    private static boolean covered(View v) {
        ViewGroup p = (ViewGroup) v.getParent();
        // Later children draw over earlier ones, so only siblings after v can cover it.
        for (int i = p.indexOfChild(v) + 1; i < p.getChildCount(); i++) {
            View over = p.getChildAt(i);
            android.graphics.drawable.Drawable paint = over.getBackground();
            // The sibling must be shown, sized, have an opaque background, sit at or above v's z,
            // and enclose v's bounds entirely.
            if (over.isShown() && over.getWidth() > 0 && over.getHeight() > 0 && paint != null && paint.getOpacity() == android.graphics.PixelFormat.OPAQUE && over.getZ() >= v.getZ()
                    && over.getLeft() <= v.getLeft() && over.getTop() <= v.getTop() && over.getRight() >= v.getRight() && over.getBottom() >= v.getBottom()) return true;
        }
        return false;
    }

    /** The view's text (a field's is what was typed: not a name), hint or content description is the key (or, for a key ending in *, starts with it), or its text links the key's words. */
    private static boolean named(View v, String key) {
        if (link(v, key) != null) return true;
        // A field's text is left out because it is what was typed; its hint still names it.
        for (CharSequence word : new CharSequence[] {v instanceof EditText ? null : text(v), hint(v), v.getContentDescription()}) {
            if (word == null || word.length() == 0) continue;
            // Key "Total*" matches "Total: 12.40"; without a star, the words must match exactly.
            if (key.endsWith("*") ? word.toString().startsWith(key.substring(0, key.length() - 1)) : key.equals(word.toString())) return true;
        }
        return false;
    }

    /** The link (ClickableSpan) in the view's text that covers just these words, or null. */
    private static ClickableSpan link(View v, String words) {
        if (!(text(v) instanceof Spanned)) return null;
        Spanned text = (Spanned) text(v);
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class))
            if (words.equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())) return link;
        return null;
    }

    private static CharSequence text(View v) { return v instanceof TextView ? ((TextView) v).getText() : null; }

    private static CharSequence hint(View v) {
        if (v instanceof TextView) return ((TextView) v).getHint();
        return v instanceof TextInputLayout ? ((TextInputLayout) v).getHint() : null;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        // The search is depth-first with v itself checked first, so the outermost match in tree
        // order is returned.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static String idName(View v) {
        // Ids with a zero top byte, such as those from View.generateViewId, are not resource ids
        // and have no entry name; a failed lookup also gives "".
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return "";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }

    private void print(String after) {
        Activity a = current();
        System.out.println("== " + after + " -> " + (a == null ? "(no activity: the app has closed)" : a.getClass().getSimpleName()));
        if (a != null) dump(a.getWindow().getDecorView());
        // A dialog is printed only while an activity is open.
        View dialog = a == null ? null : dialogWindow();
        if (dialog != null) {
            System.out.println("-- dialog");
            dump(dialog);
        }
    }

    /** A view as printed: id, class, "text", hint "...", desc "...", address "..." (a web view's), checked, disabled (what is empty is left out). */
    private static String describe(View v) {
        CharSequence text = text(v), hint = hint(v), desc = v.getContentDescription();
        String address = v instanceof android.webkit.WebView ? ((android.webkit.WebView) v).getUrl() : null;
        // A view with no id name starts with a space, which dump checks.
        return idName(v) + " " + v.getClass().getSimpleName() + (text == null || text.length() == 0 ? "" : " \"" + text + "\"")
                + (hint == null || hint.length() == 0 ? "" : " hint \"" + hint + "\"")
                + (desc == null || desc.length() == 0 ? "" : " desc \"" + desc + "\"")
                + (address == null ? "" : " address \"" + address + "\"")
                + (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked() ? " checked" : "")
                + (v.isEnabled() ? "" : " disabled");
    }

    private void dump(View v) {
        if (!shown(v)) return;
        String line = describe(v);
        // A view with no id and no quoted text prints nothing, such as a bare FrameLayout, but its
        // children are still visited.
        if (!line.startsWith(" ") || line.contains("\"")) System.out.println("  " + line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }

    /** An activity's finishAffinity as Robolectric runs it (the one activity finishes), noted: the runner closes the task's screens beneath it. */
    @Implements(Activity.class)
    public static class TaskClosing extends ShadowActivity {
        /**
         * Static, so it is shared across the run; finishAffinity adds to it, and settle removes
         * each entry as it closes the task beneath.
         */
        static final java.util.Set<Activity> closing = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

        @Implementation
        protected void finishAffinity() {
            // Robolectric's own finishAffinity runs first, so the activity is finishing before it
            // is marked.
            super.finishAffinity();
            closing.add(realActivity);
        }
    }

    /**
     * The text engine's character places, 1 px a character as Robolectric's legacy engine measures
     * a run (its own puts each character of a run at the run's start, and has no cursor moves): a
     * touch on words finds them.
     */
    @Implements(android.graphics.Paint.class)
    public static class TextAdvances extends org.robolectric.shadows.ShadowPaint {
        @Implementation
        protected static float nGetRunCharacterAdvance(long paint, char[] text, int start, int end, int contextStart, int contextEnd,
                boolean rtl, int offset, float[] advances, int index, android.graphics.RectF bounds, android.graphics.Paint.RunInfo info) {
            // Each of the end - start characters gets an advance of 1, written from index on.
            if (advances != null) java.util.Arrays.fill(advances, index, index + end - start, 1f);
            // The width up to offset, 1 px a character: for a run starting at 0, offset 4 gives 4.
            return offset - start;
        }

        @Implementation
        protected int nGetTextRunCursor(long paint, char[] text, int contextStart, int contextLength, int dir, int offset, int cursorOpt) {
            // The char[] form passes a context length, which is turned into an end for cursor.
            return cursor(contextStart, contextStart + contextLength, offset, cursorOpt);
        }

        @Implementation
        protected int nGetTextRunCursor(long paint, String text, int contextStart, int contextEnd, int dir, int offset, int cursorOpt) {
            return cursor(contextStart, contextEnd, offset, cursorOpt);
        }

        /** The place a character after or before the offset (within the context), or the offset itself. */
        private static int cursor(int start, int end, int offset, int cursorOpt) {
            // For context 0 to 10, CURSOR_AFTER at 10 stays at 10 and CURSOR_BEFORE at 0 stays at
            // 0; any other option returns the offset unchanged.
            if (cursorOpt == android.graphics.Paint.CURSOR_AFTER) return Math.min(offset + 1, end);
            return cursorOpt == android.graphics.Paint.CURSOR_BEFORE ? Math.max(offset - 1, start) : offset;
        }
    }
}
