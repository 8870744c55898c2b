package com.obvedex.legacy.expenses.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.model.expense.Expense;

import com.obvedex.legacy.expenses.utils.Constants;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A claimant as the expenses API sends it: on a claim, on a status event and in the team list
 * (there with the user's claims). Colours arrive as text and fall back to the same defaults as
 * the app user's.
 */
@SuppressWarnings("WeakerAccess")
public class User implements Parcelable {

    @JsonProperty("id")
    private String mId;
    /**
     * Empty rather than null until set, as the claim's username reads it unguarded.
     */
    @JsonProperty("displayName")
    private String mDisplayName = "";
    @JsonProperty("initials")
    private String mInitials;
    @JsonProperty("avatarColor")
    private String mAvatarColorString;
    @JsonProperty("avatarTextColor")
    private String mAvatarTextColorString;
    /**
     * Null when the payload has no list; callers treat null and empty differently.
     */
    @JsonProperty("organisationBankAccounts")
    private List<String> mBankAccountIds;
    @JsonProperty("expenses")
    private List<Expense> mExpenses;

    public User() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected User(Parcel in) {
        mId = in.readString();
        mDisplayName = in.readString();
        mInitials = in.readString();
        mAvatarColorString = in.readString();
        mAvatarTextColorString = in.readString();
        mBankAccountIds = in.createStringArrayList();
        mExpenses = in.createTypedArrayList(Expense.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDisplayName);
        dest.writeString(mInitials);
        dest.writeString(mAvatarColorString);
        dest.writeString(mAvatarTextColorString);
        dest.writeStringList(mBankAccountIds);
        dest.writeTypedList(mExpenses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getInitials() {
        return mInitials;
    }

    public void setInitials(String initials) {
        mInitials = initials;
    }

    public String getAvatarColorString() {
        return mAvatarColorString;
    }

    public void setAvatarColorString(String avatarColorString) {
        mAvatarColorString = avatarColorString;
    }

    public String getAvatarTextColorString() {
        return mAvatarTextColorString;
    }

    public void setAvatarTextColorString(String avatarTextColorString) {
        mAvatarTextColorString = avatarTextColorString;
    }

    /**
     * Same default as AppUser for a missing colour; unreadable text throws from parseColor.
     */
    public int getAvatarColor() {
        return mAvatarColorString == null || mAvatarColorString.isEmpty()
                ? Constants.AVATAR_BG_DEFAULT : Color.parseColor(mAvatarColorString);
    }

    public int getAvatarTextColor() {
        return mAvatarTextColorString == null || mAvatarTextColorString.isEmpty()
                ? Constants.AVATAR_FG_DEFAULT : Color.parseColor(mAvatarTextColorString);
    }

    public List<String> getBankAccountIds() {
        return mBankAccountIds;
    }

    public void setBankAccountIds(List<String> bankAccountIds) {
        mBankAccountIds = bankAccountIds;
    }

    /**
     * Only the team list sends claims with the user; elsewhere this is an empty list.
     */
    public List<Expense> getExpenses() {
        return mExpenses != null ? mExpenses : new ArrayList<>();
    }

    /**
     * The copy has its own bank account list; claims are not copied.
     */
    public User createCopy() {
        User newUser = new User();
        newUser.setId(mId);
        newUser.setDisplayName(mDisplayName);
        newUser.setInitials(mInitials);
        newUser.setAvatarColorString(mAvatarColorString);
        newUser.setAvatarTextColorString(mAvatarTextColorString);
        if (mBankAccountIds != null) {
            newUser.setBankAccountIds(new ArrayList<>(mBankAccountIds));
        }
        return newUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User that = (User) o;
        return Objects.equals(mId, that.mId) && Objects.equals(mDisplayName, that.mDisplayName)
                && Objects.equals(mInitials, that.mInitials)
                && Objects.equals(mAvatarColorString, that.mAvatarColorString)
                && Objects.equals(mAvatarTextColorString, that.mAvatarTextColorString)
                && Objects.equals(mBankAccountIds, that.mBankAccountIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mDisplayName, mInitials, mAvatarColorString, mAvatarTextColorString, mBankAccountIds);
    }
}
