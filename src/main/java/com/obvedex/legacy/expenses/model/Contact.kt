/*
 * Models one contact that kotlinx.serialization can decode and Android can pass as a Parcelable;
 * any absent field other than id takes its default.
 */
package com.obvedex.legacy.expenses.model

import android.os.Parcelable
import com.obvedex.legacy.expenses.model.error.Error
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Contact(
    val id: String,
    val name: String = "-",
    val avatarColor: String = "#80BCE4",
    val avatarTextColor: String = "#003C64",
    val initials: String = "-",
    val errors: List<Error?>? = null,
) : Parcelable
