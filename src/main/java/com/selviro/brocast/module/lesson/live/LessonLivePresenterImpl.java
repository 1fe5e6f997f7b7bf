/*
 * Fetches and posts live-lesson data through RetrofitService and pushes each outcome into a
 * ChatView. request() picks one call by an int code, subscribes to it, and routes the typed result
 * to a view method. Most cases show a loading indicator on subscribe and hide it on completion or
 * error, with errors usually shown as a toast. Every observable passes through
 * view.bindLifecycle(). The two final fields, view and lessonId, are the only state shared by all
 * calls, and several cases read lessonId instead of the supplied map.
 */
package com.selviro.brocast.module.lesson.live;

import android.text.TextUtils;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.ChatMessageItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RelatedLessonInfo;
import com.selviro.brocast.api.bean.RemarkCommonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Observer;

import java.util.List;
import java.util.Map;

/**
 * No field changes after construction. Each call to request(), loadData(), follow() or
 * addMessage() builds and subscribes its own observable chain.
 */
public class LessonLivePresenterImpl implements LessonLivePresenter {

    /**
     * Request codes for request(). Codes 0 to 5 are used as bare literals in the switch; 6 to 15
     * are named here.
     */
    public static final int HEARTBEAT = 6;
    public static final int NEW_MSG = 7;
    public static final int ROOM_STATUS = 8;
    /**
     * There is no case for this code, so request(RESERVED_9, ...) falls to default and sends
     * nothing.
     */
    public static final int RESERVED_9 = 9;
    public static final int SEND_MSG = 10;
    public static final int UPLOAD_IMAGE = 11;
    public static final int HEART_INFO = 12;
    public static final int RELATED_LESSONS = 13;
    public static final int LESSON_REMIND = 14;
    public static final int CHECK_PASSWORD = 15;
    /**
     * This view receives every result, loading toggle and refresh stop. It also supplies the
     * lifecycle transformer applied to each chain.
     */
    private final ChatView view;

    /**
     * Set from the constructor's broadcastId. It is the lesson id for the related-lessons, remind,
     * start (4), finish (5) and detail calls, which do not consult the caller's map.
     */
    private final String lessonId;

    /**
     * The view is dereferenced without a null check in every chain, so it must be non-null.
     */
    public LessonLivePresenterImpl(ChatView view, String broadcastId) {
        this.lessonId = broadcastId;
        this.view = view;
    }

    // Maps each message to a chat list item by sender (hospital or user) and kind (text or image)
    private Observable.Transformer<NewMsgInfo, List<ChatMessageItem>> msgMapper =
            new Observable.Transformer<NewMsgInfo, List<ChatMessageItem>>() {
                // call() reads view only when the transformer is applied, not when the field is
                // initialised. It therefore sees the view the constructor stored, even though
                // field initialisers run before the constructor body.
                @Override
                public Observable<List<ChatMessageItem>> call(Observable<NewMsgInfo> newMsgInfoObservable) {

                    // toList collects every mapped item into one list, emitted when the source
                    // completes. With Observable.just as the source, as in addMessage, that list
                    // holds exactly one item.
                    return newMsgInfoObservable
                            .map(new Func1<NewMsgInfo, ChatMessageItem>() {
                                @Override
                                public ChatMessageItem call(NewMsgInfo msgInfo) {
                                    // TextUtils.isEmpty treats null and "" alike, so a message
                                    // with no hospital id takes the user branch. Example:
                                    // hospital_id "7" with msgType "txt" gives type 0, and the
                                    // same message with an empty hospital id gives 1.
                                    if (!TextUtils.isEmpty(msgInfo.getHospital_id())) {
                                        // "system" messages get the same type as "txt". Any other
                                        // msgType is the non-text kind: 2 in this branch, 3 in the
                                        // user branch.
                                        if (!msgInfo.getMsgType().equals("txt") && !msgInfo.getMsgType().equals("system")) {
                                            return new ChatMessageItem(2, msgInfo);
                                        } else {
                                            return new ChatMessageItem(0, msgInfo);
                                        }
                                    } else {
                                        if (!msgInfo.getMsgType().equals("txt") && !msgInfo.getMsgType().equals("system")) {
                                            return new ChatMessageItem(3, msgInfo);
                                        } else {
                                            return new ChatMessageItem(1, msgInfo);
                                        }
                                    }
                                }
                            })
                            .toList()
                            .compose(view.<List<ChatMessageItem>>bindLifecycle());

                }
            };

