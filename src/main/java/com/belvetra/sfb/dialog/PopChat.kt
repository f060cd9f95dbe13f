/*
 * Shows a side panel of IM conversations on two pages, friends and strangers, next to a chat
 * layout for the conversation that is selected. updateConv splits a fresh conversation list into
 * the two lists by friend relation and sorts them, and updateDataAfterImLoad then picks a
 * conversation on the current page. selectConversation turns that pick into userJson through
 * TIMConversationUtil.parseUserJson, and refreshChatView checks the blacklist and then either
 * opens the chat or first loads the partner's profile before initChatInfo. chatNoConv puts a
 * placeholder row at index 0 for a user who has no conversation yet, and updateConv removes it
 * once that user's conversation arrives. The selection indexes, id and both lists are shared by
 * the adapters, the page listener and the selection code, and the indexes and id are reset on
 * dismiss.
 */
package com.belvetra.sfb.dialog

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.getColorInt
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.PopChatViewBinding
import com.belvetra.sfb.util.ActivityBuilder
import com.belvetra.sfb.util.AntiUtil
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.view.ImageWarpIndicator
import com.belvetra.sfb.view.PopChatGiftListWindow
import com.belvetra.sfb.view.PopRoomUser
import com.belvetra.sfb.view.PopUserOperation
import com.belvetra.sfb.view.WechatTimeUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import utils.ColorResUtils
import util.DensityUtil
import logging.LogUtils
import util.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * The constructor builds the content view, both pages and both adapters, so binding, the pager and
 * the adapters are all in place before any public method can run.
 */
class PopChat(context: Context) : BasePopupWindow(context) {

    /**
     * Assigned in createPopupById, which the constructor reaches through setContentView before
     * initPageUI reads any view from it.
     */
    lateinit var binding: PopChatViewBinding

    /**
     * Friend page adapter, bound to listConversationFriend by reference in initAdapter, so changes
     * to that list show up after a notify call.
     */
    var mAdapter: BaseQuickAdapter<V2TIMConversation, BaseViewHolder>? = null
    /**
     * Stranger page adapter, bound to listConversationStranger by reference in the same way as
     * mAdapter.
     */
    var mAdapterStranger: BaseQuickAdapter<V2TIMConversation, BaseViewHolder>? = null

    /**
     * Set by a send, either from the chat layout callback or from updateChatMySend.
     * sendMessageRefresh consumes it and clears it, so each send re-selects at most once.
     */
    var isMessageSend = false

    /**
     * 当前聊天对象
     */
    private var nowUser: LoginUserModel? = null
    /**
     * userId of nowUser, or 0 when the profile request failed or returned no model.
     * loadOtherUserInfo compares id with it to skip a second request for the same partner.
     */
    private var nowUserId: Long = 0

    /**
     * 虚拟用户(第一个位置)
     */
    var fakeUser: LoginUserModel? = null
    /**
     * Plays the same role as fakeUser for the stranger page. It is non-null while the stranger
     * placeholder row is meant to be shown, and updateConv clears it once a real conversation for
     * this user arrives.
     */
    var fakeStrangerUser: LoginUserModel? = null
    /**
     * Position in listConversationFriend of the highlighted row. Each bind compares it with the
     * holder's layoutPosition. While isNoCov is set, 0 means the placeholder row.
     */
    var selectIndex = 0
    /**
     * Position in listConversationStranger of the highlighted row. It works like selectIndex, and
     * 0 means the stranger placeholder while isNoStrangerCov is set.
     */
    var selectStrangerIndex = 0

    /**
     * While true, updateConv inserts an empty V2TIMConversation at index 0 of the stranger list
     * after sorting, and the stranger adapter draws that row from fakeStrangerUser.
     */
    var isNoStrangerCov = false //是否打开的用户陌生，但没有会话记录
    /**
     * While true, updateConv inserts an empty V2TIMConversation at index 0 of the friend list
     * after sorting, and the friend adapter draws that row from fakeUser. sendMessageRefresh also
     * leaves the selection alone while it is set.
     */
    var isNoCov = false //是否打开的用户好友，但没有会话记录

    /**
     * Only read in updateDataAfterImLoad. When isNewStranger is set and a stranger conversation
     * with this ID is present, that conversation is selected. dismiss resets it to empty.
     */
    var selectStrangerCid = ""
    /**
     * Friend counterpart of selectStrangerCid, matched against conversationID while isNewFirend is
     * set.
     */
    var selectFirendCid = ""
    /**
     * Stays true until a stranger conversation with selectStrangerCid is found, so each later
     * updateConv tries again.
     */
    var isNewStranger = false
    /**
     * Stays true until a friend conversation with selectFirendCid is found during
     * updateDataAfterImLoad.
     */
    var isNewFirend = false

    /**
     * 当前聊天用户
     */
    var userJson = JSONObject()
    /**
     * Kept so that destory can remove the observer. observeForever ties it to no lifecycle, and
     * initDataBus registers a new one on every show.
     */
    private var editObsver: Observer<Boolean>? = null

    /**
     * Created on first use, at the first profile request in loadOtherUserInfo.
     */
    private val userService: UserApi by lazy { ApiManager.getService(UserApi::class.java) }

    /**
     * The order matches the pager positions: index 0 is the friend page and index 1 the stranger
     * page. The navigator count comes from this list, and updateConv reaches listTitleView by the
     * same indexes.
     */
    private var titles: List<String> = listOf("好友", "陌生人")
    /**
     * Cleared and refilled in place by updateConv and changed by chatNoConv. Replacing the list
     * object would detach it from mAdapter.
     */
    var listConversationFriend: MutableList<V2TIMConversation> = ArrayList()
    var listConversationStranger: MutableList<V2TIMConversation> = ArrayList()
    private var chatAdapter = ChatViewPagerAdapter()
    /**
     * Filled by the navigator's getTitleView in title order. updateConv reads entries 0 and 1 to
     * toggle the unread dot on each tab.
     */
    private var listTitleView: MutableList<CommonPagerTitleView> = ArrayList()
    /**
     * Page view for the stranger list, created by ChatViewPagerAdapter. selectConversation scrolls
     * the RecyclerView inside it.
     */
    private var strangerView: View? = null
    /**
     * Page view for the friend list, created by ChatViewPagerAdapter and scrolled by
     * selectConversation.
     */
    private var firendView: View? = null
    /**
     * The touch guards set on both RecyclerViews read this flag. It is set in updateConv and
     * cleared in both branches of the friend lookup callback.
     */
    private var isRefresh = false //是否正在刷新

    /**
     * Partner user ID copied from userJson "id" by refreshChatView. It is matched against
     * conversation userID in sendMessageRefresh and updateDataAfterImLoad, against blacklist
     * entries, and against nowUserId.
     */
    var id: String = ""
    /**
     * Copied from userJson "type". The value 2 skips the profile request and hides the online
     * status.
     */
    var type: Int = -1
    /**
     * True while the friend page is selected or after chatNoConv found a mutual friend. It decides
     * which placeholder the adapters may draw and which list the more button reads.
     */
    private var isFirendConv = true

    init {
        setContentView(createPopupById(R.layout.pop_chat_view))
        // Integer division comes first. A width of 1080 px gives 1080/3 = 360, then 720. A width
        // of 1000 px gives 333, then 666.
        width = ScreenUtil.getScreenWidth() / 3 * 2
        height = ScreenUtil.getScreenHeight()
        // Called after the size is set. It wires the pager, both adapters and the buttons once for
        // the life of this popup.
        initPageUI()
    }

