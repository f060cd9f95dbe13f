/*
 * No-argument callback with an empty body, so calling it changes nothing.
 */
package com.belvetra.sfb.activity.game

val GameActivityOnRequestPermissionsResult1 :() -> Unit = {

}
