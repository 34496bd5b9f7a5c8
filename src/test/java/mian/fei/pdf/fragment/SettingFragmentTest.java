package mian.fei.pdf.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;


import mian.fei.pdf.BuildConfig;
import mian.fei.pdf.MainActivity;
import mian.fei.pdf.MainActivityTest;
import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.AboutActivity;
import mian.fei.pdf.activty.FeedbackActivity;
import mian.fei.pdf.activty.PrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 and 2: the 我的 tab's rows open feedback, about and the two rule pages; their top bar back closes them. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        MainActivityTest.settle(main);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        Screens.idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private Activity tap(int row) throws Exception {
        main.findViewById(row).performClick();
        return Screens.next(main);
    }

    private static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    private static void back(Activity screen) {
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackSubmitShowsTipClearsAndCloses() throws Exception {
        back(Screens.launch(new Intent(main, FeedbackActivity.class)));
        Activity feedback = tap(R.id.feedback);
        assertTrue(feedback instanceof FeedbackActivity);
        EditText field = feedback.findViewById(R.id.etContent);
        field.setText("打不开大文件");
        feedback.findViewById(R.id.btnSubmit).performClick();
        Screens.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        assertTrue(Screens.texts(tip.getWindow().getDecorView()).contains("提交成功"));
        assertEquals("", field.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndBackCloses() throws Exception {
        Activity about = tap(R.id.layoutAbout);
        assertTrue(about instanceof AboutActivity);
        assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("V" + BuildConfig.VERSION_NAME));
        back(about);
    }

    @Test
    public void ruleRowsOpenTheirRules() throws Exception {
        int[][] rows = {{R.id.policy, 1}, {R.id.layoutPrivacy, 0}};
        for (int[] row : rows) {
            String label = ((TextView) main.findViewById(row[0])).getText().toString();
            main.findViewById(row[0]).performClick();
            assertEquals(row[1], shadowOf(main).peekNextStartedActivity().getIntExtra("type", -1));
            Activity rule = Screens.next(main);
            assertTrue(rule instanceof PrivacyActivity);
            assertEquals(label, title(rule));
            back(rule);
        }
    }
}
