/*
 * Shows a bottom sheet asking whether to add details to a captured photo now or save it for later,
 * and reports the choice to whichever host implements Listener before dismissing itself.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.FragmentUsePhotoConfirmationBinding

class UsePhotoConfirmationFragment : BottomSheetDialogFragment() {

  interface Listener {
    fun onAddDetailsNow()
    fun onSaveForLater()
  }

  // The hosting activity, or else the parent fragment, handles the user's choice
  private val listener: Listener?
    get() {
      // Looked up on each click rather than stored, so it follows the current host; if neither the
      // activity nor the parent fragment implements Listener, the choice is silently dropped.
      return activity as? Listener ?: parentFragment as? Listener
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_use_photo_confirmation, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = FragmentUsePhotoConfirmationBinding.bind(view)

    binding.addDetailsNow.setOnClickListener {
      listener?.onAddDetailsNow()
      // The sheet dismisses even when no listener received the click.
      dismiss()
    }

    binding.saveForLater.setOnClickListener {
      listener?.onSaveForLater()
      dismiss()
    }
  }

}
