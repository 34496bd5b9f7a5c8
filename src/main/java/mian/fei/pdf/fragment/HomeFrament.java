/*
 * Shows a vertical list of text guides and opens a tapped guide only after a video ad has closed.
 * A tap stores the tapped item in homeModel and asks the base class to show the ad. The base class
 * then calls fragmentAdClose, which opens the detail screen with that item's title and content.
 * The item is stored before the ad is requested, so the close callback can find it.
 */
package mian.fei.pdf.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;
import mian.fei.pdf.activty.ArticleDetailActivity1;
import mian.fei.pdf.ad.AdFragment;
import mian.fei.pdf.adapter.HomeAdapter;
import mian.fei.pdf.entity.JieshaoModel;
import mian.fei.pdf.util.ThisUtils;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    private HomeAdapter homeAdapter;
    private JieshaoModel homeModel;

    @Override
    protected void init() {
        topbar.setTitle("图文攻略");
        // LinearLayoutManager gives a single vertical column, one guide per row.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        homeAdapter = new HomeAdapter(ThisUtils.getHomeList());
        list.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position comes from the adapter, so getItem returns the row that was tapped.
                // The item is kept until the ad closes.
                homeModel = homeAdapter.getItem(position);
                showVideoAd();
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // A null homeModel means no tap is waiting, so an ad close with nothing pending opens
        // nothing.
        if (homeModel != null) {
            ArticleDetailActivity1.showDetail(getContext(), homeModel.getTitle(), homeModel.getContent());
            // Clearing homeModel after opening stops a later ad close from opening the same guide
            // again.
            homeModel = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

}
