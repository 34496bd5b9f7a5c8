/*
 * Base activity for pages that show ads. It stays registered with EventBus from onCreate to
 * onDestroy. It checks AdConfig before each request and passes requests to AdManager with itself
 * as the host. Video ads are paired with their close event through the static curVideoClass.
 * adCloseCallBack is the hook subclasses override to continue after the ad, or at once when no ad
 * is shown.
 */
package mian.fei.pdf.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import mian.fei.pdf.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    /**
     * Class name of the page waiting for a video ad to close. It is static, so activities and
     * AdFragment subclasses share one slot and a newer request replaces an older one.
     */
    public static String curVideoClass;
    // 当前加载弹窗广告是不是第一次显示
    private static boolean isFirstDialog = true;
    /**
     * True from a dialog ad request until an ADDialogCloseEvent arrives.
     */
    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /************************************************* show AD *****************************************************/

    protected void showVideoAd() {
        showVideoAd1();
    }

    protected void showVideoAd1() {
        // With ads disabled, or on a working day, no ad is shown, but the callback still runs so
        // the caller's flow continues.
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            curVideoClass = this.getClass().getName();
            if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
                AdManager.getInstance().setActivity(this).showVideoAd();
            } else {
                AdManager.getInstance().setActivity(this).showVideoAd1();
            }
        } else {
            adCloseCallBack();
        }
    }

    private void loadDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }

        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    /**
     * 非工作日调用此方法显示插屏广告
     */
    protected void loadVacationDialog() {
        if (AdConfig.adDisable) {
            return;
        }

        // Both off days and holidays pass here; only VACATION_WORKING suppresses the dialog.
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }
    }

    private void showBannerAd(ViewGroup adContainer) {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerBottom(adContainer);
    }

    private void showMidBannerAd(ViewGroup adContainer) {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerMiddle(adContainer);
    }

    /**
     * 二级页面调用此方法显示广告
     */
    protected void showSecondPageAd_TwoBanner(ViewGroup adContainer, ViewGroup adContainer1) {
        // The dialog is gated on vacation, whereas the banners depend only on adDisable.
        loadVacationDialog();
        showBannerAd(adContainer);
        showBannerAd(adContainer1);
    }

    protected void showSecondPage_SmallBanner(ViewGroup adContainer) {
        loadVacationDialog();
        showBannerAd(adContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // The callback fires only in the page whose class requested the ad; clearing the slot
        // first keeps a repeated event from firing it twice.
        if (this.getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    protected void adCloseCallBack() {

    }
}
