/*
 * Routes an update failure to its handling. Membership cancellation and an invalid access token
 * trigger MainActivity transitions, an update-required error shows the update dialog, and any
 * other error shows an error dialog with its message.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity

internal fun ProteinScoreEditDialog.handleUpdateError(error: CurvesError) {
    when (error) {
        // When the dialog is not hosted by MainActivity, or has no activity, the cast yields null
        // and no transition runs.
        CurvesError.MEMBERSHIP_CANCEL -> {
            (activity as? MainActivity)?.transitionMembershipCancelError()
        }
        CurvesError.INVALID_ACCESS_TOKEN -> {
            (activity as? MainActivity)?.transitionInvalidAccessTokenError()
        }
        CurvesError.UPDATE_REQUIRED -> {
            showUpdateDialog()
        }
        else -> {
            showErrorDialog(
                this,
                error.messageConst,
                error
            )
        }
    }
}
