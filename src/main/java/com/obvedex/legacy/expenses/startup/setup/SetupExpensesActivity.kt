/*
 * Hosts a multi-step setup flow in which a view model decides the current screen and the activity
 * mirrors it in a navigation host. Non-content states (loading, error) show an Epoxy list built by
 * the controller, while content states show the navigation container, update the toolbar title and
 * step progress, and navigate to the screen named in the state. Destination changes, including
 * back pops, are reported to the view model so that its state and the navigation stack stay in
 * step. Back and up presses can be blocked by the state, fall through to closing the activity, or
 * open settings, whose result may end the flow.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.settings.SettingsActivity
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragmentArgs
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragmentArgs
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.utils.contentOrNull
import javax.inject.Inject

class SetupExpensesActivity : DaggerExpensesActivity(),
    SetupExpensesController.Listener,
    SetupAccountsFragment.Callback {

    companion object {
        /**
         * Intent extra keys read lazily by the properties below; REQUEST_SETTINGS is matched in
         * onActivityResult to recognise the settings result.
         */
        private const val EXTRA_CAN_OPEN_SETTINGS = "extra-can-open-settings"
        private const val EXTRA_SKIP_INTRO = "extra-skip-intro"
        private const val REQUEST_SETTINGS = 100

        /**
         * Both flags default to false, so a plain call shows the intro and never offers settings
         * from the root screen.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            skipIntro: Boolean = false,
            canOpenSettings: Boolean = false
        ): Intent {
            val intent = Intent(context, SetupExpensesActivity::class.java)
            intent.putExtra(EXTRA_SKIP_INTRO, skipIntro)
            intent.putExtra(EXTRA_CAN_OPEN_SETTINGS, canOpenSettings)
            return intent
        }
    }

    private lateinit var toolbar: Toolbar
    private lateinit var container: View
    private lateinit var list: EpoxyRecyclerView
    private lateinit var progressBar: ProgressBar

    /**
     * Lazy so the intent is read on first use, which comes after the activity has its intent.
     */
    private val skipIntro by lazy { intent.getBooleanExtra(EXTRA_SKIP_INTRO, false) }
    private val canOpenSettings by lazy { intent.getBooleanExtra(EXTRA_CAN_OPEN_SETTINGS, false) }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is injected and must be set before this delegate is first read in onCreate.
     */
    private val viewModel by viewModels<SetupExpensesViewModel> { viewModelFactory }
    /**
     * The activity is passed as the controller's listener, so retry clicks in the list come back
     * to onRetryClicked.
     */
    private val controller : SetupExpensesController by lazy {
        SetupExpensesController(resources, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_expenses)

        toolbar = findViewById(R.id.xui_toolbar_main)
        setSupportActionBar(toolbar)

        list = findViewById(R.id.list)
        list.setController(controller)

        progressBar = findViewById(R.id.progress)
        container = findViewById(R.id.nav_host_fragment)

        val navController = findNavController(R.id.nav_host_fragment)
        // Reporting every destination, pops included, keeps the view model's screen equal to the
        // visible one; the next state then matches currentDestination and proceedWithContent skips
        // navigating.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.screenChanged(SetupExpensesScreen.find(destination.id))
        }

        // Starts setup before observing; the observer then receives whatever state the view model
        // holds.
        loadContent()

        // Every state goes to the controller, but only Content drives navigation and the title;
        // any other state hides the nav host and shows the list.
        viewModel.state.observe(this, Observer {
            controller.setData(it)
            if (it is LCE.Content) {
                proceedWithContent(it.content)
                container.visibility = View.VISIBLE
                list.visibility = View.GONE
                updateTitle(it.content)
            } else {
                container.visibility = View.GONE
                list.visibility = View.VISIBLE
            }
        })
        // On SetupFinished the caller receives RESULT_OK and the activity closes.
        viewModel.event.observe(this, EventObserver {
            when (it) {
                SetupExpensesViewEvent.SetupFinished -> {
                    setResult(RESULT_OK)
                    finish()
                    true
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBack(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The hardware back and the toolbar up both go through handleBack, which only differ once the
     * navigation stack cannot pop.
     */
    override fun onBackPressed() {
        handleBack(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SETTINGS -> handleSettingsResult(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Retry from the error list reruns setup with the same skipIntro flag.
     */
    override fun onRetryClicked() {
        loadContent()
    }

    override fun onExpenseClaimAccountsSelected() {
        viewModel.expenseClaimAccountsSelected()
    }

    override fun onMileageClaimAccountsSelected() {
        viewModel.mileageClaimAccountsSelected()
    }

    /**
     * When no content is loaded yet, back is allowed by default; when the content forbids it, the
     * press is ignored entirely. If popBackStack fails because the stack is at its start
     * destination, toolbar up with canOpenSettings opens settings, and anything else closes the
     * activity via super.onBackPressed, since calling the overridden onBackPressed here would
     * recurse.
     */
    private fun handleBack(hardwareButton: Boolean) {
        val content = viewModel.state.value?.contentOrNull()
        val canNavigateBack = content?.canNavigateBack ?: true
        if (canNavigateBack) {
            val navController = findNavController(R.id.nav_host_fragment)
            var handled = navController.popBackStack()
            if (!handled) {
                if (!hardwareButton && canOpenSettings) {
                    SettingsActivity.start(this, true, REQUEST_SETTINGS)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Any result code other than the two below leaves the setup flow open on its current screen.
     */
    private fun handleSettingsResult(resultCode: Int) {
        // Result codes from SettingsActivity that end the setup flow
        if (resultCode == 111 || resultCode == 112) {
            setResult(resultCode)
            finish()
        }
    }

    private fun loadContent() {
        viewModel.setup(skipIntro)
    }

    /**
     * The first Content state inflates the graph and starts it at the state's screen instead of
     * the graph's default. Later states navigate with slide animations only when the screen
     * differs from the current destination; for example, a repeated emission for the same screen
     * adds no duplicate back-stack entry.
     */
    private fun proceedWithContent(content: SetupExpensesViewState) {
        val navController = findNavController(R.id.nav_host_fragment)
        if (!hasGraph(navController)) {
            val navGraph = navController.navInflater.inflate(R.navigation.nav_setup_expenses_full)
            navGraph.startDestination = content.screen.destinationId
            navController.graph = navGraph
        } else {
            if (navController.currentDestination == null ||
                navController.currentDestination?.id != content.screen.destinationId) {
                val options = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopEnterAnim(R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .build()
                navController.navigate(content.screen.destinationId, getArgsForDestination(content.screen.destinationId), options)
            }
        }
    }

    /**
     * Landing and completion screens hide the progress bar. Other screens show "step N of M" only
     * when totalSteps is not 1; for example, currentStep 2 and totalSteps 4 give a bar with max 4
     * and progress 2.
     */
    private fun updateTitle(content: SetupExpensesViewState) {
        when (content.screen) {
            SetupExpensesScreen.MILEAGE_CLAIM_LANDING,
            SetupExpensesScreen.NEW_ORG_LANDING -> {
                setTitle(content.orgName)
                progressBar.visibility = View.GONE
            }
            SetupExpensesScreen.SETUP_COMPLETED -> {
                setTitle(getString(R.string.activity_title_setup_complete))
                progressBar.visibility = View.GONE
            }
            else -> {
                if (content.totalSteps == 1) {
                    setTitle(getString(R.string.activity_title_setup))
                    progressBar.visibility = View.GONE
                } else {
                    setTitle(getString(R.string.activity_title_setup_steps, content.currentStep, content.totalSteps))
                    progressBar.visibility = View.VISIBLE
                    progressBar.max = content.totalSteps
                    progressBar.progress = content.currentStep
                }
            }
        }
        // The settings icon appears only where handleBack would open settings, at the root screen
        // with canOpenSettings set.
        if (canOpenSettings && isRootDestination(content)) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_outline_settings)
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(content.canNavigateBack)
    }

    /**
     * The units and completion screens read distanceUnit from the current Content state and throw
     * if the state holds no content. Destinations not listed here get no arguments.
     */
    private fun getArgsForDestination(destinationId: Int) : Bundle? {
        return when (destinationId) {
            R.id.setupExpenseAccountsFragment -> {
                SetupAccountsFragmentArgs(SetupAccountsViewModel.Type.EXPENSES, FlowType.SETUP)
                    .toBundle()
            }
            R.id.setupDistanceAccountsFragment -> {
                SetupAccountsFragmentArgs(SetupAccountsViewModel.Type.MILEAGE, FlowType.SETUP)
                    .toBundle()
            }
            R.id.setupDistanceUnitsFragment -> {
                SetupDistanceUnitsFragmentArgs(
                    (viewModel.state.value?.contentOrNull()
                        ?: error("ViewModel in wrong state")).distanceUnit
                ).toBundle()
            }
            R.id.setupCompleteFragment -> {
                SetupCompleteFragmentArgs(
                    (viewModel.state.value?.contentOrNull()
                        ?: error("ViewModel in wrong state")).distanceUnit
                ).toBundle()
            }
            else -> null
        }
    }

    /**
     * The NavController graph getter throws IllegalStateException until a graph is set, so the
     * exception is used as the not-yet-set check.
     */
    private fun hasGraph(navController: NavController) : Boolean {
        return try {
            navController.graph
            true
        } catch (e: IllegalStateException) {
            false
        }
    }

    /**
     * True when the shown screen is the flow's root screen in the state, which is not necessarily
     * the graph's start destination.
     */
    private fun isRootDestination(content: SetupExpensesViewState): Boolean {
        return content.rootScreen == content.screen
    }

}
