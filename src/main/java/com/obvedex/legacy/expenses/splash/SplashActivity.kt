/*
 * Runs the startup screen, showing a login button, a loading view or a permission-error view
 * according to the view model's state. It also turns each one-off event from the view model into
 * launching a page for its result. Results from those pages go back to the view model as matching
 * calls, so the view model decides what comes next and emits the following state or event. Events
 * are only acted on while the activity is resumed; one that arrives earlier is picked up again in
 * onResume. Reaching the app starts a service, opens the home screen and closes this one.
 */
package com.obvedex.legacy.expenses.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.ui.main.IdentityResult
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivitySplashBinding
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.legacy.expenses.notification.firebase.FcmForcedRefreshService
import com.obvedex.legacy.expenses.startup.noaccess.OpenNoAccessPage
import com.obvedex.legacy.expenses.startup.organisations.PickAnOrganisation
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesWithIntroAndSettings
import com.obvedex.legacy.expenses.startup.subscribe.OpenSubscribePage
import com.obvedex.legacy.expenses.utils.EventObserver
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class SplashActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily, so the injected factory is only read on first use, which comes after
     * super.onCreate has run.
     */
    private val viewModel: SplashViewModel by viewModels { viewModelFactory }
    /**
     * Each launcher is registered as a field, so registration happens at construction, before the
     * activity is started, as the activity result API requires; a cancelled login and a login
     * error both go back to the view model as a cancelled authentication.
     */
    private val login = registerForActivityResult(
        IdentityIntegration.login()
    ) { result: IdentityResult ->
        when (result) {
            is IdentityResult.Success -> viewModel.authenticated()
            is IdentityResult.Cancelled, is IdentityResult.Error -> viewModel.cancelledAuthentication()
        }
    }
    private val pickAnOrganisation = registerForActivityResult(
        PickAnOrganisation()
    ) { orgChosen: Boolean ->
        if (orgChosen) {
            viewModel.orgWasChosen()
        } else {
            viewModel.skippedChoosingAnOrg()
        }
    }
    /**
     * A true result from the no-access page is a request to log out; any other close is reported
     * as closedNoAccessPage.
     */
    private val openNoAccessPage = registerForActivityResult(
        OpenNoAccessPage()
    ) { logout: Boolean ->
        if (logout) {
            viewModel.logOut()
        } else {
            viewModel.closedNoAccessPage()
        }
    }
    private val openSubscribePage = registerForActivityResult(
        OpenSubscribePage()
    ) { result ->
        when (result) {
            OpenSubscribePage.Result.SUBSCRIBED -> viewModel.subscribedToAnOrg()
            OpenSubscribePage.Result.LOGOUT -> viewModel.logOut()
            OpenSubscribePage.Result.CANCEL -> viewModel.closedSubscribePage()
            else -> {

            }
        }
    }
    private val setupExpensesWithIntroAndSettings = registerForActivityResult(
        SetupExpensesWithIntroAndSettings()
    ) { result ->
        when (result) {
            SetupExpensesWithIntroAndSettings.Result.SETUP_EXPENSES_COMPLETED ->
                viewModel.completedSetupOfExpenses()
            SetupExpensesWithIntroAndSettings.Result.LOGOUT ->
                viewModel.logOut()
            SetupExpensesWithIntroAndSettings.Result.CANCEL ->
                viewModel.canceledSetupOfExpenses()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginButton.run {
            setOnClickListener {
                viewModel.authenticate()
            }
        }
        // The error view gets fixed texts here: its primary button retries loading permissions and
        // its secondary button logs out.
        binding.errorView.title.setText(R.string.no_access_generic_header)
        binding.errorView.description.setText(R.string.trouble_loading_some_data)
        binding.errorView.primaryAction.setText(R.string.receipt_retry)
        binding.errorView.primaryAction.setOnClickListener {
            viewModel.retryLoadingPermissions()
        }
        binding.errorView.secondaryAction.setText(R.string.log_out)
        binding.errorView.secondaryAction.setOnClickListener {
            viewModel.logOut()
        }

        // Exactly one of the three areas is visible for each state.
        viewModel.state.observe(this) { state ->
            // A missing state is shown like the idle one
            when (state ?: SplashViewState.IDLE) {
                SplashViewState.IDLE -> {
                    binding.idleGroup.visibility = View.VISIBLE
                    binding.loadingView.root.visibility = View.GONE
                    binding.errorView.root.visibility = View.GONE
                }

                SplashViewState.ERROR_LOADING_PERMISSIONS -> {
                    binding.idleGroup.visibility = View.GONE
                    binding.loadingView.root.visibility = View.GONE
                    binding.errorView.root.visibility = View.VISIBLE
                }

                SplashViewState.LOADING -> {
                    binding.idleGroup.visibility = View.GONE
                    binding.loadingView.root.visibility = View.VISIBLE
                    binding.errorView.root.visibility = View.GONE
                }
            }
        }
        // Outside RESUMED the observer returns false rather than launching a page; onResume then
        // replays the event if it is still marked unhandled.
        viewModel.event.observe(this, EventObserver {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                handleEvent(it)
            } else {
                false
            }
        })


        // Called after every observer and click listener is set, so whatever the check emits
        // reaches the screen.
        viewModel.checkUserState()
    }

    override fun onResume() {
        super.onResume()
        // Handle an event that arrived while the activity was not resumed
        val value = viewModel.event.value ?: return
        // The flag is set from handleEvent's result, so each pending event is acted on once.
        if (!value.hasBeenHandled) {
            value.hasBeenHandled = handleEvent(value.peekContent())
        }
    }

    /**
     * Always returns true, marking the event as handled once its page or screen has been launched.
     */
    private fun handleEvent(event: SplashViewEvent): Boolean {
        when (event) {
            SplashViewEvent.ShowOrgPicker ->
                pickAnOrganisation.launch(true)
            // Starts FcmForcedRefreshService, then opens HomeActivity and finishes, so going back
            // from home does not return to the splash screen.
            SplashViewEvent.ProceedToAnApp -> {
                startService(Intent(this, FcmForcedRefreshService::class.java))
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
            SplashViewEvent.ShowAuthenticationPage ->
                login.launch()
            SplashViewEvent.ShowNoAccessPage ->
                openNoAccessPage.launch()
            SplashViewEvent.ShowSubscribePage ->
                openSubscribePage.launch()
            SplashViewEvent.ShowSetupExpensesPage ->
                setupExpensesWithIntroAndSettings.launch()
        }

        return true
    }

}
