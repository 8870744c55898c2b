/*
 * Converts distance items between entity and domain form, translating the unit string and the
 * billable target along the way. On reading, a stored project or customer contact becomes a single
 * Billable choice. On writing, that choice goes back into whichever field matches it, and the
 * other field stays null.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ContactEntity
import com.obvedex.expenses.data.enities.DistanceEntity
import com.obvedex.expenses.data.enities.ProjectEntity
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.Distance
import com.obvedex.expenses.domain.models.DistanceUnit
import java.util.Locale

/**
 * The totals are left null here. Null trackingItems become an empty list.
 */
fun DistanceEntity.mapToDomain(): Distance {
    return Distance(
        distanceDriven = distanceDriven,
        distanceUnit = mapStringToDistanceUnit(unit),
        rate = rate,
        accountId = accountId,
        trackingItems = trackingItems?.map {
            it.mapToDomain()
        } ?: emptyList(),
        billable = mapBillable(
            project = project,
            customerContact = customerContact
        ),
        description = description
    )
}

/**
 * Tracking items whose mapToEntity returns null are dropped, and Billable.None leaves both
 * customerContact and project null.
 */
fun Distance.mapToEntity(): DistanceEntity {
    return DistanceEntity(
        distanceDriven = distanceDriven,
        unit = mapDistanceUnitToString(distanceUnit),
        rate = rate,
        accountId = accountId,
        trackingItems = trackingItems.mapNotNull { it.mapToEntity() },
        customerContact = (billable as? Billable.BillableCustomer)?.customer?.mapToEntity(),
        project = (billable as? Billable.BillableProject)?.project?.mapToEntity(),
        description = description,
        totalBeforeTax = totalBeforeTax
    )
}

/**
 * An unknown unit writes back its original raw string, or an empty string if none was stored.
 */
private fun mapDistanceUnitToString(distanceUnit: DistanceUnit): String {
    return when (distanceUnit) {
        DistanceUnit.KILOMETERS -> KILOMETERS
        DistanceUnit.MILES -> MILES
        is DistanceUnit.Unknown -> distanceUnit.unknownValue ?: ""
    }
}

/**
 * The input is lowercased before matching, so "Miles" gives MILES. An unmatched value such as "KM"
 * is kept with its original casing as Unknown("KM"), and null becomes Unknown(null).
 */
fun mapStringToDistanceUnit(unit: String?): DistanceUnit {
    return when (unit?.lowercase(Locale.getDefault())) {
        KILOMETERS -> DistanceUnit.KILOMETERS
        MILES -> DistanceUnit.MILES
        else -> DistanceUnit.Unknown(unit)
    }
}

/**
 * A project takes precedence: when both project and customerContact are set, the result is
 * BillableProject and the contact is ignored.
 */
private fun mapBillable(project: ProjectEntity?, customerContact: ContactEntity?): Billable {
    return when {
        project != null -> {
            Billable.BillableProject(
                project = project.mapToDomain()
            )
        }

        customerContact != null -> {
            Billable.BillableCustomer(
                customer = customerContact.mapToDomain()
            )
        }

        else -> {
            Billable.None
        }
    }
}

private const val KILOMETERS = "kilometers"
private const val MILES = "miles"
