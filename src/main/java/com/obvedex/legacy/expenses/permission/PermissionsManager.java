/*
 * Answers yes/no questions about what the signed-in user may do in the expenses app, from three
 * pieces of state that callers set separately: the user, the enabled features and the organisation
 * settings. Most checks read only the user's Permissions. The features and settings matter only to
 * canCreateDistanceClaims. The canShow* methods combine one permission flag with the expense's
 * ownership and status string to decide which form actions to offer. Setters, clear,
 * getPermissions and the per-expense checks are synchronized on this instance, so a check never
 * sees the state half replaced by a setter.
 */
package com.obvedex.legacy.expenses.permission;

import com.obvedex.legacy.expenses.error.ErrorUtils;
import com.obvedex.legacy.expenses.model.expense.Expense;
import com.obvedex.legacy.expenses.model.startup.AppFeatures;
import com.obvedex.legacy.expenses.model.startup.AppUser;
import com.obvedex.legacy.expenses.model.startup.ExpensesBillablePermissions;
import com.obvedex.legacy.expenses.model.startup.ExpensesFoldersPermissions;
import com.obvedex.legacy.expenses.model.startup.ExpensesOrgPermissions;
import com.obvedex.legacy.expenses.model.startup.ExpensesPermissions;
import com.obvedex.legacy.expenses.model.startup.ExpensesProjectsPermissions;
import com.obvedex.legacy.expenses.model.startup.ExpensesUsersPermissions;
import com.obvedex.legacy.expenses.model.startup.OrgSettings;
import com.obvedex.legacy.expenses.model.startup.Permissions;
import com.obvedex.legacy.expenses.utils.TextUtils;

/**
 * Class responsible for knowing every permission, feature and setting we need to be able to control to grant the user
 * to perform an action or not. It is a composite of the AppUser, AppFeatures and OrgSettings.
 */
public class PermissionsManager {

    /**
     * Supplies the permissions and the id used to decide whether an expense is the user's own.
     * While it is null, every check that takes an expense, and canCreateDistanceClaims, returns
     * false.
     */
    private AppUser mAppUser;
    /**
     * Read only by canCreateDistanceClaims, together with mOrgSettings.
     */
    private AppFeatures mAppFeatures;
    private OrgSettings mOrgSettings;

    public synchronized void setAppUser(AppUser appUser) {
        mAppUser = appUser;
    }

    public synchronized void setAppFeatures(AppFeatures appFeatures) {
        mAppFeatures = appFeatures;
    }

    public synchronized void setOrgSettings(OrgSettings orgSettings) {
        mOrgSettings = orgSettings;
    }

    /**
     * After this call, getPermissions falls back to a default Permissions and all user-dependent
     * checks return false until setAppUser is called again.
     */
    public synchronized void clear() {
        mAppUser = null;
        mAppFeatures = null;
        mOrgSettings = null;
    }

    /**
     * Never returns null: with no user, or a user without permissions, it builds a new default
     * Permissions on each call, so the chained calls below do not stop at this level.
     */
    private synchronized Permissions getPermissions() {
        return mAppUser != null && mAppUser.getPermissions() != null ? mAppUser.getPermissions() : new Permissions();
    }

    /**
     * The permission-group getters below all follow this shape: they pick the group from the
     * current Permissions and build an empty group only if getPermissions yields null.
     */
    public ExpensesPermissions getExpensesPermissions() {
        return getPermissions() == null ? new ExpensesPermissions() : getPermissions().getExpensesPermissions();
    }

    public ExpensesUsersPermissions getExpensesUsersPermissions() {
        return getPermissions() == null ? new ExpensesUsersPermissions() : getPermissions().getExpensesUsersPermissions();
    }

    public ExpensesFoldersPermissions getExpensesFoldersPermissions() {
        return getPermissions() == null ? new ExpensesFoldersPermissions() :
                getPermissions().getExpensesFoldersPermissions();
    }

