/*
 * Loads and pages the news or lesson lists behind a NewsListView, and also fetches the tool and
 * slider lists for it. loadList starts a list (a refresh or a first load) and getMoreData asks for
 * the next page. Both map the API items to NewsItem rows through the transformer that type
 * selects, then pass the list to handleRefreshResult or handleLoadMoreResult. Those two methods
 * share offset and pageIndex, which record where the next page starts. listRequest lets
 * getMoreData drop a page that a newer list load has made stale, and the keyword, once set, is
 * reused by every later page request.
 */
package com.selviro.brocast.module.news.newslist;

import android.text.TextUtils;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.NewsItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.ToolsDetailInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

import java.util.List;

public class NewsListPresenterImpl implements NewsListPresenter {
    /**
     * A reply with fewer rows than this is taken as the last page, and each full page moves offset
     * forward by this much.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 分类
     */
    private String category;

    /**
     * 页中类型
     */
    private final int type;
    /**
     * 视图
     */
    private NewsListView view;
    /**
     * Offset sent with the next load-more request, kept equal to pageIndex * PAGE_SIZE, so after
     * two full pages of 10 it is 20.
     */
    private int offset = 0;
    /**
     * 关键字
     */
    private String keyword;
    /**
     * 页索引
     */
    private int pageIndex = 0;
    /**
     * Counts list loads. A load-more page that arrives after a newer list load is ignored.
     */
    private int listRequest = 0;

    /**
     * 消息改造
     */
    private Observable.Transformer<NewsInfo,List<NewsItem>> newsTransformer=new Observable.Transformer<NewsInfo, List<NewsItem>>() {
        @Override
        public Observable<List<NewsItem>> call(Observable<NewsInfo> observable) {
            return observable.map(new Func1<NewsInfo, NewsItem>() {
                @Override
                public NewsItem call(NewsInfo newsInfo) {
                    // 按封面类型与文件类型选择条目类型
                    if(Integer.valueOf(newsInfo.getCover_type()) > 0) {
                        if(Integer.valueOf(newsInfo.getFile_type()) < 1 && newsInfo.getCover().size() == 1) {
                            return new NewsItem(3, newsInfo);
                        } else {
                            return new NewsItem(4, newsInfo);
                        }
                    }
                    return new NewsItem(1, newsInfo);
                }
            }).toList().compose(view.<List<NewsItem>>bindLifecycle());
        }
    };

    /**
     * 讲座转型
     */
    private Observable.Transformer<LessonInfo,List<NewsItem>> lessonTransformer=new Observable.Transformer<LessonInfo, List<NewsItem>>() {
        @Override
        public Observable<List<NewsItem>> call(Observable<LessonInfo> observable) {
            return observable.map(new Func1<LessonInfo, NewsItem>() {
                @Override
                public NewsItem call(LessonInfo newsInfo) {
                    // Every lesson becomes a row of type 2, with no per-item choice.
                    return new NewsItem(2, newsInfo);
                }
            }).toList().compose(view.<List<NewsItem>>bindLifecycle());
        }
    };

