package mian.fei.pdf.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

/**
 * Asks for permissions and runs the listener only once all of them are held. Anything less offers
 * the settings screen in a dialog, so returning from settings never reopens it by itself.
 */
public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        // A partial grant is treated like a denial.
                        if (all) {
                            listener.havePermission();
                        } else {
                            showSettingsDialog(activity, permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        showSettingsDialog(activity, permissions);
                    }
                });
    }

    /**
     * Cancelling only closes the dialog. The caller's prompt stays and may ask again.
     */
    private static void showSettingsDialog(Activity activity, String... permissions) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("相关权限被禁止，是否跳转设置界面开启权限?")
                .setCancelable(true)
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
                        // Started for result XXPermissions.REQUEST_CODE: MainActivity then posts
                        // PermissionEvent and the caller asks again.
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .show();
    }
}
