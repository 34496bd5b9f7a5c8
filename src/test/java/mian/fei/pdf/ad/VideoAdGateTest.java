/*
 * Tests the 视频教学 tab's list and player and the ad gate on tapping a video. Ads is registered on
 * the default EventBus and counts each ADCloseEvent posted. AdConfig.adDisable, AdConfig.vacation
 * and AdActivity.curVideoClass are static, so tearDown restores them; otherwise one test's setting
 * would carry into the next.
 */
package mian.fei.pdf.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import mian.fei.pdf.MainActivity;
import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.SimplePlayer;
import mian.fei.pdf.entity.VideoModel;
import mian.fei.pdf.fragment.Tab3Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Videos tab, and the video-ad gate and ad events of AdFragment / AdActivity. */
public class VideoAdGateTest extends Screens {

    public static class Ads {
        int shown;
        @Subscribe public void on(ADCloseEvent e) { shown++; }
    }

    private final Ads ads = new Ads();
    private MainActivity main;

    @Before public void setUp() { EventBus.getDefault().register(ads); }

    @After public void tearDown() {
        EventBus.getDefault().unregister(ads);
        destroy(null);
        AdConfig.adDisable = false;
        AdConfig.vacation = AdConfig.VACATION_WORKING;
        AdActivity.curVideoClass = null;
    }

    /** Opens the main screen on 视频教学 and taps row i; returns the list. */
    private RecyclerView tapVideo(int i) {
        main = launch(MainActivity.class);
        // Tab index 2 is the 视频教学 tab.
        tab(main, 2);
        RecyclerView list = fragment(main, Tab3Fragment.class).requireView().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
        return list;
    }

    @Test public void tapPlaysVideoAndBackLeavesFullScreenFirst() {
        // The list has 11 rows, and with the default vacation value no ad event is posted.
        assertEquals(11, tapVideo(1).getAdapter().getItemCount());
        assertEquals(0, ads.shown);
        VideoModel video = VideoModel.getVideos().get(1);
        SimplePlayer screen = next(main);
        assertEquals(video.name, ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        NiceVideoPlayer nice = screen.findViewById(R.id.video_player);
        VideoView view = (VideoView) nice.getChildAt(0);
        assertEquals(video.url, shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());

        // The first back press only leaves full screen; the second finishes the player, and
        // destroying it stops playback.
        nice.enterFullScreen();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertFalse(nice.isFullScreen());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        destroy(screen);
        assertFalse(view.isPlaying());
    }

    @Test public void adDisabledSkipsTheAd() {
        // adDisable wins over the holiday setting: no ad event, and the player still opens.
        AdConfig.adDisable = true;
        AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
        tapVideo(0);
        assertEquals(0, ads.shown);
        assertNotNull(next(main));
    }

    @Test public void offWorkShowsAdAndOnlyTheNamedScreenRunsItsCallbackOnce() {
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
        tapVideo(0);
        assertEquals(1, ads.shown);
        // After the ad, curVideoClass is cleared, and only one screen is started: the player
        // itself.
        assertNull(AdActivity.curVideoClass);
        SimplePlayer screen = next(main);
        assertNotNull(screen);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(screen.isShowDialog);
        // isShowDialog stays true until an ADDialogCloseEvent arrives.
        EventBus.getDefault().post(new ADDialogCloseEvent());
        assertFalse(screen.isShowDialog);

        // One event posted here plus one from showVideoAd makes 3 in total. Still no further
        // screen starts, so the player's callback ran only once.
        EventBus.getDefault().post(new ADCloseEvent());
        screen.showVideoAd();
        idle();
        assertEquals(3, ads.shown);
        assertNull(AdActivity.curVideoClass);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
