// Stand-in for RxPermissions 0.9.x for RxJava 1 (com.tbruyelle.rxpermissions), written from the app's callers.
// The system permission dialog needs a device: a request answers whether every permission is already
// granted (ContextCompat.checkSelfPermission), without asking.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runtime permissions as Observables: request emits once whether all the permissions are granted;
 * ensure turns each item of an Observable (for example a click) into that answer.
 */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(null).map(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return allGranted(permissions);
            }
        });
    }

    public <T> Observable.Transformer<T, Boolean> ensure(final String... permissions) {
        return new Observable.Transformer<T, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<T> trigger) {
                return trigger.map(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T o) {
                        return allGranted(permissions);
                    }
                });
            }
        };
    }
}
