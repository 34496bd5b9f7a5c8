/*
 * Shows a PDF file as swipeable pages under a top bar with a back button, plus a small banner ad
 * below. Callers open it through show, which passes a title and a file path as intent extras; init
 * reads them back, so a missing path extra makes the non-null assertion throw. showPdf creates the
 * pager's adapter, and onDestroy closes it.
 */
package mian.fei.pdf.activty

import android.content.Context
import android.widget.FrameLayout

import com.qmuiteam.qmui.widget.QMUITopBarLayout

import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter

import mian.fei.pdf.R
import mian.fei.pdf.ad.AdActivity

import org.jetbrains.anko.startActivity

class PdfPrewActivity : AdActivity() {


    companion object {
        /**
         * The extra keys "title" and "path" must match the ones init reads.
         */
        fun show(context: Context, title: String, path: String) {
            context.startActivity<PdfPrewActivity>("title" to title, "path" to path)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_pdf_prew
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(intent.getStringExtra("title"))
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        showPdf(intent.getStringExtra("path")!!)
        showSecondPage_SmallBanner(findViewById<FrameLayout>(R.id.bannerView))
    }


    private fun showPdf(path: String) {
        findViewById<PDFViewPager>(R.id.pdfView).adapter = PDFPagerAdapter(activity, path)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter holds the open PDF, so it is closed with the screen.
        (findViewById<PDFViewPager>(R.id.pdfView).adapter as PDFPagerAdapter).close()
    }
}
