/*
 * Lists pushed messages of one data_type with paging, and deletes them either one at a time by
 * long press or as a multi-selection while the host activity has edit mode on. Three lists,
 * selectedFlags, selectedMessageIds and readFlags, hold one entry per adapter row at the same
 * index. syncItems appends entries as rows arrive, and every deletion removes the same index from
 * all three and from the adapter. The host calls enterEditMode, deleteSelected and clearSelection,
 * which post codes to a Handler that changes adapter state. OnItemListener tells the host about
 * selection counts, whether items exist and when edit mode should end.
 */
package com.selviro.brocast.module.mine.messagePush;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.MessagePushMultiAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.adapter.entity.MessageListItem;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.component.MessagePushListFragmentComponent;
import com.selviro.brocast.di.module.MessagePushListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.image.ImageUtil;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class MessagePushListFragment extends BaseFragment<MessagePushPresenter> implements MessagePushView {
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    /**
     * Created in initViews; its editMode flag decides whether a tap toggles a checkbox or opens
     * the detail screen.
     */
    MessagePushMultiAdapter adapter;
    /**
     * Row last tapped or confirmed for a long-press delete; used for marking a row read and for
     * single-row removal.
     */
    private int selectedPosition;
    private String dataType;
    /**
     * Set by loadData; the next syncItems clears the three lists once and resets it.
     */
    private boolean isRefreshing;

    /**
     * Handles three cases: an adapter item count of exactly two empties the list, a CommonInfo in
     * edit mode removes every checked row, and a CommonInfo otherwise removes only
     * selectedPosition.
     */
    @Override
    public void onDeleteResult(Object result) {
        // Checked before the result type, so an empty-list report reaches the host whatever result
        // arrives.
        if (adapter.getItemCount() == 2) {
            adapter.cleanItems();
            presenter.saveItem(null);
            if (itemListener != null) {
                itemListener.onSelectionStateChanged(false);
                itemListener.onEditCancelled();
            }
        } else if (result instanceof CommonInfo) {
            if (adapter.editMode) {
                // Edit mode is switched off before rows are removed.
                adapter.editMode = false;
                // Walks from the last index down so remove(i) never shifts an index still to be
                // visited; with flags [true, false, true], index 2 then index 0 go, leaving the
                // middle row.
                for (int i = selectedFlags.size() - 1; i >= 0; i--) {
                    if (selectedFlags.get(i)) {
                        // Re-checked before each removal, so the loop stops early and empties the
                        // list once the count reaches exactly two.
                        if (adapter.getItemCount() == 2) {
                            adapter.cleanItems();
                            presenter.saveItem(null);
                            if (itemListener != null) {
                                itemListener.onEditCancelled();
                                itemListener.onSelectionStateChanged(false);
                            }
                            return;
                        }
                        selectedFlags.remove(i);
                        readFlags.remove(i);
                        selectedMessageIds.remove(i);
                        adapter.removeItem(i);
                    }
                }
                if (itemListener != null) {
                    // Lets the host leave edit mode; the host ignores this when it is not editing.
                    itemListener.onEditCancelled();
                }
            } else {
                // A non-edit delete comes from a long press, which stored selectedPosition. The
                // parallel lists lose the same index so they stay aligned with the adapter.
                selectedFlags.remove(selectedPosition);
                readFlags.remove(selectedPosition);
                selectedMessageIds.remove(selectedPosition);
                adapter.removeItem(selectedPosition);
            }
        }
    }


    @Override
    public void showItems(List<MessageListItem> items) {
        syncItems(items);
        adapter.updateItems(items);
        if (itemListener != null) {
            itemListener.onSelectionStateChanged(true);
        }
    }

    @Override
    public void appendItems(List<MessageListItem> items) {
        // Only the new page's entries are appended to the flag lists, keeping them index-aligned
        // with the rows already shown.
        adapter.loadComplete();
        adapter.addItems(items);
        syncItems(items);
    }

    /**
     * Example: 10 rows shown and 5 appended makes each list grow from 10 to 15, the new entries
     * being false, an empty id and the item's is_read value.
     */
    public void syncItems(List<MessageListItem> items) {
        if (isRefreshing) {
            isRefreshing = false;
            if (selectedFlags.size() != 0) {
                selectedFlags.clear();
            }
            if (selectedMessageIds.size() != 0) {
                selectedMessageIds.clear();
            }
            if (readFlags.size() != 0) {
                readFlags.clear();
            }
        }

        for (int i = 0; i < items.size(); i++) {
            selectedFlags.add(false);
            selectedMessageIds.add("");
            readFlags.add(items.get(i).getMessageListInfo().getIs_read());
        }
        adapter.setReadFlags(readFlags);
        adapter.setSelectedFlags(selectedFlags);
    }

    @Override
    public void showLoadAbnormal() {
        adapter.loadAbnormal();
    }

    @Override
    public void showNoMoreData() {
        adapter.noMoreData();
    }

    // 已选中的的Position
    private ArrayList<Boolean> selectedFlags = new ArrayList<>();
    /**
     * Per row, the message id while that row is checked and an empty string otherwise; MSG_DELETE
     * builds its request from these.
     */
    private List<String> selectedMessageIds = new ArrayList<>();
    /**
     * Per row read state as a string, seeded from is_read and set to "1" when the row is opened.
     */
    private ArrayList<String> readFlags = new ArrayList<>();
    /**
     * May be null; every call through it is guarded.
     */
    private OnItemListener itemListener;

    /**
     * Scratch list refilled on each countSelected call.
     */
    private List<Boolean> checkedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_list;
    }

    @Override
    protected void initInjector() {
        // Without arguments dataType stays null and the module is built with null.
        if (getArguments() != null) {
            dataType = getArguments().getString("data_type");
        }
        // 依赖注入
        MessagePushListFragmentComponent.newBuilder()
                .module(new MessagePushListModule(this, dataType))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        adapter = new MessagePushMultiAdapter(getContext());


        SlideInBottomAnimationAdapter slideInAdapter = new SlideInBottomAnimationAdapter(adapter);
        RecyclerHelper.init(context, mRvNewsList, true, slideInAdapter);

        // Paging requests from the adapter go to the presenter's getMoreData.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });
        // 列表点击事件
        adapter.setOnItemListener(new MessagePushMultiAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, boolean isChecked) {
                // In edit mode a tap toggles the row's selection; otherwise it opens the detail
                // screen through the handler.
                if (adapter.editMode) {
                    selectedFlags.set(position, isChecked);
                    adapter.setSelectedFlags(selectedFlags);
                    if (isChecked) {
                        String message_id = ((MessageListItem) adapter.getItem(position)).getMessageListInfo().getMessage_id();

                        // The id is stored at the row's index so a later removal by index keeps
                        // the lists aligned.
                        selectedMessageIds.set(position, message_id);
                    } else {
                        selectedMessageIds.set(position, "");
                    }
                    if (itemListener != null) {
                        itemListener.onSelectionCountChanged(countSelected());
                    }
                } else {
                    // Saved so MSG_OPEN_DETAIL knows which row to mark read.
                    selectedPosition = position;
                    MessageListItem messageItem = (MessageListItem) adapter.getItem(position);

                    Message message = Message.obtain();
                    message.what = MSG_OPEN_DETAIL;
                    message.obj = messageItem;
                    handler.sendMessage(message);
                }
            }

            @Override
            public boolean onItemLongClick(final int position) {
                DialogUtils.showConfirmDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing editMode routes the coming onDeleteResult to the single-row
                        // branch that removes selectedPosition.
                        adapter.editMode = false;
                        selectedPosition = position;

                        MessageListItem messageItem = (MessageListItem) adapter.getItem(position);
                        String message_id = messageItem.getMessageListInfo().getMessage_id();

                        presenter.removeMessage(message_id);
                    }
                });
                // Returns true so the long press is consumed.
                return true;
            }

            @Override
            public void onItemCheckChanged(int position, boolean isChecked) {
                // Checkbox changes outside edit mode are ignored.
                if (adapter.editMode) {
                    selectedFlags.set(position, isChecked);
                    adapter.setSelectedFlags(selectedFlags);
                    if (isChecked) {
                        String message_id = ((MessageListItem) adapter.getItem(position)).getMessageListInfo().getMessage_id();

                        selectedMessageIds.set(position, message_id);
                    } else {
                        selectedMessageIds.set(position, "");
                    }
                    if (itemListener != null) {
                        itemListener.onSelectionCountChanged(countSelected());
                    }
                }
            }
        });
    }

    @Override
    public void loadData(boolean refreshing) {
        // A refresh empties the adapter first, and the flag makes the next syncItems rebuild the
        // lists from scratch.
        this.isRefreshing = refreshing;
        if (isRefreshing) {
            adapter.cleanItems();
        }
        presenter.loadData(refreshing);
    }


    /**
     * Codes for the handler below, which runs messages on the looper of the thread that created
     * the fragment.
     */
    private final int MSG_ENABLE_EDIT = 0;
    private final int MSG_DELETE = 1;
    private final int MSG_RESET = 2;
    private final int MSG_OPEN_DETAIL = 3;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ENABLE_EDIT) {
                adapter.editMode = true;
                adapter.notifyDataSetChanged();
            } else if (msg.what == MSG_DELETE) {
                // An id string with no content means nothing is checked, so a toast is shown
                // instead of a request.
                String msgIds = ImageUtil.joinNonEmpty(selectedMessageIds);
                if (!TextUtils.isEmpty(msgIds)) {
                    presenter.removeMessage(msgIds);
                } else {
                    ToastUtils.showResId(R.string.toast_collect_delete_item);
                }
            } else if (msg.what == MSG_RESET) {
                // Rebuilds the selection lists with one unchecked entry per adapter item;
                // readFlags is left as it was.
                adapter.editMode = false;
                if (selectedFlags.size() != 0) {
                    selectedFlags.clear();
                }
                if (selectedMessageIds.size() != 0) {
                    selectedMessageIds.clear();
                }
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    selectedFlags.add(false);
                    selectedMessageIds.add("");
                }
                adapter.setSelectedFlags(selectedFlags);
                adapter.notifyDataSetChanged();

            } else if (msg.what == MSG_OPEN_DETAIL) {
                adapter.editMode = false;
                MessageListItem item = (MessageListItem) msg.obj;
                String messageId = item.getMessageListInfo().getMessage_id();
                String content = item.getMessageListInfo().getContent();

                UIHelper.toMessagePushDetail(context, messageId,content);
                // Marks only the local row read, using the position stored when the row was
                // tapped.
                readFlags.set(selectedPosition, "1"); // 已读
                adapter.setReadFlags(readFlags);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Posts MSG_ENABLE_EDIT whatever dataType holds; the change is applied when the handler runs.
     */
    public void enterEditMode() {
        if (TextUtils.isEmpty(dataType)) {
            Message message = Message.obtain();
            message.what = MSG_ENABLE_EDIT;
            handler.sendMessage(message);
        } else if (dataType.equals("1")) {
            Message message = Message.obtain();
            message.what = MSG_ENABLE_EDIT;
            handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = MSG_ENABLE_EDIT;
            handler.sendMessage(message);
        }
    }

    /**
     * Posts MSG_DELETE whatever dataType holds; the ids are read from selectedMessageIds when the
     * handler runs.
     */
    public void deleteSelected() {
        if (TextUtils.isEmpty(dataType)) {
            Message message = Message.obtain();
            message.what = MSG_DELETE;
            handler.sendMessage(message);
        } else if (dataType.equals("1")) {
            Message message = Message.obtain();
            message.what = MSG_DELETE;
            handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = MSG_DELETE;
            handler.sendMessage(message);
        }
    }

    /**
     * Posts MSG_RESET whatever dataType holds; called by the host when it leaves edit mode.
     */
    public void clearSelection() {
        if (TextUtils.isEmpty(dataType)) {
            Message message = Message.obtain();
            message.what = MSG_RESET;
            handler.sendMessage(message);
        } else if (dataType.equals("1")) {
            Message message = Message.obtain();
            message.what = MSG_RESET;
            handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = MSG_RESET;
            handler.sendMessage(message);
        }
    }

    /**
     * Counts true entries of selectedFlags by refilling checkedItems; flags [true, false, true]
     * give 2.
     */
    public int countSelected() {
        if (checkedItems.size() != 0) {
            checkedItems.clear();
        }
        for (int i = selectedFlags.size() - 1; i >= 0; i--) {
            if (selectedFlags.get(i)) {
                checkedItems.add(true);
            }
        }
        return checkedItems.size();
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    /**
     * onSelectionStateChanged(true) follows showItems and false follows a delete that empties the
     * list.
     */
    public interface OnItemListener {
        void onEditCancelled();

        void onSelectionStateChanged(boolean enable);

        void onSelectionCountChanged(int count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending messages so none touch the adapter after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
