/*
 * Settings screen. Its four rows open feedback, the agreement text, the privacy text or the about
 * screen. The generated binding sends clicks from all four rows to viewClick, which picks the
 * destination by the id of the clicked view.
 */
package mian.fei.pdf.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;
import mian.fei.pdf.activty.AboutActivity;
import mian.fei.pdf.activty.FeedbackActivity;
import mian.fei.pdf.activty.PrivacyActivity;
import mian.fei.pdf.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        // topBar is set by the binding before init runs, so it can be used here.
        topBar.setTitle("我的");
    }

    @Override
    public void onResume() {
        // Only calls the base class. There is no refresh on resume.
        super.onResume();
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        // Only the four ids listed in @OnClick reach this switch. Any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // Both rows open the same screen. The type passed (the agreement for policy, the
                // privacy policy for privacy) selects which text is shown.
                PrivacyActivity.showRule(getContext(), PrivacyActivity.TYPE_AGREEMENT);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.TYPE_PRIVACY);
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }
}
