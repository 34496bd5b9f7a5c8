package mian.fei.pdf;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: serves pages (path to HTML, others 404) on 127.0.0.1; starts and reads article screens. */
public final class Pages {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    public static HttpServer http(int port, Map<String, String> pages) throws Exception {
        return serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), pages);
    }

    /** On port 443 as www.d1xz.net. */
    public static HttpServer https(Map<String, String> pages) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(Pages.class.getResourceAsStream("/d1xz.p12"), pass);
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

    /** Idles the main looper until done holds; fails after 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; ; Thread.sleep(20)) {
            Screens.idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** As Screens.launch, but destroyAll() destroys it. */
    public static Activity start(Intent intent) throws Exception {
        ActivityController<?> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        started.add(c);
        Screens.idle();
        return c.get();
    }

    public static void destroyAll() {
        started.forEach(ActivityController::destroy);
        started.clear();
    }

    public static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    /** Waits for the HTML the screen's web view loads and returns it. */
    public static String shown(Activity screen) throws InterruptedException {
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
