// Stand-in for XXPermissions (not served by any registry here): reports which permissions the
// system holds now (it shows no asking dialog of its own) and opens the app's settings screen.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    /**
     * Request code of the settings screen opened by startPermissionActivity.
     */
    public static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /**
     * Starts a request for the given context.
     */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /**
     * Adds permissions to check.
     */
    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    /**
     * Reports at once: onGranted(all, true) when every permission is held, otherwise
     * onDenied(missing, never), never being true when a missing one is a special permission.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                denied.add(p);
                if (isSpecial(p)) {
                    never = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else {
            callback.onDenied(denied, never);
        }
    }

    /**
     * Opens the settings screen where the given permissions are granted, with REQUEST_CODE.
     */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        List<String> list = Arrays.asList(permissions);
        Intent intent;
        if (list.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The shared storage the app scans; the no-argument form needs a mounted volume.
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            // Before Android 11 the old storage permission gives the same access.
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Special permissions are granted only from a settings screen, never by a runtime dialog.
     */
    private static boolean isSpecial(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }
}
