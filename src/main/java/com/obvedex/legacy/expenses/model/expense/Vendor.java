/*
 * Holds a vendor's name, optional contact id and availability. Jackson fills them, they cross a
 * Parcel, and createCopy duplicates them. Equality and hashing use all three fields, so once the
 * server marks a vendor unavailable it no longer equals the same contact as it was before.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Who was paid. A vendor picked from the contacts has a contact id; one typed in by hand has only
 * a name. The server marks a contact that can no longer be used as not available.
 */
@SuppressWarnings("WeakerAccess")
public class Vendor implements Parcelable {

    @JsonProperty("name")
    private String mName;

    @JsonProperty("contactId")
    private String mContactId;

    /**
     * A payload without the flag counts as available.
     */
    @JsonProperty("isAvailable")
    private boolean mIsAvailable = true;

    public Vendor() {
    }

    /**
     * Leaves the vendor available through the field's default; createCopy calls setAvailable
     * afterwards to carry a false flag over.
     */
    public Vendor(String name, String contactId) {
        mName = name;
        mContactId = contactId;
    }

    /**
     * The flag crosses the Parcel as one byte after the two strings, 1 for available and 0
     * otherwise; any non-zero byte reads back as available.
     */
    protected Vendor(Parcel in) {
        mName = in.readString();
        mContactId = in.readString();
        mIsAvailable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mContactId);
        dest.writeByte((byte) (mIsAvailable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Vendor> CREATOR = new Creator<Vendor>() {
        @Override
        public Vendor createFromParcel(Parcel in) {
            return new Vendor(in);
        }

        @Override
        public Vendor[] newArray(int size) {
            return new Vendor[size];
        }
    };

    /**
     * Copies the flag explicitly because the two-argument constructor leaves it true. Without
     * this, an unavailable vendor would copy as available and compare unequal to its source.
     */
    public Vendor createCopy() {
        Vendor newVendor = new Vendor(mName, mContactId);
        newVendor.setAvailable(mIsAvailable);
        return newVendor;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getContactId() {
        return mContactId;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public void setAvailable(boolean available) {
        mIsAvailable = available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vendor)) return false;
        Vendor that = (Vendor) o;
        return mIsAvailable == that.mIsAvailable && Objects.equals(mName, that.mName)
                && Objects.equals(mContactId, that.mContactId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mContactId, mIsAvailable);
    }
}
