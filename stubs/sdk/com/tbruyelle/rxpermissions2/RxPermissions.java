/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served. requestEach asks Android for
 * the permissions not yet granted, through a headless fragment added to the caller's fragment, and emits one
 * Permission per name with Android's answer, then completes.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Emits granted names before the asked ones, while the library keeps the order of the names given;
 * a request made while one is pending replaces the fragment's emitter, so the earlier Observable
 * gets no results, where the library shares pending requests.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(p, true, false));
                } else {
                    ask.add(p);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
                return;
            }
            FragmentManager fm = fragment.getChildFragmentManager();
            RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new RxPermissionsFragment();
                fm.beginTransaction().add(f, TAG).commitNow();
            }
            f.request(ask.toArray(new String[0]), emitter);
        });
    }

    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<Permission> emitter;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            ObservableEmitter<Permission> e = emitter;
            emitter = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                e.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            e.onComplete();
        }
    }
}
