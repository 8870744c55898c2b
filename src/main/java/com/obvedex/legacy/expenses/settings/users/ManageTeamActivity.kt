/*
 * Hosts the team-management navigation graph in nav_host_fragment, with the toolbar as the action
 * bar driven by its NavController. On every destination change it sets the back arrow and sends
 * its clicks to onSupportNavigateUp. That method pops the graph, or finishes the activity once
 * nothing is left to pop.
 */
package com.obvedex.legacy.expenses.settings.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import javax.inject.Inject

class ManageTeamActivity : DaggerExpensesActivity() {

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context) = Intent(context, ManageTeamActivity::class.java)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_team)
        val toolbar = findViewById<Toolbar>(R.id.xui_toolbar_main).apply { setSupportActionBar(this) }
        val navController = navController
        setupActionBarWithNavController(navController)
        // This runs on each destination change, so the arrow and its handler are applied again on
        // every screen.
        navController.addOnDestinationChangedListener{ _, _, _ ->
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_back_arrow)
                setNavigationOnClickListener { onSupportNavigateUp() }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, so going up there closes the
        // activity; returning true reports the press as handled either way.
        if (!navController.navigateUp()) {
            finish()
        }
        return true
    }
}
