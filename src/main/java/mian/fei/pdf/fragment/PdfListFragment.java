/*
 * Lists every file ending in ".pdf" under external storage in a two-column grid and opens a tapped
 * file in a preview screen once a video ad closes. loadData first asks for storage permission.
 * Only once it is held does the storage tree get scanned on a worker thread, after which the
 * adapter and the empty view are updated on the UI thread. The scan runs from init, from a tap on
 * the empty view and from each PermissionEvent.
 */
package mian.fei.pdf.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mian.fei.pdf.R;
import mian.fei.pdf.activty.PdfPrewActivity;
import mian.fei.pdf.ad.AdFragment;
import mian.fei.pdf.adapter.PdfItemAdapter;
import mian.fei.pdf.decoration.GridSpaceItemDecoration;
import mian.fei.pdf.entity.PdfModel;
import mian.fei.pdf.entity.PermissionEvent;
import mian.fei.pdf.util.MyPermissionsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PdfListFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    private PdfItemAdapter pdfItemAdapter;
    /**
     * Replaced by the newest scan result when a scan finishes. updateEmptyView reads it to pick
     * what the empty view shows.
     */
    private List<PdfModel> dataList = new ArrayList<>();
    /**
     * The file tapped last. It is kept for fragmentAdClose and is not cleared after use.
     */
    private PdfModel item;

    @Override
    protected void init() {
        topbar.setTitle("首页");
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // dp2px turns 10 dp and 14 dp into pixels for this screen's density. For example, 10 dp
        // becomes 30 px at density 3.
        int space = QMUIDisplayHelper.dp2px(getActivity(), 10);
        int bottomSpace = QMUIDisplayHelper.dp2px(getActivity(), 14);
        // The column count passed here, 2, matches the GridLayoutManager above, so the spacing
        // lines up with the columns.
        list.addItemDecoration(new GridSpaceItemDecoration(2, space, bottomSpace));
        pdfItemAdapter = new PdfItemAdapter();
        list.setAdapter(pdfItemAdapter);
        pdfItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the tapped row and then shows the ad. The preview opens only from
                // fragmentAdClose.
                item = pdfItemAdapter.getItem(position);
                showVideoAd();
            }
        });
        loadData();
        emptyView.setTitleText("未查询到PDF文件或者未授予本地存储权限\n若未授予权限可点击申请权限");
        // Tapping the empty view asks for permission again and rescans, as the title text above
        // tells the user.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so loadData touches the empty view from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event){
        loadData();
    }

    private void loadData() {
        // The scan and the loading state start only inside havePermission, so nothing changes on
        // screen until the permission is held.
        MyPermissionsUtils.requestPermissionsTurn(requireActivity(), new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {
                emptyView.setTitleText("加载中");
                emptyView.setLoadingShowing(true);
                emptyView.show();
                // Each scan fills a list of its own, so a rescan doesn't list a file twice and two
                // scans don't write into one list.
                List<PdfModel> found = new ArrayList<>();
                // The recursive scan can visit the whole storage tree, so it runs off the UI
                // thread. The adapter is then updated back on the UI thread, through the activity
                // taken here, so a scan that ends after the screen is gone doesn't throw. (A post
                // through the list view can be lost while the view is not yet attached.)
                Activity activity = requireActivity();
                new Thread(() -> {
                    // Starts the depth-first scan at the root of external storage and fills only
                    // this scan's own list.
                    getAllFiles(Environment.getExternalStorageDirectory(), found);
                    activity.runOnUiThread(() -> {
                        dataList = found;
                        pdfItemAdapter.setNewInstance(dataList);
                        updateEmptyView();
                    });
                }).start();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * A non-empty result hides the empty view. An empty result stops the spinner and shows the
     * no-files text, leaving the view visible over the grid.
     */
    private void updateEmptyView() {
        if (dataList.size() > 0) {
            emptyView.hide();
        } else {
            emptyView.setLoadingShowing(false);
            emptyView.setTitleText("没有在手机里查询到pdf文件");
        }
    }

    /**
     * Visits directories depth-first and adds each matching file to found. listFiles returns null
     * for an unreadable directory, and such a directory is skipped without error. The ".pdf" check
     * is case-sensitive, so "a.pdf" is listed but "A.PDF" is not.
     */
    private void getAllFiles(File root, List<PdfModel> found) {
        File[] files = root.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                getAllFiles(f, found);
            } else {
                if (f.getName().endsWith(".pdf")) {
                    found.add(new PdfModel(f.getName(), f.getPath()));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_list;
    }

    @Override
    protected void fragmentAdClose() {
        if (item != null) {
            // Opens the preview with the stored file's name as its title and its full path.
            PdfPrewActivity.Companion.show(requireContext(), item.getTitle(), item.getPath());
        }
    }
}
