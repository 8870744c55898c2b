/*
 * Carries picked projects and contacts, with their customers and avatars, across Android Parcel
 * boundaries. Each domain type has a parcelable twin. A mapXToParcelable function builds the twin
 * from the domain model, writeToParcel flattens it, CREATOR rebuilds it, and toX turns it back
 * into the domain model. Nested values are written inline: a project writes its contact, and that
 * contact writes its avatar. Reading must therefore consume fields in exactly the order they were
 * written.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import android.os.Parcel
import android.os.Parcelable
import com.obvedex.expenses.domain.models.Avatar
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.domain.models.Contact
import com.obvedex.expenses.domain.models.Project

object BillablePickerResult {

    /**
     * Stores the avatar shape as the enum constant's name, which goes straight into a Parcel as a
     * String.
     */
    data class ParcelableAvatar(
        val initials: String,
        val background: Int,
        val foreground: Int,
        val shape: String
    ) : Parcelable {

        /**
         * first throws NoSuchElementException if the stored name matches no AvatarShape, for
         * example after a constant is renamed between write and read.
         */
        fun toAvatar(): Avatar {
            return Avatar(
                initials = initials,
                background = background,
                foreground = foreground,
                shape = AvatarShape.values().first { it.name == shape }
            )
        }

        /**
         * The field order here must match createFromParcel: string, int, int, string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(initials)
            parcel.writeInt(background)
            parcel.writeInt(foreground)
            parcel.writeString(shape)
        }

        /**
         * No file descriptors are written, so there are no special contents to flag.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableAvatar> = Creator()

            fun mapAvatarToParcelable(avatar: Avatar) = ParcelableAvatar(
                initials = avatar.initials,
                background = avatar.background,
                foreground = avatar.foreground,
                shape = avatar.shape.name
            )
        }

        class Creator : Parcelable.Creator<ParcelableAvatar> {
            /**
             * readString returns null for a string written as null, and !! turns that into a
             * NullPointerException instead of a half-filled avatar.
             */
            override fun createFromParcel(parcel: Parcel): ParcelableAvatar = ParcelableAvatar(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ParcelableAvatar?> = arrayOfNulls(size)
        }
    }

    data class ParcelableContact(
        val id: String,
        val name: String,
        val avatar: ParcelableAvatar
    ) : Parcelable {

        fun toContact(): Contact {
            return Contact(
                id = id,
                name = name,
                avatar = avatar.toAvatar()
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // The avatar's fields follow the contact's id and name with no marker between them, so
            // createFromParcel reads them straight after the two strings.
            avatar.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableContact> = Creator()

            fun mapContactToParcelable(contact: Contact) = ParcelableContact(
                id = contact.id,
                name = contact.name,
                avatar = ParcelableAvatar.mapAvatarToParcelable(contact.avatar)
            )
        }

        class Creator : Parcelable.Creator<ParcelableContact> {
            /**
             * Reads the id and then the name, then hands the same parcel to the avatar CREATOR to
             * consume the remaining fields.
             */
            override fun createFromParcel(parcel: Parcel): ParcelableContact = ParcelableContact(
                parcel.readString()!!,
                parcel.readString()!!,
                ParcelableAvatar.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ParcelableContact?> = arrayOfNulls(size)
        }
    }

    data class ParcelableProject(
        val id: String,
        val name: String,
        val contact: ParcelableContact
    ) : Parcelable {

        /**
         * Rebuilds the whole chain, project then contact then avatar, so a bad shape name also
         * fails here.
         */
        fun toProject(): Project {
            return Project(
                id = id,
                name = name,
                contact = contact.toContact()
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // Example layout: id, name, contact id, contact name, initials, background,
            // foreground, shape. That is eight values in one flat sequence, read back in the same
            // order.
            contact.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableProject> = Creator()

            fun mapProjectToParcelable(project: Project) = ParcelableProject(
                id = project.id,
                name = project.name,
                contact = ParcelableContact.mapContactToParcelable(project.contact)
            )
        }

        class Creator : Parcelable.Creator<ParcelableProject> {
            override fun createFromParcel(parcel: Parcel): ParcelableProject = ParcelableProject(
                parcel.readString()!!,
                parcel.readString()!!,
                ParcelableContact.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ParcelableProject?> = arrayOfNulls(size)
        }
    }
}
