/*
 * Keeps one process-wide instance that queues callbacks while runtime permissions are requested.
 * The request method calls onGranted at once when nothing is missing; otherwise it queues the
 * action and asks only for the missing permissions. The activity must then pass the system result
 * to notifyPermissionsChange, which answers every queued action and clears the queue.
 */
package com.ixdarix.doctorend.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：记下等待结果的操作，Activity 的 onRequestPermissionsResult 通过 notifyPermissionsChange 把结果交回
 */
public class PermissionsManager {

    private static PermissionsManager mInstance;
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>(1);

    public interface PermissionsResultAction {
        void onGranted();

        void onDenied(String permission);
    }

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        mPendingActions.add(action);
        // Request code 1 is used for every request, so the activity cannot tell calls apart by
        // code.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // An empty permissions or results array drops all queued actions without calling either
        // callback.
        if (permissions.length == 0 || results.length == 0) {
            mPendingActions.clear();
            return;
        }
        // Only the first denied permission is reported; results granted, denied, denied report the
        // second permission.
        String denied = null;
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
                break;
            }
        }
        // Every queued action gets the same outcome, even one queued for a different permission
        // set.
        for (PermissionsResultAction action : mPendingActions) {
            if (denied == null) {
                action.onGranted();
            } else {
                action.onDenied(denied);
            }
        }
        mPendingActions.clear();
    }
}
