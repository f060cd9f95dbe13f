/*
 * Builds a tip bubble for the guide from fields set by one of three constructors and read only in
 * getView. getView inflates a layout chosen by mLayout, moves the finger image for the UP and DOWN
 * layouts when mTopFingerOrientation asks for it, picks the finger drawable from
 * mFingerOrientation, and then shows or hides the finger and second image by mType. The second
 * image is chosen by mAuctionType. Each getView call inflates a fresh view from the current
 * fields. The getters hand the stored placement values back unchanged.
 */
package com.belvetra.sfb.activity.guide.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvetra.sfb.R
import com.belvetra.sfb.view.guide.GuideComponent

class GuideTipsComponent : GuideComponent {
    /**
     * 存放提示文案
     */
    private var mTipsContent: CharSequence? = null

    /**
     * 偏移量
     */
    private var xOffset = 0
    private var yOffset = 0

    // 0-text 1-finger 2-star
    private var mType: Int = -1

    /**
     * 定位
     */
    private var mAnchor: Int = 5
    private var mFitPosition: Int = 16

    /**
     * Leaves every other field at its default: offsets 0, anchor 5, fit 16, DOWN layout and
     * finger, and auction type 0.
     */
    constructor(type: Int, content: String?) : super() {
        this.mType = type
        this.mTipsContent = content
    }

    /**
     * Values 0 to 5 each select a mipmap for img_auction in getView; any other value leaves the
     * image from the layout file.
     */
    private var mAuctionType: Int = 0
    /**
     * mLayout only selects the layout file, while mFingerOrientation only selects the finger
     * drawable, so they can differ, for example an UP layout with a finger pointing LEFT.
     */
    private var mLayout: FINGER_ORIENTATiON = FINGER_ORIENTATiON.DOWN
    private var mFingerOrientation: FINGER_ORIENTATiON = FINGER_ORIENTATiON.DOWN
    //手指位置: 1.水平居中 2.靠右
    private var mTopFingerOrientation: Int = 0

    public enum class FINGER_ORIENTATiON {
        DOWN, UP, RIGHT, LEFT
    }

    /**
     * When true, the content text is set to 10 (setTextSize(float) takes sp); when false, the
     * layout's size stays.
     */
    private var mIsSmallText: Boolean = false

    constructor(type: Int, content: String?, x: Int, y: Int) : super() {
        this.mType = type
        this.mTipsContent = content
        this.xOffset = x
        this.yOffset = y
    }

    /**
     * auctionType defaults to 1 here, while the other constructors leave it at 0. So a star-type
     * tip built here without auctionType shows the pricing image rather than the big star.
     */
    constructor(
        type: Int,
        content: CharSequence?,
        x: Int, y: Int,
        anchor: Int, fit: Int,
        auctionType: Int = 1,
        m_layout: FINGER_ORIENTATiON = FINGER_ORIENTATiON.DOWN,
        fingerOrientation: FINGER_ORIENTATiON = FINGER_ORIENTATiON.DOWN,
        topFingerOrientation: Int = 0,
        isSmallText: Boolean = false,
    ) : super() {
        this.mType = type
        this.mTipsContent = content
        this.xOffset = x
        this.yOffset = y
        this.mAnchor = anchor
        this.mFitPosition = fit
        this.mAuctionType = auctionType
        this.mLayout = m_layout
        this.mFingerOrientation = fingerOrientation
        this.mTopFingerOrientation = topFingerOrientation
        this.mIsSmallText = isSmallText
    }


