/*
 * Drives the two fetched-article screens against a local HTTP server, which each test starts and
 * stop() shuts down. Two tests check that a fetched page appears under its title with only the
 * cleaned #content text. The other two check that a failed fetch, or a page without #content,
 * shows the 加载失败 tip and puts nothing into the web view. AiQingArticleDetailActivity takes no URL,
 * so its fixed path is served from port 80.
 */
package mian.fei.pdf.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import mian.fei.pdf.Screens;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Fetched articles: ArticleDetailActivity (page, failures) and AiQingArticleDetailActivity (fixed page, no content). */
public class RemoteArticleTest extends Screens {
    /**
     * The expected shown text is "keepl", the kept paragraph plus the link text. So the text
     * outside #content, the reply-read paragraph, the 迅雷下载 paragraph and the paragraph after it
     * must all be dropped.
     */
    private static final String PAGE = "<html><body><p>out<a href=\"/o\">x</a></p><div id=\"content\"><p>keep"
            + "<img src=\"i.png\" style=\"width:9px\"><a href=\"/l\">l</a></p><p class=\"reply-read\">r</p>"
            + "<p>迅雷下载</p><p>cut</p></div></body></html>";
    /**
     * A bare activity that is built but never set up; it only serves as the screen that starts
     * each detail screen.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).get();
    private HttpServer server;

    @After
    public void stop() {
        destroy(null);
        // The server is null in the test that never starts one, so it is checked before stopping.
        if (server != null) server.stop(0);
    }

    @Test
    public void showsFetchedContentCleanedAndCut() throws Exception {
        // Port 0 lets the system pick a free port, so the URL is built from the port actually
        // bound.
        server = http(0, Map.of("/a", PAGE));
        ArticleDetailActivity.showDetail(from, "标题", "http://127.0.0.1:" + server.getAddress().getPort() + "/a");
        Activity screen = next(from);
        assertEquals("标题", title(screen));
        assertCleaned(shown(screen), "keepl");
    }

    @Test
    public void networkFailureShowsRetryTip() {
        // No server is started here, so the fetch to port 1 fails.
        ArticleDetailActivity.showDetail(from, "t", "http://127.0.0.1:1/");
        ArticleDetailActivity screen = next(from);
        await(() -> texts(ShadowDialog.getLatestDialog()).contains("加载失败，请重试！"));
        // A null last loadDataWithBaseURL shows that the failure path never hands any HTML to the
        // web view.
        assertNull(shadowOf(screen.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void pageWithoutContentShowsRetryTip() throws Exception {
        // Port 80 is bound because the URL carries no port. Both paths answer without a #content
        // element, so both screens must fail.
        server = http(80, Map.of("/a", "<p>x</p>", "/tv/fushangdepinminkunvyou/", "<p>x</p>"));
        ArticleDetailActivity.showDetail(from, "t", "http://127.0.0.1/a");
        ArticleDetailActivity screen = next(from);
        await(() -> texts(ShadowDialog.getLatestDialog()).contains("加载失败，请重试！"));
        assertNull(shadowOf(screen.webView).getLastLoadDataWithBaseURL());
        AiQingArticleDetailActivity.showDetail(from);
        next(from);
        await(() -> texts(ShadowDialog.getLatestDialog()).contains("加载失败，请重试！"));
    }

    @Test
    public void aiQingShowsItsFixedPage() throws Exception {
        // Only the fixed path is served, and the screen must still show the fixed title 富商的贫民窟女友.
        server = http(80, Map.of("/tv/fushangdepinminkunvyou/", PAGE));
        AiQingArticleDetailActivity.showDetail(from);
        Activity screen = next(from);
        assertEquals("富商的贫民窟女友", title(screen));
        assertCleaned(shown(screen), "keepl");
    }
}
