/*
 * Screen for composing a circle post as text, images or video, chosen by the integer extra read in
 * initInjector and kept as the string releaseType ("1", "2" or "3"). Labels arrive through
 * LabelEvent and the label grid, and their ids are joined into labelIds. Picked images are
 * compressed into multipart parts. A video is compressed with an ffmpeg command, its first frame
 * becomes the cover part, and the compressed file is uploaded separately. Tapping next fills
 * params and calls presenter.requestWithParts with mode 0, 1 or 2, and showUploadResult closes the
 * screen on a successful reply. The main handler and UploadHandler order the asynchronous steps:
 * compression must finish before a video post, and the upload's vid must arrive before mode 2 is
 * sent.
 */
package com.selviro.brocast.module.circles.release;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.upload.PolyvUploader;
import com.easefun.polyvsdk.upload.PolyvUploaderManager;
import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ImagePickerAdapter;
import com.selviro.brocast.api.bean.AddCricleInfo;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.bus.event.LabelEvent;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.component.DaggerCirclesReleaseComponent;
import com.selviro.brocast.di.module.CirclesReleaseModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.mine.videorecord.compress.CompressCallback;
import com.selviro.brocast.module.mine.videorecord.compress.CompressStateListener;
import com.selviro.brocast.module.mine.videorecord.compress.VideoCompressor;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.ColorSpanBuilder;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.StorageUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.image.ImageUtil;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.LastInputEditText;
import com.liveBrocast.player.media.IjkPlayerView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

import okhttp3.MultipartBody;

/**
 * @描述： 圈子发布界面
 */
