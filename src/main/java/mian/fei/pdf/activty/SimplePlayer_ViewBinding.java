/*
 * Binds SimplePlayer's three view fields by id and later clears them. The one-argument constructor
 * searches the window's decor view, and findRequiredViewAsType fails when an id is absent or its
 * view has another type. unbind nulls the fields and may run only once.
 */
package mian.fei.pdf.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import mian.fei.pdf.R;

public class SimplePlayer_ViewBinding implements Unbinder {

    private SimplePlayer target;

    public SimplePlayer_ViewBinding(SimplePlayer target) {
        this(target, target.getWindow().getDecorView());
    }

    public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SimplePlayer target = this.target;
        // A second unbind throws rather than passing silently, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.videoPlayer = null;
        target.bannerView = null;
    }
}
