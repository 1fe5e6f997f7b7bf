/*
 * Drives the circles release screen. It loads the locally stored labels, sends text, image or
 * video releases to the server, deletes labels, and manages event-bus subscriptions. Each upload
 * follows the same path: the view shows its uploading state when the request is subscribed, the
 * stream passes through the view's bindLifecycle transformer, and the result or error returns to
 * the view. Both the label list and the upload result reach the view through showUploadResult,
 * which is why that method takes Object. Bus subscriptions are registered under this presenter and
 * released together in unbindEvents.
 */
package com.selviro.brocast.module.circles.release;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.AddCricleInfo;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.api.bean.LablesTypeInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * All view updates go through the single CirclesReleaseView passed to the constructor.
 */
public class CirclesReleasePresenterImpl implements CirclesReleasePresenter {
    private final CirclesReleaseView view;
    private final RxBus rxBus;//事件订阅管理
    /**
     * The DAO is both the source of the label list and the target of deletions.
     */
    private final LablesTypeInfoDao labelsDao;
    /**
     * Action codes accepted by requestWithParts. Any other value starts no request.
     */
    public final static int UPLOAD_TEXT = 0;
    public final static int UPLOAD_IMAGES = 1;
    public final static int UPLOAD_VIDEO = 2;

    public CirclesReleasePresenterImpl(CirclesReleaseView view,LablesTypeInfoDao labelsDao, RxBus rxBus) {
        this.view = view;
        this.labelsDao =labelsDao;
        this.rxBus = rxBus;
    }

    /**
     * isRefresh is ignored, and every call reads all stored labels again. The list is observed on
     * the Android main thread, since it is handed straight to the view.
     */
    @Override
    public void loadData(boolean isRefresh) {
        labelsDao.queryBuilder().rx().list()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LablesTypeInfo>>() {
                    @Override
                    public void call(List<LablesTypeInfo> labels) {
                        showLabels(labels);
                    }

                    private void showLabels(List<LablesTypeInfo> labels) {
                        view.showUploadResult(labels);
                    }
                });

    }

    @Override
    public void requestWithParts(int action, Map<String, Object> params, List<MultipartBody.Part> parts) {
        // Each branch builds its own request, and they differ only in the RetrofitService call and
        // in how errors are handled.
        switch (action) {
            case UPLOAD_TEXT:
                // A text release sends only the form map, and parts is not used.
                RetrofitService.addCricleText(params)
                        .doOnSubscribe(new Action0() {
                            // This runs when the request is subscribed, so the uploading message
                            // and the loading indicator appear before any network result.
                            @Override
                            public void call() {
                                view.showEmpty(R.string.toast_common_uploading);
                                view.showLoading();
                            }
                        })
                        .compose(view.<AddCricleInfo>bindLifecycle())
                        .subscribe(new CommonObserver<AddCricleInfo>() {
                            // Unlike the image and video branches, a failed text upload also
                            // passes null to showUploadResult, so the view gets a call even when
                            // no result arrives.
                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                                view.showUploadResult(null);
                            }

                            // hideLoading is called both here and in onError because a stream ends
                            // through only one of these two paths.
                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(AddCricleInfo data) {
                                showResult(data);
                            }

                            private void showResult(AddCricleInfo result) {
                                view.showUploadResult(result);
                            }
                        });
                break;
            case UPLOAD_IMAGES:
                // Image and video releases send the form map together with the multipart parts in
                // parts.
                RetrofitService.addCricle(params, parts)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showEmpty(R.string.toast_common_uploading);
                                view.showLoading();
                            }
                        })
                        .compose(view.<AddCricleInfo>bindLifecycle())
                        .subscribe(new CommonObserver<AddCricleInfo>() {
                            // A failed image upload only hides loading and shows a toast;
                            // showUploadResult is not called.
                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(AddCricleInfo data) {
                                showResult(data);
                            }

                            private void showResult(AddCricleInfo result) {
                                view.showUploadResult(result);
                            }
                        });
                break;
            // A video release uses the same form map and parts as an image release, but through
            // addCricleVideo, and handles errors the same way as the image branch.
            case UPLOAD_VIDEO:
                RetrofitService.addCricleVideo(params, parts)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showEmpty(R.string.toast_common_uploading);
                                view.showLoading();
                            }
                        })
                        .compose(view.<AddCricleInfo>bindLifecycle())
                        .subscribe(new CommonObserver<AddCricleInfo>() {
                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(AddCricleInfo data) {
                                showResult(data);
                            }

                            private void showResult(AddCricleInfo result) {
                                view.showUploadResult(result);
                            }
                        });
                break;

        }
    }

    @Override
    public void request(int action, Map<String, Object> map) {

    }

    /**
     * The delete runs on the io scheduler, and neither success nor failure is reported to the
     * view.
     */
    @Override
    public void deleteLabel(LablesTypeInfo lablesTypeInfo){
        labelsDao.rx().delete(lablesTypeInfo)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {
                                onDeleted(aVoid);
                            }

                            private void onDeleted(Void aVoid) {
                            }
                        });
    }
    /**
     * onNext is run for each event of eventType that is posted on rxBus. Errors go to a handler
     * with an empty body, so they are not shown.
     */
    @Override
    public <T> void bindEvent(Class<T> eventType, Action1<T> onNext) {
        Subscription subscription = rxBus.doSubscribe(
                eventType,
                onNext,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        handleError(e);
                    }

                    private void handleError(Throwable throwable) {

                    }
                });
        // The subscription is handed to rxBus together with this presenter.
        rxBus.addSubscription(this,subscription);

    }

    @Override
    public void getMoreData() {

    }

    /**
     * Releases every subscription that bindEvent stored under this presenter, so it should be
     * called when the screen is torn down.
     */
    @Override
    public void unbindEvents() {
        rxBus.unSubscribe(this);
    }
}
