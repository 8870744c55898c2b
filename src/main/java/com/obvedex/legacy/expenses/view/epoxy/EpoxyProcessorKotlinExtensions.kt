/*
 * Gives Epoxy model collectors one builder-style call per model type, so a controller can declare
 * rows as blocks. Each function creates the matching generated model, runs the caller's block on
 * it through the builder interface, and adds the finished model to the collector. The block runs
 * before add, so every attribute it sets is in place when the collector receives the model. None
 * of the functions keeps state or returns a value.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Because the function is inline, the block runs without a lambda object, and apply passes that
 * same model instance on to add.
 */
inline fun ModelCollector.actionWithIcon(modelInitializer: ActionWithIconModelBuilder.() -> Unit) {
	add(ActionWithIconModel_().apply(modelInitializer))
}

inline fun ModelCollector.bankAccountsHeader(modelInitializer: BankAccountsHeaderModelBuilder.() -> Unit) {
	add(BankAccountsHeaderModel_().apply(modelInitializer))
}

inline fun ModelCollector.checkBoxItem(modelInitializer: CheckBoxItemModelBuilder.() -> Unit) {
	add(CheckBoxItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.checkableText(modelInitializer: CheckableTextModelBuilder.() -> Unit) {
	add(CheckableTextModel_().apply(modelInitializer))
}

inline fun ModelCollector.chip(modelInitializer: ChipModelBuilder.() -> Unit) {
	add(ChipModel_().apply(modelInitializer))
}

inline fun ModelCollector.divider(modelInitializer: DividerModelBuilder.() -> Unit) {
	add(DividerModel_().apply(modelInitializer))
}

inline fun ModelCollector.emptyState(modelInitializer: EmptyStateModelBuilder.() -> Unit) {
	add(EmptyStateModel_().apply(modelInitializer))
}

/**
 * In this block, leaving onPrimaryActionClick or onSecondaryActionClick unset keeps that button
 * hidden, even when its label is given.
 */
inline fun ModelCollector.emptyStateWithActions(modelInitializer: EmptyStateWithActionsModelBuilder.() -> Unit) {
	add(EmptyStateWithActionsModel_().apply(modelInitializer))
}

inline fun ModelCollector.expense(modelInitializer: ExpenseModelBuilder.() -> Unit) {
	add(ExpenseModel_().apply(modelInitializer))
}

inline fun ModelCollector.expensesSummary(modelInitializer: ExpensesSummaryModelBuilder.() -> Unit) {
	add(ExpensesSummaryModel_().apply(modelInitializer))
}

inline fun ModelCollector.genericError(modelInitializer: GenericErrorModelBuilder.() -> Unit) {
	add(GenericErrorModel_().apply(modelInitializer))
}

/**
 * As with every function here, two calls add two separate model instances; nothing is merged or
 * deduplicated at this step.
 */
inline fun ModelCollector.genericLoading(modelInitializer: GenericLoadingModelBuilder.() -> Unit) {
	add(GenericLoadingModel_().apply(modelInitializer))
}

inline fun ModelCollector.header(modelInitializer: HeaderModelBuilder.() -> Unit) {
	add(HeaderModel_().apply(modelInitializer))
}

inline fun ModelCollector.headerWithAction(modelInitializer: HeaderWithActionModelBuilder.() -> Unit) {
	add(HeaderWithActionModel_().apply(modelInitializer))
}

inline fun ModelCollector.inlineLoading(modelInitializer: InlineLoadingModelBuilder.() -> Unit) {
	add(InlineLoadingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemWithInitials(modelInitializer: ItemWithInitialsModelBuilder.() -> Unit) {
	add(ItemWithInitialsModel_().apply(modelInitializer))
}

inline fun ModelCollector.noOrgUsers(modelInitializer: NoOrgUsersModelBuilder.() -> Unit) {
	add(NoOrgUsersModel_().apply(modelInitializer))
}

/**
 * The block sees only the builder interface, so it can set only attributes that
 * PoweredByGoogleModelBuilder exposes.
 */
inline fun ModelCollector.poweredByGoogle(modelInitializer: PoweredByGoogleModelBuilder.() -> Unit) {
	add(PoweredByGoogleModel_().apply(modelInitializer))
}

inline fun ModelCollector.rolesTitle(modelInitializer: RolesTitleModelBuilder.() -> Unit) {
	add(RolesTitleModel_().apply(modelInitializer))
}

inline fun ModelCollector.setupAccountsHeader(modelInitializer: SetupAccountsHeaderModelBuilder.() -> Unit) {
	add(SetupAccountsHeaderModel_().apply(modelInitializer))
}

inline fun ModelCollector.setupOrgComplete(modelInitializer: SetupOrgCompleteModelBuilder.() -> Unit) {
	add(SetupOrgCompleteModel_().apply(modelInitializer))
}

inline fun ModelCollector.singleChoiceItem(modelInitializer: SingleChoiceItemModelBuilder.() -> Unit) {
	add(SingleChoiceItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.singleLineItem(modelInitializer: SingleLineItemModelBuilder.() -> Unit) {
	add(SingleLineItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.textButtonWithLeftIcon(modelInitializer: TextButtonWithLeftIconModelBuilder.() -> Unit) {
	add(TextButtonWithLeftIconModel_().apply(modelInitializer))
}

inline fun ModelCollector.twoLineItem(modelInitializer: TwoLineItemModelBuilder.() -> Unit) {
	add(TwoLineItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.user(modelInitializer: UserModelBuilder.() -> Unit) {
	add(UserModel_().apply(modelInitializer))
}

/**
 * A new model type needs a function of this same shape: build the generated model, apply the
 * block, then add it.
 */
inline fun ModelCollector.userWithRole(modelInitializer: UserWithRoleModelBuilder.() -> Unit) {
	add(UserWithRoleModel_().apply(modelInitializer))
}
