/*
 * Binds CameraActivity's view fields to the inflated layout and sends clicks on the quality,
 * record-ok and retry views to the activity's onClick, in the manner of a ButterKnife view binder.
 * Each required lookup throws if its id is missing, and the quoted string names the field in that
 * error. unbind clears every field and detaches the three listeners; the binding is not used again
 * after that.
 */
package com.selviro.brocast.module.mine.videorecord;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;

public class CameraActivityBinding<T extends CameraActivity>
        extends BaseUnbinder<T> {
    /**
     * Kept so unbind can remove the click listeners attached in the constructor.
     */
    private View qualityView;
    private View recordOkView;
    private View retryRecordView;

    public CameraActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mCameraPreview = finder.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", LinearLayout.class);
        // One lookup serves both the field cast and the click wiring for the same view.
        View view = finder.findRequiredView(source, R.id.buttonQuality, "field 'mButtonQuality' and method 'onClick'");
        target.mButtonQuality = finder.castView(view, R.id.buttonQuality, "field 'mButtonQuality'", ImageView.class);
        qualityView = view;
        // DebouncingOnClickListener ignores a second click that arrives before its re-enable post
        // runs on the main looper. This keeps a double tap from posting two handler messages.
        qualityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_record_ok, "field 'mBtnRecordOk' and method 'onClick'");
        target.mBtnRecordOk = finder.castView(view, R.id.btn_record_ok, "field 'mBtnRecordOk'", TextView.class);
        recordOkView = view;
        recordOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_retry_record, "field 'mBtnRetryRecord' and method 'onClick'");
        target.mBtnRetryRecord = finder.castView(view, R.id.btn_retry_record, "field 'mBtnRetryRecord'", TextView.class);
        retryRecordView = view;
        retryRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining fields need only a lookup and a type check; they get no listeners here.
        target.mTextChrono = finder.findRequiredViewAsType(source, R.id.textChrono, "field 'mTextChrono'", Chronometer.class);
        target.mChronoRecordingImage = finder.findRequiredViewAsType(source, R.id.chronoRecordingImage, "field 'mChronoRecordingImage'", ImageView.class);
        target.mButtonChangeCamera = finder.findRequiredViewAsType(source, R.id.button_ChangeCamera, "field 'mButtonChangeCamera'", ImageView.class);
        target.mButtonCapture = finder.findRequiredViewAsType(source, R.id.button_capture, "field 'mButtonCapture'", ImageView.class);
        target.mButtonFlash = finder.findRequiredViewAsType(source, R.id.buttonFlash, "field 'mButtonFlash'", ImageView.class);
        target.mButtonsLayout = finder.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'mButtonsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), and the fields below are cleared
        // through that local.
        T target = this.target;

        super.unbind();

        target.mCameraPreview = null;
        target.mButtonQuality = null;
        target.mBtnRecordOk = null;
        target.mBtnRetryRecord = null;
        target.mTextChrono = null;
        target.mChronoRecordingImage = null;
        target.mButtonChangeCamera = null;
        target.mButtonCapture = null;
        target.mButtonFlash = null;
        target.mButtonsLayout = null;

        // The listeners are detached so these views no longer refer to the target after unbinding.
        qualityView.setOnClickListener(null);
        qualityView = null;
        recordOkView.setOnClickListener(null);
        recordOkView = null;
        retryRecordView.setOnClickListener(null);
        retryRecordView = null;
    }
}
