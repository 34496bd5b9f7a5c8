// Stand-in for QMUI's arch QMUIActivity (not served by any registry here): an AppCompatActivity
// whose back press goes through doOnBackPressed(), so subclasses can intercept it.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    /**
     * Every back press is routed through doOnBackPressed().
     */
    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Default back handling: the normal activity back (pops fragments or finishes).
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
