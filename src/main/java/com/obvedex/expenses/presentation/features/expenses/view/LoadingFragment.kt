package com.obvedex.expenses.presentation.features.expenses.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentLoadingBinding

class LoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loadingBinding = FragmentLoadingBinding.bind(view)

        loadingBinding.toolbar.setupWithNavController(
            navController = findNavController(),
            configuration = AppBarConfiguration.Builder(setOf())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build())

        // This call replaces the up listener set by `setupWithNavController`, so it must come
        // after it. Up then closes the activity instead of popping the back stack.
        loadingBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Passing the fragment as owner ties this callback to its lifecycle, so the callback goes
        // away with it. Back also closes the activity instead of returning to a previous
        // destination.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }

        with(loadingBinding.includeLoading) {
            titleView.setText(R.string.loading_details)
        }
    }
}
