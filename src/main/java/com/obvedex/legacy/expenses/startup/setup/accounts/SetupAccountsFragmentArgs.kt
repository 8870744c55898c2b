/*
 * Holds the two arguments of the accounts setup screen and converts them to and from a Bundle
 * under the keys "type" and "flowType". `toBundle` stores each value as Parcelable or
 * Serializable, depending on which interface its class implements. `fromBundle` reads the values
 * back, uses MILEAGE and SETUP for absent keys and rejects present null values.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel.Type
import java.io.Serializable

data class SetupAccountsFragmentArgs(
  val type: Type = Type.MILEAGE,
  val flowType: FlowType = FlowType.SETUP
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the value. A class implementing neither interface is not
    // written at all, and `fromBundle` then uses its default.
    if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    }

    if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
      result.putParcelable("flowType", this.flowType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
      result.putSerializable("flowType", this.flowType as Serializable)
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetupAccountsFragmentArgs {
      // Sets the app's class loader so that custom Parcelable or Serializable values can be
      // restored from the Bundle.
      bundle.classLoader = SetupAccountsFragmentArgs::class.java.classLoader
      val __type : Type
      // An absent key falls back to the default, a stored null throws IllegalArgumentException,
      // and an unsupported class throws UnsupportedOperationException.
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(Type::class.java) ||
            Serializable::class.java.isAssignableFrom(Type::class.java)) {
          // A stored value of another class fails this cast with ClassCastException rather than
          // falling back to the default.
          __type = bundle.get("type") as Type?
              ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null "
                  + "but was passed a null value.")
        } else {
          throw UnsupportedOperationException(Type::class.java.name +
              " must implement Parcelable or Serializable or must be an"
              + " Enum.")
        }
      } else {
        __type = Type.MILEAGE
      }

      val __flowType : FlowType
      // Follows the same rules as "type": an absent key gives SETUP, and a null value throws.
      if (bundle.containsKey("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
          __flowType = bundle.get("flowType") as FlowType?
              ?: throw IllegalArgumentException("Argument \"flowType\" is marked as non-null "
                  + "but was passed a null value.")
        } else {
          throw UnsupportedOperationException(FlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an"
              + " Enum.")
        }
      } else {
        __flowType = FlowType.SETUP
      }

      return SetupAccountsFragmentArgs(__type, __flowType)
    }
  }
}
