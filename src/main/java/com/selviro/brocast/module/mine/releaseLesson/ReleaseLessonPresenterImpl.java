package com.selviro.brocast.module.mine.releaseLesson;

import android.text.TextUtils;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * Presenter for the release-lesson screen. request(0, map) posts the lesson (addLesson),
 * request(1, map) uploads the cover image.
 */
public class ReleaseLessonPresenterImpl implements RequestPresenter {
    public static final int RELEASE = 0;
    public static final int UPLOAD_IMAGE = 1;
    private final ReleaseLessonView view;
    private final String lessonId;

    public ReleaseLessonPresenterImpl(ReleaseLessonView view, String lessonId) {
        this.view = view;
        this.lessonId = lessonId;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void request(int state, Map<String, Object> map) {
        switch (state) {
            // 发布课程
            case RELEASE:
                if (!TextUtils.isEmpty(lessonId)) {
                    map.put("lesson_id", lessonId);
                }
                RetrofitService.getAddLesson(map)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                view.showReleaseSuccess();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }
                        });
                break;
            // 上传封面图片
            case UPLOAD_IMAGE:
                RetrofitService.postUploadImage(map)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                view.showUploadImages((List<UploadImage>) result);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }
                        });
                break;
            default:
        }
    }
}