    override fun getView(inflater: LayoutInflater): View {
        val view: View
        // Every layout must contain img_hand, img_auction and txv_content, because the code below
        // calls methods on them without null checks. ll_content is used only for a DOWN layout
        // with finger position 1 or 2.
        when (mLayout) {
            FINGER_ORIENTATiON.DOWN -> {
                view = inflater.inflate(R.layout.view_guide, null, false)
            }

            FINGER_ORIENTATiON.LEFT -> {
                view = inflater.inflate(R.layout.view_guide_left, null, false)
            }

            FINGER_ORIENTATiON.UP -> {
                view = inflater.inflate(R.layout.view_guide_top, null, false)
            }

            FINGER_ORIENTATiON.RIGHT -> {
                view = inflater.inflate(R.layout.view_guide_right, null, false)
            }

            else -> {
                view = inflater.inflate(R.layout.view_guide, null, false)
            }
        }
        val img1 = view.findViewById<ImageView>(R.id.img_hand)
        val img2 = view.findViewById<ImageView>(R.id.img_auction)
        val tx1 = view.findViewById<TextView>(R.id.txv_content)
        val layout = view.findViewById<LinearLayout>(R.id.ll_content);
        // The new LayoutParams replace the ones from the XML as a whole, so any margins or
        // constraints the layout file gave img_hand are lost.
        if (mLayout == FINGER_ORIENTATiON.UP) {
            when (mTopFingerOrientation) {
                1 -> {
                    val lp = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Start and end both tied to the parent, which centres the finger
                    // horizontally.
                    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    img1.setLayoutParams(lp)
                }

                2 -> {
                    val lp = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Tied to the parent's top and end, so the finger sits in the top end corner.
                    lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    img1.setLayoutParams(lp)
                }
            }
        } else if (mLayout == FINGER_ORIENTATiON.DOWN) {
            when (mTopFingerOrientation) {
                1 -> {
                    val lp = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // Centred horizontally and placed directly below the content block.
                    lp.topToBottom = layout.id
                    img1.setLayoutParams(lp)
                }

                2 -> {
                    val lp = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Below the content block; with no start constraint it lines up against the
                    // parent's end edge.
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.topToBottom = layout.id
                    img1.setLayoutParams(lp)
                }
            }
        }
        // The drawable follows mFingerOrientation alone, whichever layout was inflated.
        when (mFingerOrientation) {
            FINGER_ORIENTATiON.LEFT -> {
                img1.setImageResource(R.mipmap.ic_finger_left)
            }

            FINGER_ORIENTATiON.DOWN -> {
                img1.setImageResource(R.mipmap.ic_finger_down)
            }

            FINGER_ORIENTATiON.UP -> {
                img1.setImageResource(R.mipmap.ic_finger_up)
            }

            FINGER_ORIENTATiON.RIGHT -> {
                img1.setImageResource(R.mipmap.ic_finger_right)
            }
        }
        if (mType == 0) {
            // 纯文案
            img1.visibility = View.GONE
            img2.visibility = View.GONE
        } else if (mType == 1) {
            // 手指+文案
            img2.visibility = View.GONE
        } else {
            // 星标+文案
            when (mAuctionType) {
                // Reached for any mType other than 0 and 1, not just 2; an auction type outside
                // 0..5 matches no branch.
                0 -> {
                    img2.setImageResource(R.mipmap.ic_big_star)
                }

                1 -> {
                    img2.setImageResource(R.mipmap.ic_auction_pricing)
                }

                2 -> {
                    img2.setImageResource(R.mipmap.ic_big_auction_once)
                }

                3 -> {
                    img2.setImageResource(R.mipmap.ic_big_auction_public)
                }

                4 -> {
                    img2.setImageResource(R.mipmap.ic_big_auction_dark)
                }

                5 -> {
                    img2.setImageResource(R.mipmap.ic_big_auction_union)
                }
            }
        }

        if (mIsSmallText) {
            tx1.textSize = 10f
        }
        tx1.text = mTipsContent
        return view
    }

    override fun getAnchor(): Int {
        return mAnchor
    }

    override fun getFitPosition(): Int {
        return mFitPosition
    }

    override fun getXOffset(): Int {
        return xOffset
    }

    override fun getYOffset(): Int {
        return yOffset
    }

    override fun stopPagAnim() {
    }
}
