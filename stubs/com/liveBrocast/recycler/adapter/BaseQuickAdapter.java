// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnItemLongClickListener;
import com.liveBrocast.recycler.listener.OnItemMoveListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter that binds one row layout (attachLayoutRes) per item through convert, with
 * header views above the items, and, once a request listener is set and there are items, a
 * load-more footer below them (loading / no more / error, tap to retry). Positions given to the
 * listeners and taken by getItem/removeItem are data positions (headers not counted).
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Maps adapter positions to three kinds of rows. Headers get view type -1000 minus their index
     * (header 2 is -1002), the footer gets -2000, and data rows use getDefItemViewType, so a
     * subclass's types must stay above -1000 or they are treated as headers. Binding the footer in
     * its loading state posts one onLoadMore and sets mIsLoading, which blocks further requests
     * until loadComplete, loadAbnormal, noMoreData, updateItems or cleanItems clears it. Tapping
     * the error footer resets it to loading and rebinds it, which asks again. The constructor
     * keeps the caller's list, while updateItems copies it.
     */
    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_LOAD_MORE = -2000;

    private static final int LOAD_NORMAL = 0;
    private static final int LOAD_NO_MORE = 1;
    private static final int LOAD_ABNORMAL = 2;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private final List<View> mHeaderViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnRequestDataListener mRequestDataListener;
    private OnItemMoveListener mItemMoveListener;
    private Drawable mDragDrawable;
    private int mLoadState = LOAD_NORMAL;
    private boolean mIsLoading;

    public BaseQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Layout of a row. */
    protected abstract int attachLayoutRes();

    /** Fills a row from its item. */
    protected abstract void convert(BaseViewHolder holder, T item);

    /** View type of the item at a data position; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Makes the holder of a data row. */
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(attachLayoutRes(), parent, false));
    }

    private boolean isLoadMoreShown() {
        return mRequestDataListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mData.size() + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER_BASE - position;
        }
        int dataPosition = position - mHeaderViews.size();
        if (dataPosition >= mData.size()) {
            return TYPE_LOAD_MORE;
        }
        return getDefItemViewType(dataPosition);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new BaseViewHolder(createLoadMoreView(parent));
        }
        if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < mHeaderViews.size()) {
            View header = mHeaderViews.get(TYPE_HEADER_BASE - viewType);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BaseViewHolder(header);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LOAD_MORE) {
            bindLoadMore(holder);
            return;
        }
        if (viewType <= TYPE_HEADER_BASE) {
            return;
        }
        final View itemView = holder.getConvertView();
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition() - mHeaderViews.size();
                    if (mOnItemClickListener != null && pos >= 0 && pos < mData.size()) {
                        mOnItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition() - mHeaderViews.size();
                    return mOnItemLongClickListener != null && pos >= 0 && pos < mData.size()
                            && mOnItemLongClickListener.onItemLongClick(v, pos);
                }
            });
        }
        convert(holder, mData.get(position - mHeaderViews.size()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // headers and the load-more footer take a whole row of a grid
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_LOAD_MORE || type <= TYPE_HEADER_BASE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private View createLoadMoreView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        layout.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    private void bindLoadMore(final BaseViewHolder holder) {
        LinearLayout layout = (LinearLayout) holder.getConvertView();
        View progressBar = layout.getChildAt(0);
        TextView textView = (TextView) layout.getChildAt(1);
        switch (mLoadState) {
            case LOAD_NO_MORE:
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多数据了");
                layout.setOnClickListener(null);
                layout.setClickable(false);
                break;
            case LOAD_ABNORMAL:
                progressBar.setVisibility(View.GONE);
                textView.setText("加载失败，点击重试");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadState = LOAD_NORMAL;
                        bindLoadMore(holder);
                    }
                });
                break;
            default:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                layout.setOnClickListener(null);
                layout.setClickable(false);
                if (!mIsLoading && mRequestDataListener != null) {
                    mIsLoading = true;
                    // Asked after the current layout pass, so the answer may change the list.
                    layout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRequestDataListener != null) {
                                mRequestDataListener.onLoadMore();
                            } else {
                                mIsLoading = false;
                            }
                        }
                    });
                }
                break;
        }
    }

    private void notifyLoadMoreChanged() {
        if (isLoadMoreShown()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /** The page asked for has arrived: the footer may ask for the next one. */
    public void loadComplete() {
        mIsLoading = false;
        mLoadState = LOAD_NORMAL;
        notifyLoadMoreChanged();
    }

    /** The page asked for could not be had: the footer shows an error and retries on a tap. */
    public void loadAbnormal() {
        mIsLoading = false;
        mLoadState = LOAD_ABNORMAL;
        notifyLoadMoreChanged();
    }

    /** There are no more pages: the footer says so and asks no more. */
    public void noMoreData() {
        mIsLoading = false;
        mLoadState = LOAD_NO_MORE;
        notifyLoadMoreChanged();
    }

    public void setRequestDataListener(OnRequestDataListener listener) {
        mRequestDataListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    /** Replaces the items. */
    public void updateItems(List<T> items) {
        mData = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        mIsLoading = false;
        mLoadState = LOAD_NORMAL;
        notifyDataSetChanged();
    }

    /** Adds items after the present ones (the next page). */
    public void addItems(List<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Adds an item at the top. */
    public void addItem(T item) {
        mData.add(0, item);
        notifyDataSetChanged();
    }

    /** Adds an item at the end. */
    public void addLastItem(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        if (mData.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /** Removes every item; loading more starts over. */
    public void cleanItems() {
        mData.clear();
        mIsLoading = false;
        mLoadState = LOAD_NORMAL;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    // ---- drag to reorder (driven by RecyclerHelper's ItemTouchHelper) ----

    public void setItemMoveListener(OnItemMoveListener listener) {
        mItemMoveListener = listener;
    }

    /** Background shown on a row while it is dragged. */
    public void setDragDrawable(Drawable drawable) {
        mDragDrawable = drawable;
    }

    public Drawable getDragDrawable() {
        return mDragDrawable;
    }

    /** Moves the item at data position from to data position to and tells the move listener. */
    public void onItemMove(int from, int to) {
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size() || from == to) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(from + mHeaderViews.size(), to + mHeaderViews.size());
        if (mItemMoveListener != null) {
            mItemMoveListener.onItemMove(from, to);
        }
    }
}
