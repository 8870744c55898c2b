/*
 * Declares the Retrofit endpoints of the expenses backend, and each call returns an RxJava Single
 * that emits one parsed response or an error. The string constants at the top hold URL templates
 * and the names of their placeholders and form fields, and the annotations below splice them
 * together. A template and the @Path names used with it must therefore stay spelled alike.
 * Relative templates resolve against the base URL of the Retrofit instance that builds this
 * interface, and the calls are independent, with no required order.
 */
package com.obvedex.legacy.expenses.api;

import com.obvedex.legacy.expenses.model.BillableResponse;
import com.obvedex.legacy.expenses.model.ContactsResponse;
import com.obvedex.legacy.expenses.model.Directions;
import com.obvedex.legacy.expenses.model.DistanceUnitSetupInfo;
import com.obvedex.legacy.expenses.model.Organisation;
import com.obvedex.legacy.expenses.model.UserOrganisationsResponse;
import com.obvedex.legacy.expenses.model.XeroNotificationEndpoint;
import com.obvedex.legacy.expenses.model.expense.Expense;
import com.obvedex.legacy.expenses.model.expense.FoldersResponse;
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyConversionResponse;
import com.obvedex.legacy.expenses.model.expense.list.ExpensesResponse;
import com.obvedex.legacy.expenses.model.expense.list.TeamExpensesResponse;
import com.obvedex.legacy.expenses.model.expense.list.UserExpensesResponse;
import com.obvedex.legacy.expenses.model.startup.AccountsBody;
import com.obvedex.legacy.expenses.model.startup.InitialData;
import com.obvedex.legacy.expenses.model.startup.OrgSettings;
import com.obvedex.legacy.expenses.model.startup.OrgUser;
import com.obvedex.legacy.expenses.model.startup.UserSettings;
import com.obvedex.legacy.expenses.model.startup.UsersBody;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExpenseApi {

    //parameter names
    String USER_ID = "userId";
    String ENDPOINT_ID = "endpointId";
    String EXPENSE_ID = "expenseId";
    /**
     * These names must match the braces in CURRENCY_CONVERSION exactly, or Retrofit rejects
     * convertCurrency when it parses the method. The amount is a double turned into text, so 12.5
     * gives the segment 12.5 and 100 gives 100.0.
     */
    String CURRENCY_FROM = "from_currency";
    String CURRENCY_TO = "to_currency";
    String CURRENCY_AMOUNT = "amount";
    String CURRENCY_DATE = "date";
    String GROUP_ID = "groupId";
    String FOLDER_ID = "folderId";
    String FIELD_MESSAGE = "message";
    /**
     * Used as a form field name, so the eTag value travels in the request body of the void,
     * delete, approve and decline calls rather than as an HTTP header.
     */
    String FIELD_ETAG = "eTag";
    String FILE_URL = "fileUrl";
    String ORG_USER_ID = "orgUserId";
    /**
     * Unlike the names above, these two start with a slash and are path fragments, not placeholder
     * names.
     */
    String ROLES = "/roles";
    String ORG_USERS = "/users";

    //api endpoints
    //expenses
    String INITIAL_DATA = "apiv2/emag/v1/initialdata?showAllExpenseCategories=true";
    /**
     * Repeats the query that INITIAL_DATA already carries inside its template, so getInitialData
     * sends showAllExpenseCategories=true without taking any parameter.
     */
    String SHOW_ALL_EXPENSE_CATEGORIES = "?showAllExpenseCategories=true";
    String EXPENSES_FOR_USER = "apiv2/emag/v2/expenses/users/{userId}";
    String EXPENSES_BY_FOLDER = "apiv2/emag/v2/expenses/users/{userId}/folders/{folderId}";
    String EXPENSES_BY_GROUP = "apiv2/emag/v2/expenses/users/{userId}/group/{groupId}";
    String EXPENSES_TEAM = "apiv2/emag/v2/expenses/team";
    String FOLDERS = "apiv2/emag/v1/folders";
    String ORG_USERS_FOR_ROLES = "apiv2/emag/v1/users/roles";
    String UPDATE_ORG_USER = "apiv2/emag/v1/users/{orgUserId}/roles";
    String EXPENSE_DETAILS = "apiv2/emag/v2/expenses/{expenseId}";
    String DELETE_EXPENSE_BY_ID = "apiv2/emag/v2/expenses/archive/{expenseId}";
    String SAVE_EXPENSE = "apiv2/emag/v2/expenses/save";
    String SUBMIT_EXPENSE = "apiv2/emag/v2/expenses/submit";
    String TRANSCRIBE_SUBMIT = "apiv2/emag/v2/expenses/transcribe-submit";
    String TRANSCRIBE_DRAFT = "apiv2/emag/v2/expenses/transcribe-draft";

    //approval
    String VOID_EXPENSE_BY_ID = "apiv2/emag/v2/expenses/void/{expenseId}";
    String APPROVE_EXPENSE = "apiv2/emag/v2/expenses/approve";
    String APPROVE_EXPENSE_BY_ID = "apiv2/emag/v2/expenses/approve/{expenseId}";
    String DECLINE_EXPENSE_BY_ID = "apiv2/emag/v2/expenses/decline/{expenseId}";
    /**
     * The placeholder takes the whole rest of the path. getReceiptPdf marks it encoded, so slashes
     * in fileUrl stay path separators instead of becoming %2F. That call returns the raw Response,
     * so the status and the body bytes can be read directly.
     */
    String RECEIPT_PDF = "apiv2/emag/v1/{fileUrl}";

    //org settings
    String ORG_SETTINGS = "apiv2/emag/v2/organisation-settings";
    String GET_ACCOUNTS_FOR_SETTINGS = "apiv2/emag/v1/accounts";
    String UPDATE_ACCOUNTS_FOR_ORG = "apiv2/emag/v1/accounts";

    // user settings
    String UPDATE_USER_SETTINGS = "apiv2/emag/v1/users/{userId}/settings";

    //xero notifications
    String XERO_NOTIFICATIONS_REGISTRATION = "apiv2/emag/v1/notifications/endpoint";
    String XERO_NOTIFICATIONS_UNREGISTRATION = "apiv2/emag/v1/notifications/endpoint/{endpointId}";

    //currencies
    String CURRENCY_CONVERSION = "apiv2/emag/v1/currencies/conversions/{from_currency}/{to_currency}/{amount}";

    String GRAPHQL_QUERY = "apiv2/emag/graphql";

    /**
     * These prefixes have no leading slash, so paths built from them are appended to the base
     * URL's own path.
     */
    String EXPENSES_BFF_PREFIX = "apiv2/emag/v1";
    String EXPENSES_BFF_PREFIX_V2 = "apiv2/emag/v2";

    /**
     * The leading slash makes Retrofit resolve this from the host root and discard any path in the
     * base URL. pageSize=1 limits each response page to one organisation.
     */
    @GET("/apiv2/organisations?includeAllOrganisations=true&page=1&pageSize=1")
    Single<UserOrganisationsResponse> getUserOrganisations();

    /***********************************************************************************************
     * Start Up calls
     **********************************************************************************************/

    @GET(EXPENSES_BFF_PREFIX + "/organisations")
    Single<List<Organisation>> getExpenseOrganisations(
            @Header("X-Xero-OrganisationID") String xeroUniqueIdentifier);

    @GET(INITIAL_DATA)
    Single<InitialData> getInitialData();

    /**
     * Shares the path of ORG_USERS_FOR_ROLES: this GET reads the users and roles, while
     * updateMultipleUserRoles writes them back with PUT.
     */
    @GET(EXPENSES_BFF_PREFIX + "/users/roles")
    Single<UsersBody> getOrgUsers();

    /***********************************************************************************************
     * Expenses
     **********************************************************************************************/

    /* expenses and expense-approvals */

    @GET(EXPENSES_TEAM)
    Single<TeamExpensesResponse> getTeamExpenses(@Query("maxExpensesPerUser") int maxExpensesPerUser);

    /**
     * The int query is always sent, 0 included, because a primitive cannot be null and so cannot
     * be left out.
     */
    @GET(EXPENSES_FOR_USER)
    Single<UserExpensesResponse> getUserExpenses(@Path(USER_ID) String userId,
            @Query("maxOpenItemsPerGroup") int maxOpenItemsPerGroup);

    /**
     * page and pageSize are primitives, so both always appear on the query string. userId and
     * folderId must not be null, because Retrofit refuses a null path value.
     */
    @GET(EXPENSES_BY_FOLDER)
    Single<ExpensesResponse> getExpensesByFolder(@Path(USER_ID) String userId,
            @Path(FOLDER_ID) String folderId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    @GET(EXPENSES_BY_GROUP)
    Single<ExpensesResponse> getExpensesByGroup(@Path(USER_ID) String userId,
            @Path(GROUP_ID) String groupId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    @GET(EXPENSE_DETAILS)
    Single<Expense> getExpense(@Path(EXPENSE_ID) String expenseId);

    /**
     * Form-encoded, so message and eTag go as body fields. Retrofit leaves out a field whose value
     * is null rather than sending it empty.
     */
    @FormUrlEncoded
    @POST(VOID_EXPENSE_BY_ID)
    Single<Expense> voidExpense(
            @Path(EXPENSE_ID) String expenseId,
            @Field(FIELD_MESSAGE) String message,
            @Field(FIELD_ETAG) String eTag);

    /**
     * Archives the expense through a POST to the archive path, not an HTTP DELETE, and sends only
     * the eTag field.
     */
    @FormUrlEncoded
    @POST(DELETE_EXPENSE_BY_ID)
    Single<Expense> deleteExpense(@Path(EXPENSE_ID) String expenseId, @Field(FIELD_ETAG) String eTag);

    /**
     * A null purchaserUserId drops the query parameter altogether.
     */
    @GET(FOLDERS)
    Single<FoldersResponse> getUserFolders(@Query("purchaserUserId") String query);

    /* expense creation and updating */
    @Multipart
    @POST(SUBMIT_EXPENSE)
    Single<Expense> submitExpense(@Header("Connection") String connection,
            @Part MultipartBody.Part attachment,
            @Part("expense") Expense expense);

    /**
     * Same shape as submitExpense, and only the URL differs. The attachment part carries its own
     * name and headers inside MultipartBody.Part, while the expense part is named here and
     * serialized by the converter registered with Retrofit. The caller supplies the Connection
     * header value.
     */
    @Multipart
    @POST(SAVE_EXPENSE)
    Single<Expense> saveExpense(@Header("Connection") String connection,
            @Part MultipartBody.Part attachment,
            @Part("expense") Expense expense);

    /**
     * Both transcribe calls reuse the save and submit shape and differ from each other only in the
     * path.
     */
    @Multipart
    @POST(TRANSCRIBE_SUBMIT)
    Single<Expense> transcribeSubmitExpense(@Header("Connection") String connection,
            @Part MultipartBody.Part attachment,
            @Part("expense") Expense expense);

    @Multipart
    @POST(TRANSCRIBE_DRAFT)
    Single<Expense> transcribeDraftExpense(@Header("Connection") String connection,
            @Part MultipartBody.Part attachment,
            @Part("expense") Expense expense);

    /**
     * Boxed Integers let a caller pass null to leave page or pageSize off the request.
     */
    @GET("apiv2/emag/v1/contacts")
    Single<ContactsResponse> getContacts(@Query("search") String query,
            @Query("page") Integer pageNumber,
            @Query("pageSize") Integer pageSize);

    /**
     * A null search value removes the query parameter instead of sending an empty one.
     */
    @GET("apiv2/emag/v1/billable")
    Single<BillableResponse> findBillable(@Query("search") String query);

    /***********************************************************************************************
     * Directions
     **********************************************************************************************/

    @GET("apiv2/emag/v1/directions")
    Single<Directions> getDirections(@Query("origin") String originAddress,
            @Query("destination") String destinationAddress);

    /**
     * The argument named userId fills the {orgUserId} placeholder, and the OrgUser is serialized
     * as the request body.
     */
    @PUT(UPDATE_ORG_USER)
    Single<OrgUser> updateUserRole(@Path(ORG_USER_ID) String userId, @Body OrgUser orgUser);

    /**
     * Sends the whole UsersBody in one PUT to the same path that getOrgUsers reads.
     */
    @PUT(ORG_USERS_FOR_ROLES)
    Single<UsersBody> updateMultipleUserRoles(@Body UsersBody usersBody);

    /******* Approval */

    @FormUrlEncoded
    @POST(APPROVE_EXPENSE_BY_ID)
    Single<Expense> approveExpense(@Path("expenseId") String expenseId,
            @Field(FIELD_ETAG) String eTag);

    /**
     * Overloads approveExpense by parameter list. This version posts the full expense and an
     * attachment as multipart, while the form version sends only the ID and eTag.
     */
    @Multipart
    @POST(APPROVE_EXPENSE)
    Single<Expense> approveExpense(@Header("Connection") String connection,
            @Part MultipartBody.Part attachment,
            @Part("expense") Expense expense);

    /**
     * Mirrors voidExpense: the message and eTag go as form fields to the decline path.
     */
    @FormUrlEncoded
    @POST(DECLINE_EXPENSE_BY_ID)
    Single<Expense> declineExpense(@Path(EXPENSE_ID) String expenseId,
            @Field(FIELD_MESSAGE) String message,
            @Field(FIELD_ETAG) String eTag);

    //Receipt
    @GET(RECEIPT_PDF)
    Single<retrofit2.Response<ResponseBody>> getReceiptPdf(@Path(value = FILE_URL, encoded = true) String fileUrl);

    /******* Org Settings */

    @GET(GET_ACCOUNTS_FOR_SETTINGS)
    Single<AccountsBody> getAccounts();

    /**
     * Same URL as getAccounts, told apart only by the PUT verb.
     */
    @PUT(UPDATE_ACCOUNTS_FOR_ORG)
    Single<AccountsBody> updateAccounts(@Body AccountsBody expenseAccounts);

    /**
     * Built on the v2 prefix, unlike the accounts calls, which use v1.
     */
    @GET(EXPENSES_BFF_PREFIX_V2 + "/distance-units")
    Single<DistanceUnitSetupInfo> getDistanceUnitSetupInfo();

    /**
     * Sends the given settings as the PUT body and emits the OrgSettings parsed from the response.
     */
    @PUT(ORG_SETTINGS)
    Single<OrgSettings> changeOrgSettings(@Body OrgSettings orgSettings);

    /************************************************************************
     * User settings
     * ***********************************************************************/

    @PUT(UPDATE_USER_SETTINGS)
    Single<retrofit2.Response<Void>> updateUserSettings(@Path(USER_ID) String userId,
            @Body UserSettings userSettings);

    /***********************************************************************************************
     * Xero Notifications
     **********************************************************************************************/

    @FormUrlEncoded
    @POST(XERO_NOTIFICATIONS_REGISTRATION)
    Single<XeroNotificationEndpoint> registerForNotifications(
            @Field("application") String application,
            @Field("environment") String environment,
            @Field("deviceToken") String deviceToken);

    /**
     * Sends an HTTP DELETE. The response body is parsed into a plain Object, so no particular
     * shape is expected.
     */
    @DELETE(XERO_NOTIFICATIONS_UNREGISTRATION)
    Single<Object> deleteNotificationsEndpoint(
            @Path(ENDPOINT_ID) String endpointId);

    /*****************      Currency Conversion      *************************/

    @GET(CURRENCY_CONVERSION)
    Single<CurrencyConversionResponse> convertCurrency(
            @Path(CURRENCY_FROM) String from,
            @Path(CURRENCY_TO) String to,
            @Path(CURRENCY_AMOUNT) double amount,
            @Query(CURRENCY_DATE) String date);
}
