/*
 * Keeps the local table of news channel types in step with the server and the UI. loadData and
 * getMoreData read the stored rows, the type cache and the followed list from the server, and hand
 * their results to the ChannelListCallback. saveItem, deleteItem and saveItems write the table on
 * an IO thread, while moveType and removeType only announce edits on the RxBus. Single inserts and
 * deletes post a ColumnEvent once the write completes, so listeners learn of each change; the bulk
 * save posts nothing.
 */
package com.selviro.brocast.module.news.newsChannel;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.NewsTypesInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.rxbus.event.ColumnEvent;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewsChannelModelImpl implements NewsChannelModel<NewsTypesInfo> {
    private final ChannelListCallback callback;
    private final NewsTypesInfoDao newsTypesInfoDao;
    private final RxBus eventBus;
    private int channelType;

    public NewsChannelModelImpl(ChannelListCallback callback, NewsTypesInfoDao newsTypesInfoDao, RxBus eventBus, int channelType) {
        this.callback = callback;
        this.newsTypesInfoDao = newsTypesInfoDao;
        this.eventBus = eventBus;
        this.channelType = channelType;
    }

    /**
     * The stored rows are queried synchronously on the caller's thread before the stream starts,
     * and that same list object is passed on in the refresh callback.
     */
    @Override
    public void loadData(final boolean fromCache) {
        final List<NewsTypesInfo> newsListfromCache = newsTypesInfoDao.queryBuilder().list();
        final List<Boolean> newsIsFellowList = new ArrayList<>();
        for (int i = 0; i < newsListfromCache.size(); i++) {
            newsIsFellowList.add(newsListfromCache.get(i).getIs_follow());
        }

        // Emits the cached types, keeps only those not followed and gathers them into one list
        // delivered on the main thread; for example, cached A followed with B and C not followed
        // gives [B, C]. A failed stream ends with no callback.
        Observable.from(TypeInfoCache.getNewsTypesInfos())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(
                        new Func1<NewsTypesInfo, Boolean>() {
                            public Boolean isNotFollowed(NewsTypesInfo newsTypesInfo) {
                                return !newsTypesInfo.getIs_follow();
                            }

                            @Override
                            public Boolean call(NewsTypesInfo newsTypesInfo) {
                                return isNotFollowed(newsTypesInfo);
                            }
                        })
                .toList()
                .subscribe(new Subscriber<List<NewsTypesInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NewsTypesInfo> newsTypesInfos) {
                        refreshNewsTypes(newsTypesInfos);
                    }

                    public void refreshNewsTypes(List<NewsTypesInfo> newsTypesInfos) {
                        callback.onNewsTypesRefreshed(newsListfromCache, newsTypesInfos);
                    }
                });
    }


    /**
     * Asks the server for the followed channel list and shows any API error as a toast; the
     * callback only fires on success.
     */
    @Override
    public void getMoreData() {
        RetrofitService.getArticleTypeFollowList()
                .subscribe(new CommonObserver<List<NewsTypesInfo>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<NewsTypesInfo> infos) {
                        loadTypes(infos);
                    }

                    // Prepends a fixed followed entry with id "0" titled 推荐, so it always comes
                    // first: a server reply [X, Y] reaches the callback as [推荐, X, Y]. The server
                    // list must accept insertion at index 0.
                    public void loadTypes(List<NewsTypesInfo> infos) {
                        NewsTypesInfo newsTypesInfo = new NewsTypesInfo();
                        newsTypesInfo.setId("0");
                        newsTypesInfo.setIcon("");
                        newsTypesInfo.setIs_follow(true);
                        newsTypesInfo.setTitle("推荐");
                        infos.add(0, newsTypesInfo);

                        callback.onNewsTypesLoaded(infos);
                    }
                });
    }


    @Override
    public void saveItem(final NewsTypesInfo newsType) {
        // The insert runs on an IO thread, and the 301 event below is posted only after the insert
        // completes; a failed insert posts nothing.
        newsTypesInfoDao.rx().insert(newsType)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NewsTypesInfo>() {
                    @Override
                    public void onCompleted() {
                        // 301: channel inserted
                        eventBus.post(new ColumnEvent(301, newsType));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NewsTypesInfo newsTypesInfo) {
                        onInserted(newsTypesInfo);
                    }

                    public void onInserted(NewsTypesInfo newsTypesInfo) {

                    }
                });

    }


    @Override
    public void deleteItem(final NewsTypesInfo newsType) {
        // As with saveItem, the 302 event follows a completed delete, and a failure posts nothing.
        newsTypesInfoDao.rx().delete(newsType)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // 302: channel deleted
                        eventBus.post(new ColumnEvent(302, newsType));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        onDeleted(aVoid);
                    }

                    public void onDeleted(Void aVoid) {

                    }
                });
    }


    @Override
    public void saveItems(final List<NewsTypesInfo> items) {
        // Replaces the whole table with the items in list order; an empty list just clears it.
        Observable.from(items)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        newsTypesInfoDao.deleteAll();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NewsTypesInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NewsTypesInfo newsTypesInfo) {
                        // This resolves to the subscriber's own saveItem below, not the model's,
                        // so rows are inserted directly and no 301 event is posted per item.
                        saveItem(newsTypesInfo);
                    }

                    // After deleteAll, each item is written as a new row. The id is the
                    // server category id and is kept.
                    public void saveItem(NewsTypesInfo newsTypesInfo) {
                        newsTypesInfoDao.insert(newsTypesInfo);
                    }
                });

    }


    /**
     * Only announces the move on the bus with both positions; the table is not touched here.
     */
    @Override
    public void moveType(int fromPosition, int toPosition) {
        // 303: channel moved
        eventBus.post(new ColumnEvent(303, fromPosition, toPosition));
    }


    /**
     * Like moveType, this only posts the removed position; the row is not deleted here.
     */
    @Override
    public void removeType(int position) {
        // 304: channel removed
        eventBus.post(new ColumnEvent(304, position));
    }
}
