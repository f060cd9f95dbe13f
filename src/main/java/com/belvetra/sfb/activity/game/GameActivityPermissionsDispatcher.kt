/*
 * Gates the activity's checkAudioPerMisson on the RECORD_AUDIO runtime permission. The check
 * function runs it at once when the permission is already granted; otherwise it requests the
 * permission, and the result handler then calls checkAudioPerMisson or refusePrmisson.
 */
@file:JvmName("GameActivityPermissionsDispatcher")

package com.belvetra.sfb.activity.game

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request code 0 ties the request to its result; onRequestPermissionsResult ignores any other
 * code.
 */
private const val REQUEST_CHECKAUDIOPERMISSON = 0
private val PERMISSION_CHECKAUDIOPERMISSON = arrayOf(Manifest.permission.RECORD_AUDIO)

fun GameActivity.checkAudioPerMissonWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKAUDIOPERMISSON)) {
        checkAudioPerMisson()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHECKAUDIOPERMISSON,
            REQUEST_CHECKAUDIOPERMISSON)
    }

}

fun GameActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKAUDIOPERMISSON -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkAudioPerMisson()
            } else {
                refusePrmisson()
            }
        }
    }
}
