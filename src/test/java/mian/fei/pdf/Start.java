package mian.fei.pdf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (run by name, not part of the suite): starts the launcher activity
 * that the manifest names, as a phone's launcher does, prints each screen with its visible texts,
 * taps 同意 in the consent dialog and follows the screens that open.
 */
public class Start extends Screens {

    @Test
    public void start() {
        Activity screen = launcher();
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog));
            System.out.println("  tap 同意");
            dialog.findViewById(R.id.positive).performClick();
        }
        while ((screen = next(screen)) != null) print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": " + texts(screen));
    }
}
