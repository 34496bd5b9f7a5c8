/*
 * Shows a consent dialog until the user accepts it. showPrivacy checks a "first" flag in the
 * "LuckyPrivacy" SharedPreferences and creates and shows the dialog only while that flag is still
 * true. The message carries two clickable, blue ranges that open PrivacyActivity with the
 * agreement or privacy type. The positive button stores the flag as false before notifying the
 * listener, so later showPrivacy calls return false. The negative button only notifies and
 * dismisses, so the dialog appears again next time.
 */
package mian.fei.pdf.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mian.fei.pdf.R;
import mian.fei.pdf.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    /**
     * The button handlers call this without a null check, so callers must pass a non-null
     * listener.
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView messageTv;
    private Button negtiveBn;
    private Button positiveBn;

    public PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * 显示隐私政策
     *
     * @param context
     * @return 如果弹出过隐私政策，则返回false，否则返回true
     */
    public static boolean showPrivacy(Context context, final OnClickBottomListener onClickBottomListener) {
        // The file name and key must match the ones written by the positive button in initEvent,
        // or the dialog would keep appearing.
        SharedPreferences preferences = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean("first", true)) {
            PrivacyDialog privacyDialog = new PrivacyDialog(context, onClickBottomListener);
            privacyDialog.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.privacy_dialog_layout);
        // Back-press cancel and outside touches are both disabled, so the two buttons are the only
        // way to close the dialog.
        setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // initView must run first, because it fills the view fields that refreshView and initEvent
        // then use.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(view -> {
            // apply() writes asynchronously but updates the in-memory preferences at once, so a
            // showPrivacy call made from the listener already sees consent recorded.
            PrivacyDialog.this.getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
            onClickBottomListener.onPositiveClick();
            dismiss();
        });
        negtiveBn.setOnClickListener(view -> {
            // Declining leaves the "first" flag untouched.
            onClickBottomListener.onNegtiveClick();
            dismiss();
        });
    }

    /**
     * 刷新message
     */
    private void refreshView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showRule(PrivacyDialog.this.getContext(), PrivacyActivity.TYPE_AGREEMENT);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.TYPE_PRIVACY);
            }
        };
        // Offsets index characters of the message. 9 to 13 (end exclusive) covers the four
        // characters inside the first pair of 《》, and 16 to 20 covers the four inside the second
        // pair. Changing the message text means moving these ranges.
        builder.setSpan(agreementSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The later setText, after the color spans are added, is the one that shows the finished
        // text.
        messageTv.setText(builder);
        // Two separate span objects are needed because setting one span instance again moves it,
        // so a single object could color only one range.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(blueSpan2, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the two
        // ranges would not respond.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(builder);
    }

    @Override
    public void show() {
        super.show();
        // On first display super.show() has already run onCreate and initView, so this builds the
        // same message a second time.
        refreshView();
    }

    /**
     * Binds the button and message views, then builds the same clickable, colored message as
     * refreshView.
     */
    private void initView() {
        positiveBn = findViewById(R.id.positive);
        negtiveBn = findViewById(R.id.negtive);
        messageTv = findViewById(R.id.message);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showRule(PrivacyDialog.this.getContext(), PrivacyActivity.TYPE_AGREEMENT);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showRule(getContext(), PrivacyActivity.TYPE_PRIVACY);
            }
        };
        builder.setSpan(agreementSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(builder);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(blueSpan2, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(builder);
    }

    /**
     * onPositiveClick runs after consent is stored and onNegtiveClick runs on decline; the dialog
     * is dismissed right after either one.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
