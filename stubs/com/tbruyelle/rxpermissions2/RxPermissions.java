// Stand-in for the RxPermissions library, not the vendor's code.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Emits true at once when all are granted; otherwise asks through a headless child fragment. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = fragment.getChildFragmentManager();
            RxPermissionsFragment asker = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (asker == null) {
                asker = new RxPermissionsFragment();
                fm.beginTransaction().add(asker, TAG).commitNow();
            }
            // The stub's fragment holds only one emitter, so a second request made before the
            // first is answered replaces it; the library keeps a subject for each permission
            // instead.
            asker.request(permissions, emitter);
        });
    }
}
