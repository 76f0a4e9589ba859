// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): asks for runtime permissions through
// a headless fragment and emits once whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(fragment.requireContext(), p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) return Observable.just(true);
            FragmentManager fm = fragment.getChildFragmentManager();
            RequestFragment request = (RequestFragment) fm.findFragmentByTag(TAG);
            if (request == null) {
                request = new RequestFragment();
                fm.beginTransaction().add(request, TAG).commitNow();
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            request.ask(permissions, result);
            return result.take(1);
        });
    }

    /** The headless fragment that asks the system and hands on the answer. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Boolean> pending;

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, PublishSubject<Boolean> result) {
            pending = result;
            requestPermissions(permissions, 42);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            if (pending != null) pending.onNext(all);
            pending = null;
        }
    }
}
