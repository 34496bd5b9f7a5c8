/*
 * Process-wide ad settings held in static fields: the ad unit ids with their getters and setters,
 * a global off switch, the vacation mode read by AdActivity and AdFragment, and counters with
 * their amounts. Nothing here is persisted, so values set at runtime last only as long as the
 * process.
 */
package mian.fei.pdf.ad;

public class AdConfig {

    private static String AD_APP_ID = "YOUR_AD_APP_ID";
    private static String SplashCodeId = "YOUR_SPLASH_CODE_ID";
    private static String VideoCodeId = "YOUR_VIDEO_CODE_ID";
    private static String DialogCodeId = "YOUR_DIALOG_CODE_ID";
    private static String BannerCodeId = "YOUR_BANNER_CODE_ID";
    private static String BannerCodeId_600x150 = "";

    public static boolean isShowAd = true;

    public static String UmengId = "YOUR_UMENG_APP_KEY";


    public static int showVideoCount = 0;
    public static int rewardAmount = 8;

    public static int showDialogAdCount = 0;
    public static int dialogAdAmount = 6;

    /**
     * When true, every ad method in AdActivity and AdFragment returns before reaching AdManager;
     * the video methods still call their close hook.
     */
    public static boolean adDisable = false;

    /**
     * AdActivity and AdFragment compare only against VACATION_WORKING, so OFF_WORK and HOLIDAY
     * behave alike there.
     */
    public final static int VACATION_WORKING = 0;
    public final static int VACATION_OFF_WORK = 1;
    public final static int VACATION_HOLIDAY = 2;

    //假期模式 0工作日 1公休日 2节假日
    public static int vacation = VACATION_WORKING;

    public final static String AD_LOG_TAG = "广告TAG";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AdConfig.AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdConfig.DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }
}
