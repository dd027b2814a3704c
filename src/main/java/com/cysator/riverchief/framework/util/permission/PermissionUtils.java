/*
 * Reports through a callback whether storage writing may proceed: on API level 29 and above it
 * answers true at once without asking, and below that it requests WRITE_EXTERNAL_STORAGE through
 * PermissionX.
 */
package com.cysator.riverchief.framework.util.permission;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * 存储权限：Android 10 起应用自己的目录无需权限，直接通过；更早的系统通过 PermissionX 申请。
 */
public class PermissionUtils {

    /**
     * @param explain whether to explain the request before asking again (the callers pass false)
     */
    public static void requestStoragePermission(FragmentActivity activity, boolean explain, OnPermissionResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result.onResult(true);
            return;
        }
        PermissionBuilder builder = PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (explain) {
            builder.explainReasonBeforeRequest();
        }
        // The callback gets true only when every requested permission was granted; the granted and
        // denied lists are dropped.
        builder.request((allGranted, grantedList, deniedList) -> result.onResult(allGranted));
    }

    public interface OnPermissionResult {
        void onResult(boolean granted);
    }
}
