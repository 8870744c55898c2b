/*
 * Runs the settings screen as the passive view of an injected presenter. Every tap, switch change,
 * dialog button and activity result is passed to the presenter, which calls back through the view
 * methods to show or hide sections, fill the user header, open other screens or close. Views are
 * looked up once in bindView and kept in nullable fields, and most uses check for null first.
 * Order in onCreate matters: injection first, then the abbreviated flag, then view binding, and
 * only then presenter.onCreate. The status dialog and the two switch listeners are the shared
 * state; the switch setters detach their listener while they change the checked state.
 */
package com.obvedex.legacy.expenses.settings

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.model.ExpenseTheme
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity
import com.obvedex.legacy.expenses.splash.SplashActivity
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel
import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog
import javax.inject.Inject

class SettingsActivity : BaseExpensesActivity(), SettingsContract.View, LegacyStatusDialog.StatusDialogClickListener, ThemesSheet.Listener {
    /**
     * Set from the launch extra and false when the extra or bundle is missing. It is passed to the
     * presenter on every resume and decides in init whether the transcription switch gets a
     * listener.
     */
    private var mIsAbbreviatedScreen = false

    /**
     * A plain field so the injector can set it in onCreate; every use still checks for null, so
     * with no presenter the taps and callbacks do nothing.
     */
    @JvmField
    @Inject
    var mPresenter: SettingsContract.Presenter? = null

    private var mHeaderOrgUserContainer: ViewGroup? = null
    private var mUserNameTextView: TextView? = null
    private var mInitialsView: TextView? = null
    private var mUserEmailTextView: TextView? = null
    private var mOrgPickerTextView: TextView? = null
    private var mLogoutText: TextView? = null
    private var mExpenseSettingsGroup: Group? = null
    private var mTranscriptionSwitch: SwitchCompat? = null
    private var mDeviceLockSwitch: SwitchCompat? = null
    private var mDeviceLockHeader: TextView? = null
    private var mDeviceCheckView: ImageView? = null
    private var mPasswordCheckView: ImageView? = null
    private var mDeviceLockErrorTextView: TextView? = null
    private var mLoginOptionsContainer: ViewGroup? = null
    private var mSettingsContainer: ViewGroup? = null
    private var mDeviceLayout: ViewGroup? = null
    private var mPasswordLayout: ViewGroup? = null
    private var mTeamSettingsOption: TextView? = null
    private var mileageAccountsTextView: View? = null
    private var mAppVersion: TextView? = null
    /**
     * Holds at most one status dialog: showStatusDialog replaces it, updateStatusDialog reuses it,
     * and the instance is kept after dismissal.
     */
    private var mLegacyStatusDialog: LegacyStatusDialog? = null
    private var mDeviceUnsecureDialog: AlertDialog? = null

    public override fun getActivityName(): String {
        return SettingsActivity::class.java.simpleName
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before anything reads mPresenter; the !! throws if the base class
        // returns no component.
        initUiComponent()!!.inject(this)
        val bundle = intent.extras
        if (bundle != null) {
            // getBoolean returns false for an absent key, so a launch without the extra gives the
            // full screen.
            mIsAbbreviatedScreen = bundle.getBoolean(ARG_ABBREVIATE_SETTINGS)
        }
        bindView()
        if (mPresenter != null) {
            // Called after bindView so that the presenter's first view calls find the fields
            // already filled.
            mPresenter!!.onCreate(this)
        }
        if (mAppVersion != null) {
            // The app_version string takes the package's version name and version code as its two
            // format arguments.
            mAppVersion!!.setText(getString(R.string.app_version, packageManager.getPackageInfo(packageName, 0).versionName, packageManager.getPackageInfo(packageName, 0).versionCode))
        }
    }

