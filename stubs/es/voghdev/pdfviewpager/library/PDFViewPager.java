// Stand-in for PdfViewPager's PDFViewPager (not served by any registry here): a ViewPager that
// closes the PDF of its PDFPagerAdapter when it leaves the window.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The screen is gone: the open document is closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (getAdapter() instanceof PDFPagerAdapter) {
            ((PDFPagerAdapter) getAdapter()).close();
        }
        super.onDetachedFromWindow();
    }
}
