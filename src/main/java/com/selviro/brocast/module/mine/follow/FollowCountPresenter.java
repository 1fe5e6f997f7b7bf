/*
 * Fetches the follow counts on each loadData call and hands them to the view. Results arrive on
 * the Android main thread, the view shows loading when the request is subscribed and hides it when
 * the stream completes or fails, and a failure also shows the ApiException's display message as a
 * toast.
 */
package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.utils.ToastUtils;

public class FollowCountPresenter implements Presenter {

  private final FollowCountView view;

  public FollowCountPresenter(FollowCountView view) {
      this.view = view;
  }

  @Override
  public void getMoreData() {

  }


  @Override
  public void loadData(boolean isFirstFlag) {

      RetrofitService.getFCount()
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .doOnSubscribe(new rx.functions.Action0() {
                  @Override
                  public void call() {
                      view.showLoading();
                  }
              })
              .subscribe(new CommonObserver<FollowInfo>() {
                  @Override
                  public void onNext(FollowInfo followInfo) {
                      view.showFollowCount(followInfo);
                  }

                  @Override
                  protected void onError(ApiException e) {
                      // Rx never calls both onError and onCompleted, so loading is hidden here as
                      // well.
                      view.hideLoading();
                      ToastUtils.show(e.getDisplayMessage());
                  }

                  @Override
                  public void onCompleted() {
                      view.hideLoading();
                  }
              });
  }
}
