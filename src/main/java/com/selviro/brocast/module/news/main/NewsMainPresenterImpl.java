/*
 * Presenter for the news main screen. It fetches the followed news or lesson types through
 * RetrofitService and hands them to NewsMainView with a pinned recommend entry at index 0.
 * loadData and request(TYPE_NEWS) end in addRecommendNews, and request(TYPE_LESSON) ends in
 * addRecommendLessons. On failure each shows a toast and then passes null, so the view still gets
 * a list holding only the pinned entry. getMoreData forwards the user's info, and setTypeFollow
 * sends follow changes. bindEvent registers subscriptions on the shared RxBus under this
 * presenter, and they stay there until unbindEvents runs.
 */
package com.selviro.brocast.module.news.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ArticleTypeFollowInfo;
import com.selviro.brocast.api.bean.ChildrenBean;
import com.selviro.brocast.api.bean.ChildrenLessonBean;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.NewsTypesInfoDao;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.rxbus.RxBus;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the tab list for the news main screen. Every path to the view puts a pinned first entry
 * in front of the server list.
 */
public class NewsMainPresenterImpl implements NewsMainPresenter {
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_LESSON = 1;

    private final NewsMainView view;

    /**
     * Only setTypeFollow reads this field; request() takes its own type argument, which hides it.
     */
    private final int type;

    private final NewsTypesInfoDao newsTypesDao;
    /**
     * Shared bus; this presenter object is the owner key for every subscription made in bindEvent.
     */
    private final RxBus eventBus;


    public NewsMainPresenterImpl(NewsMainView view, int type, NewsTypesInfoDao newsTypesDao, RxBus eventBus) {
        this.view = view;
        this.type = type;
        this.newsTypesDao = newsTypesDao;
        this.eventBus = eventBus;
    }

    @Override
    public void loadData(boolean internet) {
      // Unlike request, the server list reaches the view unfiltered, so types whose is_follow is
      // false are shown too. observeOn moves onNext and onError to the main thread before they
      // touch the view.
      RetrofitService.getArticleTypeFollowList().observeOn(AndroidSchedulers.mainThread()).compose(view.<List<NewsTypesInfo>>bindLifecycle()).subscribe(new CommonObserver<List<NewsTypesInfo>>() {
        @Override
        public void onError(ApiException e) {
          ToastUtils.show(e.getDisplayMessage());

          // On failure the view still gets a list, holding just the pinned entry.
          addRecommendNews(null);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(List<NewsTypesInfo> newsTypesInfos) {
          handleNews(newsTypesInfos);
        }

        private void handleNews(List<NewsTypesInfo> newsTypesInfos) {

          addRecommendNews(newsTypesInfos);

        }
      });
    }

    /**
     * Changes the caller's list in place. Example: 3 followed types in gives 4 to the view, with
     * the pinned entry at index 0. A null list is replaced with a new empty one. A fixed-size or
     * read-only list would throw on add(0, ...).
     */
    public void addRecommendNews(List<NewsTypesInfo> newsTypesInfos) {
      // A new empty children list and a new pinned object are made on every call, so no two lists
      // share them.
      ArrayList<ChildrenBean> children = new ArrayList<>();
      NewsTypesInfo recommend = new NewsTypesInfo();
      // The pinned entry has an empty id and no children.
      recommend.setId("");
      recommend.setTitle("推荐");
      recommend.setIcon("");
      recommend.setIs_follow(true);
      recommend.setChildren(children);

      if(newsTypesInfos==null){
        newsTypesInfos = new ArrayList<>();
      }
      // Example: [A, B, C] becomes [recommend, A, B, C]; passing the same list a second time would
      // put a second pinned entry in front.
      newsTypesInfos.add(0,recommend);
      view.showNewsTypes(newsTypesInfos);
    }

    /**
     * Same as addRecommendNews, but for lesson types and showLessonsTypes.
     */
    public void addRecommendLessons(List<LessonsTypesInfo> lessonsTypesInfos){
      ArrayList<ChildrenLessonBean> children = new ArrayList<>();
      LessonsTypesInfo recommend = new LessonsTypesInfo();
      recommend.setId("");
      recommend.setTitle("推荐");
      recommend.setIcon("");
      recommend.setIs_follow(true);
      recommend.setChildren(children);

      if(lessonsTypesInfos==null){
        lessonsTypesInfos = new ArrayList<>();
      }
      lessonsTypesInfos.add(0,recommend);
      view.showLessonsTypes(lessonsTypesInfos);
    }

    @Override
    public void getMoreData() {
        // There is no observeOn here, so onLoginSuccess runs on whatever thread the service's
        // Observable emits on. Failures change nothing in the view, because onError is empty.
        RetrofitService.getUserInfo().compose(view.bindLifecycle()).subscribe(new CommonObserver<LoginInfo>() {
            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(LoginInfo loginInfo) {
                handleLogin(loginInfo);
            }

            private void handleLogin(LoginInfo loginInfo) {
                view.onLoginSuccess(loginInfo);

            }
        });
    }

    /**
     * Sends typeIds as given, with the type from the constructor. A success reply goes to
     * handleFollow, which does nothing, so only a failure is visible, as a toast.
     */
    @Override
    public void setTypeFollow(String typeIds){
      //网络请求
      RetrofitService.setArticleTypeFollow(type, typeIds).subscribe(new CommonObserver<ArticleTypeFollowInfo>() {
        @Override
        protected void onError(ApiException e) {
          ToastUtils.show(e.getDisplayMessage());
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(ArticleTypeFollowInfo articleTypeFollowInfo) {
          handleFollow(articleTypeFollowInfo);
        }

        private void handleFollow(ArticleTypeFollowInfo articleTypeFollowInfo) {

        }
      });
    }

    @Override
    public <T> void bindEvent(Class<T> tClass, Action1<T> onNext) {
        // If this subscription errors, the empty handler absorbs the error and the subscription
        // ends, so onNext gets no later events.
        Subscription subscription = eventBus.doSubscribe(tClass, onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // errors from the bus are ignored
            }
        });
        // Repeated bindEvent calls add to the same owner group, so one unbindEvents call drops
        // them all.
        eventBus.addSubscription(this, subscription);
    }

