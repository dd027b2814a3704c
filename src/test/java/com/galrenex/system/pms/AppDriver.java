package com.galrenex.system.pms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.util.ClickUtils;
import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.dimen.CacheManager;
import com.cysator.riverchief.framework.util.upload.FileUploader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.CompanyServer;

/**
 * Runs the app the way a phone does, under Robolectric: the manifest's application, its launcher
 * activity, and every activity the app starts after it, against the company server's stand-in.
 * Used by the start command (StartApp) and by the job tests.
 */
public class AppDriver {
    public final CompanyServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    /** Who started an activity for a result, and with which request code. */
    private final Map<Activity, Map.Entry<Activity, Integer>> requests = new HashMap<>();
    /** Intents for activities outside this build or outside the app (an installer, a browser). */
    public final List<Intent> outside = new ArrayList<>();
    /** Runs the app's background work (RxJava's io and computation schedulers, uploads, images), counted. */
    private final BackgroundPool background = new BackgroundPool();

    public AppDriver() {
        // A new process starts with no click remembered; Robolectric keeps statics across tests.
        try {
            Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = CompanyServer.start(0);
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.url());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(background));
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.from(background));
        try {
            Field uploads = FileUploader.class.getDeclaredField("executor");
            uploads.setAccessible(true);
            uploads.set(FileUploader.getInstance(), background);
            java.lang.reflect.Constructor<GlideExecutor> images = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
            images.setAccessible(true);
            GlideExecutor counted = images.newInstance(background);
            Glide.tearDown();
            Glide.init(app, new GlideBuilder().setSourceExecutor(counted).setDiskCacheExecutor(counted).setAnimationExecutor(counted));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        leave();
        server.stop();
        System.clearProperty(ApiUrls.SERVER_PROPERTY);
        RxJavaHooks.setOnIOScheduler(null);
        RxJavaHooks.setOnComputationScheduler(null);
        Glide.tearDown();
        background.shutdown();
        // The next test's app starts with no download in its cache, as a fresh install does (the
        // cache paths are fixed once per test run).
        CacheManager.getInstance().clearCache(PmsCachePaths.OFFICE_DIR);
    }

    /**
     * A thread pool that knows how many of the tasks handed to it have not finished yet. Work that
     * the main thread hands off waits for release(): on a phone the main thread has run what is due
     * long before a reply comes.
     */
    private static class BackgroundPool extends ThreadPoolExecutor {
        final AtomicInteger pending = new AtomicInteger();
        final AtomicInteger handed = new AtomicInteger();
        /** Handed off by the main thread, not started yet; only the main thread touches it. */
        private final List<Runnable> held = new ArrayList<>();

        BackgroundPool() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable task) {
            pending.incrementAndGet();
            handed.incrementAndGet();
            Runnable counted = () -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
            if (Looper.getMainLooper().isCurrentThread()) {
                held.add(counted);
            } else {
                super.execute(counted);
            }
        }

        /** Starts the work the main thread has handed off, in the order it was handed. */
        void release() {
            for (Runnable task : held) {
                super.execute(task);
            }
            held.clear();
        }
    }

    /** The pages the app asked the stand-in for at that path, in order: "[1 of 15, 2 of 15]". */
    public String pagesAsked(String path) {
        List<String> pages = new ArrayList<>();
        for (com.google.gson.JsonObject body : server.bodies(path)) {
            pages.add(body.get("pageNumber").getAsInt() + " of " + body.get("pageSize").getAsInt());
        }
        return pages.toString();
    }

    /** Closes every screen, as swiping the app away does; launch() then starts it again. */
    public void leave() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            destroy(controller);
        }
    }

    /** First launch: agrees to the privacy policy and signs in, which lands on the home screen. */
    public void signIn(String account, String password) {
        launch();
        click("pms_sure_tpc_agree");
        type("login_username", account);
        type("login_password", password);
        click("login_bt");
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            return null;
        }
        start(launcher);
        settle();
        return foreground();
    }

    private void start(Intent intent) {
        Map.Entry<Activity, Integer> request = takeRequest(intent);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            name = info == null ? null : info.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            outside.add(intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
                controller.get().finish();
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause().stop();
            stopped.add(below);
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        stack.add(started);
        if (request != null) {
            requests.put(started.get(), request);
        }
    }

    /** The activity that started this intent for a result, with its request code, if one did. */
    private Map.Entry<Activity, Integer> takeRequest(Intent intent) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity caller = stack.get(i).get();
            ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
            if (request != null && request.intent.filterEquals(intent)) {
                shadowOf(caller).getNextStartedActivityForResult();
                return request.requestCode < 0 ? null : new java.util.AbstractMap.SimpleEntry<>(caller, request.requestCode);
            }
        }
        return null;
    }

    /**
     * Runs the app until it is quiet: half a second of the app's clock with no request, no
     * background task and no screen started or closed (so that work posted with a short delay runs
     * too: SmartRefreshLayout's autoRefresh, called before its view is attached, starts 400 ms
     * later). Each round the main thread first runs what is due, as a phone's does while a request
     * is under way, then the work it handed off runs to its end, then the main thread runs what that
     * posted. The app's clock moves only while no background task and no request is under way, one
     * due time at a time, so the app sees the same order of events on a slow or a fast machine.
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long quietSince = android.os.SystemClock.uptimeMillis();
        for (int round = 0; round < 100_000; round++) {
            int handed = background.handed.get();
            main.idle();
            background.release();
            awaitBackground();
            main.idle();
            boolean busy = handed != background.handed.get() || background.pending.get() > 0;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                busy = true;
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    deliverResult(controller.get());
                    boolean top = controller == stack.get(stack.size() - 1);
                    destroy(controller);
                    ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                    if (top && below != null && stopped.remove(below)) {
                        below.restart().resume();
                    }
                    busy = true;
                }
            }
            long now = android.os.SystemClock.uptimeMillis();
            if (busy) {
                quietSince = now;
                continue;
            }
            if (now - quietSince >= 500) {
                return;
            }
            // On to the next due task, or 50 ms on where none is due sooner.
            java.time.Duration due = main.getNextScheduledTaskTime();
            long step = due.isZero() ? 50 : Math.min(50, Math.max(1, due.toMillis() - now));
            main.idleFor(java.time.Duration.ofMillis(step));
        }
        throw new IllegalStateException("The app never came to rest");
    }

    /** Waits, as long as it takes, until no background task and no request to the stand-in is under way. */
    private void awaitBackground() {
        long limit = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        while (background.pending.get() > 0 || server.inFlight() > 0) {
            if (System.nanoTime() > limit) {
                throw new IllegalStateException("Background work still under way after two minutes");
            }
            java.util.concurrent.locks.LockSupport.parkNanos(200_000);
        }
    }

    /** Hands a finished activity's result to the activity that started it for one, as Android does. */
    private void deliverResult(Activity finished) {
        Map.Entry<Activity, Integer> request = requests.remove(finished);
        if (request != null && !request.getKey().isFinishing()) {
            shadowOf(request.getKey()).callOnActivityResult(request.getValue(),
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        if (!stopped.remove(controller)) {
            controller.pause().stop();
        }
        controller.destroy();
        stack.remove(controller);
    }

    public Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Clicks at a person's pace: the app refuses a second click within 500 ms. */
    public void click(String idName) {
        click(idName, 1);
    }

    /** Clicks the n-th shown view with that id (from 1), as a finger on a list's n-th row does. */
    public void click(String idName, int n) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        findAll(idName).get(n - 1).performClick();
        settle();
    }

    /** Presses and holds the n-th shown view with that id (from 1). */
    public void longClick(String idName, int n) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        findAll(idName).get(n - 1).performLongClick();
        settle();
    }

    /** Types into that field, leaving the cursor after the text, as a keyboard does. */
    public void type(String idName, String text) {
        TextView field = (TextView) find(idName);
        field.setText(text);
        if (field instanceof EditText) {
            ((EditText) field).setSelection(field.length());
        }
        settle();
    }

    /** Presses the keyboard's search key on that text field. */
    public void search(String idName) {
        ((TextView) find(idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Selects tab n (from 1) of the tab layout with that id, as tapping its title does. */
    public void tab(String idName, int n) {
        ((TabLayout) find(idName)).getTabAt(n - 1).select();
        settle();
    }

    /** Scrolls that list or scroll view to its end, as a finger's swipe does, and lets it settle. */
    public void scroll(String idName) {
        View view = find(idName);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.smoothScrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new IllegalArgumentException(idName + " is not a list or a scroll view");
        }
        settle();
    }

    /** Taps that date row and picks a day (month 1-12) in the date dialog it opens, then confirms it. */
    public void pickDate(String rowId, int year, int month, int day) {
        click(rowId);
        List<View> all = new ArrayList<>(List.of(find("picker_time_finish").getRootView()));
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof android.widget.DatePicker) {
                ((android.widget.DatePicker) all.get(i)).updateDate(year, month - 1, day);
            }
            for (int j = 0; all.get(i) instanceof ViewGroup && j < ((ViewGroup) all.get(i)).getChildCount(); j++) {
                all.add(((ViewGroup) all.get(i)).getChildAt(j));
            }
        }
        click("picker_time_finish");
    }

    /** Destroys the foreground activity and builds it again from its saved state, as a turned phone does. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Presses and releases the back key on the foreground activity, as a phone's key does. */
    public void back() {
        Activity top = foreground();
        boolean finishing = top.isFinishing();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Robolectric's Activity.onBackPressed marks the activity finished without calling its
        // finish(), which a phone's does (the screens' own finish() hands results back).
        if (!finishing && top.isFinishing()) {
            top.finish();
        }
        settle();
    }

    /**
     * Answers the app's next picker or camera request (get content, open document, pick, image
     * capture) with that file, as the phone's picker or camera would: a picker hands back the
     * file's uri, the camera writes the file where the app asked. The request itself still shows as
     * started outside this build.
     */
    public void pick(String file) {
        File source = new File(file).getAbsoluteFile();
        if (!source.isFile()) {
            throw new IllegalArgumentException("No file " + file);
        }
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.addMonitor(new android.app.Instrumentation.ActivityMonitor() {
            private boolean answered;

            @Override
            public android.app.Instrumentation.ActivityResult onStartActivity(Intent intent) {
                String action = intent.getAction();
                boolean camera = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
                if (answered || !(camera || Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_OPEN_DOCUMENT.equals(action)
                        || Intent.ACTION_PICK.equals(action))) {
                    return null;
                }
                answered = true;
                Activity caller = foreground();
                ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
                if (request == null || request.intent != intent) {
                    throw new IllegalStateException("The picker was not started for a result: " + intent);
                }
                int requestCode = request.requestCode;
                // Delivered once the start has run its course, as the picker's answer comes later.
                new android.os.Handler(Looper.getMainLooper()).post(() -> {
                    instrumentation.removeMonitor(this);
                    Intent data = null;
                    try {
                        if (camera) {
                            // The file behind the app's FileProvider uri, under one of the app's own folders.
                            android.net.Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                            String tail = output.getPath().substring(output.getPath().indexOf('/', 1) + 1);
                            for (File root : new File[]{app.getCacheDir(), app.getFilesDir(), app.getExternalCacheDir(), app.getExternalFilesDir(null)}) {
                                File target = new File(root, tail);
                                try {
                                    if (!output.equals(androidx.core.content.FileProvider.getUriForFile(app, output.getAuthority(), target))) continue;
                                } catch (IllegalArgumentException notShared) {
                                    continue;
                                }
                                java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                                break;
                            }
                        } else {
                            data = new Intent().setData(android.net.Uri.fromFile(source));
                        }
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                    shadowOf(caller).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
                });
                return null;
            }
        });
    }

    /** The first shown view with that id name in the topmost window that has one (popups before the screen). */
    public View find(String idName) {
        return findAll(idName).get(0);
    }

    /** The shown views with that id name, in the order they stand, in the topmost window that has one. */
    public List<View> findAll(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), id, found);
            if (!found.isEmpty()) {
                return found;
            }
        }
        throw new IllegalStateException("No view " + idName + " on " + foreground());
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The texts the screen shows, its windows in order, and the latest toast. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            texts.add("toast: " + toast);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Every window's root view that is showing, bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View view : (List<View>) views.get(getInstance.invoke(null))) {
                Activity top = foreground();
                if (view.isShown() && top != null && (view == top.getWindow().getDecorView() || owner(view.getContext()) == top)) {
                    roots.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (roots.isEmpty() && foreground() != null) {
            roots.add(foreground().getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Draws the windows, bottom first, into target/screens/NAME.png. */
    public File screenshot(String name) throws Exception {
        View screen = foreground().getWindow().getDecorView();
        int width = Math.max(screen.getWidth(), 1);
        int height = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
