// Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions, a JitPack library not on
// Maven Central): a headless fragment that asks for the permissions and hands the granted and the
// denied ones to the interceptor, then finishes the request.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    public static void launch(Activity activity, List<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            report(activity, new ArrayList<>(permissions), interceptor, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions.toArray(new String[0]), 44);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] result, int[] grantResults) {
        Activity activity = getActivity();
        if (permissions != null) {
            report(activity, permissions, interceptor, callback);
            permissions = null;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private static void report(Activity activity, List<String> all, IPermissionInterceptor interceptor,
                               OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : all) {
            if (activity != null && ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= activity != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }
}
