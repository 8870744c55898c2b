/*
 * Distance unit: kilometres, miles, or Unknown holding a nullable raw string.
 */
package com.obvedex.expenses.domain.models

sealed class DistanceUnit {
  object KILOMETERS : DistanceUnit()

  object MILES : DistanceUnit()

  data class Unknown(
    val unknownValue: String?,
  ) : DistanceUnit()
}
