/*
 * A fixed-width, transparent popup that lists users with avatar, nickname and gender icon. The
 * layout is inflated through the createPopupById override, which also stores binding, and init
 * then wires the list to a UserAdapter. Callers replace the whole list through dataUpdate.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.AudienceListItemBinding
import com.belvetra.sfb.databinding.PopAudienceListBinding
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

class PopAudienceList(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: PopAudienceListBinding
    private val userAdapter = UserAdapter()

    init {
        // createPopupById assigns binding, so this call must come before the lines below that use
        // it.
        setContentView(createPopupById(R.layout.pop_audience_list))
        setWidth(DensityUtil.dp2px(152f))
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        // Attaches the adapter, which stays empty until dataUpdate supplies users.
        binding.audienceList.adapter = userAdapter
        binding.audienceList.layoutManager = LinearLayoutManager(context)
    }

    override fun createPopupById(layoutId: Int): View {
        binding = PopAudienceListBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    fun dataUpdate(list: List<UserInfoBean>) {
        userAdapter.setNewData(list)
    }


    inner class UserAdapter :
        BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.audience_list_item) {
        override fun convert(helper: BaseViewHolder, bean: UserInfoBean?) {
            if (bean != null) {
                val binding = AudienceListItemBinding.bind(helper.itemView)
                binding.imgAudienceAvatar.load(
                    bean.avatar,
                    cornerRadius = DensityUtil.dp2px(8f)
                )
                binding.tvAudienceName.text = bean.nickname
                // A gender of 1 gets the first icon, and any other value gets the second.
                binding.imgAudienceGender.setImageResource(
                    if (bean.gender == 1) {
                        R.mipmap.icon_rank_man
                    } else {
                        R.mipmap.icon_rank_women
                    }
                )
            }
        }
    }
}
