/*
 * Shows one room participant as a circular avatar and a name label with a gender icon, or an empty
 * slot with the name hidden when no participant is set. The avatar width and both gender icons
 * come from XML attributes, read once at construction. setData stores the model and the gaming
 * flag, then calls refreshData, which redraws every field from mUserModel. Because init calls
 * refreshData while mUserModel is still null, a newly inflated view starts in the empty state.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.opensource.svgaplayer.SVGAParser
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.load
import com.belvetra.lib.getResColor
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import util.DensityUtil

class RoomUserView(
    context: Context,
    attributes: AttributeSet
) : ConstraintLayout(context, attributes) {
    /**
     * Avatar width in pixels, used when the layout does not set the size attribute.
     */
    private val mDefaultSize = DensityUtil.dp2px(44.0f)
    /**
     * These defaults apply when the matching attribute is absent; init overwrites both from the
     * styled attributes.
     */
    private var mGenderMaleResId: Int = R.mipmap.ic_script_room_user_gender_male
    private var mGenderFemaleResId: Int = R.mipmap.ic_script_room_user_gender_female

    /**
     * Name colours for the signed-in user's own seat and for everyone else, resolved once in init.
     */
    private val mColorNameMe: Int
    private val mColorNameNormal: Int
    private var binding: ViewRoomUserBinding
    /**
     * This can be set directly, but only setData or an explicit refreshData call makes the change
     * visible.
     */
    var mUserModel: ScriptRoomUserModel? = null
    var mIsOwner = false
    private var mRoomIsGaming = false
    var parser: SVGAParser = SVGAParser(context)

    init {
        parser.init(context)
        binding =
            ViewRoomUserBinding.inflate(LayoutInflater.from(context), this, true)
        mColorNameMe = getResColor(R.color.B3_FFCD4D)
        mColorNameNormal = getResColor(R.color.T2_E4E6EC)
        context.obtainStyledAttributes(
            attributes,
            R.styleable.RoomUserView
        ).run {
            // styleable indices: 3 = size, 1 = male gender icon, 0 = female gender icon
            val avatarSize = getDimensionPixelSize(
                3,
                mDefaultSize
            )
            mGenderMaleResId = getResourceId(
                1,
                R.mipmap.ic_script_room_user_gender_male
            )
            mGenderFemaleResId = getResourceId(
                0,
                R.mipmap.ic_script_room_user_gender_female
            )
            // Recycle before leaving the block, because the typed array must not be read after
            // this point.
            recycle()
            // Only the width is forced, so the height stays whatever the inflated layout declares.
            binding.root.layoutParams.width = avatarSize
        }
        refreshData()
    }

    private fun checkUserReady(): Boolean {
        return if (mRoomIsGaming) {
            false
        } else {
            mUserModel!!.isReady
        }
    }

    fun refreshData() {
        // When a model is present, every label field is rewritten. Otherwise the fallback branch
        // resets the slot so no name, icon or highlight from a previous participant remains.
        mUserModel?.run {
            with(binding) {
                nameText.text = nickname
                nameText.isVisible = true
                avatarImage.load(avatar, isCircle = true)
                // Gender 1 gets the male icon and gender 2 the female icon as an end drawable; any
                // other value leaves the existing drawable unchanged.
                if (gender == 1) nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, mGenderMaleResId),
                    null
                ) else if (gender == 2) nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, mGenderFemaleResId),
                    null
                )

                // Highlights the seat whose id equals the signed-in user's id; all other seats use
                // the normal colour.
                if (id == UserUtil.mUserInfo?.user_id) {
                    nameText.setTextColor(mColorNameMe)
                } else {
                    nameText.setTextColor(mColorNameNormal)
                }

            }
        } ?: run {
            with(binding) {
                avatarImage.load("")
                nameText.text = context.getString(R.string.empty)
                nameText.isVisible = false
                // Clears every compound drawable so no gender icon carries over from the previous
                // occupant.
                nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                nameText.setTextColor(mColorNameNormal)
            }
        }
    }

    /**
     * roomIsGaming defaults to false, so callers that omit it mark the room as not in a game.
     */
    fun setData(data: ScriptRoomUserModel?, roomIsGaming: Boolean = false) {
        this.mUserModel = data
        this.mRoomIsGaming = roomIsGaming
        refreshData()
    }

    fun setReady(ready: Boolean) {
    }
}
