/*
 * About screen: a title, a back button that closes it, and the app version shown as "V" plus
 * BuildConfig.VERSION_NAME, so 1.2 reads V1.2.
 */
package mian.fei.pdf.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.BuildConfig;
import mian.fei.pdf.R;
import mian.fei.pdf.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // Tapping the back icon finishes the activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        version.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