    @Override
    public void request(int i, Map<String, Object> map) {
        // The codes 0–5 and 6–15 share this switch, and any value without a case does nothing. The
        // calls that take the map receive it unchanged.
        switch (i) {
            case HEARTBEAT://心跳
                // The empty doOnSubscribe means the heartbeat shows no loading indicator. Because
                // onError is empty, a failed heartbeat reaches no one, while a success goes to
                // showResult.
                RetrofitService.getHeartbeat(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            // onNext receives Object, so each case casts it to the type its call
                            // emits before handing it on.
                            @Override
                            public void onNext(Object result) {
                                onHeartbeat((HeartbeatInfo) result);
                            }

                            public void onHeartbeat(HeartbeatInfo result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            protected void onError(ApiException e) {
                            }
                        });
                break;
            case NEW_MSG://获取新到消息接口
                RetrofitService.getNewMsg(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onNewMsg((NewMsgInfo) result);
                            }

                            public void onNewMsg(NewMsgInfo result) {

                                // The raw NewMsgInfo goes to showResult without passing through
                                // msgMapper. Only addMessage() turns a message into chat items.
                                // Failures are ignored.
                                final NewMsgInfo finalResult = result;
                                view.showResult(finalResult);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            protected void onError(ApiException e) {

                            }
                        });

                break;
            case ROOM_STATUS://检查直播间状态接口
                RetrofitService.getRoomStatus(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                // The room status goes straight to showResult, and errors are
                                // ignored, as with the heartbeat.
                                onRoomStatus((RoomStatusInfo) result);
                            }

                            public void onRoomStatus(RoomStatusInfo result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            protected void onError(ApiException e) {

                            }
                        });

                break;
            case SEND_MSG://发送消息
                RetrofitService.sendmsg(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                // A successful send does nothing with the response. Only a failure
                                // reaches the user, as a toast of the error's display message.
                                onSendMsg((CommonInfo) result);
                            }

                            public void onSendMsg(CommonInfo result) {

                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e
                                        .getDisplayMessage());
                            }
                        });

                break;
            case UPLOAD_IMAGE://上传图片
                RetrofitService.postUploadImage(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Loading is shown on subscribe and hidden in both onCompleted and
                        // onError. A subscription ends in exactly one of these, so the indicator
                        // is hidden once.
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                // This cast is unchecked: the element type is erased, so a
                                // mismatch only surfaces when the view reads an element.
                                onUploadImages((List<UploadImage>) result);
                            }

                            public void onUploadImages(List<UploadImage> result) {
                                view.showUploadImages(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });

                break;
            case HEART_INFO:
                // This chain has no doOnSubscribe, so no loading indicator is shown. A success
                // goes to showResult and a failure is toasted.
                RetrofitService.getHeartInfo(map).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onHeartInfo((CommonInfo) result);
                            }

                            public void onHeartInfo(CommonInfo result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });

                break;
            case RELATED_LESSONS://获取相关直播列表
                // This call uses lessonId, and the map is not read. hideLoading is called only on
                // completion; on error, showNetworkError is called instead.
                RetrofitService.getRelatedLessonList(lessonId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onRelatedLessons((List<RelatedLessonInfo>) result);
                            }

                            public void onRelatedLessons(List<RelatedLessonInfo> result) {
                                view.showRelatedLessons(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.showNetworkError();
                            }
                        });

                break;
            case LESSON_REMIND:
