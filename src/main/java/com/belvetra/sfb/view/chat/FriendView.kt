/*
 * Hosts three stacked list pages under a three-tab header, showing one page at a time and
 * reloading a page whenever its tab is picked. The constructor inflates the binding, builds the
 * tabs and pages, selects tab 0 and subscribes to the "friend_change" bus channel. Count events
 * from that channel rewrite tab labels, and other events reload the follow and fans pages. A dot
 * on the fans tab tracks a server-side new-fan count.
 */
package com.belvetra.sfb.view.chat

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.FriendChangeParam
import com.belvetra.sfb.api.service.FansNum
import com.belvetra.sfb.api.service.MessageService
import com.belvetra.sfb.databinding.ViewFriendBinding
import id.ServiceLocator

class FriendView : BaseView {
    /**
     * Assigned in the constructor body, which Kotlin runs after every property initializer, so the
     * page views below already exist when initPageUI uses them.
     */
    private var mBinding: ViewFriendBinding

    constructor(context: Context) : super(context) {
        mBinding = ViewFriendBinding.inflate(LayoutInflater.from(context), this, true)
        initPageUI()
        watchFriendCount()
    }

    /* 未读粉丝数标识 */
    private var hasNewFans = false
    private val msgService by lazy { ServiceLocator.getInstance().create(MessageService::class.java) }
    /**
     * Shows the dot when num is above zero, for example num 3 shows it and num 0 hides it; a null
     * bean or an error leaves the dot as it was.
     */
    private fun fetchNewFans() {
        ApiManager.request(
            null,
            msgService.getNewFanCount(),
            onError = { },
            onSuccess = { bean: FansNum? ->
                if (bean != null) {
                    hasNewFans = bean.num > 0
                    mBinding.imgDot.setVisible(hasNewFans)
                }

            })
    }

    /**
     * Hides the dot only after the read call succeeds; hasNewFans is changed only by fetchNewFans,
     * so it stays as it was here.
     */
    private fun readNewFans() {
        ApiManager.request(
            null,
            msgService.readNewFanCount(),
            onError = { },
            onSuccess = {
                mBinding.imgDot.setVisible(false)
            })
    }

    /**
     * Both lists are filled in tab order (follow, fans, black), so one index selects the matching
     * indicator and page.
     */
    private var listMenu = mutableListOf<View>()
    private var listView = mutableListOf<View>()
    private var mFollowView = MyFollowView(context)
    private var mFansView = FollowerView(context)
    private var mBlackView = BlackListView(context)

