/*
 * Defines an activity-result contract for picking a user. The launch side sends a bare intent with
 * a fixed action, and the result side rebuilds a User from string extras stored under the
 * companion keys. The picking screen must write those same keys for its result to be read.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.expenses.domain.models.Avatar
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.domain.models.User
import com.obvedex.expenses.presentation.shared.ColorUtils

class PickUser: ActivityResultContract<Unit, User?>() {
    /**
     * The Unit input is ignored, so every launch sends the same intent.
     */
    override fun createIntent(context: Context, input: Unit): Intent = Intent("PICK_USER")

    /**
     * The result code is never checked, so any returned intent that carries an id extra yields a
     * user. A null intent, no extras or no id gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): User? {
        var user: User? = null
        intent?.extras?.let {
            it.getString(EXTRA_USER_ID, null)?.apply {
                val id: String = this;
                // Only the id is required. The name, initials, colours and bank account ids may
                // each be absent, and the shape is always Circle.
                user = User(
                    id,
                    it.getString(EXTRA_USER_FULL_NAME, null),
                    Avatar(
                        it.getString(EXTRA_USER_INITIALS, null),
                        ColorUtils.parseHexColor(it.getString(EXTRA_USER_ICON_COLOR)),
                        ColorUtils.parseHexColor(it.getString(EXTRA_USER_FG_COLOR)),
                        AvatarShape.Circle
                    ),
                    it.getStringArray(EXTRA_USER_BANK_ACCOUNT_IDS)?.toList()
                )
            }
        }

        return user
    }

    companion object {
        const val EXTRA_USER_ID = "extra-user-id"
        const val EXTRA_USER_FULL_NAME = "extra-user-full-name"
        const val EXTRA_USER_ICON_COLOR = "extra-user-icon-color"
        const val EXTRA_USER_FG_COLOR = "extra-user-fg-color"
        const val EXTRA_USER_INITIALS = "extra-user-initials"
        const val EXTRA_USER_BANK_ACCOUNT_IDS = "extra-user-bank-accounts-ids"
    }
}
