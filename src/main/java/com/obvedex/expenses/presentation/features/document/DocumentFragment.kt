/*
 * Shows one document, either as a PDF in a dedicated view or through an Epoxy list that covers the
 * image, loading and error states. Loading starts in onCreate from a Koin view model shared
 * through sharedViewModel. Each state update first switches which view is visible, then passes the
 * whole state to the controller. Retry from the error row reloads through the same view model.
 */
package com.obvedex.expenses.presentation.features.document

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.color.MaterialColors
import com.google.android.material.transition.MaterialContainerTransform
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentExpenseDocumentBinding
import com.obvedex.expenses.presentation.shared.TRANSITION_TIME
import com.obvedex.expenses.presentation.shared.contentOrNull
import org.koin.android.viewmodel.ext.android.sharedViewModel

class DocumentFragment(
) : Fragment(R.layout.fragment_expense_document), DocumentController.Listener {
    private lateinit var binding: FragmentExpenseDocumentBinding
    private val documentViewModel: DocumentViewModel by sharedViewModel()

    /**
     * Lazy, so the controller and its use of resources are created only on first use in
     * onViewCreated, once the fragment is attached.
     */
    private val controller: DocumentController by lazy {
        DocumentController(resources, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate and not onViewCreated, recreating only the view when
        // returning from the back stack does not start another load.
        documentViewModel.loadDocument()

        val colorBackground =
            MaterialColors.getColor(requireContext(), R.attr.colorSurface, "")
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            containerColor = colorBackground
            fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
            duration = TRANSITION_TIME
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExpenseDocumentBinding.bind(view)

        binding.toolbar.setupWithNavController(findNavController())
        binding.content.setController(controller)

        documentViewModel.state.observe(viewLifecycleOwner, Observer {
            when (val state = it.contentOrNull()) {
                is DocumentState.DocumentPdfState -> {
                    binding.pdfView.isVisible = true
                    binding.content.isVisible = false
                    binding.pdfView
                        .fromUri(Uri.fromFile(state.pdfFile))
                        .load()
                }
                else -> {
                    // Invisible rather than gone, so the PDF view keeps its layout space while
                    // hidden.
                    binding.pdfView.isInvisible = true
                    binding.content.isVisible = true
                }
            }

            // The controller receives every state, PDF content included, and builds no model for
            // PDF content, which leaves the list empty behind the PDF view.
            controller.setData(it)
        })

        binding.content.layoutManager = object : LinearLayoutManager(context) {
            // A layout manager that refuses vertical scrolling keeps the full-size content fixed
            // in place.
            override fun canScrollVertically(): Boolean = false
        }

        startPostponedEnterTransition()
    }

    override fun onRetry() {
        documentViewModel.loadDocument()
    }
}
