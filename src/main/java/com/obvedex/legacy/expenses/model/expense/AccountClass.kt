/*
 * Wraps an account class name, which is compared as a string against the names of the nested
 * AccountClassName enum. An instance filters expense accounts by their active flag and class, and
 * maps its name to a display string resource. The companion gives the full list of classes and
 * each class's position in that list. Only the name travels through a Parcel.
 */
package com.obvedex.legacy.expenses.model.expense

import android.os.Parcel
import android.os.Parcelable
import com.obvedex.legacy.expenses.R

data class AccountClass(val name: String) : Parcelable {

    /**
     * Returns a new list, in input order, that holds only the accounts accountApplies accepts.
     * Empty input gives an empty list.
     */
    fun accountsThatApply(unFilteredAccounts: List<ExpenseAccount>): List<ExpenseAccount> {
        val accounts = ArrayList<ExpenseAccount>()
        for(account in unFilteredAccounts) {
            if(accountApplies(account)) {
                accounts.add(account)
            }
        }
        return accounts
    }

    /**
     * Inactive accounts never apply. ALL matches any active account. For example, class "ASSET"
     * with an active account whose accountClassName is "EXPENSE" gives false.
     */
    fun accountApplies(account: ExpenseAccount): Boolean {
        return account.isExpenseAccountActive &&
                (account.accountClassName == name || name == AccountClassName.ALL.name)
    }

    /**
     * Any name outside the five listed, including "ALL" or an unknown string, falls to the generic
     * all-classes label.
     */
    val resId: Int
        get() = when (name) {
            AccountClassName.ASSET.name -> R.string.account_class_asset
            AccountClassName.EXPENSE.name -> R.string.account_class_expense
            AccountClassName.EQUITY.name -> R.string.account_class_equity
            AccountClassName.LIABILITY.name -> R.string.account_class_liability
            AccountClassName.REVENUE.name -> R.string.account_class_revenue
            else -> R.string.account_class_all
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountClass> = object : Parcelable.Creator<AccountClass> {
            override fun createFromParcel(parcel: Parcel): AccountClass {
                // The non-null assertion holds because writeToParcel always writes the non-null
                // name.
                return AccountClass(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AccountClass?> {
                return arrayOfNulls(size)
            }
        }
        val DEFAULT_INITIAL_ACCOUNT_CLASS = AccountClass(AccountClassName.EXPENSE.name)
        /**
         * Builds a fresh list on each access. Its order matches the indexes from
         * getAccountClassIndex, so EXPENSE sits at index 2.
         */
        val allAccountClasses: ArrayList<AccountClass>
            get() {
                val allAccountClasses = ArrayList<AccountClass>()
                allAccountClasses.add(AccountClass(AccountClassName.ALL.name))
                allAccountClasses.add(AccountClass(AccountClassName.ASSET.name))
                allAccountClasses.add(AccountClass(AccountClassName.EXPENSE.name))
                allAccountClasses.add(AccountClass(AccountClassName.EQUITY.name))
                allAccountClasses.add(AccountClass(AccountClassName.LIABILITY.name))
                allAccountClasses.add(AccountClass(AccountClassName.REVENUE.name))
                return allAccountClasses
            }

        /**
         * Unknown names map to 0, the position of ALL.
         */
        fun getAccountClassIndex(accountClass: AccountClass): Int {
            return when (accountClass.name) {
                AccountClassName.ALL.name -> 0
                AccountClassName.ASSET.name -> 1
                AccountClassName.EXPENSE.name -> 2
                AccountClassName.EQUITY.name -> 3
                AccountClassName.LIABILITY.name -> 4
                AccountClassName.REVENUE.name -> 5
                else -> 0
            }
        }

        /**
         * This when covers every enum constant, so adding a constant requires a new branch here.
         */
        fun getAccountClassIndex(accountClassName: AccountClassName): Int {
            return when (accountClassName) {
                AccountClassName.ALL -> 0
                AccountClassName.ASSET -> 1
                AccountClassName.EXPENSE -> 2
                AccountClassName.EQUITY -> 3
                AccountClassName.LIABILITY -> 4
                AccountClassName.REVENUE -> 5
            }
        }
    }

    enum class AccountClassName {
        ALL, ASSET, EXPENSE, EQUITY, LIABILITY, REVENUE
    }
}
