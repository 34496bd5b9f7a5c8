// Stand-in for PdfViewPager's PDFViewPager (not served by any registry here): a ViewPager that
// closes the PDF of its PDFPagerAdapter when it leaves the window or gets another adapter.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter old = getAdapter();
        super.setAdapter(adapter);
        if (old != adapter) {
            closeIfPdf(old);
        }
    }

    /**
     * The screen is gone: the open document is closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        closeIfPdf(getAdapter());
        super.onDetachedFromWindow();
    }

    private static void closeIfPdf(PagerAdapter adapter) {
        if (adapter instanceof PDFPagerAdapter) {
            ((PDFPagerAdapter) adapter).close();
        }
    }
}
