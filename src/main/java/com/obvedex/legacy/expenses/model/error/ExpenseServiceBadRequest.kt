/*
 * Holds a bad-request error from the expense service: a category and a list of per-property
 * problems. Jackson builds it from JSON through the annotated constructor, while CREATOR and
 * writeToParcel move it through an Android Parcel. Both parcel paths must keep one field order:
 * the enum constant name, the problem count, then each problem's fields inline.
 */
package com.obvedex.legacy.expenses.model.error

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseServiceBadRequest @JsonCreator constructor(
    @JsonProperty("type") val type: BadRequestType,
    @JsonProperty("problems") val problems: List<ExpenseServiceProblem>
) : Parcelable {

    /**
     * Jackson maps each category by its value string, such as SAVE_CONFLICT, while the parcel
     * carries the constant name, such as SaveConflict.
     */
    enum class BadRequestType(@JsonValue val value: String) {
        MalformedRequest("MALFORMED_REQUEST"),

        ValidationFailure("VALIDATION_FAILURE"),

        InvalidQueryParameters("INVALID_QUERY_PARAMETERS"),

        SaveConflict("SAVE_CONFLICT"),

        InvalidApiVersionRequest("INVALID_API_VERSION_REQUEST")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseServiceBadRequest> =
            object : Parcelable.Creator<ExpenseServiceBadRequest> {
                override fun createFromParcel(source: Parcel): ExpenseServiceBadRequest {
                    // valueOf needs the constant name written by writeToParcel and throws
                    // IllegalArgumentException for any other string.
                    return ExpenseServiceBadRequest(
                        type = BadRequestType.valueOf(source.readString()!!),
                        problems = ArrayList<ExpenseServiceProblem>().apply {
                            // The problem count precedes the problems themselves
                            for (idx in 0 until source.readInt()) {
                                add(ExpenseServiceProblem.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ExpenseServiceBadRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(problems.size)
        for (problem in problems) {
            // Problems are written without a class tag and in list order, matching the inline
            // reads in createFromParcel.
            problem.writeToParcel(dest, 0)
        }
    }
}