    @Override
    public void unbindEvents() {
        // Drops every bus subscription registered through bindEvent.
        eventBus.unSubscribe(this);
    }

    @Override
    public void request(int type, Map<String, Object> params) {
      // There is no default branch, so a type other than TYPE_NEWS or TYPE_LESSON sends no request
      // and the view gets nothing.
      switch (type) {
        case TYPE_NEWS:
          // The list reply is split into single items, only those with is_follow true are kept,
          // and toList joins them again. Example: 5 types with 3 followed give 3 items, and the
          // view gets 4 with the pinned entry. If none are followed, toList still emits an empty
          // list and the view gets only the pinned entry.
          RetrofitService.getArticleTypeFollowList()
              .observeOn(AndroidSchedulers.mainThread())
              .flatMap(toNewsItems())
              .filter(new Func1<NewsTypesInfo, Boolean>() {
                // Per-item predicate: the item's is_follow flag.
                @Override public Boolean call(NewsTypesInfo newsTypesInfo) {
                  return newsTypesInfo.getIs_follow();
                }
              }).toList().subscribe(new CommonObserver<List<NewsTypesInfo>>() {
            @Override
            public void onError(ApiException e) {
              ToastUtils.show(e.getDisplayMessage());
              // Both error and success end in addRecommendNews, so the pinned entry always comes
              // first.
              addRecommendNews(null);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<NewsTypesInfo> newsTypesInfos) {
              handleNews(newsTypesInfos);

            }

            private void handleNews(List<NewsTypesInfo> newsTypesInfos) {
              addRecommendNews(newsTypesInfos);
            }
          });
          // Without this break the news case would fall through and also start the lesson request.
          break;
        case TYPE_LESSON:
          // Same pipeline as the news case, for lesson types; both results and failures end in
          // addRecommendLessons.
          RetrofitService.getLessonTypeFollowList().observeOn(AndroidSchedulers.mainThread())
              .flatMap(toLessonItems())
              .filter(new Func1<LessonsTypesInfo, Boolean>() {
                @Override public Boolean call(LessonsTypesInfo lessonsTypesInfo) {
                  return lessonsTypesInfo.getIs_follow();
                }
              }).toList().subscribe(new CommonObserver<List<LessonsTypesInfo>>() {
            @Override
            public void onError(ApiException e) {
              ToastUtils.show(e.getDisplayMessage());
              addRecommendLessons(null);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<LessonsTypesInfo> lessonsTypesInfos) {
              handleLessons(lessonsTypesInfos);

            }

            private void handleLessons(List<LessonsTypesInfo> lessonsTypesInfos) {
              addRecommendLessons(lessonsTypesInfos);
            }
          });
          break;
      }

    }


  /**
   * Turns the server's list into a per-item source for the predicate step in request().
   */
  private static Func1<List<NewsTypesInfo>,Observable<NewsTypesInfo>> toNewsItems() {
    return new Func1<List<NewsTypesInfo>,Observable<NewsTypesInfo>>() {
      @Override
      public Observable<NewsTypesInfo> call(List<NewsTypesInfo> categories) {
        // Emits the items in list order and then completes; an empty list completes at once.
        return Observable.from(categories);
      }
    };
  }

  /**
   * Lesson counterpart of toNewsItems, used by the TYPE_LESSON pipeline.
   */
  private static Func1<List<LessonsTypesInfo>,Observable<LessonsTypesInfo>> toLessonItems() {
    return new Func1<List<LessonsTypesInfo>,Observable<LessonsTypesInfo>>() {
      @Override
      public Observable<LessonsTypesInfo> call(List<LessonsTypesInfo> categories) {
        return Observable.from(categories);
      }
    };
  }

}
