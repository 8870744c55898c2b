/*
 * Holds a bank account record that Jackson maps to JSON under the annotated getter names, and that
 * Android can pass in a Parcel. The fields are written in declaration order and the nested Creator
 * reads them back in that same order, so the two lists must change together.
 */
package com.obvedex.legacy.expenses.model.expense

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class OrganisationBankAccount(
    @get:JsonProperty(value = "accountId")
    var id: String = "",

    @get:JsonProperty(value = "code")
    var code: String? = null,

    @get:JsonProperty(value = "name")
    var name: String = "",

    @get:JsonProperty(value = "type")
    var type: String = "",

    @get:JsonProperty(value = "bankAccountNumber")
    var bankAccountNumber: String = "",

    @get:JsonProperty(value = "bankAccountType")
    var bankAccountType: String = "",

    @get:JsonProperty(value = "currencyCode")
    var currencyCode: String? = null,

    @get:JsonProperty(value = "status")
    var status: String = ""
) : Parcelable {

    /**
     * This order is the parcel layout that createFromParcel reads back; code and currencyCode may
     * be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(bankAccountNumber)
        parcel.writeString(bankAccountType)
        parcel.writeString(currencyCode)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Recomputed on every access; a status that matches no constant's value gives UNKNOWN.
     */
    val bankAccountStatus: BankAccountStatus get() {
        return BankAccountStatus.values().firstOrNull { it.value == status } ?: BankAccountStatus.UNKNOWN
    }

    class Creator : Parcelable.Creator<OrganisationBankAccount> {
        override fun createFromParcel(parcel: Parcel): OrganisationBankAccount {
            // The non-null assertions throw if any field other than code or currencyCode was
            // parcelled as null.
            return OrganisationBankAccount(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrganisationBankAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganisationBankAccount> = Creator()
    }
}
