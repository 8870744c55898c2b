/*
 * Separates new document ids, which default to a random UUID string, from existing ones.
 */
package com.obvedex.expenses.domain.models

import java.util.UUID

sealed class DocumentId(
  open val id: String,
) {
  data class New(
    override val id: String = UUID.randomUUID().toString(),
  ) : DocumentId(id)

  data class Existing(
    override val id: String,
  ) : DocumentId(id)
}
