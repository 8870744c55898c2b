package com.obvedex.expenses

import com.obvedex.expenses.domain.ApproveClaim
import com.obvedex.expenses.domain.CalculateExpenseClaimTotal
import com.obvedex.expenses.domain.ConvertTrackingItemsToValues
import com.obvedex.expenses.domain.CreateNewExpenseClaim
import com.obvedex.expenses.domain.CreateNewMileageClaim
import com.obvedex.expenses.domain.DeclineClaim
import com.obvedex.expenses.domain.DeleteClaim
import com.obvedex.expenses.domain.FindBillable
import com.obvedex.expenses.domain.GetAppFeatures
import com.obvedex.expenses.domain.GetBillablePermissions
import com.obvedex.expenses.domain.GetClaimAccounts
import com.obvedex.expenses.domain.GetCurrentOrganisation
import com.obvedex.expenses.domain.GetExpenseClaim
import com.obvedex.expenses.domain.GetExpensesPermissions
import com.obvedex.expenses.domain.GetIsAuthenticated
import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetMileageClaim
import com.obvedex.expenses.domain.GetOrgSubscriber
import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.domain.GetTrackingCategoryById
import com.obvedex.expenses.domain.GetUserPermissionsForExpenseClaim
import com.obvedex.expenses.domain.GetUserPermissionsForMileageClaim
import com.obvedex.expenses.domain.PerformEditClaimAction
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.PrepareFile
import com.obvedex.expenses.domain.ValidateExpenseClaimForApprove
import com.obvedex.expenses.domain.ValidateMileageClaim
import com.obvedex.expenses.domain.repositories.ClaimsRepository

import org.koin.core.module.Module

// Registers every domain use case as a singleton in the root scope.
internal object DomainModule : (Module) -> Unit {

	/**
	 * Definitions are built when first requested, so the order of entries here carries no meaning
	 * and a missing dependency only fails at first use.
	 */
	override fun invoke(module: Module) {
		// apply keeps every definition on the module passed in rather than on a new one.
		module.apply {
			// Each entry is bound under its own class, so consumers must request that exact type.
			single<CalculateExpenseClaimTotal> { CalculateExpenseClaimTotal() }
			single<GetMileageClaim> { GetMileageClaim(get()) }
			single<ConvertTrackingItemsToValues> { ConvertTrackingItemsToValues() }
			single<GetExpenseClaim> { GetExpenseClaim(get()) }
			single<GetUserPermissionsForExpenseClaim> { GetUserPermissionsForExpenseClaim() }
			single<GetUserPermissionsForMileageClaim> { GetUserPermissionsForMileageClaim() }
			single<GetPdfFile> { GetPdfFile(get()) }
			// Each bare get() resolves by the matching constructor parameter type, so changing a
			// constructor changes which definitions must exist.
			single<ApproveClaim> { ApproveClaim(get(), get()) }
			// The explicit type argument resolves the ClaimsRepository definition whatever type
			// the constructor parameter declares.
			single<DeclineClaim> { DeclineClaim(get<ClaimsRepository>()) }
			single<DeleteClaim> { DeleteClaim(get()) }
			single<GetBillablePermissions> { GetBillablePermissions() }
			single<FindBillable> { FindBillable(get(), get()) }
			single<PerformViewClaimAction> { PerformViewClaimAction() }
			single<PerformEditClaimAction> { PerformEditClaimAction() }
			single<GetLockDates> { GetLockDates() }
			single<GetTrackingCategoryById> { GetTrackingCategoryById() }
			single<CreateNewMileageClaim> { CreateNewMileageClaim(get()) }
			single<CreateNewExpenseClaim> { CreateNewExpenseClaim(get()) }
			single<ValidateExpenseClaimForApprove> { ValidateExpenseClaimForApprove() }
			single<ValidateMileageClaim> { ValidateMileageClaim() }
			single<PrepareFile> { PrepareFile() }
			single<GetExpensesPermissions> { GetExpensesPermissions() }
			single<GetIsAuthenticated> { GetIsAuthenticated() }
			single<GetAppFeatures> { GetAppFeatures() }
			single<GetCurrentOrganisation> { GetCurrentOrganisation() }
			single<GetOrgSubscriber> { GetOrgSubscriber() }
			single<GetClaimAccounts> { GetClaimAccounts() }
		}
	}
}
