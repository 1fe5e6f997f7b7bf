/*
 * Feeds a fixed list of CirclesInfo photos to a LoadMoreView and persists photos that were saved.
 * cachedPhotos holds the DAO rows read once in the constructor; loadData copies each stored
 * downloaded flag onto the matching incoming photo, and saveItem writes a photo back, keeps
 * cachedPhotos in step and posts a RefreshEvent on the RxBus. Matching between the two lists
 * relies on CirclesInfo equality.
 */
package com.selviro.brocast.module.circles.bigphoto;

import com.selviro.brocast.api.bean.CirclesInfo;
import com.selviro.brocast.api.bean.CirclesInfoDao;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.module.base.LoadMoreView;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.rxbus.event.RefreshEvent;

import rx.Observable;

import java.util.List;

public class PhotoListPresenter implements ItemPresenter<CirclesInfo> {
    private final LoadMoreView view;
    private final CirclesInfoDao dao;
    private final List<CirclesInfo> photos;
    private List<CirclesInfo> cachedPhotos;
    private final RxBus rxBus;
    private int page = 1;

    public PhotoListPresenter(LoadMoreView view, CirclesInfoDao dao, List<CirclesInfo> photos, RxBus rxBus) {
        this.view = view;
        this.dao = dao;
        this.photos = photos;
        this.rxBus = rxBus;
        // Read only here; afterwards the cache changes only through saveItem, so rows written by
        // other code are not seen.
        cachedPhotos = dao.queryBuilder().list();
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean more) {
        // A null or empty list returns early, so the view gets neither showLoading nor showItems.
        if (photos == null || photos.size() == 0) return;
        // showLoading runs when the chain is subscribed, and the transformer gathers every photo
        // into one list, so onNext and showItems run once.
        Observable.from(photos)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(transformer)
                .subscribe(new rx.Subscriber<List<CirclesInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CirclesInfo> items) {
                        deliverItems(items);
                    }

                    private void deliverItems(List<CirclesInfo> items) {
                        view.showItems(items);
                    }
                });
    }

    // carries the saved download state of cached photos over to the loaded ones
    private Observable.Transformer<CirclesInfo, List<CirclesInfo>> transformer =
            new Observable.Transformer<CirclesInfo, List<CirclesInfo>>() {

                @Override
                public Observable<List<CirclesInfo>> call(Observable<CirclesInfo> tGank) {
                    // Each photo is changed in place before toList, so the list handed to the view
                    // already carries the restored flags; the result then passes through the
                    // view's bindLifecycle transformer.
                    return tGank.doOnNext(new rx.functions.Action1<CirclesInfo>() {
                        private CirclesInfo existing;

                        @Override
                        public void call(CirclesInfo item) {
                            restoreDownload(item);
                        }

                        private void restoreDownload(CirclesInfo item) {
                            // A photo equal to a cached one whose download is true becomes true; a
                            // photo with no cached match keeps its own flag.
                            if (cachedPhotos.contains(item)) {
                                existing = cachedPhotos.get(cachedPhotos.indexOf(item));
                                item.setDownload(existing.isDownload());
                            }
                        }
                    })
                            .toList()
                            .compose(view.bindLifecycle());
                }
            };

    @Override
    public void saveItem(CirclesInfo item) {
        // A photo already cached is updated; a new one is inserted and added to the cache, so a
        // second save of it updates instead of inserting again.
        if (cachedPhotos.contains(item)) {
            dao.update(item);
        } else {
            dao.insert(item);
            cachedPhotos.add(item);
        }
        rxBus.post(new RefreshEvent());
    }

    @Override
    public void saveItems(List<CirclesInfo> items) {
    }

    @Override
    public void deleteItem(CirclesInfo item) {
    }

}
