/*
 * Loads circle labels and hands them to a CircleLabelView. loadData reads every stored
 * NewsTypeInfo from the local DAO and shows it on the main thread. request(TYPE_FOLLOW) fetches
 * followed labels from the server, tied to the view's lifecycle, and shows them behind a prepended
 * "recommended" entry. setLabelFollow sends a follow request and reports only failures, as a
 * toast. bindEvent registers RxBus subscriptions under this presenter, and unbindEvents releases
 * them all at once.
 */
package com.selviro.brocast.module.circles.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTagTypeInfo;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.api.bean.NewsTypeInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.utils.ToastUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircleLabelPresenterImpl implements CircleLabelPresenter{

    /**
     * Type codes accepted by request().
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_ALL = 2;

    @Override
    public void setLabelFollow(String label_id) {
        // The response body is not used; only an ApiException reaches the user, shown through its
        // display message.
        RetrofitService.setCricleLabelFollow(label_id).subscribe(new CommonObserver<NewsTagTypeInfo>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onNext(NewsTagTypeInfo info) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }
    private final RxBus rxBus;
    private final NewsTypeInfoDao typeInfoDao;
    private final CircleLabelView view;
    public CircleLabelPresenterImpl(CircleLabelView view, NewsTypeInfoDao typeInfoDao, RxBus rxBus) {
        this.view = view;
        this.typeInfoDao = typeInfoDao;

        this.rxBus = rxBus;
    }

    @Override
    public void loadData(boolean more) {
        // The query has no filter, so every NewsTypeInfo row is returned. It is delivered on the
        // Android main thread because showLabels updates the UI.
        typeInfoDao.queryBuilder().rx().list().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<List<NewsTypeInfo>>() {
            @Override
            public void call(List<NewsTypeInfo> newsTypeInfos) {
                onLabelsLoaded(newsTypeInfos);
            }

            public void onLabelsLoaded(List<NewsTypeInfo> typeInfos) {
                view.showLabels(typeInfos);
            }
        });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void request(int type, Map<String, Object> map) {
        switch (type){
            case TYPE_FOLLOW:
                // compose(view.bindLifecycle()) ties this request to the view's lifecycle.
                RetrofitService.getCricleLabelFollow().compose(view.bindLifecycle()).subscribe(new CommonObserver<List<NewsTypeInfo>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        // Passing null still shows a list: addRecommendTag turns it into a
                        // one-item list holding only the recommended label.
                        addRecommendTag(null);
                    }
                    public void onLabelsReceived(List<NewsTypeInfo> typeInfos) {
                        addRecommendTag(typeInfos);
                    }

                    @Override
                    public void onNext(List<NewsTypeInfo> newsTypeInfos) {
                        onLabelsReceived(newsTypeInfos);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
                break;
            // Type codes other than TYPE_FOLLOW and TYPE_ALL match no case, and the call has no
            // effect.
            case TYPE_ALL:

                break;
        }
    }

    // Puts a fixed "recommended" label in front of the received labels
    public void addRecommendTag(List<NewsTypeInfo> typeInfos) {
        NewsTypeInfo recommend = new NewsTypeInfo();
        recommend.setLabel_id("0");
        recommend.setLabel_title("推荐");
        recommend.setIs_follow(1);
        // A non-null list is changed in place rather than copied. For example, a received list of
        // 3 labels becomes 4, with the recommended label at index 0.
        if (typeInfos == null) {
            typeInfos = new ArrayList<>();
        }
        typeInfos.add(0,recommend);

        view.showLabels(typeInfos);
    }

    @Override
    public <T> void bindEvent(Class<T> tClass, rx.functions.Action1<T> onEvent) {
        Subscription subscription = rxBus.doSubscribe(tClass, onEvent, new rx.functions.Action1<Throwable>() {

            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {

            }
        });
        // Keyed by this presenter, so unSubscribe(this) in unbindEvents releases every subscription
        // made here.
        rxBus.addSubscription(this, subscription);
    }

    @Override
    public void unbindEvents() {
        rxBus.unSubscribe(this);
    }

}
