/*
 * Holds a vehicle's two ids and its type, fuel and engine size, keeping the three classifications
 * as the raw strings Jackson passes to the constructor. The typed enum properties and the
 * is-checks parse those strings with valueOf on every access, and the setters store the enum name
 * back. Parcelable support writes and reads the same five strings in constructor order.
 */
package com.obvedex.legacy.expenses.model.expense

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson fills each constructor parameter by its JSON name. The three classification strings are
 * private, so callers reach them only through the enum properties below, and the string stays the
 * stored form.
 */
data class Vehicle(@param:JsonProperty("id") var id: String?, @param:JsonProperty("userVehicleId") var userVehicleId: String?,
                   @param:JsonProperty("vehicleType") private var vehicleTypeString: String?,
                   @param:JsonProperty("fuelType") private var fuelTypeString: String?,
                   @param:JsonProperty("engineSize") private var engineSizeString: String?) : Parcelable {

    /**
     * Parsed again on each read. A null string gives null, and a string matching a constant name
     * such as "CAR" gives that constant. Any other text makes valueOf throw
     * IllegalArgumentException.
     */
    var vehicleType: VehicleType?
        get() = if (vehicleTypeString != null) VehicleType.valueOf(vehicleTypeString!!) else null
        set(value) {
            // These enums use their name as toString, so setting MOTORCYCLE stores "MOTORCYCLE",
            // which the getter parses back to the same constant. Setting null clears the string.
            vehicleTypeString = value?.toString()
        }

    var fuelType: FuelType?
        get() = if (fuelTypeString != null) FuelType.valueOf(fuelTypeString!!) else null
        set(value) {
            fuelTypeString = value?.toString()
        }

    var engineSize: EngineSize?
        get() = if (engineSizeString != null) EngineSize.valueOf(engineSizeString!!) else null
        set(value) {
            engineSizeString = value?.toString()
        }

    @JsonIgnore
    fun isCar(): Boolean {
        // The null check short-circuits before valueOf, so a missing type returns false, but an
        // unrecognized type string still throws. Every other is-check follows this pattern for its
        // own field.
        return vehicleTypeString != null && VehicleType.CAR == VehicleType.valueOf(vehicleTypeString!!)
    }

    @JsonIgnore
    fun isMotorVehicle(): Boolean {
        return vehicleTypeString != null && VehicleType.MOTORVEHICLE == VehicleType.valueOf(vehicleTypeString!!)
    }

    @JsonIgnore
    fun isBicycle(): Boolean {
        return vehicleTypeString != null && VehicleType.BICYCLE == VehicleType.valueOf(vehicleTypeString!!)
    }

    @JsonIgnore
    fun isMotorcycle(): Boolean {
        return vehicleTypeString != null && VehicleType.MOTORCYCLE == VehicleType.valueOf(vehicleTypeString!!)
    }

    @JsonIgnore
    fun isPetrol(): Boolean {
        return fuelTypeString != null && FuelType.PETROL == FuelType.valueOf(fuelTypeString!!)
    }

    @JsonIgnore
    fun isLPG(): Boolean {
        return fuelTypeString != null && FuelType.LPG == FuelType.valueOf(fuelTypeString!!)
    }

    @JsonIgnore
    fun isDiesel(): Boolean {
        return fuelTypeString != null && FuelType.DIESEL == FuelType.valueOf(fuelTypeString!!)
    }

    @JsonIgnore
    fun isPetrolOrDiesel(): Boolean {
        return fuelTypeString != null && FuelType.PETROLORDIESEL == FuelType.valueOf(fuelTypeString!!)
    }

    @JsonIgnore
    fun isPetrolHybrid(): Boolean {
        return fuelTypeString != null && FuelType.PETROLHYBRID == FuelType.valueOf(fuelTypeString!!)
    }

    @JsonIgnore
    fun isElectric(): Boolean {
        return fuelTypeString != null && FuelType.ELECTRIC == FuelType.valueOf(fuelTypeString!!)
    }

    @JsonIgnore
    fun isEngine1400CcOrLess(): Boolean {
        return engineSizeString != null && EngineSize.ENGINE1400CCORLESS == EngineSize.valueOf(engineSizeString!!)
    }

    @JsonIgnore
    fun isEngine1401CcTo2000Cc(): Boolean {
        return engineSizeString != null && EngineSize.ENGINE1401CCTO2000CC == EngineSize.valueOf(engineSizeString!!)
    }

    @JsonIgnore
    fun isEngineOver2000Cc(): Boolean {
        return engineSizeString != null && EngineSize.ENGINEOVER2000CC == EngineSize.valueOf(engineSizeString!!)
    }

    @JsonIgnore
    fun isEngine1600CcOrLess(): Boolean {
        return engineSizeString != null && EngineSize.ENGINE1600CCORLESS == EngineSize.valueOf(engineSizeString!!)
    }

    @JsonIgnore
    fun isEngine1601CcTo2000Cc(): Boolean {
        return engineSizeString != null && EngineSize.ENGINE1601CCTO2000CC == EngineSize.valueOf(engineSizeString!!)
    }

    /**
     * The data-class copy carries over all five strings, so changing a field on the returned
     * instance leaves this one untouched.
     */
    fun createCopy(): Vehicle {
        return copy()
    }

    /**
     * Writes the raw strings, not the enums, in constructor order. createFromParcel reads them
     * back by position, so adding or reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.userVehicleId)
        parcel.writeString(this.vehicleTypeString)
        parcel.writeString(this.fuelTypeString)
        parcel.writeString(this.engineSizeString)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class VehicleType {
        CAR, MOTORVEHICLE, BICYCLE, MOTORCYCLE
    }

    enum class FuelType {
        PETROL, LPG, DIESEL, PETROLORDIESEL, PETROLHYBRID, ELECTRIC
    }

    enum class EngineSize {
        /**
         * The two sets of 2000cc bands overlap, but a vehicle holds only one constant, so at most
         * one engine is-check returns true.
         */
        ENGINE1400CCORLESS, ENGINE1401CCTO2000CC, ENGINEOVER2000CC, ENGINE1600CCORLESS, ENGINE1601CCTO2000CC
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
