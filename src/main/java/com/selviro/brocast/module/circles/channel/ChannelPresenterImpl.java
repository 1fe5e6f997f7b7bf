/*
 * Backs the channel screen. Followed channels live in the local NewsTypeInfo table, the full label
 * list lives in TypeInfoCache, and changes are announced on the RxBus as CircleEvent codes 301 to
 * 304. getMoreData fetches labels and prepends a fixed first entry. The view caches them and calls
 * loadData, which pairs the stored rows with the cached labels not marked as followed. Single
 * inserts and deletes run on the io scheduler and post their event only when they complete.
 */
package com.selviro.brocast.module.circles.channel;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.api.bean.NewsTypeInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.bus.event.CircleEvent;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class ChannelPresenterImpl implements ChannelPresenter<NewsTypeInfo> {
    private final ChannelView view;
    private final NewsTypeInfoDao newsTypeDao;
    private final RxBus eventBus;

    public ChannelPresenterImpl(ChannelView view, NewsTypeInfoDao newsTypeDao, RxBus eventBus){

        this.view = view;
        this.newsTypeDao = newsTypeDao;
        this.eventBus = eventBus;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The checked list is every stored row, read synchronously on the calling thread before
        // the cache is filtered.
        final List<NewsTypeInfo> newsTypes = newsTypeDao.queryBuilder().list();
        List<String> types = new ArrayList<>();
        for (NewsTypeInfo news : newsTypes) {
            types.add("" + news.getIs_follow());
        }
        // channels not followed yet, taken from the cached label list
        Observable.from(TypeInfoCache.getNewsTypes())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<NewsTypeInfo, Boolean>() {
                    @Override
                    public Boolean call(NewsTypeInfo newsTypeInfo) {
                        // Only entries whose is_follow is exactly 1 are excluded. A label with 0,
                        // or any other value, lands in the unchecked list.
                        return newsTypeInfo.getIs_follow()!= 1;
                    }
                }).toList()
                .subscribe(new Subscriber<List<NewsTypeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<NewsTypeInfo> uncheckedList) {
                        // toList emits once after the filter finishes, so showChannels gets the
                        // stored rows and the filtered labels together on the main thread.
                        view.showChannels(newsTypes, uncheckedList);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Errors surface as a toast of the API's display message. No schedulers are set here, so
        // threading follows the observable that getCricleLabel returns.
        RetrofitService.getCricleLabel()
                .subscribe(new CommonObserver<List<NewsTypeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<NewsTypeInfo> data) {
                        // The prepended entry has label id "0" and is_follow 1. The filter in
                        // loadData therefore keeps it out of the unchecked list, and it takes
                        // index 0 ahead of the fetched labels. Inserting at index 0 requires the
                        // received list to be mutable.
                        NewsTypeInfo recommend = new NewsTypeInfo();
                        recommend.setLabel_id("0");
                        recommend.setLabel_title("推荐");
                        recommend.setIs_follow(1);
                        data.add(0, recommend);
                        view.updateChannels(data);
                    }
                });
    }

    @Override
    public void saveItem(final NewsTypeInfo channel) {
        // The insert runs on the io scheduler. Event 301 is posted from onCompleted, so a failed
        // insert posts nothing.
        newsTypeDao.rx().insert(channel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<NewsTypeInfo>() {
                    @Override
                    public void onCompleted() {
                        // 301: channel added
                        eventBus.post(new CircleEvent(301, channel));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NewsTypeInfo newsType) {

                    }
                });
    }

    @Override
    public void deleteItem(final NewsTypeInfo channel) {
        // Like saveItem: the delete runs on io, and event 302 follows only a successful
        // completion.
        newsTypeDao.rx().delete(channel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // 302: channel removed
                        eventBus.post(new CircleEvent(302, channel));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void v) {

                    }
                });
    }

    @Override
    public void saveItems(List<NewsTypeInfo> list) {
        // deleteAll runs on the io thread at subscription, before any item is emitted, so the
        // table is emptied first and then refilled. For a list A, B, C, the three rows are
        // inserted in that order.
        Observable.from(list)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        newsTypeDao.deleteAll();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<NewsTypeInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NewsTypeInfo newsType) {
                        // Clearing the id makes greenDAO's save insert a new row rather than
                        // update a key that deleteAll has just removed.
                        newsType.setId(null);
                        newsTypeDao.save(newsType);
                    }
                });
    }

    @Override
    public void moveChannel(int fromPosition, int toPosition) {
        // 303: channel moved
        eventBus.post(new CircleEvent(303, fromPosition, toPosition));
    }

    @Override
    public void selectChannel(int position) {
        // 304: channel chosen
        eventBus.post(new CircleEvent(304, position));
    }
}
