/*
 * Runs the expenses home screen: a two-page pager of team and personal expense lists, a bottom
 * navigation bar that switches pages, a floating button for new claims, and loading, error and
 * content panels. HomeViewModel drives it through two streams: its LCE state picks which panel
 * shows, and its one-shot events open the claim type picker, launch a claim or receipt flow, warn
 * about restricted access or ask for a review. Whenever a claim flow returns true or a child list
 * reports a change, both list view models refresh and the home view model is told. Observers are
 * attached on the first resume only, and every resume calls load again.
 */
package com.obvedex.legacy.expenses.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditNewDetailsResultContract
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivityHomeBinding
import com.obvedex.legacy.expenses.expense.capture.CaptureReceipt
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaim
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel
import com.obvedex.legacy.expenses.expense.list.user.OnExpenseChangedListener
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessActivity
import com.obvedex.legacy.expenses.settings.SettingsActivity
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.applyCutOff
import com.obvedex.legacy.expenses.view.resolveColorStateList
import com.obvedex.legacy.expenses.view.slideUp
import javax.inject.Inject
import timber.log.Timber

class HomeActivity : DaggerExpensesActivity(), ClaimTypePickerFragment.Listener, OnExpenseChangedListener {

    /**
     * Set in onCreate, so every other member that reaches a view needs onCreate to have run first.
     */
    private lateinit var binding: ActivityHomeBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The three view models are built lazily through the injected factory, so none of them may be
     * read before injection has filled viewModelFactory.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    private val teamExpensesViewModel: TeamExpensesViewModel by viewModels { viewModelFactory }
    private val userExpensesViewModel: UserExpensesViewModel by viewModels { viewModelFactory }

    /**
     * Lazy so the adapter is created only when onCreate assigns it to the pager.
     */
    private val pagerAdapter: HomePagerAdapter by lazy { HomePagerAdapter(this) }

    /**
     * Only a true result does work: both lists are reloaded and the home view model is told, while
     * false is ignored.
     */
    private val onExpenseModified: (Boolean) -> Unit = {
        if (it) {
            teamExpensesViewModel.refresh()
            userExpensesViewModel.refresh()
            viewModel.onExpenseModified()
        }
    }

