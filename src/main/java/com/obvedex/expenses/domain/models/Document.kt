/*
 * Attached document reference with id, URI, name and optional MIME type.
 */
package com.obvedex.expenses.domain.models

data class Document(
  val id: DocumentId,
  val uri: String,
  val name: String,
  val mimeType: String?,
) {
  companion object {
    const val MEDIA_TYPE_PDF = "application/pdf"
  }

  /**
   * Exact, case-sensitive match; a null or other type gives false.
   */
  val isPdf
    get() = mimeType == MEDIA_TYPE_PDF
}
