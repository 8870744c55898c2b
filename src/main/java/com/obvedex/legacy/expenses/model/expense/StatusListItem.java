/*
 * Carries one history row from whatever builds the list to its adapter, filled through setters
 * after construction and sent across a Parcel as eight values. Nothing checks that the fields set
 * match the type, so fields a row doesn't use stay null or zero.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the status history list. The type says which row it is (see
 * StatusHistoryFragment): 0 divider, 1 header, 2 status set by a user, 3 status set by the
 * system, 4 quoted message, 5 plain text, 6 space. Only the fields of its type are set.
 */
@SuppressWarnings("WeakerAccess")
public class StatusListItem implements Parcelable {

    private int mType;
    private String mStatus;
    private String mStatusDate;
    private String mInitials;
    /**
     * Both colour values stay 0 unless set, as does the icon id, on rows that don't use them.
     */
    private int mInitialsBackground;
    private int mInitialsForeground;
    /**
     * Resource id 0 is never a valid Android resource, so the default can mark a row without an
     * icon.
     */
    private int mIconResId;
    private String mText;

    /**
     * The type is fixed here and has no setter; the other fields are set afterwards according to
     * it.
     */
    public StatusListItem(int type) {
        mType = type;
    }

    /**
     * Reads the eight values in the order writeToParcel writes them: int, three strings, three
     * ints, string. A change to one side must be made to the other, or values land in the wrong
     * fields.
     */
    protected StatusListItem(Parcel in) {
        mType = in.readInt();
        mStatus = in.readString();
        mStatusDate = in.readString();
        mInitials = in.readString();
        mInitialsBackground = in.readInt();
        mInitialsForeground = in.readInt();
        mIconResId = in.readInt();
        mText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeString(mStatus);
        dest.writeString(mStatusDate);
        dest.writeString(mInitials);
        dest.writeInt(mInitialsBackground);
        dest.writeInt(mInitialsForeground);
        dest.writeInt(mIconResId);
        dest.writeString(mText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusListItem> CREATOR = new Creator<StatusListItem>() {
        @Override
        public StatusListItem createFromParcel(Parcel in) {
            return new StatusListItem(in);
        }

        @Override
        public StatusListItem[] newArray(int size) {
            return new StatusListItem[size];
        }
    };

    public int getType() {
        return mType;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusDate() {
        return mStatusDate;
    }

    public void setStatusDate(String statusDate) {
        mStatusDate = statusDate;
    }

    public String getInitials() {
        return mInitials;
    }

    public void setInitials(String initials) {
        mInitials = initials;
    }

    public int getInitialsBackground() {
        return mInitialsBackground;
    }

    public void setInitialsBackground(int initialsBackground) {
        mInitialsBackground = initialsBackground;
    }

    public int getInitialsForeground() {
        return mInitialsForeground;
    }

    public void setInitialsForeground(int initialsForeground) {
        mInitialsForeground = initialsForeground;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
