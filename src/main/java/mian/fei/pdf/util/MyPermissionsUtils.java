package mian.fei.pdf.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

/**
 * Asks for permissions and runs the listener only once all of them are held. Anything less offers
 * the settings screen in a dialog.
 */
public class MyPermissionsUtils {

    /**
     * Set when the settings screen was opened from the dialog. The next request is then the one
     * that follows the return (result 1025), and it only checks the grant, so the settings screen
     * never opens again without the user's consent.
     */
    private static boolean backFromSettings = false;

    public interface HavePermissionListener {
        void havePermission();
    }

    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        if (backFromSettings) {
            backFromSettings = false;
            if (isGranted(activity, permissions)) {
                listener.havePermission();
            } else {
                showSettingsDialog(activity, permissions);
            }
            return;
        }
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
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("相关权限被禁止，是否跳转设置界面开启权限?")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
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
                        backFromSettings = true;
                        // Started for result 1025: MainActivity then posts PermissionEvent and the
                        // caller asks again.
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .show();
    }

    /**
     * Checks the grant without requesting anything. All-files access is its own switch from
     * Android 11 on; before that it stands for reading and writing external storage.
     */
    private static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) return false;
                } else if (!isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return false;
                }
            } else if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
