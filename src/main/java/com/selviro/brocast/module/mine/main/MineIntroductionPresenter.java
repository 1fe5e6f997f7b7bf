/*
 * Issues one user's profile requests through RetrofitService and forwards the results to a
 * MineDataView. Type 0 fetches the user's data for view.showUserData, and type 1 sends a
 * follow-status request whose CommonInfo reply goes to view.showCommonInfo. Each stream is
 * composed with view.bindLifecycle() before subscribing. The userId fixed at construction is used
 * for every request, and followStatus carries over between type-1 calls. getMoreData and loadData
 * are empty, so only request() starts network work.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.RequestPresenter;

import java.util.Map;

/**
 * Runs the profile requests for one user and hands the results to MineDataView; request()'s type
 * picks the request.
 */
public class MineIntroductionPresenter implements RequestPresenter {
        /**
         * Receives the results and also supplies the lifecycle transformer that each request is
         * composed with.
         */
        private final MineDataView view;
        /**
         * The user both requests are made for; it is set once in the constructor.
         */
        private final String userId;
        /**
         * Kept across calls: if the map is empty or the number fails to parse, the previous value
         * (0 at first) is sent.
         */
        private int followStatus;

        public MineIntroductionPresenter(MineDataView view, String userId) {
            this.view = view;
            this.userId = userId;
        }

        @Override
        public void getMoreData() {
        }

        @Override
        public void request(int type,Map<String,Object> map) {
            // 0 loads user info, 1 sends the follow request; any other type does nothing.
            switch (type){
                // This branch shows no loading indicator, and its error and completion handlers do
                // nothing, so only a successful emission reaches the view.
                case 0:
                    //用户信息
                    RetrofitService.getUserData(userId)
                            .doOnSubscribe(new rx.functions.Action0() {
                                @Override
                                public void call() {
                                }
                            })
                            .compose(view.bindLifecycle())
                            .subscribe(new CommonObserver<UserDataInfo>(){
                                @Override
                                public void onNext(UserDataInfo dataInfo) {
                                    showUserData(dataInfo);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                }

                                @Override
                                public void onCompleted() {
                                }

                                public void showUserData(UserDataInfo dataInfo) {
                                    view.showUserData(dataInfo);
                                }
                            });
                    break;
                case 1:
                    //关注
                    if (!map.isEmpty()) {
                        try {
                            // For example, {isfollow=1} sets followStatus to 1, while
                            // {isfollow="yes"} fails to parse and leaves the earlier value in
                            // place.
                            followStatus = Integer.parseInt(map.get("isfollow").toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // This sends whatever followStatus holds now. After a call with {isfollow=1},
                    // a later call with an empty map sends 1 again.
                    RetrofitService.getFollowStatus(userId,followStatus)
                            .doOnSubscribe(new rx.functions.Action0() {
                                @Override
                                public void call() {
                                    // Shown when the request starts; hidden on both error and
                                    // completion, but not after onNext alone.
                                    view.showLoading();
                                }
                            })
                            .compose((view).bindLifecycle())
                            .subscribe(new CommonObserver<CommonInfo>() {
                                @Override
                                public void onNext(CommonInfo commonInfo) {
                                    showCommonInfo(commonInfo);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    view.hideLoading();
                                }

                                @Override
                                public void onCompleted() {
                                    view.hideLoading();
                                }

                                public void showCommonInfo(CommonInfo commonInfo) {
                                    view.showCommonInfo(commonInfo);
                                }
                            });
                    break;
            }
        }

        @Override
        public void loadData(boolean isRefresh) {
        }
}
