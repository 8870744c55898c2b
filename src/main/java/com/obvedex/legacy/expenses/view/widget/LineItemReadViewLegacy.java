/*
 * Displays an expense line item read-only by inflating a layout into this LinearLayout and binding
 * its account, tracking, project/customer and tax fields. setContent and setIsDistance store state
 * and then rerun refreshContent, and each refresh step shows or hides its own child field.
 * refreshBillable and refreshProject both write to the shared mProjectField through showProject.
 * Because they test mCanViewBillable in opposite directions, exactly one of them acts on any
 * refresh. Before setContent, every refresh step hides its field.
 */
package com.obvedex.legacy.expenses.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.Contact;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.model.expense.LineItem;
import com.obvedex.legacy.expenses.model.expense.Project;
import com.obvedex.legacy.expenses.model.expense.TaxRate;
import com.obvedex.legacy.expenses.model.expense.TrackingCategory;
import com.obvedex.legacy.expenses.model.expense.TrackingItem;
import com.obvedex.legacy.expenses.model.expense.TrackingOption;
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter;
import com.obvedex.legacy.expenses.model.startup.InitialData;
import com.obvedex.legacy.expenses.utils.AvatarUtils;

import java.util.List;

public class LineItemReadViewLegacy extends LinearLayout {
    /**
     * Default avatar colours, used when a contact or project colour string cannot be parsed and in
     * the contact error state.
     */
    private static final int INITIALS_BACKGROUND_DEFAULT = 0xFF80BCE4;
    private static final int INITIALS_FOREGROUND_DEFAULT = 0xFF003C64;

    private LineItem mLineItem;
    private InitialData mInitialData;
    private TextField mAccountField;
    private TextField mTrackingCategoryField1;
    private TextField mTrackingCategoryField2;
    private InitialsTextField mProjectField;
    private TextField mTaxRateField;
    /**
     * When true, the tax field is always hidden, whatever the tax settings say.
     */
    private boolean mIsDistance;
    /**
     * Set only through setContent. The billable flag picks between the billable path (project and
     * contact) and the project-only path.
     */
    private boolean mCanViewAssociatedProjects = false;
    private boolean mCanViewBillable = false;

    public LineItemReadViewLegacy(Context context) {
        super(context);
        init();
    }

    public LineItemReadViewLegacy(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineItemReadViewLegacy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor. It inflates getLayoutResId() with attachToRoot true, so the
     * layout's views become children of this view, and then caches the fields. The layout must
     * define these ids with matching view types, or the generic findViewById assignment fails with
     * a ClassCastException.
     */
    private void init() {
        final LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutResId(), this, true);

        mAccountField = this.findViewById(R.id.text_account);
        mTrackingCategoryField1 = this.findViewById(R.id.field_tracking_category_1);
        mTrackingCategoryField2 = this.findViewById(R.id.field_tracking_category_2);
        mProjectField = this.findViewById(R.id.field_project);
        mTaxRateField = this.findViewById(R.id.field_tax_rate);
    }

    /**
     * Subclasses may override this to supply another layout with the same ids. The override runs
     * during superclass construction, so it cannot rely on the subclass's own instance fields.
     */
    protected int getLayoutResId() {
        return R.layout.view_line_item_legacy;
    }

    /**
     * If the line item has tracking items or a named project or contact, initialData must be
     * non-null, because those refresh steps dereference it without a check.
     */
    public void setContent(LineItem lineItem, InitialData initialData,
                           boolean canViewAssociatedProjects, boolean canViewBillable) {
        mLineItem = lineItem;
        mInitialData = initialData;
        mCanViewAssociatedProjects = canViewAssociatedProjects;
        mCanViewBillable = canViewBillable;
        refreshContent();
    }

    public void setIsDistance(boolean isDistance) {
        mIsDistance = isDistance;
        refreshContent();
    }

    /**
     * Each step reads only the stored fields, so the steps can run in any order. refreshBillable
     * returns at once unless billable viewing is allowed, and refreshProject returns at once when
     * it is.
     */
    private void refreshContent() {
        refreshAccountAndAmount();
        refreshTrackingCategories();
        refreshBillable();
        refreshProject();
        refreshTax();
    }

