/*
 * Drives a settings screen: it fills a view with the organisation name, the user header,
 * permission-gated sections and lock options, and turns the view's clicks into settings,
 * lock-method and theme changes. The view reference is set in onCreate and onResume and cleared in
 * onDestroy, and every view call is null-safe, so calls made with no view attached do nothing.
 * Background work runs through RxJava subscriptions kept in one CompositeDisposable, a separate
 * disposable for the organisation stream, and a coroutine scope backed by logOutJob; onDestroy
 * tears down all three. Each onResume runs init again, rebuilding the screen from cached data and
 * the current lock method.
 */
package com.obvedex.legacy.expenses.settings

import android.app.Activity

import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.LockMethod
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup
import com.obvedex.legacy.expenses.model.ExpenseTheme
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.model.startup.OrgSettings
import com.obvedex.legacy.expenses.permission.PermissionsManager
import com.obvedex.legacy.expenses.view.ThemeManager

import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

/**
 * Constructor dependencies come through javax.inject, while clearCacheRepository comes from Koin,
 * which is why the class also implements KoinComponent; as a CoroutineScope, its coroutines run on
 * the main dispatcher under logOutJob.
 */
class SettingsPresenter @Inject constructor(
    private val mDataManager: DataManager,
    private val mPermissionsManager: PermissionsManager,
    private val getCurrentOrganisation: GetCurrentOrganisation,
    private val canAppUserModifyUsersSettings: CanAppUserModifyUsersSettings,
    private val needAnyDistanceSettingsToSetup: NeedAnyDistanceSettingsToSetup,
    private val themeManager: ThemeManager,
    private val logOut: LogOut
) : SettingsContract.Presenter, CoroutineScope, KoinComponent {

    /**
     * The Koin delegate resolves this on first access, not at construction.
     */
    private val clearCacheRepository: ClearCacheRepository by inject()

    private var mView: SettingsContract.View? = null
    private val mDisposable = CompositeDisposable()
    /**
     * Null before the first onResume, true after each onResume, and false once the accounts or
     * team screen has been opened; the checks compare with == true, so null also counts as
     * disabled and a second tap before the next resume is ignored.
     */
    private var mMenuButtonsEnabled: Boolean? = null

    override fun onCreate(view: SettingsContract.View) {
        mView = view
    }

    override fun onResume(view: SettingsContract.View, isAbbreviatedScreen: Boolean) {
        mView = view
        // Re-armed on every resume, so returning from a child screen makes the navigation entries
        // usable again.
        mMenuButtonsEnabled = true
        init(isAbbreviatedScreen)
    }

    override fun onDestroy() {
        // clear() disposes the pending subscriptions but leaves the container usable, unlike
        // dispose().
        mDisposable.clear()
        logOutJob.cancel()
        organisationDisposable.dispose()
        mView = null
    }

    override fun onHomeClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        mView?.closeWithResult(Activity.RESULT_CANCELED)
    }

    override fun onExpenseAccountsClick() {
        if (mMenuButtonsEnabled == true) {
            mMenuButtonsEnabled = false
            mView?.openAccountsSettingsScreen()
        }
    }

    override fun onMileageAccountsClick() {
        // Unlike the accounts and team entries, this one is not gated by mMenuButtonsEnabled; the
        // setup flow opens while the use case reports distance settings still to set up.
        if (needAnyDistanceSettingsToSetup.execute()) mView?.openSetupMileageClaimsScreen() else mView?.openSelectMileageClaimAccounts()
    }

    override fun onTranscriptionSettingChanged(isChecked: Boolean) {
        // The tag lets the later update to an error or the dismissal act on this same dialog.
        mView?.showStatusDialog(
            R.string.saving_transcription_settings,
            LegacyStatusDialog.PROGRESS_TYPE, TAG_TRANSCRIPTION_SETTINGS
        )

        val orgSettings = mDataManager.orgSettingsCopy
        orgSettings.setHasTranscriptionsEnabled(isChecked)

        // The request runs on the io scheduler and reports on the main thread; success clears the
        // cache and reloads initial data, failure flips the switch back and turns the dialog into
        // an error.
        mDisposable.add(
            mDataManager.changeOrgSettings(orgSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<OrgSettings> {
                        clearCacheRepository.clearCache()
                        this.handleTranscriptionSettingsResponse()
                    },
                    Consumer<Throwable> { throwable ->
                        this.handleTranscriptionSettingsFailure(
                            isChecked,
                            throwable
                        )
                    })
        )
    }

    override fun onStatusDialogCancelClick(type: Int, tag: String) {}

    override fun onDeviceClick() {
        // Selecting the method that is already active writes nothing and skips the UI refresh.
        if (IdentityIntegration.repository.getLockMethod() !== LockMethod.DEVICE) {
            IdentityIntegration.repository.putLockMethod(LockMethod.DEVICE)
            refreshLockMethod()
        }
    }

    override fun onPasswordClick() {
        if (IdentityIntegration.repository.getLockMethod() !== LockMethod.PASSWORD) {
            IdentityIntegration.repository.putLockMethod(LockMethod.PASSWORD)
            refreshLockMethod()
        }
    }

    override fun onDeviceLockChanged(isChecked: Boolean) {
        // Turning the switch on always selects PASSWORD, whatever methods are available; turning
        // it off sets UNLOCKED, and refreshLockMethod then hides the options.
        if (isChecked) {
            IdentityIntegration.repository.putLockMethod(LockMethod.PASSWORD)
        } else {
            IdentityIntegration.repository.putLockMethod(LockMethod.UNLOCKED)
        }
        refreshLockMethod()
    }

    override fun onStatusDialogConfirmClick(type: Int, tag: String) {
        // Only error dialogs close on confirm; a progress dialog stays open until its request
        // finishes.
        if (LegacyStatusDialog.ERROR_TYPE == type) {
            mView?.dismissStatusDialog()
        }
    }

    private fun handleTranscriptionSettingsResponse() {
        // Clear cached data
        mDataManager.clearCaches()
        // The dialog is dismissed on both success and error of the reload, so a failed reload
        // never leaves the progress dialog on screen.
        mDisposable.add(mDataManager.getInitialData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<InitialData> { mView?.dismissStatusDialog() },
                Consumer<Throwable> { mView?.dismissStatusDialog() }
            ))
    }

    private fun handleTranscriptionSettingsFailure(checkedStateWithRequest: Boolean, throwable: Throwable?) {
        // Restores the switch to its state before the toggle; for example, a failed attempt to
        // enable (true) sets it back to false.
        mView?.setTranscriptionSettingsChecker(!checkedStateWithRequest)

        ErrorUtils.logError("exp_5313", "Failed to change transcription settings", throwable)
        // Replaces the progress dialog under the same tag with an error dialog, which
        // onStatusDialogConfirmClick then closes.
        mView?.updateStatusDialog(
            R.string.saving_transcription_settings_error,
            LegacyStatusDialog.ERROR_TYPE, TAG_TRANSCRIPTION_SETTINGS
        )
    }

    override fun onTeamSettingsClick() {
        if (mMenuButtonsEnabled == true) {
            mMenuButtonsEnabled = false
            mView?.openTeamSettingsScreen()
        }
    }

    override fun onOrgPickerClick() {
        mView?.showOrgPicker()
    }

    override fun onLogoutClick() {
        // Runs on the main dispatcher under logOutJob; showLogOut is reached whether or not
        // logOut.execute throws, and a failure is only logged.
        launch {
            try {
                mView?.showProgress()
                logOut.execute()
                mView?.showLogOut()
            } catch (e: Exception) {
                Timber.e(e)
                mView?.showLogOut()
            }
        }
    }

    override fun onGetHelpClick() {
        mView?.openUrl("https://support.example/s/article/About-expense-claims")
    }

    override fun onUnsecureDialogPositiveClick() {
        mView?.showDeviceSecuritySettings()
    }

    override fun onUnsecureDialogNegativeClick() {
        mView?.dismissStatusDialog()
    }

    override fun handleOrgSelectionResult(resultCode: Int) {
        // Any other result code, such as a cancelled picker, leaves the screen open and the cache
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            clearCacheRepository.clearCache()
            mView?.closeWithResult(RESULT_ORG_PICKER_SELECTED)
        }
    }

    override fun onThemeClick() {
        val currentTheme = themeManager.getTheme()
        mView?.showThemePicker(ExpenseTheme.values(), currentTheme)
    }

    override fun onThemeSelected(theme: ExpenseTheme) {
        themeManager.setTheme(theme)
    }

    /**
     * Initialise a set up and update of values
     */
    private fun init(isAbbreviatedScreen: Boolean) {
        // Disposing before resubscribing keeps repeated resumes from stacking organisation
        // subscriptions; the initial Disposables.disposed() makes the first call a no-op.
        organisationDisposable.dispose()
        organisationDisposable = getCurrentOrganisation.executeRx(Dispatchers.Main.immediate)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<Organisation> { organisation ->
                    val (_, _, name) = organisation
                    mView?.setOrgName(name)
                },
                Consumer<Throwable> { }
            )
        refreshUserDetails()
        // The abbreviated screen skips the permission-gated sections and the transcription switch,
        // but the user header, view init and lock options are still set up.
        if (!isAbbreviatedScreen) {
            if (mPermissionsManager.canModifyOwn()) {
                mView?.showExpensesSettings()
                mView?.showExpenseAccountsSettings()
                // The team entry shows if either check passes.
                if (mPermissionsManager.canManageUsersPermissions() || canAppUserModifyUsersSettings.execute()) {
                    mView?.showTeamSettingsOption()
                } else {
                    mView?.hideTeamSettingsOption()
                }
                if (showMileageClaimAccounts()) {
                    mView?.showMileageClaimsSetting()
                } else {
                    mView?.hideMileageClaimsSetting()
                }
            } else {
                mView?.hideExpensesSettings()
            }
            // The switch mirrors the permission, not the organisation setting sent by
            // onTranscriptionSettingChanged.
            mView?.setTranscriptionSettingsChecker(mPermissionsManager.canCreateOwnExpensesByTranscription())
        }
        mView?.init()
        refreshLockMethod()
    }

    private fun refreshLockMethod() {
        if (IdentityIntegration.repository.getLockMethod() === LockMethod.UNLOCKED) {
            hideLockOptions()
        } else {
            showLockOptions()
        }
    }

    private fun showMileageClaimAccounts(): Boolean {
        val cachedData = mDataManager.getCachedInitialData()
        // Missing cached data or features count as disabled, so the mileage entry stays hidden
        // until initial data is cached.
        return cachedData?.appFeatures?.isDistanceEnabled ?: false
    }

    private fun hideLockOptions() {
        mView?.setDeviceLockSwitchSilently(false)
        mView?.hideAuthOptionsLayout()
    }

    private fun showLockOptions() {
        val available = IdentityIntegration.repository.getAllAvailableLockMethods()

        mView?.setDeviceLockSwitchSilently(true)
        mView?.showAuthOptionsLayout()
        // With no available methods, the device and password rows are hidden while the lock switch
        // still reads on.
        if (available.size == 0) {
            mView?.hideDeviceLockOptions()
        } else {
            mView?.showDeviceLockOptions()
            // The device row stays visible when DEVICE is the current method even if it is no
            // longer available, and that case also shows the error; for example, available =
            // [PASSWORD] with current DEVICE shows the device row with its error plus the password
            // row.
            mView?.setDeviceLockVisibility(
                available.contains(LockMethod.DEVICE) || IdentityIntegration.repository.getLockMethod() === LockMethod.DEVICE
            )
            mView?.setDeviceErrorVisibility(
                !available.contains(LockMethod.DEVICE) && IdentityIntegration.repository
                    .getLockMethod() === LockMethod.DEVICE
            )
            mView?.setPasswordLockVisibility(available.contains(LockMethod.PASSWORD))

            mView?.setDeviceCheck(IdentityIntegration.repository.getLockMethod() === LockMethod.DEVICE)
            mView?.setPasswordCheck(IdentityIntegration.repository.getLockMethod() === LockMethod.PASSWORD)
        }
    }

    private fun refreshUserDetails() {
        mView?.showUserHeader()
        val initialData = mDataManager.getCachedInitialData()
        val appUser = initialData?.appUser
        // Missing data or user hides the header that was just shown.
        if (appUser != null) {
            mView?.showUserName(appUser.displayName)
            mView?.showUserEmail(appUser.email)
            mView?.showUserInitials(appUser.initials)
            mView?.setUserAvatarColor(appUser.avatarColor, appUser.avatarTextColor)
        } else {
            mView?.hideUserHeader()
        }
    }

    /**
     * One Job for every coroutine of this presenter; cancelling it in onDestroy also cancels a
     * running logout.
     */
    private var logOutJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = logOutJob + Dispatchers.Main

    /**
     * Starts as an already disposed instance, so init can always dispose it without a null check.
     */
    private var organisationDisposable: Disposable = Disposables.disposed()

    companion object {
        private const val TAG_TRANSCRIPTION_SETTINGS = "transcription_settings"

        // Result code returned after an organisation was picked
        const val RESULT_ORG_PICKER_SELECTED: Int = 112

        // Result code returned after the user logged out
        const val RESULT_LOGOUT: Int = 111
    }
}
