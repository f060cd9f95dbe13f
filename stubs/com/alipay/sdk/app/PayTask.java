/** Stand-in for the Alipay SDK (com.alipay.sdk, not served on Maven Central): no payment is ever made here. payV2 answers at once that the payer
 * cancelled (resultStatus 6001), so an order stays unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "stand-in: no payment made");
        return result;
    }
}