    /**
     * Bolds and colours the label for index 0, 1 or 2 and resets the other two; any other index
     * changes nothing.
     */
    private fun tabChecked(index: Int) {
        when (index) {
            0 -> {
                mBinding.tvFollow.setTextColor(resources.getColor(R.color.title_checked))
                mBinding.tvFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.tvFans.setTextColor(resources.getColor(R.color.title_normal))
                mBinding.tvFans.typeface = Typeface.DEFAULT
                mBinding.tvBlack.setTextColor(resources.getColor(R.color.title_normal))
                mBinding.tvBlack.typeface = Typeface.DEFAULT
            }
            1 -> {
                mBinding.tvFollow.setTextColor(resources.getColor(R.color.title_normal))
                mBinding.tvFollow.typeface = Typeface.DEFAULT
                mBinding.tvFans.setTextColor(resources.getColor(R.color.title_checked))
                mBinding.tvFans.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.tvBlack.setTextColor(resources.getColor(R.color.title_normal))
                mBinding.tvBlack.typeface = Typeface.DEFAULT
            }
            2 -> {
                mBinding.tvFollow.setTextColor(resources.getColor(R.color.title_normal))
                mBinding.tvFollow.typeface = Typeface.DEFAULT
                mBinding.tvFans.setTextColor(resources.getColor(R.color.title_normal))
                mBinding.tvFans.typeface = Typeface.DEFAULT
                mBinding.tvBlack.setTextColor(resources.getColor(R.color.title_checked))
                mBinding.tvBlack.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
    }

    /**
     * Hides every page, then shows newPage only if listView contains it; otherwise all pages stay
     * hidden.
     */
    private fun initPage(newPage: View) {
        listView?.forEach {
            it.setVisible(false)
        }
        listView?.firstOrNull { it == newPage }?.setVisible(true)
    }

    /**
     * Refreshes only the black page; the other two are reloaded by visibility changes and bus
     * events.
     */
    fun loadData() {
        mBlackView.getData()
    }

    private fun selectMenuIndex(index: Int, animated: Boolean = false) {
        listMenu.forEach { it.isSelected = false }
        // listMenu holds three views, so an index outside 0..2 throws here before the when is
        // reached.
        listMenu[index].isSelected = true

        tabChecked(index)
        when (index) {
            0 -> {
                // Setting mPageStep to 0 and emptying userList makes getData run from a fresh
                // state each time the tab is chosen.
                mFollowView.mPageStep = 0
                mFollowView.userList.clear()
                mFollowView.getData()
                initPage(mFollowView)
            }
            1 -> {
                mFansView.mPageStep = 0
                mFansView.userList.clear()
                mFansView.getData()
                initPage(mFansView)
            }
            2 -> {
                mBlackView.mPageStep = 0
                mBlackView.userList.clear()
                mBlackView.getData()
                initPage(mBlackView)
            }
            else -> {
            }
        }
    }


    fun initPageUI() {
        listMenu.add(mBinding.indicatorFollow)
        listMenu.add(mBinding.indicatorFans)
        listMenu.add(mBinding.indicatorBlack)

        listView.add(mFollowView)
        listView.add(mFansView)
        listView.add(mBlackView)

        for (v in listView) {
            // All pages fill flContent on top of each other, so initPage's visibility switch
            // decides which one is seen.
            v.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mBinding.flContent.addView(v)
        }
        selectMenuIndex(0)

        mBinding.llFollow.setOnClickDelay {
            selectMenuIndex(0)
        }
        mBinding.rlFans.setOnClickDelay {
            //点击粉丝列表，表示用户已查看新粉丝
            if (hasNewFans) readNewFans()
            selectMenuIndex(1)
        }
        mBinding.llBlack.setOnClickDelay {
            selectMenuIndex(2)
        }
        fetchNewFans()
    }

    /**
     * Only the follow and fans pages are reloaded here, not the black page.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.VISIBLE) {
            mFansView.mPageStep = 0
            mFansView.userList.clear()
            mFansView.getData()
            mFollowView.mPageStep = 0
            mFollowView.userList.clear()
            mFollowView.getData()
            fetchNewFans()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor also registers the same observer, so a fresh view registers it before it
        // is attached.
        watchFriendCount()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // observeForever keeps the observer with no lifecycle owner, so it must be removed by hand
        // when the view leaves the window.
        LiveDataBus.with("friend_change", FriendChangeParam::class.java).removeObserver(friendObserver)
    }

    private fun watchFriendCount() {
        LiveDataBus.with("friend_change", FriendChangeParam::class.java)
            .observeForever(friendObserver)
    }

    /**
     * Type 0 sets the fans label, so count 12 gives "粉丝(12)", and type 1 sets the follow label.
     * Types 2 and 3 reload both lists, and other types are ignored.
     */
    private val friendObserver = Observer<FriendChangeParam> {
                when (it.type) {
                    0 -> {
                        mBinding.tvFans.text = "粉丝(${it.count})"
                    }
                    1 -> {
                        mBinding.tvFollow.text = "关注(${it.count})"
                    }
                    2, 3 -> {
                        mFollowView.mPageStep = 0
                        mFollowView.userList.clear()
                        mFollowView.getData()

                        mFansView.mPageStep = 0
                        mFansView.userList.clear()
                        mFansView.getData()
                    }
                    else -> {
                    }
                }
    }
}
