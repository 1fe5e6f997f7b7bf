/*
 * The list is requested from RetrofitService.getMessageList at pageOffset, then mapped through
 * listTransformer into one List of MessageListItem. showMessages fills the view for loadData, and
 * appendMessages extends it for getMoreData. Both advance pageOffset by PAGE_SIZE only when a full
 * page arrives. loadData(true) resets the offset to 0, and getMoreData then asks for the offset
 * the last full page left. removeMessage deletes by id on the server and reports through
 * view.onDeleteResult; the list here is not changed.
 */
package com.selviro.brocast.module.mine.messagePush;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.MessageListItem;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.MessageListInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.utils.CountdownUtil;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through the messages of one messageType. loadData replaces the list, and getMoreData appends
 * the next page.
 */
public class MessagePushListPresenter implements MessagePushPresenter<MessageListItem> {

  /**
   * A page with fewer items than this means there are no more pages. The view then gets
   * showNoMoreData and the offset stays put.
   */
  private static final int PAGE_SIZE = 10;

  private final MessagePushView view;

  public Map<String, Object> params = new HashMap<>();

  /**
   * Offset of the next page to request. Example: loadData(true) sets 0, ten items move it to 10,
   * getMoreData requests 10, and seven items there show no-more-data and leave it at 10.
   */
  private int pageOffset = 0;
  /**
   * Decides the row type of every item: "1" maps to type 0, any other value to type 1.
   */
  private final String messageType;


  /**
   * Maps every MessageListInfo to a MessageListItem and gathers them into one list tied to the
   * view's lifecycle.
   */
  private Observable.Transformer<MessageListInfo, List<MessageListItem>> listTransformer = new Observable.Transformer<MessageListInfo,
      List<MessageListItem>>() {
    @Override
    public Observable<List<MessageListItem>> call(Observable<MessageListInfo> newsListInfoHttpResult) {
      return newsListInfoHttpResult.map(new Func1<MessageListInfo, MessageListItem>() {
        @Override
        public MessageListItem call(MessageListInfo messageListInfo) {
          return toMessageItem(messageListInfo);
        }

        public MessageListItem toMessageItem(MessageListInfo messageListInfo) {
          // messageType is dereferenced here, so it must not be null.
          if (messageType.equals("1")) {
            return new MessageListItem(0, messageListInfo);
          }
          return new MessageListItem(1, messageListInfo);
        }

      }).toList().compose(view.bindLifecycle());
    }
  };

  public MessagePushListPresenter(MessagePushView view, String messageType) {
    this.view = view;
    this.messageType = messageType;
  }

