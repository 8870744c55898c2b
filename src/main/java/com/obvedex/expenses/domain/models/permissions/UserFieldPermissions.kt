package com.obvedex.expenses.domain.models.permissions

// Define a data class to hold the permissions for user-specific fields
data class UserFieldPermissions(val canView: Boolean, val canEdit: Boolean, val isAppUser: Boolean)
