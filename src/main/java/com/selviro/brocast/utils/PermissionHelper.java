/*
 * Asks the user for Android runtime permissions in two styles. The first style uses RxPermissions
 * and a shared static flag; each of those methods shows a toast when the user refuses. The second
 * style is an instance flow: requestOperationPermission stores the activity, checks two
 * permissions for a PermissionOperation, and then either opens the system dialog with the
 * operation's code, sends the user to the app's settings screen, or calls the registered
 * PermissionCallback. checkOperationPermission later reads the same stored activity. Static
 * helpers check versions, test the camera and filter lists down to denied permissions.
 */
package com.selviro.brocast.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.selviro.brocast.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Shared by every request method. Each method clears it before asking, so it returns true only
     * when its own permissions are already granted; a grant given in the dialog counts from the
     * next call.
     */
    public static boolean permissionGranted;

    /**
     * Holder class delays creating the singleton until getInstance first runs; JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        public static PermissionHelper INSTANCE = new PermissionHelper();
    }

    public static PermissionHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Asks for microphone, camera and both storage permissions in one request; RxPermissions emits
     * true only when all four are granted, and false shows the audio permission toast.
     */
    public boolean requestRecordPermissions(Activity activity) {
        permissionGranted = false;
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    permissionGranted = granted;
                } else {
                    permissionGranted = false;
                    ToastUtils.showResId(R.string.toast_permissions_audio);
                }
            }
        });
        return permissionGranted;
    }

    public boolean requestStoragePermissions(Activity activity) {
        // This is the only Rx request method that checks for a null activity; it returns false
        // without asking.
        if (activity == null) {
            return false;
        }
        permissionGranted = false;
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    permissionGranted = granted;
                } else {
                    permissionGranted = false;
                    ToastUtils.showResId(R.string.toast_permissions_liveing);
                }
            }
        });
        return permissionGranted;
    }

    public boolean requestPhoneStateAndStorage(Activity activity) {
        permissionGranted = false;
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    permissionGranted = granted;
                } else {
                    permissionGranted = false;
                    ToastUtils.showResId(R.string.toast_permissions_liveing);
                }
            }
        });
        return permissionGranted;
    }

    /**
     * Asks the same two permissions as requestPhoneStateAndStorage and shows the same toast when
     * refused.
     */
    public boolean requestPhoneStateAndStorageChecked(Activity activity) {
        permissionGranted = false;
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    permissionGranted = granted;
                } else {
                    permissionGranted = false;
                    ToastUtils.showResId(R.string.toast_permissions_liveing);
                }
            }
        });
        return permissionGranted;
    }

    /**
     * Tries to open the default camera and write back its own parameters; any exception, including
     * a null camera from open, makes the result false.
     */
    public boolean isCameraAvailable() {
        boolean ret = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters params = camera.getParameters();
            camera.setParameters(params);
        } catch (Exception e) {
            ret = false;
        }

        // Releases the camera whenever it was opened, even after a failure, so the device is not
        // left locked for other users.
        if (camera != null) {
            camera.release();
        }

        return ret;
    }

    public static final boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Below API 23 this always returns true, because permissions are granted at install; any
     * exception during the check is reported as not granted.
     */
    public static final boolean hasPermission(Activity activity, String permission) {
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(activity, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static final List<String> getDeniedPermissions(Activity activity, List<String> mPermissionList) {
        List<String> permissions = null;
        boolean nonEmpty = mPermissionList != null && mPermissionList.size() != 0;
        if (nonEmpty) {
            permissions = new ArrayList();

            for (String permission : mPermissionList) {
                try {
                    if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(permission);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return permissions;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static final void requestPermissionsIfNeeded(Activity activity, int requestCode, List<String> mPermissionList) {
        boolean nonEmpty = mPermissionList != null && mPermissionList.size() != 0 && isMarshmallowOrLater();
        if (nonEmpty) {
            List<String> deniedPermissions = getDeniedPermissions(activity, mPermissionList);

            if (deniedPermissions != null && deniedPermissions.size() > 0) {
                final String[] permissionArray = (String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]);
                activity.requestPermissions(permissionArray, requestCode);
            }
        }

    }


    public interface PermissionCallback {
        void onPermissionResult(@NonNull PermissionOperation operation);
    }

    /**
     * The numbers 100 to 103 serve as request codes for both the permission dialog and the
     * settings screen. getOperationType maps a code back, and any unknown code such as 999 becomes
     * play.
     */
    public enum PermissionOperation {
        play(100),
        download(101),
        upload(102),
        playAndDownload(103);
        private final int num;

        PermissionOperation(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public static PermissionOperation getOperationType(int num){
            return (num==play.getNum())?play:(num==download.getNum())?download:(num==upload.getNum())?upload:(num==playAndDownload.getNum())?playAndDownload:play;
        }
    }

    /**
     * Greater than LOLLIPOP_MR1 (API 22) means API 23 or later, the same test as
     * isMarshmallowOrLater.
     */
    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Instance state on the singleton, so one callback and one activity are shared by every caller
     * until they are replaced.
     */
    private PermissionCallback callback = null;
    /**
     * Set only by requestOperationPermission and read by isPermissionGranted, so on API 23 and
     * later checkOperationPermission must run after a request has stored an activity.
     */
    private Activity activity = null;

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求权限
     *
     * @param act
     * @param operation
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestOperationPermission(Activity act, PermissionOperation operation) {
        activity = act;
        /**
         *  如果是android 5.1 或以下，直接成功
         */
        if (!isRuntimePermissionSupported()) {
            // Below API 23 the callback fires at once, because the permissions were granted at
            // install.
            if (callback != null) {
                callback.onPermissionResult(operation);
            }
        } else {
            //需要请求的权限
            ArrayList<String> permissionRequestList = null;
            ArrayList<String> permissionNeededList = null;
            int requestCode = 0;
            // All four operations ask for phone state and external storage; they differ only in
            // the request code that the answer comes back with.
            switch (operation) {
                case play:
                    permissionRequestList=new ArrayList<>();
                    permissionRequestList.add("android.permission.READ_PHONE_STATE");
                    permissionRequestList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    requestCode=PermissionOperation.play.getNum();
                    break;
                case download:
                    permissionRequestList=new ArrayList<>();
                    permissionRequestList.add("android.permission.READ_PHONE_STATE");
                    permissionRequestList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    requestCode=PermissionOperation.download.getNum();
                    break;
                case upload:
                    permissionRequestList=new ArrayList<>();
                    permissionRequestList.add("android.permission.READ_PHONE_STATE");
                    permissionRequestList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    requestCode=PermissionOperation.upload.getNum();
                    break;
                case playAndDownload:
                    permissionRequestList=new ArrayList<>();
                    permissionRequestList.add("android.permission.READ_PHONE_STATE");
                    permissionRequestList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    requestCode=PermissionOperation.playAndDownload.getNum();
                    break;
            }
            //缺少的权限
            permissionNeededList = getMissingPermissions(permissionRequestList);
            //没有请求过的权限
            ArrayList<String> permissionUnrequestToasList = getUnrequestablePermissions(permissionRequestList);
            // When permissions are missing, the system dialog is shown and the callback is not
            // called here; the result arrives later in the activity under requestCode.
            if (permissionNeededList.size() > 0) {
                act.requestPermissions(permissionNeededList.toArray(new String[permissionNeededList.size()]),
                        requestCode);
            } else if (permissionUnrequestToasList.size() > 0) {
                /**
                 * 这个权限是否点击了“不再提醒”
                 */
                for (int i = 0; i < permissionUnrequestToasList.size(); i++) {
                    // A false rationale for a permission leads to a toast and the app's details
                    // settings page, opened for a result under the operation's code; the method
                    // returns after the first such permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(act, permissionUnrequestToasList.get(i))) {
                        Toast.makeText(act, "点击权限，并打开全部权限", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
                        intent.setData(uri);
                        act.startActivityForResult(intent, operation.getNum());
                        return;
                    }
                }
            } else {
                // Reached when nothing is missing, so the operation can go ahead right away.
                if (callback != null) {
                    callback.onPermissionResult(operation);
                }
            }

        }
    }

    /**
     * Turns a code into an operation (unknown codes become play) and reports whether phone state
     * and external storage are both granted now.
     */
    public boolean checkOperationPermission(int request) {
        boolean checked = false;
        PermissionOperation operation = PermissionOperation.getOperationType(request);
        if (operation == null) {
            return false;
        }
        switch (operation) {
            case play:
                checked = (isPermissionGranted("android.permission.READ_PHONE_STATE") && isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE"));
                break;

            case download:
                checked = (isPermissionGranted("android.permission.READ_PHONE_STATE") && isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE"));
                break;

            case upload:
                checked = (isPermissionGranted("android.permission.READ_PHONE_STATE") && isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE"));
                break;

            case playAndDownload:
                checked = (isPermissionGranted("android.permission.READ_PHONE_STATE") && isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE"));
                break;
        }
        return checked;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionGranted(String permission) {
        // Short-circuits to true below API 23 without using the stored activity.
        return (!isRuntimePermissionSupported() || (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Returns a new list of the given permissions that are not granted, in input order; an empty
     * list means all are granted.
     */
    private ArrayList<String> getMissingPermissions(ArrayList<String> permissionList) {
        ArrayList<String> missingPermissions = new ArrayList<String>();
        for (String th : permissionList) {
            if (!isPermissionGranted(th)) {
                missingPermissions.add(th);
            }
        }
        return missingPermissions;
    }

    /**
     * Collects the given permissions that are not granted now, in input order.
     */
    private ArrayList<String> getUnrequestablePermissions(ArrayList<String> permissionList) {
        ArrayList<String> unrequestablePermissions = new ArrayList<String>();
        for (String th : permissionList) {
            if (!isPermissionGranted(th)) {
                unrequestablePermissions.add(th);
            }
        }
        return unrequestablePermissions;
    }


}