public class CirclesReleaseActivity extends BaseActivity<CirclesReleasePresenter>
        implements ImagePickerAdapter.OnPicClickListener, CirclesReleaseView {
    /**
     * Request code for ImagePreviewDelActivity; onActivityResult matches it to route the returned
     * list.
     */
    public static final int REQUEST_PREVIEW_IMAGE = 101;
    /**
     * Position the image adapter reports for the add tile; onItemClick opens the picker for it
     * instead of a preview.
     */
    public static final int ADD_BUTTON_POSITION = -1;

    /**
     * The main handler switches on these values and on 0, 1, UPLOAD_START_WHAT and
     * COMPRESS_DONE_WHAT, so they must all stay distinct.
     */
    private static final int MSG_UPLOAD_OK = 0x2;
    private static final int MSG_UPLOAD_FAILED = 0x3;

    private final String TAG = CirclesReleaseActivity.class.getSimpleName();
    private VideoCompressor videoCompressor;
    private String videoUrl = "";
    /**
     * ffmpeg writes here and the uploader reads from here. When compression fails, the source
     * video is copied here instead, and onDestroy deletes it.
     */
    private String compressedVideoPath = StorageUtils.ROOT_DIR + "/videokit/out.mp4";
    /**
     * The cover frame is saved to this path in the COMPRESS_DONE_WHAT step before it is turned
     * into a multipart part.
     */
    private String bitmapVideoPath = StorageUtils.ROOT_DIR + "/videokit/bitmapOut.mp4";
    private String picDirPath = StorageUtils.ROOT_DIR + "/pic/";

    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.iv_back)
    TextView mIvBack;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rv_circles_release_tag_hint)
    RelativeLayout mRvCirclesReleaseTagHint;
    @BindView(R.id.tv_circles_release_tag_hint)
    TextView mTvCirclesReleaseTagHint;
    @BindView(R.id.et_release_circles_introduce)
    LastInputEditText mEtReleaseCirclesIntroduce;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.video_player)
    IjkPlayerView mVideoPlayer;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;

    /**
     * Holds the integer extra as text, so comparisons use "1", "2" and "3"; a missing extra gives
     * "0", which matches none of them.
     */
    private String releaseType = "";
    /**
     * Last list returned by the picker or the preview screen; it is cleared once its items have
     * been copied into selectedImages.
     */
    private ArrayList<ImageItem> pickedImages = null;
    private ArrayList<ImageItem> selectedImages;
    private ImagePickerAdapter imageAdapter;

    private String categoryId;
    private Bitmap coverBitmap = null;
    private String labelIds = "";

    /**
     * Used as the upload title and, with "_video" appended, as the second uploader argument; every
     * getPolyvUploader call here passes the same arguments.
     */
    private String uploadTitle = "标题";
    private String uploadDesc = "描述";

    @Inject
    BaseQuickAdapter labelAdapter;
    private List<String> labelNames;

    private boolean isUploading;
    /**
     * Set on each tap of next and reset when a reply, an upload failure or a finished compression
     * consumes it. COMPRESS_DONE_WHAT reads it to tell whether the user already asked to publish.
     */
    private boolean submitting = false;

    private String draftTitle;
    private String draftText;

    /**
     * vid returned by a successful video upload; when it is non-empty, the post can go out with
     * mode 2.
     */
    private String uploadedFileUrl;
    private List<File> imageFiles;
    /**
     * Parts sent with the post: the compressed images for an image post, or the cover frame for a
     * video post.
     */
    private List<MultipartBody.Part> imageParts;
    private String ffmpegCommand = "";
    private UploadHandler uploadHandler;

    @Override
    public void showUploadResult(Object data) {
        // A null reply only resets submitting. Replies of any type other than AddCricleInfo are
        // ignored and leave the screen open.
        if (data == null) {
            this.submitting = false;
        } else if (data instanceof AddCricleInfo) {
            AddCricleInfo addCricleInfo = (AddCricleInfo) data;
            this.submitting = false;
            if (addCricleInfo != null) {
                int is_award = addCricleInfo.getIs_award();
                String award_test = addCricleInfo.getAward_test();
                String award_number = addCricleInfo.getAward_number();
                // A non-zero is_award shows the points toast with the returned number and text.
                if (is_award != 0) {
                    ToastUtils.showIntegrationToast(this, award_number, award_test);
                }
                // The screen still finishes when the account is not enabled; only the extra toast
                // is added.
                if (!UserManager.getInstance().isAccountEnabled()) {
                    ToastUtils.showResId(R.string.toast_permissions_circles_release);
                }
                Intent it = new Intent();
                // RESULT_OK tells the caller that the post went through.
                setResult(RESULT_OK, it);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circles_release;
    }

    @Override
    protected void initInjector() {
        // Injection runs first so that labelAdapter and presenter exist before initViews uses
        // them.
        DaggerCirclesReleaseComponent.builder()
                .setAppComponent(getAppComponent())
                .setCirclesReleaseModule(new CirclesReleaseModule(this))
                .build().inject(this);
        releaseType = getIntent().getIntExtra("circles_release_type", 0) + "";
        // For image posts, the images passed in "IMAGES" are copied and compressed at once, so
        // imageParts is ready before the screen shows. Clearing the passed list afterwards leaves
        // selectedImages intact because addAll copied the items.
        if (releaseType.equals("2")) {
            selectedImages = new ArrayList<>();
            pickedImages =
                    (ArrayList<ImageItem>) getIntent().getSerializableExtra("IMAGES");
            selectedImages.addAll(pickedImages);
            List<File> files = ImageUtil.compressImages(this, selectedImages);
            imageParts = ImageUtil.buildMultipartParts(releaseType, files);
            pickedImages.clear();
        }
        // Every type other than "1", "2" included, reads the video path extra; initViews uses it
        // only for "3", while confirmExit and onDestroy check it for all types.
        if (releaseType.equals("1")) {
            selectedImages = new ArrayList<>();
        } else {
            videoUrl = getIntent().getStringExtra("circles_release_url");
        }
    }

    @Override
    protected void loadData(boolean init) {

    }

    @Override
    protected void initViews() {
        hideEmptyLayout();
        String string = getString(R.string.tv_circles_release_tag_must_hint);
        ColorSpanBuilder builder =
                new ColorSpanBuilder(this, string, getString(R.string.tv_circles_release_tag_hint),
                        R.color.colorPrimary);

        // Selected labels show in a four-column grid. Tapping one removes it from the adapter,
        // tells the presenter and recomputes labelIds.
        RecyclerHelper.setupGrid(this, mRvNewsList, labelAdapter, 4);
        mRvNewsList.setItemAnimator(new ScaleInAnimator());
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LablesTypeInfo label = (LablesTypeInfo) labelAdapter.getItem(position);
                labelAdapter.removeItem(position);
                presenter.deleteLabel(label);
                refreshLabelIds();
            }
        });
        // Labels chosen on the label screen arrive as LabelEvent and are handled by onLabelEvent.
        presenter.bindEvent(LabelEvent.class, new rx.functions.Action1<LabelEvent>() {
            @Override
            public void call(LabelEvent data) {
                onLabelEvent(data);
            }
        });
        mVideoPlayer.init();
        mTvCirclesReleaseTagHint.setText(builder.build());
        // Types "1" and "2" get the image grid and "3" gets the video flow; any other value shows
        // neither.
        if (!releaseType.equals("2") && !releaseType.equals("1")) {
            if (releaseType.equals("3")) {
                mVideoPlayer.setVisibility(View.VISIBLE);
                mVideoPlayer.setTitle("")
                        .setVideoSource(null, videoUrl, videoUrl, null, null);
                // The first frame becomes the cover. If reading it fails, coverBitmap stays null,
                // and the retriever is released either way.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(videoUrl);
                    coverBitmap = mmr.getFrameAtTime();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(coverBitmap != null) {
                    ImageLoader.loadImage(this, coverBitmap, mVideoPlayer.coverView,
                            ImageOptions.getOptions(2));
                }
                videoCompressor = new VideoCompressor(this);
                videoCompressor.setStateListener(new CompressStateListener() {
                    @Override
                    public void onCompressStart() {
                    }

                    @Override
                    public void onStateChanged(String state) {
                    }
                });
                if (TextUtils.isEmpty(videoUrl)) {
                    Toast.makeText(this, R.string.no_video_tips, Toast.LENGTH_SHORT).show();
                } else {
                    // Leftover output from an earlier run is removed so that the compressor starts
                    // from a fresh file.
                    File compressFile = new File(compressedVideoPath);
                    if(compressFile.exists()){
                        compressFile.delete();
                    }
                    isUploading = true;
                    categoryId = PrefStore.getCataidRaw();
                    Log.e(TAG, "cataid " + categoryId);
                    uploadHandler = new UploadHandler();
                    // The listener is registered here, before any upload is started, so that a
                    // later start reports to uploadHandler.
                    PolyvUploaderManager.getPolyvUploader(compressedVideoPath,
                            uploadTitle + "_video",
                            uploadTitle, categoryId)
                            .setUploadListener(new VideoUploadListener(uploadHandler));

                    // The command must be built before compressVideo runs, because it embeds
                    // videoUrl and compressedVideoPath in one string.
                    buildFfmpegCommand();
                    compressVideo(ffmpegCommand);
                }
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            configImagePicker(pageSize, false, true);
            initImageGrid();
        }
    }

    /**
     * 选择图片
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case ADD_BUTTON_POSITION: { //新增图片
                // The picker may add only the free slots. For example, with a pageSize of 9 and 4
                // images already chosen, the limit is 5.
                ImagePicker.getInstance().setSelectLimit(pageSize - selectedImages.size());
                UIHelper.toImagePicker(this, pickedImages);
                break;
            }
            default: { //预览图片
                // The preview gets the adapter's current images and the tapped position; its
                // result comes back as RESULT_CODE_BACK with REQUEST_PREVIEW_IMAGE.
                Intent intent = new Intent(CirclesReleaseActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
                break;
            }
        }
    }

    /**
     * 初始化已选图片的网格列表
     */
    private void initImageGrid() {
        // The adapter shares selectedImages, is capped at pageSize and shows a three-column grid;
        // the handler refreshes it through setImages.
        imageAdapter = new ImagePickerAdapter(this, selectedImages, pageSize);
        imageAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.rv_circles_release_tag_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_circles_release_tag_hint:
                UIHelper.toLabel(this);
                break;
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.tv_next: {
                // Repeated taps on next inside the throttle window are dropped.
                if (ClickThrottle.checkRepeat(view.getId())) {
                    return;
                }
                KeyboardUtils.hideKeyboard(this, mEtReleaseCirclesIntroduce);
                clearParams();
                submitting = true;
                String introduce = mEtReleaseCirclesIntroduce.getText().toString().trim() + "";
                params.put("label_id", labelIds);
                params.put("cricle_content", introduce);
                if (releaseType.equals("3")) {//视频
                    // Nothing is sent unless the phone-state and storage permission check passes.
                    if (PermissionHelper.getInstance()
                            .requestPhoneStateAndStorageChecked(CirclesReleaseActivity.this)) {
                        params.put("cricle_type", releaseType);
                        // Reaching here with no uploaded url posts UPLOAD_START_WHAT to the main
                        // handler. The upload result then arrives at UploadHandler, which sends
                        // the post itself. imageParts (the cover) exists only once compression is
                        // done; before that the tap is kept and COMPRESS_DONE_WHAT starts the upload.
                        if (imageParts != null) {
                            if (!TextUtils.isEmpty(uploadedFileUrl)) {
                                params.put("cricle_files", uploadedFileUrl);
                                presenter.requestWithParts(2, params, imageParts);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = UPLOAD_START_WHAT;
                                handler.sendMessage(msg);
                            }
                        } else {
                            submitting = true;
                            Toast.makeText(this, "视频正在压缩中，请稍候", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (imageParts == null || imageParts.size() == 0) {//文字、语音
                    params.put("cricle_type", "1");
                    presenter.requestWithParts(0, params, null);
                } else {//图片
                    params.put("cricle_type", "2");
                    presenter.requestWithParts(1, params, imageParts);
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 这里是图片选择界面返回的数据
         */
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == UIHelper.REQUEST_CODE_IMAGE_PICKER) {
                pickedImages =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (pickedImages != null) {
                    handler.sendMessage(handler.obtainMessage(0, pickedImages));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGE) {
                pickedImages =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (pickedImages != null) {
                    handler.sendMessage(handler.obtainMessage(1, pickedImages));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        TypeInfoCache.clearLabelTypes(HxyjwApplication.getDaoSession());
        // When a video path was given, the compressed output, the source video itself and the
        // cover file are all deleted.
        if (!TextUtils.isEmpty(videoUrl)) {
            StorageUtils.deleteFile(compressedVideoPath);
            StorageUtils.deleteFile(videoUrl);
            StorageUtils.deleteFile(bitmapVideoPath);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (uploadHandler != null) {
            // Re-registering a listener that has a null handler makes later upload callbacks drop
            // their result, because VideoUploadListener checks for null. Pending upload messages
            // are then removed.
            PolyvUploaderManager.getPolyvUploader(compressedVideoPath,
                    uploadTitle + "_video",
                    uploadTitle, categoryId)
                    .setUploadListener(new VideoUploadListener(null));
            uploadHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only video posts forward configuration changes to the player.
        if (releaseType.equals("3")) {
            mVideoPlayer.onConfigurationChanged(newConfig);
        }
    }

    private void confirmExit() {
        draftText = mEtReleaseCirclesIntroduce.getText().toString().trim();
        // The screen closes without asking only when there is no text, no label, no video path and
        // no image part; otherwise the quit dialog asks first.
        if (TextUtils.isEmpty(draftText)
                && TextUtils.isEmpty(labelIds)
                && TextUtils.isEmpty(videoUrl)
                && (imageParts == null
                || imageParts.size() == 0)) {
            this.finish();
        } else {
            DialogUtils.showConfirmDialog(this, R.string.tv_common_quite_edit,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        }
    }

    /**
     * 压缩
     */
    private void compressVideo(String ffmpegCommand) {
        File file = new File(compressedVideoPath);
        if(file.exists()){
            file.delete();
        }
        // Both outcomes send COMPRESS_DONE_WHAT, so the post flow continues either way.
        videoCompressor.compress(ffmpegCommand, new CompressCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "success ");
                Message msg = Message.obtain();
                msg.what = COMPRESS_DONE_WHAT;
                handler.sendMessage(msg);
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, "fail " + s);
                // On failure the uncompressed source is copied to the output path, so the uploader
                // still finds a file there.
                StorageUtils.copyFile(videoUrl, compressedVideoPath);
                handler.sendEmptyMessage(COMPRESS_DONE_WHAT);
            }

            @Override
            public void onProgress(String s) {
                Log.e(TAG, "progress " + s);
            }
        });
    }

    /**
     * Handler bound to the looper of the thread that builds the activity. It serialises image-list
     * updates, compression completion and upload start, and onDestroy removes its pending
     * messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                case 1: {
                    // msg.obj is the same list object as pickedImages, so both clears below empty
                    // one list after its items have been copied.
                    ArrayList<ImageItem> sourceImages = (ArrayList<ImageItem>) msg.obj;
                    if (sourceImages != null) {
                        // Example: with 2 images selected, a picker message carrying 3 leaves 5,
                        // while a preview message carrying 4 leaves exactly 4.
                        if (msg.what == 1) {
                            selectedImages.clear();
                        }
                        selectedImages.addAll(sourceImages);
                        imageAdapter.setImages(selectedImages);
                        // All selected images are recompressed and imageParts is rebuilt on every
                        // change, so the parts always match the grid.
                        List<File> imageFiles =
                                ImageUtil.compressImages(CirclesReleaseActivity.this, selectedImages);
                        imageParts = ImageUtil.buildMultipartParts(releaseType, imageFiles);
                        sourceImages.clear();
                        pickedImages.clear();
                    }
                    break;
                }
                // Records the vid and shows a toast; an empty vid counts as a failure and resets
                // submitting.
                case MSG_UPLOAD_OK: {
                    isUploading = false;
                    uploadedFileUrl = (String) msg.obj;
                    if (!TextUtils.isEmpty(uploadedFileUrl)) {
                        Toast.makeText(CirclesReleaseActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    } else {
                        submitting = false;
                        Toast.makeText(CirclesReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                case MSG_UPLOAD_FAILED: {
                    submitting = false;
                    Toast.makeText(CirclesReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Starts uploading the compressed file with the same arguments that the listener
                // registration in initViews used.
                case UPLOAD_START_WHAT: {
                    PolyvUploader uploader = PolyvUploaderManager.getPolyvUploader(compressedVideoPath,
                            uploadTitle + "_video",
                            uploadTitle, categoryId);
                    uploader.start();
                    break;
                }
                // Reached once compression has finished or has fallen back to copying the source.
                case COMPRESS_DONE_WHAT: {
                    imageFiles = new ArrayList<>();
                    StorageUtils.copyFile(videoUrl, bitmapVideoPath);
                    File file = StorageUtils.saveBitmapToFile(coverBitmap, bitmapVideoPath);
                    // A video whose first frame could not be read is sent without a cover.
                    if (file != null) {
                        imageFiles.add(file);
                    }
                    imageParts = ImageUtil.buildMultipartParts(releaseType, imageFiles);
                    // If next was tapped during compression, the post continues here. With a vid
                    // it is sent at once; otherwise the upload starts and UploadHandler sends the
                    // post.
                    if (submitting) {
                        submitting = false;
                        if (!TextUtils.isEmpty(uploadedFileUrl)) {
                            params.put("cricle_files", uploadedFileUrl);
                            presenter.requestWithParts(2, params, imageParts);
                        } else {
                            PolyvUploader uploader = PolyvUploaderManager.getPolyvUploader(compressedVideoPath,
                                    uploadTitle + "_video",
                                    uploadTitle, categoryId);
                            uploader.start();
                        }
                    } else {
                        submitting = true;
                    }

                    break;
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through confirmExit, and returning true consumes the event so the default
        // finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击了返回键
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private final int UPLOAD_START_WHAT = 4;
    /**
     * what code for finished compression, kept well away from the small codes used by the main
     * handler.
     */
    private final int COMPRESS_DONE_WHAT = 3000;
    private final int DELAY_MILLIS = 2000;

    private void buildFfmpegCommand() {
        // -y overwrites the output. The video is re-encoded with libx264 ultrafast at CRF 24 and
        // scaled to 480x800 with a 9:16 aspect. The audio becomes AAC, stereo, 44100 Hz, 96k.
        ffmpegCommand = "-y -i "
                + videoUrl
                + " -strict experimental -vcodec libx264 -preset ultrafast -crf 24 "
                + "-acodec aac -ar 44100 -ac 2 -b:a 96k -s 480x800 "
                + "-aspect 9:16 "
                + compressedVideoPath;
    }
    /**
     * Static, so it holds no activity reference of its own. It forwards upload outcomes to the
     * handler it was given, and a null handler makes it drop them.
     */
    private static class VideoUploadListener implements PolyvUploader.UploadListener {
        private final UploadHandler uploadHandler;

        public VideoUploadListener(UploadHandler uploadHandler){
            this.uploadHandler = uploadHandler;
        }

        @Override
        public void upCount(long l, long l1) {
            int p = (int) (100L * l / l1);
        }
        @Override
        public void success(long id, String vid) {
            if(uploadHandler != null) {
                // The vid travels to the handler as msg.obj.
                Message message = uploadHandler.obtainMessage(MSG_UPLOAD_OK);
                message.obj = vid;
                uploadHandler.sendMessage(message);
            }
        }
        @Override
        public void fail(int i) {
            if(uploadHandler != null) {
                Message message = uploadHandler.obtainMessage(MSG_UPLOAD_FAILED);
                // The error code is boxed into msg.obj; neither handler reads it.
                message.obj = i;
                uploadHandler.sendMessage(message);
            }
        }
    }
    /**
     * Created on the thread that runs initViews and bound to that thread's looper, so upload
     * callbacks are handled there. A non-empty vid triggers the video post with mode 2 straight
     * away. An empty vid or a failure resets submitting so the user can tap again.
     */
    private class UploadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sends the post directly with imageParts, which COMPRESS_DONE_WHAT has already
                // built, since an upload only starts after that step.
                case MSG_UPLOAD_OK: {
                    isUploading = false;
                    uploadedFileUrl = (String) msg.obj;
                    Log.e(TAG, "success " + uploadedFileUrl);
                    if (!TextUtils.isEmpty(uploadedFileUrl)) {
                        params.put("cricle_files", uploadedFileUrl);
                        presenter.requestWithParts(2, params, imageParts);
                    } else {
                        submitting = false;
                        Toast.makeText(CirclesReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                case MSG_UPLOAD_FAILED: {
                    Log.e(TAG, "FAILURE " + uploadedFileUrl);
                    submitting = false;
                    Toast.makeText(CirclesReleaseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }


    private void onLabelEvent(LabelEvent event) {
        // Type 301 adds the event's label and 302 removes it; both recompute labelIds, and any
        // other type is ignored.
        switch (event.type) {
            case 301: {
                labelAdapter.addItem(event.label);
                refreshLabelIds();
                break;
            }
            case 302: {
                labelAdapter.removeItem(event.label);
                refreshLabelIds();
                break;
            }
            default:
                break;
        }
    }

    private void refreshLabelIds() {
        // labelIds is rebuilt from the adapter's current items each time, so removed labels drop
        // out. The placeholder shows only when no id remains.
        List result = labelAdapter.getData();
        List<String> ids = new ArrayList<>();
        Iterator<LablesTypeInfo> iterator = result.iterator();
        while (iterator.hasNext()) {
            LablesTypeInfo info = iterator.next();
            ids.add(info.getLabel_id());
        }
        labelIds = ImageUtil.joinNonEmpty(ids);
        Log.e(TAG, labelIds + "");
        if (!TextUtils.isEmpty(labelIds)) {
            mDefaultBg.setVisibility(View.GONE);
        } else {
            mDefaultBg.setVisibility(View.VISIBLE);
        }
    }
}
