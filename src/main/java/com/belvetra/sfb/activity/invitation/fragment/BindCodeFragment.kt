/*
 * Shows the invitation-binding panel, where the user binds someone else's invite code, claims the
 * bind reward and pages through the list of friends who helped. initPageBusiness must run before
 * setData, because it creates the lateinit adapters and the click handler that setData and
 * loadHelpList use. The state mBindSuccess, mBoundAnchor and mInviteInfo is set either by the
 * InviteCodeDialog callback or by setData, and decides whether a click on tvGoToBind opens the
 * bind dialog or the reward dialog. The fields page, hsaMore and listfake are shared between the
 * refresh and load-more listeners and loadHelpList, which fetches pages from InviteService and
 * feeds them into mBindAnchorAdapter.
 */
package com.belvetra.sfb.activity.invitation.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.AnchorReward
import com.belvetra.sfb.api.bean.HelpFriendList
import com.belvetra.sfb.api.bean.HelpFriendModel
import com.belvetra.sfb.api.bean.InviteInfo
import com.belvetra.sfb.api.bean.OrdinaryReward
import com.belvetra.sfb.api.bean.Reward
import com.belvetra.sfb.api.bean.invite.BindSuccessEvent
import com.belvetra.sfb.api.service.InviteService
import com.belvetra.sfb.databinding.FragmentBindCodeBinding
import com.belvetra.sfb.databinding.ItemFirendInviteBinding
import com.belvetra.sfb.dialog.BindTipsDialog
import com.belvetra.sfb.dialog.GetRewardDialog
import com.belvetra.sfb.dialog.InviteCodeDialog
import com.belvetra.sfb.view.PopRoomUser
import id.ServiceLocator
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import util.DensityUtil

class BindCodeFragment : BaseFragment() {
    private var inviteCodeDialog: InviteCodeDialog? = null
    private var getRewardDialog: GetRewardDialog? = null
    lateinit var mBinding: FragmentBindCodeBinding
    /**
     * Created on the first call to loadHelpList, not when the fragment is constructed.
     */
    private val inviteService by lazy { ServiceLocator.getInstance().create(InviteService::class.java) }
    private var bindTipsDialog: BindTipsDialog? = null
    /**
     * The page number starts at 1, and loadHelpList treats page 1 as a replace instead of an
     * append.
     */
    private var page = 1
    private var limit = 20
    /**
     * Holds the hasMore flag from the last successful response and is read by the load-more
     * listener.
     */
    private var hsaMore = false
    /**
     * Stays null until setData runs, so until then the reward branch of the tvGoToBind click does
     * nothing.
     */
    var mInviteInfo: InviteInfo? = null

