/*
 * Presenter for the lesson detail screen. Each request it starts goes through RetrofitService and
 * reports back to LessonDetailView. Most requests follow one pattern: showLoading on subscribe,
 * the view's bindLifecycle transformer, then a CommonObserver that casts the untyped item and
 * passes it to a view method, hiding loading on completion. loadData fetches related lessons,
 * loadRelatedLessons fetches the lesson detail, loadLessonDetail checks a password, collectLesson
 * fetches a remind, and loadLessonVideo fetches follow status.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;

public class LessonDetailPresenterImpl implements LessonDetailPresenter {

	/**
	 * Fixed at construction. loadData, loadRelatedLessons, loadLessonDetail and collectLesson all
	 * key their requests on it.
	 */
	private final String	lessonId;
	private final LessonDetailView view;

	public LessonDetailPresenterImpl(LessonDetailView view,String lessonId) {
		this.lessonId = lessonId;
		this.view = view;
	}

	@Override
	public void loadData(boolean isRefresh) {
		// showLoading runs as soon as the subscription reaches this operator, before any result
		// arrives.
		RetrofitService.getRelatedLessonList(lessonId).doOnSubscribe(new Action0
			() {
			@Override
			public void call() {
				view.showLoading();
			}
		}).compose(view.bindLifecycle()).subscribe(new CommonObserver() {

			@Override
			public void onNext(Object relatedLessonList) {
				// Because of erasure, the cast checks only for List at runtime, so a wrong element
				// type surfaces later inside the view.
				handleRelatedLessons((List<RelatedLessonInfo>) relatedLessonList);
			}

			@Override
			protected void onError(ApiException e) {
				// In Rx, onCompleted does not follow onError, so this path ends with
				// showNetworkError alone.
				view.showNetworkError();
			}

			@Override
			public void onCompleted() {
				view.hideLoading();
			}

			public void handleRelatedLessons(List<RelatedLessonInfo> info) {
				view.showRelatedLessons(info);
			}
		});
	}

	@Override
	public void getMoreData() {

	}

	@Override
	public void loadRelatedLessons() {
		// Fetches the lesson detail for lessonId and hands it to showData.
		RetrofitService.getLessonDetail(lessonId).doOnSubscribe(new Action0() {
			@Override
			public void call() {
				view.showLoading();
			}
		}).compose(view.bindLifecycle()).subscribe(new CommonObserver() {

			@Override
			public void onNext(Object lessonDetail) {
				handleLessonDetail((LessonDetailInfo) lessonDetail);
			}

			@Override
			protected void onError(ApiException e) {
				view.showNetworkError();
			}

			@Override
			public void onCompleted() {
				view.hideLoading();
			}

			public void handleLessonDetail(LessonDetailInfo info) {
				view.showData(info);
			}
		});
	}

	@Override
	public void loadLessonDetail(String operate) {
		// operate is the MD5 of the entered password; the result unlocks the lesson in the view.
		Map<String, Object> map = new HashMap<>();
		map.put("lesson_id", lessonId);
		map.put("password", operate);
		// Sends lessonId and operate under the lesson_id and password keys of the request map.
		RetrofitService.getLessonCheckPassword(map).doOnSubscribe(new Action0() {
			@Override
			public void call() {
				view.showLoading();
			}
		}).compose(view.bindLifecycle()).subscribe(new CommonObserver() {

			@Override
			public void onNext(Object passwordInfo) {
				view.onPasswordVerified((LessonPasswordInfo) passwordInfo);
			}

			@Override
			protected void onError(ApiException e) {
				// Hides loading itself because onCompleted never follows onError. It then shows
				// the fixed password-error toast, whatever the ApiException says.
				view.hideLoading();
				ToastUtils.showResId(R.string.toast_common_password_error);
			}

			@Override
			public void onCompleted() {
				view.hideLoading();
			}
		});
	}

	@Override
	public void collectLesson() {
		RetrofitService.getLessonRemind(lessonId)
			.doOnSubscribe(new Action0() {
				@Override
				public void call() {
					view.showLoading();
				}
			})
			.compose(view.bindLifecycle()).subscribe(new CommonObserver() {

				@Override
				public void onNext(
					Object remindInfo) {
					handleRemind((RemindInfo) remindInfo);
				}

				@Override
				protected void onError(ApiException e) {
					view.hideLoading();
				}

				@Override
				public void onCompleted() {
					view.hideLoading();
				}

				public void handleRemind(RemindInfo info) {
					view.showRemind(info);
				}
			});
	}

	@Override
	public void loadLessonVideo(String videoId, int position) {

		// Keyed on videoId and position rather than lessonId. The result goes to showData as a
		// CommonInfo.
		RetrofitService.getFollowStatus(videoId,position)
			.doOnSubscribe(new Action0() {
				@Override
				public void call() {
					view.showLoading();
				}
			})
			.compose(view.bindLifecycle()).subscribe(new CommonObserver() {

			@Override
			public void onNext(
				Object commonInfo) {
				handleFollowStatus((CommonInfo) commonInfo);
			}

			@Override
			protected void onError(ApiException e) {
				view.hideLoading();
				// Unlike the password check, this error path shows the exception's own display
				// message.
				ToastUtils.show(e.getDisplayMessage());
			}

			@Override
			public void onCompleted() {
				view.hideLoading();
			}

			public void handleFollowStatus(CommonInfo info) {
				view.showData(info);
			}
		});
	}

	@Override
	public void checkPassword(String operate, String id) {
		// There is no doOnSubscribe here, so this request shows no loading indicator.
		RetrofitService.getUseroperate(operate, id)
			.compose(view.bindLifecycle()).subscribe(new CommonObserver() {

			@Override
			public void onNext(
				Object commonInfo) {
				handleOperate((CommonInfo) commonInfo);
			}

			@Override
			protected void onError(ApiException e) {

			}

			@Override
			public void onCompleted() {

			}

			public void handleOperate(CommonInfo info) {
			}
		});
	}

}
