/*
 * Fills a Koin module handed in by the caller with twenty-seven singleton bindings, each pairing a
 * use case type with a definition object of matching name. Consumers fetch these types back with
 * scope.get, as AnalysingClaimViewModelDefinition does for GetPdfFile.
 */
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

import org.koin.core.module.Module

// Registers every domain use case as a singleton in the root scope.
internal object DomainModule : (Module) -> Unit {

	/**
	 * Changes the given module in place and returns Unit, so it has effect only on the module it
	 * is handed.
	 */
	override fun invoke(module: Module) {
		// apply makes the module the receiver, so each bare single call below registers on it.
		module.apply {
			// The type argument is the key consumers must request; single keeps one shared
			// instance per Koin container.
			single<CalculateExpenseClaimTotal>(definition = CalculateExpenseClaimTotalDefinition)
			// Listing order carries no dependency meaning, since each singleton is built by
			// default only when first requested.
			single<GetMileageClaim>(definition = GetMileageClaimDefinition)
			single<ConvertTrackingItemsToValues>(definition = ConvertTrackingItemsToValuesDefinition)
			single<GetExpenseClaim>(definition = GetExpenseClaimDefinition)
			single<GetUserPermissionsForExpenseClaim>(definition = GetUserPermissionsForExpenseClaimDefinition)
			single<GetUserPermissionsForMileageClaim>(definition = GetUserPermissionsForMileageClaimDefinition)
			// AnalysingClaimViewModelDefinition resolves this binding, so dropping or retyping it
			// makes that view model fail at runtime.
			single<GetPdfFile>(definition = GetPdfFileDefinition)
			single<ApproveClaim>(definition = ApproveClaimDefinition)
			single<DeclineClaim>(definition = DeclineClaimDefinition)
			single<DeleteClaim>(definition = DeleteClaimDefinition)
			single<GetBillablePermissions>(definition = GetBillablePermissionsDefinition)
			single<FindBillable>(definition = FindBillableDefinition)
			single<PerformViewClaimAction>(definition = PerformViewClaimActionDefinition)
			single<PerformEditClaimAction>(definition = PerformEditClaimActionDefinition)
			single<GetLockDates>(definition = GetLockDatesDefinition)
			single<GetTrackingCategoryById>(definition = GetTrackingCategoryByIdDefinition)
			single<CreateNewMileageClaim>(definition = CreateNewMileageClaimDefinition)
			single<CreateNewExpenseClaim>(definition = CreateNewExpenseClaimDefinition)
			single<ValidateExpenseClaimForApprove>(definition = ValidateExpenseClaimForApproveDefinition)
			single<ValidateMileageClaim>(definition = ValidateMileageClaimDefinition)
			single<PrepareFile>(definition = PrepareFileDefinition)
			single<GetExpensesPermissions>(definition = GetExpensesPermissionsDefinition)
			single<GetIsAuthenticated>(definition = GetIsAuthenticatedDefinition)
			single<GetAppFeatures>(definition = GetAppFeaturesDefinition)
			single<GetCurrentOrganisation>(definition = GetCurrentOrganisationDefinition)
			single<GetOrgSubscriber>(definition = GetOrgSubscriberDefinition)
			// A new use case needs both an import and a line here; omitting the line surfaces only
			// when that type is first requested.
			single<GetClaimAccounts>(definition = GetClaimAccountsDefinition)
		}
	}
}
