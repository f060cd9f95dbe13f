/*
 * Runs a swipeable card stack in a RecyclerView. ItemTouchHelper drags of the top card in any of
 * four directions tilt that card, while the cards beneath it grow and rise toward the next level,
 * using the shared values in GalleryItemDecoration. A card leaves either through a finished helper
 * swipe (onSwiped) or through toLeft/toRight, which animate the last adapter position off-screen.
 * Both paths end in notifyListener, which passes the position and direction to the registered
 * OnSwipeListener. isSwipeAnim is set by check and cleared when the animation ends, so only one
 * programmatic swipe runs at a time.
 */
package com.belvetra.lib.view

import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask
import kotlin.math.sqrt

/**
 * Drag flags are 0, so items are never reordered by dragging; only swipes in the four directions
 * are handled.
 */
class GalleryCallBack : ItemTouchHelper.SimpleCallback(0, (ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)) {
    companion object {
        private const val TAG = "RenRen"
        private const val MAX_ROTATION = 15
    }

    /**
     * True from a passing check until animTo's animation ends; gesture swipes never touch it.
     */
    var isSwipeAnim = false



    /**
     * 监听左移，右移或放弃时调用，需要继承SimpleItemTouchHelper.SimpleCallback才能实现。
     * @param viewHolder 我们手部正在操控的ViewHolder对象。其属性itemView，就是RecyclerView子项的视图。
     * @param direction 就是手指滑动的方向。手指左滑，该值是LEFT，手指右滑，该值是RIGHT。注意，是手指。
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Starts a -5 degree tilt that setRotaAnimation unwinds: -4.8, -4.5, -4.1, ... -0.6, then
        // 0.4, where it stops at the first non-negative value.
        viewHolder.itemView.rotation = -5F
        //逐步把旋转角度转回0度。
        setRotaAnimation(viewHolder.itemView, 0.2F)
        // dx 0 tells the listener the swiped card's offset is back at rest.
        mSwipeListener?.onSwipeTo(viewHolder, 0F)
        notifyListener(viewHolder.adapterPosition, direction)
    }

    /**
     * onSwipeTo reports the top card's horizontal offset during a drag; onSwiped reports the
     * position and ItemTouchHelper direction once a card has left.
     */
    interface OnSwipeListener {
        fun onSwiped(position: Int, direction: Int)
        fun onSwipeTo(viewHolder: RecyclerView.ViewHolder?, dx: Float)
    }

    /**
     * No-op implementation, so a caller can override only the method it needs.
     */
    class SimpleSwipeCallback : OnSwipeListener {
        override fun onSwiped(position: Int, direction: Int) {
        }

        override fun onSwipeTo(viewHolder: RecyclerView.ViewHolder?, dx: Float) {
        }
    }

    var mSwipeListener: GalleryCallBack.OnSwipeListener? = null

