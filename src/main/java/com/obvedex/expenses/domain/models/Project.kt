/*
 * Pairs a project's id and name with its Contact.
 */
package com.obvedex.expenses.domain.models

data class Project(val id: String, val name: String, val contact: Contact)
