/*
 * Handles the lesson categories for the channel screen, keeping the followed set in a DAO table
 * and the full server list in TypeInfoCache. getMoreData fetches the server list, puts a pinned
 * entry first and passes it to the view. ChannelNewsActivity caches that list and calls loadData,
 * which splits it into checked rows from the table and unfollowed cache entries. Writes and
 * deletes go through the DAO on the io scheduler and announce themselves as ChannelEvents on the
 * RxBus, as do moves and removals.
 */
package com.selviro.brocast.module.news.newsChannel;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LessonsTypesInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.rxbus.event.ChannelEvent;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LessonsChannelPresenter implements NewsChannelModel<LessonsTypesInfo> {

    private final ChannelListCallback view;
    private final LessonsTypesInfoDao lessonsDao;
    private final RxBus eventBus;

    private int type;

    public LessonsChannelPresenter(ChannelListCallback view, LessonsTypesInfoDao lessonsDao, RxBus eventBus, int type) {
        this.view = view;
        this.lessonsDao = lessonsDao;
        this.eventBus = eventBus;
        this.type = type;
    }

    @Override
    public void loadData(boolean internet) {
        // The rows in the table are the checked categories and reach the view unchanged as its
        // first list.
        final List<LessonsTypesInfo> lessons = lessonsDao.queryBuilder().list();
        List<Boolean> isFollow = new ArrayList<>();
        for(LessonsTypesInfo lessonsTypesInfo:lessons){
            isFollow.add(lessonsTypesInfo.getIs_follow());
        }

        // Only cache entries whose is_follow flag is false become the unchecked list. toList
        // gathers them so the view gets one call with both lists, and it still emits an empty list
        // when no entry qualifies. Results are delivered on the main thread so the adapters can be
        // updated.
        Observable.from(TypeInfoCache.getLessonsTypes()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter(new Func1<LessonsTypesInfo,Boolean>() {
              @Override public Boolean call(LessonsTypesInfo lessonsTypesInfo) {
                return !lessonsTypesInfo.getIs_follow();
              }
            })
            .toList().subscribe(new Subscriber<List<LessonsTypesInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override public void onNext(List<LessonsTypesInfo> lessonsTypesInfos) {
                    handleLessons(lessonsTypesInfos);
                }

              private void handleLessons(List<LessonsTypesInfo> lessonsTypesInfos) {
                view.onLessonsTypesRefreshed(lessons,lessonsTypesInfos);
              }
            });
    }

    @Override public void getMoreData() {
      // On error a toast is shown and the view is not called, so both grids stay as they were.
      RetrofitService.getLessonTypeFollowList().subscribe(new CommonObserver<List<LessonsTypesInfo>>() {
        @Override
        protected void onError(ApiException e) {
          ToastUtils.show(e.getDisplayMessage());
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(List<LessonsTypesInfo> lessonsTypesInfos) {
          handleTypes(lessonsTypesInfos);
        }

        private void handleTypes(List<LessonsTypesInfo> lessonsTypesInfos) {
          // The pinned entry gets id "0" here, while NewsMainPresenterImpl uses "". The server list
          // is changed in place, so it must accept add(0, ...).
          LessonsTypesInfo recommend = new LessonsTypesInfo();
          recommend.setId("0");
          recommend.setIcon("");
          recommend.setIs_follow(true);
          recommend.setTitle("推荐");
          lessonsTypesInfos.add(0,recommend);
          view.onLessonsTypesLoaded(lessonsTypesInfos);

        }

      });

    }


    @Override
    public void saveItem(final LessonsTypesInfo item) {
        // The insert runs on the io scheduler with no observeOn, so the callbacks also run there.
        // The ChannelEvent carrying the item is posted only from onCompleted, after the insert has
        // finished.
        lessonsDao.rx().insert(item).subscribeOn(Schedulers.io()).subscribe(new Subscriber<LessonsTypesInfo>() {
            @Override
            public void onCompleted() {
                eventBus.post(new ChannelEvent(301, item));
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(LessonsTypesInfo cyclesInfo) {
                handleSaved(cyclesInfo);
            }

            private void handleSaved(LessonsTypesInfo cyclesInfo) {

            }
        });
    }

    @Override
    public void deleteItem(final LessonsTypesInfo item) {
        // Mirrors saveItem for removal: the event carrying the item is posted once the delete
        // completes, on the io thread.
        lessonsDao.rx().delete(item).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                eventBus.post(new ChannelEvent(302, item));
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Void aVoid) {
                handleDeleted(aVoid);
            }

            private void handleDeleted(Void aVoid) {

            }
        });
    }

    @Override
    public void saveItems(List<LessonsTypesInfo> items) {
        // doOnSubscribe sits before subscribeOn, so deleteAll runs on the io thread when the
        // subscription starts and before any item is emitted. The table is then rebuilt in list
        // order: a list [A, C, B] clears the table and inserts A, then C, then B.
        Observable.from(items).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                lessonsDao.deleteAll();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<LessonsTypesInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(LessonsTypesInfo item) {
                handleSave(item);
            }

            private void handleSave(LessonsTypesInfo item) {
                // After deleteAll the DAO stores the item as a new row; the id is the server
                // category id and is kept.
                lessonsDao.insert(item);
            }
        });
    }

    @Override
    public void moveType(int fromPosition, int toPosition) {
        // Only announces the move on the event bus with both positions; in the activity the table
        // is rewritten just before this by saveItems.
        eventBus.post(new ChannelEvent(303, fromPosition, toPosition));
    }

    @Override
    public void removeType(int position) {
        // Posts the tapped position on the event bus without touching the table.
        eventBus.post(new ChannelEvent(304, position));
    }
}
