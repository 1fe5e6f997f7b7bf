/*
 * Drives the article detail screen. Each method sends one RetrofitService request and hands the
 * reply to a method of the NewsArticleDataView. Most requests are keyed by the newsId given to the
 * constructor; follow is keyed by userId and state. The detail, follow and related-article
 * requests call showLoading when the subscription starts, bind to the view's lifecycle, and call
 * hideLoading on completion or on error. Praise and remark requests skip all of these steps.
 * Related articles pass through a transformer that wraps every RelatedArticleInfo in a
 * RelatedArticleItem and collects them into one list before delivery.
 */
package com.selviro.brocast.module.news.article;

import com.selviro.brocast.adapter.entity.RelatedArticleItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RelatedArticleInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

import java.util.List;

/**
 * description: 新闻详情页
 * <p>
 */
public class ArticlePresenter implements NewsArticlePresenter {
    /**
     * Every reply in this presenter is delivered to this view, and its bindLifecycle ties most
     * requests to the screen's lifetime.
     */
    private final NewsArticleDataView view;
    private final String articleTitle;
    /**
     * Key for the detail, praise, remark and related-article requests; it is fixed for the life of
     * the presenter.
     */
    private final String newsId;
    /**
     * 相关文章的数据转换
     */
    private Observable.Transformer<RelatedArticleInfo, List<RelatedArticleItem>> relatedArticlesTransformer =
            new Observable.Transformer<RelatedArticleInfo, List<RelatedArticleItem>>() {
                @Override
                public Observable<List<RelatedArticleItem>> call(Observable<RelatedArticleInfo> articleInfos) {
                    // Each emitted info is mapped to one item, and toList holds the items until
                    // the source completes, so the view gets a single list. If the source
                    // completes with nothing, that list is empty; if the source errors, no list is
                    // emitted.
                    return articleInfos
                            .map(new Func1<RelatedArticleInfo, RelatedArticleItem>() {
                                @Override
                                public RelatedArticleItem call(RelatedArticleInfo relatedArticleInfo) {
                                    return toRelatedItem(relatedArticleInfo);
                                }

                                private RelatedArticleItem toRelatedItem(RelatedArticleInfo article) {
                                    // Every related article gets the same item type value, 2.
                                    return new RelatedArticleItem(2, article);
                                }
                            })
                            .toList()
                            .compose(view.<List<RelatedArticleItem>>bindLifecycle());
                }
            };

    /**
     * The constructor only stores its arguments; no request is sent until one of the load or
     * action methods is called.
     */
    public ArticlePresenter(NewsArticleDataView view, String articleTitle, String newsId) {
        this.articleTitle = articleTitle;
        this.newsId = newsId;
        this.view = view;
    }

    /**
     * pullToRefresh is not read, so a refresh and a first load send the same request.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        // Both onCompleted and onError call hideLoading, so a failed detail request also ends
        // the loading state here; onError also toasts the error text.
        RetrofitService.getNewsDetail(newsId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<NewsDetailInfo>() {
                    @Override
                    public void onNext(NewsDetailInfo info) {
                        // The NewsDetailInfo goes to showData, the same view method that follow
                        // uses for its CommonInfo reply.
                        view.showData(info);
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

    }

    /**
     * Does nothing, so the detail screen has no second page to load.
     */
    @Override
    public void getMoreData() {

    }

    /**
     * Fetches the praise data for newsId and passes it to
     * view.showPraise, without view.bindLifecycle() or any loading calls.
     */
    @Override
    public void praise() {
        RetrofitService.getNewsDetailPraise(newsId)
                .subscribe(new CommonObserver<PraiseInfo>() {
                    @Override
                    public void onNext(PraiseInfo info) {
                        view.showPraise(info);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Fetches the remarks for newsId and passes them to
     * view.showRemark, without view.bindLifecycle(); errors are dropped.
     */
    @Override
    public void collect() {
        RetrofitService.getNewsDetailRemark(newsId)
                .subscribe(new CommonObserver<RemarkInfo>() {
                    @Override
                    public void onNext(RemarkInfo info) {
                        view.showRemark(info);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Follow status is looked up by userId and state, not by newsId. Both onError and onCompleted
     * call hideLoading, so the loading state ends either way.
     */
    @Override
    public void follow(String userId, int state) {
        RetrofitService.getFollowStatus(userId, state)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    public void onNext(CommonInfo info) {
                        // The follow reply is passed to view.showData, not to a follow-specific
                        // view method.
                        view.showData(info);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void loadRelatedArticles() {
        // The transformer is composed first, so the observer receives the finished list of items
        // rather than single infos.
        RetrofitService.getRelatedArticleList(newsId)
                .compose(relatedArticlesTransformer)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<RelatedArticleItem>>() {
                    @Override
                    public void onNext(List<RelatedArticleItem> list) {
                        // The related-article list is delivered through view.showComments.
                        view.showComments(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends title and content as a user operation. The reply and any error are ignored;
     * only the view lifecycle binding is applied.
     */
    @Override
    public void recordOperation(String title, String content) {
        RetrofitService.getUseroperate(title, content)
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {
                    @Override
                    public void onNext(CommonInfo homeAdvertInfo) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
