/*
 * Shows an article whose HTML arrives in the launching Intent rather than from the network. init
 * reads the title and the content extra, starts getArticle and adds a small banner in the bound
 * bannerView. getArticle parses the string on a worker thread and applies the same image, link and
 * reply-read clean-up as the fetching detail screens. It also removes the element with id
 * down_link, then posts the serialized document to the WebView on the main thread.
 */
package mian.fei.pdf.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;
import mian.fei.pdf.ad.AdActivity;
import mian.fei.pdf.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity1 extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * content is an HTML string, not an address; it is parsed as given.
     */
    public static void showDetail(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity1.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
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
        topBar.setTitle(getIntent().getStringExtra("title"));
        getArticle(getIntent().getStringExtra("content"));
        showSecondPage_SmallBanner(bannerView);
    }

    private void getArticle(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Parsing a local string does no I/O, so there is no IOException to catch here.
                Document document = Jsoup.parse(content);
                Elements imgs = document.getElementsByTag("img");
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements aes = document.getElementsByTag("a");
                for (Element a : aes) {
                    a.removeAttr("href");
                }
                Elements replyReads = document.getElementsByClass("reply-read");
                if (replyReads != null)
                    replyReads.remove();
                // getElementById returns null when there is no such element, hence the check.
                Element downLink = document.getElementById("down_link");
                if (downLink != null) {
                    downLink.remove();
                }
                // Serializes the whole document, head and body included, not just one element.
                String finalResult = document.toString();
                // Posted through topBar so the WebView is loaded on the main thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
