/*
 * Defines the contract between the expense edit screens and their presenters. View and
 * BasePresenter hold what every edit screen shares; ExpenseView with ExpensePresenter, and
 * DistanceView with DistancePresenter, extend them for the two screen kinds. A presenter gets its
 * View in onCreate and onStart and changes the screen only through View calls, while user actions
 * and picker, dialog and permission results come back through the presenter's on and handle
 * methods. Validator checks an Expense before save, submit or approve, and DateSelectionListener
 * returns a picked date.
 */
package com.obvedex.legacy.expenses.expense.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;

import com.bumptech.glide.load.model.GlideUrl;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerResult;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ItemizeMenuState;
import com.obvedex.legacy.expenses.model.expense.Expense;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.model.expense.LineItem;
import com.obvedex.legacy.expenses.model.expense.StatusListItem;
import com.obvedex.legacy.expenses.model.expense.TaxRate;
import com.obvedex.legacy.expenses.model.expense.TrackingCategory;
import com.obvedex.legacy.expenses.model.expense.TrackingOption;
import com.obvedex.legacy.expenses.model.expense.currency.Currency;
import com.obvedex.legacy.expenses.model.expense.viewmodel.ExpenseCalculationsViewModel;
import com.obvedex.legacy.expenses.model.startup.InitialData;
import com.obvedex.legacy.expenses.utils.MainErrorType;
import com.obvedex.legacy.expenses.view.widget.TextField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves only as a namespace for the nested interfaces and declares no members of its own.
 */
@SuppressWarnings({"checkstyle:JavadocVariable", "checkstyle:JavadocType"})
public class EditContract {

    // Most picker methods here take only what the screen needs to open with, such as ids, request
    // codes and the current selection; the choice comes back through a BasePresenter method like
    // onFolderSelected or onExpenseAccountSelected.
    public interface View {

        void init();

        void initForm();

        void onBackPressed();

        void statusHistoryUpdated(boolean justUpdated);

        /**
         * Takes a string resource id rather than text; hideErrorBanner removes the banner again.
         */
        void showErrorBanner(int errorMessageStringRecourceId);

        void clearErrors();

        void closeWithSuccessAndDelay(long delayMillis, Intent data);

        void closeWithSuccess(Intent data);

        void showFolderField();

        void setFolderFieldDisplay(String title, String subtitle);

        /**
         * The three showFolders variants differ in their second argument: none, a folder id to
         * preselect, or a new folder name. All of them return the pick through
         * onFolderSelected(folderId, folderName).
         */
        void showFolders(String userId);

        void hideAddFileLayout();

        void showAddFileLayout();

        /**
         * The request code lets the result be matched to this picker when it returns; the
         * presenter handles it in handlePdfChooserResult.
         */
        void showPDFPicker(int requestCode);

        void showImagePicker(int requestCode);

        /**
         * handleImageCaptureResult receives only a result code and a Context, not an Intent, so
         * the presenter has to keep the outputUri it passed here to find the photo.
         */
        void showCamera(Uri outputUri, int requestCode);

        void showReceiptInLayout(Uri uri);

        /**
         * Pairs with onReceiptImageError(GlideUrl, retryCount) and onReceiptImageSuccess, so the
         * retry count travels between view and presenter on each failed load.
         */
        void showReceiptInLayout(GlideUrl url, int retryAttempts);

        void showAddFilesOptionsMenu();

        /**
         * textResId lets the same save control show different labels depending on the state chosen
         * by the presenter.
         */
        void setSaveVisibility(boolean visible, int textResId);

        void setSubmitVisibility(boolean visible);

        void setApproveVisibility(boolean visible);

        void setDeleteVisibility(boolean visible);

        void displayReceipt(String filePath, String fileName, String fileType, boolean deleteEnabled, boolean shareEnabled);

        void showReceiptPlaceholderIcon(int placeholderIconId);

        void hideReceiptImage();