    public NewsListPresenterImpl(NewsListView view,String category,int type) {
        this.view=view;
        this.category=category;
        this.type=type;
    }

    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public void loadList(final boolean refresh,String keyword) {
        // An empty keyword leaves the previous one in place, so a plain refresh after a search
        // still filters by the last search term.
        if (!TextUtils.isEmpty(keyword)){
            this.keyword=keyword;
        }
        // A refresh always asks for offset 0; paging restarts only once its reply has items.
        listRequest++;
        if (type==0) {
            RetrofitService.getNewsList(category,this.keyword,refresh ? 0 : offset).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    // The loading view is shown only for a first load; a refresh relies on the
                    // refresh indicator that stopRefreshing later ends.
                    if (!refresh){
                        view.showLoading();
                    }
                }
            }).compose(newsTransformer)
                    .subscribe(new CommonObserver<List<NewsItem>>() {
                        @Override
                        protected void onError(ApiException e) {
                            // stopRefreshing is called here as well as in onCompleted because an
                            // Rx stream that fails ends with onError, not onCompleted. A failed
                            // refresh keeps the current list and shows a toast, while a failed
                            // first load shows the network error view.
                            if (refresh) {
                                view.stopRefreshing();
                                ToastUtils.showResId(R.string.toast_common_refresh_fail);
                            } else {
                                view.showNetworkError();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (refresh) {
                                view.stopRefreshing();
                            }
                        }

                        @Override
                        public void onNext(List<NewsItem> real) {
                            handleRefreshResult(refresh, real);
                        }
                    });
        }
        else {
            // Lesson branch mirrors the news branch; only the request and the transformer differ.
            RetrofitService.getLessonList(category,this.keyword,refresh ? 0 : offset).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    if (!refresh){
                        view.showLoading();
                    }
                }
            }).compose(lessonTransformer)
                    .subscribe(new CommonObserver<List<NewsItem>>() {
                        @Override
                        protected void onError(ApiException e) {
                            if (refresh) {
                                view.stopRefreshing();
                                ToastUtils.showResId(R.string.toast_common_refresh_fail);
                            } else {
                                view.showNetworkError();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (refresh) {
                                view.stopRefreshing();
                            }
                        }

                        @Override
                        public void onNext(List<NewsItem> real) {
                            handleRefreshResult(refresh, real);
                        }
                    });
        }
    }


    @Override
    public void getMoreData() {
        // Captures the list generation now. If loadList runs before this page arrives, listRequest
        // will differ and the page is dropped rather than appended to the new list.
        final int request = listRequest;
        if (type==0) {

            // Uses offset as left by the last handled result, for example 10 after one full first
            // page. On failure only showLoadAbnormal is called and offset stays, so a retry asks
            // for the same page.
            RetrofitService.getNewsList(category, keyword, offset).compose(newsTransformer)
                    .subscribe(new CommonObserver<List<NewsItem>>() {
                        @Override
                        protected void onError(ApiException e) {
                            view.showLoadAbnormal();
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(List<NewsItem> real) {
                            if (request == listRequest) {
                                handleLoadMoreResult(real);
                            }
                        }

                    });
        }
        else {
            RetrofitService.getLessonList(category, keyword, offset).compose(lessonTransformer)
                    .subscribe(new CommonObserver<List<NewsItem>>() {
                        @Override
                        protected void onError(ApiException e) {
                            view.showLoadAbnormal();
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(List<NewsItem> real) {
                            if (request == listRequest) {
                                handleLoadMoreResult(real);
                            }
                        }

                    });
        }
    }

    /**
     * An empty or null page appends nothing and only shows no-more-data. A page of 10 moves
     * pageIndex from 1 to 2 and offset to 20. A page of 4 is appended and ends paging, leaving
     * offset at 10.
     */
    public void handleLoadMoreResult(List<NewsItem> real){
        if (real == null || real.size() == 0) {
            view.showNoMoreData();
            return;
        }
        view.appendItems(real);
        if (real.size() < PAGE_SIZE){
            view.showNoMoreData();
        }
        else {
            pageIndex++;
            offset = pageIndex * PAGE_SIZE;
        }
    }

    /**
     * With items, a refresh first resets offset and pageIndex to 0. A full page of 10 then moves
     * them to 10 and 1, so getMoreData asks for the second page, while a short page shows
     * no-more-data and leaves them at 0.
     */
    public void handleRefreshResult(boolean refresh,List<NewsItem> real){
        // An empty refresh keeps the old list and only shows a toast. An empty first load shows
        // the error view. A search with no hits clears the old results and shows the empty view.
        if (real == null || real.size() == 0) {
            if (!TextUtils.isEmpty(keyword)){
                view.showItems(real);
                view.showEmpty(0);
            }
            else if (refresh){
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            }
            else {
                view.showError();
            }
        }
        else {
            view.hideLoading();
            if (refresh) {
                offset = 0;
                pageIndex = 0;
            }
            view.showItems(real);
            if (real.size() < PAGE_SIZE){
                view.showNoMoreData();
            }
            else {
                pageIndex++;
                offset = pageIndex * PAGE_SIZE;
            }
        }

    }






    @Override
    public void loadTools() {
        // The tool list goes straight to showTools with no paging, and a failure changes nothing
        // in the view.
        RetrofitService.getToolsList().subscribe(new CommonObserver<List<ToolsDetailInfo>>(){

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<ToolsDetailInfo> real) {
                view.showTools(real);
            }
        });
    }

    @Override
    public void loadBanner() {
        // Sliders are fetched for this presenter's category and passed unchanged to showSliders;
        // errors leave the view as it is.
        RetrofitService.getSliderList(category).subscribe(new CommonObserver<List<SliderInfo>>(){


            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<SliderInfo> real) {
                view.showSliders(real);
            }
        });

    }
}
