/*
 * Shows one web article whose page address and title come from the launching Intent. showDetail
 * packs both as extras; init reads them back, sets the title, starts getArticle and adds a small
 * banner. getArticle fetches the page on a worker thread and keeps only the element with id
 * content. It strips link targets, stretches images and drops reply-read blocks, cuts the HTML at
 * a marker text, and posts the result to the WebView on the main thread. Any IOException,
 * including a page with no content element, instead posts an error tip.
 */
package mian.fei.pdf.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import mian.fei.pdf.R;
import mian.fei.pdf.ad.AdActivity;
import mian.fei.pdf.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * url is the page address to fetch. Both values travel as String extras.
     */
    public static void showDetail(Context context, String title, String url) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // The address travels under the key model, which init reads back as the url.
        intent.putExtra("model", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The String values put by showDetail are read back here.
        String url = getIntent().getStringExtra("model");
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        // Loading starts here; the WebView fills later, once the worker thread posts its result.
        getArticle(url);
        showSecondPage_SmallBanner(findViewById(R.id.bannerView));
    }

    private void getArticle(String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Blocking network call, hence the worker thread.
                    Document document = Jsoup.connect(url).get();
                    Element element = document.getElementById("content");
                    // A page without it is shown as a failed load.
                    if (element == null) throw new IOException("no content element");
                    Elements imgs = document.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements aes = document.getElementsByTag("a");
                    for (Element a : aes) {
                        a.removeAttr("href");
                    }
                    // reply-read elements are removed from the tree before the HTML is read; an
                    // empty match removes nothing.
                    Elements replyReads = document.getElementsByClass("reply-read");
                    if (replyReads != null)
                        replyReads.remove();
                    String html = element.html();
                    String finalResult = html;
                    // Cuts the HTML at the first marker. Example: with the marker at index 120,
                    // characters 0 to 119 are kept; if the marker is absent, all of it is kept.
                    if (html.contains("迅雷下载")) {
                        int i = html.indexOf("迅雷下载");
                        finalResult = html.substring(0, i);
                    }
                    String finalResult2 = finalResult;
                    // Posted through topBar so hideLoading and the WebView load run on the main
                    // thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, finalResult2, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // On network failure, or a page without content, loading is hidden and a retry
                    // tip is shown.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
