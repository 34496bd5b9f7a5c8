/*
 * Start screen that gates entry on the privacy dialog and then hands over to LauncherActivity. It
 * also holds two scrapers that each run on their own thread. Each fetches a listing page with
 * Jsoup, opens every item's detail page, sizes its images to the page width and saves one model
 * per item with title, summary, image and detail HTML. A failing detail page skips that item only;
 * a failing listing page ends the run.
 */
package mian.fei.pdf.activty;

import android.content.Intent;
import android.util.Log;

import mian.fei.pdf.R;
import mian.fei.pdf.base.BaseActivity;
import mian.fei.pdf.entity.JieshaoModel;
import mian.fei.pdf.entity.ZixunEntity;
import mian.fei.pdf.view.PrivacyDialog;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StartActivity extends BaseActivity {

    private final static String TAG = "TAG";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        // When showPrivacy returns true the dialog decides: accepting opens LauncherActivity,
        // declining just finishes. When it returns false the launcher opens at once. In every path
        // this activity finishes, so back does not return to it.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                StartActivity.this.startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onNegtiveClick() {
                StartActivity.this.finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

    }


    /**
     * The work runs off the main thread because Android forbids network calls there; models are
     * saved from that background thread.
     */
    private void queryZixun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document document = Jsoup.connect("https://www.tvjike.com/stars").get();
                    Elements items = document.select("div.fairy-content-area").select("article");
                    for (Element ele : items) {
                        ZixunEntity model = new ZixunEntity();
                        // Jsoup text() yields an empty string where nothing matches, so a model
                        // can be saved with blank fields.
                        model.setTitle(ele.select("h2.card_title").select("a").text());
                        model.setDesString(ele.select("div.entry-content").select("p").text());
                        model.setImage(ele.select("figure").select("img").attr("src"));


                        // The href is used as written; if it is not an absolute URL, connect
                        // throws and the catch below skips this item.
                        String urlString = ele.select("figure").select("a").attr("href");

                        try {
                            Document detailDocument = Jsoup.connect(urlString).get();
                            Elements paragraphs = detailDocument.select("div.card_body").select("p[align*=left]");
                            // Every img in the detail page gets width 100% and auto height. The
                            // paragraphs selected above share nodes with detailDocument, so the
                            // saved HTML carries these attributes.
                            for (Element img : detailDocument.getElementsByTag("img")) {
                                //添加css属性
                                img.attr("width", "100%").attr("height", "auto");
                            }

                            // Only the left-aligned paragraphs are stored, as HTML markup rather
                            // than plain text.
                            model.setContent(paragraphs.toString());
                            model.save();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    public void getData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Document document = null;
                try {
                    document = Jsoup.connect("https://www.d1xz.net/astro/gexing/").get();


                    Elements items = document.select("ul.words_list_ui").select("li");
                    for (Element ele : items) {
                        JieshaoModel model = new JieshaoModel();
                        model.setTitle(ele.select("a").text());
                        model.setDesString(ele.select("div.txt").select("p").text());


                        // The href is joined to the site root, so the listing links are expected
                        // to be root-relative paths.
                        String urlString = "https://www.d1xz.net" + ele.select("a").attr("href");

                        try {
                            Document detailDocument = Jsoup.connect(urlString).get();
                            Elements paragraphs = detailDocument.select("div.common_det_con").select("p");
                            // Elements.attr gives the src of the first image in the content block
                            // that has one, or an empty string when there is none.
                            model.setImage(detailDocument.select("div.common_det_con").select("img").attr("src"));
                            // The size rewrite covers every image in the document, but only images
                            // inside the selected paragraphs end up in the saved HTML.
                            for (Element img : detailDocument.getElementsByTag("img")) {
                                //添加css属性
                                img.attr("width", "100%").attr("height", "auto");
                            }

                            model.setContent(paragraphs.toString());
                            model.save();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logged after success and failure alike, since both catch blocks swallow their
                // exceptions.
                Log.i("Jsoup", "加载完成");
            }
        }).start();

    }
}