    public ExpensesProjectsPermissions getExpensesProjectsPermissions() {
        return getPermissions() == null ? new ExpensesProjectsPermissions() :
                getPermissions().getExpensesProjectsPermissions();
    }

    public ExpensesOrgPermissions getExpensesOrgPermissions() {
        return getPermissions() == null ? new ExpensesOrgPermissions() : getPermissions().getExpensesOrgPermissions();
    }

    public ExpensesBillablePermissions getExpensesBillablePermissions() {
        return getPermissions() == null ? new ExpensesBillablePermissions() :
                getPermissions().getExpensesBillablePermissions();
    }

    //region Settings permission management

    public boolean canModifyOthersUserSettings() {
        // Reads through getPermissions directly, with no null guard on the nested settings object.
        return getPermissions().getExpensesUserSettingsPermissions().getCanModifyOthers();
    }

    public boolean canManageUsersPermissions() {
        return getPermissions().getManageUsersPermissions().getMCanManagePermissions();
    }

    //endregion

    //region Folder permission management

    public boolean canViewFolders(Expense expense) {
        if (mAppUser == null) {
            return false;
        }

        // A null expense, meaning nothing has been chosen yet, or one with no owner, counts as the
        // user's own, so the view-own flag decides.
        boolean isOwnExpense = expense == null || expense.belongsToNoOneOrUser(mAppUser.getId());
        return isOwnExpense ? getExpensesFoldersPermissions().canViewOwn() :
                getExpensesFoldersPermissions().canViewOthers();
    }
    //endregion

    public boolean canViewBillable() {
        return getExpensesBillablePermissions().canViewAll();
    }

    public boolean canAssociateBillable() {
        return getExpensesBillablePermissions().canAssociateWithExpense();
    }

    //region Expenses Org permission management

    public boolean canActivateExpenses() {
        return getExpensesOrgPermissions().canActivate();
    }

    public boolean canSubscribe() {
        return getExpensesOrgPermissions().canSubscribe();
    }

    public boolean canModifyOwn() {
        return getExpensesOrgPermissions().canModifyOwn();
    }

    //endregion

    public boolean canCreateDistanceClaims() {
        // Needs all three pieces of state to be set, plus the distance feature and the org setting
        // to be on. It also needs either the right to create own expenses manually or the right to
        // submit others' manually; for example, a user who may only submit for others still
        // qualifies.
        return mAppFeatures != null && mAppUser != null && mOrgSettings != null &&
                mAppFeatures.isDistanceEnabled() && mOrgSettings.hasDistanceClaimsEnabled() &&
                (getExpensesPermissions().canCreateOwnManually() || getExpensesPermissions().canSubmitOthersManually());
    }

    //region Expenses to view details/listing permission management

    public boolean canViewExpenses() {
        // True if either view right is held; neither depends on a particular expense.
        return canViewOwnExpenses() || canViewTeamExpenses();
    }

    public boolean canViewOwnExpenses() {
        return getExpensesPermissions().canViewOwn();
    }

    public boolean canViewTeamExpenses() {
        return getExpensesPermissions().canViewOthers();
    }

    //endregion

    //region Expenses creation permission management

    public boolean canCreateOwnExpensesManually() {
        return getExpensesPermissions().canCreateOwnManually();
    }

    public boolean canCreateTeamExpensesManually() {
        return getExpensesPermissions().canCreateOthersManually();
    }

    public boolean canCreateOwnExpensesByTranscription() {
        return getExpensesPermissions().canCreateOwnByTranscription();
    }

    public boolean canCreateTeamExpensesByTranscription() {
        return getExpensesPermissions().canCreateOthersByTranscription();
    }

    /**
     * Counts only viewing and creation rights. A user who could only modify, submit or approve
     * would get false here.
     */
    public boolean canUseExpensesApp() {
        return canViewExpenses() || canCreateOwnExpensesManually() || canCreateOwnExpensesByTranscription() ||
                canCreateTeamExpensesManually() || canCreateTeamExpensesByTranscription();
    }

