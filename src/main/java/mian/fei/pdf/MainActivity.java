/*
 * Main screen with a bottom tab bar over four pages, plus ads. init first builds the four tabs,
 * then creates the four page fragments, hands them to a non-swipeable pager and links the pager to
 * the tab bar. Last, unless ads are turned off, it loads a full-screen video ad and two banners.
 * Tab i selects page i, so the tab order in initTabs and the fragment order in initPages must
 * match. When the app returns from the permission request screen, an event is broadcast on the
 * default EventBus for other parts to react to.
 */
package mian.fei.pdf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import mian.fei.pdf.ad.AdActivity;
import mian.fei.pdf.ad.AdConfig;
import mian.fei.pdf.ad.AdManager;
import mian.fei.pdf.ad.TTAdManagerHolder;
import mian.fei.pdf.base.BaseFragment;
import mian.fei.pdf.entity.PermissionEvent;
import mian.fei.pdf.fragment.HomeFrament;
import mian.fei.pdf.fragment.PdfListFragment;
import mian.fei.pdf.fragment.SettingFragment;
import mian.fei.pdf.fragment.Tab3Fragment;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Fragments shown by the pager, in tab order; the adapter reads this same list, so index 0
     * belongs to the first tab.
     */
    private ArrayList<BaseFragment> mPages;

    /**
     * Tabs are added before initPages calls setupWithViewPager, which keeps those tabs. The ad
     * code runs last, once the pages are in place.
     */
    @Override
    protected void init() {
        // Cross-fade animation for entering this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
    }

    private void showDialogAd() {
        // AdConfig.adDisable skips every ad call below, including the permission request.
        if (AdConfig.adDisable) return;
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        AdManager.getInstance()
                .setActivity(MainActivity.this)
                .loadFullVideoAd(false);
        // bannerView2 is looked up by id here, since only bannerView is a bound field.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The style set just below applies to each, and
        // each chain then replaces the icons and text before build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setColor(Color.parseColor("#AAAAAA"), Color.parseColor("#F98786"))
                .setDynamicChangeIconColor(false);
        QMUITab tab = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("图文攻略")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("视频教学")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // Added in display order; positions 0 to 3 pair with mPages entries 0 to 3.
        tabSegment.addTab(tab);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Refreshes the bar so the added tabs are laid out.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new PdfListFragment());
        mPages.add(new HomeFrament());
        mPages.add(new Tab3Fragment());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // Swiping is off, so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        // false tells the tab bar not to take titles from the adapter, so the tabs built in
        // initTabs stay; selecting one moves the pager to the same index.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the permission settings screen
        if (requestCode == XXPermissions.REQUEST_CODE)
            EventBus.getDefault().post(new PermissionEvent());
    }


    /**
     * Serves the fragments from the list it is given, without creating new ones; getCount is the
     * list size, 4 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance already in the list, so the same fragment object backs the page
            // whenever the manager asks for it.
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