    /**
     * Inflates with no parent and binds the result. binding must be set here because the
     * constructor reads it right after setContentView.
     */
    override fun createPopupById(layoutId: Int): View {
        binding = PopChatViewBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    /**
     * Public entry that does the same as the chat layout's send callback: it marks a send and
     * re-selects the partner's conversation right away.
     */
    fun updateChatMySend() {
        isMessageSend = true
        sendMessageRefresh()
    }

    /**
     * Checks one uid with the friendship manager using check type 2. canWatch receives true only
     * when at least one result comes back and the first has resultType 3. An empty result, a null
     * result or an error gives false.
     */
    fun checkUserWay(uid: String, canWatch: (way: Boolean) -> Unit) {
        V2TIMManager.getFriendshipManager().checkFriend(listOf(uid), 2, object : V2TIMValueCallback<List<V2TIMFriendCheckResult>?> {
            override fun onSuccess(p0: List<V2TIMFriendCheckResult>?) {
                //3：互为好友
                val way = (p0 != null && p0.size > 0 && p0[0].resultType == 3)
                canWatch(way)
            }

            override fun onError(p0: Int, p1: String?) {
                canWatch(false)
            }

        })

    }

    /**
     * Passes the deletion to TIMConversationUtil. Both callbacks are empty, so the lists here are
     * not refreshed by this call.
     */
    fun deleteConv(uid: String) {
        TIMConversationUtil.deleteConversation(uid, object : TIMConversationUtil.IDeleteConversationCallBack {
            override fun onError(msg: String) {
            }

            override fun onSuccess() {

            }
        })
    }

    /**
     * A generic factory over BaseQuickAdapter. convert passes helper.layoutPosition as the
     * position, so onConvert sees the holder's current layout position. Partial binds reach
     * payloads only when it was given, and the default null makes them no-ops.
     */
    fun <T> getAdapter(layoutId: Int, list: List<T>, ac: BaseFragment.AdapterConvert<T>, payloads: BaseFragment.ConvertPayloads<T>? = null): BaseQuickAdapter<T, BaseViewHolder> {
        return object : BaseQuickAdapter<T, BaseViewHolder>(layoutId, list) {
            override fun convert(helper: BaseViewHolder, item: T) {
                ac.onConvert(helper, item, helper.layoutPosition)
            }

            override fun convertPayloads(helper: BaseViewHolder, item: T, payloadList: MutableList<Any>) {
                payloads?.convertPayloads(helper, item, payloadList)
            }
        }
    }

    /**
     * 更新当前聊天用户资料，并刷新聊天窗口
     */
    fun refreshChatView() {
        // getString and getInt on org.json's JSONObject throw when the key is missing, so userJson
        // must contain showName, type and id before this is called.
        binding.tvChatNickname.text = userJson.getString("showName")
        type = userJson.getInt("type")
        id = userJson.getString("id")
        // Only type 2 hides the status here. For other types, loadOtherUserInfo sets its
        // visibility from the profile.
        if (userJson.getInt("type") == 2) {
            binding.tvOnlineStatue.visibility = View.INVISIBLE
        }
        // Reset before the asynchronous query, so a true value left by the previous partner is not
        // read while the query is pending.
        userJson.put("isBlack", false)
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<MutableList<V2TIMFriendInfo>> {
            override fun onSuccess(p0: MutableList<V2TIMFriendInfo>?) {
                userJson.put("isBlack", false)
                if (p0 == null || p0.isEmpty()) {
                } else {
                    var isBlack = false
                    // Scans the whole blacklist. Any entry whose userID equals id sets isBlack, so
                    // duplicate entries give the same result.
                    p0.forEach {
                        if (it.userID == id)
                            isBlack = true
                    }
                    LogUtils.log("是否拉黑", isBlack)
                    userJson.put("isBlack", isBlack)
                }
                // Type 2 opens the chat directly, with no profile request and with the online
                // status hidden. Any other type loads the partner's profile first. If the
                // blacklist query fails, isBlack stays false and the same path runs.
                if (type == 2) {
                    initChatInfo()
                } else {
                    loadOtherUserInfo()
                }
            }

            // On failure, isBlack keeps the false value written before the query, and the same
            // type-based branch runs.
            override fun onError(p0: Int, p1: String?) {
                if (type == 2) {
                    initChatInfo()
                } else {
                    loadOtherUserInfo()
                }
            }
        })

    }