    /**
     * Left empty, so all loading is driven by setData.
     */
    override fun lazyLoad() {

    }

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates with the fragment's own layoutInflater and ignores container, and the base
        // class takes the returned binding as the view.
        mBinding = FragmentBindCodeBinding.inflate(layoutInflater)
        return mBinding
    }

    var bindAnchorData: List<Reward> = mutableListOf()
    lateinit var mBindAnchorAdapter: BaseQuickAdapter<HelpFriendModel, BaseViewHolder>
    lateinit var mBindUserAdapter: BaseQuickAdapter<Reward, BaseViewHolder>
    /**
     * Once true, a click on tvGoToBind claims the reward instead of opening the bind dialog.
     */
    private var mBindSuccess = false
    /**
     * Records whether the code bound in this session belonged to a role-1 user, for use when
     * mInviteInfo carries no bind_user_info.
     */
    private var mBoundAnchor = false
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        if (inviteCodeDialog == null) {
            // The dialog is created at most once. If ActivityUtils.getTopActivity() yields null, inviteCodeDialog stays
            // null and the bind branch of the click below does nothing.
            inviteCodeDialog = ActivityUtils.getTopActivity()?.let {
                InviteCodeDialog(it) {
                    // Role 1 is handled as an anchor and any other role as an ordinary user, both
                    // for the toast and for mBoundAnchor.
                    val text = if (it.role == 1) {
                        "已绑定主播${it.nickname}的邀请码"
                    } else "已绑定用户${it.nickname}的邀请码"
                    ToastUtils.show(text)
                    mBindSuccess = true
                    mBoundAnchor = it.role == 1
                    mBinding.llBindSuccess.setVisible(true)
                    mBinding.txvBind.text = "领取奖励"
                    // Posted so that other EventBus subscribers can react to the new binding.
                    EventBus.getDefault().post(BindSuccessEvent(0))
                }
            }
        }
        mBinding.tvGoToBind.setOnClickDelay(click = {
            //点击立即绑定
            if (mBindSuccess) {
                //领取绑定奖励
                if (mInviteInfo != null) {
                    // bind_user_info from the server takes precedence. For example, role 1 gives
                    // true, role 2 gives false, and a null bind_user_info falls back to
                    // mBoundAnchor from this session's bind.
                    val isAnchor = mInviteInfo!!.bind_user_info?.let { info -> info.role == 1 } ?: mBoundAnchor
                    val taskId = if (isAnchor) {
                        mInviteInfo!!.anchor_task_id
                    } else {
                        mInviteInfo!!.ordinary_task_id
                    }
                    // Only the first entry's rewards are used. An empty list throws here, and so
                    // does an element of another type, because of the cast.
                    val reward = if (isAnchor) {
                        (mInviteInfo!!.anchor_rewards[0] as AnchorReward).rewards
                    } else {
                        (mInviteInfo!!.ordinary_rewards[0] as OrdinaryReward).rewards
                    }
                    // A new dialog is built on each click. When its callback runs, txvBind is
                    // disabled as claimed and the matching reward rows are flagged isGet and
                    // redrawn.
                    getRewardDialog = GetRewardDialog("growing", taskId, reward, requireActivity(), callback = {
                        mBinding.txvBind.text = "已领取"
                        mBinding.txvBind.isEnabled = false
                        mBinding.txvBind.background = resources.getDrawable(
                            R.drawable.bg_shape_light_blue_disable_r6
                        )
                        if (isAnchor) {
                            for (i in bindAnchorData.indices) {
                                bindAnchorData[i].isGet = true
                                mBindAnchorAdapter.notifyItemChanged(i)
                            }
                        } else {
                            for (i in bindUserData.indices) {
                                bindUserData[i].isGet = true
                                mBindUserAdapter.notifyItemChanged(i)
                            }
                        }
                        EventBus.getDefault().post(BindSuccessEvent(0))
                    })
                    // The dialog is shown only when it is not already on screen.
                    if (getRewardDialog != null && !getRewardDialog!!.isShowing) {
                        getRewardDialog?.showDialog()
                    }
                }
            } else {
                //绑定别人的邀请码
                if (inviteCodeDialog != null && !inviteCodeDialog!!.isShowing) {
                    inviteCodeDialog?.showDialog()
                }
            }
        })

        // The adapter starts from a copy of listfake, and loadHelpList later swaps in listfake
        // itself through setNewData.
        mBindAnchorAdapter = getAdapter(
            R.layout.item_firend_invite,
            listfake.toMutableList(),
            object : AdapterConvert<HelpFriendModel> {
                override fun onConvert(holder: BaseViewHolder, item: HelpFriendModel?, position: Int) {
                    item?.run {
                        ItemFirendInviteBinding.bind(holder.itemView).apply {
                            imgFriendAvatar.load(
                                item.icon,
                                DensityUtil.dp2px(8F),
                                false,
                                false,
                                true
                            )
                            tvFriendNickname.text = item.nickname
                            tvFriendPlayCount.text = "对局" + item.playNum + "次"
                            // Status 1 means help completed, 2 means expired, 0 means pending and
                            // shows the expiry time and play count, and any other value shows no
                            // label. Every branch sets both views' visibility because row holders
                            // are recycled.
                            tvFriendStatus.text = when (item.status) {
                                1 -> {
                                    tvFriendTime.setInVisible(false)
                                    tvFriendPlayCount.setVisible(false)
                                    "已完成助力"
                                }
                                2 -> {
                                    tvFriendTime.setInVisible(false)
                                    tvFriendPlayCount.setInVisible(false)
                                    "已过期"
                                }
                                0 -> {
                                    tvFriendTime.setVisible(true)
                                    tvFriendPlayCount.setVisible(true)
                                    "过期时间"
                                }
                                else -> {
                                    tvFriendTime.setInVisible(false)
                                    tvFriendPlayCount.setVisible(true)
                                    ""
                                }
                            }
                            // expireTime is read as seconds and scaled to milliseconds, so 86400
                            // becomes 86,400,000 ms before it is formatted as year-month-day. The
                            // text is set even when the view is hidden.
                            tvFriendTime.text =
                                DateFormatUtils.formatDate(item.expireTime * 1000L, "yyyy-MM-dd").toString()
                            // Opens the user popup for this row's userId at the start side of the
                            // avatar, offset 44dp across and 30dp up. It does nothing when the
                            // fragment has no activity.
                            imgFriendAvatar.setOnClickDelay(click = {
                                this@BindCodeFragment.activity?.let { activity ->
                                    val popRoomUser = PopRoomUser(
                                        0L, 0, item.userId.toString(), 0, false, activity, true
                                    ) {

                                    }
                                    popRoomUser.setPopupGravity(Gravity.START)
                                    popRoomUser.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
                                    popRoomUser.setOffsetX(DensityUtil.dp2px(44f))
                                    popRoomUser.setOffsetY(-DensityUtil.dp2px(30F))
                                    popRoomUser.showPopupWindow(it)
                                }

                            })
                        }
                    }
                }
            })
        mBinding.rvBindAnchor.layoutManager = LinearLayoutManager(context)
        mBinding.rvBindAnchor.adapter = mBindAnchorAdapter

        // Backed directly by bindUserData, so the clear and addAll in setData show up after
        // notifyDataSetChanged.
        mBindUserAdapter = getAdapter(
            R.layout.item_firend_invite, bindUserData,
            object : AdapterConvert<Reward> {
                override fun onConvert(holder: BaseViewHolder, item: Reward?, position: Int) {
                }
            })
    }

    /**
     * Collects the help-list pages: page 1 clears it and later pages are appended.
     */
    private var listfake: MutableList<HelpFriendModel> = mutableListOf()
    /**
     * Needs initPageBusiness to have run first, because it touches mBinding and both lateinit
     * adapters. Each call installs the refresh listeners again.
     */
    fun setData(data: InviteInfo) {
        mInviteInfo = data
        mBinding.srl.setOnRefreshListener {
            // A refresh always goes back to page 1, which makes loadHelpList replace the list.
            page = 1
            loadHelpList()
        }
        // Advances the page only while the last response reported more data. Otherwise it calls
        // finishLoadMore() and loads nothing.
        mBinding.srl.setOnLoadMoreListener {
            if (hsaMore) {
                page++
                loadHelpList()
            } else {
                mBinding.srl.finishLoadMore()
            }
        }

        // Fetches the current page, which is 1 on the first call.
        loadHelpList()
        // The reward rows are replaced only when ordinary_rewards has entries. Otherwise the
        // earlier contents stay.
        if (data.ordinary_rewards.isNotEmpty()) {
            bindUserData.clear()
            bindUserData.addAll((data.ordinary_rewards[0] as OrdinaryReward).rewards)
        }
        // For an already-bound account the bind button is hidden and the bound user's card is
        // shown instead.
        if (data.bind_user_info != null) {
            mBinding.tvNotBindUser.setVisible(false)
            mBinding.llBindSuccess.setVisible(true)
            mBinding.tvGoToBind.setVisible(false)
            mBinding.tvBindUserTitle.setVisible(true)
            mBinding.imgRoomPopAvatar.setOnClickDelay(click = {
                this@BindCodeFragment.activity?.let { activity ->
                    val popRoomUser = PopRoomUser(
                        0L, 0, data.bind_user_info.user_id.toString(), 0, false, activity, true
                    ) {

                    }
                    popRoomUser.setPopupGravity(Gravity.START)
                    popRoomUser.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
                    popRoomUser.setOffsetX(DensityUtil.dp2px(44f))
                    popRoomUser.setOffsetY(-DensityUtil.dp2px(30F))
                    popRoomUser.showPopupWindow(it)
                }

            })
            if (data.bind_user_info.role == 1) {
                mBinding.imgAnchorHead.setVisible(true)
                // 1 means the reward can be claimed and 2 means it has been claimed. Any other
                // value leaves txvBind as it is.
                when (data.anchor_finish_status) {
                    1 -> {
                        mBinding.txvBind.text = "领取奖励"
                    }
                    2 -> {
                        mBinding.txvBind.text = "已领取"
                        mBinding.txvBind.isEnabled = false
                        mBinding.txvBind.background = resources.getDrawable(
                            R.drawable.bg_shape_light_blue_disable_r6
                        )
                        for (i in bindAnchorData.indices) {
                            bindAnchorData[i].isGet = true
                            mBindAnchorAdapter.notifyItemChanged(i)
                        }
                    }
                }
            } else {
                // Applies the same 1/2 mapping as for anchors, but to ordinary_finish_status and
                // bindUserData.
                when (data.ordinary_finish_status) {
                    1 -> {
                        mBinding.txvBind.text = "领取奖励"
                    }
                    2 -> {
                        mBinding.txvBind.text = "已领取"
                        mBinding.txvBind.isEnabled = false
                        mBinding.txvBind.background = resources.getDrawable(
                            R.drawable.bg_shape_light_blue_disable_r6
                        )
                        for (i in bindUserData.indices) {
                            bindUserData[i].isGet = true
                            mBindUserAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
            // Marks the binding as done, so that the shared click path would take the claim
            // branch.
            mBindSuccess = true
            mBinding.txvUserId.text = data.bind_user_info.user_id.toString()
            mBinding.txvUserName.text = data.bind_user_info.nickname
            mBinding.imgRoomPopAvatar.load(
                data.bind_user_info.avatar,
                DensityUtil.dp2px(8F),
                false,
                false,
                true
            )

            // Gender 1 gets the boy icon and every other value gets the girl icon.
            mBinding.imgUserGender.setImageResource(if (data.bind_user_info.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
            // Copies the displayed user id to the system clipboard.
            mBinding.txvUserId.setOnClickDelay(click = {
                (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text =
                    mBinding.txvUserId.text
                ToastUtils.show("成功复制")
            })
        } else {
            mBinding.tvNotBindUser.setVisible(true)
        }
        // Both lists get a full redraw because their contents may have changed above.
        mBindAnchorAdapter.notifyDataSetChanged()
        mBindUserAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var bindUserData: MutableList<Reward> = mutableListOf()

    /**
     * Requests one page of helpers and ends the refresh and load-more indicators on both success
     * and failure.
     */
    private fun loadHelpList() {
        ApiManager.request<HelpFriendList>(
            null,
            inviteService.getHelpList(page, limit),
            onError = {
                if (page > 1) page--
                mBinding.srl.finishRefresh(false)
                mBinding.srl.finishLoadMore(false)
                ToastUtils.show("加载失败")
            },
            onSuccess = {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
                it?.let {
                    hsaMore = it.hasMore
                    // The first page replaces the accumulated list, and later pages are appended
                    // to it.
                    if (page == 1) {
                        listfake.clear()
                    }
                    listfake.addAll(it.list)
                    mBindAnchorAdapter.setNewData(listfake)
                    mBinding.tvUserHelpCount.text = it.assistanceNumber.toString()
                    // The empty view appears only when the first page has no items. An empty later
                    // page keeps what is already listed.
                    if (page == 1 && it.list.isNullOrEmpty()) {
                        mBinding.emptyView.setVisible(true)
                    } else {
                        mBinding.emptyView.setVisible(false)
                    }
                }
            })
    }

}
