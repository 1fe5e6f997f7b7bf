/*
 * Collects a category, a title, a body and an optional cover for an article, then submits them
 * through the injected presenter. The category and the cover arrive asynchronously in
 * onActivityResult: a picked category sets categoryId and its label, and picked images are
 * base64-encoded and uploaded at once. The presenter then calls showUploadImages, which sets
 * coverId and shows the first image. release() validates the inputs, fills the shared params map
 * and sends the RELEASE request, and showReleaseSuccess closes the screen. The article id is read
 * from the intent inside initInjector because the DI module needs it at build time.
 */
package com.selviro.brocast.module.mine.releaseArticle;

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
import com.selviro.brocast.component.ReleaseArticleComponentImpl;
import com.selviro.brocast.di.module.ReleaseArticleModule;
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
 * 发布观点：分类、标题、正文和一张封面。extra "aid" 是要编辑的文章（新文章为 ""）；
 * 发布成功后返回 RESULT_OK，调用方据此刷新文章列表。
 */
public class ReleaseArticleActivity extends BaseSwipeBackActivity<RequestPresenter> implements ReleaseArticleView {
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
    @BindView(R.id.iv_release_cover)
    ImageView mIvReleaseCover;
    @BindView(R.id.btn_release)
    Button mBtnRelease;

    private String articleId;
    private String categoryId;
    /**
     * Server id of the uploaded cover. It stays null until an upload succeeds, and while null no
     * cover key is sent.
     */
    private String coverId;
    /**
     * Passed to the picker as the current selection; it is replaced only by a non-empty picker
     * result.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_article;
    }

    @Override
    protected void initInjector() {
        articleId = getIntent().getStringExtra(UIHelper.AID);
        ReleaseArticleComponentImpl.builder()
                .setDataModule(new ReleaseArticleModule(this, articleId))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_viewpoint_release);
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
                // The chosen category comes back through onActivityResult under
                // REQUEST_CODE_SELECT_CATEGORY.
                UIHelper.toSelectCategory(this, 0);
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
        // Checks run in the order category, title, content. The first one that fails shows its
        // toast and returns, so only one message appears at a time. Input is trimmed, so text of
        // only spaces counts as empty.
        String title = mEdtReleaseTitle.getText().toString().trim();
        String content = mEdtReleaseContent.getText().toString().trim();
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
        // params is shared state; clearing it first keeps keys from an earlier attempt, such as an
        // old cover, out of this request.
        clearParams();
        params.put("category_id", categoryId);
        params.put("title", title);
        params.put("content", content);
        params.put("file_type", "0");
        // The cover key is left out entirely when no upload has succeeded.
        if (!TextUtils.isEmpty(coverId)) {
            params.put("cover", coverId);
        }
        presenter.request(ReleaseArticlePresenterImpl.RELEASE, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null. A cancelled selection leaves categoryId and the label unchanged.
        if (requestCode == UIHelper.REQUEST_CODE_SELECT_CATEGORY && resultCode == RESULT_OK && data != null) {
            categoryId = data.getStringExtra(UIHelper.CATEGORY_ID);
            mTvReleaseCategory.setText(data.getStringExtra(UIHelper.CATEGORY_NAME));
        } else if (requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && !images.isEmpty()) {
                selectedImages = images;
                // Uses tempParams, kept apart from params, so starting an upload clears only
                // earlier upload data and not the article fields.
                clearTempParams();
                // The whole selection is encoded in one call and sent under the single key
                // imagedata.
                tempParams.put("imagedata", ImageUtil.encodeImagesToBase64(this, selectedImages));
                presenter.request(ReleaseArticlePresenterImpl.UPLOAD_IMAGE, tempParams);
            }
        }
    }

    @Override
    public void showUploadImages(List<UploadImage> imageList) {
        // Only the first uploaded image becomes the cover. A null or empty list keeps the previous
        // coverId and picture.
        if (imageList != null && !imageList.isEmpty()) {
            coverId = imageList.get(0).getId();
            ImageLoader.loadImage(this, imageList.get(0).getUrl(), mIvReleaseCover, ImageOptions.getOptions(ImageOptions.TYPE_COVER));
        }
    }

    @Override
    public void showReleaseSuccess() {
        ToastUtils.show(getString(R.string.toast_release_success));
        setResult(RESULT_OK);
        finish();
    }
}
