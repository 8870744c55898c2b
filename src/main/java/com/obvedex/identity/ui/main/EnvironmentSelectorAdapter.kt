package com.obvedex.identity.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.IdentityEnvironment
import com.obvedex.identity.integration.R

/**
 * A simple adapter to facilitate displaying available environments and setting one as active
 */
internal class EnvironmentSelectorAdapter(
    private val environments: List<IdentityEnvironment>,
    private val onItemClick: (IdentityEnvironment) -> Unit
) : RecyclerView.Adapter<EnvironmentSelectorViewHolder>() {

    /**
     * The row is inflated against the parent for its layout params but left unattached, because
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EnvironmentSelectorViewHolder(parent.inflate(R.layout.adapter_environment_selector))

    override fun getItemCount(): Int = environments.size

    /**
     * The same click callback goes to every row, and each row passes back its whole environment.
     */
    override fun onBindViewHolder(holder: EnvironmentSelectorViewHolder, position: Int) {
        holder.bind(environments[position], onItemClick)
    }
}

// Inflates a layout with this group as parent, not attached by default
private fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