  @Override
  public void loadData(final boolean refresh) {
    // Without refresh the offset is kept, so the request uses whatever earlier full pages left,
    // for example 20 after two of them.
    if (refresh) {
      pageOffset = 0;
    }
    RetrofitService.getMessageList(pageOffset, messageType)
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            // A refresh shows its own indicator, ended by stopRefreshing, so the loading view is
            // shown only for a non-refresh load.
            if (!refresh) {
              view.showLoading();
            }
          }
        })
        .compose(listTransformer)
        .subscribe(new CommonObserver<List<MessageListItem>>() {
          @Override
          public void onNext(List<MessageListItem> newsItems) {
            showResult(newsItems);
          }

          @Override
          protected void onError(ApiException e) {
            // A failed refresh keeps the current list and only stops the indicator and toasts. A
            // failed plain load replaces the content with the network error view.
            if (refresh) {
              view.stopRefreshing();
              ToastUtils.showResId(R.string.toast_common_refresh_fail);
            } else {
              view.showNetworkError();
            }
          }

          @Override
          public void onCompleted() {
            // On a non-refresh load, loading is hidden in showMessages, and only when the page is
            // not empty.
            if (refresh) {
              view.stopRefreshing();
            }
          }

          public void showResult(List<MessageListItem> newsItems) {
            showMessages(refresh, newsItems);
          }
        });
  }

  /**
   * Requests the page at the current offset and appends it. On error it calls showLoadAbnormal and
   * leaves the offset unchanged.
   */
  @Override
  public void getMoreData() {
    // No loading state is shown for paging. The page requested is the offset left by the last full
    // page.
    RetrofitService.getMessageList(pageOffset, messageType)
        .compose(listTransformer)
        .subscribe(new CommonObserver<List<MessageListItem>>() {
          @Override
          public void onNext(List<MessageListItem> messageItems) {
            appendResult(messageItems);
          }

          @Override
          protected void onError(ApiException apiException) {
            view.showLoadAbnormal();
          }

          @Override
          public void onCompleted() {
          }

          public void appendResult(List<MessageListItem> messageItems) {
            appendMessages(messageItems);
          }
        });
  }


  /**
   * 处理加载更多返回的消息列表
   */
  public void appendMessages(List<MessageListItem> messages) {
    // An empty page shows no-more-data without calling appendItems or moving the offset.
    if (messages.isEmpty() || messages.size() == 0) {
      view.showNoMoreData();
      return;
    }
    view.appendItems(messages);
    // Example: seven items are appended and then no-more-data is shown. Ten items are appended and
    // the offset grows by ten.
    if (messages.size() < PAGE_SIZE) {
      view.showNoMoreData();
    } else {
      // A full page moves the offset on by one page: 0, 10, 20 …
      pageOffset += PAGE_SIZE;
    }
  }

  /**
   * 处理刷新或首次加载返回的消息列表
   */
  public void showMessages(boolean refresh, List<MessageListItem> messages) {
    // An empty refresh keeps the shown list and just toasts. An empty first load shows the error
    // view. hideLoading is not called on either path.
    if (messages.isEmpty() || messages.size() == 0) {
      if (refresh) {
        ToastUtils.showResId(R.string.toast_common_refresh_no_data);
      } else {
        view.showError();
      }
      return;
    }
    view.hideLoading();
    view.showItems(messages);
    if (messages.size() < PAGE_SIZE) {
      view.showNoMoreData();
    } else {
      pageOffset += PAGE_SIZE;
    }
  }

  public void onItemClick(MessageListItem index) {
    // Shows loading when the one-step countdown is subscribed, then calls showError on each tick
    // and again on completion. The chain is not bound to the view's lifecycle.
    CountdownUtil.countdownObservable(1)
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            view.showLoading();
          }
        })
        .subscribe(new Subscriber<Integer>() {
          @Override
          public void onCompleted() {
            view.showError();
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(Integer aLong) {
            onTick(aLong);
          }

          public void onTick(Integer aLong) {
            view.showError();
          }
        });
  }

  public void onItemLongClick(MessageListItem index) {
  }

  /**
   * Called with null once the last row is deleted: the list is loaded again from the first page,
   * so an empty result shows the error view.
   */
  @Override
  public void saveItem(MessageListItem item) {
    // The item is not read, and refresh is false, so the offset is not reset here and showLoading
    // runs when the request is subscribed.
    loadData(false);
  }

  @Override
  public void deleteItem(MessageListItem item) {
    // The item and its MessageListInfo must be non-null, since the message id is read from them.
    removeMessage(item.getMessageListInfo().getMessage_id());
  }

  @Override
  public void removeMessage(String messageId) {
    // Loading is shown on subscribe. A success calls onDeleteResult and then hideLoading in
    // onCompleted. An error hides loading and toasts the ApiException's display message.
    RetrofitService.getRemoveMessage(messageId)
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            view.showLoading();
          }
        })
        .compose(view.bindLifecycle())
        .subscribe(new CommonObserver<CommonInfo>() {
          @Override
          public void onNext(CommonInfo commonInfo) {
            deliverDeleteResult(commonInfo);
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

          public void deliverDeleteResult(CommonInfo commonInfo) {
            view.onDeleteResult(commonInfo);
          }
        });
  }

  @Override
  public void saveItems(List<MessageListItem> items) {
  }
}
