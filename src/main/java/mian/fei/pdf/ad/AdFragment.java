/*
 * Fragment counterpart of AdActivity, with the same EventBus lifetime and AdConfig checks, that
 * passes its host activity to AdManager. It shares AdActivity.curVideoClass, keyed by the
 * fragment's own class name. It calls fragmentAdClose where the activity would call
 * adCloseCallBack.
 */
package mian.fei.pdf.ad;

import android.os.Bundle;

import mian.fei.pdf.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    /**
     * Private to each fragment, unlike the protected flag in AdActivity.
     */
    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /************************************************* show AD *****************************************************/

    protected void showVideoAd() {
        showVideoAd1();
    }

    protected void showVideoAd1() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            // Keyed by the fragment's class, so the close event reaches this fragment rather than
            // its host activity.
            AdActivity.curVideoClass = this.getClass().getName();
            if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
                // getActivity() returns null while the fragment is detached, so these requests
                // assume an attached fragment.
                AdManager.getInstance().setActivity(this.getActivity()).showVideoAd();
            } else {
                AdManager.getInstance().setActivity(this.getActivity()).showVideoAd1();
            }
        } else {
            fragmentAdClose();
        }
    }

    private void loadDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }

        isShowDialog = true;
        AdManager.getInstance().setActivity(this.getActivity()).loadDialogAdNew();
    }

    /**
     * 非工作日调用此方法显示插屏广告
     */
    protected void loadVacationDialog() {
        if (AdConfig.adDisable) {
            return;
        }

        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this.getActivity()).loadDialogAdNew();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // Matches only when this fragment's class made the last video request; the shared slot is
        // cleared before the hook runs.
        if (this.getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    protected void fragmentAdClose() {

    }
}