    private fun bindView() {
        // findViewById returns null for ids not in the current layout, which is why most fields
        // are checked before a listener is set.
        mHeaderOrgUserContainer = findViewById(R.id.header_org_user_container)
        mSettingsContainer = findViewById(R.id.expenses_settings_container)
        mileageAccountsTextView = findViewById(R.id.mileage_accounts_settings_text)
        if (mileageAccountsTextView != null) {
            mileageAccountsTextView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mPresenter != null) {
                        mPresenter!!.onMileageAccountsClick()
                    }
                }
            })
        }
        mExpenseSettingsGroup = findViewById(R.id.group_expense_accounts_settings)
        mTranscriptionSwitch = findViewById(R.id.transcription_switch)
        mDeviceLockHeader = findViewById(R.id.auth_device_lock_header)
        mDeviceLockSwitch = findViewById(R.id.auth_device_lock_switch)
        mDeviceLayout = findViewById(R.id.auth_setting_device_layout)
        if (mDeviceLayout != null) {
            mDeviceLayout!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mPresenter != null) {
                        mPresenter!!.onDeviceClick()
                    }
                }
            })
        }
        mDeviceLockErrorTextView = findViewById(R.id.auth_setting_device_error)
        mLoginOptionsContainer = findViewById(R.id.auth_options_container)
        mDeviceCheckView = findViewById(R.id.auth_setting_device_checker)
        mPasswordCheckView = findViewById(R.id.auth_setting_password_checker)
        mTeamSettingsOption = findViewById(R.id.team_settings_text)
        if (mTeamSettingsOption != null) {
            mTeamSettingsOption!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mPresenter != null) {
                        mPresenter!!.onTeamSettingsClick()
                    }
                }
            })
        }
        mOrgPickerTextView = findViewById(R.id.org_picker_text)
        if (mOrgPickerTextView != null) {
            mOrgPickerTextView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mPresenter != null) {
                        mPresenter!!.onOrgPickerClick()
                    }
                }
            })
        }
        mLogoutText = findViewById(R.id.logout_text)
        if (mLogoutText != null) {
            mLogoutText!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mPresenter != null) {
                        mPresenter!!.onLogoutClick()
                    }
                }
            })
        }
        mUserNameTextView = findViewById(R.id.header_org_user_name)
        mInitialsView = findViewById(R.id.header_org_user_initials)
        mUserEmailTextView = findViewById(R.id.header_org_user_email)
        mAppVersion = findViewById(R.id.app_version)
        // This lookup and those of ask_for_help and theme below are used without a null check, so
        // the layout must contain these three ids or binding throws.
        findViewById<View>(R.id.expense_accounts_settings_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mPresenter != null) {
                    mPresenter!!.onExpenseAccountsClick()
                }
            }
        })
        mPasswordLayout = findViewById(R.id.auth_setting_password_layout)
        if (mPasswordLayout != null) {
            mPasswordLayout!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mPresenter != null) {
                        mPresenter!!.onPasswordClick()
                    }
                }
            })
        }
        findViewById<View>(R.id.ask_for_help).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mPresenter != null) {
                    mPresenter!!.onGetHelpClick()
                }
            }
        })
        findViewById<View>(R.id.theme).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mPresenter != null) {
                    mPresenter!!.onThemeClick()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        // Only the organisation picker result is handled here, and only its result code reaches
        // the presenter; the returned Intent is dropped. Results for REQUEST_ACCOUNT_SETTINGS go
        // to super.
        when (requestCode) {
            REQUEST_ORG_SELECTION -> {
                if (mPresenter != null) {
                    mPresenter!!.handleOrgSelectionResult(resultCode)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun showLogOut() {
        val startUp = Intent(this, SplashActivity::class.java)
        startActivity(startUp)
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back cannot return to settings from the splash screen.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            // The abbreviated flag is handed over on each resume, not only once at creation.
            mPresenter!!.onResume(this, mIsAbbreviatedScreen)
        }
    }

    public override fun getLayoutResId(): Int {
        return R.layout.activity_settings
    }

    /**
     * super is not called, so back does not finish the activity by itself; closing is left to the
     * presenter, through close, closeWithResult or showLogOut.
     */
    override fun onBackPressed() {
        if (mPresenter != null) {
            mPresenter!!.onBackPressed()
        }
    }

    override fun showProgress() {
        showProgressDialog(false)
    }

    public override fun setDeviceErrorVisibility(visible: Boolean) {
        if (mDeviceLockErrorTextView != null) {
            // isVisible switches between VISIBLE and GONE, so a hidden error takes no space.
            mDeviceLockErrorTextView!!.isVisible = visible
        }
    }

    /**
     * The presenter is torn down first, then the status and unsecure-device dialogs are
     * dismissed, and only then is super called.
     */
    override fun onDestroy() {
        if (mPresenter != null) {
            mPresenter!!.onDestroy()
        }
        if (mLegacyStatusDialog != null && mLegacyStatusDialog!!.isShowing()) {
            mLegacyStatusDialog!!.dismiss()
        }
        if (mDeviceUnsecureDialog != null && mDeviceUnsecureDialog != null) {
            mDeviceUnsecureDialog!!.dismiss()
        }
        super.onDestroy()
    }

    public override fun close() {
        finish()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home with a presenter returns true inside the branch; home without one falls out of the
        // when and also returns true, so the home tap is consumed either way and only other items
        // reach super.
        when (id) {
            android.R.id.home -> if (mPresenter != null) {
                mPresenter!!.onHomeClick()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    public override fun init() {
        // In abbreviated mode init attaches no transcription listener, so toggling that switch
        // does not reach the presenter from here.
        if (!mIsAbbreviatedScreen) {
            mTranscriptionSwitch?.setOnCheckedChangeListener(mTranscriptionSettingListener)
        }
        mDeviceLockSwitch?.setOnCheckedChangeListener(mDeviceLockListener)
    }

    public override fun showUserHeader() {
        if (mHeaderOrgUserContainer != null) {
            mHeaderOrgUserContainer!!.visibility = View.VISIBLE
        }
    }

    public override fun showMileageClaimsSetting() {
        mileageAccountsTextView?.visibility = View.VISIBLE
    }

    public override fun hideMileageClaimsSetting() {
        mileageAccountsTextView?.visibility = View.GONE
    }

    public override fun hideUserHeader() {
        if (mHeaderOrgUserContainer != null) {
            mHeaderOrgUserContainer!!.visibility = View.GONE
        }
    }

    public override fun showExpensesSettings() {
        if (mSettingsContainer != null) {
            mSettingsContainer!!.visibility = View.VISIBLE
        }
    }

    public override fun hideExpensesSettings() {
        if (mSettingsContainer != null) {
            mSettingsContainer!!.visibility = View.GONE
        }
    }

    public override fun setDeviceLockVisibility(visible: Boolean) {
        if (mDeviceLayout != null) {
            mDeviceLayout!!.isVisible = visible
        }
    }

    public override fun setPasswordLockVisibility(visible: Boolean) {
        if (mPasswordLayout != null) {
            mPasswordLayout!!.isVisible = visible
        }
    }

    public override fun showExpenseAccountsSettings() {
        // A ConstraintLayout Group applies its visibility to every view it references, so this
        // shows the whole expense-accounts block at once.
        if (mExpenseSettingsGroup != null) {
            mExpenseSettingsGroup!!.visibility = View.VISIBLE
        }
        if (mExpenseSettingsGroup != null) {
            mExpenseSettingsGroup!!.setClickable(true)
        }
    }

    public override fun openAccountsSettingsScreen() {
        // Both account screens use REQUEST_ACCOUNT_SETTINGS and FlowType.SETTINGS and differ only
        // in the account type, EXPENSES here and MILEAGE below.
        startActivityForResult(
                SetupAccountsActivity.createIntent(
                        this,
                        SetupAccountsViewModel.Type.EXPENSES,
                        FlowType.SETTINGS
                ),
                REQUEST_ACCOUNT_SETTINGS
        )
    }

    public override fun openSetupMileageClaimsScreen() {
        // Started without a request code, unlike the account screens, so nothing returns to
        // onActivityResult.
        startActivity(SetupExpensesActivity.getIntent(this, false, false))
    }

    public override fun openSelectMileageClaimAccounts() {
        startActivityForResult(
                SetupAccountsActivity.createIntent(
                        this,
                        SetupAccountsViewModel.Type.MILEAGE,
                        FlowType.SETTINGS
                ),
                REQUEST_ACCOUNT_SETTINGS
        )
    }

    /**
     * Built once and reused, so setTranscriptionSettingsChecker can detach and reattach the very
     * same instance.
     */
    private val mTranscriptionSettingListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
            if (mPresenter != null) {
                mPresenter!!.onTranscriptionSettingChanged(isChecked)
            }
        }
    }

    public override fun setTranscriptionSettingsChecker(isChecked: Boolean) {
        if (mTranscriptionSwitch != null) {
            // setChecked fires the listener only when the state changes, so it is removed around
            // the call: with the switch off, the presenter pushing true would otherwise trigger
            // onTranscriptionSettingChanged(true) as if the user had tapped it.
            mTranscriptionSwitch!!.setOnCheckedChangeListener(null)
        }
        if (mTranscriptionSwitch != null) {
            mTranscriptionSwitch!!.setChecked(isChecked)
        }
        if (mTranscriptionSwitch != null) {
            mTranscriptionSwitch!!.setOnCheckedChangeListener(mTranscriptionSettingListener)
        }
    }

    public override fun showDeviceLockOptions() {
        if (mDeviceLockHeader != null) {
            // Header and switch are shown and hidden together, so the switch never appears without
            // its label.
            mDeviceLockHeader!!.visibility = View.VISIBLE
        }
        if (mDeviceLockSwitch != null) {
            mDeviceLockSwitch!!.visibility = View.VISIBLE
        }
    }

    public override fun hideDeviceLockOptions() {
        if (mDeviceLockHeader != null) {
            mDeviceLockHeader!!.visibility = View.GONE
        }
        if (mDeviceLockSwitch != null) {
            mDeviceLockSwitch!!.visibility = View.GONE
        }
    }

    public override fun showAuthOptionsLayout() {
        if (mLoginOptionsContainer != null) {
            mLoginOptionsContainer!!.visibility = View.VISIBLE
        }
    }

    public override fun hideAuthOptionsLayout() {
        if (mLoginOptionsContainer != null) {
            mLoginOptionsContainer!!.visibility = View.GONE
        }
    }

    /**
     * Same pattern as the transcription listener: one instance, detached by
     * setDeviceLockSwitchSilently while the presenter sets the state.
     */
    private val mDeviceLockListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
            if (mPresenter != null) {
                mPresenter!!.onDeviceLockChanged(isChecked)
            }
        }
    }

    public override fun setDeviceLockSwitchSilently(isChecked: Boolean) {
        if (mDeviceLockSwitch != null) {
            // Detach, set, reattach: with the switch off, setDeviceLockSwitchSilently(true) turns
            // it on without calling onDeviceLockChanged, while a later user tap still reaches the
            // presenter.
            mDeviceLockSwitch!!.setOnCheckedChangeListener(null)
        }
        if (mDeviceLockSwitch != null) {
            mDeviceLockSwitch!!.setChecked(isChecked)
        }
        if (mDeviceLockSwitch != null) {
            mDeviceLockSwitch!!.setOnCheckedChangeListener(mDeviceLockListener)
        }
    }

    public override fun setDeviceCheck(isChecked: Boolean) {
        if (mDeviceCheckView != null) {
            // INVISIBLE rather than GONE keeps the mark's space, so the row keeps its layout
            // whether or not the mark shows; the same holds for the password mark below.
            mDeviceCheckView!!.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
    }

    public override fun setPasswordCheck(isChecked: Boolean) {
        if (mPasswordCheckView != null) {
            mPasswordCheckView!!.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun showStatusDialog(messageResId: Int, customDialogType: Int, tag: String) {
        // A showing dialog is dismissed before a new one is built, so this path leaves at most one
        // on screen; each call creates a fresh dialog with this activity as its click listener.
        if (mLegacyStatusDialog != null && mLegacyStatusDialog != null && mLegacyStatusDialog!!.isShowing()) {
            if (mLegacyStatusDialog != null) {
                mLegacyStatusDialog!!.dismiss()
            }
        }
        mLegacyStatusDialog = LegacyStatusDialog(this, customDialogType, tag)
        if (mLegacyStatusDialog != null) {
            mLegacyStatusDialog!!.setStatusDialogClickListener(this)
        }
        if (mLegacyStatusDialog != null) {
            // setCancelable is chained on what setContentText returns, so it applies only when
            // that is non-null; a non-cancelable dialog ignores back and outside taps and closes
            // through its buttons or dismiss.
            mLegacyStatusDialog!!.setContentText(getString(messageResId))?.setCancelable(false)
        }
        if (mLegacyStatusDialog != null) {
            mLegacyStatusDialog!!.show()
        }
    }

    public override fun updateStatusDialog(messageResId: Int, customDialogType: Int, tag: String) {
        // An existing dialog, showing or already dismissed, is reused with the new type and tag;
        // its listener and cancelable setting stay as first set.
        if (mLegacyStatusDialog != null) {
            if (mLegacyStatusDialog != null) {
                mLegacyStatusDialog!!.changeAlertType(customDialogType, tag)
            }
        } else {
            // Only a newly created dialog gets the listener and setCancelable on this path.
            mLegacyStatusDialog = LegacyStatusDialog(this, customDialogType, tag)
            if (mLegacyStatusDialog != null) {
                mLegacyStatusDialog!!.setStatusDialogClickListener(this)?.setCancelable(false)
            }
        }
        // Both paths then set the text and show, so this also reopens a dialog that
        // dismissStatusDialog had closed.
        if (mLegacyStatusDialog != null) {
            mLegacyStatusDialog!!.setContentText(getString(messageResId))
        }
        if (mLegacyStatusDialog != null) {
            mLegacyStatusDialog!!.show()
        }
    }

    override fun dismissStatusDialog() {
        // Only a showing dialog is dismissed; the field keeps the instance for a later
        // updateStatusDialog.
        if (mLegacyStatusDialog != null && mLegacyStatusDialog != null && mLegacyStatusDialog!!.isShowing()) {
            if (mLegacyStatusDialog != null) {
                mLegacyStatusDialog!!.dismiss()
            }
        }
    }

    public override fun showTeamSettingsOption() {
        // Visibility and clickability are switched together, here and in hideTeamSettingsOption.
        if (mTeamSettingsOption != null) {
            mTeamSettingsOption!!.visibility = View.VISIBLE
        }
        if (mTeamSettingsOption != null) {
            mTeamSettingsOption!!.setClickable(true)
        }
    }

    public override fun hideTeamSettingsOption() {
        if (mTeamSettingsOption != null) {
            mTeamSettingsOption!!.visibility = View.GONE
        }
        if (mTeamSettingsOption != null) {
            mTeamSettingsOption!!.setClickable(false)
        }
    }

    public override fun openTeamSettingsScreen() {
        startActivity(ManageTeamActivity.getLaunchIntent(this))
    }

    public override fun showUserInitials(userInitials: String) {
        if (mInitialsView != null) {
            mInitialsView!!.text = userInitials
        }
    }

    public override fun setUserAvatarColor(avatarColor: Int, avatarTextColor: Int) {
        if (mInitialsView != null) {
            // ColorStateList.valueOf gives one tint for every state, so the avatar background
            // keeps avatarColor when pressed or disabled.
            mInitialsView!!.setBackgroundTintList(ColorStateList.valueOf(avatarColor))
        }
        if (mInitialsView != null) {
            mInitialsView!!.setTextColor(avatarTextColor)
        }
    }

    public override fun showUserName(userName: String) {
        if (mUserNameTextView != null) {
            mUserNameTextView!!.text = userName
        }
    }

    public override fun showUserEmail(userEmail: String) {
        if (mUserEmailTextView != null) {
            mUserEmailTextView!!.text = userEmail
        }
    }

    public override fun setOrgName(currentOrgName: String) {
        if (mOrgPickerTextView != null) {
            mOrgPickerTextView!!.text = currentOrgName
        }
    }

    override fun onConfirmClick(dialogLegacy: LegacyStatusDialog, type: Int, tag: String) {
        if (mPresenter != null) {
            // The dialog's type and tag pass back unchanged, so the presenter can tell which
            // prompt was answered; onCancelClick below does the same.
            mPresenter!!.onStatusDialogConfirmClick(type, tag)
        }
    }

    override fun onCancelClick(dialogLegacy: LegacyStatusDialog, type: Int, tag: String) {
        if (mPresenter != null) {
            mPresenter!!.onStatusDialogCancelClick(type, tag)
        }
    }

    override fun closeWithResult(resultCode: Int) {
        // These result codes restart the app from the splash screen instead of returning
        if (resultCode == SettingsPresenter.RESULT_ORG_PICKER_SELECTED || resultCode == SettingsPresenter.RESULT_LOGOUT) {
            // Neither setResult nor finish runs on this branch; the new-task and clear-task flags
            // clear the task the splash screen starts in before it opens.
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            // Any other code goes back to the caller of start, whose onActivityResult receives it
            // under the request code it passed.
            setResult(resultCode)
            finish()
        }
    }

    override fun showDeviceSecuritySettings() {
        // Opens the system screen for setting a new device lock; it is started without a request
        // code, so no result comes back here.
        val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
        startActivity(intent)
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun showOrgPicker() {
        val intent = OrganisationPickerActivity.getLaunchIntent(this).apply {
            // EXCLUDE_FROM_RECENTS keeps the picker out of the recent-apps list; its result
            // returns through onActivityResult to handleOrgSelectionResult.
            flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        startActivityForResult(intent, REQUEST_ORG_SELECTION)
    }

    override fun showThemePicker(themes: Array<ExpenseTheme>, selectedTheme: ExpenseTheme) {
        // Shown in the support fragment manager under TAG_THEME_PICKER.
        ThemesSheet.newInstance(themes, selectedTheme).show(supportFragmentManager, TAG_THEME_PICKER)
    }

    override fun onThemeSelected(theme: ExpenseTheme) {
        // Handler() uses the looper of the calling thread, and the presenter hears of the pick 300
        // ms later; mPresenter is read only when the delay ends, and ?. skips the call if it is
        // null then.
        Handler().postDelayed({
            mPresenter?.onThemeSelected(theme)
        }, 300L)
    }

    companion object {
        /**
         * Written by start and read in onCreate, the only two places in this class that use it.
         */
        private const val ARG_ABBREVIATE_SETTINGS = "arg_abbreviate_settings"

        /**
         * The one request code that onActivityResult handles itself; others go to super.
         */
        private const val REQUEST_ORG_SELECTION = 200
        private const val REQUEST_ACCOUNT_SETTINGS = 123
        private const val TAG_THEME_PICKER = "tag-theme-picker"

        /**
         * isAbbreviatedScreen becomes mIsAbbreviatedScreen in onCreate, and the caller's
         * requestCode is what its onActivityResult sees with the code passed to closeWithResult.
         */
        fun start(activity: Activity, isAbbreviatedScreen: Boolean, requestCode: Int) {
            val intent = Intent(activity, SettingsActivity::class.java)
            intent.putExtra(ARG_ABBREVIATE_SETTINGS, isAbbreviatedScreen)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
