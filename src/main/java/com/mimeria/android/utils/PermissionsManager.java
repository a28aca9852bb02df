/*
 * Requests one runtime permission and reports the outcome through the IPermission callback. If the
 * permission is already granted, accede is called at once; otherwise a UI-less RequestFragment is
 * added to the activity, asks the system, reports accede or reject, and removes itself.
 */
package com.mimeria.android.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.android.lib.Constants;

/**
 * 运行时权限申请：已授权直接 accede()，否则由一个无界面的 Fragment 申请并回调结果
 */
public class PermissionsManager {

    public static void requestPermission(Activity activity, String permission, Constants.IManager.IPermission callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.accede();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private String permission;
        private Constants.IManager.IPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps permission and callback across rotation, since they
            // live only in fields.
            setRetainInstance(true);
            // On recreation a request is already pending, so asking again would show a second
            // prompt.
            if (savedInstanceState == null) {
                requestPermissions(new String[]{permission}, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as rejected.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.accede();
            } else {
                callback.reject();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
