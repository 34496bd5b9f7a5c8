// Stand-in for the app's ad service (not rebuilt here): shows no ad. A video ad closes at once
// (ADCloseEvent), a dialog ad too (ADDialogCloseEvent), banners leave their container empty.
package mian.fei.pdf.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public final class AdManager {

    private static AdManager instance;

    /**
     * Screen the next ad is for; weak, so the singleton does not keep it alive.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        return this;
    }

    /**
     * Nothing to preload.
     */
    public void loadFullVideoAd(boolean show) {
    }

    /**
     * No video ad: reports it closed at once.
     */
    public void showVideoAd() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    public void showVideoAd1() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    /**
     * No dialog ad: reports it closed at once.
     */
    public void loadDialogAdNew() {
        EventBus.getDefault().post(new ADDialogCloseEvent());
    }

    /**
     * No banner: the container is left empty.
     */
    public void showBannerBottom(ViewGroup container) {
        clear(container);
    }

    public void showBannerMiddle(ViewGroup container) {
        clear(container);
    }

    private static void clear(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