        /**
         * minDate and maxDate bound the choosable range; the picked date is delivered through
         * listener.onDateSelected.
         */
        void showDatePickerDialog(Calendar date, DateSelectionListener listener, Calendar minDate, Calendar maxDate);

        void showBillablePicker();

        void showMessageDialog(String title, String message);

        /**
         * Takes a menu resource id, so the presenter decides which file actions are offered.
         */
        void showFileOptions(int menuResId);

        void hideBillableField();

        void showBillableField();

        void showToast(int messageResId);

        void showToast(String message);

        void setTitle(int titleResId);

        void setTitle(CharSequence cs);

        /**
         * Lets the presenter turn a string resource id into text through the view instead of
         * holding its own resources.
         */
        String getString(int messageResId);

        /**
         * Confirmation arrives through onDiscardChangesConfirmClick on the presenter.
         */
        void showDiscardChangesDialog(boolean hasRequiredData, String message);

        void showConfirmDeleteDialog(String dialogTag);

        boolean isActive();

        void showPermissionNotGivenDialog(int titleResId, int messageResId, String dialogTag);

        void hideDeclineReason();

        void showDeclineReason(String declineReason, String declineReasonAuthor);

        void showStatus(String status);

        void hideStatus();

        /**
         * This overload takes the message as a string resource id, while the one further down
         * takes plain text. Overload resolution picks between them by argument types.
         */
        void showStatusDialog(int messageResId, int dialogType, String dialogTag);

        void showStatusHistory(ArrayList<StatusListItem> statusHistory);

        /**
         * Takes the same arguments as the resource-id showStatusDialog, so an open dialog can be
         * changed in place; dialogType and dialogTag come back through onStatusDialogConfirmClick
         * and onStatusDialogCancelClick, letting the presenter tell which dialog was answered.
         */
        void updateStatusDialog(int messageResId, int dialogType, String dialogTag);

        void dismissStatusDialog();

        void hideErrorBanner();

        void setRate(String rateValue);

        void resetTotal();

        /**
         * The presenter supplies the filter array for the total field, so it decides what input
         * the field accepts.
         */
        void setExpenseTotalValueFilter(InputFilter[] decimalDigitsInputFilter);

        void clearEditTextFocus();

        void showExpenseAccountErrorDisplay(int errorStringResourceId);

        void hideExpenseAccountErrorDisplay();

        void hideFolderField();

        void showNoExpenseAccountsDialog(int title, int message);

        /**
         * The two names set the labels of tracking fields 1 and 2; onTrackingCategoryClick reports
         * which field was tapped by index.
         */
        void bindTrackingCategories(String trackingCategoryName1, String trackingCategoryName2);

        /**
         * Opens options for one category with its current option; the choice returns through
         * onTrackingCategoryOptionSelected and removal through onTrackingCategoryOptionRemoved.
         */
        void showTrackingOptions(TrackingCategory trackingCategory1, TrackingOption trackingOption1);

        void disableAccountSelectionField();

        void enableAccountSelectionField();

        void dismissProgressDialog();

        /**
         * descriptionId is a string resource; the dialog stays until dismissProgressDialog is
         * called.
         */
        void showProgressDialog(int descriptionId, boolean cancellable);

        /**
         * The chosen user returns through onUserChanged, which carries every display value at
         * once.
         */
        void showUserPicker(String currentEmployeeId);

        /**
         * The selection returns through onExpenseAccountSelected on the presenter.
         */
        void showExpenseAccountPicker(String preselectedAccountId);

        void showSelectedExpenseAccount(String accountName);

        void hideKeyboard();

        /**
         * Avatar colors arrive here as ints, while showBillableDetails takes them as Strings.
         */
        void setUserFieldProperties(String name, int initialsBackgroundColor, int initialsForegroundColor, String initialsText);

        /**
         * The RightImage methods share one argument shape (titleHint, subtitle, label,
         * leftImageResId), so a field's text and icon are set in a single call.
         */
        void showTrackingOption1RightImage(String titleHint, String subtitle, String label, int leftImageResId);

