/*
 * Loads data for the points activity and the goods list through RetrofitService and reports the
 * results to an IntegrationView. request handles two one-shot calls chosen by type code, rules or
 * user info. loadData and getMoreData page the goods list ten items at a time and share offset and
 * pageIndex: loadData(true) fetches from offset 0 and, if items came back, resets paging before
 * counting that page, while getMoreData continues from the stored offset. Every request is
 * composed with view.bindLifecycle. An empty page, or one shorter than ten, marks the end of the
 * data.
 */
package com.selviro.brocast.module.mine.mall.main;

import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * 积分兑换页面的presenter
 */
public class IntegrationFragmentPresenter implements RequestPresenter {
    /**
     * 获取积分规则
     */
    public static final int TYPE_MONEY_RULES = 0;
    /**
     * 获取用户信息
     */
    public static final int TYPE_USER_INFO = 1;
    /**
     * 每页数量
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 偏移量
     */
    private int offset = 0;
    /**
     * 页码
     */
    private int pageIndex = 0;
    /**
     * 积分兑换界面
     */
    private final IntegrationView view;

    /**
     * 初始化该界面的presenter
     *
     * @param v
     */
    public IntegrationFragmentPresenter(IntegrationView v) {
        view = v;
    }

    /**
     * 按类型请求数据
     *
     * @param action
     * @param params
     */
    @Override
    public void request(int action, Map<String, Object> params) {
        // Any action other than the two type codes is ignored, and params is never read.
        switch (action) {
            case TYPE_MONEY_RULES:
                RetrofitService.getMoneyRules()
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // showLoading runs on subscribe. The matching hideLoading comes
                                // from onCompleted or onError.
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<MoneyRulesInfo>() {
                            @Override
                            public void onNext(MoneyRulesInfo response) {
                                onMoneyRulesLoaded(response);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onError(ApiException ex) {
                                // A failed rules request shows the error message. The user-info
                                // path below only hides the loading view.
                                ToastUtils.show(ex.getDisplayMessage());
                                view.hideLoading();
                            }

                            public void onMoneyRulesLoaded(MoneyRulesInfo result) {
                                view.showMoneyRules(result);
                            }

                        });
                break;
            case TYPE_USER_INFO:
                RetrofitService.getUserInfo()
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .compose(view.bindLifecycle())
                        .subscribe(new CommonObserver<LoginInfo>() {

                            @Override
                            public void onNext(LoginInfo response) {
                                onUserInfoLoaded(response);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                view.hideLoading();
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            public void onUserInfoLoaded(LoginInfo result) {
                                view.showUserInfo(result);
                            }
                        });
                break;
        }
    }


    @Override
    public void loadData(final boolean isRefresh) {
        //刷新时从第一页开始
        // A refresh requests the first page; offset and pageIndex are reset only once it returns
        // items. Offset is derived from pageIndex: after two full pages pageIndex is 2 and offset
        // is 20.
        RetrofitService.getGoodsList(isRefresh ? 0 : offset)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A refresh shows no loading view; instead its progress ends with
                        // stopRefreshing in onCompleted or onError.
                        if (!isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<IntegrationInfo>>() {

                    @Override
                    public void onNext(List<IntegrationInfo> domain) {
                        handleGoodsResponse(domain);
                    }

                    @Override
                    public void onCompleted() {
                        // Only a refresh calls stopRefreshing. A non-refresh load ends its loading
                        // state in handleGoods, or reports onError through showNetworkError.
                        if (isRefresh) {
                            view.stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isRefresh) {
                            view.stopRefreshing();
                            ToastUtils.showResId(R.string.toast_common_refresh_fail);
                        } else {
                            view.showNetworkError();
                        }
                    }

                    public void handleGoodsResponse(List<IntegrationInfo> domain) {
                        handleGoods(isRefresh, domain);
                    }
                });
    }

    /**
     * Shows no loading view. A failure calls showLoadAbnormal, which the fragment passes to
     * adapter.loadAbnormal.
     */
    @Override
    public void getMoreData() {
        // Uses the stored offset with no refresh flag, so a call made before any full page has
        // loaded requests offset 0.
        RetrofitService.getGoodsList(offset)
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<List<IntegrationInfo>>() {

                    @Override
                    public void onNext(List<IntegrationInfo> domain) {
                        handleGoodsResponse(domain);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException ex) {
                        view.showLoadAbnormal();
                    }

                    public void handleGoodsResponse(List<IntegrationInfo> domain) {
                        onGoodsLoaded(domain);
                    }
                });

    }

    /**
     * Example: with offset 10, a full page of 10 is appended, pageIndex goes from 1 to 2 and
     * offset becomes 20. A page of 4 is appended, then showNoMoreData is called and offset stays
     * 10. An empty page only calls showNoMoreData.
     */
    public void onGoodsLoaded(List<IntegrationInfo> result) {
        if (result.isEmpty() || result.size() == 0) {
            view.showNoMoreData();
            return;
        }
        view.appendItems(result);

        if (result.size() < PAGE_SIZE) {
            view.showNoMoreData();
        } else {
            pageIndex += 1;
            offset = pageIndex * PAGE_SIZE;
        }
    }

    /**
     * Example for a refresh returning 10 items: offset and pageIndex go to 0, showItems replaces
     * the list, then pageIndex becomes 1 and offset 10. A refresh returning 3 items shows them and
     * then calls showNoMoreData. An empty refresh keeps the old list and paging and only shows a
     * toast.
     */
    public void handleGoods(boolean isRefresh, List<IntegrationInfo> result) {
        if (result.isEmpty() || result.size() == 0) {
            if (isRefresh) {
                ToastUtils.showResId(R.string.toast_common_refresh_no_data);
            } else {
                // An empty non-refresh load calls showError and returns before hideLoading below.
                view.showError();
            }
            return;
        }
        view.hideLoading();
        if (isRefresh) {
            offset = 0;
            pageIndex = 0;
        }
        //显示数据
        view.showItems(result);

        // Same end-of-data rule as onGoodsLoaded: fewer than PAGE_SIZE items ends paging, while a
        // full page advances it.
        if (result.size() < PAGE_SIZE) {
            view.showNoMoreData();
        } else {
            pageIndex += 1;
            offset = pageIndex * PAGE_SIZE;
        }
    }

}
