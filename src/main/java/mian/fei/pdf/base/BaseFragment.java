/*
 * Base fragment counterpart of BaseActivity. A subclass supplies a layout ID and gets its views
 * bound by ButterKnife. It may override init, which runs each time the view is built, and
 * initKotlinWidget, which runs once per fragment instance. It keeps the same single loading
 * dialog, single auto-dismissed tip and XXPermissions flow, here tied to the host context, with
 * permissionSuc as the hook after a full grant.
 */
package mian.fei.pdf.base;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public abstract class BaseFragment extends QMUIFragment {

    /**
     * Stays true until the first onViewCreated, so initKotlinWidget runs on that call only even if
     * the view is built again.
     */
    private boolean isFirst = true;

    protected Context mContext;

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected View onCreateView() {
        mContext = getContext();
        // Inflated with no parent, so the root's layout attributes from XML are not resolved
        // against a container; the view is bound and init runs before it is returned.
        View layout = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, layout);
        init();
        return layout;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // onCreateView, and with it init, runs whenever the view is built, while this flag limits
        // initKotlinWidget to the first onViewCreated.
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        // Same cleanup as BaseActivity: both dialogs are cancelled and their fields cleared.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    // 初始化时调用
    protected void init() {
    }

    /**
     * Empty hook run once from onViewCreated, after the view from onCreateView exists; unlike init
     * it does not repeat when the view is rebuilt.
     */
    protected void initKotlinWidget() {

    }

    // 绑定一个布局
    protected abstract int getLayoutId();

    /**
     * Each call hides the dialog shown before and builds a new one, which hideLoading reaches.
     */
    public void showLoading(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loadingDialog.show();
    }

    /**
     * Dismisses without clearing the field; the next showLoading replaces it.
     */
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showErrorTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(word)
                .create();
        tipDialog.show();
        // The dismiss fires after BaseActivity.TIP_DURATION and acts on whichever tip is current
        // then.
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * Same flow as showErrorTip, with the success icon.
     */
    public void showSuccessTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * Same flow with the info icon.
     */
    public void showNormalTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * Skips a tip that is null or already closed, as when a delayed runnable fires after a newer
     * tip or an earlier dismiss.
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Empty hook reached only when the request reports all permissions granted.
     */
    protected void permissionSuc() {

    }

    /* ============================================ 权限相关 ===============================================  */

    protected void getPermission() {
        // Without arguments, only MANAGE_EXTERNAL_STORAGE is requested.
        getPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * 权限获取通用方法, 在permissionSuc()中进行后续操作
     */
    protected void getPermission(String... permissions) {
        if (permissions.length < 0)
            return;
        // requireContext throws if the fragment is not attached when the request starts.
        XXPermissions.with(requireContext())
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        if (all) {
                            permissionSuc();
                        } else {
                            showPermissionFailDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        if (never) {
                            showPermissionNeverDialog(permissions);
                        } else {
                            showPermissionFailDialog(permissions);
                        }
                    }
                });
    }

    private void showPermissionFailDialog(String... permissions) {
        new QMUIDialog.MessageDialogBuilder(requireContext())
                .setTitle("相关权限获取失败，是否重新获取权限?")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Retry calls getPermission again with the same permissions, repeating the
                        // request and its dialogs until the user cancels or grants all.
                        getPermission(permissions);
                    }
                })
                .show();
    }

    private void showPermissionNeverDialog(String... permissions) {
        new QMUIDialog.MessageDialogBuilder(requireContext())
                .setTitle("相关权限被禁止，是否跳转设置界面开启权限?")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Opens the system settings page for these permissions; no result is
                        // observed, so permissionSuc is not called from here.
                        XXPermissions.startPermissionActivity(requireActivity(), permissions);
                    }
                })
                .show();
    }


}