    /**
     * 每10ms增加一次旋转角度，直到rotation不再为负。
     */
    internal fun setRotaAnimation(target: View, count: Float) {
        // Each step adds a rotation increment that is 0.1 larger than the previous one, so the
        // card rights itself faster as it goes.
        target.rotation += count
        if (target.rotation < 0) {
            // Reschedules on the view's message queue every 10 ms while rotation is still
            // negative; the recursion ends on its own.
            target.postDelayed({
                //末尾再调一次，就继续，直到旋转到0度。
                setRotaAnimation(target, count + 0.1f)
            }, 10L)
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The helper treats a card as swiped once it moves 30% of its size.
        return 0.3F
    }

    fun getThreshold(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?): Float {
        // Half the RecyclerView width; used only to scale the drag distance in onChildDraw,
        // separate from the helper's swipe threshold.
        return recyclerView.width * 0.5F
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    //移除时进行判断， dX和dY是手指移动的距离 该方法在拖动item时会不断调用
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        //移动的距离与阈值之比
        var swipValue = sqrt(dX * dX + dY * dY) / getThreshold(recyclerView, viewHolder)
        //边界值在-1～1上
        if (swipValue > 1) {
            swipValue = 1F
        } else if (swipValue < -1) {
            swipValue = -1F
        }
        //剩下的就是[ -1，1]

        //获取屏幕上显示的view的个数
        val childCount = recyclerView.childCount
        // Children are in add order, and onLayoutChildren adds the highest position last, so the
        // last child is the top card (level 0).
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)

            //距离最顶部的view的层数，最顶部的view实现旋转动画。
            val level = childCount - i - 1
            if (level > 0) {
                // Example with SCALE_GAP 0.05: level 1 at swipValue 0.5 gives 1 - 0.05 + 0.025 =
                // 0.975. At 1 each card reaches the scale of the level above it.
                child.scaleX = 1 - GalleryItemDecoration.SCALE_GAP * level + GalleryItemDecoration.SCALE_GAP * (swipValue)
                // With MAX_SHOW_COUNT 4, levels 1 and 2 also get scaleY and translationY, while
                // level 3 changes only scaleX.
                if (level < GalleryItemDecoration.MAX_SHOW_COUNT - 1) {
                    child.scaleY = 1 - GalleryItemDecoration.SCALE_GAP * level + GalleryItemDecoration.SCALE_GAP * (swipValue)
                    child.translationY = GalleryItemDecoration.TRANS_Y_GAP * level - GalleryItemDecoration.TRANS_Y_GAP * (swipValue)
                }
            } else {
                // Within ±30 px the card stays upright; beyond that it tilts dX/20 degrees, for
                // example dX 200 gives 10 degrees.
                if (dX < -30) {
                    child.rotation = dX / 20
                } else if (dX > 30) {
                    child.rotation = dX / 20
                } else {
                    child.rotation = 0F
                }
                if (mSwipeListener != null) {
                    // The cast relies on this layout manager generating RecyclerView.LayoutParams.
                    val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                    val pos = layoutParams.viewAdapterPosition
                    // Passes the raw horizontal offset; the holder is null if no holder is found
                    // for that position.
                    mSwipeListener!!.onSwipeTo(recyclerView.findViewHolderForAdapterPosition(pos), dX)
                }
            }
        }
    }

    fun setSwipeListener(listener: GalleryCallBack.OnSwipeListener?) {
        this.mSwipeListener = listener
    }
    /**
     * check sets isSwipeAnim, so repeated taps are ignored until the animation ends.
     */
    fun toLeft(view: RecyclerView){
        if(check(view)){
            animTo(view,false)
        }

    }
    fun toRight(view: RecyclerView){
        if(check(view)){
            animTo(view,true)
        }
    }
    private fun animTo(view: RecyclerView, isRight: Boolean) {
        // The top card is the last adapter position. check has already rejected a null adapter, so
        // the fallback of 1 is not reached from toLeft/toRight.
        val itemCount = view.adapter?.itemCount ?: 1
        val position=itemCount-1
        val viewHolder = view.findViewHolderForAdapterPosition(position)
        // Throws if the last position has no laid-out holder.
        val targetView:View=viewHolder!!.itemView

        // Moves one own width left or right and 1.3 own heights downward.
        val range = if (isRight) 1F else -1F

        //相对自身尺寸平移，自身的0-100%。
        val animator = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, range,
            TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 1.3F
        ).apply {
            // fillAfter keeps the card at its end offset until it is removed below.
            fillAfter=true
            duration = 300
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // Clearing the flag first lets the next toLeft/toRight start.
                    isSwipeAnim = false
                    /**
                     * 方向取自调用时传入的 isRight，与回调的方向一致。
                     */
                    var direction = ItemTouchHelper.LEFT
                    if (isRight) {
                        direction = ItemTouchHelper.RIGHT
                    }
                    //targetView是我们选中的最后一个view。
                    view.removeView(targetView)
                    // Reports the animated position with the direction the call chose.
                    notifyListener(position, direction)

                }

                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        targetView.startAnimation(animator)

    }
    private fun check(view: RecyclerView?): Boolean {
        // The busy flag is checked first, and only a passing call sets it, so a rejected call
        // never leaves the flag set.
        if(isSwipeAnim){
            return false
        }else if(view==null || view.adapter==null || view.adapter!!.itemCount==0){
            return false
        }

        isSwipeAnim=true
        return true
    }

    /**
     * 抽取对外接口
     */
    private fun notifyListener(id: Int, direction: Int) {
        // With no listener, a finished swipe is not reported anywhere.
        if (mSwipeListener != null) {
            mSwipeListener!!.onSwiped(id, direction)
        }
    }
}
