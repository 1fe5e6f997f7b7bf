// Stand-in for the recycler-adapter helper library com.liveBrocast.recycler, written from the app's callers.
package com.liveBrocast.recycler.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

/**
 * Sets up RecyclerViews: a vertical list (optionally with dividers between rows, optionally not
 * scrolling by itself inside a scrolling parent), a grid with a number of columns, and drag to
 * reorder on a BaseQuickAdapter. The app calls the same few set-ups under several names.
 */
public class RecyclerHelper {

    // ---- vertical lists ----

    /** Vertical list; isDivided draws a divider between rows. */
    public static void initRecyclerView(Context context, RecyclerView view, boolean isDivided,
                                        RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, false, adapter);
    }

    /** Vertical list; isDivided draws dividers, isNested leaves scrolling to a scrolling parent. */
    public static void initRecyclerView(Context context, RecyclerView view, boolean isDivided,
                                        boolean isNested, RecyclerView.Adapter adapter) {
        setupList(view, new CustomLinearLayoutManager(context), context, isDivided, isNested, adapter);
    }

    public static void init(Context context, RecyclerView view, boolean isDivided, RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, adapter);
    }

    public static void setup(Context context, RecyclerView view, boolean isDivided, RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, adapter);
    }

    public static void setupRecyclerView(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, adapter);
    }

    public static void setupRecycler(Context context, RecyclerView view, boolean isDivided,
                                     RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, adapter);
    }

    public static void setupList(Context context, RecyclerView view, boolean isDivided, boolean isNested,
                                 RecyclerView.Adapter adapter) {
        initRecyclerView(context, view, isDivided, isNested, adapter);
    }

    /** Vertical list; returns its layout manager, whose scrolling can be switched off. */
    public static CustomLinearLayoutManager setupLinearRecyclerView(Context context, RecyclerView view,
                                                                    boolean isDivided, RecyclerView.Adapter adapter) {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        setupList(view, layoutManager, context, isDivided, false, adapter);
        return layoutManager;
    }

    private static void setupList(RecyclerView view, LinearLayoutManager layoutManager, Context context,
                                  boolean isDivided, boolean isNested, RecyclerView.Adapter adapter) {
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (isDivided) {
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        if (isNested) {
            view.setNestedScrollingEnabled(false);
        }
        view.setAdapter(adapter);
    }

    // ---- grids ----

    /** Grid of the given number of columns. */
    public static void initGridRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter adapter,
                                            int column) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, column, GridLayoutManager.VERTICAL, false);
        view.setLayoutManager(layoutManager);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setAdapter(adapter);
    }

    public static void setup(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        initGridRecyclerView(context, view, adapter, column);
    }

    public static void setupGrid(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        initGridRecyclerView(context, view, adapter, column);
    }

    public static void setupGridRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter adapter,
                                             int column) {
        initGridRecyclerView(context, view, adapter, column);
    }

    public static void setupRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter adapter,
                                         int column) {
        initGridRecyclerView(context, view, adapter, column);
    }

    public static void initRecycler(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        initGridRecyclerView(context, view, adapter, column);
    }

    // ---- drag to reorder ----

    /**
     * Long press and drag moves a row of the adapter; the first fixCount rows neither move nor
     * take another row's place. Each step goes to the adapter's onItemMove (and its move listener).
     */
    public static void startDragAndSwipe(RecyclerView view, final BaseQuickAdapter adapter, final int fixCount) {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private Drawable mSavedBackground;

            private int dataPosition(RecyclerView.ViewHolder holder) {
                int pos = holder.getAdapterPosition() - adapter.getHeaderViewsCount();
                return pos >= 0 && pos < adapter.getData().size() ? pos : -1;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int pos = dataPosition(viewHolder);
                if (pos < fixCount) {
                    return 0;
                }
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                                       RecyclerView.ViewHolder target) {
                return dataPosition(target) >= fixCount;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                int from = dataPosition(viewHolder);
                int to = dataPosition(target);
                if (from < fixCount || to < fixCount) {
                    return false;
                }
                adapter.onItemMove(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null
                        && adapter.getDragDrawable() != null) {
                    mSavedBackground = viewHolder.itemView.getBackground();
                    viewHolder.itemView.setBackground(adapter.getDragDrawable());
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (adapter.getDragDrawable() != null
                        && viewHolder.itemView.getBackground() == adapter.getDragDrawable()) {
                    viewHolder.itemView.setBackground(mSavedBackground);
                }
                mSavedBackground = null;
            }
        });
        helper.attachToRecyclerView(view);
    }

    public static void initDragRecyclerView(RecyclerView view, BaseQuickAdapter adapter, int fixCount) {
        startDragAndSwipe(view, adapter, fixCount);
    }
}
