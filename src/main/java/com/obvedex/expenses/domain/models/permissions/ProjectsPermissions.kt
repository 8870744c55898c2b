/*
 * Three boolean project flags: expense association, viewing all projects, and viewing associated
 * ones.
 */
package com.obvedex.expenses.domain.models.permissions

data class ProjectsPermissions(
    val canAssociateWithExpense: Boolean,
    val canViewAll: Boolean,
    val canViewAssociatedProjects: Boolean
)