        void showTrackingOption2RightImage(String titleHint, String subtitle, String label, int leftImageResId);

        void showFolderRightImage(String titleHint, String subtitle, String label, int leftImageResId);

        void showBillableLeftImage(int leftImageResource);

        void showBillableCancelRightImage(String titleHint, String subtitle, String label, int leftImageResId);

        void showFoldersWithSelectedFolderId(String userId, String selectedFolderId);

        void showFoldersWithNewFolderName(String userId, String folderName);

        /**
         * The presenter installs the listener for the field's cancel action; resetTrackingOption1
         * restores the empty label.
         */
        void setTrackingOption1CancelListener(TextField.CancelListener cancelListener);

        void resetTrackingOption1(String label);

        void showBillable(String titleHint);

        void setUserFieldVisibility(boolean visible);

        void setUserFieldEnabled(boolean enabled);

        void setFolderCancelListener(TextField.CancelListener cancelListener);

        void hideFolderCancelButton();

        void clearBillable();

        void setBillableCancelListener(TextField.CancelListener cancelListener);

        /**
         * One call both shows and hides the error, chosen by showError, unlike the separate show
         * and hide pairs used for other fields.
         */
        void setDescriptionErrorDisplay(boolean showError, int errorDescription);

        void setTotalErrorDisplay(boolean showError, int errorDescription);

        void setTrackingOption2CancelListener(TextField.CancelListener cancelListener);

        void resetTrackingOption2(String label);

        void showDescription(String description);

        /**
         * listener runs when the action labelled actionMessage is tapped.
         */
        void showSnackBar(String message, String actionMessage, android.view.View.OnClickListener listener);

        void showExpenseTotal(String expenseTotal);

        /**
         * selectedTaxRateIndex indexes into rates; the new pick returns as
         * onTaxRateSelected(newPosition, taxRate).
         */
        void showTaxRates(List<TaxRate> rates, int selectedTaxRateIndex, boolean vatIsOnSales);

        void showTaxRate(String taxRateName, String taxRateValue);

        void setTaxRateFieldVisibility(boolean visible);

        void hideTaxRateErrorDisplay();

        void showTaxRateErrorDisplay(int errorStringResource);

        void showBillableDetails(int iconResId, String initialsBackground, String initialsForeground, String initials, String title, String titleHint, String subtitle, boolean cancelable);

        void showPurchaseDate(String decoratedDate);

        void hidePurchaseDateErrorDisplay();

        /**
         * Takes finished text, while the other error displays take string resource ids.
         */
        void showPurchaseDateErrorDisplay(String errorMessage);

        void showTrackingOption2(String trackingCategoryName, String trackingOptionName);

        void showTrackingOption1(String trackingCategoryName, String trackingOptionName);

        /**
         * Not the same as the overload above: the title and message are plain text.
         */
        void showStatusDialog(String title, String message, int dialogType, String dialogTag);

        /**
         * The request code and grant results return through handleRequestPermission(grantResults,
         * requestCode, context).
         */
        void showRequestDevicePermissions(String[] permissions, int requestCode);

        void close();

        void closeWithError();
    }

    // Presenter side shared by every edit screen: lifecycle entry points plus callbacks for
    // clicks, picker results, dialog answers and focus changes.
    public interface BasePresenter {
        /**
         * The view is passed here and again to onStart, so each start can supply the current
         * screen instance.
         */
        void onCreate(View view, String expenseId, Uri receiptUri);

        void onStart(View view);

        void onSaveClick();

        void onSubmitClick();

        void onApproveClick();

        void onDeleteClick();

        void onHomeClick();

        void onBackClick();

        void onUserChanged(String userId, String fullName, String initials, String avatarColor, String avatarTextColor, String[] bankAccountIds);

        void onDestroy();

        void handlePdfChooserResult(Uri pdfUri);