    //endregion


    //region Expenses modify/submit permission management

    public boolean canModifyOwnExpenses() {
        return getExpensesPermissions().canModifyOwn();
    }

    public boolean canModifyTeamExpenses() {
        return getExpensesPermissions().canModifyOthers();
    }

    public boolean canSubmitOwnExpenseManually() {
        return getExpensesPermissions().canSubmitOwnManually();
    }

    public boolean canSubmitTeamExpenseManually() {
        return getExpensesPermissions().canSubmitOthersManually();
    }

    public boolean canSubmitOwnExpensesByTranscription() {
        return getExpensesPermissions().canSubmitOwnByTranscription();
    }

    public boolean canSubmitTeamExpensesByTranscription() {
        return getExpensesPermissions().canSubmitOthersByTranscription();
    }

    //endregion

    //region Changing status permission management

    public boolean canApproveExpenses() {
        return getExpensesPermissions().canApprove();
    }

    public boolean canDeleteOwnExpenses() {
        return getExpensesPermissions().canArchiveOwn();
    }

    //endregion

    //region Form actions permission management

    public synchronized boolean canShowSaveManuallyAction(Expense expense) {
        // With no user, no expense can be judged, so the action is hidden.
        if (mAppUser == null) {
            return false;
        }
        boolean isOwnExpense = expense == null || expense.belongsToNoOneOrUser(mAppUser.getId());
        // A null expense is treated as a new one being created.
        boolean isCreatingExpense = expense == null || expense.isNew();
        if (isCreatingExpense) {
            // A new expense offers Save only when it is the user's own and they may create
            // manually. A new expense owned by someone else never offers Save.
            return isOwnExpense ? canCreateOwnExpensesManually() : false;
        } else {
            // An existing expense needs the modify right that matches its ownership before its
            // status is considered.
            if (isOwnExpense && !canModifyOwnExpenses()) {
                return false;
            }
            if (!isOwnExpense && !canModifyTeamExpenses()) {
                return false;
            }
            String expenseStatus = expense.getStatus();
            // An empty status is logged as an error and treated as a denial rather than matched
            // against the lists below.
            if (TextUtils.isEmpty(expenseStatus)) {
                ErrorUtils.logError("exp_5002", "Status is empty when we expect a non empty status", new Exception());
                return false;
            }
            // Pre-submission and declined states allow saving only for the owner. For example, a
            // teammate's DRAFT returns false even with the modify-others right.
            if (expenseStatus.equals("DRAFT") || expenseStatus.equals("TRANSCRIBING_DRAFT") ||
                    expenseStatus.equals("TRANSCRIBING_SUBMITTED") || expenseStatus.equals("INCOMPLETE_TRANSCRIPTION") ||
                    expenseStatus.equals("DECLINED")) {
                return isOwnExpense;
            } else if (expenseStatus.equals("APPROVED") || expenseStatus.equals("APPROVED_FAULTED_TERMINAL") ||
                    expenseStatus.equals("APPROVED_FAULTED_INVALID")) {
                // Approved states depend on the approve right alone, whoever owns the expense.
                return canApproveExpenses();
            } else if (expenseStatus.equals("SUBMITTED")) {
                // A submitted expense can be saved by anyone who passed the modify check above.
                // Any unlisted status falls to false.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Saving via transcription is only offered while creating the user's own expense. Existing
     * expenses always return false.
     */
    public synchronized boolean canShowSaveViaTranscriptionAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        boolean isOwnExpense = expense == null || expense.belongsToNoOneOrUser(mAppUser.getId());
        boolean isCreatingExpense = expense == null || expense.isNew();
        if (isCreatingExpense) {
            return isOwnExpense ? canCreateOwnExpensesByTranscription() : false;
        } else {
            return false;
        }
    }

    public synchronized boolean canShowEditAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        // Unlike the save and submit checks, Edit is never shown for a new expense, a null one, or
        // one without a status.
        if (expense == null || expense.isNew() || TextUtils.isEmpty(expense.getStatus())) {
            return false;
        }
        // Uses belongsToUser, not belongsToNoOneOrUser, so an expense with no owner is judged with
        // the modify-others right.
        boolean isOwnExpense = expense.belongsToUser(mAppUser.getId());
        if (isOwnExpense) {
            if (!canModifyOwnExpenses()) {
                return false;
            }
        } else {
            if (!canModifyTeamExpenses()) {
                return false;
            }
        }
        String expenseStatus = expense.getStatus();
        // For example, the user's own DRAFT with the modify-own right returns true, while a
        // teammate's DRAFT returns false.
        if (expenseStatus.equals("DRAFT") || expenseStatus.equals("TRANSCRIBING_DRAFT")) {
            return isOwnExpense;
        } else if (expenseStatus.equals("APPROVED") || expenseStatus.equals("APPROVED_FAULTED_TERMINAL") ||
                expenseStatus.equals("APPROVED_FAULTED_INVALID")) {
            return canApproveExpenses();
        } else {
            // SUBMITTED, DECLINED and the two transcription states are editable by anyone with the
            // matching modify right. Any other status returns false.
            return expenseStatus.equals("SUBMITTED") || expenseStatus.equals("DECLINED") ||
                    expenseStatus.equals("TRANSCRIBING_SUBMITTED") || expenseStatus.equals("INCOMPLETE_TRANSCRIPTION");
        }
    }

    /**
     * Follows the same ownership and new-expense rules as the manual save check, but uses the
     * submit rights instead of the modify rights.
     */
    public synchronized boolean canShowSubmitManuallyAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        boolean isOwnExpense = expense == null || expense.belongsToNoOneOrUser(mAppUser.getId());
        boolean isCreatingExpense = expense == null || expense.isNew();
        if (isCreatingExpense) {
            return isOwnExpense ? canSubmitOwnExpenseManually() : false;
        } else {
            if (isOwnExpense && !canSubmitOwnExpenseManually()) {
                return false;
            }
            if (!isOwnExpense && !canSubmitTeamExpenseManually()) {
                return false;
            }
            String expenseStatus = expense.getStatus();
            if (TextUtils.isEmpty(expenseStatus)) {
                ErrorUtils.logError("exp_5011", "Status is empty when we expect a non empty status", new Exception());
                return false;
            }
            if (expenseStatus.equals("DRAFT") || expenseStatus.equals("TRANSCRIBING_DRAFT") ||
                    expenseStatus.equals("DECLINED")) {
                // Drafts and declined expenses can be submitted only by their owner.
                return isOwnExpense;
            } else {
                // SUBMITTED itself returns false here, because an expense already submitted cannot
                // be submitted again. The two transcription states are open to either owner if the
                // submit check above passed.
                return expenseStatus.equals("TRANSCRIBING_SUBMITTED") || expenseStatus.equals("INCOMPLETE_TRANSCRIPTION");
            }
        }
    }

