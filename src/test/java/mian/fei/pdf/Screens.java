package mian.fei.pdf;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Base of the tests: starts screens as the system does, reads and taps what they show, serves pages on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the activity that the intent names, up to resumed and visible, and idles; it ends after the test. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            ActivityController<?> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            started.add(c);
            idle();
            return (T) c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app, type));
    }

    /** Starts the MAIN / LAUNCHER activity of the manifest, as a phone's launcher does. */
    public Activity launcher() {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen that the given one started last, or returns null when it started none. */
    public <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /** Pauses, stops and destroys the screen now (null: all started, last first). */
    public void destroy(Activity only) {
        for (int i = started.size(); i-- > 0; ) {
            ActivityController<?> c = started.get(i);
            if ((only == null || c.get() == only) && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @After
    public void destroyScreens() {
        destroy(null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until done holds; fails after 30 s. */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; ; LockSupport.parkNanos(20_000_000)) {
            idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** Waits for the main screen's first PDF scan (its own thread) to finish. */
    public static void settle(Activity main) {
        await(() -> texts(main).contains("没有在手机里查询到pdf文件"));
    }

    /** Grants (AppOpsManager.MODE_ALLOWED) or denies the all-files access. */
    public void allFiles(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    /** Selects tab n of the main screen. */
    public static void tab(Activity main, int n) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(n);
        idle();
    }

    /** The screen's fragment of the given type, or null. */
    public static <T> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    public static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    /** The texts on screen under a view, or in an activity's or dialog's window: shown text views and tabs. */
    public static List<String> texts(Object of) {
        List<String> texts = new ArrayList<>();
        collect(of instanceof View ? (View) of : (of instanceof Dialog ? ((Dialog) of).getWindow()
                : ((Activity) of).getWindow()).getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) texts.add(tabs.getTab(i).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** In the showing dialog d, which shows button and the texts shown, taps button; d closes. */
    public static void tap(Dialog d, String button, String... shown) {
        idle();
        assertTrue(d.isShowing());
        List<String> texts = texts(d);
        assertTrue(texts.contains(button));
        for (String s : shown) assertTrue(String.join("\n", texts).contains(s));
        find(d.getWindow().getDecorView(), button).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Serves pages (path to HTML, others 404) on 127.0.0.1:port. */
    public static HttpServer http(int port, Map<String, String> pages) throws Exception {
        return serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), pages);
    }

    /** As http, on port 443 as www.d1xz.net. */
    public static HttpServer https(Map<String, String> pages) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(Screens.class.getResourceAsStream("/d1xz.p12"), pass);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return serve(server, pages);
    }

    private static HttpServer serve(HttpServer server, Map<String, String> pages) {
        server.createContext("/", x -> {
            String page = pages.get(x.getRequestURI().getPath());
            byte[] body = (page == null ? "" : page).getBytes(UTF_8);
            x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            x.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        return server;
    }

    /** Waits for the HTML the screen's web view loads and returns it. */
    public static String shown(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** html shows text; its img is 100% wide without style, its link has no href. */
    public static void assertCleaned(String html, String text) {
        Document shown = Jsoup.parse(html);
        assertEquals(text, shown.text());
        assertEquals("100%", shown.selectFirst("img").attr("width"));
        assertFalse(shown.selectFirst("img").hasAttr("style"));
        assertFalse(shown.selectFirst("a").hasAttr("href"));
    }
}
