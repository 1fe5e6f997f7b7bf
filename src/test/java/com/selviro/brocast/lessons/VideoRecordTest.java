/*
 * Drives the video-recording screen under Robolectric with a faked device that has a camera
 * feature, one back-facing camera at id 0 and a 720p camcorder profile. CameraActivity is launched
 * through its startFromActivity entry from a plain caller activity. The test then records,
 * confirms and checks the result. The preview holder must get exactly one CameraPreview child, and
 * confirming must finish the screen with result code 2 and a video path ending in
 * /videokit/in.mp4.
 */
package com.selviro.brocast.lessons;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.ViewGroup;

import com.selviro.brocast.R;
import com.selviro.brocast.module.mine.videorecord.CameraActivity;
import com.selviro.brocast.module.mine.videorecord.CameraPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordTest {

    @Test
    public void recordsAShortVideoAndHandsItsPathToTheCaller() {
        // The camera feature, the camera info and the profile are all registered before any
        // activity is built, so they are already in place when CameraActivity sets up its camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(
                16, CamcorderProfile.QUALITY_720P, 2, 2, 4000000, 30, 1280, 720, 3, 96000, 44100, 1));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.startFromActivity(caller, CameraActivity.SHORT_RECORD_TIME_MS, 1);
        // The caller's launch is only recorded by the shadow, not run, so its intent and extras
        // are replayed into a separately built CameraActivity.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) camera.findViewById(R.id.camera_preview)).getChildCount());
        assertTrue(((ViewGroup) camera.findViewById(R.id.camera_preview)).getChildAt(0) instanceof CameraPreview);

        camera.findViewById(R.id.button_capture).performClick();
        // Idling the main looper runs the work the capture click posted, so recording has settled
        // before the confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_record_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(camera.isFinishing());
        assertEquals(2, shadowOf(camera).getResultCode());
        // The path comes back under the "intent_extra_video_path" extra of the result intent; only
        // its ending is checked.
        assertTrue(shadowOf(camera).getResultIntent().getStringExtra("intent_extra_video_path").endsWith("/videokit/in.mp4"));
    }
}
