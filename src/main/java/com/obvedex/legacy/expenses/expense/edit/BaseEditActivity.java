/*
 * Serves as the shared, abstract screen for editing an expense. It binds the widgets of
 * activity_expense_edit and routes every user action to mPresenter: field taps, toolbar and popup
 * menu items, dialog and sheet choices, and picker results. The presenter renders its state back
 * through the EditContract.View methods here, which fill fields, toggle errors, show dialogs and
 * load receipt thumbnails with Glide. onCreate runs injection first, then reads the extras, binds
 * the views, and only then hands the expense id and file uri to mPresenter.onCreate. Several
 * values are shared across calls: menu visibility flags that onCreateOptionsMenu reads back, a
 * single tracked LegacyStatusDialog, and the last receipt retry count. Subclasses must supply
 * setupTotalWatchers.
 */
package com.obvedex.legacy.expenses.expense.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.error.ErrorUtils;
import com.obvedex.legacy.expenses.expense.billable.GetBillable;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity;
import com.obvedex.legacy.expenses.expense.folders.FoldersActivity;
import com.obvedex.legacy.expenses.expense.options.OptionsSheet;
import com.obvedex.legacy.expenses.expense.rates.TaxRatesAdapter;
import com.obvedex.legacy.expenses.expense.rates.TaxRatesSheet;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewActivity;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryActivity;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.model.expense.StatusListItem;
import com.obvedex.legacy.expenses.model.expense.TaxRate;
import com.obvedex.legacy.expenses.model.expense.TrackingCategory;
import com.obvedex.legacy.expenses.model.expense.TrackingOption;
import com.obvedex.legacy.expenses.model.expense.currency.Currency;
import com.obvedex.legacy.expenses.users.UserPickerActivity;
import com.obvedex.legacy.expenses.utils.AvatarUtils;
import com.obvedex.legacy.expenses.utils.Constants;
import com.obvedex.legacy.expenses.utils.ImagePicker;
import com.obvedex.legacy.expenses.utils.PermissionUtils;
import com.obvedex.legacy.expenses.utils.PickPdf;
import com.obvedex.legacy.expenses.view.MessageDialogFragment;
import com.obvedex.legacy.expenses.view.widget.InitialsTextField;
import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog;
import com.obvedex.legacy.expenses.view.widget.TextField;
import com.obvedex.legacy.expenses.view.widget.TextInputEditTextWithSuffix;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

/**
 * The implemented listener interfaces let option and tax sheets, status dialogs, popup menus and
 * the description keyboard call back into this activity. Each callback only forwards to mPresenter
 * and does no work of its own.
 */