    /**
     * Like the transcription save check, this is only ever true for the user's own new expense.
     */
    public synchronized boolean canShowSubmitViaTranscriptionAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        boolean isOwnExpense = expense == null || expense.belongsToNoOneOrUser(mAppUser.getId());
        boolean isCreatingExpense = expense == null || expense.isNew();
        if (isCreatingExpense) {
            return isOwnExpense ? canSubmitOwnExpensesByTranscription() : false;
        } else {
            return false;
        }
    }

    /**
     * Delete needs an existing expense with a status, owned by the user, and the archive-own
     * right.
     */
    public synchronized boolean canShowDeleteAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        if (expense == null || expense.isNew() || TextUtils.isEmpty(expense.getStatus())) {
            return false;
        }
        boolean isOwnExpense = expense.belongsToUser(mAppUser.getId());
        if (isOwnExpense) {
            if (!canDeleteOwnExpenses()) {
                return false;
            }
        } else {
            // Expenses owned by others, or by no one, can never be deleted from here.
            return false;
        }
        String expenseStatus = expense.getStatus();
        // Approved states are absent from this list, so approved expenses can never be deleted.
        return expenseStatus.equals("DRAFT") || expenseStatus.equals("SUBMITTED") || expenseStatus.equals("DECLINED") ||
                expenseStatus.equals("TRANSCRIBING_DRAFT") || expenseStatus.equals("TRANSCRIBING_SUBMITTED") ||
                expenseStatus.equals("INCOMPLETE_TRANSCRIPTION");
    }

    /**
     * The approve right is checked first, so without it every expense, new or existing, returns
     * false.
     */
    public synchronized boolean canShowApproveAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        if (!canApproveExpenses()) {
            return false;
        }
        boolean isOwnExpense = expense == null || expense.belongsToNoOneOrUser(mAppUser.getId());
        boolean isCreatingExpense = expense == null || expense.isNew();
        if (isCreatingExpense) {
            // A new own expense offers Approve only if the user may also create manually. Expenses
            // being created for others never do.
            return isOwnExpense ? canCreateOwnExpensesManually() : false;
        } else {
            String expenseStatus = expense.getStatus();
            if (TextUtils.isEmpty(expenseStatus)) {
                ErrorUtils.logError("exp_5002", "Status is empty when we expect a non empty status", new Exception());
                return false;
            }
            if (expenseStatus.equals("DRAFT") || expenseStatus.equals("TRANSCRIBING_DRAFT")) {
                return isOwnExpense;
            } else {
                // APPROVED itself is not listed, so an expense already approved returns false,
                // while the two faulted approved states can be approved again.
                return expenseStatus.equals("SUBMITTED") || expenseStatus.equals("DECLINED") ||
                        expenseStatus.equals("TRANSCRIBING_SUBMITTED") ||
                        expenseStatus.equals("INCOMPLETE_TRANSCRIPTION") ||
                        expenseStatus.equals("APPROVED_FAULTED_INVALID") ||
                        expenseStatus.equals("APPROVED_FAULTED_TERMINAL");
            }
        }
    }

    /**
     * Decline needs the approve right and an existing expense with a status. Ownership is not
     * checked.
     */
    public synchronized boolean canShowDeclineAction(Expense expense) {
        if (mAppUser == null) {
            return false;
        }
        if (!canApproveExpenses()) {
            return false;
        }
        if (expense == null || expense.isNew() || TextUtils.isEmpty(expense.getStatus())) {
            return false;
        }
        String expenseStatus = expense.getStatus();
        // Only submitted or approved states can be declined. Drafts, transcription states and
        // DECLINED return false.
        return expenseStatus.equals("SUBMITTED") || expenseStatus.equals("APPROVED") ||
                expenseStatus.equals("APPROVED_FAULTED_TERMINAL") ||
                expenseStatus.equals("APPROVED_FAULTED_INVALID");
    }
    //endregion

    public synchronized boolean canStartInEditMode(Expense expense) {
        // The expense must not be null: it is dereferenced below without a guard.
        if (mAppUser == null) {
            return false;
        }
        if (!expense.belongsToUser(mAppUser.getId())) {
            return false;
        }
        // Only the user's own incomplete-transcription, draft or declined expenses open in edit
        // mode. The edit-action check then still requires the right modify right and a status it
        // accepts.
        boolean hasCorrectStatus = expense.isIncompleteTranscription() || expense.isDraft() || expense.isDeclined();
        return hasCorrectStatus && canShowEditAction(expense);
    }

    public boolean hasErrors() {
        // Reports errors from the user's permissions, or from a default Permissions when no user
        // is set.
        return getPermissions().hasErrors();
    }
}
