package mian.fei.pdf.activty;

import static mian.fei.pdf.Pages.shown;
import static mian.fei.pdf.Pages.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import mian.fei.pdf.Pages;
import mian.fei.pdf.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Fetched articles: ArticleDetailActivity (page, failure) and AiQingArticleDetailActivity (fixed page). */
@RunWith(RobolectricTestRunner.class)
public class RemoteArticleTest {
    private static final String PAGE = "<html><body><p>out<a href=\"/o\">x</a></p><div id=\"content\"><p>keep"
            + "<img src=\"i.png\" style=\"width:9px\"><a href=\"/l\">l</a></p><p class=\"reply-read\">r</p>"
            + "<p>迅雷下载</p><p>cut</p></div></body></html>";
    private final Activity from = Robolectric.buildActivity(Activity.class).get();
    private HttpServer server;

    @After
    public void stop() {
        Pages.destroyAll();
        if (server != null) server.stop(0);
    }

    private Activity next() throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void showsFetchedContentCleanedAndCut() throws Exception {
        server = Pages.http(0, Map.of("/a", PAGE));
        ArticleDetailActivity.showDetail(from, "标题", "http://127.0.0.1:" + server.getAddress().getPort() + "/a");
        Activity screen = next();
        assertEquals("标题", Pages.title(screen));
        Pages.assertCleaned(shown(screen), "keepl");
    }

    @Test
    public void networkFailureShowsRetryTip() throws Exception {
        ArticleDetailActivity.showDetail(from, "t", "http://127.0.0.1:1/");
        ArticleDetailActivity screen = (ArticleDetailActivity) next();
        Pages.await(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("加载失败，请重试！"));
        assertNull(shadowOf(screen.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void aiQingShowsItsFixedPage() throws Exception {
        server = Pages.http(80, Map.of("/tv/fushangdepinminkunvyou/", PAGE));
        AiQingArticleDetailActivity.showDetail(from);
        Activity screen = next();
        assertEquals("富商的贫民窟女友", Pages.title(screen));
        Pages.assertCleaned(shown(screen), "keepl");
    }
}
