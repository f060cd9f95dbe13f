/*
 * Wraps the shop and payment calls to the lazily created PayService behind one object, so screens
 * can look up an item, buy it, use one, start a top-up order or show top-up dialogs. Results go
 * back through caller callbacks, through a `UPDATE_EVENT_BUY_INFO` post on the EventBus after each
 * successful purchase, and through a LiveDataBus key that ends a payment started by `downOrder`.
 * When a purchase fails with error code 50000, or when `goToChargeDialog` is called, the same
 * steps run: take the shortfall, sort the recharge tiers by amount, and show the first tier above
 * the shortfall. The only mutable shared state is `observer`, which holds the pending payment
 * listener.
 */
package com.belvetra.sfb.util

import android.content.Context

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.toJson
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.libpay.PayUtil
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.api.bean.RechargeModel
import com.belvetra.sfb.api.bean.SaleInfo
import com.belvetra.sfb.api.bean.UserWallte
import com.belvetra.sfb.api.service.PayService
import com.belvetra.sfb.dialog.BuyItemDialog
import com.belvetra.sfb.dialog.DialogChrageInfo
import com.belvetra.sfb.dialog.ReChargeDialog
import id.ServiceLocator

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object PayHelper {
    /**
     * Mode keys accepted by `getItemInfo` and `showItemsDialog`; each one picks a different
     * recommend-list query code, and any other string does nothing.
     */
    const val BORKE_BREAK_CARD = "borke_break_card"
    /**
     *  游戏信息卡
     */
    const val GAME_INFO_CARD = "game_info_card"
    const val NAME_CARD = "name_card"
    /**
     *  签到卡
     */
    const val SING_CARD = "sign_card"

    /**
     * Posted as a plain String on the default EventBus after every successful `buyMallItem`, so
     * subscribers match on this exact value.
     */
    const val UPDATE_EVENT_BUY_INFO = "update_buy_info"

    /**
     * Holds the listener registered by `downOrder` so that the listener can remove itself from
     * LiveDataBus when the order status arrives; it is null when no payment is pending.
     */
    var observer: Observer<Boolean>? = null

    /**
     * Created on first use from the ServiceLocator, so nothing calls it before a PayHelper method
     * runs.
     */
    private val commonService by lazy {
        ServiceLocator.getInstance().create(PayService::class.java)
    }

    /**
     * 查询颗粒充值档位
     */
    fun goToChargeDialog(context: Context, diamonCount: Int, myWallte: UserWallte) {
        // Loads the recharge tiers first and does all the work inside the callback, so the dialog
        // appears only after that request returns.
        UserRefreshUtil.refreshCharge {
            //提示最小充值档位
            val dialamondIsNot = diamonCount - myWallte.catId
            // Sorting ascending makes `find` return the cheapest tier that covers the shortfall.
            // With amounts [300, 30, 100] and a shortfall of 70, the sorted list is [30, 100, 300]
            // and tier 100 is chosen.
            val rechargeList = it.sortedBy { it.amount }
            // This checks the unsorted list, which is the same size as the sorted one, so an empty
            // tier list goes to the toast.
            if (it.isNotEmpty()) {
                // The search is strict: a tier whose amount equals the shortfall is skipped. A
                // shortfall of 100 with tiers [30, 100, 300] picks 300.
                rechargeList.find {
                    dialamondIsNot < it.amount
                }?.apply {
                    PayHelper.showRechargeInfoDilaog(context, this, dialamondIsNot)
                }
                // This repeats the same search, and only one of the two branches can fire. When no
                // tier exceeds the shortfall (for example 500 against [30, 100, 300]), the last
                // sorted tier, the largest (300), is shown.
                rechargeList.find {
                    dialamondIsNot < it.amount
                }?:let {
                    PayHelper.showRechargeInfoDilaog(context,  rechargeList[rechargeList.size - 1],
                        dialamondIsNot
                    )
                }
            } else {
                ToastUtils.show("暂时无充值档位，请游玩5局以上！")

            }
        }

    }

    /**
     * Sends only `num` and reduces the outcome to a Boolean; the response body is not passed on.
     */
    fun useBorkeCard(num: Int, call: (Boolean) -> Unit) {
        val request = LinkedHashMap<String, Any>()
        request["num"] = num
        ApiManager.request(null, commonService.useSubBorkeCard(request),
            success = {
                call(true)
            }, errcall = {
                call(false)
            })

    }

    /**
     * 购买消费项目
     */
    fun buyMallItem(
        context: Context,
        mallId: MallItem,
        saleInfo: SaleInfo,
        number: Int,
        diamonCount: Int,
        call: (result: Boolean, mallId: MallItem, saleInfo: SaleInfo) -> Unit
    ) {
        // LinkedHashMap keeps the fields in insertion order: goods id, then price, then number.
        val request = LinkedHashMap<String, Any>()

        request["goods_id"] = mallId.id
        request["price"] = saleInfo.price
        request["number"] = number
        // When an activity is on top, the request is tied to it and shows a loading dialog.
        ActivityUtils.getTopActivity()?.also {
            ApiManager.request(null, commonService.buyMallItem(request), it,
                showDialog = true, errcall = {
                    if (it != null) {
                        when (it.errCode) {
                            // Only error code 50000 starts the recharge prompt. Any other code,
                            // and a null error, are ignored, and `call` is not invoked on failure.
                            50000 -> {

                                // Tiers are fetched first, then the wallet is refreshed, so the
                                // shortfall uses the wallet value that arrives after the failed
                                // purchase.
                                UserRefreshUtil.refreshCharge { rechargeList ->
                                    UserRefreshUtil.refreshAndGetWallte(
                                        function = { myWallte ->
                                            //提示最小充值档位
                                            if (rechargeList.isNotEmpty()) {
                                                // The shortfall is computed inside the wallet
                                                // callback from the fresh `catId`. For example,
                                                // `diamonCount` 120 and `catId` 50 give 70.
                                                val dialamondIsNot =
                                                    diamonCount - myWallte.catId
                                                rechargeList.sortedBy { it.amount }.find {
                                                    dialamondIsNot < it.amount
                                                }?.apply {
                                                    PayHelper.showRechargeInfoDilaog(
                                                        context,
                                                        this,
                                                        dialamondIsNot
                                                    )
                                                }
                                                // The list is sorted again for the fallback.
                                                // Indexing with `rechargeList.size - 1` works
                                                // because the sorted copy has the same size, so it
                                                // picks the tier with the largest amount.
                                                rechargeList.sortedBy { it.amount }.find {
                                                    dialamondIsNot < it.amount
                                                }?:let {
                                                    PayHelper.showRechargeInfoDilaog(
                                                        context, rechargeList.sortedBy { it.amount }[rechargeList.size - 1], dialamondIsNot)
                                                }
                                            } else {
                                                ToastUtils.show("暂时无充值档位，请游玩5局以上！")

                                            }
                                        }
                                    )
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }, success = {
                    call(true, mallId, saleInfo)
                    EventBus.getDefault().post(UPDATE_EVENT_BUY_INFO)
                })
        }
        // The top activity is read again here. This branch sends the same request without an
        // activity or loading dialog, and runs only when there is no top activity.
        if (ActivityUtils.getTopActivity() == null) {
            ApiManager.request(null, commonService.buyMallItem(request),
                errcall = {
                    if (it != null) {
                        when (it.errCode) {
                            50000 -> {

                                // The handling matches the activity branch: tiers, then a fresh
                                // wallet, then the first tier strictly above the shortfall, or
                                // else the largest tier.
                                UserRefreshUtil.refreshCharge { rechargeList ->
                                    UserRefreshUtil.refreshAndGetWallte(
                                        function = { myWallte ->
                                            //提示最小充值档位
                                            if (rechargeList.isNotEmpty()) {
                                                val dialamondIsNot =
                                                    diamonCount - myWallte.catId
                                                rechargeList.sortedBy { it.amount }.find {
                                                    dialamondIsNot < it.amount
                                                }?.apply {
                                                    PayHelper.showRechargeInfoDilaog(
                                                        context,
                                                        this,
                                                        dialamondIsNot
                                                    )
                                                }

                                                rechargeList.sortedBy { it.amount }.find {
                                                    dialamondIsNot < it.amount
                                                }?:let {
                                                    PayHelper.showRechargeInfoDilaog(
                                                        context, rechargeList.sortedBy { it.amount }[rechargeList.size - 1], dialamondIsNot)
                                                }
                                            } else {
                                                ToastUtils.show("暂时无充值档位，请游玩5局以上！")

                                            }
                                        }
                                    )
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }, success = {
                    call(true, mallId, saleInfo)
                    EventBus.getDefault().post(UPDATE_EVENT_BUY_INFO)
                })
        }
    }



    /**
     * Fetches the recommended item for `mode` and passes the first entry to `call`. A null
     * response does nothing, a null list shows a toast, an empty list does nothing without a
     * toast, and an unknown mode sends no request.
     */
    fun getItemInfo(context: Context, mode: String, call: (MallItem) -> Unit) {
        when (mode) {
            // Every branch uses the same call shape, `getMallRecommendList(3, code, 0, 0, 0)`;
            // only the code differs for each mode.
            BORKE_BREAK_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30002, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            // The toast branch runs only when `list` is null, because `apply`
                            // returns the list itself and so never yields null for an empty list.
                            list?.apply {
                                if (isNotEmpty()) {
                                    call(get(0))
                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }
            GAME_INFO_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30003, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    call(get(0))
                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }
            SING_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30004, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    call(get(0))
                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }
            NAME_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30001, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    call(get(0))
                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }

        }
    }

    /**
     * Uses the same mode-to-code lookup as `getItemInfo`, but opens a BuyItemDialog on the first
     * item instead of returning it.
     */
    fun showItemsDialog(context: Context, mode: String, call: (result: Boolean, mallId: MallItem, saleInfo: SaleInfo) -> Unit) {
        when (mode) {
            BORKE_BREAK_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30002, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    // Forwards the dialog's result, item and sale info to `call`
                                    // unchanged; whatever purchase the dialog performs and reports
                                    // happens inside BuyItemDialog.
                                    BuyItemDialog(context, get(0)) { result, mallId, saleInfo ->
                                        call(result, mallId, saleInfo)
                                    }.showDialog()

                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }
            //游戏信息卡
            GAME_INFO_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30003, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    BuyItemDialog(context, get(0)) { result, mallId, saleInfo ->
                                        call(result, mallId, saleInfo)
                                    }.showDialog()

                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }
            //签到卡
            SING_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30004, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    BuyItemDialog(context, get(0)) { result, mallId, saleInfo ->
                                        call(result, mallId, saleInfo)
                                    }.showDialog()

                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }
            NAME_CARD -> {
                ApiManager.request(null, commonService.getMallRecommendList(3, 30001, 0, 0, 0),
                    context,
                    showDialog = true, success = { data ->
                        data?.apply {
                            list?.apply {
                                if (isNotEmpty()) {
                                    BuyItemDialog(context, get(0)) { result, mallId, saleInfo ->
                                        call(result, mallId, saleInfo)
                                    }.showDialog()

                                }
                            } ?: let {
                                ToastUtils.show("暂无该道具")
                            }

                        }
                    })
            }

        }
    }

    /**
     * 拉起充值弹框
     */
    fun showRechargeDialog(context: Context) {
        ReChargeDialog(context).showDialog()
    }

    /**
     * Used by the shortfall logic, which passes the tier found and the computed shortfall, so
     * `missingDiamonds` can be zero or negative when the wallet already covers `diamonCount`.
     */
    fun showRechargeInfoDilaog(
        context: Context,
        rechargeModel: RechargeModel,
        missingDiamonds: Int
    ) {
        DialogChrageInfo(context, rechargeModel, missingDiamonds).showDialog()
    }


    /**
     * 支付的方法
     */
    fun downOrder(
        context: Context,
        gradid: String,
        call: (result: Boolean) -> Unit
    ) {
        // The order request fixes the platform and pay type and sends the chosen grade and the
        // device id.
        val request = LinkedHashMap<String, Any>()
        request["platform"] = "android"
        request["pay_type"] = 2
        request["grade_id"] = gradid
        val device = DeviceUtils.getDeviceId(context)
        request["device_id"] = device
        // A failed order request runs the empty error handler, so `call` is never invoked in that
        // case.
        ApiManager.request(null, commonService.downOrder(request),
            errcall = {
            }, success = {
                it?.apply {
                    // The response object is turned into JSON text and parsed back into a
                    // JSONObject, because that is the form `wechatPay` receives.
                    val jsonData = JSONObject(it.toJson())
                    // Payment opens on the current top activity using the app id from ConfigInfo.
                    // The outcome does not come back here; it arrives on the LiveDataBus key.
                    PayUtil.getInstance().wechatPay(ActivityUtils.getTopActivity(), ConfigInfo.wechatAppId, "直接支付", jsonData)
                    // The listener is stored in the shared field before it is registered, because
                    // inside its own body it removes itself through that field.
                    observer =
                            Observer<Boolean> {
                                // Removing the listener first makes it fire once per order; it
                                // must run before `observer` is set to null, or the `!!` on the
                                // field would throw.
                                LiveDataBus.with(
                                    "key_query_order_status",
                                    Boolean::class.java
                                ).removeObserver(observer!!)
                                observer = null
                                // A null status value throws here; true and false are passed
                                // straight to `call`.
                                if (it!!) {
                                    call(true)
                                } else {
                                    call(false)
                                }
                            }
                    // `observeForever` keeps the listener active with no lifecycle owner, so only
                    // the self-removal above ends it.
                    observer?.apply {
                        LiveDataBus.with("key_query_order_status", Boolean::class.java)
                            .observeForever(this)
                    }
                }
            })
    }
}
