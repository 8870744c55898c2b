/*
 * Shows a bottom sheet that lists the roles passed in its arguments, marks the user's current role
 * and reports the picked role to a listener. newInstance packs the roles, the user and the flow
 * type name into the arguments bundle. onViewCreated reads them back and fills the list through
 * RoleAdapter and RoleViewHolder. onAttach takes the listener from the parent fragment or the
 * activity and onDetach clears it, so a tap reports the choice and closes the sheet only while the
 * fragment is attached.
 */
package com.obvedex.legacy.expenses.startup.setup.roles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.databinding.ListItemCheckableTextBinding
import com.obvedex.legacy.expenses.model.startup.OrgUser

class RolesListFragment : BottomSheetDialogFragment() {

    /**
     * The parent fragment must implement this if there is one, otherwise the hosting activity
     * must. flowType arrives as the FlowType enum name.
     */
    interface RolesBottomSheetListener {
        fun onRoleClicked(role: OrgUser.ExpensesRole, user: OrgUser, flowType: String)
    }

    private lateinit var list: RecyclerView
    private lateinit var mUser: OrgUser
    private lateinit var flowType: String

    private var mListener: RolesBottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_roles_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = RoleAdapter(
            requireContext(),
            arguments?.getParcelableArrayList<OrgUser.ExpensesRole>(ARG_ROLES) ?: ArrayList()
        )
        // The user and flow type are required arguments, and the !! throws if either is absent.
        // They are set after the adapter, which reads them only when rows are bound.
        mUser = arguments?.getParcelable(ARG_USER)!!
        flowType = arguments?.getString(FLOW_TYPE)!!
    }

    /**
     * Binds the role data into a viewholder. Highlights the item if it is the users existing role.
     * Sets the role display name and description
     */
    private inner class RoleViewHolder constructor(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_checkable_text, parent, false)),
        View.OnClickListener {
        internal val binding: ListItemCheckableTextBinding = ListItemCheckableTextBinding.bind(itemView)
        internal var mRole: OrgUser.ExpensesRole = OrgUser.ExpensesRole.None

        override fun onClick(v: View?) {
            // With no listener, as after onDetach, a tap does nothing and the sheet stays open.
            mListener?.run {
                onRoleClicked(mRole, mUser, flowType)
                dismiss()
            }
        }

        init {
            itemView.setOnClickListener(this)
            // Removes any line limit from the layout so that long descriptions and the warning
            // show in full.
            binding.subtitle.maxLines = Integer.MAX_VALUE
        }

        internal fun bind(context: Context, role: OrgUser.ExpensesRole, isUserDeletable: Boolean) {
            mRole = role
            binding.title.text = role.name
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not the row is the user's current role.
            binding.icon.visibility = if (mUser.expensesRole == role) View.VISIBLE else View.INVISIBLE
            // For a deletable user, the None role shows a warning with their first name in the
            // warning colour instead of the role description.
            if (isUserDeletable && role == OrgUser.ExpensesRole.None) {
                binding.subtitle.text = context.getString(R.string.role_deletable_user_warning, mUser.mFirstName)
                binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.text_warning))
            } else {
                binding.subtitle.text = context.getString(role.descriptionResId)
            }
        }
    }

    private inner class RoleAdapter(private val mContext: Context, private val mRoles: ArrayList<OrgUser.ExpensesRole>) :
        RecyclerView.Adapter<RoleViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
            return RoleViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
            holder.bind(mContext, mRoles[position], mUser.isDeletable())
        }

        override fun getItemCount(): Int {
            return mRoles.size
        }
    }

    /**
     * Obtains the listener from the parent fragment, or else from the hosting activity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence. If one exists but does not implement the interface,
        // the cast throws rather than falling back to the activity. With no parent, the activity
        // must implement it.
        mListener = parentFragment?.run {
            this as RolesBottomSheetListener
        } ?: run {
            activity as RolesBottomSheetListener
        }
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    companion object {
        private const val ARG_ROLES = "roles"
        private const val ARG_USER = "user"
        private const val FLOW_TYPE = "flow_type"

        fun newInstance(
            roles: ArrayList<OrgUser.ExpensesRole>,
            user: OrgUser,
            flowType: FlowType
        ): RolesListFragment {
            val fragment = RolesListFragment()
            val args = Bundle().apply {
                putParcelableArrayList(ARG_ROLES, roles)
                putParcelable(ARG_USER, user)
                // Stored as the enum name, which is the String later handed to onRoleClicked.
                putString(FLOW_TYPE, flowType.name)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
