/*
 * Mediates between screens and the expenses REST API: each public method returns an RxJava Single,
 * Maybe or Completable built on the ExpenseApi that ExpenseApiFactory supplies, and a few read or
 * fill a TimedCache first. Initial data, the org user list and the organisation list are served
 * from that cache while getIfNotExpired still returns them. Refreshing initial data also pushes
 * the app user, features and org settings into PermissionsManager and records the current user id.
 * Writes to users or accounts remove or reload the matching cache entries, and the selected
 * organisation id and push endpoint id live in SharedPreferences. Construction injects
 * dependencies, and init() must run before any cache use.
 */
package com.obvedex.legacy.expenses.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.obvedex.identity.IdentityIntegration;
import com.obvedex.legacy.expenses.LegacyExpensesApp;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.api.ExpenseApi;
import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.cache.TimedCache;
import com.obvedex.legacy.expenses.infrastructure.domain.ClearAppUserMileageSetupChoice;
import com.obvedex.legacy.expenses.model.BillableResponse;
import com.obvedex.legacy.expenses.model.Contact;
import com.obvedex.legacy.expenses.model.ContactsResponse;
import com.obvedex.legacy.expenses.model.Coordinates;
import com.obvedex.legacy.expenses.model.Directions;
import com.obvedex.legacy.expenses.model.DistanceUnitSetupInfo;
import com.obvedex.legacy.expenses.model.Organisation;
import com.obvedex.legacy.expenses.model.XeroNotificationEndpoint;
import com.obvedex.legacy.expenses.model.XeroOrganisation;
import com.obvedex.legacy.expenses.model.expense.Expense;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.model.expense.Folder;
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyConversionResponse;
import com.obvedex.legacy.expenses.model.expense.list.ExpensesResponse;
import com.obvedex.legacy.expenses.model.expense.list.ExpensesUserGroup;
import com.obvedex.legacy.expenses.model.expense.list.UserExpensesResponse;
import com.obvedex.legacy.expenses.model.startup.AccountsBody;
import com.obvedex.legacy.expenses.model.startup.InitialData;
import com.obvedex.legacy.expenses.model.startup.OrgSettings;
import com.obvedex.legacy.expenses.model.startup.OrgUser;
import com.obvedex.legacy.expenses.model.startup.UserSettings;
import com.obvedex.legacy.expenses.model.startup.UsersBody;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.utils.AppInfoUtils;
import com.obvedex.legacy.expenses.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class DataManager {
    private static final String CACHE_KEY_ORGANISATIONS = "key-organisations";
    /**
     * Passed to every getIfNotExpired call in this class; the 2-minute value below is only handed
     * to the TimedCache constructor.
     */
    private static final long EXTENDED_CACHE_TIME_IN_MILLIS = 15 * 60 * 1000L; // 15 minutes
    private static final long DEFAULT_CACHE_TIME_IN_MILLIS = 2 * 60 * 1000L;   // 2 minutes
    /**
     * Sent as the connection type argument with every multipart expense write: save, submit, both
     * transcribe calls and the receipt approve.
     */
    private static final String CONNECTION_TYPE_CLOSE = "close";
    /**
     * Multipart form field name under which a receipt file is uploaded.
     */
    private static final String FORM_DATA_RECEIPT_NAME = "receipt";
    private static final String MEDIA_TYPE_IMAGE = "image/jpeg";
    private static final String MEDIA_TYPE_PDF = "application/pdf";
    private final Context mContext;
    /**
     * Created only in init(), so it is null before then and any method that reads, writes or
     * clears the cache throws NullPointerException if called earlier.
     */
    private TimedCache mTimedCache;
    /**
     * Set only by a successful refreshInitialData; a cache hit in getInitialData leaves it
     * unchanged, so it stays null until the first network load.
     */
    private String mCurrentUserId;
    /**
     * These fields stay package-private because DataManager_MembersInjector assigns them directly.
     */
    @Inject
    ExpenseApiFactory mApiFactory;
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    PermissionsManager mPermissionsManager;
    @Inject
    LegacyAnalyticsTracker mAnalyticsTracker;
    @Inject
    ClearAppUserMileageSetupChoice clearAppUserMileageSetupChoice;
    // API LIMITS
    public static final int MAX_EXPENSES_PER_USER = 10;
    public static final int MAX_OPEN_ITEMS_PER_GROUP = 5;
    public DataManager(Context context) {
        mContext = context;
        ((LegacyExpensesApp) context.getApplicationContext()).getComponent().inject(this);
    }
    public void init() {
        // Each call replaces the cache with a new, empty one.
        mTimedCache = new TimedCache(50, DEFAULT_CACHE_TIME_IN_MILLIS);
    }
    /**
     * Also clears PermissionsManager, so permission state must be filled again by
     * refreshInitialData.
     */
    public void clearCaches() {
        mTimedCache.clear();
        mPermissionsManager.clear();
    }
    private ExpenseApi getExpenseApi() {
        // The API is fetched from the factory on every call rather than held, so each request uses
        // whatever the factory currently returns.
        return mApiFactory.getApi();
    }
    public Single<OrgSettings> changeOrgSettings(OrgSettings orgSettings) {
        // On success the returned settings are merged into the cached initial data, so this needs
        // cached InitialData or updateOrgSettings throws NullPointerException.
        return getExpenseApi().changeOrgSettings(orgSettings)
                .doOnSuccess(this::updateOrgSettings);
    }
    public InitialData getCachedInitialData() {
        // refreshInitialData writes under this same literal key, so both strings must stay
        // identical.
        return (InitialData) mTimedCache.getIfNotExpired("apiv2/emag/v1/initialdata?showAllExpenseCategories=true", EXTENDED_CACHE_TIME_IN_MILLIS);
    }
    @SuppressWarnings("unchecked")
    private List<OrgUser> getCachedUserList() {
        // Same key as getOrgUsers writes and the three role and settings updates remove.
        return (List<OrgUser>) mTimedCache.getIfNotExpired("apiv2/emag/v1/users/roles", EXTENDED_CACHE_TIME_IN_MILLIS);
    }
    @SuppressWarnings("unchecked")
    private List<Organisation> getCachedOrganisationList() {
        return (List<Organisation>) mTimedCache.getIfNotExpired(CACHE_KEY_ORGANISATIONS, EXTENDED_CACHE_TIME_IN_MILLIS);
    }
    public void clearCachedExpenses() {}
    public Single<InitialData> getInitialData() {
        // Returns the cached value when getIfNotExpired yields one, otherwise loads from the
        // network.
        InitialData initialData = getCachedInitialData();
        if (initialData != null) {
            return Single.just(initialData);
        }
        return refreshInitialData();
    }
    public Single<DistanceUnitSetupInfo> getDistanceUnitSetupInfo() {
        return getExpenseApi().getDistanceUnitSetupInfo();
    }
    private Single<InitialData> refreshInitialData() {
        // The side effects run only on success and in this order; an error leaves the cache,
        // permissions and current user id untouched.
        return getExpenseApi().getInitialData().doOnSuccess(initialData -> {
            mTimedCache.put("apiv2/emag/v1/initialdata?showAllExpenseCategories=true", initialData);
            mPermissionsManager.setAppUser(initialData.getAppUser());
            mPermissionsManager.setAppFeatures(initialData.getAppFeatures());
            mPermissionsManager.setOrgSettings(initialData.getOrgSettings());
            mCurrentUserId = initialData.getAppUser().getId();
        });
    }
    public String getCurrentUserId() {
        return mCurrentUserId;
    }
    public Completable unregisterFromPushNotifications() {
        // onLogout deletes this stored id, so unregistering must happen before onLogout or it
        // completes without calling the API.
        String endpointId = mSharedPreferences.getString("xero_expenses_push_endpoint", null);
        if (endpointId != null) {
            // ignoreElement drops the response body and keeps only success or error.
            return getExpenseApi().deleteNotificationsEndpoint(endpointId).ignoreElement();
        } else {
            return Completable.complete();
        }
    }
    public Single<XeroNotificationEndpoint> createEndpoint(String deviceToken) {
        // Both values come from app string resources and are sent with the device token; the
        // endpoint id in the response is not stored here.
        String applicationId = mContext.getString(R.string.gcm_application_id);
        String environment = mContext.getString(R.string.gcm_environment);

        return getExpenseApi().registerForNotifications(applicationId, environment, deviceToken);
    }
    public Single<AccountsBody> getAccounts() {
        return getExpenseApi().getAccounts();
    }
    public Single<List<OrgUser>> getOrgUsers() {

        List<OrgUser> cachedUserList = getCachedUserList();
        if (cachedUserList != null) {
            return Single.just(cachedUserList);
        }
        // Only the unwrapped user list is cached, under the key the three update methods remove.
        return getExpenseApi().getOrgUsers()
                .map(UsersBody::getItems)
                .doOnSuccess(users -> mTimedCache.put("apiv2/emag/v1/users/roles", users));
    }
    public Single<AccountsBody> saveExpenseAccounts(List<ExpenseAccount> accounts) {
        AccountsBody body = new AccountsBody();
        body.setExpenseAccounts(accounts);
        // After the update succeeds, initial data is reloaded so the cache and PermissionsManager
        // are refilled; the update's own body is emitted, and a failed reload fails the whole
        // Single even though the update was applied.
        return getExpenseApi().updateAccounts(body).flatMap(accountsBody -> refreshInitialData().map(data -> accountsBody));
    }
    public Single<Response<Void>> updateUserSettings(String userId, UserSettings userSettings) {
        // Removing the roles entry makes the next getOrgUsers refetch instead of returning the
        // pre-change list.
        return getExpenseApi().updateUserSettings(userId, userSettings).doOnSuccess(v -> mTimedCache.remove("apiv2/emag/v1/users/roles"));
    }
    public Single<UsersBody> updateMultipleUserRoles(List<OrgUser> users) {
        UsersBody usersBody = new UsersBody(users);
        return getExpenseApi().updateMultipleUserRoles(usersBody).doOnSuccess(v -> mTimedCache.remove("apiv2/emag/v1/users/roles"));
    }
    public Single<OrgUser> updateUserRole(OrgUser user) {
        return getExpenseApi().updateUserRole(user.getMId(), user).doOnSuccess(v -> mTimedCache.remove("apiv2/emag/v1/users/roles"));
    }
    public OrgSettings getOrgSettingsCopy() {
        // Needs cached initial data; a null cache entry throws NullPointerException here.
        return getCachedInitialData().getOrgSettings().copy();
    }
    public OrgSettings getOrgSettings() {
        // Returns the object held inside the cached InitialData, so changes made to it alter the
        // cached settings directly.
        return getCachedInitialData().getOrgSettings();
    }
    public void updateOrgSettings(OrgSettings orgSettings) {
        // Applies the given settings onto the cached instance in place rather than replacing it.
        getCachedInitialData().getOrgSettings().updateOrgSettings(orgSettings);
    }
    public Single<UserExpensesResponse> getRawUserExpensesResponse(String userId) {
        // Passes MAX_OPEN_ITEMS_PER_GROUP, 5, as the per-group limit argument.
        return getExpenseApi().getUserExpenses(userId, MAX_OPEN_ITEMS_PER_GROUP);
    }
    public Single<List<Expense>> getUserExpensesByGroup(String userId, String group, int pageNumber, int pageSize) {
        return getExpenseApi().getExpensesByGroup(userId, group, pageNumber, pageSize)
                .map(ExpensesResponse::getExpenses);
    }
    public Single<List<Expense>> getUserExpensesByFolder(String userId, String folderId, int pageNumber, int pageSize) {
        return getExpenseApi().getExpensesByFolder(userId, folderId, pageNumber, pageSize)
                .map(ExpensesResponse::getExpenses);
    }
    public Single<List<ExpensesUserGroup>> getRawTeamExpenses() {
        // Passes MAX_EXPENSES_PER_USER, 10; the flatMap only unwraps the user groups from the
        // response.
        return getExpenseApi().getTeamExpenses(MAX_EXPENSES_PER_USER)
                .flatMap(response -> Single.just(response.getExpensesUserGroups()));
    }
    public Single<List<Contact>> getContacts(String query, int page, int pageSize) {
        return getExpenseApi().getContacts(query, page, pageSize).map(ContactsResponse::getItems);
    }
    public Single<BillableResponse> findBillable(String query) {
        return getExpenseApi().findBillable(query);
    }
    public Single<Directions> getDirections(Coordinates.Value fromCoordinates, Coordinates.Value toCoordinates) {
        // Coordinates become "lat,lng" strings, e.g. latitude 51.5 and longitude -0.12 give
        // "51.5,-0.12".
        String start = fromCoordinates.getLatitude() + "," + fromCoordinates.getLongitude();
        String end = toCoordinates.getLatitude() + "," + toCoordinates.getLongitude();
        return getExpenseApi().getDirections(start, end);
    }
    public Single<List<Organisation>> getOrganisations() {

        List<Organisation> cachedOrganisationList = getCachedOrganisationList();
        if (cachedOrganisationList != null) {
            return Single.just(cachedOrganisationList);
        }
        // Two requests: first the user's organisations, of which only the first result's id is
        // used, then the expense organisations for that id.
        return getExpenseApi().getUserOrganisations()
                .map(response -> {
                    if (response.getResults().isEmpty()) {
                        // Empty marker that lets the next step skip the second request.
                        return "";
                    } else {
                        XeroOrganisation org = response.getResults().get(0);
                        return org.getId();
                    }
                })
                .flatMap(orgId -> {
                    if (TextUtils.isEmpty(orgId)) {
                        // With no organisation the result is an empty list, which is cached like
                        // any other success.
                        return Single.<List<Organisation>>just(new ArrayList<>());
                    }
                    return getExpenseApi().getExpenseOrganisations(orgId);
                })
                .doOnError(e -> Log.e("ORG_ERROR", "Error during request org list", e))
                .doOnSuccess(organisations -> mTimedCache.put(CACHE_KEY_ORGANISATIONS, organisations)
        );
    }
    public Single<Expense> getExpense(String expenseId) {
        return getExpenseApi().getExpense(expenseId);
    }
    private static String getMimeType(String url) {
        String type = null;
        // Example: ".../receipt.pdf" gives "pdf", mapped to "application/pdf"; an extension with
        // no known mapping makes the lookup return null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
    private MultipartBody.Part getExpenseFileAsMultiPartBody(File receiptFile) {
        MultipartBody.Part receipt = null;
        // A null file yields a null part, which the save, submit, transcribe and approve methods
        // pass on to the API as is.
        if (receiptFile != null) {
            // Anything that is not a PDF, including unknown types, is sent as an image
            RequestBody requestFile = RequestBody.create(receiptFile, MediaType.parse(MEDIA_TYPE_PDF.equals(getMimeType(receiptFile.getAbsolutePath())) ? MEDIA_TYPE_PDF : MEDIA_TYPE_IMAGE));
            // The part keeps the file's own name, e.g. scan.png is uploaded under field receipt as
            // scan.png with type image/jpeg.
            receipt = MultipartBody.Part.createFormData(FORM_DATA_RECEIPT_NAME, receiptFile.getName(), requestFile);
        }
        return receipt;
    }
    public Single<Expense> saveExpense(File receiptFile, Expense expense) {
        MultipartBody.Part multiPartReceiptFile = getExpenseFileAsMultiPartBody(receiptFile);
        // The next four write methods follow the same pattern: build the optional receipt part,
        // then call the matching endpoint with the close connection type.
        return getExpenseApi().saveExpense(CONNECTION_TYPE_CLOSE, multiPartReceiptFile, expense);
    }
    public Single<Expense> submitExpense(File receiptFile, Expense expense) {
        MultipartBody.Part multiPartReceiptFile = getExpenseFileAsMultiPartBody(receiptFile);
        return getExpenseApi().submitExpense(CONNECTION_TYPE_CLOSE, multiPartReceiptFile, expense);
    }
    public Single<Expense> transcribeDraftExpense(File receiptFile, Expense expense) {
        MultipartBody.Part multiPartReceiptFile = getExpenseFileAsMultiPartBody(receiptFile);
        return getExpenseApi().transcribeDraftExpense(CONNECTION_TYPE_CLOSE, multiPartReceiptFile, expense);
    }
    public Single<Expense> transcribeSubmitExpense(File receiptFile, Expense expense) {
        MultipartBody.Part multiPartReceiptFile = getExpenseFileAsMultiPartBody(receiptFile);
        return getExpenseApi().transcribeSubmitExpense(CONNECTION_TYPE_CLOSE, multiPartReceiptFile, expense);
    }
    public Single<Expense> approveExpense(File receiptFile, Expense expense) {
        MultipartBody.Part receipt = getExpenseFileAsMultiPartBody(receiptFile);
        return getExpenseApi().approveExpense(CONNECTION_TYPE_CLOSE, receipt, expense);
    }
    public Single<Expense> approveExpense(String userId, String expenseId) {
        return getExpenseApi().approveExpense(userId, expenseId);
    }
    public Single<Expense> declineExpense(String userId, Expense expense, String declineReason) {
        // Expenses already approved, including the two faulted-approval states, are voided rather
        // than declined; e.g. status APPROVED_FAULTED_TERMINAL goes to voidExpense. Both calls
        // send the reason with the expense's ETag.
        if ("APPROVED".equals(expense.getStatus()) || "APPROVED_FAULTED_INVALID".equals(expense.getStatus()) || "APPROVED_FAULTED_TERMINAL".equals(expense.getStatus())) {
            return getExpenseApi().voidExpense(userId, declineReason, expense.getETag());
        } else {
            return getExpenseApi().declineExpense(userId, declineReason, expense.getETag());
        }
    }
    public Single<Expense> deleteExpense(String userId, String expenseId) {
        return getExpenseApi().deleteExpense(userId, expenseId);
    }
    public Single<List<Folder>> getUserFolders(String userId) {
        return getExpenseApi().getUserFolders(userId)
                .flatMap(folderResponse -> Single.just(folderResponse.getFolders()));
    }
    public Single<CurrencyConversionResponse> convertCurrency(String fromCurrencyCode, String toCurrencyCode, double amount, String date) {
        return getExpenseApi().convertCurrency(fromCurrencyCode, toCurrencyCode, amount, date);
    }
    public GlideUrl getReceiptUrl(String relativeUrl) {
        String appVersion = AppInfoUtils.getVersionInfo(mContext);
        String currentOrgId = getCurrentOrgId();
        // Returns null when the relative URL or the current org id is null or empty, so callers
        // must handle a missing org selection.
        if (!TextUtils.isEmpty(relativeUrl) && !TextUtils.isEmpty(currentOrgId)) {
            // The host is the "touch" base URL of the identity configuration's selected
            // environment, and relativeUrl is appended after "/apiv2/emag/v1".
            String baseUrl = IdentityIntegration.core.getConfig().getSelectedEnvironment().getBaseUrls().get("touch") + "/apiv2/emag/v1" + relativeUrl;
            // The access token is read once here, so the returned URL carries the token current at
            // build time.
            LazyHeaders headers = new LazyHeaders.Builder().addHeader("X-Xero-Version", appVersion).addHeader("X-Xero-OrganisationID", currentOrgId).addHeader("Authorization", "Bearer " + IdentityIntegration.internalRepository.getTokenData().getAccessToken()).build();
            return new GlideUrl(baseUrl, headers);
        } else {
            return null;
        }
    }
    public Maybe<String> downloadReceiptPdf(String receiptUrl) {
        File baseDir = mContext.getCacheDir();
        // Keeps the last path segment with its leading slash, e.g. "files/abc" gives "/abc"; a URL
        // with no slash makes substring(-1) throw before any Maybe is returned.
        String fileName = receiptUrl.substring(receiptUrl.lastIndexOf("/"));
        File cachedPdf = new File(baseDir.getPath() + File.separator + "receipts" + File.separator + fileName + ".pdf");
        // A file already at cacheDir/receipts/<segment>.pdf is returned without a request.
        if (cachedPdf.exists()) {
            return Maybe.just(cachedPdf.getPath());
        } else {
            return getExpenseApi().getReceiptPdf(receiptUrl).flatMapMaybe(response -> {
                if (response.isSuccessful()) {
                    File savedFile = FileUtils.saveFile(response.body().byteStream(), baseDir, fileName);
                    return Maybe.just(savedFile.getPath());
                } else {
                    // Throwing inside flatMapMaybe turns an unsuccessful response into onError
                    // carrying the error body text, so this Maybe never completes empty.
                    throw new IllegalArgumentException(response.errorBody().string());
                }
            });
        }
    }
    public void onLogout() {
        // Clearing the org id also clears caches and permissions.
        setCurrentOrgId(null);
        clearAppUserMileageSetupChoice.execute();
        // Once this id is gone, unregisterFromPushNotifications completes without a request.
        mSharedPreferences.edit().remove("xero_expenses_push_endpoint").apply();
        clearCaches();
        mAnalyticsTracker.clearSessionInfo();
    }
    public void setCurrentOrgId(String currentOrg) {
        // putString with null removes the key, and apply updates the in-memory value at once, so
        // getCurrentOrgId sees the change immediately.
        mSharedPreferences.edit().putString(PREF_KEY_CURRENT_ORG, currentOrg).apply();
        // Cached data was loaded for the previous organisation, so switching drops it along with
        // permission state.
        clearCaches();
    }
    public String getCurrentOrgId() {
        return mSharedPreferences.getString(PREF_KEY_CURRENT_ORG, null);
    }
    /**
     * Preference key for the selected organisation id, read and written by the two methods above.
     */
    public static final String PREF_KEY_CURRENT_ORG = "key-current-org";
}
