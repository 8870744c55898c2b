package com.obvedex.legacy.expenses.model.error

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

data class Errors @JsonCreator
constructor(@param:JsonProperty("errors") val errors: List<Error>) {

    private val mLockDateErrors = ArrayList<ExpenseServiceProblem>()
    private val mValidationFailureProblems = ArrayList<ExpenseServiceProblem>()

    /**
     * Identifies if this was a save conflict
     */
    var hasSaveConflict = false
            private set

    /**
     * Returns true if there was a validation failure
     */
    val hasValidationFailure: Boolean
        get() = mValidationFailureProblems.size > 0

    // Collects validation failures and flags save conflicts from each error's bad request info
    private fun initErrors() {
        errors.forEach({ error ->
            when (error.additionalInfo?.expenseServiceBadRequest?.type) {
                ExpenseServiceBadRequest.BadRequestType.ValidationFailure -> {
                    initValidationFailures(error.additionalInfo!!.expenseServiceBadRequest!!.problems)
                }
                ExpenseServiceBadRequest.BadRequestType.SaveConflict -> {
                    hasSaveConflict = true
                }
                else -> {
                }
            }
        })
    }

    fun getLockDateErrorReasons() = mLockDateErrors

    fun getValidationFailureProblems(): List<ExpenseServiceProblem> = mValidationFailureProblems

    /**
     * Initialize the list of validation failures
     */
    private fun initValidationFailures(problems: List<ExpenseServiceProblem>?) {
        if (problems != null) {
            problems.forEach({ problem ->
                run {
                    mValidationFailureProblems.add(problem)
                    // Every problem counts as a validation failure, and lock date reasons are also
                    // added to mLockDateErrors. Locale.US makes the lowercasing independent of the
                    // device language.
                    when (problem.reason.lowercase(Locale.US)) {
                        "purchasedateisbeforehardlockperiod", "purchasedateisbeforesoftlockperiod" -> {
                            mLockDateErrors.add(problem)
                        }
                    }
                }
            })
        }
    }

    // Picks the lock date matching the first lock date error, or null if there is none
    fun getLockDateBasedOnError(hardLockDate: String, softLockDate: String): String? {
        // Only the first lock date error decides, so a hard and a soft reason together give
        // whichever came first in errors.
        val problem: ExpenseServiceProblem? = mLockDateErrors.firstOrNull()

        return when (problem?.reason?.lowercase(Locale.US)) {
            "purchasedateisbeforehardlockperiod" -> hardLockDate
            "purchasedateisbeforesoftlockperiod" -> softLockDate
            else -> null
        }
    }

    // This stays after the property declarations because initializers run in source order. Running
    // it earlier would touch the lists before they exist, and hasSaveConflict = false would then
    // erase a detected conflict.
    init {
        initErrors()
    }
}
