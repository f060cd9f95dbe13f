/*
 * Shows a vote overlay pinned to the top-right of the top activity's content view, with a
 * 60-second countdown bar, agree and disagree buttons, and a horizontal row of per-seat votes. The
 * countdown starts in the constructor, before showPopupWindow attaches the view, and each tick
 * runs on the UI thread; reaching zero calls dismiss, which detaches the view and cancels the
 * handler. The buttons report the choice through callIsAgree and hide the choice row and title.
 * updateVote sorts and redisplays the incoming votes.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.databinding.PopItemViewBinding
import com.belvetra.sfb.databinding.PopVoteViewBinding

import util.DensityUtil

@SuppressLint("ViewConstructor")
class PopGameVote(context: Context, var isFirstMe: Boolean = false, var callIsAgree: (Boolean) ->   Unit) : FrameLayout(context) {
    var list: MutableList<VoteEntity> = mutableListOf()
    var binding: PopVoteViewBinding = PopVoteViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Remaining seconds, also used as the progress bar's max, so the bar drains one unit per tick:
     * after 15 ticks it shows 45 of 60.
     */
    private var serconds: Int = 60
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the popup must be
     * built on a thread that has one.
     */
    private val hander = Handler()
    var itemAdapter = VoteItemAdapter()
    private lateinit var contentView: View
    private lateinit var runnable: Runnable
    var isShowing: Boolean = false

    init {
        contentView = binding.root
        // These params take effect when the view is added to the content FrameLayout: 160dp wide,
        // in the top-right corner with 15dp margins.
        layoutParams = LayoutParams(DensityUtil.dp2px(160f), ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.TOP or Gravity.END
            it.topMargin = DensityUtil.dp2px(15f)
            it.marginEnd = DensityUtil.dp2px(15f)
        }
        binding.recyclerVoteList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerVoteList.adapter = itemAdapter
        binding.popProgress.max = serconds
        binding.popProgress.progress = serconds
        initClicks()
        // Counts down once per second and closes the popup when the time is up
        runnable = Runnable {
            // If ActivityUtils.getTopActivity() is null, this tick does nothing and is not reposted, so the countdown
            // stops for good.
            if (ActivityUtils.getTopActivity() != null) {
                ActivityUtils.getTopActivity().runOnUiThread {
                    serconds -= 1
                    binding.popProgress.progress = serconds
                    // The next tick is posted before the zero check, so removeCallbacks in dismiss
                    // cancels the post just queued and the count does not go below zero.
                    hander.postDelayed(runnable, 1000)
                    if (serconds == 0) {
                        dismiss()
                    }
                }
            }
        }
        // The countdown runs from construction, not from showPopupWindow, so any delay before
        // showing shortens the visible time.
        hander.postDelayed(runnable, 1000)
        setBackgroundColor(Color.TRANSPARENT)
        // When isFirstMe is true, the agree row and title start hidden and only the timer and vote
        // row show.
        binding.liAgree.setVisible(!isFirstMe)
        binding.tvPopTitle.setVisible(!isFirstMe)
    }

    private fun initClicks() {
        binding.btnNotAgree.setOnClickDelay {
            callIsAgree.invoke(false)
            binding.liAgree.setVisible(false)
            binding.tvPopTitle.setVisible(false)
        }
        binding.btnAgree.setOnClickDelay {
            callIsAgree.invoke(true)
            binding.liAgree.setVisible(false)
            binding.tvPopTitle.setVisible(false)
        }
    }

    /**
     * Each cell shows the seat's posIndex. Vote 0 uses the default background with a light text
     * colour, 1 uses the agree style and 2 uses the not-agree style.
     */
    inner class VoteItemAdapter : BaseQuickAdapter<VoteEntity, BaseViewHolder>(R.layout.pop_item_view) {
        override fun convert(helper: BaseViewHolder, item: VoteEntity?) {
            item?.let { voteEntity ->
                val itembinding = PopItemViewBinding.bind(helper.itemView)
                itembinding.voteText.text = voteEntity.posIndex.toString()
                when (voteEntity.vote) {
                    0 -> {
                        itembinding.itemLayout.setBackgroundResource(R.drawable.round_shap_vote_default)
                        itembinding.voteText.setTextColor(Color.parseColor("#B9BAF2"))
                    }
                    1 -> {
                        itembinding.voteText.setTextColor(Color.WHITE)
                        itembinding.itemLayout.setBackgroundResource(R.drawable.round_shap_agree)
                    }
                    2 -> {
                        itembinding.voteText.setTextColor(Color.WHITE)
                        itembinding.itemLayout.setBackgroundResource(R.drawable.round_shap_vote_not_agress)
                    }
                }
            }
        }
    }

    /**
     * The timer is cancelled even when ActivityUtils.getTopActivity() is null. In that case the view is not removed and
     * isShowing keeps its value.
     */
    fun dismiss() {
        if (ActivityUtils.getTopActivity() != null) {
            val viewGroup = ActivityUtils.getTopActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)
            viewGroup.removeView(this)
            isShowing = false
        }
        hander.removeCallbacks(runnable)
    }


    /**
     * If there is no top activity, nothing is attached and isShowing stays false.
     */
    fun showPopupWindow() {
        if (ActivityUtils.getTopActivity() != null) {
            val viewGroup = ActivityUtils.getTopActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)
            viewGroup.addView(this)
            isShowing = true
        }
    }

    fun updateVote(list: MutableList<VoteEntity>) {
        this.list = list
        // Ascending by posIndex, so seats 3, 1, 2 become 1, 2, 3. The caller's list is the same
        // object and is sorted in place.
        this.list.sortWith { entity, entity1 -> entity.posIndex - entity1.posIndex }
        itemAdapter.setNewData(list)
        itemAdapter.notifyDataSetChanged()
    }
}
