/*
 * Holds a claim label as two strings that move three ways. Jackson fills them from the "id" and
 * "name" keys, the Parcel constructor and writeToParcel carry them between screens in one fixed
 * order, and createCopy makes a detached duplicate. Equality and hashing use both fields, so two
 * typed-in labels with the same name and no id yet compare equal.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * A label a claim can be filed under. A label the user has only typed in has a name and no id
 * until the claim is saved.
 */
@SuppressWarnings("WeakerAccess")
public class Folder implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    public Folder() {
    }

    /**
     * Reads in the order writeToParcel writes; swapping either side would put the name into the
     * id.
     */
    protected Folder(Parcel in) {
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

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    /**
     * A separate object with the same id and name, so setting a field on the copy leaves the
     * original as it was.
     */
    public Folder createCopy() {
        Folder newFolder = new Folder();
        newFolder.setId(mId);
        newFolder.setName(mName);
        return newFolder;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Folder)) return false;
        Folder that = (Folder) o;
        return Objects.equals(mId, that.mId) && Objects.equals(mName, that.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mName);
    }
}
