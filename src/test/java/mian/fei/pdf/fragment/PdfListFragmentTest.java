/*
 * Tests the 首页 tab's PDF scan and viewer. Test files are written under external storage, and the
 * scan's result is awaited through the empty view. Without all-files access the screen prompts,
 * and tapping the empty view asks again. 确认 starts the settings screen for result 1025. A returned
 * result or a PermissionEvent rescans, and a rescan does not duplicate rows. Tapping a row opens
 * PdfPrewActivity with one pager page per PDF page.
 */
package mian.fei.pdf.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import mian.fei.pdf.MainActivity;
import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.PdfPrewActivity;
import mian.fei.pdf.entity.PermissionEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** PDF scan and grid of the 首页 tab, permission prompt, rescan, and the PDF viewer. */
public class PdfListFragmentTest extends Screens {
    /**
     * Empty-view text once a scan has finished and found nothing.
     */
    private static final String NONE = "没有在手机里查询到pdf文件";
    private final File root = Environment.getExternalStorageDirectory();
    private MainActivity main;
    private PdfListFragment list;

    private void launch() {
        main = launch(MainActivity.class);
        list = fragment(main, PdfListFragment.class);
    }

    /**
     * Writes a PDF with the given number of blank pages, making parent folders first.
     * PDFBoxResourceLoader.init must run before PDFBox is used.
     */
    private File pdf(String path, int pages) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        PDFBoxResourceLoader.init(app);
        PDDocument doc = new PDDocument();
        for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
        doc.save(f);
        doc.close();
        return f;
    }

    /** Waits for the scan thread: until the empty view hides or shows the not-found text. */
    private List<String> awaitScan() {
        await(() -> list.emptyView.getVisibility() != View.VISIBLE || texts(list.emptyView).contains(NONE));
        return texts(list.list);
    }

    @Test
    public void scansNestedFoldersIntoSpacedTwoColumnGrid() throws Exception {
        pdf("a.pdf", 1);
        pdf("d1/d2/b.pdf", 1);
        // c.PDF has an upper-case extension and is expected to be left out. b.pdf is two folders
        // down and must be found.
        pdf("c.PDF", 1);
        File locked = new File(root, "locked");
        locked.mkdirs();
        // An unreadable folder must not stop the scan of the rest.
        locked.setReadable(false, false);
        launch();
        // The rows are compared as sets, since the scan order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("a.pdf", "b.pdf")), new HashSet<>(awaitScan()));
        RecyclerView rv = list.list;
        GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
        assertEquals(2, lm.getSpanCount());
        View first = lm.findViewByPosition(0), second = lm.findViewByPosition(1);
        // Items are 10 dp from each edge and 10 dp apart. Each item has a 14 dp bottom decoration
        // and no top one.
        int space = QMUIDisplayHelper.dp2px(main, 10), bottom = QMUIDisplayHelper.dp2px(main, 14);
        assertEquals(space, first.getLeft());
        assertEquals(space, second.getLeft() - first.getRight());
        assertEquals(space, rv.getWidth() - second.getRight());
        assertEquals(bottom, lm.getBottomDecorationHeight(first));
        assertEquals(0, lm.getTopDecorationHeight(second));
        // Readability is restored so the folder can be removed afterwards.
        locked.setReadable(true, false);
    }

    @Test
    public void withoutPermissionPromptsAndRescansOnPermissionEvent() throws Exception {
        // With all-files access ignored, launching shows the permission text and a dialog. 取消
        // starts nothing.
        allFiles(AppOpsManager.MODE_IGNORED);
        launch();
        assertTrue(texts(list.emptyView).contains("未查询到PDF文件或者未授予本地存储权限\n若未授予权限可点击申请权限"));
        ShadowActivity shadow = shadowOf(main);
        Dialog first = ShadowDialog.getLatestDialog();
        tap(first, "取消");
        assertNull(shadow.getNextStartedActivity());

        // Tapping the empty view opens a new dialog, and 确认 starts the settings action for request
        // code 1025.
        list.emptyView.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        tap(again, "确认");
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(1025, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());

        allFiles(AppOpsManager.MODE_ALLOWED);
        // Returning from settings with access allowed triggers a scan that finds nothing.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(awaitScan().isEmpty());
        assertTrue(texts(list.emptyView).contains(NONE));

        pdf("x/one.pdf", 1);
        // A PermissionEvent rescans and finds the new file. A second event still gives one row,
        // not two.
        EventBus.getDefault().post(new PermissionEvent());
        assertEquals(Arrays.asList("one.pdf"), awaitScan());
        EventBus.getDefault().post(new PermissionEvent());
        assertEquals(Arrays.asList("one.pdf"), awaitScan());
    }

    @Test
    public void tapOpensViewerWithPages() throws Exception {
        File file = pdf("docs/three.pdf", 3);
        launch();
        assertEquals(Arrays.asList("three.pdf"), awaitScan());
        list.list.getLayoutManager().findViewByPosition(0).performClick();
        // Peeked rather than taken, so next(main) can still start the viewer.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(PdfPrewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getPath(), intent.getStringExtra("path"));
        PdfPrewActivity viewer = next(main);
        assertEquals("three.pdf", ((QMUITopBarLayout) viewer.findViewById(R.id.topbar)).getTitleView().getText().toString());

        ViewPager pager = viewer.findViewById(R.id.pdfView);
        assertEquals(3, pager.getAdapter().getCount());
        ImageView page = null;
        // The page showing is the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (ImageView) pager.getChildAt(i);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // PDFBox's default page is US Letter, 612 × 792 points, and the rendered bitmap keeps that
        // ratio.
        assertEquals(792f / 612f, (float) bitmap.getHeight() / bitmap.getWidth(), 0.01f);

        viewer.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
