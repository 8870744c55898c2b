package com.obvedex.legacy.expenses.view.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches child views of a list item view in the view's tag, so repeated lookups
 * don't have to call findViewById again.
 */
public final class ViewHolder {

    //this class cannot be instantiated
    private ViewHolder() {}

    /**
     * Returns the child view with the given id, looking it up once and caching it in the tag of
     * {@code viewToRenderTo}.
     */
    public static <T extends View> T get(final View viewToRenderTo, final int renderedItemId) {
        // The tag must be unused or already hold this SparseArray; any other tag object makes this
        // cast fail.
        SparseArray<View> viewHolder = (SparseArray<View>) viewToRenderTo.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            viewToRenderTo.setTag(viewHolder);
        }
        View childView = viewHolder.get(renderedItemId);
        // A missing id caches null, so it is searched again on every call.
        if (childView == null) {
            childView = viewToRenderTo.findViewById(renderedItemId);
            viewHolder.put(renderedItemId, childView);
        }
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        return (T) childView;
    }
}
