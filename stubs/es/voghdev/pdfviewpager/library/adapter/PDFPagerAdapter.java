// Stand-in for PdfViewPager's PDFPagerAdapter (not served by any registry here): one ImageView
// per page of a PDF file, each page rendered with pdfbox-android.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {

    private static final String TAG = "PDFPagerAdapter";

    private final Context context;
    private final int pageCount;
    /**
     * Render scale: screen density, kept between 1 and 2 to bound bitmap memory.
     */
    private final float scale;
    private PDDocument document;
    private PDFRenderer renderer;

    /**
     * Opens the PDF at path. A file that cannot be opened gives an adapter with no pages.
     */
    public PDFPagerAdapter(Context context, String path) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        this.scale = Math.max(1f, Math.min(2f, density));
        int count = 0;
        try {
            // PDFBox reads its fonts and resources through the loader, so it must be ready first.
            PDFBoxResourceLoader.init(context.getApplicationContext());
            document = PDDocument.load(new File(path));
            renderer = new PDFRenderer(document);
            count = document.getNumberOfPages();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + path, e);
            close();
        }
        this.pageCount = count;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = render(position);
        if (bitmap != null) {
            page.setImageBitmap(bitmap);
        }
        container.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Closes the document; pages asked for later stay blank.
     */
    public synchronized void close() {
        if (document != null) {
            try {
                document.close();
            } catch (Exception e) {
                Log.w(TAG, "close failed", e);
            }
        }
        document = null;
        renderer = null;
    }

    /**
     * Renders one page; one at a time, since a PDDocument is not thread-safe. Null on failure.
     */
    private synchronized Bitmap render(int position) {
        if (renderer == null) {
            return null;
        }
        try {
            return renderer.renderImage(position, scale);
        } catch (Exception e) {
            Log.w(TAG, "cannot render page " + position, e);
            return null;
        }
    }
}
