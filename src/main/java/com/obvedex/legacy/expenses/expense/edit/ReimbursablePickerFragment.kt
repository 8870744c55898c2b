/*
 * Shows a bottom sheet with two choices, company money or personal money, and reports the pick to
 * the host. newInstance stores the current flag in the arguments, and onViewCreated reads it back,
 * fills the title and subtitle of both rows, and shows the icon only on the row matching that
 * flag. A tap passes false for the company row or true for the personal row to whichever parent
 * fragment or activity implements ReimbursablePickerListener, then dismisses the sheet.
 */
package com.obvedex.legacy.expenses.expense.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.R

class ReimbursablePickerFragment : BottomSheetDialogFragment() {

    private lateinit var paidWithCompanyField: View
    private lateinit var paidWithPersonalMoney: View

    /**
     * Looked up on each tap instead of being cached, trying the parent fragment first and then the
     * activity; if neither implements the interface it returns null, and a tap then only dismisses
     * the sheet.
     */
    private fun getListener(): ReimbursablePickerListener? {
        return parentFragment as? ReimbursablePickerListener
            ?: activity as? ReimbursablePickerListener
    }

    companion object {
        private const val IS_REIMBURSABLE = "is-reimbursable"

        @JvmStatic
        fun newInstance(isReimbursable : Boolean) = ReimbursablePickerFragment().apply {
            // The flag lives in the arguments bundle, so it is still there when the framework
            // recreates the fragment.
            arguments = Bundle().apply {
                putBoolean(IS_REIMBURSABLE, isReimbursable)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reimbursable_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        paidWithCompanyField = view.findViewById(R.id.action_expense_claim)

        // A missing bundle or key yields false, so by default the company row gets the icon.
        val hasExpenseClaims = if (arguments != null) {
            arguments?.getBoolean(IS_REIMBURSABLE, false)
        } else {
            false
        }

        val paidWithCompanyTitle =  paidWithCompanyField.findViewById<TextView>(R.id.title)
        paidWithCompanyTitle.text = paidWithCompanyField.context.getString(R.string.paid_with_company_money)

        val paidWithCompanySubTitle = paidWithCompanyField.findViewById<TextView>(R.id.subtitle)
        paidWithCompanySubTitle.text = paidWithCompanyField.context.getString(R.string.non_reimbursable)

        // INVISIBLE keeps the icon's space in the row. For example, a flag of true hides this icon
        // and shows the personal row's icon.
        paidWithCompanyField.findViewById<View>(R.id.icon).visibility = if(hasExpenseClaims == true) View.INVISIBLE else View.VISIBLE

        paidWithCompanyField.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getListener()?.onReimbursableOptionClick(false)
                dismiss()
            }
        })

        paidWithPersonalMoney = view.findViewById(R.id.action_mileage_claim)

        val paidWithPersonalMoneyTitle = paidWithPersonalMoney.findViewById<TextView>(R.id.title)
        paidWithPersonalMoneyTitle.text = paidWithPersonalMoney.context.getString(R.string.paid_with_personal_money)

        val paidWithPersonalMoneySubTitle = paidWithPersonalMoney.findViewById<TextView>(R.id.subtitle)
        paidWithPersonalMoneySubTitle.text = paidWithPersonalMoney.context.getString(R.string.reimbursable)

        paidWithPersonalMoney.findViewById<View>(R.id.icon).visibility = if(hasExpenseClaims == true) View.VISIBLE else View.INVISIBLE

        paidWithPersonalMoney.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getListener()?.onReimbursableOptionClick(true)
                dismiss()
            }
        })
    }

    interface ReimbursablePickerListener {
        fun onReimbursableOptionClick(isReimbursable: Boolean)
    }
}
