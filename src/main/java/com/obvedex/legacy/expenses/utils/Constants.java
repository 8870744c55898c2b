/*
 * Holds shared constant values used across the expenses app. These include the preferences file
 * name, request header names, intent extra keys, date patterns, default avatar colours, image
 * limits and service error codes. The private constructor keeps the class from being instantiated,
 * and the nested ExpenseServiceBadRequest class groups the reason strings for bad-request faults.
 */
package com.obvedex.legacy.expenses.utils;

/**
 * Application-wide common constants.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Constants {

  private Constants() {
    // needed so we don't end up with default, package-visible constructor that can be used to create instances
  }

  // App preferences file
  public static final String APP_PREFERENCES_FILE = "expenses_params.pref";

  public static final String TOUCH_HOST_KEY = "touch";

  public static final String HEADER_APP_VERSION = "X-Xero-Version";
  public static final String HEADER_USER_AGENT = "User-Agent";
  public static final String EXTRA_CREATED_NEW_OWN_EXPENSE = "EXTRA_CREATED_NEW_OWN_EXPENSE";

  // Formatting
  public static final String DATE_FORMAT_LONG_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
  // Same layout as the pattern above, minus its quoted 'Z'. That 'Z' is a literal letter, not a
  // zone field, so neither pattern makes SimpleDateFormat convert to UTC by itself.
  public static final String DATE_FORMAT_LONG_DATE_HISTORY = "yyyy-MM-dd'T'HH:mm:ss";

  // For avatar
  public static final int AVATAR_FG_DEFAULT = 0xFF003C64;
  // Both avatar colours are packed ARGB ints whose top byte 0xFF makes them fully opaque.
  public static final int AVATAR_BG_DEFAULT = 0xFF80BCE4;

  // QuickParse
  public static final int IMAGE_COMPRESS_QUALITY = 100;
  // This is a decimal megabyte, 1,000,000, not 1,048,576 (1024 × 1024).
  public static final long MAX_FILE_SIZE_FOR_TRANSCRIPTION = 1000000; // 1 mb

  // Response codes which can be dealt with
  public static final String MAXIMUM_NUMBER_OF_INVOICES_EXCEEDED = "maximumnumberofinvoicestoapproveexceeded";
  // Each of these codes is a lowercase string with no spaces, so an exact equals check matches
  // only a code already in that form.
  public static final String UNKNOWN_SYSTEM_ERROR = "unknownsystemerrorpreventedupdate";
  public static final String BEFORE_HARD_LOCK = "purchasedateisbeforehardlockperiod";
  public static final String BEFORE_SOFT_LOCK = "purchasedateisbeforesoftlockperiod";
  public static final String CONTACT_BILL_TERMS_PREVENT = "contactbilltermspreventraisingbillfromexpense";

  public static final String GET_HELP_ON_WEB_URL = "https://support.example/s/article/About-expense-claims";

  // Bad request fault reasons returned by the expense service
  public final static class ExpenseServiceBadRequest {
    /**
     * Most values here are PascalCase reason names; FIELD_DISTANCE_RATE is instead a dotted field
     * path.
     */
    public static final String VENDOR_CONTACT_MUST_HAVE_EITHER_CONTACT_NAME_OR_CONTACT_ID = "VendorMustHaveEitherContactNameOrContactId";
    public static final String VENDOR_CONTACT_CAN_NOT_HAVE_BOTH_CONTACT_NAME_AND_CONTACT_ID = "VendorCannotHaveBothContactNameAndContactId";
    public static final String VENDOR_CONTACT_ID_IS_NO_ALLOWED = "VendorContactIdIsNotAllowed";
    public static final String VENDOR_CONTACT_MUST_RELATE_TO_EXISTING_CONTACT = "VendorContactIdMustRelateToExistingContact";
    public static final String ORGANISATION_BANK_ACCOUNT_MUST_NOT_BE_ARCHIVED = "OrganisationBankAccountMustNotBeArchived";
    public static final String ORGANISATION_BANK_ACCOUNT_MUST_BE_ALLOCATED_TO_PURCHASING_USER = "OrganisationBankAccountMustBeAllocatedToPurchasingUser";
    public static final String ORGANISATION_BANK_ACCOUNT_MUST_EXIST = "OrganisationBankAccountMustExist";
    public static final String VENDOR_CONTACT_MUST_NOT_BE_ARCHIVED = "VendorContactMustNotBeArchived";
    public static final String REASON_CALCULATED_TOTAL_TOO_LARGE = "CalculatedExpenseTotalTooLarge";
    public static final String FIELD_DISTANCE_RATE = "distance.rate";
  }
}
