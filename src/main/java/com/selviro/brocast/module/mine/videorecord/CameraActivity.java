/*
 * Records one video clip from the device camera and hands its file path back to the calling screen
 * as an activity result. The camera is opened in onResume and released in onPause. A new
 * MediaRecorder is built for each take in prepareRecorder and torn down in releaseRecorder, which
 * also relocks the camera. Buttons, the back key and the countdown post messages to a main-thread
 * Handler, which starts, stops and returns, cancels, or retries. Result code 2 carries the path
 * under "intent_extra_video_path", 3 reports a failure and 4 a cancel.
 */
package com.selviro.brocast.module.mine.videorecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.StorageUtils;
import com.selviro.brocast.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CameraActivity extends BaseActivity {
    private static final String TAG = CameraActivity.class.getSimpleName();
    /**
     * Intent extra for the countdown length. initViews reads it with a default of 0, and any value
     * other than LONG_RECORD_TIME_MS takes the 16-second branch in startChronometer.
     */
    private static final String RECORD_TIME_KEY = "recordtime";
    /**
     * startChronometer multiplies recordTime by 1000 and then divides by 1000, so remainingSeconds
     * starts near 61000. The 61-tick cycle comes from the modulo, not from the size of this value.
     */
    public static final int LONG_RECORD_TIME_MS = 61000;
    public static final int SHORT_RECORD_TIME_MS = 16000;
    private int recordTime;

    /**
     * Side length of the touch-focus box in camera area units, where the sensor spans -1000 to
     * 1000 on each axis.
     */
    private static final int    FOCUS_AREA_SIZE      = 500;
    private static final int MSG_CANCEL = 2;
    private static final int MSG_RETRY = 3;

    /**
     * These view fields are package-private and never assigned in this class, because
     * CameraActivityBinding in the same package sets them directly.
     */
    @BindView(R.id.camera_preview)
    LinearLayout mCameraPreview;
    @BindView(R.id.buttonQuality)
    ImageView mButtonQuality;
    @BindView(R.id.buttonFlash)
    ImageView mButtonFlash;
    @BindView(R.id.btn_record_ok)
    TextView mBtnRecordOk;
    @BindView(R.id.btn_retry_record)
    TextView mBtnRetryRecord;
    @BindView(R.id.textChrono)
    Chronometer mTextChrono;
    @BindView(R.id.chronoRecordingImage)
    ImageView mChronoRecordingImage;
    @BindView(R.id.button_ChangeCamera)
    ImageView mButtonChangeCamera;
    @BindView(R.id.button_capture)
    ImageView mButtonCapture;
    @BindView(R.id.buttonsLayout)
    LinearLayout mButtonsLayout;
    private Camera camera;
    private CameraPreview cameraPreview;
    
    /**
     * Recomputed on every chronometer tick and read only inside that tick.
     */
    private long remainingSeconds;

    private MediaRecorder mediaRecorder;

    /**
     * 视频质量
     */
    private int videoQuality = CamcorderProfile.QUALITY_720P;

    private static final int MSG_START_RECORDING = 0;
    private static final int MSG_STOP_RECORDING = 1;
    /**
     * Created with the activity on the main thread, so every message runs on the UI thread in post
     * order, including those posted from the chronometer tick. onDestroy drops any that are still
     * pending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_RECORDING:
                    startRecording();
                    break;
                case MSG_STOP_RECORDING:
                    finishRecordingAndReturn();
                    break;
                case MSG_CANCEL:
                    cancelRecording();
                    break;
                // Retry stops and deletes the current take, then starts a new one at the same
                // output path without leaving the activity.
                case MSG_RETRY:
                    discardRecording();
                    startRecording();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * recordTime picks the countdown: LONG_RECORD_TIME_MS gives a 61-tick cycle and any other
     * value a 16-tick one. The caller gets result code 2, 3 or 4 in onActivityResult.
     */
    public static void startFromActivity(Activity mActivity, int recordTime, int requestCode) {

        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra(RECORD_TIME_KEY, recordTime);
        ActivityCompat.startActivityForResult(mActivity, intent, requestCode, null);
    }

    public static void startFromFragment(Fragment fragment, int recordTime, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CameraActivity.class);
        intent.putExtra(RECORD_TIME_KEY, recordTime);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        recordTime = getIntent().getIntExtra(RECORD_TIME_KEY, 0);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initCameraPreview();
    }

    @Override
    protected void loadData(boolean hasRead) {

    }

    /**
     * Static, so the last camera side used lasts across instances in the process and onResume
     * reopens that side. The find methods also set it as a side effect.
     */
    private static boolean isFrontCamera = false;

    /**
     * Returns the index of the first front-facing camera, or -1. It sets isFrontCamera to true
     * only when one is found and leaves the flag unchanged otherwise.
     */
    private int findFrontCameraId() {
        //获取设备的摄像头数量
        int cameraCount = Camera.getNumberOfCameras();

        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            //通过getCameraInfo方法，获取camIdx指定的摄像头详细信息
            Camera.getCameraInfo(camIdx, cameraInfo);

            //当发现前置摄像头时，终止查询
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                isFrontCamera = true;
                return camIdx;
            }
        }

        return -1;
    }

    /**
     * Returns the index of the first back-facing camera, or -1, and sets isFrontCamera to false
     * only on success.
     */
    private int findBackCameraId() {
        //获取设备的摄像头数量
        int cameraCount = Camera.getNumberOfCameras();

        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            //通过getCameraInfo方法，获取camIdx指定的摄像头详细信息
            Camera.getCameraInfo(camIdx, cameraInfo);

            //当发现后置摄像头时，终止查询
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                isFrontCamera = false;
                return camIdx;
            }
        }

        return -1;
    }

    /**
     * 重写了onResume也可以用来再次启动后置摄像头。
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no camera feature the activity ends with result 3 before anything is opened.
        if (!hasCameraFeature(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.dont_have_camera_error, Toast.LENGTH_SHORT).show();
            setResult(3);
            releaseCamera();
            releaseRecorder();
            finish();
            return;
        }

        if (camera == null) {
            //Release the camera for other applications
            releaseCamera();

            // Saved before findFrontCameraId runs, because that call sets isFrontCamera to true
            // whenever a front camera exists and would hide which side was last used.
            boolean isCameraFront = isFrontCamera;
            int frontCamaraId = findFrontCameraId();

            int camId;
            // With no front camera, the switch button is rebound to a toast and the back camera is
            // used.
            if (frontCamaraId < 0) {
                this.switchCameraListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(CameraActivity.this, R.string.dont_have_front_camera, Toast.LENGTH_SHORT).show();
                    }
                };
                mButtonChangeCamera.setOnClickListener(switchCameraListener);
                camId = findBackCameraId();
                // The static torch flag from an earlier session is given to the preview before the
                // new camera is handed to it.
                if (isFlashOn) {
                    cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mButtonFlash.setImageResource(R.mipmap.ic_flash_on_white);
                }
            } else {
                if (isCameraFront) {
                    camId = frontCamaraId;
                } else {
                    camId = findBackCameraId();
                    if (isFlashOn) {
                        cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mButtonFlash.setImageResource(R.mipmap.ic_flash_on_white);
                    }
                }
            }

            camera = Camera.open(camId);

            cameraPreview.setCamera(camera);
        }
    }

    /**
     * Also static, so the torch choice carries across instances; onResume reapplies it only for
     * the back camera.
     */
    private static boolean isFlashOn = false;

    /**
     * Builds the preview and wires the buttons. It runs from initViews(), before onResume opens
     * the camera, so the preview starts with a null camera.
     */
    public void initCameraPreview() {
        mButtonChangeCamera.setVisibility(View.VISIBLE);
        mButtonFlash.setVisibility(View.VISIBLE);

        //初始化摄像头
        cameraPreview = new CameraPreview(this, camera);
        mCameraPreview.addView(cameraPreview);

        //设置按键监听
        mButtonCapture.setOnClickListener(captureClickListener);
        mButtonChangeCamera.setOnClickListener(switchCameraListener);
        mButtonFlash.setOnClickListener(flashClickListener);
        // Focus is requested only on ACTION_DOWN. Returning true consumes the gesture, so the rest
        // of its events keep arriving here and cause nothing.
        mCameraPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        focusOnTouch(event);
                    } catch (Exception e) {
                        //忽略自动对焦失败
                        Log.i(TAG, getString(R.string.fail_when_camera_try_autofocus, e.toString()));
                    }
                }
                return true;
            }
        });
    }

    View.OnClickListener flashClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Toggles only while idle and on the back camera. The flag and icon change even when
            // setFlashMode then skips a device without flash.
            if (!isRecording && isFrontCamera == false) {
                if (isFlashOn) {
                    isFlashOn = false;
                    mButtonFlash.setImageResource(R.mipmap.ic_flash_off_white);
                    setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    isFlashOn = true;
                    mButtonFlash.setImageResource(R.mipmap.ic_flash_on_white);
                    setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }
        }
    };


    View.OnClickListener switchCameraListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Ignored while recording, because the recorder holds the unlocked camera.
            if (!isRecording) {
                if (Camera.getNumberOfCameras() > 1) {
                    // After releaseCamera the camera is null. If switchCamera finds no camera on
                    // the other side, it stays null until onResume opens one.
                    releaseCamera();
                    switchCamera();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.only_have_one_camera, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Picks the side opposite isFrontCamera. The find call it makes then flips the flag to match
     * the camera just opened.
     */
    public void switchCamera() {
        if (isFrontCamera) {
            int backCameraId = findBackCameraId();
            if (backCameraId >= 0) {
                camera = Camera.open(backCameraId);
                cameraPreview.setCamera(camera);
            }
        } else {
            int frontCameraId = findFrontCameraId();
            if (frontCameraId >= 0) {
                camera = Camera.open(frontCameraId);
                // Moving to the front camera turns the torch off and clears the flag, since the
                // flash controls ignore the front side and onResume would otherwise reapply it.
                if (isFlashOn) {
                    isFlashOn = false;
                    mButtonFlash.setImageResource(R.mipmap.ic_flash_off_white);
                    cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                cameraPreview.setCamera(camera);
            }
        }

    }

    /**
     * Set true only after MediaRecorder.start succeeds in startRecording. It is cleared by
     * finishRecordingAndReturn, cancelRecording and discardRecording.
     */
    boolean isRecording = false;

    View.OnClickListener captureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One button both starts and stops. Posting messages instead of calling directly keeps
            // all recorder work in the handler's order.
            if (isRecording) {
                Message message = handler.obtainMessage();
                message.what = MSG_STOP_RECORDING;
                handler.sendMessage(message);
            } else {
                Message message = handler.obtainMessage();
                message.what = MSG_START_RECORDING;
                handler.sendMessage(message);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Only the camera is freed here; camera becomes null, so onResume opens a fresh one on
        // return.
        releaseCamera();
    }

    private boolean hasCameraFeature(Context cxt) {
        return cxt.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private String outputPath;

    /**
     * Always leaves with result 4. While recording, it first stops the recorder, ignores stop
     * failures, and deletes the partial file.
     */
    public void cancelRecording() {
        if (isRecording) {
            try {
                // Clearing the listeners and the preview before stop keeps error or info callbacks
                // from reaching the activity during teardown.
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
            } catch (RuntimeException e) {
            } catch (Exception e) {
            }

            if (mTextChrono != null && mTextChrono.isActivated()) {
                mTextChrono.stop();
            }
            // releaseRecorder relocks the camera before releaseCamera below frees it.
            releaseRecorder();
            isRecording = false;
            File file = new File(outputPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        setResult(4);
        releaseCamera();
        // Only matters on the not-recording path; after the first call mediaRecorder is null and
        // the recorder part does nothing.
        releaseRecorder();
        finish();
    }

    /**
     * 结束录制保存视频文件并返回到父页面
     */
    private void finishRecordingAndReturn() {
        /*
         * 停止视频录制
         */
        boolean stopped = false;
        try {
            // Same teardown as cancelRecording(), but the file is kept when stop() succeeds.
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setPreviewDisplay(null);
            mediaRecorder.stop();
            // Set only when stop returns. MediaRecorder.stop throws a RuntimeException when no
            // valid data was captured, for example right after start. A null recorder's
            // NullPointerException lands in the same catch, so both cases end in the failure
            // branch.
            stopped = true;
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Exception e) {
        }

        stopChronometer();

        /*
         *更改按钮状态
         */
        mButtonCapture.setImageResource(R.mipmap.player_record);
        //停止录制，Android解除portrait锁定
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Orientation is unlocked before teardown. releaseRecorder relocks the camera so
        // releaseCamera below can free it.
        releaseRecorder();
        isRecording = false;

        /*
         * 返回视频路径
         */
        if (stopped) {
            // On success the caller gets result 2 and the file path.
            Intent intent = new Intent();
            intent.putExtra("intent_extra_video_path", outputPath);
            setResult(2, intent);
        } else {
            // On failure the unfinished file is deleted and the caller gets result 3.
            File file = new File(outputPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            setResult(3);
        }

        releaseCamera();
        releaseRecorder();
        finish();
    }


    //丢弃当前录制的视频
    private void discardRecording() {
        // Unlike cancelRecording, it keeps the camera and the activity so MSG_RETRY can call
        // startRecording at once. releaseRecorder relocks the camera, and prepareRecorder unlocks
        // it again.
        if (isRecording) {
            try {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
            } catch (RuntimeException e) {
            } catch (Exception e) {
            }

            if (mTextChrono != null && mTextChrono.isActivated()) {
                mTextChrono.stop();
            }
            releaseRecorder();
            isRecording = false;
            File file = new File(outputPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts a cancel, and super still handles the key. The cancel message runs on a later
        // pass of the main loop, after this method returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Message message = handler.obtainMessage();
            message.what = MSG_CANCEL;
            handler.sendMessage(message);
        }
        return super.onKeyDown(keyCode, event);
    }

    //开始录制
    private void startRecording() {
        // If the recorder cannot be prepared, the activity ends with result 3.
        if (!prepareRecorder()) {
            Toast.makeText(this, getString(R.string.camera_init_fail), Toast.LENGTH_SHORT).show();
            setResult(3);
            releaseCamera();
            releaseRecorder();
            finish();
            return;
        }

        // 判断摄像头目前处于竖屏还是横屏
        runOnUiThread(new Runnable() {
            // Called from the handler on the UI thread, so runOnUiThread runs this at once instead
            // of posting it.
            public void run() {
                try {
                    mediaRecorder.start();
                    startChronometer();
                    // Locks the screen to the current orientation for the length of the take;
                    // finishRecordingAndReturn restores sensor rotation.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    mButtonCapture.setImageResource(R.mipmap.player_stop);
                } catch (Exception e) {
                    // On a start failure the activity ends with result 3. The return skips setting
                    // isRecording, so it stays false.
                    setResult(3);
                    releaseCamera();
                    releaseRecorder();
                    finish();
                    return;
                }
                isRecording = true;
            }
        });
    }

    //方向上的锁定
    private void lockOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }


    /**
     * reset and release free the recorder. camera.lock takes back the camera that prepareRecorder
     * unlocked, so it can be reused or released. The lock runs even when no recorder existed.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    /**
     * Requires an open camera, since camera.unlock() is called on it directly. The calls follow
     * MediaRecorder's required order: camera, sources, profile (format, encoders, size), output
     * file, prepare. setProfile sets the output format, so calling it before the sources throws
     * IllegalStateException.
     */
    private boolean prepareRecorder() {
        mediaRecorder = new MediaRecorder();
        // Unlocking lets the recorder take the camera; releaseRecorder locks it back.
        camera.unlock();
        mediaRecorder.setCamera(camera);

        //设置视频录制audio source 和video source
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        //设置视频方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isFrontCamera) {
                mediaRecorder.setOrientationHint(270);
            } else {
                mediaRecorder.setOrientationHint(90);
            }
        }
        //视频质量
        mediaRecorder.setProfile(CamcorderProfile.get(videoQuality));

        //设置输出文件的目录
        File videoDir = new File(StorageUtils.ROOT_DIR + "/videokit");
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        Date today = new Date();
        // The file name is fixed, so each take overwrites the last. The old file is deleted first.
        outputPath = StorageUtils.ROOT_DIR + "/videokit/in.mp4";

        File videoFile = new File(outputPath);
        if (videoFile.exists()) {
            videoFile.delete();
        }
        mediaRecorder.setOutputFile(outputPath);

        try {
            //设置完成后，配置MediaRecorder
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            // On a prepare failure the recorder is released, which relocks the camera, and false
            // makes startRecording end with result 3.
            e.printStackTrace();
            releaseRecorder();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            releaseRecorder();
            return false;
        }

        return true;
    }

    /**
     * Leaves camera null, which is the signal onResume uses to open one again.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }


    @OnClick({R.id.buttonQuality, R.id.btn_record_ok, R.id.btn_retry_record})
    public void onClick(View view) {
        switch (view.getId()) {
            // The quality button posts MSG_CANCEL, the same path as the back key.
            case R.id.buttonQuality:
                //取消录制
                Message cancel = handler.obtainMessage();
                cancel.what = MSG_CANCEL;
                handler.sendMessage(cancel);
                break;
            case R.id.btn_record_ok:
                // Finish and retry act only during a take; otherwise they show a tip.
                if (isRecording) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_STOP_RECORDING;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showResId(R.string.ready_video_tips);
                }
                break;
            case R.id.btn_retry_record:
                if (isRecording) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_RETRY;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showResId(R.string.ready_video_tips);
                }
                break;
        }
    }

    /**
     * Applies the mode only when the device has a flash, a camera is open and the back side is in
     * use. Any exception is reported as a toast.
     */
    public void setFlashMode(String flashMode) {
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && camera != null && isFrontCamera == false) {
                cameraPreview.setFlashMode(flashMode);
                cameraPreview.setCamera(camera);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.changing_flashLight_mode, Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * 启动计时器
     */
    private void startChronometer() {
        mTextChrono.setVisibility(View.VISIBLE);
        // The start time is fixed here; each tick derives the remaining count from it rather than
        // counting ticks.
        final long startTime = SystemClock.elapsedRealtime();
        mTextChrono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Example for LONG: recordTime*1000 is 61,000,000 ms, so the first tick gives
                // 61000 or 60999 and each second takes one off.
                remainingSeconds = (startTime + recordTime * 1000 - SystemClock.elapsedRealtime()) / 1000;
                if(recordTime==LONG_RECORD_TIME_MS){
                    // 61000 % 61 is 0, but it equals recordTime, so the start does not stop. After
                    // 61 seconds the value is 60939 = 61*999, which posts the stop.
                    if (remainingSeconds % 61 == 0 && remainingSeconds != recordTime) {
                        /*
                         * 这里执行录制完成
                         */
                        Message messageStop = handler.obtainMessage();
                        messageStop.what = MSG_STOP_RECORDING;
                        handler.sendMessage(messageStop);
                    } else {
                        // 60999 % 61 shows 60 and counts down to 01. The exact start value of
                        // 61000 would format as 00, which is shown as 60.
                        String asText = String.format("%02d", remainingSeconds % 61);
                        if(asText.equals("00")){
                            asText = "60";
                        }
                        mTextChrono.setText(asText);

                    }
                }else{
                    Log.e("asText0", remainingSeconds % 16 + "");
                    Log.e("asText1", remainingSeconds + "");
                    Log.e("asText2", recordTime + "");
                    // Same scheme on a 16 cycle: 16000 is skipped because it equals recordTime,
                    // and 15984 = 16*999 after 16 seconds posts the stop. With recordTime 0 the
                    // value goes negative, and -16 ends it.
                    if (remainingSeconds % 16 == 0 && remainingSeconds != recordTime) {
                        /*
                         * 这里执行录制完成
                         */
                        Message messageStop = handler.obtainMessage();
                        messageStop.what = MSG_STOP_RECORDING;
                        handler.sendMessage(messageStop);
                    } else {
                        String asText = String.format("%02d", remainingSeconds % 16);
                        Log.e("asText3", asText + "");
                        if(asText.equals("00")){
                            // 15999 % 16 is 15, so the countdown shows 15 to 01; a zero remainder
                            // is shown as 15.
                            asText = "15";
                        }
                        mTextChrono.setText(asText);
                    }
                }
            }
        });
        mTextChrono.start();
    }

    private void stopChronometer() {
        // Stops the ticks so no further stop message is posted, then hides the countdown.
        mTextChrono.stop();
        mChronoRecordingImage.setVisibility(View.GONE);
        mTextChrono.setVisibility(View.INVISIBLE);
    }

    /**
     * 触碰聚焦
     *
     * @param event
     */
    private void focusOnTouch(MotionEvent event) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Devices reporting no focus areas only get a plain autofocus.
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Maps the touch point from view pixels to the camera's -1000..1000 space.
                Rect rect = calculateFocusArea(event.getX(), event.getY());
                // Auto focus mode is needed for autoFocus to use the given area.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                // Camera.Area weights run from 1 to 1000; with a single area the weight has
                // nothing to be compared against.
                meteringAreas.add(new Camera.Area(rect, 800));
                parameters.setFocusAreas(meteringAreas);
                camera.setParameters(parameters);
                camera.autoFocus(autoFocusCallback);
            } else {
                camera.autoFocus(autoFocusCallback);
            }
        }
    }

    /**
     * Example with a preview 1000 px wide: x=750 maps to 500, clamps to left 250, and the box
     * spans 250..750. x=0 maps to -1000 and is pinned to -750, spanning -750..-250.
     */
    private Rect calculateFocusArea(float x, float y) {
        int left = clampFocusCoordinate((int) (x / cameraPreview.getWidth() * 2000 - 1000), FOCUS_AREA_SIZE);
        int top = clampFocusCoordinate((int) (y / cameraPreview.getHeight() * 2000 - 1000), FOCUS_AREA_SIZE);
        return new Rect(left, top, left + FOCUS_AREA_SIZE, top + FOCUS_AREA_SIZE);
    }

    /**
     * Returns the left or top edge of a box centred on the coordinate. Near the border, it is
     * pinned to 1000 - 500 = 500 or -1000 + 250 = -750.
     */
    private int clampFocusCoordinate(int coordinate, int focusAreaSize) {
        // A box centred on the coordinate would pass the ±1000 edge, so it is pinned. For example,
        // 900 + 250 > 1000 gives 500, so the box spans 500..1000.
        if (Math.abs(coordinate) + focusAreaSize / 2 > 1000) {
            if (coordinate > 0) {
                return 1000 - focusAreaSize;
            } else {
                return -1000 + focusAreaSize / 2;
            }
        } else {
            return coordinate - focusAreaSize / 2;
        }
    }

    /**
     * The focus result is not acted on.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message and callback, so none reaches the
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        // A recorder still running is released here, not at pause.
        releaseRecorder();
    }

}