        /**
         * Receives the raw result code and Intent, while handlePdfChooserResult gets a Uri that
         * has already been extracted.
         */
        void handleImageChooserResult(int resultCode, Intent data, Activity activity);

        void handleImageCaptureResult(int resultCode, Context context);

        void onPhotoLibraryClick(Activity activity);

        void onPDFLibraryClick(Activity activity);

        void onCameraClick(Activity activity);

        void onViewFileClick();

        void onReplaceFileClick();

        void onDeleteFileClick();

        void onStatusHistoryClick();

        void onStatusDialogConfirmClick(int dialogType, String dialogTag);

        void onStatusDialogCancelClick(int dialogType, String dialogTag);

        void onAddFilesClick();

        void onFileClick();

        void onUserFieldClicked();

        void onTrackingCategoryClick(int trackingCategoryIndex);

        void onFolderClick();

        void onFolderSelected(String folderId, String folderName);

        void onBillableClick();

        void updateBillableData(LegacyBillablePickerResult pickerResult);

        void onDiscardChangesConfirmClick();

        void onNewImageSelected(String imagePath, Context context);

        void onReceiptImageSuccess();

        /**
         * Gets back the URL and retry count that were passed to showReceiptInLayout, so the
         * presenter can decide whether to load again.
         */
        void onReceiptImageError(GlideUrl imageUrl, int retryCount);

        void handleRequestPermission(int[] grantResults, int requestCode, Context context);

        void clearFolderData();

        void clearBillableData();

        void retryReceiptImageIfException();

        void preSetExpenseAccount();

        /**
         * The only method here that returns data to the caller; all the others are notifications.
         */
        List<ExpenseAccount> getAvailableAccounts();

        void onExpenseAccountSelected(ExpenseAccount account);

        void clearTrackingOption2();

        void clearTrackingOption1();

        void onTrackingCategoryOptionSelected(TrackingCategory trackingCategory, TrackingOption trackingOption);

        void onExpenseAccountClick();

        void setDescription(String description);

        void onFocusChangedFromDescription(boolean hasFocus);

        /**
         * The current amount text comes with the focus change, so the presenter can check it when
         * the field loses focus.
         */
        void onFocusChangedFromTotal(boolean hasFocus, String amount);

        void onTrackingCategoryOptionRemoved(TrackingCategory trackingCategory);

        void onTaxRateClick();

        void onTaxRateSelected(int newPosition, TaxRate taxRate);

        void onPurchaseDateClick();

        void onTaxCalculationTypeChanged(boolean taxInclusiveChecked);

        /**
         * The calculated distance arrives as a String and the presenter must parse it.
         */
        void handleDistanceCalculatedProvided(Context context, String result);

    }

    // Adds the callbacks of the expense screen: contact, total, bank account, reimbursable flag,
    // line items, currency and tax.
    public interface ExpensePresenter extends BasePresenter {

        void onContactClicked();

        void onContactClearClicked();

        void onTotalChanged(String value);

        void onContactSelected(String id, String name);

        void onContactFieldChanged(String label);

        void onCompanyBankAccountClicked();

        void onBankAccountSelected(String bankAccountId);

        void onReimbursableFieldClick();

        void onIsReimbursableChanged(boolean purchaseIsReimbursable);

        void onAddNewLineItemClicked();

        void onLineItemClicked(LineItem lineItem);

        /**
         * shouldCreateNew tells the presenter whether the edited line item is added as a new one
         * rather than replacing lineItemId.
         */
        void onLineItemEdited(Expense expense, String lineItemId, boolean shouldCreateNew);

        void onItemizeSwitch();

        void onDeleteLineItemClicked(LineItem lineItem);

        void onCurrencyClick();

        void onCurrencyChanged(Currency currency);

        void onChangeTaxClicked();
    }

    // Adds the expense-only screen parts; each picker here pairs with an ExpensePresenter
    // callback, for example showBankAccountPicker with onBankAccountSelected.
    public interface ExpenseView extends View {

