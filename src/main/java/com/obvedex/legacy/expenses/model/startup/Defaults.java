/*
 * Carries the default tracking items read from the "trackingItems" JSON key; the list stays null
 * when that key is absent.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.model.expense.TrackingItem;

import java.util.List;

public class Defaults
{
    @JsonProperty("trackingItems")
    private List<TrackingItem> mTrackingItems;


    public List<TrackingItem> getTrackingItems()
    {
        return mTrackingItems;
    }
}
