/*
 * The screen collects its form fields and uploads a cover as soon as one is picked through
 * ImagePicker. It then posts the lesson through the injected presenter. The category and the cover
 * arrive at different times: categoryId from the category picker's result and coverId from
 * showUploadImages, and release reads both only when the user submits. The category and all four
 * text fields are required, while the cover is optional.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.component.ReleaseLessonComponentImpl;
import com.selviro.brocast.di.module.ReleaseLessonModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.image.ImageUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频课程：分类、标题、简介、开课时间、时长和一张封面。发布成功后返回 RESULT_OK，
 * 调用方据此刷新课程列表。
 */
public class ReleaseLessonActivity extends BaseSwipeBackActivity<RequestPresenter> implements ReleaseLessonView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_release_category)
    RelativeLayout mRvReleaseCategory;
    @BindView(R.id.tv_release_category)
    TextView mTvReleaseCategory;
    @BindView(R.id.edt_release_title)
    EditText mEdtReleaseTitle;
    @BindView(R.id.edt_release_content)
    EditText mEdtReleaseContent;
    @BindView(R.id.edt_release_begin_time)
    EditText mEdtReleaseBeginTime;
    @BindView(R.id.edt_release_time_length)
    EditText mEdtReleaseTimeLength;
    @BindView(R.id.iv_release_cover)
    ImageView mIvReleaseCover;
    @BindView(R.id.btn_release)
    Button mBtnRelease;

    /**
     * Set only from the category picker's result; release refuses to submit while it is empty.
     */
    private String categoryId;
    /**
     * Null until an upload returns a list with at least one image; afterwards it is sent as
     * cover_id.
     */
    private String coverId;
    /**
     * The last pick, handed to the picker on each cover tap; only a non-empty pick replaces it.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_lesson;
    }

    @Override
    protected void initInjector() {
        // Builds the component with a module that holds this activity, then injects this
        // activity's dependencies.
        ReleaseLessonComponentImpl.builder()
                .setDataModule(new ReleaseLessonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_video_release);
        configImagePicker(1, true, false);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        presenter.loadData(isRefresh);
    }

    @OnClick({R.id.rv_release_category, R.id.iv_release_cover, R.id.btn_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_release_category:
                // onActivityResult reads the chosen category under REQUEST_CODE_SELECT_CATEGORY.
                UIHelper.toSelectCategory(this, 1);
                break;
            case R.id.iv_release_cover:
                UIHelper.toImagePicker(this, selectedImages);
                break;
            case R.id.btn_release:
                release();
                break;
        }
    }

    /**
     * 检查必填项后提交
     */
    private void release() {
        // Each field is trimmed, so input made only of whitespace counts as empty.
        String title = mEdtReleaseTitle.getText().toString().trim();
        String content = mEdtReleaseContent.getText().toString().trim();
        String beginTime = mEdtReleaseBeginTime.getText().toString().trim();
        String timeLength = mEdtReleaseTimeLength.getText().toString().trim();
        // The checks run in form order and stop at the first failure, so only one toast shows. For
        // example, with a category set and a blank title, only the title toast appears.
        if (TextUtils.isEmpty(categoryId)) {
            ToastUtils.show(getString(R.string.toast_release_select_category));
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(getString(R.string.toast_release_input_title));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.toast_release_input_content));
            return;
        }
        // Begin time and length share one message, and their formats are not checked here.
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(timeLength)) {
            ToastUtils.show(getString(R.string.toast_release_input_time));
            return;
        }
        // The shared params map is reset before it is filled, so each submit sends only the fields
        // of this attempt.
        clearParams();
        params.put("category_id", categoryId);
        params.put("title", title);
        params.put("lesson_intro", content);
        params.put("begin_time", beginTime);
        params.put("time_length", timeLength);
        // cover_id is added only after a successful upload. Without one, the lesson is sent with
        // no cover.
        if (!TextUtils.isEmpty(coverId)) {
            params.put("cover_id", coverId);
        }
        presenter.request(ReleaseLessonPresenterImpl.RELEASE, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its own request code, its own success code and non-null data. The
        // picker reports success with ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK, and any other
        // result, such as a cancel, is ignored.
        if (requestCode == UIHelper.REQUEST_CODE_SELECT_CATEGORY && resultCode == RESULT_OK && data != null) {
            categoryId = data.getStringExtra(UIHelper.CATEGORY_ID);
            mTvReleaseCategory.setText(data.getStringExtra(UIHelper.CATEGORY_NAME));
        } else if (requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            // The picker returns its selection under extra_result_items.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // A missing or empty selection keeps the previous images and cover.
            if (images != null && !images.isEmpty()) {
                selectedImages = images;
                // The upload uses the separate tempParams map, reset first, so it carries only
                // imagedata and leaves the release form map alone.
                clearTempParams();
                // The picked images are sent as Base64 text in the imagedata field.
                tempParams.put("imagedata", ImageUtil.encodeImagesToBase64(this, selectedImages));
                // The upload starts as soon as the pick is made, so a release sent before it
                // returns goes out without cover_id.
                presenter.request(ReleaseLessonPresenterImpl.UPLOAD_IMAGE, tempParams);
            }
        }
    }

    @Override
    public void showUploadImages(List<UploadImage> imageList) {
        // Only the first image becomes the cover; a null or empty list leaves the current cover
        // and coverId as they are.
        if (imageList != null && !imageList.isEmpty()) {
            coverId = imageList.get(0).getId();
            ImageLoader.loadImage(this, imageList.get(0).getUrl(), mIvReleaseCover, ImageOptions.getOptions(ImageOptions.TYPE_COVER));
        }
    }

    @Override
    public void showReleaseSuccess() {
        ToastUtils.show(getString(R.string.toast_release_success));
        // RESULT_OK tells the caller the lesson was published before this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
