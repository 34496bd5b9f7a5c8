package mian.fei.pdf.activty;

import android.content.Intent;

import mian.fei.pdf.MainActivity;
import mian.fei.pdf.R;
import mian.fei.pdf.base.BaseActivity;

/**
 * Opened by StartActivity once the user has agreed to the rules. It goes straight on to the main
 * screen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        // The splash ad belongs to the ad service, which is not part of this build, so there is
        // nothing to wait for here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
