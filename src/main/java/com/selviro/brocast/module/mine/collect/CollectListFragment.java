/*
 * Shows one tab's collected items in a RecyclerView and handles opening an item, single delete and
 * multi-select delete. Selection lives in two parallel lists indexed like the adapter:
 * checkedStates holds the check flags, and checkedIds holds each checked item's mark id or an
 * empty string. The host calls enterEditMode, deleteCheckedItems and resetEditMode, which queue
 * messages on handler. Presenter results come back through showData, showMoreData and
 * onDeleteResult, which keep the lists and the adapter in step. OnItemListener tells the host when
 * edit mode should end, how many items are checked and whether the edit button should show.
 */
package com.selviro.brocast.module.mine.collect;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.CollectMultiListAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.selviro.brocast.adapter.entity.CollectItemWrapper;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.component.AppComponent;
import com.selviro.brocast.di.module.CollectModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.PermissionHelper;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserManager;
import com.selviro.brocast.utils.image.ImageUtil;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class CollectListFragment extends BaseFragment<CollectPresenter> implements CollectView {

	@BindView(R.id.rv_news_list)
	RecyclerView mRvNewsList;

	private String dataType;
	CollectMultiListAdapter adapter;
	/**
	 * Every call site checks for null, so the fragment works with no listener set.
	 */
	private OnItemListener itemListener;

	/**
	 * Both lists grow by one entry per loaded item and shrink together, so position i in either
	 * refers to adapter item i.
	 */
	private ArrayList<Boolean> checkedStates = new ArrayList<>();
	private List<String> checkedIds = new ArrayList<>();
	private List<Boolean> checkedFlags = new ArrayList<>();
	/**
	 * Position from the last confirmed long-click delete, used by onDeleteResult when not in edit
	 * mode.
	 */
	private int clickedPosition;

	private final int MSG_ENTER_EDIT = 0;
	private final int ACTION_DELETE = 1;
	private final int ACTION_RESET = 2;
	// Switches into edit mode, deletes the checked items, or leaves edit mode
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == MSG_ENTER_EDIT) {
				adapter.editMode = true;
				adapter.notifyDataSetChanged();
			} else if (msg.what == ACTION_DELETE) {
				// If the joined id string is empty, no request is sent and a toast is shown
				// instead.
				String itemId = ImageUtil.joinNonEmpty(checkedIds);
				if (!TextUtils.isEmpty(itemId)) {
					presenter.deleteCollects(itemId);
				} else {
					ToastUtils.showResId(R.string.toast_collect_delete_item);
				}
			} else if (msg.what == ACTION_RESET) {
				// Rebuilds both lists as all unchecked, with one entry per current adapter item,
				// then pushes them to the adapter.
				adapter.editMode = false;
				if(checkedStates.size() != 0) checkedStates.clear();
				if(checkedIds.size() != 0) checkedIds.clear();
				for(int i = 0; i < adapter.getItemCount(); i++) {
					checkedStates.add(false);
					checkedIds.add("");
				}
				adapter.setSelectedList(checkedStates);
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onDeleteResult(Object o) {
		// When the adapter reports exactly two items, the list is cleared outright and the host is
		// told to hide the edit button and leave edit mode.
		if(adapter.getItemCount() == 2) {
			adapter.cleanItems();
			presenter.onAllItemsRemoved(null);
			if(itemListener != null) {
				itemListener.onCheckAllChanged(false);
				itemListener.onEditCancel();
			}
		} else {
			if(o instanceof CommonInfo) {
				if(this.adapter.editMode) {
					adapter.editMode = false;
					// Walks backwards so removing entry i never shifts the indexes still to visit:
					// with items 1 and 3 checked, 3 is removed first and 1 still points to the
					// same item.
					for(int i = checkedStates.size() - 1; i >= 0; i--) {
						if(checkedStates.get(i)) {
							if(adapter.getItemCount() == 2) {
								adapter.cleanItems();
								presenter.onAllItemsRemoved(null);
								if(itemListener != null) {
									itemListener.onEditCancel();
									itemListener.onCheckAllChanged(false);
								}
								// Returns before the trailing onEditCancel, since it was already
								// sent here.
								return;
							}
							checkedStates.remove(i);
							checkedIds.remove(i);
							adapter.removeItem(i);
						}
					}
					if(itemListener != null) {
						itemListener.onEditCancel();
					}
				} else {
					// Outside edit mode the removed row is clickedPosition, which the long-click
					// confirm set before its delete request.
					adapter.removeItem(clickedPosition);
				}
			}
		}
	}

	@Override
	public void showData(List<CollectItemWrapper> data) {
		// Sizes the check lists for the new data first, then tells the host this tab may offer
		// editing.
		appendCheckStates(data);
		adapter.updateItems(data);
		if(itemListener != null) {
			itemListener.onCheckAllChanged(true);
		}
	}

	@Override
	public void showMoreData(List<CollectItemWrapper> data) {
		this.adapter.loadComplete();
		this.adapter.addItems(data);
		appendCheckStates(data);
	}

	public void appendCheckStates(List<CollectItemWrapper> data) {
		// loadData(true) sets isLoaded and clears the adapter, so the old selection is dropped
		// once before the new entries are added; the flag is then cleared so later pages only
		// append.
		if (this.isLoaded) {
			this.isLoaded = false;
			if(checkedStates.size() != 0) checkedStates.clear();
			if(checkedIds.size() != 0) checkedIds.clear();
		}
		for(int i = 0; i < data.size(); i++) {
			checkedStates.add(false);
			checkedIds.add("");
		}
		adapter.setSelectedList(checkedStates);
	}

	@Override
	public void showLoadAbnormal() {
		this.adapter.loadAbnormal();
	}

	@Override
	public void showNoMoreData() {
		this.adapter.noMoreData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_collect_list;
	}

	@Override
	protected void initInjector() {
		if (getArguments() != null) {
			// Read before building the component because CollectModule takes it; with no arguments
			// dataType stays null.
			this.dataType = this.getArguments().getString("data_type");
		}
		AppComponent.builder()
				.collectModule(new CollectModule(this, this.dataType))
				.build()
				.inject(this);
	}

	@Override
	protected void initViews() {
		adapter = new CollectMultiListAdapter(getContext());
		SlideInBottomAnimationAdapter slideInBottomAdapter = new SlideInBottomAnimationAdapter(this.adapter);
		RecyclerHelper.setupRecyclerView(this.context, this.mRvNewsList, true, slideInBottomAdapter);
		this.adapter.setRequestDataListener(new OnRequestDataListener() {
			@Override
			public void onLoadMore() {
				presenter.getMoreData();
			}
		});
		this.adapter.setOnItemListener(new CollectMultiListAdapter.OnItemListener() {
			@Override
			public void onItemChecked(int position, boolean isChecked) {
				// In edit mode a tap toggles selection, stores the item's mark id (or an empty
				// string when unchecked) and reports the new count; outside edit mode the tap
				// opens the item.
				if(adapter.editMode) {
					checkedStates.set(position, isChecked);
					adapter.setSelectedList(checkedStates);
					if(isChecked) {
						CollectItemWrapper wrapper = (CollectItemWrapper) adapter.getItem(position);
						String markId = wrapper.getMineCollectsInfo().getMark_id();
						checkedIds.set(position, markId);
					} else {
						checkedIds.set(position, "");
					}
					if(itemListener != null) {
						itemListener.onDeleteCountChanged(getCheckedCount());
					}
				} else {
					adapter.editMode = false;
					CollectItemWrapper wrapper = (CollectItemWrapper) adapter.getItem(position);
					String articleId = wrapper.getMineCollectsInfo().getArticle_id();
					String typeName = wrapper.getMineCollectsInfo().getTypename();
					String fileType = wrapper.getMineCollectsInfo().getFile_type();
					// Items whose data_type is "1" open as articles and all others open as
					// lessons; either path needs an enabled account and granted phone-state and
					// storage permissions.
					if(wrapper.getMineCollectsInfo().getData_type().equals("1")) {
						if (UserManager.getInstance().isAccountEnabled()) {
							if (PermissionHelper.getInstance().requestPhoneStateAndStorage(getAttachedActivity())) {
								UIHelper.toNewsArticle(context, articleId, typeName, fileType);
							} else {
								ToastUtils.showResId(R.string.toast_permissions_liveing);
							}
						} else {
							ToastUtils.showResId(R.string.toast_permissions_unenable);
						}
					} else {
						if(UserManager.getInstance().isAccountEnabled()) {
							// A status of -1 or below only shows a toast; any other value is
							// passed on to the lesson screen.
							int liveStatus = Integer.valueOf(wrapper.getMineCollectsInfo().getStatus());
							if (liveStatus <= -1) {
								ToastUtils.showResId(R.string.toast_liveing_check_liveing);
							} else {
								if (PermissionHelper.getInstance().requestPhoneStateAndStorage(getAttachedActivity())) {
									UIHelper.toLessonOnDemand(context, wrapper.getMineCollectsInfo().getLesson_id(), wrapper.getMineCollectsInfo().getIs_dianbo(), liveStatus);
								} else {
									ToastUtils.showResId(R.string.toast_permissions_liveing);
								}
							}
						} else {
							ToastUtils.showResId(R.string.toast_permissions_unenable);
						}
					}
				}
			}

			@Override
			public void onItemCheckChanged(int position, boolean isChecked) {
				if(adapter.editMode) {
					checkedStates.set(position, isChecked);
					adapter.setSelectedList(checkedStates);
					if(isChecked) {
						CollectItemWrapper wrapper = (CollectItemWrapper) adapter.getItem(position);
						String markId = wrapper.getMineCollectsInfo().getMark_id();
						checkedIds.set(position, markId);
					} else {
						checkedIds.set(position, "");
					}
					if(itemListener != null) {
						itemListener.onDeleteCountChanged(getCheckedCount());
					}
				}
			}

			@Override
			public boolean onItemLongClick(final int position) {
				// The delete request goes out only after confirmation, and clickedPosition lets
				// onDeleteResult remove the right row. Returning true consumes the long click.
				DialogUtils.showConfirmDialog(getActivity(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						adapter.editMode = false;
						clickedPosition = position;
						CollectItemWrapper wrapper = (CollectItemWrapper) adapter.getItem(position);
						String markId = wrapper.getMineCollectsInfo().getMark_id();
						presenter.deleteCollects(markId);
					}
				});
				return true;
			}
		});
	}

	@Override
	public void loadData(boolean isLoadMore) {
		// true clears the adapter now and marks the next appendCheckStates to reset the check
		// lists as well.
		this.isLoaded = isLoadMore;
		if (isLoaded) {
			adapter.cleanItems();
		}
		presenter.loadData(isLoadMore);
	}

	public void enterEditMode() {
		// All three branches send the same message; the work runs later on the handler's looper
		// rather than inside this call.
		if (TextUtils.isEmpty(this.dataType)) {
			Message msg = Message.obtain();
			msg.what = MSG_ENTER_EDIT;
			handler.sendMessage(msg);
		} else {
			if(this.dataType.equals("1")) {
				Message msg = Message.obtain();
				msg.what = MSG_ENTER_EDIT;
				handler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.what = MSG_ENTER_EDIT;
				handler.sendMessage(msg);
			}
		}
	}

	public void deleteCheckedItems() {
		// Queued like enterEditMode; the handler builds the id string from checkedIds when the
		// message runs.
		if (TextUtils.isEmpty(this.dataType)) {
			Message msg = Message.obtain();
			msg.what = ACTION_DELETE;
			handler.sendMessage(msg);
		} else {
			if(this.dataType.equals("1")) {
				Message msg = Message.obtain();
				msg.what = ACTION_DELETE;
				handler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.what = ACTION_DELETE;
				handler.sendMessage(msg);
			}
		}
	}

	public void resetEditMode() {
		// Queued like the others; its handler rebuilds the check lists from the adapter's item
		// count at the time it runs.
		if (TextUtils.isEmpty(this.dataType)) {
			Message msg = Message.obtain();
			msg.what = ACTION_RESET;
			handler.sendMessage(msg);
		} else {
			if(this.dataType.equals("1")) {
				Message msg = Message.obtain();
				msg.what = ACTION_RESET;
				handler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.what = ACTION_RESET;
				handler.sendMessage(msg);
			}
		}
	}

	public int getCheckedCount() {
		// Counts the true entries in checkedStates, e.g. [true, false, true] gives 2; checkedFlags
		// is emptied first so counts do not pile up across calls.
		if(checkedFlags.size() != 0) {
			checkedFlags.clear();
		}
		for(int i = checkedStates.size() - 1; i >= 0; i--) {
			if(checkedStates.get(i)) {
				checkedFlags.add(true);
			}
		}
		return checkedFlags.size();
	}

	public void setOnItemListener(OnItemListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops queued edit, delete and reset messages so that none of them runs after the
		// fragment is destroyed.
		if(handler != null) handler.removeCallbacksAndMessages(null);
	}

	/**
	 * The host activity sets one implementation per tab fragment.
	 */
	public interface OnItemListener {
		void onEditCancel();
		void onDeleteCountChanged(int count);
		void onCheckAllChanged(boolean isChecked);
	}
}
