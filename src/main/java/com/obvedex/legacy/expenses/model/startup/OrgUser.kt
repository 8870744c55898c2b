/*
 * Models an organisation user that Jackson builds from JSON and Android passes between components
 * as a Parcel, along with the expenses role enum. createOrgUsersDictionary checks a raw user list,
 * marks the viewer and the subscriber as locked, optionally forces locked users to Admin during
 * setup, and returns the users sorted by compareTo in a map keyed by id. The lock status lives
 * only in memory and in parcels, never in JSON. Role edits go through mExpensesRole or updateRole
 * and are measured against the role captured at construction.
 */
package com.obvedex.legacy.expenses.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.error.Error
import com.obvedex.legacy.expenses.utils.parseColor
import java.util.Locale
import java.util.TreeSet

/**
 * Only primary-constructor properties take part in the generated equals, hashCode and copy;
 * mExpensesRole, mRoles and mLockedUserStatus are vars, so those results change when the fields
 * are mutated.
 */
data class OrgUser (

    @get:JsonProperty("id") val mId: String?,
    @get:JsonProperty("firstName") val mFirstName: String?,
    @get:JsonProperty("lastName") val mLastName: String?,
    @get:JsonProperty("email") val mEmail: String?,
    @get:JsonProperty("displayName") val mDisplayName: String?,
    @get:JsonProperty("avatarColor") val mAvatarColor: String?,
    @get:JsonProperty("avatarTextColor") val mAvatarTextColor: String?,
    @get:JsonProperty("initials") val mInitials: String?,

    @get:JsonProperty("expensesRole") var mExpensesRole: String?,

    @get:JsonProperty("roles") var mRoles: List<String>,

    @get:JsonProperty("errors") val mErrors: List<Error>?,
    @get:JsonProperty("organisationBankAccounts") val bankAccountIds: List<String>?,
    @get:JsonIgnore var mLockedUserStatus: Int
):
    Parcelable,
    Comparable<OrgUser>
{

    /**
     * Jackson uses this constructor, so a user read from JSON always starts as UNLOCKED_USER until
     * createOrgUsersDictionary assigns a lock status.
     */
    @JsonCreator
    constructor(
      @JsonProperty("id") id: String?,
      @JsonProperty("firstName") firstName: String?,
      @JsonProperty("lastName") lastName: String?,
      @JsonProperty("email") email: String?,
      @JsonProperty("displayName") displayName: String?,
      @JsonProperty("avatarColor") avatarColor: String?,
      @JsonProperty("avatarTextColor") avatarTextColor: String?,
      @JsonProperty("initials") initials: String?,
      @JsonProperty("expensesRole") expensesRole: String?,
      @JsonProperty("roles") roles: List<String>,
      @JsonProperty("errors") errors: List<Error>?,
      @JsonProperty("organisationBankAccounts") bankAccountIds: List<String>?): this(
        id,
        firstName,
        lastName,
        email,
        displayName,
        avatarColor,
        avatarTextColor,
        initials,
        expensesRole,
        roles,
        errors,
        bankAccountIds,
        UNLOCKED_USER)

    /**
     * Declared in the body, so it is left out of equals and copy and is not parcelled; an
     * unparcelled user takes the role held at write time as its initial role.
     */
    private val mInitialExpensesRole: String = mExpensesRole ?: ""

    /**
     * Pairs the role string used in mExpensesRole with string resources for its label and
     * description.
     */
    enum class ExpensesRole(
      val value: String,
      val nameResId: Int,
      val descriptionResId: Int): Parcelable {

        None(
          "",
          R.string.role_none,
          R.string.role_none_description),

        Submitter(
          "ROLE/EXPENSESSUBMITTER",
          R.string.role_submitter,
          R.string.role_submitter_description),

        Approver(
          "ROLE/EXPENSESAPPROVER",
          R.string.role_approver,
          R.string.role_approver_description),

        Admin(
          "ROLE/EXPENSESADMIN",
          R.string.role_admin,
          R.string.role_admin_description);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the constant name is written and Creator reads it back with valueOf, so the
            // name must match an existing constant or reading throws.
            parcel.writeString(name)
        }

        class Creator : Parcelable.Creator<ExpensesRole> {
            override fun createFromParcel(parcel: Parcel): ExpensesRole {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ExpensesRole?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExpensesRole> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format; Creator reads the fields back in exactly this
     * order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mId)
        parcel.writeString(mFirstName)
        parcel.writeString(mLastName)
        parcel.writeString(mEmail)
        parcel.writeString(mDisplayName)
        parcel.writeString(mAvatarColor)
        parcel.writeString(mAvatarTextColor)
        parcel.writeString(mInitials)
        parcel.writeString(mExpensesRole)
        parcel.writeStringList(mRoles)

        // A presence flag comes before the count, so a null error list comes back as null and an
        // empty one as an empty list.
        if (mErrors != null) {

            parcel.writeInt(1)
            parcel.writeInt(mErrors.size)

            for (err in mErrors) {
                err.writeToParcel(parcel, 0)
            }

        } else {
            parcel.writeInt(0)
        }

        // writeStringList accepts null, and createStringArrayList then returns null, so
        // bankAccountIds keeps its nullability.
        parcel.writeStringList(bankAccountIds)

        parcel.writeInt(mLockedUserStatus)
    }

    class Creator : Parcelable.Creator<OrgUser> {

        override fun createFromParcel(parcel: Parcel): OrgUser {

            val id = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val email = parcel.readString()
            val displayName = parcel.readString()
            val avatarColor = parcel.readString()
            val avatarTextColor = parcel.readString()
            val initials = parcel.readString()
            val expensesRole = parcel.readString()
            // roles is never null when written, so the !! holds for parcels produced by
            // writeToParcel.
            val roles = parcel.createStringArrayList()!!
            val errors: MutableList<Error>?

            errors = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                ArrayList<Error>(count).apply {
                    for (ctr in 0 until count) {
                        add(Error.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            // Named arguments are evaluated in the order written, so bank account ids are read
            // before the lock status, matching the write order.
            return OrgUser(
              id,
              firstName,
              lastName,
              email,
              displayName,
              avatarColor,
              avatarTextColor,
              initials,
              expensesRole,
              roles,
              errors,
              bankAccountIds = parcel.createStringArrayList(),
              mLockedUserStatus = parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrgUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrgUser> = Creator()

        private const val UNLOCKED_USER = -10000
        private const val LOCKED_SUBSCRIBER = -100000
        private const val LOCKED_VIEWER = -1000000

        /**
         * Returns the constants in declaration order: None, Submitter, Approver, Admin.
         */
        fun getAllRoles(): List<ExpensesRole> {
            return ExpensesRole.values().toList()
        }

        /**
         * Mutates the lock status and possibly the role of each user it accepts. It returns null
         * at the first invalid user, so users earlier in the list may already have been changed.
         */
        @JvmStatic
        fun createOrgUsersDictionary(
          users: List<OrgUser?>,
          viewerId: String,
          subscriberEmail: String,
          isSetup: Boolean): LinkedHashMap<String, OrgUser>? {

            // TreeSet keeps only the first of any users that compare as 0. Two unlocked users
            // whose display name and email match ignoring case collapse into one, and so do two
            // users with the same locked status.
            val sorter = object: Comparator<OrgUser> {

                override fun compare(user1: OrgUser, user2: OrgUser): Int {
                    return user1.compareTo(user2)
                }
            }

            val orgUserSet = TreeSet<OrgUser>(sorter)

            for (user in users) {

                // Rejecting missing ids, names and emails here is what keeps the !! calls in
                // compareTo and below from throwing.
                if (user == null || user.mId == null || user.mDisplayName == null || user.mEmail == null || user.mErrors != null) {
                    return null
                }

                if (user.mId == viewerId) {
                    user.mLockedUserStatus = LOCKED_VIEWER

                } else if (user.mEmail == subscriberEmail) {
                    user.mLockedUserStatus = LOCKED_SUBSCRIBER

                } else {
                    user.mLockedUserStatus = UNLOCKED_USER
                }

                // In setup mode the viewer and the subscriber always end up as Admin, whatever
                // role the server sent.
                if (isSetup && user.isLocked && !user.mExpensesRole.equals(ExpensesRole.Admin.value)) {
                    user.mExpensesRole = ExpensesRole.Admin.value
                }

                orgUserSet.add(user)
            }

            // LinkedHashMap keeps the set's sorted order. If the same id appears twice, the later
            // user replaces the value but the key keeps its first position.
            val orgUserDictionary = LinkedHashMap<String, OrgUser>()

            for (orgUser in orgUserSet) {
                val userId = orgUser.mId!!
                orgUserDictionary[userId] = orgUser
            }

            return orgUserDictionary
        }
    }

    val avatarColor: Int get() {
        return this.mAvatarColor.parseColor(-0x7f431c)
    }

    fun getAvatarTextColor(): Int {
        return this.mAvatarTextColor.parseColor(-0xffc39c)
    }

    val expensesRole: ExpensesRole get() {

        // A null or unrecognised role string falls through to None.
        return when (mExpensesRole) {

            // Peek the role in this order:
            // 1. Admin
            // 2. Submitter
            // 3. Approver
            // 4. None
            ExpensesRole.Admin.value -> ExpensesRole.Admin
            ExpensesRole.Submitter.value -> ExpensesRole.Submitter
            ExpensesRole.Approver.value -> ExpensesRole.Approver
            else -> ExpensesRole.None
        }
    }

    fun hasExpensesRole(): Boolean {
        // An empty role string counts the same as no role.
        return mExpensesRole != null && !mExpensesRole!!.equals(ExpensesRole.None.value)
    }

    fun isDeletable(): Boolean {
        // For example, roles ["ROLE/PERMISSIONSROLES", "ROLE/EXPENSESSUBMITTER"] with a non-empty
        // expenses role gives true, while a third role or a missing PERMISSIONSROLES entry gives
        // false.
        return hasExpensesRole() && mRoles.size == 2 && mRoles.contains("ROLE/PERMISSIONSROLES")
    }

    val isLocked: Boolean get() {
        // Both LOCKED_VIEWER and LOCKED_SUBSCRIBER count as locked.
        return mLockedUserStatus != UNLOCKED_USER
    }

    fun isViewer(): Boolean {
        return mLockedUserStatus == LOCKED_VIEWER
    }

    fun isSubscriber(): Boolean {
        return mLockedUserStatus == LOCKED_SUBSCRIBER
    }

    fun updateRole(user: OrgUser) {

        // Kotlin's nullable equals treats two null ids as equal. The roles list is assigned by
        // reference, and mInitialExpensesRole is untouched, so hasModifiedExpensesRole then
        // reports any change.
        if (this.mId.equals(user.mId)) {

            this.mExpensesRole = user.mExpensesRole
            this.mRoles = user.mRoles
        }
    }

    fun hasModifiedExpensesRole(): Boolean {
        return !this.mExpensesRole.equals(mInitialExpensesRole)
    }

    /**
     * For a locked user, the subtraction of status constants decides the order. Viewer against
     * subscriber gives -1000000 - (-100000) = -900000, so the viewer sorts first. Subscriber
     * against unlocked gives -100000 - (-10000) = -90000, so the subscriber sorts first.
     */
    override fun compareTo(other: OrgUser): Int {

        if (!this.isLocked && !other.isLocked) {

            // Display names are compared in lowercase under the default locale, and the email
            // breaks a tie only when the names are equal ignoring case.
            return if (this.mDisplayName!!.lowercase(Locale.getDefault()) != other.mDisplayName!!.lowercase(Locale.getDefault())) {
                this.mDisplayName!!.lowercase(Locale.getDefault()).compareTo(other.mDisplayName!!.lowercase(Locale.getDefault()))

            } else {
                this.mEmail!!.lowercase(Locale.getDefault()).compareTo(other.mEmail!!.lowercase(Locale.getDefault()))
            }
        }

        // Locked users sort ahead of unlocked ones: viewer, then subscriber
        return mLockedUserStatus - other.mLockedUserStatus
    }
}
