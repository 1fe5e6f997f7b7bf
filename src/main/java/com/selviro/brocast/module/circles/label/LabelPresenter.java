/*
 * Loads, stores and removes the labels for the label management screen, using a label DAO, the
 * list from RetrofitService.getCricleSelectLabel and an event bus. A round starts with
 * getMoreData, which hands its result to the view's onLabelsSaved. LableActivity then caches that
 * list and calls loadData, which splits the cached labels into those already stored and the rest
 * and passes both to showLabels. saveItem and deleteItem each change one stored row on the io
 * scheduler and post a LabelEvent once it is done, while saveItems replaces the whole table.
 */
package com.selviro.brocast.module.circles.label;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LablesTypeInfo;
import com.selviro.brocast.api.bean.LablesTypeInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.bus.event.LabelEvent;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.module.base.ItemPresenter;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LabelPresenter implements ItemPresenter<LablesTypeInfo> {


    private final LableView view;
    private final LablesTypeInfoDao dao;
    /**
     * Receives a LabelEvent after each completed insert or delete; saveItems posts nothing.
     */
    private final RxBus eventBus;

    public LabelPresenter(LableView view, LablesTypeInfoDao dao, RxBus eventBus) {
        this.view = view;
        this.dao = dao;
        this.eventBus = eventBus;

    }

    @Override
    public void getMoreData() {
        // A failed request only shows the error's display text as a toast; the view is not called,
        // so the labels on screen stay as they were.
        RetrofitService.getCricleSelectLabel()
                .subscribe(new CommonObserver<List<LablesTypeInfo>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<LablesTypeInfo> result) {
                        onLabelsLoaded(result);
                    }

                    public void onLabelsLoaded(List<LablesTypeInfo> labels) {
                        // Passes the result straight on; LableActivity stores it in TypeInfoCache
                        // and then triggers loadData, which reads from that cache.
                        view.onLabelsSaved(labels);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void saveItems(final List<LablesTypeInfo> items) {
        // doOnSubscribe runs deleteAll when the subscription starts, before the first item is
        // emitted, so the table is emptied and then refilled with exactly the given items, and an
        // empty list leaves it empty. Because subscribeOn comes after it, the delete and every
        // save run on the io scheduler.
        Observable.from(items).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                dao.deleteAll();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LablesTypeInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LablesTypeInfo newsTypeInfo) {
                        saveLabel(newsTypeInfo);
                    }

                    public void saveLabel(LablesTypeInfo label) {
                        // The id is cleared on each label before it is saved, so the label objects
                        // passed in are changed by this call.
                        label.setId(null);
                        dao.save(label);
                    }
                });
    }

    @Override
    public void loadData(boolean addMyLabel) {
        // Runs on the calling thread before the stream below starts, so the stored list and its id
        // list are fixed for this call.
        final List<LablesTypeInfo> labels = dao.queryBuilder().list();
        final List<String> labelIds = new ArrayList<>();
        for (LablesTypeInfo label : labels) {
            labelIds.add(label.getLabel_id());
        }
        // Keeps only cached labels whose label_id is not already stored: for stored ids a,b and
        // cached a,b,c,d the result is c,d. The filter runs after observeOn, on the main thread,
        // and toList gathers the survivors so onNext fires once, even with an empty list when the
        // cache is empty.
        Observable.from(TypeInfoCache.getLabelTypes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<LablesTypeInfo, Boolean>() {
                    @Override
                    public Boolean call(LablesTypeInfo label) {
                        return !labelIds.contains(label.getLabel_id());
                    }
                })
                .toList()
                .subscribe(new Subscriber<List<LablesTypeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<LablesTypeInfo> result) {
                        onFiltered(result);
                    }

                    public void onFiltered(List<LablesTypeInfo> filteredLabels) {
                        // The view gets the stored labels and the unstored remainder as two lists;
                        // LableActivity shows them in that order.
                        view.showLabels(labels, filteredLabels);
                    }
                });
    }

    @Override
    public void saveItem(final LablesTypeInfo item) {
        // The insert runs on the io scheduler, and the 301 event is posted only from onCompleted,
        // so it follows the write; an error ends the stream without posting.
        dao.rx().insert(item)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LablesTypeInfo>() {
                    @Override
                    public void onCompleted() {
                        // The event carries the item passed in, not the object emitted by the
                        // insert.
                        eventBus.post(new LabelEvent(301, item));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LablesTypeInfo result) {
                        onInserted(result);
                    }

                    public void onInserted(LablesTypeInfo label) {}
                });
    }

    @Override
    public void deleteItem(final LablesTypeInfo item) {
        // Follows the same pattern as saveItem: the delete runs on io, and a 302 event with the
        // item is posted once it completes.
        dao.rx().delete(item)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        eventBus.post(new LabelEvent(302, item));
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void result) {
                        onDeleted(result);
                    }

                    public void onDeleted(Void result) {}
                });
    }
}
