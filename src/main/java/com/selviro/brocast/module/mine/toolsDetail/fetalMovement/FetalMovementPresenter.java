/*
 * Presenter for the fetal movement screen that keeps the view it was built with; loadData and
 * getMoreData do nothing.
 */
package com.selviro.brocast.module.mine.toolsDetail.fetalMovement;

import com.selviro.brocast.module.base.Presenter;

public class FetalMovementPresenter implements Presenter {

  private final FetalMovementView view;

  public FetalMovementPresenter(FetalMovementView view) {
    this.view = view;
  }

  @Override public void loadData(boolean pullToRefresh) {
  }

  @Override public void getMoreData() {
  }

}
