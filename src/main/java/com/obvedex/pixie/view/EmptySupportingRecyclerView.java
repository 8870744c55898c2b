/*
 * Keeps a RecyclerView and a separate empty view in step, so that exactly one of them is visible,
 * depending on whether the adapter is absent or has zero items. setAdapter moves one shared
 * observer from the old adapter to the new one. Changes, inserts and removals all re-run
 * updateEmptyView, which does nothing until an empty view has been set.
 */
package com.obvedex.pixie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an empty view in its place while its adapter has no items, following
 * the adapter's changes.
 */
public class EmptySupportingRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * Only full changes, inserts and removals are handled; moves and item updates keep the count,
     * so visibility cannot change.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptySupportingRecyclerView(Context context) {
        super(context);
    }

    public EmptySupportingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptySupportingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is read before super.setAdapter replaces it, so the observer can be
        // detached from it and no longer toggles these views.
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Also runs for a null adapter, which counts as empty.
        updateEmptyView();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * The view is shown at once if the list is empty now.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Until an empty view is set, the list's own visibility is never touched.
        if (mEmptyView == null) {
            return;
        }
        // A null adapter or a count of 0 shows the empty view and sets the list to GONE; any item
        // reverses both.
        boolean isEmpty = getAdapter() == null || getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
