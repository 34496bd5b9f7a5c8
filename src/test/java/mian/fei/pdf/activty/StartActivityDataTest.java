/*
 * Runs StartActivity.getData() against a local HTTPS server that serves one list page and some
 * detail pages. It then reads the LitePal database file directly to check which JieshaoModel rows
 * were saved. Titles and descriptions come from the list entries, images and content from each
 * entry's detail page. An entry whose detail page is not served is not saved.
 */
package mian.fei.pdf.activty;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mian.fei.pdf.Screens;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** StartActivity.getData(): scrapes www.d1xz.net's list and detail pages into JieshaoModel rows. */
public class StartActivityDataTest extends Screens {

    /**
     * One list entry: the link to /astro/gexing/n.html, its title text, and a .txt paragraph that
     * is expected to become desstring.
     */
    private static String item(int n, String title, String text) {
        return "<li><a href=\"/astro/gexing/" + n + ".html\">" + title + "</a><div class=\"txt\"><p>" + text + "</p></div></li>";
    }

    /**
     * The "head" paragraph sits outside .common_det_con, so it must not reach the saved content.
     * The image src is expected in the row's image column.
     */
    private static String detail(int n) {
        return "<p>head</p><div class=\"common_det_con\"><p>段" + n + "</p><p><img src=\"/i" + n
                + ".png\" style=\"s\"></p></div>";
    }

    @Test
    public void savesEachArticleSkippingFailedDetails() throws Exception {
        // Only details 1 and 3 are served, so 金牛 (entry 2) has no detail page and must be skipped.
        HttpServer server = https(Map.of(
                "/astro/gexing/", "<ul class=\"words_list_ui\">" + item(1, "白羊", "热情") + item(2, "金牛", "稳重")
                        + item(3, "双子", "多变") + "</ul>",
                "/astro/gexing/1.html", detail(1), "/astro/gexing/3.html", detail(3)));
        try {
            Robolectric.buildActivity(StartActivity.class).setup().get().getData();
            // The test waits for a log under the Jsoup tag before stopping the server and reading
            // rows.
            await(() -> !ShadowLog.getLogsForTag("Jsoup").isEmpty());
        } finally {
            server.stop(0);
        }
        List<String> rows = new ArrayList<>();
        String content = null;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("litepal.db").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT title, desstring, image, content FROM jieshaomodel ORDER BY id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
                if (content == null) content = c.getString(3);
            }
        }
        assertEquals(List.of("白羊|热情|/i1.png", "双子|多变|/i3.png"), rows);
        Document saved = Jsoup.parse(content);
        assertEquals("段1", saved.text());
        // The saved content keeps only the paragraph text 段1, and its image has its width set to
        // 100%.
        assertEquals("100%", saved.selectFirst("img").attr("width"));
    }
}
