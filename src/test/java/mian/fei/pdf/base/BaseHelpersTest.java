/*
 * Checks the shared helpers of BaseActivity and BaseFragment on a real AboutActivity with a
 * SettingFragment added to it. These are one-second tips, loading dialogs, long toasts and the
 * permission flow. Both subclasses count permissionSuc calls. checkPermissions runs the same
 * sequence for each: granted, then a denied runtime permission with a retry dialog, then all-files
 * access denied, which leads to the settings screen.
 */
package mian.fei.pdf.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.Toast;

import java.util.function.Consumer;
import java.util.function.IntSupplier;

import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.AboutActivity;
import mian.fei.pdf.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BaseActivity and BaseFragment tips, loading, toast and permission flow, on real screens. */
public class BaseHelpersTest extends Screens {
    /** Real screens; only permissionSuc is counted, since no screen of the app overrides it. */
    public static class Screen extends AboutActivity {
        int suc;
        @Override protected void permissionSuc() { suc++; }
    }

    /**
     * Fragment counterpart of Screen, counting its own permissionSuc calls.
     */
    public static class Page extends SettingFragment {
        int suc;
        @Override protected void permissionSuc() { suc++; }
    }

    private Screen screen;
    private final Page page = new Page();

    @Before
    public void setUp() {
        screen = launch(Screen.class);
        // The fragment is added into the screen's content, so both share one activity for dialogs
        // and started activities.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
    }

    @Test
    public void tipsDismissAfterOneSecondLoadingAndToast() {
        // A tip is still showing at 990 ms and gone by 1010 ms.
        checkTip(() -> screen.showSuccessTip(screen.getWindow().getDecorView(), "ok"));
        checkTip(() -> page.showNormalTip(page.getView(), "ok"));
        checkLoading(() -> screen.showLoading("等"), screen::hideLoading);
        checkLoading(() -> page.showLoading("等"), page::hideLoading);
        screen.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // showToast uses Toast.LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    private static void checkTip(Runnable show) {
        show.run();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        idleFor(990);
        assertTrue(tip.isShowing());
        idleFor(20);
        assertFalse(tip.isShowing());
    }

    private static void checkLoading(Runnable show, Runnable hide) {
        show.run();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        hide.run();
        assertFalse(loading.isShowing());
    }

    @Test
    public void permissionFlowOfActivityAndFragment() {
        // An empty array selects the no-argument getPermission, and any other array selects the
        // one that takes permissions.
        checkPermissions(p -> { if (p.length == 0) screen.getPermission(); else screen.getPermission(p); }, () -> screen.suc);
        checkPermissions(p -> { if (p.length == 0) page.getPermission(); else page.getPermission(p); }, () -> page.suc);
    }

    /** Granted -> permissionSuc; denied runtime one -> retry dialog; all-files denied -> settings for 1025. */
    private void checkPermissions(Consumer<String[]> ask, IntSupplier suc) {
        allFiles(AppOpsManager.MODE_ALLOWED);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Kept to show that the granted case opens no dialog. The no-argument request succeeds
        // even though CAMERA is denied.
        Dialog before = ShadowDialog.getLatestDialog();
        ask.accept(new String[0]);
        assertEquals(1, suc.getAsInt());
        assertSame(before, ShadowDialog.getLatestDialog());

        // Asking for CAMERA while it is denied opens the retry dialog. Granting it before tapping
        // 确认 makes the retry succeed, so the count goes from 1 to 2.
        ask.accept(new String[] {Manifest.permission.CAMERA});
        Dialog retry = ShadowDialog.getLatestDialog();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(retry, "确认", "相关权限获取失败，是否重新获取权限?");
        assertEquals(2, suc.getAsInt());

        // With all-files access ignored, 确认 starts the settings action for result with request
        // code 1025, and permissionSuc is not called.
        allFiles(AppOpsManager.MODE_IGNORED);
        ask.accept(new String[0]);
        tap(ShadowDialog.getLatestDialog(), "确认", "相关权限被禁止，是否跳转设置界面开启权限?");
        // The screen's shadow is read even for the fragment, since it shares that host activity.
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1025, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(2, suc.getAsInt());
    }
}