    /**
     * Result launchers have to be registered before the activity starts, which is why they are
     * property initialisers rather than being created in a handler.
     */
    private val captureReceipt = registerForActivityResult(CaptureReceipt()) {
        onExpenseModified.invoke(it)
    }
    private val createExpenseClaim = registerForActivityResult(CreateExpenseClaim()) {
        onExpenseModified.invoke(it)
    }
    private val createMileageClaim = registerForActivityResult(MileageClaimEditNewDetailsResultContract()) {
        onExpenseModified.invoke(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pager.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
        // Keeps the bottom bar in step with swipes and tells the view model which list is showing.
        // Selecting the bar item fires its listener, which points the pager back at the page it is
        // already on.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    TEAM -> {
                        binding.bottomNavigation.selectedItemId = R.id.team_expenses
                        viewModel.showTeamExpenses()
                    }
                    PERSONAL -> {
                        binding.bottomNavigation.selectedItemId = R.id.personal_expenses
                        viewModel.showPersonalExpenses()
                    }
                }
                // Each page change slides the bar and the button back into view.
                showBottomNavigation()
            }
        })
        binding.pager.adapter = pagerAdapter

        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.team_expenses -> binding.pager.currentItem = TEAM
                R.id.personal_expenses -> binding.pager.currentItem = PERSONAL
            }
            // Returning true marks the tapped item as selected.
            return@setOnNavigationItemSelectedListener true
        }

        binding.fab.setOnClickListener {
            viewModel.createClaim()
        }

        // Before the first layout the button's measured width is still 0, so the cut-off is
        // applied once after layout, and the listener removes itself so later layouts do not apply
        // it again.
        binding.fab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                binding.fab.removeOnLayoutChangeListener(this)
                binding.bottomNavigation.applyCutOff(binding.fab.measuredWidth)
            }
        })

        binding.error.title.setText(R.string.generic_error)
        binding.error.description.setText(R.string.error_connection_server_problem)
        binding.error.action.setText(R.string.label_retry)
        // Retry simply reloads, and the state observer then swaps the panels.
        binding.error.action.setOnClickListener {
            viewModel.load()
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        // The toolbar's up button is reused as the settings entry, with a settings icon.
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_outline_settings)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun showBottomNavigation() {
        binding.bottomNavigation.slideUp()
        binding.fab.slideUp()
    }

    override fun onResume() {
        super.onResume()
        wireViewModel()
        // Reloads every time the screen comes back to the foreground, not just on first start.
        viewModel.load()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                SettingsActivity.start(this, false, REQUEST_SETTINGS)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateExpenseClaim() {
        viewModel.createExpenseClaim()
    }

    override fun onCreateMileageClaim() {
        viewModel.createMileageClaim()
    }

    override fun onExpenseChanged() {
        onExpenseModified(true)
    }

    private fun wireViewModel() {
        // onResume runs many times, and a second set of observers would run each state and event
        // handler twice, so wiring stops once any observer is present.
        if (viewModel.state.hasObservers()) {
            return
        }

        viewModel.state.observe(this) {
            when (it) {
                // Any LCE state not matched here leaves the panels as they are.
                LCE.Loading -> showLoading()
                is LCE.Content -> showContent(it.content)
                is LCE.Error -> showError()
                else -> {}
            }
        }
        viewModel.event.observe(
            this,
            EventObserver {
                when (it) {
                    HomeViewEvent.ShowClaimTypePicker -> showClaimTypePicker()
                    HomeViewEvent.ShowCreateExpenseClaim -> createExpenseClaim.launch()
                    HomeViewEvent.ShowCreateMileageClaim -> createMileageClaim.launch()
                    HomeViewEvent.ShowReceiptCapture -> captureReceipt.launch()
                    HomeViewEvent.ShowRestrictedAccessWarning -> showRestrictedAccessWarning()
                    HomeViewEvent.ShowRateUsPrompt -> showRateUsPrompt()
                }
                true
            }
        )
    }

    private fun showClaimTypePicker() {
        ClaimTypePickerFragment().show(supportFragmentManager, TAG_CLAIM_TYPE_PICKER)
    }

    /**
     * Shows only the loading panel and hides navigation, button, error and pager.
     */
    private fun showLoading() {
        binding.bottomNavigation.isGone = true
        binding.fab.isGone = true
        binding.error.root.isGone = true
        binding.loading.root.isGone = false
        binding.pager.isGone = true
    }

    private fun showRestrictedAccessWarning() {
        // The indefinite snackbar stays until it is dismissed or its action is tapped, and it is
        // anchored so it sits above the bottom bar.
        Snackbar
            .make(
                binding.root,
                R.string.restricted_access_banner_message,
                Snackbar.LENGTH_INDEFINITE
            )
            .setBackgroundTint(ResourcesCompat.getColor(resources, R.color.error, theme))
            .setActionTextColor(resolveColorStateList(R.attr.colorOnError))
            .setAnchorView(binding.bottomNavigation)
            .setAction(R.string.restricted_access_banner_action_message) {
                val intent = Intent(this, RestrictedAccessActivity::class.java)
                startActivity(intent)
            }
            .show()
    }

    private fun showContent(content: HomeViewState) {
        binding.error.root.isGone = true
        binding.loading.root.isGone = true
        binding.pager.isGone = false

        title = content.organisationName
        // Tabs appear only when both lists are allowed. With canViewOwn true and canViewTeam false
        // the bar is hidden and the pager shows a single list.
        val canNavigateTabs = content.canViewOwn && content.canViewTeam
        binding.bottomNavigation.isGone = !canNavigateTabs

        // The button shows when at least one list can be viewed and at least one kind of claim is
        // allowed. For example, own false, team true, manual false and mileage true gives a
        // visible button.
        binding.fab.isGone = !((content.canViewOwn || content.canViewTeam) &&
            (content.canClaimExpensesManually || content.canClaimMileage)
        )

        // Without the bottom navigation the FAB floats in the bottom-end corner
        val params = binding.fab.layoutParams as CoordinatorLayout.LayoutParams
        // With tabs, the button anchors to the bar with no gravity or margins. Without tabs, the
        // anchor is cleared and dp_double becomes its bottom and right margin.
        params.anchorId = if (canNavigateTabs) R.id.bottom_navigation else View.NO_ID
        params.gravity = if (canNavigateTabs) Gravity.NO_GRAVITY else Gravity.BOTTOM or Gravity.END
        val margin = resources.getDimensionPixelSize(R.dimen.dp_double)
        params.bottomMargin = if (canNavigateTabs) 0 else margin
        params.rightMargin = if (canNavigateTabs) 0 else margin

        // The adapter receives the user id and both view permissions last, after visibility has
        // been settled.
        pagerAdapter.config = HomePagerAdapter.Config(content.appUserId, content.canViewTeam, content.canViewOwn)
    }

    /**
     * Mirror of showLoading, with the error panel as the only visible one.
     */
    private fun showError() {
        binding.bottomNavigation.isGone = true
        binding.fab.isGone = true
        binding.error.root.isGone = false
        binding.loading.root.isGone = true
        binding.pager.isGone = true
    }

    private fun showRateUsPrompt() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // task.result throws when the review request failed. The exception is caught and logged,
        // so a failed request shows nothing to the user.
        request.addOnCompleteListener { task ->
            try {
                manager.launchReviewFlow(this, task.result)
            } catch (error: Exception) {
                Timber.e(error)
            }
        }
    }

    companion object {
        /**
         * Request code handed to SettingsActivity.start.
         */
        private const val REQUEST_SETTINGS = 10

        // Page positions in the pager
        private const val TEAM = 0
        private const val PERSONAL = 1

        /**
         * Tag under which the picker dialog is added to the fragment manager.
         */
        private const val TAG_CLAIM_TYPE_PICKER = "tag-claim-type-picker"
    }
}
