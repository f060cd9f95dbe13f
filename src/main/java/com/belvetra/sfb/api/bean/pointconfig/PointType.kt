/*
 * Holds string constants used as log_type values, including the operation default.
 */
package com.belvetra.sfb.api.bean.pointconfig

class PointType {
    companion object{
        //App launch
        const val TYPE_APP_LAUNCH = "app_launch"

        //operation
        const val TYPE_OPERATION = "operation"
    }
}