        void clearLineItemError(String id);

        void switchLineItemsMode(boolean isChecked);

        void updateItemizeMenu(ItemizeMenuState menuState);

        void setMainErrorType(MainErrorType errorType);

        void setMainErrorVisibility(boolean hasError);

        void setIsReimbursable(boolean isChecked);

        void setMainErrorAsLockDateError(String date, boolean fromEdit);

        void showCurrencies(String selectedCurrency);

        void showSummary(ExpenseCalculationsViewModel expense);

        void showContacts();

        void setContactTextFieldValue(String label);

        void setContactFieldEditable(boolean editable);

        /**
         * Error kind comes from ExpenseEditActivity.FieldErrorType; hasError false hides the
         * error.
         */
        void setContactFieldErrorVisibility(boolean hasError, ExpenseEditActivity.FieldErrorType errorType);

        void showCurrencyText(String formattedCurrencyName);

        void setBankAccountErrorVisibility(boolean hasError, ExpenseEditActivity.FieldErrorType errorType);

        void setBankAccountFieldVisibility(boolean visible);

        void setBankAccountFieldClickable(boolean clickable);

        void setBankAccountFieldValue(String bankAccountDisplayValue);

        void showBankAccountPicker(String ownerId, String selectedAccountId);

        void setReimbursableFieldVisibility(boolean visible);

        void setReimbursableFieldClickable(boolean clickable);

        /**
         * The new value returns through onIsReimbursableChanged.
         */
        void showReimbursablePicker(boolean isReimbursable);

        /**
         * The inclusive or exclusive choice returns through onTaxCalculationTypeChanged.
         */
        void showTaxSettingsSheet(boolean isTaxInclusive, String tag);

        void showLineItemEditForm(Expense expense, LineItem lineItem);

        void showMultipleItems(List<? extends LineItem> lineItems, InitialData initialData);

        /**
         * Marks line items by id; clearLineItemError removes the mark from one item.
         */
        void showMultipleItemsErrors(List<String> lineItemIds);
    }

    // Adds the rate and distance inputs of a distance expense to the shared presenter.
    public interface DistancePresenter extends BasePresenter {
        void onRateChange(String rate);

        void onDistanceTravelledChange(String distance);

        /**
         * Gets the field value with the focus change, like onFocusChangedFromTotal.
         */
        void onFocusChangedFromRate(boolean focused, String value);
    }

    // Declares its own setMainErrorVisibility and setMainErrorAsLockDateError because View lacks
    // them; ExpenseView declares the same two.
    public interface DistanceView extends View {

        void setMainErrorVisibility(boolean hasError);

        void setMainErrorAsLockDateError(String date, boolean fromEdit);

        void setTotal(String totalValue);

        void resetRate();

        void showTotalDistance(String rate);

        void showDistanceRate(String rateValue);

        void setDistanceSummaryValues(String total, String distance, String rate, String unitString);

        /**
         * Three string resource ids let the view build the unit labels around unitsRate.
         */
        void setUnitsText(String unitsRate, int currencyStringRes, int milesPerUnitStringRes, int kmPerUnitStringRes);

        void setDistanceRateValueFilter(InputFilter[] decimalDigitsInputFilter);

        void setRateErrorDisplay(boolean showError, int errorDescriptionId);

        void hideRateErrorDisplay();
    }

    // Passed to showDatePickerDialog; it receives the chosen date as a Calendar.
    public interface DateSelectionListener {
        void onDateSelected(Calendar calendar);
    }

    // Each check returns a List<Integer> rather than a boolean, so several problems can be
    // reported at once. Save needs only the expense; approve also takes minLockDate and lockDate.
    public interface Validator {

        List<Integer> validateExpenseForSubmit(Expense expense, InitialData initialData);

        List<Integer> validateForSave(Expense expense);

        List<Integer> validateForApprove(Expense expense, InitialData initialData, Calendar minLockDate, Calendar lockDate);
    }

}
