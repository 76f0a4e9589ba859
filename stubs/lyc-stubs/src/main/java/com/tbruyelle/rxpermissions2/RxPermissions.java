// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): asks for runtime permissions through
// a headless fragment and emits once whether all of them were granted. A permission already asked
// for waits for that answer, as the system takes one request at a time.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RequestFragment request = null;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(true));
                    continue;
                }
                if (request == null) request = requestFragment();
                ReplaySubject<Boolean> answer = request.pending.get(p);
                if (answer == null) {
                    answer = ReplaySubject.create();
                    request.pending.put(p, answer);
                    ask.add(p);
                }
                answers.add(answer);
            }
            if (!ask.isEmpty()) request.ask(ask.toArray(new String[0]));
            // With no permissions the merge is empty and all() emits true; RxPermissions instead
            // throws IllegalArgumentException and asks for at least one permission.
            return Observable.merge(answers).all(granted -> granted).toObservable();
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = fragment.getChildFragmentManager();
        RequestFragment request = (RequestFragment) fm.findFragmentByTag(TAG);
        if (request == null) {
            request = new RequestFragment();
            fm.beginTransaction().add(request, TAG).commitNow();
        }
        return request;
    }

    /** The headless fragment that asks the system and hands on each permission's answer. */
    public static class RequestFragment extends Fragment {
        private final Map<String, ReplaySubject<Boolean>> pending = new HashMap<>();

        @SuppressWarnings("deprecation")
        void ask(String[] permissions) {
            requestPermissions(permissions, 42);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Boolean> answer = pending.remove(permissions[i]);
                if (answer == null) continue;
                answer.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                answer.onComplete();
            }
        }
    }
}
