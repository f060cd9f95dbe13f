package com.belvetra.sfb.activity.game

/**
 * The confirm response is not used, so this callback does nothing.
 */
val GameActivityOnGmSothebysSettleActoinBoard1Action1_1:(Void?) -> Unit = {

}
