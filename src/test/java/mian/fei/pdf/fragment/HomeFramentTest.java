/*
 * Tests the articles tab, ArticleDetailActivity1's cleaning and ProgressWebView's bar. The h2000dp
 * qualifier makes the screen tall enough that every article row is laid out and can be found. The
 * tab is switched by a touch down and up on its view. The detail shown for the third row must have
 * the same text as the bundled asset f3.
 */
package mian.fei.pdf.fragment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mian.fei.pdf.MainActivity;
import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.ArticleDetailActivity1;
import mian.fei.pdf.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Articles tab (HomeFrament), ArticleDetailActivity1's cleaning, ProgressWebView's bar. */
@Config(qualifiers = "h2000dp")
public class HomeFramentTest extends Screens {

    @Test
    public void tabListsArticlesAndTapShowsOne() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The second child of the tab strip is the articles tab. Touch events are dispatched to it
        // rather than a click.
        View tab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1);
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // The articles fragment is the second fragment of the main screen.
        RecyclerView list = ((HomeFrament) main.getSupportFragmentManager().getFragments().get(1)).list;
        assertEquals(List.of("史上最全PDF技巧攻略，值得收藏", "超实用！防止PDF被修改的三大技巧", "几个常用的PDF编辑技巧",
                "pdf使用技巧", "制作扫描版PDF电子杂志的一些技巧心得", "PDF日常功能使用大全", "这4个实用PDF技巧，小白必学",
                "用电脑看pdf，如何快速用不同颜色高亮所选文字", "PDF 编辑功能｜添加文字、图片、页码、裁剪和 OCR 都在这儿了！"),
                texts(list).stream().filter(s -> !s.endsWith("阅读")).toList());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity detail = next(main);
        assertEquals("几个常用的PDF编辑技巧", title(detail));
        // The third article's body is the asset f3. Only the text is compared, since the shown
        // HTML is cleaned.
        String body = new String(app.getAssets().open("f3").readAllBytes(), UTF_8);
        assertEquals(Jsoup.parse(body).text(), Jsoup.parse(shown(detail)).text());
    }

    @Test
    public void detailCleansImagesLinksAndBlocks() {
        Activity from = Robolectric.buildActivity(Activity.class).get();
        ArticleDetailActivity1.showDetail(from, "T", "<p>t<img src=\"i.png\" style=\"width:9px\"><a href=\"/x\">l</a></p>"
                + "<p class=\"reply-read\">r</p><div id=\"down_link\">d</div>");
        assertCleaned(shown(next(from)), "tl");
    }

    @Test
    public void progressBarGrowsWithProgressAndHidesAtEnd() {
        // The view is laid out 250 px wide, so 40% progress draws the bar to 250 × 40 / 100 = 100.
        ProgressWebView web = new ProgressWebView(app);
        int size = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY);
        web.measure(size, size);
        web.layout(0, 0, 250, 250);
        View bar = web.getChildAt(0);
        float[] right = {-1};
        web.getWebChromeClient().onProgressChanged(web, 40);
        bar.draw(new Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint paint) {
                right[0] = r;
            }
        });
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(100f, right[0], 0f);
        web.getWebChromeClient().onProgressChanged(web, 100);
        // At 100 the bar is hidden.
        assertEquals(View.GONE, bar.getVisibility());
    }
}
