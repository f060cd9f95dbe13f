/*
 * No-argument callback that does nothing when invoked, since its body is empty.
 */
package com.belvetra.sfb.activity.game

val GameActivityShowExit1:() -> Unit = {

}