    /**
     * Builds both conversation adapters over the shared lists, and their item click handlers. Row
     * binding follows one scheme in both: row 0 shows the placeholder user while that page's
     * no-conversation flag is set and the page is current. Every other row shows its
     * conversation's avatar, name, pinned mark, highlight, draft or last message, time and unread
     * badge.
     */
    private fun initAdapter() {
        mAdapterStranger = getAdapter<V2TIMConversation>(R.layout.item_conversation_list, listConversationStranger, object : BaseFragment.AdapterConvert<V2TIMConversation> {
            override fun onConvert(helper: BaseViewHolder, conversation: V2TIMConversation?, position: Int) {
                // Text colors are set on every bind, before any branch, so recycled holders always
                // start white.
                helper.getView<TextView>(R.id.tv_system_name).setTextColor(Color.WHITE)
                helper.getView<TextView>(R.id.tv_system_message).setTextColor(Color.WHITE)
                helper.getView<TextView>(R.id.tv_system_time).setTextColor(Color.WHITE)
                // The placeholder is drawn only while isNoStrangerCov is set and the stranger page
                // is current. In every other case each row, including row 0, is bound from its own
                // conversation.
                if (isNoStrangerCov && !isFirendConv) {
                    val it = fakeStrangerUser
                    // When fakeStrangerUser is null, this branch binds nothing beyond the text
                    // colors set above.
                    if (it != null) {
                        if (position == 0) {
                            // The placeholder row shows the fake user's avatar and nickname, an
                            // empty message and no unread badge, because no conversation data
                            // exists for it.
                            helper.getView<ImageView>(R.id.iv_system).load(it.avatar, DensityUtil.dp2px(8f), headBg = R.mipmap.head_avator_1)
                            helper.getView<TextView>(R.id.tv_system_name).text = it.nickname
                            // Every bind sets one of the two card colors, so a recycled holder
                            // never keeps a highlight from another position.
                            if (selectStrangerIndex == helper.layoutPosition) {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(ColorResUtils.getColor(R.color.blue_6958ff))
                            } else {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(Color.parseColor("#323064"))
                            }
                            // The time shown is the moment of binding, formatted as HH:mm, so it
                            // changes whenever the row is rebound.
                            helper.getView<TextView>(R.id.tv_system_time).text = DateFormatUtils.format(System.currentTimeMillis(), "HH:mm")
                            helper.getView<TextView>(R.id.tv_system_message).text = ""
                            helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                            helper.getView<ImageView>(R.id.iv_system).setOnClickDelay {
                            }
                        } else {
                            // Rows after the placeholder are real conversations, and a non-null
                            // item is assumed here.
                            val item = conversation!!
                            helper.getView<ImageView>(R.id.iv_system).load(item.faceUrl, DensityUtil.dp2px(8f), false, false, true, headBg = R.mipmap.head_avator_1)
                            helper.getView<TextView>(R.id.tv_system_name).text = item.showName
                            // A pinned conversation gets a pinned suffix after its show name,
                            // replacing the plain name set just above.
                            if (item.isPinned) {
                                helper.getView<TextView>(R.id.tv_system_name).text = item.showName + "【置顶】"
                            }
                            if (selectStrangerIndex == helper.layoutPosition) {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(ColorResUtils.getColor(R.color.blue_6958ff))
                            } else {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(Color.parseColor("#323064"))
                            }
                            // A draft takes precedence over the last message. The draft timestamp
                            // is multiplied by 1000 before it is formatted.
                            if (!TextUtils.isEmpty(item.draftText)) {//最后一条消息为草稿
                                helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.draftTimestamp * 1000)
                                helper.getView<TextView>(R.id.tv_system_draft).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.tv_system_message).text = item.draftText
                            } else if (item.lastMessage != null) {
                                helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                                helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.lastMessage.timestamp * 1000)
                                // When lastMessage.status is 6, the row shows a recall notice
                                // instead of the parsed text. Your own message gives a fixed text,
                                // a type 2 conversation names the sender by lastMessage.nickName,
                                // and any other conversation shows a fixed text about the other
                                // side.
                                if (item.lastMessage.status == 6) {
                                    if (item.lastMessage.isSelf) {
                                        helper.getView<TextView>(R.id.tv_system_message).text = "您撤回了一条消息"
                                    } else {
                                        if (item.type == 2) {
                                            helper.getView<TextView>(R.id.tv_system_message).text = item.lastMessage.nickName + "撤回了一条消息"
                                        } else {
                                            helper.getView<TextView>(R.id.tv_system_message).text = "对方撤回了一条消息"
                                        }
                                    }
                                } else {
                                    // For every other status, TIMMsgAnalysisUtil builds the
                                    // preview text from the last message.
                                    helper.getView<TextView>(R.id.tv_system_message).text = TIMMsgAnalysisUtil.analysisLastMessageShowText(item.lastMessage)
                                }
                            } else {
                                // With no draft and no last message, the draft tag, time and
                                // message are all cleared so a recycled holder shows no stale
                                // text.
                                helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                                helper.getView<TextView>(R.id.tv_system_time).text = ""
                                helper.getView<TextView>(R.id.tv_system_message).text = ""
                            }
                            // The badge can show only for type 1, or for type 2 when recvOpt is
                            // not 2. Counts of 99 and above read 99+, so 150 and 99 both show 99+,
                            // while 7 shows 7. A count of 0 hides the badge.
                            if ((item.type == 2 && item.recvOpt != 2) || item.type == 1) {
                                if (item.unreadCount > 0) {
                                    when {
                                        item.unreadCount >= 99 -> {
                                            helper.getView<TextView>(R.id.tv_system_unread_count).text = "99+"
                                        }
                                        item.unreadCount in 1..99 -> {
                                            helper.getView<TextView>(R.id.tv_system_unread_count).text = item.unreadCount.toString()
                                        }
                                    }
                                    helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.VISIBLE
                                } else {
                                    helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                                }
                            } else {
                                helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                            }
                            helper.getView<ImageView>(R.id.iv_system).setOnClickDelay {
                            }
                        }
                    }
                } else {
                    // Used for every row when no stranger placeholder is drawn. It follows the
                    // same draft, recall, pinned and badge rules as the branch above.
                    val item = conversation!!
                    helper.getView<ImageView>(R.id.iv_system).load(item.faceUrl, DensityUtil.dp2px(8f), headBg = R.mipmap.head_avator_1)
                    helper.getView<TextView>(R.id.tv_system_name).text = item.showName
                    if (item.isPinned) {
                        helper.getView<TextView>(R.id.tv_system_name).text = item.showName + "【置顶】"
                    }
                    // The highlight still follows selectStrangerIndex, so after selectConversation
                    // changes it, a notify call moves the colored card.
                    if (selectStrangerIndex == helper.layoutPosition) {
                        helper.getView<CardView>(R.id.root).setCardBackgroundColor(ColorResUtils.getColor(R.color.blue_6958ff))
                    } else {
                        helper.getView<CardView>(R.id.root).setCardBackgroundColor(Color.parseColor("#323064"))
                    }
                    if (!TextUtils.isEmpty(item.draftText)) {//最后一条消息为草稿
                        helper.getView<TextView>(R.id.tv_system_time).text = WechatTimeUtil.getTimeString(item.draftTimestamp * 1000)
                        helper.getView<TextView>(R.id.tv_system_draft).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tv_system_message).text = item.draftText
                    } else if (item.lastMessage != null) {
                        helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.lastMessage.timestamp * 1000)
                        if (item.lastMessage.status == 6) {
                            if (item.lastMessage.isSelf) {
                                helper.getView<TextView>(R.id.tv_system_message).text = "您撤回了一条消息"
                            } else {
                                if (item.type == 2) {
                                    helper.getView<TextView>(R.id.tv_system_message).text = item.lastMessage.nickName + "撤回了一条消息"
                                } else {
                                    helper.getView<TextView>(R.id.tv_system_message).text = "对方撤回了一条消息"
                                }
                            }
                        } else {
                            helper.getView<TextView>(R.id.tv_system_message).text = TIMMsgAnalysisUtil.analysisLastMessageShowText(item.lastMessage)
                        }
                    } else {
                        helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_system_time).text = ""
                        helper.getView<TextView>(R.id.tv_system_message).text = ""
                    }
                    // Same badge rule as above: 120 unread in a type 1 conversation shows 99+, 3
                    // shows 3.
                    if ((item.type == 2 && item.recvOpt != 2) || item.type == 1) {
                        if (item.unreadCount > 0) {
                            when {
                                item.unreadCount >= 99 -> {
                                    helper.getView<TextView>(R.id.tv_system_unread_count).text = "99+"
                                }
                                item.unreadCount in 1..99 -> {
                                    helper.getView<TextView>(R.id.tv_system_unread_count).text = item.unreadCount.toString()
                                }
                            }
                            helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.VISIBLE
                        } else {
                            helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                        }
                    } else {
                        helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                    }
                    helper.getView<ImageView>(R.id.iv_system).setOnClickDelay {
                    }
                }
            }
        })

        // The friend adapter mirrors the stranger one, using isNoCov, fakeUser and selectIndex.
        // Its placeholder is drawn only while the friend page is current.
        mAdapter = getAdapter<V2TIMConversation>(R.layout.item_conversation_list, listConversationFriend, object : BaseFragment.AdapterConvert<V2TIMConversation> {
            override fun onConvert(helper: BaseViewHolder, conversation: V2TIMConversation?, position: Int) {
                helper.getView<TextView>(R.id.tv_system_name).setTextColor(Color.WHITE)
                helper.getView<TextView>(R.id.tv_system_message).setTextColor(Color.WHITE)
                helper.getView<TextView>(R.id.tv_system_time).setTextColor(Color.WHITE)
                // isFirendConv is true whenever the friend page is selected, so row 0 is drawn
                // from fakeUser only on that page.
                if (isNoCov && isFirendConv) {
                    val it = fakeUser
                    if (it != null) {
                        if (position == 0) {
                            helper.getView<ImageView>(R.id.iv_system).load(it.avatar, DensityUtil.dp2px(8f), headBg = R.mipmap.head_avator_1)
                            helper.getView<TextView>(R.id.tv_system_name).text = it.nickname
                            if (selectIndex == helper.layoutPosition) {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(ColorResUtils.getColor(R.color.blue_6958ff))
                            } else {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(Color.parseColor("#323064"))
                            }
                            helper.getView<TextView>(R.id.tv_system_time).text = DateFormatUtils.format(System.currentTimeMillis(), "HH:mm")
                            helper.getView<TextView>(R.id.tv_system_message).text = ""
                            helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                            helper.getView<ImageView>(R.id.iv_system).setOnClickDelay {
                            }
                        } else {
                            // Rows past the friend placeholder are bound from their conversation,
                            // which must be non-null.
                            val item = conversation!!
                            helper.getView<ImageView>(R.id.iv_system).load(item.faceUrl, DensityUtil.dp2px(8f), headBg = R.mipmap.head_avator_1)
                            helper.getView<TextView>(R.id.tv_system_name).text = item.showName
                            if (item.isPinned) {
                                helper.getView<TextView>(R.id.tv_system_name).text = item.showName + "【置顶】"
                            }
                            // selectIndex decides the highlight here in the same way
                            // selectStrangerIndex does for the stranger list.
                            if (selectIndex == helper.layoutPosition) {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(ColorResUtils.getColor(R.color.blue_6958ff))
                            } else {
                                helper.getView<CardView>(R.id.root).setCardBackgroundColor(Color.parseColor("#323064"))
                            }
                            if (!TextUtils.isEmpty(item.draftText)) {//最后一条消息为草稿
                                helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.draftTimestamp * 1000)
                                helper.getView<TextView>(R.id.tv_system_draft).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.tv_system_message).text = item.draftText
                            } else if (item.lastMessage != null) {
                                helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                                helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.lastMessage.timestamp * 1000)
                                if (item.lastMessage.status == 6) {
                                    if (item.lastMessage.isSelf) {
                                        helper.getView<TextView>(R.id.tv_system_message).text = "您撤回了一条消息"
                                    } else {
                                        if (item.type == 2) {
                                            helper.getView<TextView>(R.id.tv_system_message).text = item.lastMessage.nickName + "撤回了一条消息"
                                        } else {
                                            helper.getView<TextView>(R.id.tv_system_message).text = "对方撤回了一条消息"
                                        }
                                    }
                                } else {
                                    helper.getView<TextView>(R.id.tv_system_message).text = TIMMsgAnalysisUtil.analysisLastMessageShowText(item.lastMessage)
                                }
                            } else {
                                helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                                helper.getView<TextView>(R.id.tv_system_time).text = ""
                                helper.getView<TextView>(R.id.tv_system_message).text = ""
                            }
                            // Badge visibility follows the same type and recvOpt rule as the
                            // stranger adapter, with counts of 99 and above shown as 99+.
                            if ((item.type == 2 && item.recvOpt != 2) || item.type == 1) {
                                if (item.unreadCount > 0) {
                                    when {
                                        item.unreadCount >= 99 -> {
                                            helper.getView<TextView>(R.id.tv_system_unread_count).text = "99+"
                                        }
                                        item.unreadCount in 1..99 -> {
                                            helper.getView<TextView>(R.id.tv_system_unread_count).text = item.unreadCount.toString()
                                        }
                                    }
                                    helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.VISIBLE
                                } else {
                                    helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                                }
                            } else {
                                helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                            }
                            helper.getView<ImageView>(R.id.iv_system).setOnClickDelay {
                            }
                        }
                    }
                } else {
                    // The path for all friend rows when no placeholder is drawn, with the same
                    // rules as the branches above.
                    val item = conversation!!
                    helper.getView<ImageView>(R.id.iv_system).load(item.faceUrl, DensityUtil.dp2px(8f), headBg = R.mipmap.head_avator_1)
                    helper.getView<TextView>(R.id.tv_system_name).text = item.showName
                    if (item.isPinned) {
                        helper.getView<TextView>(R.id.tv_system_name).text = item.showName + "【置顶】"
                    }
                    if (selectIndex == helper.layoutPosition) {
                        helper.getView<CardView>(R.id.root).setCardBackgroundColor(ColorResUtils.getColor(R.color.blue_6958ff))
                    } else {
                        helper.getView<CardView>(R.id.root).setCardBackgroundColor(Color.parseColor("#323064"))
                    }
                    if (!TextUtils.isEmpty(item.draftText)) {//最后一条消息为草稿
                        helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.draftTimestamp * 1000)
                        helper.getView<TextView>(R.id.tv_system_draft).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tv_system_message).text = item.draftText
                    } else if (item.lastMessage != null) {
                        helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_system_time).text = com.belvetra.sfb.view.WechatTimeUtil.getTimeString(item.lastMessage.timestamp * 1000)
                        if (item.lastMessage.status == 6) {
                            if (item.lastMessage.isSelf) {
                                helper.getView<TextView>(R.id.tv_system_message).text = "您撤回了一条消息"
                            } else {
                                if (item.type == 2) {
                                    helper.getView<TextView>(R.id.tv_system_message).text = item.lastMessage.nickName + "撤回了一条消息"
                                } else {
                                    helper.getView<TextView>(R.id.tv_system_message).text = "对方撤回了一条消息"
                                }
                            }
                        } else {
                            helper.getView<TextView>(R.id.tv_system_message).text = TIMMsgAnalysisUtil.analysisLastMessageShowText(item.lastMessage)
                        }
                    } else {
                        helper.getView<TextView>(R.id.tv_system_draft).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_system_time).text = ""
                        helper.getView<TextView>(R.id.tv_system_message).text = ""
                    }
                    if ((item.type == 2 && item.recvOpt != 2) || item.type == 1) {
                        if (item.unreadCount > 0) {
                            when {
                                item.unreadCount >= 99 -> {
                                    helper.getView<TextView>(R.id.tv_system_unread_count).text = "99+"
                                }
                                item.unreadCount in 1..99 -> {
                                    helper.getView<TextView>(R.id.tv_system_unread_count).text = item.unreadCount.toString()
                                }
                            }
                            helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.VISIBLE
                        } else {
                            helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                        }
                    } else {
                        helper.getView<TextView>(R.id.tv_system_unread_count).visibility = View.INVISIBLE
                    }
                    helper.getView<ImageView>(R.id.iv_system).setOnClickDelay {
                    }
                }
            }
        })

        // A click on row 0 while isNoCov is set rebuilds userJson for fakeUser (type 1, no
        // conversation ID, 0 unread), which reopens that chat, then highlights row 0. Other rows
        // go to selectConversation with scrolling enabled.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if (context != null) {
                if (isNoCov && position == 0) {
                    fakeUser?.apply {
                        TIMConversationUtil.parseUserJson(nickname, 1, this.userId.toString(), "", 0) { user ->
                            userJson = user
                            refreshChatView()
                        }
                    }
                    selectIndex = 0
                    mAdapter?.notifyDataSetChanged()
                } else {
                    // The size guard keeps an empty list from being indexed, for example when a
                    // click lands while the list has just been cleared.
                    if (listConversationFriend.size > 0) {
                        selectConversation(listConversationFriend[position].conversationID, true, false)
                    }
                }
                // Playback is stopped on every click, so audio started in the previous chat does
                // not keep playing.
                AudioPlayer.getInstance().stopPlay()
            }
        }

        // Stranger clicks mirror friend clicks, except that real rows are selected with
        // justChangeIndex true, so the list is not scrolled.
        mAdapterStranger!!.setOnItemClickListener { _, _, position ->
            if (context != null) {
                if (isNoStrangerCov && position == 0) {
                    fakeStrangerUser?.apply {
                        TIMConversationUtil.parseUserJson(nickname, 1, this.userId.toString(), "", 0) { user ->
                            userJson = user
                            refreshChatView()
                        }
                    }
                    selectStrangerIndex = 0
                    mAdapterStranger?.notifyDataSetChanged()
                } else {
                    if (listConversationStranger.size > 0) {
                        selectConversation(listConversationStranger[position].conversationID, false, true)
                    }
                }
                AudioPlayer.getInstance().stopPlay()
            }
        }

    }

    /**
     * Puts the chat layout into translate mode and starts the chat for userJson. The send callback
     * marks a send and re-selects the conversation, reports the send_msg task, and runs the text
     * check. The avatar callback opens a PopRoomUser beside the tapped avatar.
     */
    private fun initChatInfo() {
        binding.chatLayout.openTrasnlateMode()
        TIMConversationUtil.initChat(binding.chatLayout, userJson, true, callSendMessage = { item ->
            isMessageSend = true
            sendMessageRefresh()
            TaskCenter.completeTask("send_msg", true, true) {
            }
            //聊天反舞弊
            if (nowUser != null && item.timMessage.textElem != null) {
                // The check runs only for text messages and only when nowUser is set, and
                // loadOtherUserInfo is the only method that sets nowUser. When AntiUtil returns
                // true, the tip bar is shown.
                if (AntiUtil.sendAnitMessage(nowUser!!.userId.toString(), item.timMessage.textElem.text, PopChatAntiFraudTipSent(this))) {
                    binding.faTips.setVisible(true)
                }

            }


        }, callIconClick = { anchorView, id2, isMyself ->
            val popRoomUser = PopRoomUser(0, 0, id2, 0, false, context, false, 0, false, PopChatUserCardClick(this, id2))
            popRoomUser.dismiss()
            //弹出用户信息操作窗口
            if (!isMyself) {
                // For another user's avatar the card opens on the start side, shifted 44 dp
                // horizontally and 30 dp up. For your own avatar it opens on the end side with the
                // horizontal shift negated.
                popRoomUser.popupGravity = Gravity.START
                popRoomUser.popupGravityMode = BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
                popRoomUser.offsetX = DensityUtil.dp2px(44f)
                popRoomUser.offsetY = -DensityUtil.dp2px(30f)
            } else {
                popRoomUser.popupGravity = Gravity.END
                popRoomUser.popupGravityMode = BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
                popRoomUser.offsetX = -DensityUtil.dp2px(44f)
                popRoomUser.offsetY = -DensityUtil.dp2px(30f)
            }
            popRoomUser.showPopupWindow(anchorView)
        })
    }

    /**
     * Requests the partner's profile only when id differs from the cached nowUserId. Both the
     * success and error paths write isFriends true, focusStatue 4 and isOnline true into userJson
     * before initChatInfo, so the chat always starts with those values. The error path also clears
     * the cache and hides the online status.
     */
    private fun loadOtherUserInfo() {
        if (id != nowUserId.toString()) {//如果当前聊本地存的信息，不再请求一次。
            ApiManager.request(null, userService.getUserInfo(id), error = {
                nowUser = null
                nowUserId = 0L
                binding.tvOnlineStatue.setVisible(false)
                userJson.put("isFriends", true)
                userJson.put("focusStatue", 4)
                userJson.put("isOnline", true)
                initChatInfo()
            }) { model ->
                nowUser = model
                // A null model caches 0. Any later call with a nonzero id then requests the
                // profile again.
                nowUserId = model?.userId ?: 0L
                // The online dot is shown only when a model came back with onlineStatus 1.
                binding.tvOnlineStatue.setVisible(model != null && model.onlineStatus == 1)
                //模拟好友信息
                userJson.put("isFriends", true)
                userJson.put("focusStatue", 4)
                userJson.put("isOnline", true)
                // A gender of 1 shows the boy icon. Any other gender, or a null model, shows the
                // girl icon.
                binding.imgSex.setImageResource(if (model != null && model.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                initChatInfo()
            }
        } else {
            // On the cached path, initChatInfo runs only when nowUser is present, and otherwise
            // nothing is opened.
            if (nowUser != null) {
                binding.tvOnlineStatue.setVisible(nowUser != null && nowUser!!.onlineStatus == 1)
                //模拟好友信息
                userJson.put("isFriends", true)
                userJson.put("focusStatue", 4)
                userJson.put("isOnline", true)
                binding.imgSex.setImageResource(if (nowUser != null && nowUser!!.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl)
                initChatInfo()
            }
        }
    }

    /**
     * 发送消息后重新定位当前会话
     */
    fun sendMessageRefresh() {
        // Does nothing unless a send was marked. On the current page it re-selects the partner's
        // conversation and scrolls to it, or, when the partner has none, selects the first
        // conversation, unless a placeholder is active. The flag is cleared afterwards in every
        // case.
        if (isMessageSend) {
            if (binding.viewPager.currentItem == 0) {
                if (listConversationFriend.firstOrNull { it.userID == id } == null) {
                    // While the friend placeholder is active, nothing is re-selected, so the fake
                    // user's chat stays open.
                    if (listConversationFriend.size > 0 && !isNoCov) {
                        selectConversation(listConversationFriend[0].conversationID, true, false)
                    }
                } else {
                    listConversationFriend.firstOrNull { it.userID == id }?.let {
                        selectConversation(it.conversationID, true, false)
                    }
                }
            } else {
                if (listConversationStranger.firstOrNull { it.userID == id } == null) {
                    // Same rule for strangers: with isNoStrangerCov set, the placeholder chat
                    // stays open.
                    if (listConversationStranger.size > 0 && !isNoStrangerCov) {
                        selectConversation(listConversationStranger[0].conversationID, false, false)
                    }
                } else {
                    listConversationStranger.firstOrNull { it.userID == id }?.let {
                        selectConversation(it.conversationID, false, false)
                    }
                }
            }
            // Cleared even when no conversation matched, so a later refresh without a new send
            // does nothing.
            isMessageSend = false
        }
    }

    /**
     * The entry point for a complete conversation list. isNew asks updateDataAfterImLoad to select
     * the partner's conversation even when the normal choice would be skipped. callLoadSuccess
     * runs after the lists and selection have been updated, or after a failed lookup.
     */
    fun updateConv(listNew: List<V2TIMConversation>, isNew: Boolean = false, callLoadSuccess: () -> Unit) {
        // Example: fakeUser.userId 1024 and a conversation in listNew with userID "1024". Then
        // isNoCov turns false and fakeUser becomes null, so no placeholder is added below and that
        // conversation is listed normally.
        if (fakeUser != null && listNew.firstOrNull { it.userID == fakeUser!!.userId.toString() } != null) {
            isNoCov = false
            fakeUser = null
        }
        if (fakeStrangerUser != null && listNew.firstOrNull { it.userID == fakeStrangerUser!!.userId.toString() } != null) {
            isNoStrangerCov = false
            fakeStrangerUser = null
        }
        // Both lists are emptied before the asynchronous lookup and rebuilt entirely from listNew
        // in its callback.
        listConversationFriend.clear()
        listConversationStranger.clear()

        // Every conversation's userID is collected, duplicates included, as the input to the
        // friend lookup.
        var list: MutableList<String> = mutableListOf()
        listNew.forEach {
            list.add(it.userID)
        }

        // With no conversations the empty view is shown and liChatRoot hidden right away. The
        // lookup below still runs with an empty ID list.
        if (listNew.isEmpty()) {
            binding.emptyView.setVisible(true)
            binding.liChatRoot.setVisible(binding.emptyView.visibility != View.VISIBLE)
            callLoadSuccess()
        }

        // Set before the asynchronous lookup. Both lists are already cleared here while the
        // adapters still show their old rows, and touches stay blocked until the lookup callback
        // resets the flag.
        isRefresh = true

        // Each result with relation 3 goes to the friend list, and every other result goes to the
        // stranger list. A result is mapped back to the first conversation with the same userID,
        // and a result with no matching conversation adds nothing.
        V2TIMManager.getFriendshipManager().getFriendsInfo(list, object : V2TIMValueCallback<MutableList<V2TIMFriendInfoResult>> {
            override fun onSuccess(p0: MutableList<V2TIMFriendInfoResult>) {
                p0.forEachIndexed { _, v2TIMFriendInfoResult ->
                    if (v2TIMFriendInfoResult.relation == 3) {
                        LogUtils.log("好友id", v2TIMFriendInfoResult.friendInfo.userID)
                        val firstConv = listNew.firstOrNull {
                            it.userID == v2TIMFriendInfoResult.friendInfo.userID
                        }
                        if (firstConv != null) {
                            listConversationFriend.add(firstConv)
                        } else {
                            // Skips to the next lookup result. It does not leave the callback.
                            return@forEachIndexed
                        }
                    } else {
                        val firstConv = listNew.firstOrNull {
                            it.userID == v2TIMFriendInfoResult.friendInfo.userID
                        }
                        if (firstConv != null) {
                            listConversationStranger.add(firstConv)
                        }

                    }
                }

                // The lists are sorted by orderKey, highest first, before the placeholders are
                // inserted. Keys 5, 9, 7 become 9, 7, 5, and with isNoCov set the friend list
                // becomes placeholder, 9, 7, 5.
                listConversationFriend.sortByDescending { it.orderKey }
                listConversationStranger.sortByDescending { it.orderKey }

                if (isNoStrangerCov) {
                    listConversationStranger.add(0, V2TIMConversation())
                }
                if (isNoCov) {
                    listConversationFriend.add(0, V2TIMConversation())
                }

                // Each tab's dot is shown when any conversation in its list has unread messages.
                var recordBoolean1 = listConversationFriend.any { it.unreadCount > 0 }
                titles.forEachIndexed { index, _ ->
                    if (index == 0) {
                        // Needs listTitleView to hold the friend tab at index 0, which the
                        // navigator adds when it builds its titles.
                        listTitleView[index].findViewById<View>(R.id.img_point).setVisible(recordBoolean1)
                    }
                }
                var recordBoolean2 = listConversationStranger.any { it.unreadCount > 0 }
                titles.forEachIndexed { index, _ ->
                    if (index == 1) {
                        // The stranger tab's dot sits at index 1 of listTitleView, matching the
                        // title order.
                        listTitleView[index].findViewById<View>(R.id.img_point).setVisible(recordBoolean2)
                    }
                }

                // Both adapters are notified before isRefresh is cleared, so touches stay blocked
                // until the rows describe the new lists.
                mAdapter?.notifyDataSetChanged()
                mAdapterStranger?.notifyDataSetChanged()
                isRefresh = false

                LogUtils.log("好友关系", listConversationFriend.size, listConversationStranger.size)

                // The selection is settled before callLoadSuccess, so the caller sees the chosen
                // conversation already applied.
                updateDataAfterImLoad(isNew)

                callLoadSuccess()
            }

            // On failure the lists stay as cleared above, with no placeholder added again. The
            // adapters are notified so they show that state, and touches are unblocked.
            override fun onError(code: Int, desc: String?) {
                mAdapter?.notifyDataSetChanged()
                mAdapterStranger?.notifyDataSetChanged()
                isRefresh = false
                callLoadSuccess()
            }
        })
    }

    /**
     * Hands the rebuilt lists to the adapters and chooses what to open on the current page. When
     * isNew is set, a placeholder is active or the list is empty, it only selects the partner's
     * conversation on isNew. Otherwise it selects the partner's conversation or the first one,
     * then any pending new conversation, and shows the chat.
     */
    private fun updateDataAfterImLoad(isNew: Boolean) {
        mAdapter?.setNewData(listConversationFriend)
        mAdapterStranger?.setNewData(listConversationStranger)

        if (binding.viewPager.currentItem == 0) {
            // Example: isNew false, isNoCov false and three friend conversations lead to the else
            // branch, which selects the one whose userID equals id, or index 0 when none does.
            if (isNew || isNoCov || listConversationFriend.size == 0) {
                if (listConversationFriend.size == 0) {
                    // An empty friend list puts the chat into empty mode and hides its header.
                    binding.chatLayout.setEmptyMode(true)
                    binding.liChatHeader.setVisible(false)
                }
                if (isNew) {
                    var recordFirst = listConversationFriend.firstOrNull {
                        it.userID == id
                    }
                    if (recordFirst != null) {
                        selectConversation(recordFirst.conversationID, true, true)
                    }
                }
            } else {
                var recordFirst = listConversationFriend.firstOrNull {
                    it.userID == id
                }
                if (recordFirst != null) {
                    selectConversation(recordFirst.conversationID, true, true)
                } else {
                    // This branch runs only when the list is non-empty and isNoCov is false, so
                    // index 0 is a real conversation. Here the list is scrolled to it.
                    selectConversation(listConversationFriend[0].conversationID, true)
                }
                // A pending new friend conversation wins over the choice above once it is present,
                // and the flag is cleared so it is not selected again.
                if (isNewFirend && !isNoCov && listConversationFriend.size > 0) {
                    listConversationFriend.firstOrNull {
                        it.conversationID == selectFirendCid
                    }?.apply {
                        selectConversation(conversationID, true, true)
                        binding.chatLayout.setEmptyMode(false)
                        binding.liChatHeader.setVisible(true)
                        isNewFirend = false
                    }
                } else if (isNewFirend && isNoCov && listConversationFriend.size > 1) {
                    listConversationFriend.firstOrNull {
                        it.conversationID == selectFirendCid
                    }?.apply {
                        selectConversation(conversationID, true, true)
                        binding.chatLayout.setEmptyMode(false)
                        binding.liChatHeader.setVisible(true)
                        isNewFirend = false
                    }
                }
                // Reaching this point means at least one real friend conversation exists, so the
                // chat and its header are shown.
                binding.chatLayout.setEmptyMode(false)
                binding.liChatHeader.setVisible(true)
            }
        } else {//聊天陌生人
            // The stranger page follows the same rules, using isNoStrangerCov, selectStrangerIndex
            // and the stranger list.
            if (isNew || isNoStrangerCov || listConversationStranger.size == 0) {
                if (listConversationStranger.size == 0) {
                    binding.chatLayout.setEmptyMode(true)
                    binding.liChatHeader.setVisible(false)
                }
                if (isNew) {
                    var recordFirst = listConversationStranger.firstOrNull {
                        it.userID == id
                    }
                    if (recordFirst != null) {
                        selectConversation(recordFirst.conversationID, false, true)
                        LogUtils.log("定位到会话", "当前会话条数:${listConversationStranger.size}", "当前index${selectStrangerIndex}")
                    }
                }
            } else {
                var recordFirst = listConversationStranger.firstOrNull {
                    it.userID == id
                }
                if (recordFirst != null) {
                    selectConversation(recordFirst.conversationID, false, true)
                } else {
                    // As on the friend page, this branch has a non-empty list with no placeholder,
                    // so index 0 is a real conversation.
                    selectConversation(listConversationStranger[0].conversationID, false)
                }

                // A pending new stranger conversation is selected once it shows up in the list,
                // then isNewStranger is cleared.
                if (isNewStranger && !isNoStrangerCov && listConversationStranger.size > 0) {
                    listConversationStranger.firstOrNull {
                        it.conversationID == selectStrangerCid
                    }?.apply {
                        selectConversation(conversationID, false, true)
                        binding.chatLayout.setEmptyMode(false)
                        binding.liChatHeader.setVisible(true)
                        isNewStranger = false
                    }
                } else if (isNewStranger && isNoStrangerCov && listConversationStranger.size > 1) {
                    listConversationStranger.firstOrNull {
                        it.conversationID == selectStrangerCid
                    }?.apply {
                        selectConversation(conversationID, false, true)
                        binding.chatLayout.setEmptyMode(false)
                        binding.liChatHeader.setVisible(true)
                        isNewStranger = false
                    }
                }

                binding.chatLayout.setEmptyMode(false)
                binding.liChatHeader.setVisible(true)
            }
        }

        // The empty view is shown only when both lists are empty and no friend placeholder is
        // active. isNoStrangerCov is not part of this check.
        binding.emptyView.setVisible(listConversationFriend.size == 0 && listConversationStranger.size == 0 && !isNoCov)
        binding.liChatRoot.setVisible(binding.emptyView.visibility != View.VISIBLE)
    }


    /**
     * 打开与没有会话记录的用户的聊天
     */
    fun chatNoConv(user: LoginUserModel) {
        // Shows the chat area at once, then asks whether the user is a mutual friend. A friend
        // gets a placeholder on the friend page, and anyone else gets one on the stranger page. If
        // the check fails, nothing further happens.
        binding.emptyView.setVisible(false)
        binding.liChatRoot.setVisible(true)

        V2TIMManager.getFriendshipManager().checkFriend(listOf(user.userId.toString()), 2, object : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
            override fun onSuccess(list: List<V2TIMFriendCheckResult>) {
                // Uses the same rule as checkUserWay: a non-empty result whose first resultType is
                // 3.
                isFirendConv = list.isNotEmpty() && list[0].resultType == 3
                //如果没有会话，弹一个假的用户
                if (isFirendConv) {
                    isNoCov = true
                    binding.viewPager.currentItem = 0
                    binding.chatLayout.setEmptyMode(false)
                    binding.liChatHeader.setVisible(true)

                    // Only one placeholder row is kept. When one is already there, only fakeUser
                    // is replaced and row 0 is reused.
                    if (fakeUser == null) {
                        listConversationFriend.add(0, V2TIMConversation())
                    }
                    selectIndex = 0
                    fakeUser = user
                    // The placeholder chat is built with type 1, an empty conversation ID and 0
                    // unread, and refreshChatView then opens it.
                    TIMConversationUtil.parseUserJson(user.nickname, 1, user.userId.toString(), "", 0) { json ->
                        userJson = json
                        refreshChatView()
                    }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    isNoStrangerCov = true
                    binding.viewPager.currentItem = 1
                    binding.chatLayout.setEmptyMode(false)
                    binding.liChatHeader.setVisible(true)
                    // Only one stranger placeholder row is inserted. A second call with a
                    // different user replaces fakeStrangerUser and keeps the same row.
                    if (fakeStrangerUser == null) {
                        listConversationStranger.add(0, V2TIMConversation())
                    }
                    selectStrangerIndex = 0
                    fakeStrangerUser = user
                    TIMConversationUtil.parseUserJson(user.nickname, 1, user.userId.toString(), "", 0) { json ->
                        userJson = json
                        refreshChatView()
                    }
                    mAdapterStranger?.notifyDataSetChanged()
                }
            }

            override fun onError(error: Int, desc: String?) {

            }

        })
    }

    /**
     * 选中会话并加载对应的聊天用户
     * @param id 会话id
     * @param isFriend 是否好友会话
     * @param justChangeIndex 为true时不滚动列表
     */
    fun selectConversation(id: String, isFriend: Boolean = true, justChangeIndex: Boolean = false) {

        // Switches to the matching page first. That can fire onPageSelected, which may itself
        // select a conversation on that page before the lookup below runs.
        if (isFriend) {
            binding.viewPager.setCurrentItem(0)
        } else {
            binding.viewPager.setCurrentItem(1)
        }

        var list = when (isFriend) {
            true -> listConversationFriend
            false -> listConversationStranger
        }
        // Example: conversation IDs a, b, c and id "c" give index 2. An ID that is not present
        // gives -1, and then only the adapter is notified, with no change to the selection or
        // userJson.
        var index = list.indexOfFirst { id == it.conversationID }
        if (index != -1) {
            when (isFriend) {
                true -> selectIndex = index
                false -> selectStrangerIndex = index
            }
            // With justChangeIndex true, only the highlight and userJson change, and the list
            // keeps its scroll position.
            if (!justChangeIndex) {
                if (isFriend) {
                    if (index < listConversationFriend.size - 1) {
                        firendView?.let {
                            it.findViewById<RecyclerView>(R.id.rv_conversation)?.scrollToPosition(index)
                        }
                    }
                } else {
                    if (index < listConversationStranger.size - 1) {
                        strangerView?.let {
                            it.findViewById<RecyclerView>(R.id.rv_conversation)?.scrollToPosition(index)
                        }
                    }
                }
            }
            // Builds userJson from the conversation's show name, type, userID, ID and unread
            // count. The callback's refreshChatView then runs the blacklist query and, for types
            // other than 2, the profile request.
            TIMConversationUtil.parseUserJson(list[index].showName, list[index].type, list[index].userID, id, list[index].unreadCount) { user ->
                userJson = user
                refreshChatView()
            }
        }
        // Only the adapter of the selected page is notified, which moves its highlight.
        if (isFriend) {
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapterStranger?.notifyDataSetChanged()
        }
    }


    fun resetChat() {
    }

    /**
     * Resets the selection indexes, the pending conversation IDs and id, removes the edit observer
     * and stops audio. The conversation lists and placeholders are kept.
     */
    fun destory() {
        selectStrangerIndex = 0
        selectIndex = 0
        selectFirendCid = ""
        selectStrangerCid = ""
        id = ""
        editObsver?.apply {
            LiveDataBus.with("click_edit", Boolean::class.java).removeObserver(this)
        }
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * Every dismiss ends with destory, so the observer added by showPopupWindow is removed each
     * time.
     */
    override fun dismiss() {
        super.dismiss()
        destory()
    }

    /**
     * Runs once from the constructor. It sets up the pager and navigator, builds both adapters,
     * and wires the close, gift and more buttons.
     */
    fun initPageUI() {

        initPageView()
        initAdapter()

        binding.imgPopDismiss.setOnClickDelay {
            dismiss()
        }

        // Opens the gift list only when a partner profile is loaded and a top activity exists. On
        // API 25 and below it is centered on that activity's decor view. On later versions it
        // drops below the button, shifted 235 dp to the left. A POP_WINDWO_SHOWING value of true
        // is then posted.
        binding.imgGiftBtn.setOnClickDelay {
            if (nowUser != null && ActivityUtils.getTopActivity() != null) {
                val popwindow: PopupWindow = PopChatGiftListWindow(ActivityUtils.getTopActivity(), nowUser!!, false, PopChatGiftSentRefresh(this@PopChat))

                if (Build.VERSION.SDK_INT <= 25) {
                    popwindow.showAtLocation(ActivityUtils.getTopActivity().window.decorView, Gravity.CENTER, 0, 0)
                } else {
                    popwindow.showAsDropDown(it, -DensityUtil.dp2px(235f), 0)
                }
                LiveDataBus.with(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java).postValue(true)
            }
        }


        // Picks the target user for the operation menu. The friend placeholder is used when it is
        // active, selected and on the friend page, and the stranger placeholder likewise.
        // Otherwise the selected conversation of the current page is used, whose userID must parse
        // as a Long.
        binding.imgChatMore.setOnClickDelay {
            var userId = 0L
            if (isNoCov && isFirendConv && selectIndex == 0) {

                userId = fakeUser?.userId ?: 0
            } else if (isNoStrangerCov && !isFirendConv && selectStrangerIndex == 0) {

                userId = fakeStrangerUser?.userId ?: 0
            } else if (isFirendConv) {
                userId = listConversationFriend[selectIndex].userID.toLong()
            } else if (!isFirendConv) {
                // Example: isFirendConv false and selectStrangerIndex 2 read
                // listConversationStranger[2].userID, converted with toLong.
                userId = listConversationStranger[selectStrangerIndex].userID.toLong()
            }

            // The black status passed to the menu comes from nowUser.blackStatue equal to 1. It is
            // not the isBlack value that refreshChatView stores in userJson.
            val result: BasePopupWindow = PopUserOperation(context, userId, isChatMode = true, isBlack = nowUser?.blackStatue == 1, call = PopChatPopAction(this))
            result.popupGravity = Gravity.BOTTOM
            // The menu opens at the bottom of the button, shifted 100 dp to the left.
            result.offsetX = DensityUtil.dp2px(-100f)
            result.showPopupWindow(it)

        }

    }

    /**
     * Sets up the tip bar, the two-tab navigator and the page listener. It binds the indicator to
     * the pager and installs chatAdapter last.
     */
    private fun initPageView() {

        binding.chatLayout.openTrasnlateMode()
        //提示关闭
        binding.imgTipsClose.setOnClickListener {
            binding.faTips.setVisible(false)
        }
        //提示教程
        binding.liTipsGuide.setOnClickListener {
            // ConfigInfo.ip picks the tutorial page: IP_DEV gets its own address, and IP_DIS or
            // any other value gets the same address. A fixed id parameter is appended before the
            // web view opens.
            val url = when (ConfigInfo.ip) {
                ConfigInfo.IPENUM.IP_DIS.value -> {
                    "https://www.activity.example/#/activityPage"
                }
                ConfigInfo.IPENUM.IP_DEV.value -> {
                    " http://203.0.113.24/#/activityPage"
                }
                else -> {
                    "https://www.activity.example/#/activityPage"
                }
            }
            ActivityBuilder.startWebView(context, "$url?id=20001", true)
        }

        val navigator = CommonNavigator(context)
        // Adjust mode spreads the titles evenly across the indicator width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = ImageWarpIndicator(context)
                indicator.setThumbImage(R.mipmap.ic_tab_checked, 0)
                return indicator
            }

            // The view returned is a CommonPagerTitleView from layout_indicator, with white text
            // and a hidden dot. Tapping it switches pages, and it is appended to listTitleView so
            // updateConv can toggle the dot.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simpleTitleView = SimplePagerTitleView(context)
                simpleTitleView.normalColor = context.getColorInt(R.color.T3_9397A6)
                simpleTitleView.selectedColor = context.getColorInt(R.color.T1_FFF)
                simpleTitleView.setTextSize(2, 15f)
                simpleTitleView.text = titles[index]
                simpleTitleView.setOnClickDelay {
                    binding.viewPager.currentItem = index
                }
                val commenTitleView = CommonPagerTitleView(context)
                commenTitleView.setContentView(R.layout.layout_indicator)
                commenTitleView.findViewById<TextView>(R.id.tv_indicator).setTextColor(Color.WHITE)
                commenTitleView.findViewById<TextView>(R.id.tv_indicator).text = titles[index]
                commenTitleView.findViewById<ImageView>(R.id.img_point).setVisible(false)
                commenTitleView.setOnClickDelay {
                    binding.viewPager.currentItem = index
                }
                commenTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }
                listTitleView.add(commenTitleView)
                return commenTitleView
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Keeps isFirendConv in step with the page and loads a chat for it. The placeholder
            // chat is used when it is active and selected, otherwise the conversation at the
            // stored index, and otherwise the page shows empty mode. Playback is stopped on each
            // page change.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        isFirendConv = true
                        if (isNoCov && selectIndex == 0) {
                            fakeUser?.let {
                                TIMConversationUtil.parseUserJson(it.nickname, 1, it.userId.toString(), "", 0) { user ->
                                    userJson = user
                                    refreshChatView()
                                }
                            }
                            binding.chatLayout.setEmptyMode(false)
                            binding.liChatHeader.setVisible(true)
                            mAdapter?.notifyDataSetChanged()
                        } else if (listConversationFriend.size > 0) {
                            binding.chatLayout.setEmptyMode(false)
                            binding.liChatHeader.setVisible(true)
                            // getOrElse falls back to the first conversation when the stored index
                            // is out of range. For example, selectIndex 5 with three conversations
                            // selects index 0, without scrolling.
                            selectConversation(listConversationFriend.getOrElse(selectIndex) { listConversationFriend[0] }.conversationID, true, true)
                        } else {
                            binding.chatLayout.setEmptyMode(true)
                            binding.liChatHeader.setVisible(false)
                        }
                        AudioPlayer.getInstance().stopPlay()
                    }
                    1 -> {
                        isFirendConv = false
                        if (isNoStrangerCov && selectStrangerIndex == 0) {
                            fakeStrangerUser?.let {
                                TIMConversationUtil.parseUserJson(it.nickname, 1, it.userId.toString(), "", 0) { user ->
                                    userJson = user
                                    refreshChatView()
                                }
                            }
                            binding.chatLayout.setEmptyMode(false)
                            binding.liChatHeader.setVisible(true)
                            mAdapterStranger?.notifyDataSetChanged()
                        } else if (listConversationStranger.size > 0) {
                            binding.chatLayout.setEmptyMode(false)
                            binding.liChatHeader.setVisible(true)
                            // The same fallback applies to strangers. selectStrangerIndex 4 with
                            // two conversations selects the first one.
                            selectConversation(listConversationStranger.getOrElse(selectStrangerIndex) { listConversationStranger[0] }.conversationID, false, true)
                        } else {
                            binding.chatLayout.setEmptyMode(true)
                            binding.liChatHeader.setVisible(false)
                        }
                        AudioPlayer.getInstance().stopPlay()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        binding.magicIndicator.navigator = navigator
        // Ties the indicator to the pager's scroll and selection, so tab taps and swipes stay in
        // step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.adapter = chatAdapter
    }

    /**
     * For dismiss, the selection state is reset as destory does, and the panel fades from 1 to 0
     * while moving toward the left over 500 ms. For show, it slides in from the left over 500 ms
     * while fading from 0 to 1.
     */
    private fun createAnimator(isShow: Boolean): Animator? {
        if (!isShow) {
            selectStrangerIndex = 0
            selectIndex = 0
            selectFirendCid = ""
            selectStrangerCid = ""
            id = ""
            return AnimationHelper.asAnimator()
                    .withAlpha(AlphaConfig().from(1f).to(0f))
                    .withTranslation(TranslationConfig().duration(500).to(Direction.LEFT))
                    .toShow()
        }
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig().duration(500).from(Direction.LEFT))
                .withAlpha(AlphaConfig().from(0f).to(1f))
                .toShow()
    }

    override fun onCreateShowAnimator(): Animator? {
        return createAnimator(true)
    }

    override fun onCreateDismissAnimator(): Animator? {
        return createAnimator(false)
    }

    /**
     * A new editObsver is registered on every show. destory removes it on dismiss, so each show
     * and dismiss pair adds and removes exactly one.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        initDataBus()
    }

    private fun initDataBus() {
        // The observer ignores the posted value. Any post to click_edit opens CommenEditDialog
        // with a chat input hint.
        editObsver = Observer {
            CommenEditDialog(context, "请输入聊天内容", "", 1, null, PopChatEditTextSend(this)).showDialog()
        }
        LiveDataBus.with("click_edit", Boolean::class.java).observeForever(editObsver!!)
    }


    /**
     * A fixed two-page adapter: page 0 is the friend list and page 1 the stranger list, both built
     * from chat_list_view.
     */
    inner class ChatViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Pages are keyed by the view that instantiateItem returns, so identity with the view
            // is all that is compared.
            return view == `object`
        }

        /**
         * Each call inflates the list view for the requested position, and the other one only if
         * none exists yet, rebinds both adapters and installs both touch guards, then adds only
         * the view for the requested position. firendView and strangerView keep the views added
         * for their pages, and selectConversation scrolls through those references.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (position != 1 || firendView == null) {
                firendView = View.inflate(context, R.layout.chat_list_view, null)
                firendView?.layoutParams = layoutParams
            }
            if (position == 1 || strangerView == null) {
                strangerView = View.inflate(context, R.layout.chat_list_view, null)
                strangerView?.layoutParams = layoutParams
            }

            firendView!!.findViewById<RecyclerView>(R.id.rv_conversation).setAdapter(mAdapter)
            strangerView!!.findViewById<RecyclerView>(R.id.rv_conversation).setAdapter(mAdapterStranger)

            //刷新期间拦截列表触摸
            firendView!!.findViewById<RecyclerView>(R.id.rv_conversation).setOnTouchListener { v, event ->
                if (isRefresh) {
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }
            strangerView!!.findViewById<RecyclerView>(R.id.rv_conversation).setOnTouchListener { v, event ->
                if (isRefresh) {
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }

            when (position) {
                0 -> {
                    firendView?.apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        container.addView(this)
                        return this
                    }
                }
                1 -> {
                    strangerView?.apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        container.addView(this)
                        return this
                    }
                }
                else -> {
                    firendView?.apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        container.addView(this)
                        return this
                    }
                }
            }

            return container
        }

        /**
         * Removes the view that was returned as the page key. firendView and strangerView keep
         * their references.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
