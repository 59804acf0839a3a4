/*
 * The device's stand-in. The app is an Android app; here the device is Robolectric. This console
 * starts the backend stand-in (stubs/server) on a free loopback port, points the app at it (the
 * system property zalmedor.server, the app's server setting, which MyApplication and the Qiniu
 * uploader read; zalmedor.qiniu.token, the uploader's token, is one the stand-in takes), boots the
 * app the way a launcher does (MyApplication, then the manifest's
 * launcher activity) and takes the user's actions as commands on standard input, one a line. It
 * echoes each command and prints the screen after it. Lines starting with # are echoed and skipped.
 * It follows the activities the app starts and finishes; it opens nothing by itself. A request for
 * a result that no app on this device opens (the system's picker, camera or permission dialog) is
 * left pending and said so; pick, grant or deny answer the latest one, as that app or dialog would.
 *
 *   screen                 the views of the top window: the activity, or a dialog or popup over it
 *   tap <id or text>       taps the view (or the tappable view that holds it)
 *   type <id> <text>       types the text into a field, in place of what it holds;
 *                          {sms} stands for the last SMS code the server sent
 *   item <list id> <pos>   taps an item of a list (RecyclerView, ListView), scrolling to it first
 *                          (an item that takes no tap itself: what lies at its centre);
 *                          on a wheel (NumberPicker, named by its id or the value it shows) turns
 *                          it to that position, as a swipe would, and its listener hears it
 *   check <id>             ticks a check box (taps it when it is not ticked)
 *   swipe <list id> <pos>  swipes an item of a swipe-menu list (SwipeRecyclerView) to the left,
 *                          opening the menu behind it, whose entries tap then reaches
 *   back                   presses the Back key
 *   wait                   lets the network calls in flight answer and the screen settle
 *   toast                  the last toast's text
 *   sms                    the last SMS code the server sent (the phone's inbox)
 *   pick [<file> ...]      answers the app's pending picker or camera request (below) with files
 *                          on this machine: a picker (GET_CONTENT and the like) gets their file:
 *                          URIs, a camera (IMAGE_CAPTURE, VIDEO_CAPTURE) gets the first file written
 *                          to the output URI it gave (a video capture also gets that URI back as
 *                          its result's data); without a file the user backs out (RESULT_CANCELED)
 *   grant / deny           answers the app's pending permission request (the system's dialog)
 *   quit                   ends the session (so does the end of the input)
 *
 * Start from the repository root (the first part builds and installs the app):
 *   mvn -o -q install -DskipTests && mvn -o -q exec:java -pl stubs/console [< script.txt]
 */
package com.zalmedor.console;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmedor.server.StubServer;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import rxhttp.wrapper.HttpSender;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InaccessibleObjectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
// The locale of the app's users (Chinese, China); the media retriever reads video files (DeviceRetriever).
@Config(sdk = 35, qualifiers = "zh-rCN-w411dp-h891dp", shadows = DeviceRetriever.class)
public class Console {

    private static final String USAGE = "commands: screen | tap <id or text> | type <id> <text> | item <list id> <position>"
            + " | check <id> | swipe <list id> <position> | back | wait | toast | sms | pick [<file> ...] | grant | deny | quit";
    /** How long a wait lasts at most while the app keeps calling out. */
    private static final long WAIT_LIMIT_MS = 30_000;
    /** The line the server prints for each SMS it sends (Store.issueSmsCode). */
    private static final Pattern SMS_LINE = Pattern.compile("SMS code for (\\S+): (\\d+)");

    /** The app's server setting (MyApplication reads it when it starts; so does the Qiniu uploader). */
    private static final String SERVER_PROPERTY = "zalmedor.server";
    /**
     * The Qiniu uploader's token (QiNiuYunUploadUtils reads it). The stand-in takes any; the Qiniu
     * SDK checks its shape, "key:sign:policy", the policy naming a scope and a deadline.
     */
    private static final String UPLOAD_TOKEN_PROPERTY = "zalmedor.qiniu.token";

