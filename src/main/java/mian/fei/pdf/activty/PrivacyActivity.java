/*
 * Shows one of two fixed texts, chosen by an int extra. showRule packs the type into an Intent and
 * starts this screen, and init reads it back and sets the top bar title and the body text from the
 * matching pair of constants. init looks up topBar and tvContent, so both must exist in
 * activity_privacy, the layout that getContentViewId names.
 */
package mian.fei.pdf.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;
import mian.fei.pdf.base.BaseActivity;

/**
 * Shows one of the two rules: the user agreement (type 1) or the privacy policy (type 0).
 */
public class PrivacyActivity extends BaseActivity {

    public static final int TYPE_PRIVACY = 0;
    public static final int TYPE_AGREEMENT = 1;

    /**
     * showRule and init both use this key, so the type only arrives if they keep the same name.
     */
    private static final String EXTRA_TYPE = "type";

    private static final String PRIVACY_TITLE = "隐私政策";
    /**
     * init picks the title and the text with the same flag, so a title never shows with the other
     * rule's text.
     */
    private static final String PRIVACY_TEXT = "本应用是一款免费的PDF阅读器，无需注册或登录账号，也不收集您的姓名、手机号等个人信息。\n\n"
            + "为了在首页列出手机里的PDF文件，本应用会申请“所有文件访问”存储权限，它只用于在本地存储中查找并打开PDF文件。"
            + "文件只在您的手机上读取，不会上传到任何服务器。您可以随时在系统设置中关闭该权限，关闭后将无法列出本地的PDF文件。\n\n"
            + "本应用的广告由第三方广告服务提供，该服务可能按其自身的隐私政策收集设备信息用于投放广告。";

    private static final String AGREEMENT_TITLE = "用户协议";
    private static final String AGREEMENT_TEXT = "欢迎使用本应用。本应用免费提供手机本地PDF文件的浏览功能，无需注册账号即可使用。\n\n"
            + "您应只用本应用阅读您有权使用的文件，并对文件内容自行负责。\n\n"
            + "本应用会展示由第三方广告服务提供的广告，广告内容由广告主负责。\n\n"
            + "使用本应用即表示您同意本协议和《隐私政策》。协议如有更新，将在应用内公布。";

    /**
     * type is TYPE_AGREEMENT (1) or TYPE_PRIVACY (0). Any other value shows the privacy policy.
     */
    public static void showRule(Context context, int type) {
        // No new-task flag is added, so context should be an activity, since Android requires that
        // flag when starting from other contexts.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        TextView tvContent = findViewById(R.id.tvContent);
        // A missing extra defaults to TYPE_PRIVACY, so a plain Intent without the extra opens the
        // privacy policy.
        boolean agreement = getIntent().getIntExtra(EXTRA_TYPE, TYPE_PRIVACY) == TYPE_AGREEMENT;
        topBar.setTitle(agreement ? AGREEMENT_TITLE : PRIVACY_TITLE);
        // The left back button uses the topbar_right_btn id and closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        // The texts are plain strings with \n\n paragraph breaks, which the TextView shows as
        // blank lines.
        tvContent.setText(agreement ? AGREEMENT_TEXT : PRIVACY_TEXT);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }
}
