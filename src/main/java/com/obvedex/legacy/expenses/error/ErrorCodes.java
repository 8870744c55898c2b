package com.obvedex.legacy.expenses.error;

/**
 * Collection of codes to identify errors
 */
public final class ErrorCodes {

    /**
     * Not instantiable; the class only holds constants.
     */
    private ErrorCodes() {}

    /**
     * Authentication related errors (auth flow)
     */

    /**
     * Initial authentication setup fail
     */
    public static final String AUTH_SETUP_ERROR = "exp_1000";

    /**
     * Organisation setup failure
     */
    public static final String ORG_SETUP_ERROR = "exp_1100";

    /**
     * Miscellaneous errors
     */

    /**
     * Generic fall back value
     */
    public static final String GENERIC = "exp_4000";

    /**
     * IOException
     */
    public static final String IO_EXCEPTION = "exp_4001";

    /**
     * ClassCastException
     */
    public static final String CLASS_CAST = "exp_4002";

    /**
     * OutOfMemoryError
     */
    public static final String OUT_OF_MEMORY = "exp_4003";

    /**
     * Analytics hit failure
     */
    public static final String ANALYTICS_ERROR = "exp_4004";

    /**
     * Next activity not found
     */
    public static final String ACTIVITY_NOT_FOUND = "exp_4202";

    /**
     * Date can't be parsed
     */
    public static final String DATE_PARSE_ERROR = "exp_4021";

    /**
     * GlideExceptions
     */
    public static final String GLIDE_EXCEPTION = "exp_4301";

    /**
     * Google API error
     */
    public static final String GOOGLE_API_ERROR = "exp_4321";

    /**
     * FCM forced refresh error
     */
    public static final String FCM_FORCED_REFRESH_ERROR = "exp_4331";

    /**
     * Unexpected FCM payload error (data payload or extras)
     */
    public static final String FCM_PAYLOAD_ERROR = "exp_4341";

    /**
     * Unexpected APOLLO clientApi errors
     */
    public static final String APOLLO_API_ERROR = "exp_4342";

    /**
     * Image scaling failed
     */
    public static final String IMAGE_SCALE_ERROR = "exp_4312";

    /**
     * Starting remove endpoint process fails
     */
    public static final String REMOVE_ENDPOINT = "exp_5341";

    /**
     * Expense creation failed
     */
    public static final String EXPENSE_CREATE_ERROR = "exp_5001";

    /**
     * Expense saved (updated) failed
     */
    public static final String EXPENSE_SAVE_ERROR = "exp_5002";

    /**
     * Expense submit failed
     */
    public static final String EXPENSE_SUBMIT_ERROR = "exp_5011";

    /**
     * Activation failed
     */
    public static final String ACTIVATION_ERROR = "exp_5311";

    /**
     * Initial data failed
     */
    public static final String INITIAL_DATA_ERROR = "exp_5301";

    /**
     * Loading settings transcription error
     */
    public static final String SETTINGS_TRANSCRIPTION_ERROR = "exp_5313";

    /**
     * Loading org user error
     */
    public static final String ORG_USER_ERROR = "exp_5314";
}
