// Stand-in for the app's ad SDK holder (not rebuilt here): there is no ad SDK, so it asks for
// nothing.
package mian.fei.pdf.ad;

import android.content.Context;

public final class TTAdManagerHolder {

    private static final TTAdManagerHolder INSTANCE = new TTAdManagerHolder();

    private TTAdManagerHolder() {
    }

    public static TTAdManagerHolder get() {
        return INSTANCE;
    }

    /**
     * The ad SDK's permission request; nothing to ask for without it.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
