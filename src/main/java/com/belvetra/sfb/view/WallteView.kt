/*
 * Displays a wallet balance with an icon and an add button that opens the Flutter mall page. The
 * binding is inflated only outside the layout editor. refreshData either shows a given wallet
 * directly or fetches one through UserRefreshUtil, and each path binds the add button to a
 * different mall type.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.sfb.api.bean.UserWallte
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.databinding.WallteViewBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.UserRefreshUtil

class WallteView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var coinmode = false

    private lateinit var binding: WallteViewBinding

    init {
        if (!isInEditMode) {
            binding = WallteViewBinding.inflate(LayoutInflater.from(context), this, true)
            binding.addImage.setOnClickDelay {
                FlutterUtil.goToPage(
                    context, "/mall", mutableMapOf(
                        "type" to "recharge"
                    )
                )
            }
        }
    }

    /**
     * With a wallet, it shows the formatted moneyCoin and targets type coin. Without one, it
     * fetches a wallet, shows its catId, hands the wallet to function and targets type recharge,
     * so function is called only on the fetch path.
     */
    fun refreshData(wallte: UserWallte? = null, function: ((UserWallte) -> Unit)? = null) {
        if (wallte != null) {
            binding.diamondText.text = CoinUtil.parseCoinValue(wallte.moneyCoin)
            binding.addImage.setOnClickDelay {
                FlutterUtil.goToPage(
                    context, "/mall", mutableMapOf(
                        "type" to "coin"
                    )
                )
            }
        } else {
            UserRefreshUtil.refreshAndGetWallte {
                binding.diamondText.text = it.catId.toString()
                function?.invoke(it)
                binding.addImage.setOnClickDelay {
                    FlutterUtil.goToPage(
                        context, "/mall", mutableMapOf(
                            "type" to "recharge"
                        )
                    )
                }
            }
        }
    }

    fun setCoinRes(res: Int) {
        binding.diamondImage.setImageResource(res)
    }
}
