/*
 * Robolectric checks on the main screen. setUp launches MainActivity and waits for its first PDF
 * scan to finish. One test drags across the pager and then selects tabs out of order, to check
 * that only the tab bar changes pages. The other feeds activity results to MainActivity and counts
 * the PermissionEvents this class receives as an EventBus subscriber.
 */
package mian.fei.pdf;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;

import mian.fei.pdf.entity.PermissionEvent;
import mian.fei.pdf.fragment.HomeFrament;
import mian.fei.pdf.fragment.PdfListFragment;
import mian.fei.pdf.fragment.SettingFragment;
import mian.fei.pdf.fragment.Tab3Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** MainActivity's four tabs over a pager that doesn't swipe, and its PermissionEvent on return from settings. */
public class MainActivityTest extends Screens {
    private MainActivity main;
    /**
     * Only the permission test registers, so the count stays 0 in the tab test.
     */
    private int events;

    @Subscribe
    public void on(PermissionEvent event) {
        events++;
    }

    @Before
    public void setUp() {
        main = launch(MainActivity.class);
        settle(main);
    }

    @After
    public void tearDown() {
        // Removes this object from the shared default bus, so a subscriber from one test cannot
        // count events in another.
        EventBus.getDefault().unregister(this);
    }

    private Fragment shownPage() {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            // A page counts only if it is shown and has some on-screen area. Pages the pager keeps
            // alive off screen fail the rect check.
            if (v != null && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                assertNull("two pages shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabNShowsPageNAndPagerDoesNotSwipe() {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertTrue(texts(main).containsAll(Arrays.asList("首页", "图文攻略", "视频教学", "我的")));
        // The drag runs right to left in ten events, 10 ms apart. Step i puts x at x - i*x/10, so
        // it starts at 0.9 of the width and ends at 0.09. A pager that swiped would land on page
        // 1.
        float y = pager.getHeight() / 2f, x = pager.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 9; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x - i * x / 10, y, 0));
        }
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shownPage() instanceof PdfListFragment);
        Class<?>[] pages = {PdfListFragment.class, HomeFrament.class, Tab3Fragment.class, SettingFragment.class};
        // The order 3, 1, 2, 0 covers a jump of more than one page and a return to the first tab.
        for (int n : new int[]{3, 1, 2, 0}) {
            tabs.selectTab(n);
            idle();
            assertEquals(n, pager.getCurrentItem());
            assertEquals(pages[n], shownPage().getClass());
        }
    }

    @Test
    public void backFromPermissionSettingsPostsPermissionEvent() {
        EventBus.getDefault().register(this);
        // A result for another request code posts nothing. 1025 posts exactly one event, even with
        // result code 0.
        main.onActivityResult(1, 0, null);
        assertEquals(0, events);
        main.onActivityResult(1025, 0, null);
        assertEquals(1, events);
        settle(main);
    }
}
