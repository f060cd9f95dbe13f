/*
 * Shows how many people the user has invited and the rewards for the first pending invite stage in
 * a horizontal list, with a claim button whose look and enabled state follow invite progress.
 * setData needs both the binding from initLayout and the adapter from initPageBusiness, so it must
 * run after both. The adapter renders the same mDataList that setData refills and getData returns.
 * Tapping the claim button opens GetRewardDialog for that first stage, and its callback posts
 * BindSuccessEvent(0) on the default EventBus.
 */
package com.belvetra.sfb.activity.invitation.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.InviteInfo
import com.belvetra.sfb.api.bean.InviteReward
import com.belvetra.sfb.api.bean.Reward
import com.belvetra.sfb.api.bean.invite.BindSuccessEvent
import com.belvetra.sfb.databinding.FragmentMyInvitationBinding
import com.belvetra.sfb.dialog.GetRewardDialog
import org.greenrobot.eventbus.EventBus

class MyInvitationFragment : BaseFragment() {

    private lateinit var mBinding:FragmentMyInvitationBinding
    private var mInviteInfo:InviteInfo? = null

    private lateinit var mRewardAdapter:BaseQuickAdapter<Reward,BaseViewHolder>
    /**
     * The adapter keeps this same list instance, so setData clears and refills it in place rather
     * than replacing it.
     */
    private var mDataList:MutableList<Reward> = mutableListOf()


    /*-------- 获取数据 --------*/
    //获取界面数据
    fun getData():List<Reward>{
        // Returns the live list, not a copy, so callers see later changes made by setData.
        return mDataList
    }

    /*-------- 业务判断区 --------*/
    //领取奖励
    private fun getReward(){
        // Does nothing until setData has stored an InviteInfo, and uses only the first
        // invite_rewards entry, the same stage setData shows.
        mInviteInfo?.apply {
            val task_id = invite_task_id
            val reward_id = invite_rewards[0].rewards
            val stage = invite_rewards[0].stage
            // When the dialog calls back, a BindSuccessEvent(0) is posted on the default EventBus.
            val dialog = GetRewardDialog("stage",task_id,reward_id,requireActivity(),stage){
                EventBus.getDefault().post(BindSuccessEvent(0))
            }
            if (!dialog.isShowing){
                dialog.showDialog()
            }
        }
    }

    /*-------- 生命周期 --------*/
    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Keeps the binding so that initPageBusiness and setData can reach the views.
        mBinding = FragmentMyInvitationBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun lazyLoad() {

    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        // Binds each Reward in mDataList to one item_invitation_reward row.
        mRewardAdapter = getAdapter(R.layout.item_invitation_reward,mDataList,object :AdapterConvert<Reward>{
            override fun onConvert(holder: BaseViewHolder, item: Reward?, position: Int) {
                holder.apply {
                    item?.apply {
                        // Rewards with goods_type 2 show a bundled diamond icon and a fixed name.
                        // Any other type shows goods_name and loads goods_pic_url through
                        // ImageLoader.
                        if (goods_type == 2){
                            (getView(R.id.img_header) as ImageView).setImageResource(R.mipmap.icon_diamen_big)
                            setText(R.id.txv_name, "钻石")
                        }else{
                            setText(R.id.txv_name, goods_name)
                            ImageLoader.getInstance().displayImage(item.goods_pic_url,getView(R.id.img_header) as ImageView)
                        }
                        setText(R.id.txv_count, goods_num.toString())
                    }
                }
            }

        })
        mBinding.apply {
            // Lays the rewards out side by side in a single row.
            rvReward.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            rvReward.adapter = mRewardAdapter
            txvGet.setOnClickDelay { getReward()  }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //设置界面数据
    fun setData(inviteInfo: InviteInfo){
        mInviteInfo = inviteInfo
        mBinding.apply {
            // The invite count is wrapped in a font tag, so Html.fromHtml colors it.
            txvInviteCount.text = Html.fromHtml("已累计邀请<font color='#6958FF' size='40'>${inviteInfo.invite_num}</font>人")
            if (inviteInfo.invite_rewards.isNotEmpty()){
                mDataList.clear()
                mDataList.addAll(inviteInfo.invite_rewards[0].rewards)
                rvReward.setVisible(true)
                mBinding.txvTips.text = Html.fromHtml("邀请<font color='#FFBD5C' size='25'>${inviteInfo.invite_rewards[0].stage}人</font> 可获得以下奖励")
                // The button is enabled when more than one stage is listed or invite_num has
                // reached invite_stage. For example, with one stage, invite_num 3 and invite_stage
                // 5 it stays disabled and shows remaining_rewards_invite_num. With invite_num 5 it
                // becomes enabled.
                if (inviteInfo.invite_rewards.size > 1 || inviteInfo.invite_num >= inviteInfo.invite_stage){
                    mBinding.txvGet.background = resources.getDrawable(R.drawable.btn_selector_blue_r8)
                    mBinding.txvGet.setTextColor(resources.getColor(R.color.white))
                    mBinding.txvGet.text = "领取奖励"
                    mBinding.txvGet.isEnabled = true
                }else{
                    // This branch sets a background and text but leaves the text color as it was.
                    mBinding.txvGet.isEnabled = false
                    mBinding.txvGet.background = resources.getDrawable(R.drawable.btn_selector_light_blue_r8)
                    mBinding.txvGet.text = "再邀请${inviteInfo.remaining_rewards_invite_num}人即可领取"
                }
            }else{
                // With no stages left, the reward block is swapped for the completed block and the
                // button is hidden. mDataList keeps its earlier items.
                mBinding.txvTips.text = Html.fromHtml("已完成所有任务")
                mBinding.llReward.setVisible(false)
                mBinding.llCompleted.setVisible(true)
                mBinding.txvGet.setVisible(false)
                mBinding.txvGet.isEnabled = false
            }
            // Runs in both branches, so the list redraws after any refill.
            mRewardAdapter.notifyDataSetChanged()
        }
    }
}