//                课程到时提醒
                RetrofitService.getLessonRemind(lessonId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onRemind((RemindInfo) result);
                            }

                            public void onRemind(RemindInfo result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                            }
                        });

                break;
            case CHECK_PASSWORD://验证密码
                RetrofitService.getLessonCheckPassword(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onCheckPassword((LessonPasswordInfo) result);
                            }

                            public void onCheckPassword(LessonPasswordInfo result) {
                                // A null result is sent to showError, and any non-null result goes
                                // to showResult.
                                if (result == null) {
                                    view.showError();
                                } else {
                                    view.showResult(result);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // Every failure, whatever its cause, shows the fixed
                                // password-error message rather than e's display message.
                                ToastUtils.showResId(R.string.toast_common_password_error);
                                view.hideLoading();
                            }
                        });

                break;
            case 1://删除图片
                // Deletes a PPT image using the map's parameters. The DeletePpt result goes to
                // showResult, and failures hide loading and are toasted.
                RetrofitService.deletePptImage(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onDeletePpt((DeletePpt) result);
                            }

                            public void onDeletePpt(DeletePpt result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });

                break;
            case 0: //添加图片
                // Adds PPT images and, like UPLOAD_IMAGE, passes the returned list to
                // showUploadImages. The view gets the same callback from both codes.
                RetrofitService.AddPptImage(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onUploadImages((List<UploadImage>) result);
                            }

                            public void onUploadImages(List<UploadImage> result) {
                                view.showUploadImages(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });
                break;
            case 2: //喜欢直播
                // The handlers are declared in a different order here, but the Rx contract still
                // applies: onNext for the result, then onCompleted, or onError alone.
                RetrofitService.getPraiseLesson(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle()).subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object result) {
                        onPraise((PraiseLessonInfo) result);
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

                    public void onPraise(PraiseLessonInfo praiseLessonInfo) {
                        view.showResult(praiseLessonInfo);
                    }
                });

                break;
            case 3: //记笔记
                // The RemarkCommonInfo result goes to showResult, and failures hide loading and
                // are toasted.
                RetrofitService.getMarkLesson(map).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onRemark((RemarkCommonInfo) result);
                            }

                            public void onRemark(RemarkCommonInfo result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });
                break;
            case 4://开始直播
                // Starts the lesson identified by lessonId, and the map is not read. The
                // StartLessonInfo result goes to showResult.
                RetrofitService.getStartLesson(lessonId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onStartLesson((StartLessonInfo) result);
                            }

                            public void onStartLesson(StartLessonInfo result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });
                break;
            case 5://结束直播
                // Finishes the lesson identified by lessonId, and the map is not read. The
                // FinishLesson result goes to showResult and failures are toasted.
                RetrofitService.getFinishLesson(lessonId).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                }).compose(view.bindLifecycle())
                        .subscribe(new CommonObserver() {
                            @Override
                            public void onNext(Object result) {
                                onFinishLesson((FinishLesson) result);
                            }

                            public void onFinishLesson(FinishLesson result) {
                                view.showResult(result);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.hideLoading();
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        });
                break;
            default:
                break;
        }


    }

    @Override
    public void onHistoryEnd(boolean isReflsh) {
        // The end of history matters only during a refresh. Otherwise this call does nothing.
        if (isReflsh) {
            view.stopRefreshing();
            ToastUtils.showResId(R.string.toast_common_refresh_no_data);
        }
    }

    @Override
    public void addMessage(final boolean isReflsh, NewMsgInfo info) {
        // The single message is wrapped so it can go through msgMapper. The mapper turns it into
        // one ChatMessageItem, collects it into a list and binds the chain to the view's
        // lifecycle.
        Observable.just(info)
                .compose(msgMapper)
                .subscribe(new Observer<List<ChatMessageItem>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator stops only when this add came from a refresh.
                        // onCompleted follows onNext, so the items are shown before the indicator
                        // stops.
                        if (isReflsh) {
                            view.stopRefreshing();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported only during a refresh; otherwise they are dropped.
                        if (isReflsh) {
                            view.stopRefreshing();
                            ToastUtils.showResId(R.string.toast_common_refresh_fail);
                        }
                    }

                    @Override
                    public void onNext(List<ChatMessageItem> message) {
                        onMessagesLoaded(message);
                    }

                    public void onMessagesLoaded(List<ChatMessageItem> messages) {
                        // With one input message the list has one element, so showChatItems
                        // receives a single-item list. The no-data toast applies only to an empty
                        // list.
                        if (messages.isEmpty() || messages.size() == 0) {
                            ToastUtils.showResId(R.string.toast_common_refresh_no_data);
                        } else {
                            view.showChatItems(messages);
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean arg) {
        // The argument is ignored, and the lesson detail for lessonId is always fetched. The
        // LessonLivewInfo goes to showResult.
        RetrofitService.getLessonLiveDetail(lessonId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).compose(view.<LessonLivewInfo>bindLifecycle()).subscribe(new CommonObserver() {
            @Override
            public void onNext(Object result) {
                onLiveDetail((LessonLivewInfo) result);
            }

            public void onLiveDetail(LessonLivewInfo lessonBrocastDetailInfo) {
                view.showResult(lessonBrocastDetailInfo);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // A failure toasts the message and hides loading; no retry is made.
                ToastUtils.show(e.getDisplayMessage());
                view.hideLoading();
            }
        });
    }

    /**
     * Does nothing, so no paging request is ever sent.
     */
    @Override
    public void getMoreData() {
    }

    /**
     * id and state are sent as given. Any successful response, whatever it contains, leads
     * to showResult("follow").
     */
    @Override
    public void follow(String id, int state) {
        // A failure hides loading without a toast, so the caller sees no error.
        RetrofitService.getFollowStatus(id, state).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).compose(view.bindLifecycle())
                .subscribe(new CommonObserver() {
                    @Override
                    public void onNext(Object result) {
                        onFollowStatus((CommonInfo) result);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onFollowStatus(CommonInfo result) {
                        // The CommonInfo content is never read; the view receives the string
                        // "follow" instead of the response.
                        view.showResult("follow");
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.hideLoading();
                    }
                });
    }
}
