/*
 * Triggers loading of the next page while a RecyclerView scrolls near its end. On each scroll
 * event it asks the Paginator whether more pages exist, then compares the last visible position
 * with the item count minus a third of a page. The Paginator supplies the page size and does the
 * loading. Only LinearLayoutManager (and its subclasses) are accepted.
 */
package com.obvedex.legacy.expenses.view.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPaginationListener extends RecyclerView.OnScrollListener {

    private Paginator mPaginator;

    public RecyclerViewPaginationListener(Paginator paginator) {
        this.mPaginator = paginator;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Once the last page is loaded, scroll events do nothing, so the layout manager is not
        // inspected either.
        if (!mPaginator.hasNext()) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException(layoutManager.getClass().getName()+" is not supported");
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        // Integer division runs before Math.round, so a page size of 20 gives 6. With 40 items,
        // first visible 30 and 5 visible, 35 > 34 loads. No isLoading check is made here, so
        // loadNext is called on every scroll event past the threshold.
        boolean shouldGetNext = (visibleItemCount + firstVisibleItemPosition)
                > totalItemCount - Math.round(mPaginator.getPageSize() / 3);

        if (shouldGetNext)
            mPaginator.loadNext();
    }
}
