// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which Maven Central does not serve: answers from the platform's permission state (granted
// or not, and whether a rationale should be shown) without showing a request dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for all the names: granted when every one is, rationale when any one needs it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            boolean rationale = false;
            StringBuilder names = new StringBuilder();
            for (String permission : permissions) {
                boolean isGranted = isGranted(permission);
                granted &= isGranted;
                rationale |= !isGranted && ActivityCompat.shouldShowRequestPermissionRationale(host(), permission);
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(permission);
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }
}
