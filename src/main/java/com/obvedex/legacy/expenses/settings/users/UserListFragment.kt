/*
 * Shows the organisation's users in an Epoxy list and opens a user's details when a row is tapped.
 * Creating the view asks the view model to reload, and each state it emits is handed to the
 * controller to render. A row tap goes back through the controller's listener to the view model
 * and returns as a one-shot ShowUserDetails event, which triggers navigation.
 */
package com.obvedex.legacy.expenses.settings.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.settings.users.models.User
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragmentArgs
import com.obvedex.legacy.expenses.utils.EventObserver
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class UserListFragment : DaggerFragment(), UserListController.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily, so the injected factory is first read in onCreateView, after Dagger has
     * injected the fragment.
     */
    private val viewModel: UserListViewModel by viewModels { viewModelFactory }

    private lateinit var list: EpoxyRecyclerView
    /**
     * Lazy because resources needs the fragment attached to a context, so the controller is built
     * on first use in onViewCreated.
     */
    private val controller by lazy { UserListController(resources, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.refresh()

        return inflater.inflate(R.layout.fragment_user_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list = view.findViewById(R.id.list)
        list.setController(controller)

        // Bound to the view lifecycle, so observers go away with the view and are not duplicated
        // when it is recreated.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            controller.setData(viewState)
        }
        viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is UserListViewEvent.ShowUserDetails -> {
                    navigateToUserDetails(event.id, event.fullName)
                    true
                }
            }
        })
    }

    override fun onUserClicked(user: User) {
        viewModel.showUserDetails(user)
    }

    private fun navigateToUserDetails(id: String, fullName: String) {
        findNavController().navigate(
            R.id.action_userListFragment_to_userDetailsFragment,
            UserDetailsFragmentArgs(id, fullName).toBundle()
        )
    }
}
