/*
 * A tutorial bubble with an optional animated pointing hand beside its text. The constructor fixes
 * the layout direction, the hand's gravity and orientation, and the anchor, fit and offset values
 * the guide uses to place the bubble. getView inflates one of three layouts and, for CENTER or END
 * gravity, swaps the hand's layout params for a new 54 dp box. For type 1 it then loads and plays
 * the PAG file that matches the orientation, and for any other type it hides the hand. stopPagAnim
 * relies on the PAG view that getView stored, so it does nothing before getView has run.
 */
package com.belvetra.sfb.activity.guide.component

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.guide.GuideComponent
import org.libpag.PAGView

/**
 * @Description : 手势箭头
 */
class GuideHandComponent(
    context: Context, mType: Int, text: Spanned,
    private val xOffset: Int, private val yOffset: Int,
    mAnchor: Int = 2,
    mFitPosition: Int = 16,
    m_layout: LAYOUT_TYPE = LAYOUT_TYPE.DOWN,
    fingerOrientation: FINGER_ORIENTATiON = FINGER_ORIENTATiON.BOTTOM_LEFT,
    gravity: GRAVITY = GRAVITY.START,
) : GuideComponent {


    /**
     * This is set only in getView and stays null until then.
     */
    private var mPAGView: PAGView? = null

    private val anchor: Int = mAnchor

    private val fitPosition: Int = mFitPosition

    override fun getAnchor(): Int = anchor

    override fun getFitPosition(): Int = fitPosition

    override fun getXOffset(): Int = xOffset

    override fun getYOffset(): Int = yOffset

    private val mLayoutType = m_layout

    private val mFingerOrientation = fingerOrientation

    private val mGravity = gravity

    private val mContext = context

    private var mType = mType

    private var mText = text

    enum class LAYOUT_TYPE {
        DOWN, UP, LEFT
    }

    enum class FINGER_ORIENTATiON {
        TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
    }

    enum class GRAVITY {
        START, CENTER, END
    }

    override fun getView(inflater: LayoutInflater): View {
        // UP picks the top layout, and the final else covers LEFT, the only other enum value.
        val view: View = if (mLayoutType == LAYOUT_TYPE.DOWN) {
            inflater.inflate(R.layout.view_guide_hand_down, null, false)
        } else if (mLayoutType == LAYOUT_TYPE.UP) {
            inflater.inflate(R.layout.view_guide_hand_top, null, false)
        } else {
            inflater.inflate(R.layout.view_guide_hand_left, null, false)
        }

        mPAGView = view.findViewById(R.id.pag_hand)
        val textView: TextView = view.findViewById(R.id.txv_content)
        // START keeps the hand's params from the XML layout untouched.
        when (mGravity) {
            GRAVITY.CENTER -> {
                // The new params replace the XML ones entirely, so only the constraints set below
                // apply, and under LEFT none are set.
                val layoutParams = ConstraintLayout.LayoutParams(
                    CardsUtil.dp2px(mContext, 54f),
                    CardsUtil.dp2px(mContext, 54f)
                )
                if (mLayoutType == LAYOUT_TYPE.DOWN) {
                    layoutParams.startToStart = ConstraintSet.PARENT_ID
                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                    // This needs the DOWN layout to contain a view with id rl, otherwise reading
                    // .id throws.
                    layoutParams.topToBottom = view.findViewById<View>(R.id.rl).id
                } else if (mLayoutType == LAYOUT_TYPE.UP) {
                    layoutParams.startToStart = ConstraintSet.PARENT_ID
                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                }
                mPAGView?.layoutParams = layoutParams
            }

            GRAVITY.END -> {
                val layoutParams = ConstraintLayout.LayoutParams(
                    CardsUtil.dp2px(mContext, 54f),
                    CardsUtil.dp2px(mContext, 54f)
                )
                if (mLayoutType == LAYOUT_TYPE.DOWN) {
                    layoutParams.topToBottom = view.findViewById<View>(R.id.rl).id
                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                    mPAGView?.layoutParams = layoutParams
                } else if (mLayoutType == LAYOUT_TYPE.UP) {
                    // UP pins the hand to the parent's top and end, while DOWN places it below rl.
                    layoutParams.topToTop = ConstraintSet.PARENT_ID
                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                }
                mPAGView?.layoutParams = layoutParams
            }

            else -> {}
        }
        if (mType == 1) {
            var path = ""
            if (mFingerOrientation == FINGER_ORIENTATiON.TOP_LEFT) {
                path = "guide/pag/hand_up_left.pag"
            } else if (mFingerOrientation == FINGER_ORIENTATiON.TOP_RIGHT) {
                path = "guide/pag/hand_up_right.pag"
            } else if (mFingerOrientation == FINGER_ORIENTATiON.BOTTOM_LEFT) {
                path = "guide/pag/hand_down_left.pag"
            } else {
                path = "guide/pag/hand_down_right.pag"
            }

            // The !! requires each of the three layouts to include pag_hand.
            PagUtil.loadAnimation(inflater.context, path, mPAGView!!, false, "", 1)
            PagUtil.playAnimation(mPAGView!!) {
            }

            // 新手引导：前三名是 7星、4星、1星
            if (mLayoutType == LAYOUT_TYPE.LEFT) {
                // Each line multiplies stars by value per star, for example 7 × 30W = 210W.
                view.findViewById<TextView>(R.id.txv_ranking_1).text = "黑色：共7星*30W=210W"
                view.findViewById<TextView>(R.id.txv_ranking_2).text = "蓝色：共4星*20W=80W"
                view.findViewById<TextView>(R.id.txv_ranking_3).text = "绿色：共1星*10W=10W"
            }

        } else {
            mPAGView!!.setVisible(false)
        }
        // The text is set on every path, including when the hand is hidden.
        textView.text = mText
        return view
    }

    override fun stopPagAnim() {
        if (mPAGView != null) {
            // A view that has stopped playing keeps its animation, because removal happens only
            // while it plays.
            if (mPAGView!!.isPlaying) {
                PagUtil.removeAnimation(mPAGView!!)
            }
        }
    }
}
