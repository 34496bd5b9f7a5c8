package mian.fei.pdf.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

/**
 * WebView with a thin progress bar along its top edge. The bar follows the page's load progress
 * and is hidden once loading reaches 100.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {
    // Height of the bar in dp.
    private static final int BAR_HEIGHT_DP = 3;

    private ProgressView progressView;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        progressView = new ProgressView(context);
        progressView.setColor(Color.parseColor("#F98786"));
        int height = (int) (BAR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // A WebView lays out its children as an AbsoluteLayout, so x and y place the bar.
        progressView.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressView);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressView.setVisibility(GONE);
                } else {
                    progressView.setVisibility(VISIBLE);
                    progressView.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
