/** Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid, not served on Maven Central): this machine has no
 * advertising-identifier service, so the OAID is empty. */
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {
    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
