/*
 * Use case that picks which claim accounts to list: accounts for distance (mileage) claims or
 * accounts for ordinary expense claims.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository

 class GetClaimAccounts(private val expenseAccountsRepository: ExpenseAccountsRepository){
     /**
      * Declares NetworkException for Java callers; the result comes straight from one repository
      * call, with nothing caught here.
      */
     @Throws(NetworkException::class)
     suspend fun execute(isMileageAccounts: Boolean): List<ClaimAccount> {
        return if(isMileageAccounts){
            expenseAccountsRepository.listExpenseAccountsForDistanceClaims()
        } else {
            expenseAccountsRepository.listExpenseAccountsForExpenseClaims()
        }
    }
}
