/*
 * Fills a mileage claim summary row with the distance unit name, distance driven, rate per unit
 * and total. The rate label and the total carry the claim's currency code.
 */
package com.obvedex.expenses.presentation.epoxy.models

import androidx.core.view.isVisible
import com.obvedex.expenses.domain.models.ClaimCurrency
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemMileageClaimTotalBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel
import com.obvedex.expenses.presentation.formatters.format

data class MileageClaimTotalModel(
	val total: Double,
	val distanceDriven: Double,
	val distanceUnit: DistanceUnit,
	val rate: Double,
	val currency: ClaimCurrency
) : ViewBindingKotlinModel<ListItemMileageClaimTotalBinding>(R.layout.list_item_mileage_claim_total) {

	override fun ListItemMileageClaimTotalBinding.bind() {
		// The root is made visible on every bind, whatever visibility the reused view had before.
		root.isVisible = true

		// Any unit other than KILOMETERS is shown as miles.
		distanceLabel.text = if (distanceUnit == DistanceUnit.KILOMETERS) "Kilometers" else "Miles"
		// Distance uses the default Double string, so 12.0 shows as "12.0", while rate and total
		// go through format().
		distanceValue.text = "$distanceDriven"
		moneyPerUnitValue.text = rate.format()
		moneyPerUnitLabel.text =
			"${currency.currencyCode} per ${if (distanceUnit == DistanceUnit.KILOMETERS) "km" else "mi"}"
		// The total is prefixed by the currency code and a space.
		totalValue.text = "${currency.currencyCode} ${total.format()}"
	}
}
