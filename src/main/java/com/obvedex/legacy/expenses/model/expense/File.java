/*
 * Describes an attachment by id, URL, name and MIME type, mapped from JSON by Jackson and passed
 * between Android components as a Parcelable. createCopy clones one attachment field by field, and
 * the static overload clones a whole list, so edits to the copies leave the originals unchanged.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class File implements Parcelable {

    @JsonProperty("id")
    private String mFileId;

    @JsonProperty("url")
    private String mUrl;

    @JsonProperty("name")
    private String mName;

    @JsonProperty("mimeType")
    private String mMimeType;

    public File() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; reordering one side
     * alone would swap values between fields.
     */
    protected File(Parcel in) {
        mFileId = in.readString();
        mUrl = in.readString();
        mName = in.readString();
        mMimeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFileId);
        dest.writeString(mUrl);
        dest.writeString(mName);
        dest.writeString(mMimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };

    public File createCopy() {
        File newFile = new File();
        newFile.setFileId(mFileId);
        newFile.setUrl(mUrl);
        newFile.setName(mName);
        newFile.setMimeType(mMimeType);

        return newFile;
    }

    /**
     * A null list stays null rather than becoming empty, so callers can tell the two apart.
     * Elements must be non-null, because createCopy is called on each one, and the copy keeps the
     * list's order.
     */
    public static List<File> createCopy(List<File> attachments) {
        if (attachments == null ) {
            return null;
        }

        List<File> newAttachments = new ArrayList<>();
        for (File attachment : attachments) {
            newAttachments.add(attachment.createCopy());
        }
        return newAttachments;
    }

    public String getFileId() {
        return mFileId;
    }

    public void setFileId(String fileId) {
        mFileId = fileId;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        File file = (File) o;

        if (mFileId != null ? !mFileId.equals(file.mFileId) : file.mFileId != null) return false;
        if (mUrl != null ? !mUrl.equals(file.mUrl) : file.mUrl != null) return false;
        if (mName != null ? !mName.equals(file.mName) : file.mName != null) return false;
        return mMimeType != null ? mMimeType.equals(file.mMimeType) : file.mMimeType == null;
    }

    @Override
    public int hashCode() {
        int result = mFileId != null ? mFileId.hashCode() : 0;
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mMimeType != null ? mMimeType.hashCode() : 0);
        return result;
    }
}
