/*
 * Holds an option's id and name. Jackson fills them from "id" and "name", and they cross a Parcel
 * in that order. With no setters the option is read-only after creation. It keeps Object's
 * identity equality, so lookups such as TrackingCategory.getTrackingOption compare ids instead of
 * options.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One option of a tracking category, e.g. a region or a department.
 */
@SuppressWarnings("WeakerAccess")
public class TrackingOption implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    public TrackingOption() {
    }

    protected TrackingOption(Parcel in) {
        mId = in.readString();
        mName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackingOption> CREATOR = new Creator<TrackingOption>() {
        @Override
        public TrackingOption createFromParcel(Parcel in) {
            return new TrackingOption(in);
        }

        @Override
        public TrackingOption[] newArray(int size) {
            return new TrackingOption[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
