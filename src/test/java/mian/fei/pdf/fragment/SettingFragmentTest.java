/*
 * Tests the rows of the 我的 tab. Each opens its screen, and that screen's top bar right button
 * closes it. Feedback shows a 提交成功 tip, clears the field and finishes. About shows "V" plus the
 * build's version name. The two rule rows open PrivacyActivity with type 1 or 0, titled with the
 * row's label.
 */
package mian.fei.pdf.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import mian.fei.pdf.BuildConfig;
import mian.fei.pdf.MainActivity;
import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.AboutActivity;
import mian.fei.pdf.activty.FeedbackActivity;
import mian.fei.pdf.activty.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab's rows open feedback, about and the two rule pages; their top bar back closes them. */
public class SettingFragmentTest extends Screens {
    private MainActivity main;

    @Before
    public void setUp() {
        main = launch(MainActivity.class);
        settle(main);
        // Tab index 3 is 我的.
        tab(main, 3);
    }

    /**
     * Clicks a row of the main screen and returns the screen it started.
     */
    private Activity tap(int row) {
        main.findViewById(row).performClick();
        return next(main);
    }

    private static void back(Activity screen) {
        assertFalse(screen.isFinishing());
        // These screens close from the top bar's right button, so the helper checks it finishes
        // them.
        screen.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackSubmitShowsTipClearsAndCloses() {
        // Launched directly first, to check that its back button works before the submit flow.
        back(launch(FeedbackActivity.class));
        Activity feedback = tap(R.id.feedback);
        assertTrue(feedback instanceof FeedbackActivity);
        EditText field = feedback.findViewById(R.id.etContent);
        field.setText("打不开大文件");
        feedback.findViewById(R.id.btnSubmit).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        assertTrue(texts(tip).contains("提交成功"));
        // After submitting, the text field is empty and the screen is finishing.
        assertEquals("", field.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndBackCloses() {
        Activity about = tap(R.id.layoutAbout);
        assertTrue(about instanceof AboutActivity);
        assertTrue(texts(about).contains("V" + BuildConfig.VERSION_NAME));
        back(about);
    }

    @Test
    public void ruleRowsOpenTheirRules() {
        // Each pair is a row id and the type extra it must pass: 1 for policy, 0 for privacy.
        int[][] rows = {{R.id.policy, 1}, {R.id.layoutPrivacy, 0}};
        for (int[] row : rows) {
            String label = ((TextView) main.findViewById(row[0])).getText().toString();
            main.findViewById(row[0]).performClick();
            assertEquals(row[1], shadowOf(main).peekNextStartedActivity().getIntExtra("type", -1));
            Activity rule = next(main);
            assertTrue(rule instanceof PrivacyActivity);
            // The rule screen's title is the label of the row that opened it.
            assertEquals(label, title(rule));
            back(rule);
        }
    }
}