    private void refreshAccountAndAmount() {
        String accountTitle = getAccountTitle();
        String amount = getAmount();

        // The amount only affects visibility and is never shown here. For example, a line item
        // with no account id but a total of 12.5 shows the field with an empty title and the
        // unavailable-account error, because isAccountActive returns false when there is no id.
        boolean needToBeVisible = !(TextUtils.isEmpty(accountTitle) &&
                TextUtils.isEmpty(amount));

        if (needToBeVisible) {
            mAccountField.setVisibility(View.VISIBLE);
            mAccountField.setTitle(accountTitle);
            if(!isAccountActive()) {
                mAccountField.setError(R.string.expense_account_unavailable);
            } else {
                mAccountField.removeError();
            }
        } else {
            mAccountField.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "" when there is no data or no account id, which lets the field hide. An id missing
     * from the initial data yields the account-unavailable text instead of "".
     */
    private String getAccountTitle() {
        if (mLineItem == null || mInitialData == null ||
                TextUtils.isEmpty(mLineItem.getAccountId())) {
            return "";
        }

        ExpenseAccount acc = mInitialData.getExpenseAccount(mLineItem.getAccountId());

        if(acc != null) {
            return acc.getDisplayTitle(mInitialData.canApproveOrActivate());
        } else {
            return getContext().getString(R.string.account_unavailable);
        }
    }

    private boolean isAccountActive() {
        if (mLineItem == null || mInitialData == null ||
                TextUtils.isEmpty(mLineItem.getAccountId())) {
            return false;
        }

        ExpenseAccount acc = mInitialData.getExpenseAccount(mLineItem.getAccountId());

        // The account counts as active only when it exists and its status equals "ACTIVE" exactly
        // (case-sensitive).
        return acc != null && acc.getStatus().equals("ACTIVE");
    }

    private String getAmount() {
        if (mLineItem == null) {
            return "";
        }

        final Double amount;
        // Chooses the tax-inclusive or pre-tax total to match the item's tax mode. A null total
        // formats as "".
        if (mLineItem.isTaxIncluded()) {
            amount = mLineItem.getTotalIncludingTax();
        } else {
            amount = mLineItem.getTotalBeforeTax();
        }

        return amount != null ? DecimalFormatter.formatNumber(amount) : "";
    }

    /**
     * The first tracking item goes to field 1, and every later item goes to field 2. With three
     * items, the third overwrites the second. An item whose category position is outside the
     * loaded category list shows both unavailable texts. An item whose option is not found keeps
     * only the option-unavailable text.
     */
    private void refreshTrackingCategories() {
        final List<TrackingItem> items = mLineItem != null ? mLineItem.getTrackingItems() : null;
        if (items == null || items.size() <= 0) {
            mTrackingCategoryField1.setVisibility(View.GONE);
            mTrackingCategoryField2.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            TrackingItem listItem = items.get(i);

            final int categoryPosition = mInitialData.getTrackingCategoryPosition(
                    listItem.getTrackingCategoryId());

            int size = mInitialData.getTrackingCategories() != null ?
                    mInitialData.getTrackingCategories().size() : 0;

            final boolean isTrackingCategoryAvailable = categoryPosition >= 0 &&
                    categoryPosition < size;

            String categoryName = getResources().getString(R.string.tracking_category_unavailable);

            String optionName = getResources().getString(R.string.expense_option_unavailable);

            if(isTrackingCategoryAvailable) {
                final TrackingCategory category = mInitialData.getTrackingCategories().
                        get(categoryPosition);

                categoryName = category.getName();

                final int optionPosition = mInitialData.getTrackingOptionPosition(
                        categoryPosition, listItem.getTrackingOptionId());

                if (optionPosition >= 0) {
                    // Assumes getTrackingOptionPosition returns an index valid for this category's
                    // option list whenever it is non-negative.
                    final TrackingOption option = category.getTrackingOptions().get(optionPosition);
                    optionName = option.getName();
                }
            }

            final TextField trackingField;

            if (i == 0) {
                trackingField = mTrackingCategoryField1;
            } else {
                trackingField = mTrackingCategoryField2;
            }

            // The option name is the title and the category name is the subtitle.
            trackingField.setTitle(optionName);
            trackingField.setSubtitle(categoryName);
            trackingField.setVisibility(VISIBLE);
        }

        // Needed because a previous refresh with two items may have left field 2 visible.
        if(items.size() < 2) {
            mTrackingCategoryField2.setVisibility(View.GONE);
        }
    }

    /**
     * A project or contact counts only when it has a non-null name. The billing features count as
     * enabled if either projects or billable expenses are on. When both a project and a contact
     * are present, handleProject runs first and handleContact then overwrites the same field, so
     * the contact is what shows.
     */
    private void refreshBillable() {
        if(!mCanViewBillable) {
            return;
        }

        boolean hasProjectOrContact =
                mLineItem != null &&
                        ((mLineItem.getProject() != null &&
                        mLineItem.getProject().getName() != null) ||
                        (mLineItem.getCustomerContact() != null &&
                        mLineItem.getCustomerContact().getName() != null));

        if (!hasProjectOrContact) {
            mProjectField.setVisibility(View.GONE);
            return;
        }

        final boolean isBillingEnabled =
                mInitialData.getAppFeatures() != null &&
                        (mInitialData.getAppFeatures().isProjectsEnabled() ||
                                mInitialData.getAppFeatures().isBillableExpensesEnabled());

        if(isBillingEnabled && mCanViewBillable) {
            if (mLineItem.getProject() != null) {

                handleProject(mLineItem.getProject());

            }

            if (mLineItem.getCustomerContact() != null) {
                handleContact(mLineItem.getCustomerContact());
            }
        } else {
            mProjectField.setVisibility(View.GONE);
        }
    }

    /**
     * The error state is used only when errors exist and both the name and the initials are empty.
     * It shows the error hint and the loading-error subtitle with default colours and empty
     * initials, so showProject falls back to the icon.
     */
    private void handleContact(final Contact contact) {
        final boolean errors =
                contact.getErrors() != null && !contact.getErrors().isEmpty();

        final boolean errorDisplayed = errors && (TextUtils.isEmpty(contact.getName()) &&
                TextUtils.isEmpty(contact.getInitials()));

        final String initials;
        String title;
        final String subtitle;
        final String titleHint;
        final int initialsBackground;
        final int initialsForeground;

        if (errorDisplayed) {
            title = "";
            titleHint = getResources().getString(R.string.customer_field_error_title);

            initialsBackground = INITIALS_BACKGROUND_DEFAULT;
            initialsForeground = INITIALS_FOREGROUND_DEFAULT;
            initials = "";
            subtitle = getResources().getString(R.string.error_loading_billable);
        } else {
            // Unparseable or absent colours fall back to the defaults through the second argument.
            initialsBackground = AvatarUtils.parseColor(contact.getAvatarColor(),
                    INITIALS_BACKGROUND_DEFAULT);

            initialsForeground = AvatarUtils.parseColor(contact.getAvatarTextColor(),
                    INITIALS_FOREGROUND_DEFAULT);

            initials = contact.getInitials();

            title = contact.getName();
            titleHint = getResources().getString(R.string.hint_customer);

            if(!TextUtils.isEmpty(contact.getName())) {
                title = contact.getName();
            }

            subtitle = "";
        }

        // Contact icon. It appears only when there are no initials, because showProject hides the
        // left image otherwise.
        final int resId = R.drawable.ic_expense_contact_tinted;

        showProject(
                resId,
                initials,
                initialsBackground,
                initialsForeground,
                title,
                titleHint, subtitle);
    }

    /**
     * The title is the project's contact name and the subtitle is the project name. Avatar colours
     * and initials come from the project's contact fields, even in the error state.
     */
    private void handleProject(final Project project) {
        final boolean errors = project.getErrors() != null && !project.getErrors().isEmpty();

        // there are cases when only one field of project/customer contact is loaded
        // and we do not want to display "try again" in that case
        final boolean errorDisplayed = errors &&
                (TextUtils.isEmpty(project.getContactName()) &&
                TextUtils.isEmpty(project.getName()));

        final String titleHint;
        final String title;
        final String subtitle;

        if (errorDisplayed) {
            titleHint = getResources().getString(R.string.project_field_error_title);
            subtitle = getResources().getString(R.string.error_loading_billable);
            title = "";
        } else {
            titleHint = getResources().getString(R.string.hint_project);

            title = !TextUtils.isEmpty(project.getContactName()) ?
                    project.getContactName() : "";

            subtitle = !TextUtils.isEmpty(project.getName()) ?
                    project.getName() : "";
        }

        final int initialsBackground = AvatarUtils.parseColor(project.getContactAvatarColor(),
                INITIALS_BACKGROUND_DEFAULT);

        final int initialsForeground = AvatarUtils.parseColor(project.getContactAvatarTextColor(),
                INITIALS_FOREGROUND_DEFAULT);

        final int resId = R.drawable.ic_add_to_project_tinted;

        showProject(
                resId,
                project.getContactInitials(),
                initialsBackground,
                initialsForeground,
                title,
                titleHint,
                subtitle);
    }

    /**
     * The project-only path runs only when billable viewing is off. It needs both the projects
     * feature and permission to view associated projects, otherwise the field is hidden.
     */
    private void refreshProject() {
        if(mCanViewBillable) {
            return;
        }

        Project project = mLineItem != null ? mLineItem.getProject() : null;

        if(project == null) {
            mProjectField.setVisibility(View.GONE);
            return;
        }

        final boolean isProjectsEnabled =
                mInitialData.getAppFeatures() != null &&
                        mInitialData.getAppFeatures().isProjectsEnabled();

        if(isProjectsEnabled && mCanViewAssociatedProjects) {
            handleProject(project);
        } else {
            mProjectField.setVisibility(View.GONE);
        }
    }

    /**
     * Non-empty initials replace the left image with an initials badge, and empty or null initials
     * show the icon. The icon resource is set in both cases, so switching back later needs no
     * extra call.
     */
    private void showProject(int resourceId, String initials, int initialsBackgroundColor,
                             int initialsForegroundColor, String title, String titleHint, String subtitle) {
        if (!TextUtils.isEmpty(initials)) {
            mProjectField.setInitials(initials);
            mProjectField.setInitialsBackgroundColor(initialsBackgroundColor);
            mProjectField.setInitialsForegroundColor(initialsForegroundColor);
            mProjectField.hideLeftImage();
            mProjectField.showInitialsView();
        } else {
            mProjectField.showLeftImage();
            mProjectField.hideInitialsView();
        }

        mProjectField.setTitle(title);
        mProjectField.setTitleHint(titleHint);
        mProjectField.setSubtitle(subtitle);
        mProjectField.setLeftImage(resourceId);
        mProjectField.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden for distance items, when there is no line item, or when tax rates are not required. A
     * tax type code with no matching rate also hides the field.
     */
    private void refreshTax() {
        boolean taxEnabled = mInitialData != null && mInitialData.isTaxRateRequired();

        if(mIsDistance || mLineItem == null || !taxEnabled ) {
            mTaxRateField.setVisibility(GONE);
            return;
        }

        TaxRate taxRate = mInitialData.getTaxRate(mLineItem.getTaxTypeCode());

        if(taxRate != null) {
            String taxName = taxRate.getName();
            String title = getResources().getString(R.string.label_tax_rate);

            // The rate name is the title and the fixed tax-rate label is the subtitle, the same
            // title/subtitle order used for tracking fields.
            mTaxRateField.setTitle(taxName);
            mTaxRateField.setSubtitle(title);
            mTaxRateField.setVisibility(VISIBLE);
        } else {
            mTaxRateField.setVisibility(GONE);
        }
    }

}
