/*
 * Fetches the category tree for one article type and passes it to the view. loadData subscribes to
 * RetrofitService.getArticleType with delivery on the Android main thread, so showCategories runs
 * where views may be touched. getMoreData does nothing.
 */
package com.selviro.brocast.module.mine.category;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.Presenter;

import java.util.List;

/**
 * SelectCategoryPresenter
 * 描述：选择分类Presenter
 */

public class SelectCategoryPresenter implements Presenter {

    private final SelectCategoryView view;
    private final int articleType;

    public SelectCategoryPresenter(SelectCategoryView view,int articleType) {
        this.view = view;
        this.articleType = articleType;
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void loadData(boolean isLoaded) {
        // The isLoaded flag is not used, and each call starts a new request.
        RetrofitService.getArticleType(articleType)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<List<NewsTypesInfo>>() {

                    @Override
                    public void onError(ApiException ex) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<NewsTypesInfo> typesInfos) {
                        view.showCategories(typesInfos);
                    }
                });
    }
}
