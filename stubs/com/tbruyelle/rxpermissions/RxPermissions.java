// Stand-in for RxPermissions 0.9.x for RxJava 1 (com.tbruyelle.rxpermissions), written from the app's callers.
// Permissions already granted (ContextCompat.checkSelfPermission) are answered at once; the others are asked
// for through the activity's permission request (a headless fragment added to the activity), and the user's
// answer goes to the subscriber.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Runtime permissions as Observables: request emits once whether all the permissions are granted;
 * ensure turns each item of an Observable (for example a click) into that answer.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Boolean> requestImplementation(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
        return fragment.result;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(null).compose(this.<Object>ensure(permissions));
    }

    public <T> Observable.Transformer<T, Boolean> ensure(final String... permissions) {
        return new Observable.Transformer<T, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<T> trigger) {
                return trigger.flatMap(new Func1<T, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(T o) {
                        return requestImplementation(permissions);
                    }
                });
            }
        };
    }

    /**
     * Receives the activity's permission result for one request, hands the answer on and leaves.
     */
    public static class RxPermissionsFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
