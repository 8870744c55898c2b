/*
 * Binds one environment row: it shows the id and identity URL and passes that environment to the
 * click callback.
 */
package com.obvedex.identity.ui.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.IdentityEnvironment
import com.obvedex.identity.integration.R

internal class EnvironmentSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Runs on every rebind and replaces the click listener, so a recycled row reports the
     * environment it was bound to last.
     */
    fun bind(environment: IdentityEnvironment, onItemClick: (IdentityEnvironment) -> Unit) {
        itemView.findViewById<TextView>(R.id.environmentName).text = environment.id
        itemView.findViewById<TextView>(R.id.environmentUrl).text = environment.identityUrl
        itemView.setOnClickListener {
            onItemClick(environment)
        }
    }
}
