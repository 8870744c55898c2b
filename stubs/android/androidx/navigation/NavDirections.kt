// Stand-in for androidx.navigation.NavDirections of navigation-common 2.3.0, which is a Java
// interface there: the checked-in Safe-Args Directions override its members as Kotlin properties,
// the form it has from navigation 2.4 on. The JVM methods (getActionId, getArguments) are the same,
// so the library's own classes keep working against it.
package androidx.navigation

import android.os.Bundle

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}
