/*
 * Finishes the given activity and then runs the join action 500 ms later. The Handler is bound to
 * the Looper of the calling thread.
 */
package com.belvetra.sfb.util

import android.app.Activity
import android.os.Handler

class JoinWaitRoomDelayedAction(private val activity: Activity, private val actionJoinRoom: ()->Unit) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
        Handler().postDelayed(Runnable {
            actionJoinRoom.invoke()
        },500)
    }
}
