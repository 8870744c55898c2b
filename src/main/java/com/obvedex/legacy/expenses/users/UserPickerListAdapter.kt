/*
 * Shows organisation users as rows, each with a display name and a coloured initials badge, and
 * reports row taps to a listener by user id. Assigning listOfUsers replaces the data and redraws
 * the list. Each view holder binds one user and sets its own click handler.
 */
package com.obvedex.legacy.expenses.users

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.pixie.view.InitialsView

class UserPickerListAdapter(private val listener: Listener) : RecyclerView.Adapter<UserPickerListAdapter.UserViewHolder>() {

    var listOfUsers: List<OrgUser> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.expense_view_item_user, parent, false)
        return UserViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return listOfUsers.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = listOfUsers[position]
        holder.bind(user)
    }

    class UserViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

        private val displayNameView: TextView = itemView.findViewById(R.id.text_expense_user_name)
        private val initialsView: InitialsView = itemView.findViewById(R.id.text_expense_user_icon)
        private val subtitleView: View = itemView.findViewById(R.id.text_expense_user_caption)

        init {
            // The caption is hidden once per holder because bind never shows it.
            subtitleView.visibility = View.GONE
            initialsView.visibility = View.VISIBLE
        }

        fun bind(orgUser: OrgUser) {
            // The current user is sorted to the top of the list
            val label = if (adapterPosition == 0) "${orgUser.mDisplayName} (you)" else orgUser.mDisplayName
            displayNameView.text = label
            initialsView.setText(orgUser.mInitials)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // both avatar colours must be valid colour strings.
            initialsView.setTextColor(Color.parseColor(orgUser.mAvatarTextColor))
            initialsView.setBackgroundColor(Color.parseColor(orgUser.mAvatarColor))
            itemView.setOnClickListener {
                listener.onUserClicked(orgUser.mId)
            }
        }

    }

    interface Listener {
        fun onUserClicked(id: String?)
    }

}
