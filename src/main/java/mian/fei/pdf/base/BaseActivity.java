/*
 * Base activity that subclasses extend by giving a layout ID and an init hook; onCreate runs setup
 * in a fixed order and finish adds a back animation. It holds at most one loading dialog and one
 * short-lived tip dialog, each replaced on the next call and cancelled in onDestroy. A permission
 * flow built on XXPermissions ends in permissionSuc when every requested permission is granted,
 * and otherwise in a dialog offering a retry or the system settings page.
 */
package mian.fei.pdf.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

import mian.fei.pdf.R;

/**
 * Activity基类
 **/
public abstract class BaseActivity extends QMUIActivity {

    /**
     * Milliseconds a tip stays up before its delayed dismiss runs; BaseFragment uses the same
     * value.
     */
    public static final int TIP_DURATION = 1000;

    /**
     * Both refer to this activity and are set in onCreate before init runs.
     */
    protected Context mContext;
    protected Activity activity;

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // The enter animation is set here, and the matching back animation is set in finish.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and init runs last so subclasses see bound views.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a tip or loading dialog from outliving the activity, and clearing
        // the fields lets later calls start fresh.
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

    @Override
    public void finish() {
        // Called after super.finish so the back animation replaces the default close transition.
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    // 初始化时调用
    protected abstract void init();

    // 绑定一个布局
    protected abstract int getContentViewId();

    /**
     * Each call hides the dialog shown before and builds a new one, which hideLoading reaches.
     */
    public void showLoading(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loadingDialog.show();
    }

    /**
     * The field keeps the dismissed dialog until the next showLoading replaces it.
     */
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Only one tip reference is kept. A newer tip closes the older one and replaces it in
     * tipDialog.
     */
    public void showErrorTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(word)
                .create();
        tipDialog.show();
        // Example: a tip shown at 0 ms and another shown at 600 ms; the first runnable fires at
        // 1000 ms and dismisses the second tip after 400 ms, and the second runnable then finds
        // nothing showing.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    /**
     * Same flow as showErrorTip, differing only in the success icon.
     */
    public void showSuccessTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    /**
     * Same flow with the info icon; showNoIconTip below shows text only.
     */
    public void showNormalTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    public void showNoIconTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    /**
     * isShowing skips a tip already closed by a newer tip or an earlier delayed runnable.
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Empty hook, called only from getPermission when the request reports every permission
     * granted; subclasses override it to continue.
     */
    protected void permissionSuc() {

    }

    /* ============================================ 权限相关 ===============================================  */

    protected void getPermission() {
        // Without arguments, only MANAGE_EXTERNAL_STORAGE is requested.
        getPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * 权限获取通用方法
     */
    protected void getPermission(String... permissions) {
        if (permissions.length < 0)
            return;
        // If all permissions are granted, permissionSuc is called. A partial grant or a plain
        // denial shows the retry dialog. A denial with never set, meaning the system will not
        // prompt again, shows the settings dialog.
        XXPermissions.with(activity)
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
        new QMUIDialog.MessageDialogBuilder(activity)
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
                        // Retry passes the same permissions back to getPermission, so the cycle
                        // can repeat until the user cancels or grants all.
                        getPermission(permissions);
                    }
                })
                .show();
    }

    private void showPermissionNeverDialog(String... permissions) {
        new QMUIDialog.MessageDialogBuilder(activity)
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
                        // Opens the settings page for these permissions; nothing here listens for
                        // the return, so permissionSuc is not reached on this path.
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .show();
    }

}