    public static void main(String[] args) throws IOException {
        // No pre-instrumented android-all is served here; Robolectric instruments the plain one.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The server runs beside the device, and its address is set before the app starts.
        StubServer server = StubServer.start(0);
        System.setProperty(SERVER_PROPERTY, server.baseUrl());
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86_400) + "}";
        System.setProperty(UPLOAD_TOKEN_PROPERTY, "stub:stub:"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        org.junit.runner.Result result = new JUnitCore().run(Console.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity the device has started and not destroyed, with how it was started. */
    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        Activity caller;
        int requestCode;
        boolean resumed;
        boolean stopped;
        /** Results of activities it started for a result, handed over when it comes back on top. */
        final List<Object[]> results = new ArrayList<>();
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Requests for a result that nothing on this device opens, {caller activity, intent}, oldest first. */
    private final List<Object[]> pending = new ArrayList<>();
    /** Background tasks (Rx schedulers, AsyncTask) due or running right now. */
    private final AtomicInteger rxRunning = new AtomicInteger();
    private PrintStream out;
    private volatile String lastSms;
    private long clock;
    private int toastsShown;

    @Test
    public void run() throws Exception {
        out = new PrintStream(new Inbox(new BufferedOutputStream(new FileOutputStream(FileDescriptor.out))), true, StandardCharsets.UTF_8);
        System.setOut(out);
        // The app's background work runs on one pool that counts each task from the moment it is
        // due (not when its thread gets round to it) until it ends.
        ExecutorService pool = Executors.newCachedThreadPool();
        Executor counted = task -> {
            rxRunning.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    rxRunning.decrementAndGet();
                }
            });
        };
        Scheduler background = Schedulers.from(counted);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> background);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> background);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> background);
        ShadowPausedAsyncTask.overrideExecutor(counted);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        out.println("(device) app " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", launcher " + launcher.getComponent().getClassName() + ", server " + System.getProperty(SERVER_PROPERTY));
        clock = System.nanoTime();
        startActivity(launcher, null, -1);
        settle();
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty()) {
                continue;
            }
            out.println("> " + line);
            if (line.startsWith("#")) {
                continue;
            }
            try {
                if (!command(line)) {
                    break;
                }
            } catch (UserError e) {
                out.println("! " + e.getMessage());
            }
        }
        if (stack.isEmpty()) {
            out.println("(the app has closed: no activity is left)");
        }
    }

    /** A command that cannot be carried out on this screen; the session goes on. */
    private static final class UserError extends Exception {
        UserError(String message) {
            super(message);
        }
    }

    /** Runs one command; false ends the session. */
    private boolean command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String rest = words.length > 1 ? line.substring(words[0].length()).strip() : "";
        switch (words[0]) {
            case "screen":
                break;
            case "tap":
                tap(find(need(rest, "tap <id or text>")));
                break;
            case "type":
                if (words.length < 2) {
                    throw new UserError("usage: type <id> <text>");
                }
                String text = words.length > 2 ? words[2] : "";
                type(find(words[1]), text.contains("{sms}") ? text.replace("{sms}", sms()) : text);
                break;
            case "item":
                if (words.length < 3 || !words[2].matches("\\d+")) {
                    throw new UserError("usage: item <list id> <position>");
                }
                item(find(words[1]), Integer.parseInt(words[2]));
                break;
            case "check":
                check(find(need(rest, "check <id>")));
                break;
            case "swipe":
                if (words.length < 3 || !words[2].matches("\\d+")) {
                    throw new UserError("usage: swipe <list id> <position>");
                }
                swipe(find(words[1]), Integer.parseInt(words[2]));
                break;
            case "back":
                back();
                break;
            case "wait":
                waitIdle();
                break;
            case "toast":
                String toast = ShadowToast.getTextOfLatestToast();
                out.println("toast: " + (toast == null ? "(none)" : toast));
                return true;
            case "sms":
                out.println("sms: " + sms());
                return true;
            case "pick":
                pick(rest.isEmpty() ? new String[0] : rest.split("\\s+"));
                break;
            case "grant":
            case "deny":
                permit(words[0].equals("grant"));
                break;
            case "quit":
                return false;
            default:
                out.println(USAGE);
                return true;
        }
        settle();
        if (!stack.isEmpty()) {
            printScreen();
        }
        return true;
    }

    private static String need(String argument, String usage) throws UserError {
        if (argument.isEmpty()) {
            throw new UserError("usage: " + usage);
        }
        return argument;
    }

    private String sms() throws UserError {
        if (lastSms == null) {
            throw new UserError("no SMS has come in yet");
        }
        return lastSms;
    }

    // ---- the user's actions ------------------------------------------------------------------

    private void tap(View view) throws UserError {
        View target = view;
        while (target != null && !target.isClickable()) {
            ViewParent parent = target.getParent();
            if (parent instanceof AbsListView) {
                AbsListView list = (AbsListView) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent instanceof View ? (View) parent : null;
        }
        if (target == null) {
            throw new UserError(label(view) + " does not answer a tap");
        }
        if (!target.isEnabled()) {
            throw new UserError(label(target) + " is disabled");
        }
        target.performClick();
    }

    private void type(View view, String text) throws UserError {
        if (!(view instanceof EditText)) {
            throw new UserError(label(view) + " is not a text field");
        }
        if (!view.isEnabled()) {
            throw new UserError(label(view) + " is disabled");
        }
        EditText field = (EditText) view;
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.length());
    }

    private void check(View view) throws UserError {
        if (!(view instanceof Checkable)) {
            throw new UserError(label(view) + " is not a check box");
        }
        if (((Checkable) view).isChecked()) {
            out.println("(" + label(view) + " is already checked)");
            return;
        }
        tap(view);
    }

    /** Swipes the item to the left as a finger would, so its right-hand menu lies open. */
    private void swipe(View view, int position) throws Exception {
        if (!view.getClass().getName().equals("com.yanzhenjie.recyclerview.SwipeRecyclerView")) {
            throw new UserError(label(view) + " has no swipe menus");
        }
        RecyclerView list = (RecyclerView) view;
        if (position >= itemCount(list)) {
            throw new UserError(label(view) + " has " + itemCount(list) + " items");
        }
        list.scrollToPosition(position);
        settle();
        ReflectionHelpers.callInstanceMethod(list, "smoothOpenRightMenu",
                ClassParameter.from(int.class, position), ClassParameter.from(int.class, 0));
    }

    private void item(View view, int position) throws Exception {
        NumberPicker wheel = view instanceof RecyclerView || view instanceof AbsListView ? null : wheelOf(view);
        if (wheel != null) {
            int count = wheel.getMaxValue() - wheel.getMinValue() + 1;
            if (position >= count) {
                throw new UserError(label(view) + " has " + count + " values");
            }
            // Where a swipe ends: the wheel takes the value and tells its listener.
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    ClassParameter.from(int.class, wheel.getMinValue() + position), ClassParameter.from(boolean.class, true));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (position >= count) {
                throw new UserError(label(view) + " has " + count + " items");
            }
            list.scrollToPosition(position);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new UserError("item " + position + " of " + label(view) + " is not laid out");
            }
            // Where the item does not take taps itself, the finger lands on what lies at its centre.
            View centre = holder.itemView.isClickable() ? null : clickableAt(holder.itemView, centreOf(holder.itemView));
            tap(centre != null ? centre : holder.itemView);
        } else if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            if (position >= list.getCount()) {
                throw new UserError(label(view) + " has " + list.getCount() + " items");
            }
            list.setSelection(position);
            settle();
            View child = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
        } else {
            throw new UserError(label(view) + " is not a list");
        }
    }

    private static int[] centreOf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new int[] {location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }

    /** The innermost clickable view in sight under the view that covers the point; null when none. */
    private static View clickableAt(View view, int[] point) {
        List<View> views = new ArrayList<>();
        collect(view, new int[] {0, Integer.MAX_VALUE}, views);
        View hit = null;
        for (View v : views) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            if (v.isClickable() && point[0] >= location[0] && point[0] < location[0] + v.getWidth()
                    && point[1] >= location[1] && point[1] < location[1] + v.getHeight()) {
                hit = v;
            }
        }
        return hit;
    }

    /** The wheel the view is, lies in, or holds as its only wheel; null when none. */
    private static NumberPicker wheelOf(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof NumberPicker) {
                return (NumberPicker) v;
            }
        }
        List<View> views = new ArrayList<>();
        collect(view, new int[] {0, Integer.MAX_VALUE}, views);
        views.removeIf(v -> !(v instanceof NumberPicker));
        return views.size() == 1 ? (NumberPicker) views.get(0) : null;
    }

    /** Answers the latest picker or camera request: with the files, or backing out without any. */
    private void pick(String[] paths) throws Exception {
        Object[] request = pendingRequest(false);
        Intent asked = (Intent) request[1];
        // A chooser hands the request on to the app chosen in it: here, the picker it wraps.
        if (Intent.ACTION_CHOOSER.equals(asked.getAction()) && asked.hasExtra(Intent.EXTRA_INTENT)) {
            asked = asked.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        }
        if (paths.length == 0) {
            answer(request, Activity.RESULT_CANCELED, null);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path).getAbsoluteFile();
            if (!file.isFile()) {
                throw new UserError("no file " + file);
            }
            uris.add(Uri.fromFile(file));
        }
        String action = String.valueOf(asked.getAction());
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            if (output == null) {
                throw new UserError("the camera was given no output URI");
            }
            OutputStream target = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output);
            Files.copy(Paths.get(uris.get(0).getPath()), target);
            try {
                target.close();
            } catch (InaccessibleObjectException e) {
                // Robolectric closes a provider's descriptor by reflection into java.io, closed to it
                // unless the JVM runs with --add-opens java.base/java.io=ALL-UNNAMED; the file is written.
            }
            // A camera hands a recorded video's URI back in the result's data.
            answer(request, Activity.RESULT_OK, action.equals(MediaStore.ACTION_VIDEO_CAPTURE) ? new Intent().setData(output) : null);
        } else if (action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK)
                || action.equals(Intent.ACTION_OPEN_DOCUMENT)) {
            if (uris.size() > 1 && !asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                throw new UserError("this picker takes one file");
            }
            Intent data = new Intent().setData(uris.get(0));
            if (uris.size() > 1) {
                ClipData clip = ClipData.newRawUri(null, uris.get(0));
                for (Uri uri : uris.subList(1, uris.size())) {
                    clip.addItem(new ClipData.Item(uri));
                }
                data.setClipData(clip);
            }
            answer(request, Activity.RESULT_OK, data);
        } else {
            throw new UserError("pick answers a picker or a camera, not " + action);
        }
    }

    /** Answers the latest permission request, granting or denying all that it asks for. */
    private void permit(boolean grant) throws UserError {
        Object[] request = pendingRequest(true);
        String[] names = ((Intent) request[1]).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        answer(request, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private static boolean isPermissionRequest(Intent intent) {
        return PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction());
    }

    private Object[] pendingRequest(boolean permission) throws UserError {
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (isPermissionRequest((Intent) pending.get(i)[1]) == permission) {
                return pending.get(i);
            }
        }
        throw new UserError(permission ? "no permission request is pending" : "no picker or camera request is pending");
    }

    /**
     * Hands the answer to the activity that asked, as when the picker or dialog closes over it: it
     * pauses, and gets the result when it resumes on top.
     */
    private void answer(Object[] request, int resultCode, Intent data) {
        pending.remove(request);
        for (Entry entry : stack) {
            if (entry.activity == request[0]) {
                if (entry.resumed) {
                    entry.controller.pause();
                    entry.resumed = false;
                }
                entry.results.add(new Object[] {request[1], resultCode, data});
            }
        }
    }

    /** Presses Back: the key goes to the top window, as the system sends it. */
    private void back() {
        View window = topWindow();
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /**
     * Runs the device until the calls in flight have answered and the screen is idle: no OkHttp
     * call of RxHttp's client running or queued, no background task (Rx, AsyncTask) due or
     * running, nothing due on the main looper, three checks in a row.
     */
    private void waitIdle() throws Exception {
        Dispatcher dispatcher = HttpSender.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + WAIT_LIMIT_MS;
        for (int quiet = 0; quiet < 3; ) {
            if (System.currentTimeMillis() > end) {
                out.println("(still busy after " + WAIT_LIMIT_MS / 1000 + " s)");
                return;
            }
            Thread.sleep(50);
            settle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() + rxRunning.get() > 0
                    || !shadowMainLooper().isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    // ---- the activity stack ------------------------------------------------------------------

    /**
     * Lets the device catch up: the main looper runs what is due (its clock kept with the real one),
     * then the stack follows what the app did, until nothing more happens.
     */
    private void settle() throws Exception {
        do {
            long now = System.nanoTime();
            shadowMainLooper().idleFor(Duration.ofNanos(Math.max(0, now - clock)));
            shadowMainLooper().idle();
            clock = now;
            draw();
        } while (follow());
    }

    /** Draws the top window once, as a screen would: pagers finish their scroll while drawing. */
    private void draw() {
        if (stack.isEmpty()) {
            return;
        }
        View window = topWindow();
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * Starts the activities the app asked for, over the one on top; destroys the finished ones
     * (handing their results to the activity that asked for them); resumes the one left on top.
     */
    private boolean follow() throws Exception {
        boolean changed = false;
        if (!stack.isEmpty()) {
            Activity caller = top().activity;
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult next; (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            for (IntentForResult next : started) {
                startActivity(next.intent, caller, next.requestCode);
                changed = true;
            }
        }
        for (Entry entry : new ArrayList<>(stack)) {
            if (entry.activity.isFinishing()) {
                destroy(entry);
                changed = true;
            }
        }
        if (!stack.isEmpty() && !top().resumed) {
            resume(top());
            changed = true;
        }
        return changed;
    }

    private void startActivity(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                if (requestCode < 0 || caller == null) {
                    out.println("(nothing on this device opens " + intent + ")");
                } else if (isPermissionRequest(intent)) {
                    pending.add(new Object[] {caller, intent});
                    out.println("(the app asks for " + Arrays.toString(intent.getStringArrayExtra(
                            PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ": grant or deny)");
                } else {
                    pending.add(new Object[] {caller, intent});
                    out.println("(nothing on this device opens " + intent + "; pick answers it)");
                }
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass().getName().equals(component.getClassName())) {
                    for (Entry above : stack.subList(i, stack.size())) {
                        above.activity.finish();
                    }
                    break;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : top();
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.caller = caller;
        entry.requestCode = requestCode;
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        entry.controller = Robolectric.buildActivity(type, new Intent(intent).setComponent(component));
        entry.activity = entry.controller.get();
        stack.add(entry);
        entry.controller.setup();
        entry.resumed = true;
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void destroy(Entry entry) {
        List<View> windows = windowsOf(entry.activity);
        if (entry.resumed) {
            entry.controller.pause();
            entry.resumed = false;
        }
        if (!entry.stopped) {
            entry.controller.stop();
            entry.stopped = true;
        }
        entry.controller.destroy();
        // The system takes away the windows of a destroyed activity, a dialog left open included.
        for (View window : windows) {
            if (window.isAttachedToWindow()) {
                entry.activity.getWindowManager().removeViewImmediate(window);
            }
        }
        stack.remove(entry);
        pending.removeIf(request -> request[0] == entry.activity);
        if (entry.requestCode >= 0) {
            for (Entry caller : stack) {
                if (caller.activity == entry.caller) {
                    caller.results.add(new Object[] {entry.intent, shadowOf(entry.activity).getResultCode(),
                            shadowOf(entry.activity).getResultIntent()});
                }
            }
        }
    }

    private void resume(Entry entry) {
        if (entry.stopped) {
            entry.controller.restart();
            entry.stopped = false;
        }
        for (Object[] result : entry.results) {
            shadowOf(entry.activity).receiveResult((Intent) result[0], (Integer) result[1], (Intent) result[2]);
        }
        entry.results.clear();
        entry.controller.resume().topActivityResumed(true);
        entry.resumed = true;
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    // ---- windows -------------------------------------------------------------------------------

    /**
     * The windows of the activity: its own first, then those shown over it in the order they were
     * added (dialogs carry its token, popups the token of the window they are anchored in).
     */
    private static List<View> windowsOf(Activity activity) {
        List<View> windows = new ArrayList<>();
        View decor = activity.getWindow().peekDecorView();
        if (decor == null) {
            return windows;
        }
        windows.add(decor);
        Set<IBinder> tokens = new HashSet<>();
        tokens.add(token(decor));
        tokens.add(decor.getWindowToken());
        tokens.remove(null);
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        for (boolean more = true; more; ) {
            more = false;
            for (View root : roots) {
                if (!windows.contains(root) && tokens.contains(token(root))) {
                    windows.add(root);
                    if (root.getWindowToken() != null) {
                        tokens.add(root.getWindowToken());
                    }
                    more = true;
                }
            }
        }
        return windows;
    }

    private static IBinder token(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) window.getLayoutParams()).token : null;
    }

    /** The window the user sees: the last one shown over the top activity, or its own. */
    private View topWindow() {
        List<View> windows = windowsOf(top().activity);
        for (int i = windows.size() - 1; i > 0; i--) {
            if (windows.get(i).getVisibility() == View.VISIBLE) {
                return windows.get(i);
            }
        }
        return windows.get(0);
    }

    // ---- the screen ----------------------------------------------------------------------------

    private void printScreen() {
        Activity activity = top().activity;
        View window = topWindow();
        String title = activity.getClass().getSimpleName();
        if (window != activity.getWindow().peekDecorView()) {
            title = windowName(window) + " over " + title;
        }
        out.println("== " + title + " ==");
        print(window, new int[] {0, Integer.MAX_VALUE}, 1);
        if (ShadowToast.shownToastCount() != toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            out.println("  (toast \"" + ShadowToast.getTextOfLatestToast() + "\")");
        }
    }

    private static String windowName(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window) {
                Class<?> type = dialog.getClass();
                while (type.getSimpleName().isEmpty()) {
                    type = type.getSuperclass();
                }
                return type.getSimpleName();
            }
        }
        return window.getClass().getSimpleName();
    }

    /**
     * One line for each view that has an id, a text or a checked state, indented under the last
     * such view that holds it; a list prints its items. A hidden view shows as hidden, without what
     * it holds; views moved out of sight sideways (other pages of a pager) are left out.
     */
    private void print(View view, int[] sight, int depth) {
        sight = inSight(view, sight);
        if (sight == null) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            out.println("  ".repeat(depth) + line);
            depth++;
        }
        if (view.getVisibility() != View.VISIBLE || view instanceof NumberPicker) {
            return;
        }
        if (isList(view)) {
            for (View item : children(view)) {
                List<String> texts = texts(item, sight, new ArrayList<>());
                if (texts != null) {
                    out.println("  ".repeat(depth) + "[" + position(view, item) + "] " + String.join(" ", texts));
                }
            }
        } else {
            for (View child : children(view)) {
                print(child, sight, depth);
            }
        }
    }

    private String describe(View view) {
        String id = idName(view);
        CharSequence text = view instanceof TextView ? shownText((TextView) view) : null;
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        if (id == null && TextUtils.isEmpty(text) && !(view instanceof Checkable) && !isList(view)
                && !(view instanceof NumberPicker)) {
            return null;
        }
        StringBuilder line = new StringBuilder(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
        if (!TextUtils.isEmpty(text)) {
            line.append(" \"").append(clip(text)).append('"');
        } else if (!TextUtils.isEmpty(hint)) {
            line.append(" hint \"").append(clip(hint)).append('"');
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        if (isList(view)) {
            line.append(' ').append(itemCount(view)).append(" items");
        }
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            List<String> values = wheelValues(wheel);
            line.append(" wheel at [").append(wheel.getValue() - wheel.getMinValue()).append("] \"")
                    .append(values.get(wheel.getValue() - wheel.getMinValue())).append("\" of ").append(values.size())
                    .append(": ").append(clip(String.join("|", values)));
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" hidden");
        }
        return line.toString();
    }

    /** The values a wheel offers, in order. */
    private static List<String> wheelValues(NumberPicker wheel) {
        List<String> values = new ArrayList<>();
        for (int v = wheel.getMinValue(); v <= wheel.getMaxValue(); v++) {
            values.add(wheel.getDisplayedValues() != null ? wheel.getDisplayedValues()[v - wheel.getMinValue()] : String.valueOf(v));
        }
        return values;
    }

    /** The texts in a list item, with the ids of the views that hold them; null when it is out of sight. */
    private List<String> texts(View view, int[] sight, List<String> texts) {
        sight = inSight(view, sight);
        if (sight == null || view.getVisibility() != View.VISIBLE) {
            return sight == null ? null : texts;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? shownText((TextView) view) : null;
        if (!TextUtils.isEmpty(text)) {
            texts.add((id == null ? "" : id + "=") + "\"" + clip(text) + "\"");
        }
        if (view instanceof Checkable && id != null) {
            texts.add(id + (((Checkable) view).isChecked() ? " checked" : " unchecked"));
        }
        for (View child : children(view)) {
            texts(child, sight, texts);
        }
        return texts;
    }

    /** What a text view shows: its text, or dots for a password. */
    private static CharSequence shownText(TextView view) {
        CharSequence text = view.getText();
        if (view.getTransformationMethod() instanceof PasswordTransformationMethod && text != null) {
            return "•".repeat(text.length());
        }
        return text;
    }

    private static String clip(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        return s.length() > 120 ? s.substring(0, 120) + "…" : s;
    }

    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return children;
    }

    /**
     * The part of the window's width where the view can be seen: sight (from its parent) cut to
     * the view's own left and right edges. Null when nothing of it is left, as for the other pages
     * of a pager; a view not laid out yet keeps its parent's sight.
     */
    private static int[] inSight(View view, int[] sight) {
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            return sight;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = Math.max(sight[0], location[0]);
        int right = Math.min(sight[1], location[0] + view.getWidth());
        return left < right ? new int[] {left, right} : null;
    }

    private static boolean isList(View view) {
        return (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) || view instanceof AbsListView;
    }

    private static int itemCount(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        return ((AbsListView) list).getCount();
    }

    private static int position(View list, View item) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(item)
                : ((AbsListView) list).getPositionForView(item);
    }

    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            Resources resources = view.getResources();
            return "android".equals(resources.getResourcePackageName(id)) ? null : resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String label(View view) {
        String id = idName(view);
        return id != null ? id : view.getClass().getSimpleName();
    }

    /** The first view in sight on the top window with that id, else with that text (a wheel: the value it shows). */
    private View find(String idOrText) throws UserError {
        List<View> views = new ArrayList<>();
        collect(topWindow(), new int[] {0, Integer.MAX_VALUE}, views);
        for (View view : views) {
            if (idOrText.equals(idName(view))) {
                return view;
            }
        }
        for (View view : views) {
            if ((view instanceof TextView && idOrText.equals(String.valueOf(((TextView) view).getText())))
                    || idOrText.equals(String.valueOf(view.getContentDescription()))
                    || (view instanceof NumberPicker && idOrText.equals(wheelValues((NumberPicker) view)
                            .get(((NumberPicker) view).getValue() - ((NumberPicker) view).getMinValue())))) {
                return view;
            }
        }
        throw new UserError("no view \"" + idOrText + "\" on this screen");
    }

    private static void collect(View view, int[] sight, List<View> views) {
        sight = inSight(view, sight);
        if (sight == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        for (View child : children(view)) {
            collect(child, sight, views);
        }
    }

    // ---- the phone's inbox ----------------------------------------------------------------------

    /** Standard output, UTF-8; it keeps the last SMS code the server prints there. */
    private final class Inbox extends FilterOutputStream {
        private final ByteArrayOutputStream line = new ByteArrayOutputStream();

        Inbox(OutputStream out) {
            super(out);
        }

        @Override
        public synchronized void write(int b) throws IOException {
            out.write(b);
            if (b != '\n') {
                line.write(b);
                return;
            }
            Matcher sms = SMS_LINE.matcher(line.toString(StandardCharsets.UTF_8));
            if (sms.find()) {
                lastSms = sms.group(2);
            }
            line.reset();
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            for (int i = off; i < off + len; i++) {
                write(b[i]);
            }
        }
    }
}
