/*
 * Where a receipt file came from; it chooses the preparer and analytics types.
 */
package com.obvedex.legacy.expenses.expense.capture

enum class DocumentSource {
  Camera,
  Gallery,
  PdfFiles
}
