package mian.fei.pdf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (run by name, not part of the suite): starts the launcher activity
 * that the manifest names, as a phone's launcher does, prints each screen with its visible texts,
 * taps 同意 in the consent dialog and follows the screens that open.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.launch(launcher);
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
            System.out.println("  tap 同意");
            dialog.findViewById(R.id.positive).performClick();
        }
        while ((screen = Screens.next(screen)) != null) print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": "
                + Screens.texts(screen.getWindow().getDecorView()));
    }
}
