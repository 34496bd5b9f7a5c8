// Stand-in for NiceVideoPlayer (not served by any registry here): a FrameLayout that plays a url
// through the platform VideoView, with a controller view laid on top.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    /**
     * Player type backed by the platform's media player.
     */
    public static final int TYPE_NATIVE = 222;

    private final VideoView videoView;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Only the platform player exists here.
     */
    public void setPlayerType(int playerType) {
    }

    /**
     * Sets the video to play; headers may be null.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /**
     * Puts the controller view on top of the video.
     */
    public void setController(TxVideoPlayerController controller) {
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Becomes the manager's current player and starts playing the url given to setUp.
     */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (url == null) {
            return;
        }
        if (headers == null) {
            videoView.setVideoURI(Uri.parse(url));
        } else {
            videoView.setVideoURI(Uri.parse(url), headers);
        }
        videoView.start();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Marks the player as full screen.
     */
    public void enterFullScreen() {
        fullScreen = true;
    }

    /**
     * Leaves full screen; returns whether it was full screen.
     */
    public boolean exitFullScreen() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }

    /**
     * Stops playback and frees the platform player.
     */
    void release() {
        videoView.stopPlayback();
        fullScreen = false;
    }
}
