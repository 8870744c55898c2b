package com.obvedex.legacy.expenses.model.expense.currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

/**
 * A currency the organisation can claim in: its code as id (e.g. "NZD") and its name.
 */
@SuppressWarnings("WeakerAccess")
public class Currency implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    public Currency() {
    }

    protected Currency(Parcel in) {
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

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * An empty or null query matches every currency; otherwise the code or the name has to
     * contain it, ignoring case ("dol" finds "USD - US Dollar").
     */
    public boolean matchesQuery(String query) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        return (mId != null && mId.toLowerCase(Locale.ROOT).contains(needle))
                || (mName != null && mName.toLowerCase(Locale.ROOT).contains(needle));
    }
}
