/*
 * Drives the launcher's first-run consent dialog through Robolectric. Agreeing stores false under
 * "first" and passes through a LauncherActivity to MainActivity, and later launches skip the
 * dialog. Declining stores nothing and ends the launch, so the dialog returns next time. Each of
 * the message's two clickable spans opens PrivacyActivity with a type extra, its own title and its
 * own text.
 */
package mian.fei.pdf.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import mian.fei.pdf.MainActivity;
import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.activty.LauncherActivity;
import mian.fei.pdf.activty.PrivacyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's consent dialog, its answers and its two rule links. */
public class PrivacyDialogTest extends Screens {
    /**
     * These are the preferences the dialog writes; the "first" key stays absent until the user
     * agrees.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("LuckyPrivacy", 0);

    /**
     * Fails unless the latest Robolectric dialog is a PrivacyDialog that is still showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeStoresConsentAndOpensMainThenLaterRunsSkipDialog() {
        Activity start = launcher();
        Dialog dialog = shownDialog();
        assertTrue(texts(dialog).containsAll(Arrays.asList("同意", "不同意")));
        dialog.findViewById(R.id.positive).performClick();
        // A missing key reads as the default true, so only a stored false proves that consent was
        // saved.
        assertFalse(prefs.getBoolean("first", true));
        assertTrue(start.isFinishing());
        Activity launcher = next(start);
        assertTrue(launcher instanceof LauncherActivity && launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        Activity again = launcher();
        // The latest dialog is the one from the earlier run and is no longer showing, so this
        // launch opened no new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.isFinishing() && next(again) instanceof LauncherActivity);
    }

    @Test
    public void declineOnlyClosesAndDialogReturnsNextRun() {
        Activity start = launcher();
        Dialog dialog = shownDialog();
        // Back must not dismiss the dialog; only one of the two buttons can close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.negtive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
        // Declining starts nothing and leaves "first" unset, so the next launch treats the user as
        // new.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(prefs.contains("first"));

        Activity again = launcher();
        assertNotSame(dialog, shownDialog());
        assertFalse(again.isFinishing());
    }

    @Test
    public void ruleLinksOpenTheirRules() {
        Activity start = launcher();
        TextView message = shownDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        Set<String> links = new HashSet<>();
        for (ClickableSpan span : spans) {
            String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            links.add(link);
            span.onClick(message);
            // The user-agreement link sends type 1 and the privacy link sends 0; peek leaves the
            // intent in place so next(start) can still start it.
            assertEquals(link.equals("用户协议") ? 1 : 0, shadowOf(start).peekNextStartedActivity().getIntExtra("type", -1));
            Activity rule = next(start);
            assertTrue(rule instanceof PrivacyActivity);
            assertEquals(link, title(rule));
            String body = ((TextView) rule.findViewById(R.id.tvContent)).getText().toString();
            assertTrue(texts(rule).contains(body));
            // Each rule body is told apart by its text, which proves the type extra picked the
            // right content.
            assertTrue(link.equals("用户协议") ? body.startsWith("欢迎使用本应用") : body.contains("不收集"));
        }
        assertEquals(new HashSet<>(Arrays.asList("用户协议", "隐私政策")), links);
    }
}
