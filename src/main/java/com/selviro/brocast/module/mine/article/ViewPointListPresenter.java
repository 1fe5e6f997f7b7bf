/*
 * Presenter for the view-point list that can also delete an article by id.
 */
package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.module.base.Presenter;

public interface ViewPointListPresenter extends Presenter {

    void deleteArticle(String articleId);

}
