/*
 * Shows one video full-page with a back button and a bottom banner. playVideo packs the title and
 * media path into an Intent, and init reads them back, sets up a native NiceVideoPlayer with a
 * TxVideoPlayerController and starts playback at once. The view fields are filled by
 * SimplePlayer_ViewBinding. The player is released through NiceVideoPlayerManager in onDestroy.
 */
package mian.fei.pdf.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import mian.fei.pdf.R;
import mian.fei.pdf.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * The path travels under the key "rawId" and the title under "title"; initVideoPlayer reads
     * the same two keys, so renaming one side breaks playback.
     */
    public static void playVideo(Context context,String name,String path){
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", name);
        intent.putExtra("rawId", path);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    private void initVideoPlayer() {

        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(v -> finish());
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(path, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();

        showSecondPage_SmallBanner(bannerView);
    }


    @Override
    protected void onDestroy() {
        // Releases the player held by the library's shared manager before the base class tears the
        // activity down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only leaves full screen and keeps the page open; otherwise the base
        // class handles it.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
