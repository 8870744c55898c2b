package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A tracking category of the organisation with its options, from the initial data. A line item
 * refers to it through a TrackingItem (category id and option id).
 */
@SuppressWarnings("WeakerAccess")
public class TrackingCategory implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    /**
     * Empty, not null, when the payload has no options.
     */
    @JsonProperty("options")
    private List<TrackingOption> mTrackingOptions = new ArrayList<>();

    public TrackingCategory() {
    }

    protected TrackingCategory(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mTrackingOptions = in.createTypedArrayList(TrackingOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeTypedList(mTrackingOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackingCategory> CREATOR = new Creator<TrackingCategory>() {
        @Override
        public TrackingCategory createFromParcel(Parcel in) {
            return new TrackingCategory(in);
        }

        @Override
        public TrackingCategory[] newArray(int size) {
            return new TrackingCategory[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public List<TrackingOption> getTrackingOptions() {
        return mTrackingOptions;
    }

    /**
     * Null for a null id or an id none of the options has.
     */
    public TrackingOption getTrackingOption(String optionId) {
        if (optionId == null || mTrackingOptions == null) {
            return null;
        }
        for (TrackingOption option : mTrackingOptions) {
            if (optionId.equals(option.getId())) {
                return option;
            }
        }
        return null;
    }
}
