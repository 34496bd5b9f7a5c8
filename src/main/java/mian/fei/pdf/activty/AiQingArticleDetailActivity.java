/*
 * Shows a single article from a fixed web page. init sets the title and back button, starts
 * getArticle and shows a small banner. getArticle downloads and cleans the page on a worker
 * thread. It then posts back to the main thread either the cleaned HTML for the WebView or an
 * error tip, and the loading indicator is hidden on both paths.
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

/**
 * 富商的贫民窟女友详情
 */
public class AiQingArticleDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    public static void showDetail(Context context) {
        Intent intent = new Intent(context, AiQingArticleDetailActivity.class);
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
        // Fixed source page; only the element with id content is kept from it.
        String url = "http://www.911mj.com/tv/fushangdepinminkunvyou/";
        String title = "富商的贫民窟女友";
        topBar.setTitle(title);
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
                    // Network call, so it runs off the main thread; failures arrive as IOException
                    // and go to the catch below.
                    Document document = Jsoup.connect(url).get();
                    Element element = document.getElementById("content");
                    // A page without it is shown as a failed load.
                    if (element == null) throw new IOException("no content element");
                    Elements imgs = document.getElementsByTag("img");
                    // Edits made on the whole document also change the content element, because it
                    // belongs to the same tree. Each image gets width 100% and height auto in
                    // place of any inline style.
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements aes = document.getElementsByTag("a");
                    for (Element a : aes) {
                        // Links lose their targets, so taps inside the page do not navigate away.
                        a.removeAttr("href");
                    }
                    Elements replyReads = document.getElementsByClass("reply-read");
                    if (replyReads != null)
                        replyReads.remove();
                    String html = element.html();
                    String finalResult = html;
                    // Keeps only the text before the first marker. Example: for html "ab迅雷下载cd",
                    // indexOf gives 2 and the result is "ab"; without the marker, the whole html
                    // stays.
                    if (html.contains("迅雷下载")) {
                        int i = html.indexOf("迅雷下载");
                        finalResult = html.substring(0, i);
                    }
                    String finalResult2 = finalResult;
                    // The WebView and loading UI must be touched on the main thread, so the result
                    // is posted there through a view.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, finalResult2, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // A network failure, or a page without content, leaves the page empty and shows
                    // a retry tip.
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
