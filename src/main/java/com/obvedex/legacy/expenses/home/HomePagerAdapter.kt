/*
 * Supplies home screen pages to a ViewPager2. Config decides which of the team and personal
 * expense lists appear, and the page count and the fragments built both follow it.
 */
package com.obvedex.legacy.expenses.home

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment

class HomePagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Assigning an equal Config does nothing. A different Config calls notifyDataSetChanged so the
     * pages are rebuilt.
     */
    var config: Config = Config()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    data class Config(
        val appUserId: String? = null,
        val showTeamExpenses: Boolean = false,
        val showPersonalExpenses: Boolean = false
    )

    override fun getItemCount(): Int = 0 +
        (if (config.showTeamExpenses) 1 else 0) +
        (if (config.showPersonalExpenses) 1 else 0)

    /**
     * With both lists on, position 0 is team and 1 is personal. With only personal on, position 0
     * builds personal expenses.
     */
    override fun createFragment(position: Int): Fragment = when(position) {
        0 -> buildFirstPage()
        1 -> buildPersonalExpenses()
        else -> throw IllegalArgumentException("Unknown position $position")
    }

    private fun buildFirstPage(): Fragment = if (config.showTeamExpenses) {
        TeamExpensesFragment()
    } else {
        buildPersonalExpenses()
    }

    private fun buildPersonalExpenses(): Fragment {
        val appUserId = config.appUserId
        // Personal expenses need both the flag and a non-null user id. Otherwise error() throws
        // IllegalStateException.
        return if (config.showPersonalExpenses && appUserId != null) {
            UserExpensesFragment.getInstance(appUserId)
        } else {
            error("Can't show personal expenses")
        }
    }
}