public abstract class BaseEditActivity extends BaseExpensesActivity implements EditContract.View,
        LegacyStatusDialog.StatusDialogClickListener,
        TextView.OnEditorActionListener,
        OptionsSheet.TrackingOptionListener,
        TaxRatesAdapter.OnTaxRateSelectedListener,
        PopupMenu.OnMenuItemClickListener {

    /**
     * Type of the dialog shown when device permissions were not given.
     **/
    protected static final String PERMISSIONS_ERROR = "PERMISSIONS_ERROR";

    /**
     * Type set on the non-cancelable dialog built by showNoExpenseAccountsDialog.
     * PERMISSIONS_ERROR plays the same role for the permission dialog.
     */
    protected static final String DIALOG_NO_EXPENSE_ACCOUNTS = "NO_EXPENSE_ACCOUNTS";
    /**
     * Tag for the expense date picker dialog.
     */
    private static final String TAG_DATE_PICKER = "DATE_PICKER";

    /**
     * Intent extra keys read once in onCreate. Both are optional: with no extras bundle,
     * mExpenseId and mFileUri stay null and reach mPresenter.onCreate as null.
     */
    public static final String ARG_EXPENSE_ID = "expense_id";
    public static final String ARG_FILE_URI = "file_uri";
    /**
     * Key of a boolean extra read when the receipt viewer returns RESULT_CANCELED. A missing extra
     * counts as false, and false is the case that asks the presenter to retry the receipt image.
     */
    protected static final String ARG_RECEIPT_LOAD_EXCEPTION = "receipt_load_exception";

    /**
     * Set only in onCreate from the launch intent and then passed to the presenter. Nothing else
     * in this class reads them.
     */
    private String mExpenseId;
    private Uri mFileUri;


    protected TextView mDeclineReasonText;
    protected TextView mInactiveAccountText;
    protected TextView mDeclinedByText;
    protected TextInputEditText mDescriptionField;
    protected TextInputLayout mDescriptionLayout;
    protected TextField mPurchaseDateField;
    protected InitialsTextField mUserField;
    protected TextField mAccountField;
    protected TextField mTrackingCategoryField1;
    protected TextField mTrackingCategoryField2;
    protected InitialsTextField mBillableField;
    protected TextField mFolderField;
    protected TextField mTaxRateField;
    protected TextView mCurrencyText;
    protected TextInputEditTextWithSuffix mTotalField;
    protected TextInputLayout mTotalLayout;
    protected TextInputEditTextWithSuffix mRateTextInput;
    protected TextInputLayout mRateInputField;
    protected View mRateInputLayout;
    protected ImageView mTotalIcon;
    protected View mFileCard;
    protected TextView mAddFileView;
    protected View mPopupAnchor;
    protected ProgressBar mReceiptProgressBar;
    protected View mTotalFieldLayout;
    protected View mDescriptionFieldLayout;
    protected CoordinatorLayout mRootView;
    protected View mOptionalTopDivider;
    protected View mOptionalLabel;
    protected View mMultiLineItemsLayout;
    protected RecyclerView mMultiLineItemsListView;
    protected TextView mMultiLineItemsCurrencyView;

    /**
     * Not assigned in this class. It must be non-null once the injection step in onCreate returns,
     * because onCreate calls it right after bindView and every listener set in bindView calls it
     * on click.
     */
    protected EditContract.BasePresenter mPresenter;

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. That is before it reaches STARTED, which registerForActivityResult requires. A
     * null uri, returned when no file was picked, is ignored. This result never passes through
     * onActivityResult.
     */
    private final ActivityResultLauncher pickPdfFile = registerForActivityResult(new PickPdf(), fileUri -> {
        if (fileUri != null) {
            mPresenter.handlePdfChooserResult(fileUri);
        }
    });

    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected ImageView mToolbarImage;
    protected ImageView mFileImageView;

    /**
     * The one status dialog this activity tracks. Both showStatusDialog overloads and
     * showConfirmDeleteDialog dismiss it before replacing it, while updateStatusDialog reuses it
     * in place.
     */
    private LegacyStatusDialog mLegacyStatusDialog;

    /**
     * These flags are written only by the presenter-facing setters below. Each setter calls
     * invalidateOptionsMenu, so onCreateOptionsMenu rebuilds the toolbar from them. All start
     * false, so nothing in the send group shows until the presenter enables it.
     */
    private boolean mIsSaveVisible;
    private boolean mIsApproveVisible;
    private boolean mIsSubmitVisible;
    private boolean mIsDeleteVisible;
    private boolean isHistoryAvailable = false;
    private int mSaveTextResId;

    /**
     * Stores the count last passed to showReceiptInLayout(GlideUrl, int). The failure listener
     * reads this field rather than the call's argument, so a later call overwrites the count that
     * an earlier, still-running load would report.
     */
    private int retryAttempts = 0;


    @Override
    public String getActivityName() {
        // Returns the base class name for every subclass, unlike the className captured in the
        // receipt loader, which uses the runtime class.
        return BaseEditActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything touches mPresenter; both bindView's listeners and the call below
        // need it.
        initUiComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras both ids stay null, and the presenter gets null for the expense and the
        // file.
        if (bundle != null) {
            mExpenseId = bundle.getString(ARG_EXPENSE_ID);
            mFileUri = bundle.getParcelable(ARG_FILE_URI);
        }
        // Views are bound before the presenter gets control, so any view method it calls from
        // onCreate finds its widgets in place.
        bindView();
        mPresenter.onCreate(this, mExpenseId, mFileUri);
    }

    /**
     * Protected so subclasses can extend it. Every listener here looks up mPresenter only when
     * clicked, so binding order relative to injection does not matter for the listeners
     * themselves.
     */
    protected void bindView() {
        mToolbarImage = findViewById(R.id.image_toolbar);
        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);


        mDeclineReasonText = findViewById(R.id.text_decline_reason);
        mInactiveAccountText = findViewById(R.id.text_inactive_account);
        mDeclinedByText = findViewById(R.id.text_decline_reason_approver);
        mDescriptionField = findViewById(R.id.edit_text_description);
        mDescriptionLayout = findViewById(R.id.input_layout_decription);
        mRootView = findViewById(R.id.root_view);
        mPurchaseDateField = findViewById(R.id.field_purchase_date);
        mPurchaseDateField.setOnClickListener(v -> mPresenter.onPurchaseDateClick());
        mUserField = findViewById(R.id.field_user);
        mAccountField = findViewById(R.id.field_expense_account);
        mAccountField.setOnClickListener(v -> mPresenter.onExpenseAccountClick());
        mTrackingCategoryField1 = findViewById(R.id.field_tracking_category_1);
        // Indices 0 and 1 match tracking fields 1 and 2, which the resetTrackingOption1/2 and
        // showTrackingOption1/2 methods update separately.
        mTrackingCategoryField1.setOnClickListener(v -> mPresenter.onTrackingCategoryClick(0));
        mTrackingCategoryField2 = findViewById(R.id.field_tracking_category_2);
        mTrackingCategoryField2.setOnClickListener(v -> mPresenter.onTrackingCategoryClick(1));
        mBillableField = findViewById(R.id.field_assign_to_customer_or_project);
        mBillableField.setOnClickListener(v -> mPresenter.onBillableClick());
        mFolderField = findViewById(R.id.field_folder);
        mFolderField.setOnClickListener(v -> mPresenter.onFolderClick());
        mTaxRateField = findViewById(R.id.field_tax_rate);
        mTaxRateField.setOnClickListener(v -> mPresenter.onTaxRateClick());
        mCurrencyText = findViewById(R.id.text_currency);
        mTotalField = findViewById(R.id.total);
        mTotalLayout = findViewById(R.id.total_layout);
        mRateTextInput = findViewById(R.id.rate_input);
        mRateInputField = findViewById(R.id.rate_text_input_layout);
        mRateInputLayout = findViewById(R.id.rate_input_layout);
        mTotalIcon = findViewById(R.id.total_icon);
        mFileCard = findViewById(R.id.card_file);
        mFileImageView = findViewById(R.id.image_file);
        mAddFileView = findViewById(R.id.text_add_file);
        mAddFileView.setOnClickListener(v -> mPresenter.onAddFilesClick());
        mPopupAnchor = findViewById(R.id.view_popup_anchor);

        mReceiptProgressBar = findViewById(R.id.expense_edit_receipt_progress_bar);

        mTotalFieldLayout = findViewById(R.id.total_field_layout);
        mDescriptionFieldLayout = findViewById(R.id.description_field_layout);

        mOptionalTopDivider = findViewById(R.id.divider2);
        mOptionalLabel = findViewById(R.id.optionalLabel);

        mMultiLineItemsLayout = findViewById(R.id.multi_line_items_layout);
        mMultiLineItemsCurrencyView = findViewById(R.id.multi_line_items_currency);
        mMultiLineItemsListView = findViewById(R.id.multi_line_items_list);

        // The whole file row reports onFileClick, while the separate add-file text reports
        // onAddFilesClick.
        findViewById(R.id.file_layout).setOnClickListener(v -> mPresenter.onFileClick());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expense_edit;
    }

    @Override
    protected void onDestroy() {
        // Pending receipt loads are cancelled before the presenter is torn down, so a late Glide
        // listener does not report back to it. The activity is not yet marked destroyed at this
        // point, so the activity-scoped Glide path is used.
        clearPendingImageRequests();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeWithSuccess(Intent intent) {
        // Sets RESULT_OK and the caller's intent before finishing, so the launching screen
        // receives both.
        setResult(RESULT_OK, intent);
        close();
    }

    @Override
    public void closeWithSuccessAndDelay(long delay, Intent resultIntent) {
        // new Handler() attaches to the calling thread's looper, so this must be called on a
        // thread that has one, such as the main thread. The delay is in milliseconds.
        new Handler().postDelayed(() -> closeWithSuccess(resultIntent), delay);
    }

    @Override
    public void showBillableDetails(
            int image,
            String initialsBackground,
            String initialsForeground,
            String initialsText,
            String title,
            String titleHint,
            String subtitle,
            boolean cancelable) {

        // A non-empty initialsText shows an initials badge instead of the left image. The colour
        // strings are parsed through AvatarUtils, with the Constants defaults as second argument.
        // For "" or null, the image shows and the badge hides. In both branches the left image
        // resource, title, hint and subtitle are still applied.
        if (!TextUtils.isEmpty(initialsText)) {
            mBillableField.setInitials(initialsText);
            int initialsBackgroundColor = AvatarUtils.parseColor(initialsBackground, Constants.AVATAR_BG_DEFAULT);
            mBillableField.setInitialsBackgroundColor(initialsBackgroundColor);
            int initialsForegroundColor = AvatarUtils.parseColor(initialsForeground, Constants.AVATAR_FG_DEFAULT);
            mBillableField.setInitialsForegroundColor(initialsForegroundColor);
            mBillableField.hideLeftImage();
            mBillableField.showInitialsView();
        } else {
            mBillableField.showLeftImage();
            mBillableField.hideInitialsView();
        }
        mBillableField.setLeftImage(image);
        mBillableField.setTitle(title);
        mBillableField.setTitleHint(titleHint);
        mBillableField.setSubtitle(subtitle);
    }

    @Override
    public void closeWithError() {
        close();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the screen here. The presenter
        // decides what happens, for instance through close or showDiscardChangesDialog.
        mPresenter.onBackClick();
    }

    /**
     * The request codes are BaseEditPresenter's REQUEST_ constants. Any other code goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every case acts only on the result codes it checks, and other results are dropped. The
        // viewer case also acts on RESULT_CANCELED, and the currency case also depends on the
        // presenter's type.
        switch (requestCode) {
            case BaseEditPresenter.REQUEST_IMAGE_CAPTURE: // camera capture
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.handleImageCaptureResult(resultCode, this);
                }
                break;
            case BaseEditPresenter.REQUEST_IMAGE_CHOOSER: // image chooser
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.handleImageChooserResult(resultCode, data, this);
                }
                break;
            case BaseEditPresenter.REQUEST_VIEW_IMAGE: // receipt view
                if (resultCode == Activity.RESULT_OK) {
                    // On success, the viewer returns the replacement receipt as a string uri under
                    // new_receipt_uri, and the presenter takes it from there.
                    String newReceiptUri = data.getStringExtra("new_receipt_uri");
                    mPresenter.onNewImageSelected(newReceiptUri, this);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // The retry is asked for only when the viewer did not flag a load exception,
                    // including when the flag is absent.
                    if (!data.getBooleanExtra(ARG_RECEIPT_LOAD_EXCEPTION, false))
                        mPresenter.retryReceiptImageIfException();
                }
                break;
            case BaseEditPresenter.REQUEST_SELECT_FOLDER: // folder selection
                if (resultCode == Activity.RESULT_OK) {
                    String folderId = data.getStringExtra("folder_id");
                    String folderName = data.getStringExtra("folder_name");
                    mPresenter.onFolderSelected(folderId, folderName);
                }
                break;
            case BaseEditPresenter.REQUEST_SELECT_EXPENSE_CATEGORY: // expense account selection
                if (resultCode == Activity.RESULT_OK) {
                    ExpenseAccount expenseAccount = data.getParcelableExtra("expense_account");
                    mPresenter.onExpenseAccountSelected(expenseAccount);
                }
                break;
            case BaseEditPresenter.REQUEST_SELECT_CURRENCY: // currency selection
                // Only presenters that implement EditContract.ExpensePresenter receive currency
                // changes. For any other presenter the result is ignored.
                if (mPresenter instanceof EditContract.ExpensePresenter) {
                    if (resultCode == RESULT_OK) {
                        Currency currency = data.getParcelableExtra("extra_currency");
                        ((EditContract.ExpensePresenter) mPresenter).onCurrencyChanged(currency);
                    }
                }
                break;
            case BaseEditPresenter.REQUEST_SELECT_USER: // user change
                // All six extras must be present: one null throws IllegalArgumentException, and an
                // empty bank account id array still counts as present. A result with no extras
                // bundle at all is skipped without error.
                if (resultCode == BaseExpensesActivity.RESULT_OK) {
                    Bundle result = data.getExtras();
                    if (result != null) {
                        String userFullName = result.getString("extra-user-full-name");
                        String userId = result.getString("extra-user-id");
                        String userInitials = result.getString("extra-user-initials");
                        String userIconColor = result.getString("extra-user-icon-color");
                        String userFgColor = result.getString("extra-user-fg-color");
                        String[] userBankAccountIds = result.getStringArray("extra-user-bank-accounts-ids");
                        if (userFullName != null && userId != null && userInitials != null &&
                                userIconColor != null && userFgColor != null && userBankAccountIds != null) {
                            mPresenter.onUserChanged(userId, userFullName, userInitials, userIconColor, userFgColor, userBankAccountIds);
                        } else {
                            throw new IllegalArgumentException("One of user properties are null!");
                        }
                    }
                }
                break;
            default:
                // Request codes not listed above, for example from BaseExpensesActivity flows, are
                // left to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, including each return from the camera, pickers and viewer
        // launched above, so the presenter sees every resume of visibility.
        mPresenter.onStart(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt from the flags on each invalidateOptionsMenu. Itemize is always
        // hidden. The send group shows when any of save, submit or approve is visible. For
        // example, only save visible gives a group with save titled by mSaveTextResId and approve
        // and submit hidden. When the group is hidden, its items keep their inflated visibility.
        getMenuInflater().inflate(R.menu.activity_expense_edit, menu);
        menu.findItem(R.id.menu_delete).setVisible(mIsDeleteVisible);
        menu.findItem(R.id.menu_itemize).setVisible(false);
        boolean sendGroupVisible = mIsSubmitVisible || mIsSaveVisible || mIsApproveVisible;
        menu.setGroupVisible(R.id.submenu_send, sendGroupVisible);
        // submenu_send is used as both a group id and an item id, so the group and its parent item
        // are toggled together.
        menu.findItem(R.id.submenu_send).setVisible(sendGroupVisible);
        menu.findItem(R.id.menu_status_history).setVisible(isHistoryAvailable);
        if (sendGroupVisible) {
            menu.findItem(R.id.menu_approve).setVisible(mIsApproveVisible);
            menu.findItem(R.id.menu_submit).setVisible(mIsSubmitVisible);
            menu.findItem(R.id.menu_save).setVisible(mIsSaveVisible);
            menu.findItem(R.id.menu_save).setTitle(mSaveTextResId);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void statusHistoryUpdated(boolean isAvailable) {
        // Stored for onCreateOptionsMenu, and the menu is invalidated so the history item appears
        // or disappears right away.
        isHistoryAvailable = isAvailable;
        invalidateOptionsMenu();
    }

    @Override
    public void setUserFieldProperties(String name, int initialsBackgroundColor,
                                       int initialsForegroundColor, String initialsText) {
        // The colours arrive as already-parsed ints, unlike showBillableDetails, which parses
        // colour strings itself.
        mUserField.setInitials(initialsText);
        mUserField.setInitialsBackgroundColor(initialsBackgroundColor);
        mUserField.setInitialsForegroundColor(initialsForegroundColor);
        mUserField.setTitle(name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The up arrow is routed to the presenter instead of the default navigation, so leaving
        // the screen stays under the presenter's control.
        if (id == android.R.id.home) {
            mPresenter.onHomeClick();
            return true;
        } else if (id == R.id.menu_save) {
            mPresenter.onSaveClick();
            return true;
        } else if (id == R.id.menu_submit) {
            mPresenter.onSubmitClick();
            return true;
        } else if (id == R.id.menu_delete) {
            mPresenter.onDeleteClick();
            return true;
        } else if (id == R.id.menu_approve) {
            mPresenter.onApproveClick();
            return true;
        } else if (id == R.id.menu_status_history) {
            mPresenter.onStatusHistoryClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handles the file popups from showAddFilesOptionsMenu and showFileOptions. Camera, photo
        // and PDF choices pass this activity because the presenter launches intents or checks
        // permissions through it. It always returns false, even after forwarding, and unknown ids
        // are ignored.
        int id = item.getItemId();
        if (id == R.id.menu_camera) {
            mPresenter.onCameraClick(this);
        } else if (id == R.id.menu_photo_library) {
            mPresenter.onPhotoLibraryClick(this);
        } else if (id == R.id.menu_view_file) {
            mPresenter.onViewFileClick();
        } else if (id == R.id.menu_replace_file) {
            mPresenter.onReplaceFileClick();
        } else if (id == R.id.menu_delete_file) {
            mPresenter.onDeleteFileClick();
        } else if (id == R.id.menu_pdf_library) {
            mPresenter.onPDFLibraryClick(this);
        }
        return false;
    }

    @Override
    public void setSaveVisibility(boolean isVisible, int textResId) {
        // textResId becomes the save item's title the next time the menu is built while the send
        // group is visible.
        mIsSaveVisible = isVisible;
        mSaveTextResId = textResId;
        invalidateOptionsMenu();
    }

    @Override
    public void setSubmitVisibility(boolean isVisible) {
        mIsSubmitVisible = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public void setDeleteVisibility(boolean isVisible) {
        mIsDeleteVisible = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public void setApproveVisibility(boolean isVisible) {
        mIsApproveVisible = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean isActive() {
        // True only in STARTED or RESUMED, so it is false before onStart and after onStop.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public void init() {
        // The watchers are attached here, not in bindView, so text set before init does not reach
        // the presenter. The up indicator is replaced with a cancel icon.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_cancel);
        setupTotalWatchers();
        setupDescriptionWatchers();
    }

    @Override
    public void showStatusHistory(ArrayList<StatusListItem> statusHistory) {
        StatusHistoryActivity.start(this, statusHistory);
    }

    /**
     * Subclasses attach their own listeners to the total and rate inputs; this class never adds
     * any to mTotalField.
     */
    protected abstract void setupTotalWatchers();

    private void setupDescriptionWatchers() {
        // The editor action listener lets DONE close the keyboard. The watcher pushes each edit to
        // setDescription, and focus changes report whether the description field gained or lost
        // focus.
        mDescriptionField.setOnEditorActionListener(this);
        mDescriptionField.addTextChangedListener(descriptionTextWatcher);
        mDescriptionField.setOnFocusChangeListener(((v, hasFocus) -> {
            mPresenter.onFocusChangedFromDescription(hasFocus);
        }));
    }

    @Override
    public void hideKeyboard() {
        // Does nothing when no view has focus, since the keyboard is hidden through the focused
        // view's window token.
        View view = getCurrentFocus();
        if (view != null) {
            hideSoftKeyboard(view);
        }
    }

    @Override
    public void showStatus(String title) {
        // The status text doubles as the activity title, and hideStatus blanks it rather than
        // restoring any earlier title.
        setTitle(title);
    }

    @Override
    public void hideStatus() {
        setTitle("");
    }

    @Override
    public void showDeclineReason(String declineReason, String declinedBy) {
        // The reason and the approver line are always shown and hidden together.
        mDeclineReasonText.setText(declineReason);
        mDeclinedByText.setText(declinedBy);
        mDeclineReasonText.setVisibility(View.VISIBLE);
        mDeclinedByText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeclineReason() {
        mDeclineReasonText.setVisibility(View.GONE);
        mDeclinedByText.setVisibility(View.GONE);
    }

    @Override
    public void showMessageDialog(String title, String text) {
        // Shown with the fixed tag message_dialog; the user can dismiss it by tapping outside or
        // back.
        new MessageDialogFragment.Builder()
                .setTitle(title)
                .setText(text)
                .setPositiveText(R.string.ok)
                .show(getSupportFragmentManager(), "message_dialog")
                .setCancelable(true);
    }

    @Override
    public void showAddFileLayout() {
        mAddFileView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddFileLayout() {
        mAddFileView.setVisibility(View.GONE);
    }

    /**
     * Loads a local receipt uri with both disk and memory caching off, so a file rewritten at the
     * same uri is read again. The progress bar is hidden at once rather than when loading ends.
     * Both listener methods return false, so Glide still applies its usual success and failure
     * handling to the image view, and a failure is only logged.
     */
    @Override
    public void showReceiptInLayout(Uri fileUri) {

        Timber.d(fileUri.toString());
        Glide.with(getBaseContext())
                .load(fileUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.d(fileUri.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return false;
                    }
                })
                .centerCrop()
                .into(mFileImageView);

        mReceiptProgressBar.setVisibility(View.GONE);
        mFileImageView.setVisibility(View.VISIBLE);
        mFileCard.setVisibility(View.VISIBLE);
    }


    @Override
    public void showReceiptInLayout(GlideUrl fileUrl, int retryAttempts) {

        this.retryAttempts = retryAttempts;
        mReceiptProgressBar.setVisibility(View.VISIBLE);
        mFileCard.setVisibility(View.VISIBLE);
        mFileImageView.setVisibility(View.VISIBLE);
        // Captures the runtime subclass name for the error log, unlike getActivityName.
        final String className = this.getClass().getSimpleName();
        Glide.with(this)
                .load(fileUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, final Object model, Target<Drawable> target, boolean isFirstResource) {

                        // On failure the error is logged. Returning true stops Glide from passing
                        // the failure on to the image view, so the progress bar stays until the
                        // presenter acts.
                        ErrorUtils.logError("exp_4301",
                                "Glide Error while loading receipt thumbnail." + className, e);
                        // Glide does not allow starting or clearing loads from inside its own
                        // callbacks. Posting to the next main-loop pass lets the presenter, which
                        // gets the url and stored count, start a new load if it chooses to.
                        new Handler().post(() -> mPresenter.onReceiptImageError(fileUrl, BaseEditActivity.this.retryAttempts));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The presenter is told before the spinner hides. Returning false lets
                        // Glide put the drawable into mFileImageView.
                        mPresenter.onReceiptImageSuccess();
                        mReceiptProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .centerCrop()
                .into(mFileImageView);
    }


    @Override
    public void showReceiptPlaceholderIcon(int iconId) {
        // A pending Glide load is cancelled first, so a request finishing late cannot overwrite
        // the icon. CENTER_INSIDE keeps the icon uncropped, where thumbnails use centerCrop.
        clearPendingImageRequests();
        mFileCard.setVisibility(View.VISIBLE);
        mFileImageView.setVisibility(View.VISIBLE);
        mFileImageView.setImageResource(iconId);
        mFileImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mFileImageView.setVisibility(View.VISIBLE);
        mReceiptProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideReceiptImage() {
        // Hides the card and image without cancelling a running load.
        mFileCard.setVisibility(View.GONE);
        mFileImageView.setVisibility(View.GONE);
    }

    @Override
    public void showAddFilesOptionsMenu() {
        // Anchored on mPopupAnchor; item clicks come back through onMenuItemClick.
        PopupMenu popup = new PopupMenu(this, mPopupAnchor);
        popup.inflate(R.menu.popup_file_new);
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void showFileOptions(int id) {
        // id is a menu resource inflated as given, so the caller picks which file actions are
        // offered.
        PopupMenu popup = new PopupMenu(this, mPopupAnchor);
        popup.inflate(id);
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void displayReceipt(String filePath, String fileName, String fileType, boolean deleteEnabled, boolean shareEnabled) {
        // Subclasses of ExpenseEditActivity get the receipt title, and every other edit screen
        // gets the document title. The viewer's result comes back under REQUEST_VIEW_IMAGE.
        Intent intent = ReceiptViewActivity.getActivityIntent(this, filePath, fileName, fileType, deleteEnabled, shareEnabled, this instanceof ExpenseEditActivity ? getString(R.string.title_activity_receipt) : getString(R.string.title_activity_document));
        startActivityForResult(intent, BaseEditPresenter.REQUEST_VIEW_IMAGE);
    }

    @Override
    public void showCamera(Uri filePath, int request) {
        // The camera writes the full image to filePath, so the capture result in onActivityResult
        // hands over no intent data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, filePath);
        startActivityForResult(intent, request);
    }

    @Override
    public void showImagePicker(int request) {
        // The chooser's result returns under the given request code, which onActivityResult
        // expects to be REQUEST_IMAGE_CHOOSER.
        startActivityForResult(ImagePicker.getImageChooserIntent(
                getString(R.string.title_image_library)), request);
    }

    @Override
    public void showPDFPicker(int request) {
        // Launched through pickPdfFile, so the chosen uri arrives in that launcher's callback and
        // the request argument plays no part.
        pickPdfFile.launch(Unit.INSTANCE);
    }

    @Override
    public void showUserPicker(String userId) {
        // The result arrives under REQUEST_SELECT_USER and must carry all six user extras checked
        // in onActivityResult.
        startActivityForResult(UserPickerActivity.createIntent(this), BaseEditPresenter.REQUEST_SELECT_USER);
    }

    @Override
    public void showDatePickerDialog(Calendar currentDate, EditContract.DateSelectionListener dateChangedListener, Calendar minDate, Calendar maxDate) {
        // Calendar and DatePicker both count months from 0, so the values pass through unchanged.
        // The selected Calendar starts from getInstance and only its date fields are set, so it
        // keeps the current time of day. Picking 5 March at 14:20 yields 5 March at 14:20.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this,
                        (view, year, month, dayOfMonth) -> {
                            final Calendar selectedDate = Calendar.getInstance();
                            selectedDate.set(year, month, dayOfMonth);
                            dateChangedListener.onDateSelected(selectedDate);
                        },
                        currentDate.get(Calendar.YEAR),
                        currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH)
                );
        // Both limits are epoch milliseconds taken from the caller's Calendars.
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void showPurchaseDate(String dateText) {
        mPurchaseDateField.setTitle(dateText);
    }

    @Override
    public void showSelectedExpenseAccount(String name) {
        // The subtitle is always the fixed account label, whatever name is shown.
        mAccountField.setTitle(name);
        mAccountField.setSubtitle(getString(R.string.label_account));
    }

    @Override
    public void setTaxRateFieldVisibility(boolean visibility) {
        mTaxRateField.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTaxRate(String rate, String taxCalculation) {
        mTaxRateField.setTitle(rate);
        mTaxRateField.setSubtitle(taxCalculation);
    }

    @Override
    public void showTaxRates(List<TaxRate> taxRates, int selectedRate, boolean showCalculationType) {
        // Choices made in the sheet come back through onTaxRateSelected and
        // onTaxCalculationTypeChanged below, which forward to the presenter.
        TaxRatesSheet sheet = TaxRatesSheet.newInstance(
                taxRates, selectedRate, showCalculationType);
        sheet.show(getSupportFragmentManager(), "TaxRatesSheet");
    }

    @Override
    public void onTaxRateSelected(int position, TaxRate rate) {
        mPresenter.onTaxRateSelected(position, rate);
    }

    @Override
    public void onTaxCalculationTypeChanged(boolean isInclusive) {
        mPresenter.onTaxCalculationTypeChanged(isInclusive);
    }

    @Override
    public void bindTrackingCategories(String trackingCategoryName1, String trackingCategoryName2) {
        // A null or empty category name hides its field. For example, ("Region", "") shows field 1
        // with a hint built from Region and hides field 2.
        if (!TextUtils.isEmpty(trackingCategoryName1)) {
            mTrackingCategoryField1.setVisibility(View.VISIBLE);
            mTrackingCategoryField1.setTitleHint(getString(R.string.hint_assign_category,
                    trackingCategoryName1));
        } else {
            mTrackingCategoryField1.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(trackingCategoryName2)) {
            mTrackingCategoryField2.setVisibility(View.VISIBLE);
            mTrackingCategoryField2.setTitleHint(getString(R.string.hint_assign_category,
                    trackingCategoryName2));
        } else {
            mTrackingCategoryField2.setVisibility(View.GONE);
        }
    }


    @Override
    public void showTrackingOptions(TrackingCategory trackingCategory, TrackingOption trackingOption) {
        // The picked or removed option returns through onTrackingOptionSelected or
        // onTrackingOptionRemoved, each forwarding the category so the presenter knows which field
        // changed.
        OptionsSheet sheet = OptionsSheet.newInstance(trackingCategory, trackingOption);
        sheet.show(getSupportFragmentManager(), "OptionsSheet");
    }

    @Override
    public void onTrackingOptionSelected(TrackingCategory trackingCategory, TrackingOption trackingOption) {
        mPresenter.onTrackingCategoryOptionSelected(trackingCategory, trackingOption);
    }

    @Override
    public void onTrackingOptionRemoved(TrackingCategory trackingCategory) {
        mPresenter.onTrackingCategoryOptionRemoved(trackingCategory);
    }

    @Override
    public void resetTrackingOption1(String trackingCategoryHint) {
        // Clears the title and subtitle, restores the hint and hides the right image, leaving
        // visibility as it was.
        mTrackingCategoryField1.setTitle("");
        mTrackingCategoryField1.setTitleHint(trackingCategoryHint);
        mTrackingCategoryField1.setSubtitle("");
        mTrackingCategoryField1.hideRightImage();
    }

    @Override
    public void showTrackingOption1(String trackingCategoryName, String trackingOptionName) {
        // The option name becomes the title and the category name the subtitle. The field is made
        // visible even if bindTrackingCategories hid it.
        mTrackingCategoryField1.setTitle(trackingOptionName);
        mTrackingCategoryField1.setSubtitle(trackingCategoryName);
        mTrackingCategoryField1.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTrackingOption1CancelListener(TextField.CancelListener cancelListener) {
        mTrackingCategoryField1.setCancelListener(cancelListener);
    }

    @Override
    public void showTrackingOption1RightImage(String titleHint, String subtitle, String label, int leftImageResId) {
        mTrackingCategoryField1.showRightImage(titleHint, subtitle, label, leftImageResId);
    }

    @Override
    public void resetTrackingOption2(String trackingCategoryHint) {
        mTrackingCategoryField2.setTitle("");
        mTrackingCategoryField2.setTitleHint(trackingCategoryHint);
        mTrackingCategoryField2.setSubtitle("");
        mTrackingCategoryField2.hideRightImage();
    }

    @Override
    public void showTrackingOption2(String trackingCategoryName, String trackingOptionName) {
        mTrackingCategoryField2.setTitle(trackingOptionName);
        mTrackingCategoryField2.setSubtitle(trackingCategoryName);
        mTrackingCategoryField2.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTrackingOption2CancelListener(TextField.CancelListener cancelListener) {
        mTrackingCategoryField2.setCancelListener(cancelListener);
    }

    @Override
    public void showTrackingOption2RightImage(String titleHint, String subtitle, String label, int leftImageResId) {
        mTrackingCategoryField2.showRightImage(titleHint, subtitle, label, leftImageResId);
    }

    @Override
    public void showExpenseAccountPicker(String accountCode) {
    }

    @Override
    public void clearBillable() {
        // The title hint is left untouched, so the field falls back to its existing hint.
        mBillableField.setTitle("");
        mBillableField.hideInitialsView();
        mBillableField.showLeftImage();
        mBillableField.setSubtitle("");
    }

    @Override
    public void showBillableField() {
        mBillableField.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBillableField() {
        mBillableField.setVisibility(View.GONE);
    }

    @Override
    public void showBillable(String subtitle) {
        // The given text goes into the title hint, not the subtitle, and the subtitle is cleared.
        mBillableField.hideInitialsView();
        mBillableField.showLeftImage();
        mBillableField.setTitleHint(subtitle);
        mBillableField.setSubtitle("");
    }

    @Override
    public void showBillableLeftImage(int leftImage) {
        mBillableField.setLeftImage(leftImage);
    }

    @Override
    public void setBillableCancelListener(TextField.CancelListener cancelListener) {
        mBillableField.setCancelListener(cancelListener);
    }

    @Override
    public void showBillableCancelRightImage(String titleHint, String subtitle, String label, int leftImageResId) {
        mBillableField.showRightImage(titleHint, subtitle, label, leftImageResId);
    }

    @Override
    public void showSnackBar(String barMsg, String buttonText, View.OnClickListener onClickListener) {
        // Always uses the error colour. The action button is added only when the text is non-empty
        // and a listener is present; otherwise the bar has no action.
        Snackbar snack = Snackbar.make(mRootView, barMsg, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ResourcesCompat.getColor(getResources(), R.color.error, getTheme()));

        if (!TextUtils.isEmpty(buttonText) && onClickListener != null) {
            snack.setAction(buttonText, onClickListener);
        }
        snack.show();
    }

    @Override
    public void showFolderField() {
        mFolderField.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFolderCancelListener(TextField.CancelListener cancelListener) {
        mFolderField.setCancelListener(cancelListener);
    }

    @Override
    public void showFolderRightImage(String titleHint, String subtitle, String label, int leftImageResId) {
        mFolderField.showRightImage(titleHint, subtitle, label, leftImageResId);
    }

    @Override
    public void setFolderFieldDisplay(String title, String subTitle) {
        mFolderField.setTitle(title);
        mFolderField.setSubtitle(subTitle);
    }

    @Override
    public void hideFolderField() {
        mFolderField.setVisibility(View.GONE);
    }

    @Override
    public void showFolders(String userId) {
        // All three folder launches use REQUEST_SELECT_FOLDER, whose result onActivityResult reads
        // as folder_id and folder_name.
        FoldersActivity.start(this, userId, BaseEditPresenter.REQUEST_SELECT_FOLDER);
    }

    @Override
    public void showFoldersWithSelectedFolderId(String userId, String selectedFolderId) {
        FoldersActivity.startWithFolderId(this, userId, selectedFolderId, BaseEditPresenter.REQUEST_SELECT_FOLDER);
    }

    @Override
    public void showFoldersWithNewFolderName(String userId, String folderName) {
        FoldersActivity.startWithFolderName(this, userId, folderName, BaseEditPresenter.REQUEST_SELECT_FOLDER);
    }

    @Override
    public void hideFolderCancelButton() {
        mFolderField.hideRightImage();
    }

    @Override
    public void setUserFieldEnabled(boolean enabled) {
        mUserField.setEnabled(enabled);
    }

    @Override
    public void initForm() {
    }

    @Override
    public void showStatusDialog(int messageResId, int type, String code) {
        // The previous dialog is dismissed before the reference is replaced. The new one is not
        // cancelable, so it closes only through its buttons, which report to onConfirmClick or
        // onCancelClick.
        dismissStatusDialog();
        mLegacyStatusDialog = new LegacyStatusDialog(this, type, code);
        mLegacyStatusDialog.setContentText(getString(messageResId));
        mLegacyStatusDialog.setStatusDialogClickListener(this);
        mLegacyStatusDialog.setCancelable(false);
        mLegacyStatusDialog.show();
    }

    @Override
    public void showStatusDialog(String title, String message, int type, String code) {
        dismissStatusDialog();
        mLegacyStatusDialog = new LegacyStatusDialog(this, type, code);
        mLegacyStatusDialog.setTitleText(title);
        mLegacyStatusDialog.setContentText(message);
        mLegacyStatusDialog.setStatusDialogClickListener(this);
        mLegacyStatusDialog.setCancelable(false);
        mLegacyStatusDialog.show();
    }

    @Override
    public void updateStatusDialog(int messageResId, int type, String code) {
        // Reuses the tracked dialog even if it was dismissed earlier, changing its type and code
        // in place and showing it again. A dialog created here gets no title, unlike the String
        // overload of showStatusDialog.
        if (mLegacyStatusDialog != null) {
            mLegacyStatusDialog.changeAlertType(type, code);
        } else {
            mLegacyStatusDialog = new LegacyStatusDialog(this, type, code);
            mLegacyStatusDialog.setStatusDialogClickListener(this);
            mLegacyStatusDialog.setCancelable(false);
        }
        mLegacyStatusDialog.setContentText(getString(messageResId));
        mLegacyStatusDialog.show();
    }

    @Override
    public void dismissStatusDialog() {
        // The reference is kept after dismissal, so updateStatusDialog can bring the same dialog
        // back.
        if (mLegacyStatusDialog != null &&
                mLegacyStatusDialog.isShowing()) {
            mLegacyStatusDialog.dismiss();
        }
    }

    @Override
    public void setDescriptionErrorDisplay(boolean error, int errorResId) {
        // The error text is set only for a non-zero resource id; passing 0 changes only the
        // enabled state.
        mDescriptionLayout.setErrorEnabled(error);
        if (errorResId != 0)
            mDescriptionLayout.setError(getString(errorResId));
    }

    @Override
    public void showPurchaseDateErrorDisplay(String errorMessage) {
        mPurchaseDateField.setError(errorMessage);
    }

    @Override
    public void hidePurchaseDateErrorDisplay() {
        mPurchaseDateField.removeError();
    }

    @Override
    public void showExpenseAccountErrorDisplay(int errorMessageId) {
        mAccountField.setError(errorMessageId);
    }

    @Override
    public void hideExpenseAccountErrorDisplay() {
        mAccountField.removeError();
    }

    @Override
    public void showTaxRateErrorDisplay(int errorMessageId) {
        mTaxRateField.setError(errorMessageId);
    }

    @Override
    public void hideTaxRateErrorDisplay() {
        mTaxRateField.removeError();
    }

    @Override
    public void setTotalErrorDisplay(boolean error, int errorResId) {
        // Unlike the description, the text is set only when error is true, and errorResId is
        // ignored otherwise.
        mTotalLayout.setErrorEnabled(error);
        if (error)
            mTotalLayout.setError(getString(errorResId));
    }

    @Override
    public void clearErrors() {
        // Covers the five validated fields only; tracking, folder and billable fields keep their
        // state.
        mDescriptionLayout.setErrorEnabled(false);
        mPurchaseDateField.removeError();
        mTotalLayout.setErrorEnabled(false);
        mAccountField.removeError();
        mTaxRateField.removeError();
    }

    @Override
    public void setExpenseTotalValueFilter(InputFilter[] filters) {
        // Skipped when mTotalField is null, in which case the filters are not applied.
        if (mTotalField != null) {
            mTotalField.setFilters(filters);
        }
    }


    @Override
    public void showDescription(String description) {
        // The watcher is detached during setText so that text the presenter pushes is not echoed
        // back to it as a user edit.
        mDescriptionField.removeTextChangedListener(descriptionTextWatcher);
        mDescriptionField.setText(description);
        mDescriptionField.addTextChangedListener(descriptionTextWatcher);
        mDescriptionFieldLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExpenseTotal(String total) {
        // Unlike showDescription, no watcher is detached, so any watcher a subclass added to
        // mTotalField sees this change.
        mTotalField.setText(total);
        mTotalFieldLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoExpenseAccountsDialog(int title, int content) {
        // Not cancelable and typed DIALOG_NO_EXPENSE_ACCOUNTS, so the user can only close it with
        // OK.
        new MessageDialogFragment.Builder()
                .setTitle(title)
                .setText(content)
                .setPositiveText(R.string.ok)
                .setType(DIALOG_NO_EXPENSE_ACCOUNTS)
                .show(getSupportFragmentManager(), "dialog")
                .setCancelable(false);
    }

    @Override
    public void showDiscardChangesDialog(boolean hasRequiredData, String message) {
        // Cancel just dismisses the dialog and discard asks the presenter to confirm. The save
        // button is added only when hasRequiredData is true, so an incomplete expense can only be
        // discarded or kept open.
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.discard_expense_changes)
                .setMessage(R.string.discard_detail_changes_message)
                .setNeutralButton(R.string.cancel, null)
                .setNegativeButton(R.string.discard, (d, i) -> mPresenter.onDiscardChangesConfirmClick());
        if (hasRequiredData) {
            dialog.setPositiveButton(R.string.save, (d1, i1) -> mPresenter.onSaveClick());
        }

        dialog.show();
    }

    @Override
    public void showConfirmDeleteDialog(String code) {
        // Replaces any showing status dialog. This one stays cancelable, unlike the status
        // dialogs, and uses WARNING_TYPE with cancel and delete buttons.
        if (mLegacyStatusDialog != null &&
                mLegacyStatusDialog.isShowing()) {
            mLegacyStatusDialog.dismiss();
        }
        mLegacyStatusDialog = new LegacyStatusDialog(this, LegacyStatusDialog.WARNING_TYPE, code);
        mLegacyStatusDialog.setStatusDialogClickListener(this);
        mLegacyStatusDialog.setContentText(getString(R.string.confirm_delete_expense))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.delete))
                .setCancelable(true);
        mLegacyStatusDialog.show();
    }

    @Override
    public void onConfirmClick(LegacyStatusDialog dialog, int type, String code) {
        // The type and code identify which dialog was answered, since every status and delete
        // dialog shares this listener.
        mPresenter.onStatusDialogConfirmClick(type, code);
    }

    @Override
    public void onCancelClick(LegacyStatusDialog dialog, int type, String code) {
        mPresenter.onStatusDialogCancelClick(type, code);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only DONE is consumed, by hiding the keyboard. Other actions return false so default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard(v);
            return true;
        }
        return false;
    }

    @Override
    public void setRate(String rate) {
        mRateTextInput.setText(rate);
    }

    @Override
    public void resetTotal() {
        mTotalField.setText("");
    }

    @Override
    public void clearEditTextFocus() {
        mDescriptionField.clearFocus();
        mTotalField.clearFocus();
    }

    /**
     * Only afterTextChanged is overridden. It sends the full current text after each change, so
     * the presenter always holds the latest description.
     */
    private final TextWatcher descriptionTextWatcher = new TextWatcherStub() {
        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.setDescription(s.toString());
        }
    };


    private void hideSoftKeyboard(View view) {
        // The flags value 0 hides the keyboard unconditionally for the given view's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showRequestDevicePermissions(String[] permission, int request) {
        // The grant results come back through onRequestPermissionsResult with the same request
        // code.
        PermissionUtils.requestPermissions(permission, request, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass runs first; then the presenter gets the raw grant array and request code
        // to decide what happens next.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPresenter.handleRequestPermission(grantResults, requestCode, this);
    }

    @Override
    public void showPermissionNotGivenDialog(int title, int message, String tag) {
        // The caller picks the fragment tag, while the type is always PERMISSIONS_ERROR; the
        // dialog can be dismissed.
        new MessageDialogFragment.Builder()
                .setTitle(getResources().getString(title))
                .setText(getResources().getString(message))
                .setPositiveText(R.string.ok)
                .setType(PERMISSIONS_ERROR)
                .show(getSupportFragmentManager(), tag)
                .setCancelable(true);
    }

    @Override
    public void showErrorBanner(int resId) {
        // The error banner reuses the inactive-account text view, so showing an error banner
        // replaces any text it held.
        mInactiveAccountText.setText(resId);
        mInactiveAccountText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserFieldVisibility(boolean visibility) {
        // Each call installs the click listener and shows initials instead of the left image,
        // whatever the visibility argument; only the last line depends on it.
        mUserField.setOnClickListener(view -> mPresenter.onUserFieldClicked());
        mUserField.getLeftImage().setVisibility(View.GONE);
        mUserField.getInitialsView().setVisibility(View.VISIBLE);
        mUserField.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideErrorBanner() {
        mInactiveAccountText.setVisibility(View.GONE);
    }

    /**
     * Registered during construction like pickPdfFile. Unlike it, every result, with no null
     * check, goes straight to updateBillableData.
     */
    private final ActivityResultLauncher<Unit> getBillable = registerForActivityResult(new GetBillable(),
            result -> mPresenter.updateBillableData(result));

    @Override
    public void showBillablePicker() {
        getBillable.launch(Unit.INSTANCE);
    }

    @Override
    public void disableAccountSelectionField() {
        // Only toggles the enabled state; the field's click listener from bindView stays attached.
        mAccountField.setEnabled(false);
    }

    @Override
    public void enableAccountSelectionField() {
        mAccountField.setEnabled(true);
    }

    private void clearPendingImageRequests() {
        // Glide.with on an already destroyed activity throws, so clear through the application
        // context in that case.
        if ((isDestroyed())) {
            Glide.with(getApplicationContext()).clear(mFileImageView);
            return;
        }
        Glide.with(this).clear(mFileImageView);
    }
}
