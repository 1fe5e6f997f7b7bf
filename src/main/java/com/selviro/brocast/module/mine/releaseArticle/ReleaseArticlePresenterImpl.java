/*
 * Each request subscribes to one Retrofit observable. The loading indicator is shown on subscribe,
 * and the stream is bound to the view's lifecycle. A result goes to a view callback, and loading
 * is hidden on either error or completion. loadData and getMoreData do nothing.
 */
package com.selviro.brocast.module.mine.releaseArticle;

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
 * Presenter for the release-article screen. request(0, map) posts the article (addArticle, or
 * editArticle when an article id was given), request(1, map) uploads the cover image.
 */
public class ReleaseArticlePresenterImpl implements RequestPresenter {
    /**
     * The state codes that request switches on; the view passes one of these two.
     */
    public static final int RELEASE = 0;
    public static final int UPLOAD_IMAGE = 1;
    private final ReleaseArticleView view;
    /**
     * A null or empty articleId means a new article; any other value means an edit of that
     * article.
     */
    private final String articleId;

    public ReleaseArticlePresenterImpl(ReleaseArticleView view, String articleId) {
        this.view = view;
        this.articleId = articleId;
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
            // 发布或编辑观点
            case RELEASE:
                // For example, articleId "12" gives type 1 and adds article_id "12" to the form,
                // while null or "" gives type 0 and sends the form unchanged.
                int type = TextUtils.isEmpty(articleId) ? 0 : 1;
                if (type == 1) {
                    // The caller's map is changed in place, so the id goes with the other form
                    // fields.
                    map.put("article_id", articleId);
                }
                // The doOnSubscribe action shows loading when the subscription starts.
                RetrofitService.getAddArticle(type, map)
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
                                // Loading is not hidden here; onCompleted does that after onNext.
                                view.showReleaseSuccess();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // In RxJava an error ends the stream without onCompleted, so the
                                // indicator must be hidden here as well.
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
                                // Unchecked cast: the upload result is passed on as a list of
                                // UploadImage.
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
            // Any other state is ignored and sends nothing.
            default:
        }
    }
}
