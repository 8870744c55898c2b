/*
 * Contract a scroll listener polls to decide when to request another page.
 */
package com.obvedex.legacy.expenses.view.pagination;

public interface Paginator {

    int getPageSize();

    int getPage();

    boolean isLoading();

    boolean hasNext();

    void loadNext();

}
