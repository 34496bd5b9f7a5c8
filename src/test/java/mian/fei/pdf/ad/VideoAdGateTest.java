package mian.fei.pdf.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Videos tab (job 7) and the video-ad gate and ad events of AdFragment / AdActivity (job 14). */
@RunWith(RobolectricTestRunner.class)
public class VideoAdGateTest {

    public static class Ads {
        int shown;
        @Subscribe public void on(ADCloseEvent e) { shown++; }
    }

    private final Ads ads = new Ads();
    private ActivityController<MainActivity> main;
    private ActivityController<SimplePlayer> player;

    @Before public void setUp() { EventBus.getDefault().register(ads); }

    @After public void tearDown() {
        EventBus.getDefault().unregister(ads);
        if (player != null) player.destroy();
        if (main != null) main.destroy();
        AdConfig.adDisable = false;
        AdConfig.vacation = AdConfig.VACATION_WORKING;
        AdActivity.curVideoClass = null;
    }

    /** Opens the main screen on 视频教学 and taps row i; returns the list. */
    private RecyclerView tapVideo(int i) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
        ((QMUITabSegment) main.get().findViewById(R.id.tabs)).selectTab(2);
        Screens.idle();
        Tab3Fragment tab = (Tab3Fragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab3Fragment).findFirst().get();
        RecyclerView list = tab.requireView().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        Screens.idle();
        return list;
    }

    /** The player the main screen started last, or null. */
    private SimplePlayer opened() {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        if (intent == null) return null;
        player = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        Screens.idle();
        return player.get();
    }

    @Test public void tapPlaysVideoAndBackLeavesFullScreenFirst() {
        assertEquals(11, tapVideo(1).getAdapter().getItemCount());
        assertEquals(0, ads.shown);
        VideoModel video = VideoModel.getVideos().get(1);
        SimplePlayer screen = opened();
        assertEquals(video.name, ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        NiceVideoPlayer nice = screen.findViewById(R.id.video_player);
        VideoView view = (VideoView) nice.getChildAt(0);
        assertEquals(video.url, shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());

        nice.enterFullScreen();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertFalse(nice.isFullScreen());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        player.pause().stop().destroy();
        player = null;
        assertFalse(view.isPlaying());
    }

    @Test public void adDisabledSkipsTheAd() {
        AdConfig.adDisable = true;
        AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
        tapVideo(0);
        assertEquals(0, ads.shown);
        assertNotNull(opened());
    }

    @Test public void offWorkShowsAdAndOnlyTheNamedScreenRunsItsCallbackOnce() {
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
        tapVideo(0);
        assertEquals(1, ads.shown);
        assertNull(AdActivity.curVideoClass);
        SimplePlayer screen = opened();
        assertNotNull(screen);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertTrue(screen.isShowDialog);
        EventBus.getDefault().post(new ADDialogCloseEvent());
        assertFalse(screen.isShowDialog);

        EventBus.getDefault().post(new ADCloseEvent());
        screen.showVideoAd();
        Screens.idle();
        assertEquals(3, ads.shown);
        assertNull(AdActivity.curVideoClass);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
