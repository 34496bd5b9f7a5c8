package mian.fei.pdf;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * The Application named in the manifest. It keeps itself in a static field so that helpers
 * without a context (ThisUtils, Util) can read the assets.
 */
public class App extends Application {
    private static App instance;

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The entities' save() needs LitePal to be set up first.
        LitePal.initialize(this);
    }
}
