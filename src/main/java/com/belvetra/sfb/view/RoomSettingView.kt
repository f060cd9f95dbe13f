/*
 * Builds a room settings form inside a FrameLayout, then either creates a new room or updates an
 * existing one. initView sets the title hint from the current user and picks a seat-count picker
 * by mode: mode 0 writes mSelRoleCount with choices 4 or 5, and any other mode writes
 * mSelRoleCoun2 with 4, 5 or 6. When roomData is given, setData prefills the form. The create
 * button calls createRoom, which creates the room, joins it through joinRoom and reports to
 * createResult, or it calls editRoom, which sends updateRoom and calls cancel on success. Both
 * request builders read the seat counter that the active picker's adapter writes.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.RoomSettingViewBinding
import com.belvetra.sfb.dialog.CreateRoomDialog
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import id.ServiceLocator

class RoomSettingView(
    val myContext: Context,
    val mode: Int,
    val lifecycleScope: LifecycleCoroutineScope?,
    val roomData: RoomDetailModel? = null,
    private val createResult: CreateRoomDialog.OnCreateResultListener?,
    var cancel: () -> Unit
) : FrameLayout(myContext) {
    /**
     * Seat count for mode 0. It starts at 5, initView replaces it with the existing room's seat
     * count, and the mode 0 picker both reads and sets it.
     */
    var mSelRoleCount = 5
    /**
     * Seat count for every mode other than 0. It starts at 6 and the second picker handles it the
     * same way.
     */
    var mSelRoleCoun2 = 6
    val binding: RoomSettingViewBinding =
        RoomSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the service is looked up only when the first request needs it.
     */
    private val scriptRoomService by lazy { ServiceLocator.instance().getService(ScriptRoomApi::class.java) }

    init {
        // Runs during construction, after binding has inflated the layout into this view, so every
        // binding field is ready.
        initView()
    }

    /**
     * Builds the create request from the form. ban_wheat is 1 when the mic-open button is not
     * checked. Only mode 1 sends the loan choice and mSelRoleCoun2; other modes send loan 0 and
     * mSelRoleCount.
     */
    private fun createRoom() {
        val param = mutableMapOf<String, Any>()
        param["game_mode"] = mode
        param["ban_wheat"] = if (!binding.rbMicOpen.isChecked) 1 else 0
        if (mode == 1) {
            param["players"] = mSelRoleCoun2
            param["game_loan"] = if (binding.rbKydk.isChecked) 1 else 0
        } else {
            param["players"] = mSelRoleCount
            param["game_loan"] = 0
        }
        // An empty title falls back to the hint, which initView sets to the nickname followed by
        // the room suffix.
        if (binding.etRoomTitle.text.toString() == "") {
            param["name"] = binding.etRoomTitle.hint.toString()
        } else {
            param["name"] = binding.etRoomTitle.text.toString()
        }
        param["password"] = binding.etPwd.text.toString()
        // The lambda captures this copy, so joinRoom gets the password that was sent with the
        // create request.
        val pw = param["password"].toString()
        ApiManager.request(
            null,
            scriptRoomService.createRoom(
                param
            ), context, true,
            onSuccess = { model ->
                model?.let { joinRoom(it.roomId, pw) }
            })

    }

    /**
     * Sends the same fields as createRoom plus room_id. It needs roomData to be non-null; the
     * create button calls this only in that case.
     */
    private fun editRoom() {
        val param = mutableMapOf<String, Any?>()
        param["ban_wheat"] = if (!binding.rbMicOpen.isChecked) 1 else 0
        param["game_mode"] = mode

        if (mode == 1) {
            param["players"] = mSelRoleCoun2
            param["game_loan"] = if (binding.rbKydk.isChecked) 1 else 0
        } else {
            param["players"] = mSelRoleCount
            param["game_loan"] = 0
        }
        if (binding.etRoomTitle.text.toString() == "") {
            param["name"] = binding.etRoomTitle.hint.toString()
        } else {
            param["name"] = binding.etRoomTitle.text.toString()
        }
        param["room_id"] = roomData!!.info.id
        // Counts the occupied seats, meaning those whose userInfo is set.
        var posCount = 0
        roomData!!.posInfo.forEach {
            if (it.userInfo != null) {
                posCount++
            }
        }
        // The new seat count must be at least the number of occupied seats. For example, choosing
        // 4 in a room with 5 seated users shows the toast and sends nothing. The password is added
        // only when this check passes.
        if (param["players"] as Int >= posCount) {
            param["password"] = binding.etPwd.text.toString()
            // The button stays disabled while the request runs so it cannot be resent. Both
            // callbacks enable it again, and success also closes the panel through cancel.
            binding.btnCreate.isEnabled = false
            ApiManager.request(null, scriptRoomService.updateRoom(param), context, true,
                onFailure = { binding.btnCreate.isEnabled = true },
                onSuccess = {
                    binding.btnCreate.isEnabled = true
                    cancel()
                })
        } else {
            ToastUtils.show("座位数不能小于房间现有人数")
        }

    }


    fun initClicks() {
        binding.layoutCancel.setOnClickListener {
            cancel()
        }

        // Choosing public hides and clears the password and enables the button. Choosing password
        // shows the field and disables the button until afterTextChanged sees at least four
        // characters.
        binding.rgRoomType.setOnCheckedChangeListener { _, position ->
            when (position) {
                R.id.rb_public_room -> {
                    binding.etPwd.setVisible(false)
                    // Clearing the text fires afterTextChanged with length 0, which disables the
                    // button. The next line must therefore come after this one.
                    binding.etPwd.setText("")
                    binding.btnCreate.isEnabled = true
                }
                R.id.rb_pwd_room -> {
                    binding.etPwd.setVisible(true)
                    binding.btnCreate.isEnabled = false
                    // Posted so the scroll happens after the newly visible field is laid out and
                    // it ends up in view.
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }

                }
            }
        }

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enables the button only for passwords of 4 or more characters; a null Editable
                // counts as length 0.
                binding.btnCreate.isEnabled = (s?.length ?: 0) >= 4

            }

        })

        // Without roomData the button creates a room. With roomData, edits are allowed only while
        // GameData is at GAME_WAIT_START; otherwise a toast refuses changes during a game.
        binding.btnCreate.setOnClickDelay(click = {
            if (roomData == null) {
                createRoom()
            } else {
                if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
                    ToastUtils.show("对局中途不允许修改房间设置")
                } else {
                    editRoom()
                }
            }

        })
    }

    fun initView() {
        // Stops the top activity's window from resizing or panning when the keyboard opens.
        ActivityUtils.getTopActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Needs a logged-in user; the !! throws if UserUtil.mUserInfo is null.
        val mUserInfo = UserUtil.mUserInfo!!
        binding.etRoomTitle.hint = mUserInfo.nickname + "的房间"
        // A stored LoginUserModel, when present, replaces the nickname used in the hint.
        val mLoginUserModel = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (mLoginUserModel != null) {
            binding.etRoomTitle.hint = mLoginUserModel.nickname + "的房间"
        }
        binding.etRoomTitle.isEnabled = true
        // Set before initClicks installs the room type listener, so this default does not trigger
        // it.
        binding.rbPublicRoom.isChecked = true
        initClicks()
        binding.llDaikuan.setVisible(false)
        binding.rgFanchuanType.setVisible(false)
        if (mode == 0) {
            roomData?.let {
                // The picker highlights only an item equal to this size. A size other than 4 or 5
                // highlights nothing, but editRoom still sends it unless the user picks another
                // value.
                mSelRoleCount = it.posInfo.size
                binding.rbMicOpen.isChecked = it.info.banWheat == 0
                binding.rbMicClose.isChecked = it.info.banWheat == 1
            }
            setScriptData()
        } else {
            roomData?.let {
                mSelRoleCoun2 = it.posInfo.size
                binding.rbKydk.isChecked = it.info.gameLoan == 1
                binding.rbJzdk.isChecked = it.info.gameLoan != 1
                binding.rbMicOpen.isChecked = it.info.banWheat == 0
                binding.rbMicClose.isChecked = it.info.banWheat == 1
            }
            setScriptData2()
        }
        // Runs after initClicks, so setting the room type here triggers its listener. The password
        // text set afterwards then enables the button again through the TextWatcher if it has 4 or
        // more characters.
        setData()
    }


    /**
     * Joins the room, then reports success with the room id and password. createResult must not be
     * null at that point, or the !! throws.
     */
    fun joinRoom(roomId: Int, passWord: String) {
        val param = mutableMapOf<String, Any>()
        param["room_id"] = roomId
        param["password"] = passWord
        ApiManager.request(null, scriptRoomService.joinRoom(param), context, true, onSuccess = { model ->
            model?.let { createResult!!.onCreate(true, it.roomId, param["password"].toString()) }
        })

    }


    private fun setData() {

        // Only editing has data to prefill. When creating, the form keeps the defaults from
        // initView.
        if (roomData == null)
            return
        with(binding) {
            cbVoice.setVisible(false)
            // The checkbox is hidden but kept in step with BgmUtils.mute. Its listener is set
            // below this assignment, so the prefill does not toggle music.
            cbVoice.isChecked = !BgmUtils.mute
            btnCreate.text = "确认修改"
            etRoomTitle.text = Editable.Factory.getInstance().newEditable(roomData?.info!!.name)
            rbPublicRoom.isChecked = !roomData?.info!!.isEncrypt
            rbPwdRoom.isChecked = roomData?.info!!.isEncrypt
            if (roomData?.info!!.isEncrypt) {
                etPwd.setVisible(true)
                etPwd.text = Editable.Factory.getInstance().newEditable(roomData?.info!!.password)
                scrollView.post {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }


            }

            cbVoice.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {
                    BgmUtils.openBgm()
                } else {
                    BgmUtils.closeAllMusic()
                }

            }
        }

    }

    private fun setScriptData() {
        // Mode 0 offers 4 or 5 seats.
        val ls = arrayListOf(4, 5)
        with(binding) {

            layoutSelUserCount.setVisible(true)
            val adapter1 = object :
                BaseQuickAdapter<Int, BaseViewHolder>(
                    R.layout.item_create_role_count_sel,
                    ls
                ) {

                override fun convert(helper: BaseViewHolder, item: Int) {
                    helper.setText(R.id.tv_role_count, item.toString())
                    // The selected count gets a filled background and white text; every other item
                    // gets the outlined background and dark text.
                    if (item == mSelRoleCount) {
                        helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_a2_6958ff_r8)
                        (helper.getView(R.id.tv_role_count) as TextView).setTextColor(
                            context.resources.getColor(R.color.white)
                        )
                    } else {
                        (helper.getView(R.id.tv_role_count) as TextView).setTextColor(
                            context.resources.getColor(R.color.text_323064)
                        )
                        helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_stroke_43495b_2dp_r8)

                    }
                }
            }

            // A tap stores the chosen count and redraws all items, so only the new value is
            // highlighted.
            adapter1.setOnItemClickListener { adapter, _, position ->
                mSelRoleCount = adapter.getItem(position) as Int
                adapter.notifyDataSetChanged()
            }
            rvScriptRoleCount.adapter = adapter1
        }
    }
    private fun setScriptData2() {
        // Modes other than 0 offer 4, 5 or 6 seats.
        val ls = arrayListOf(4, 5, 6)
        with(binding) {
            layoutSelUserCount2.setVisible(true)
            val adapter1 = object :
                BaseQuickAdapter<Int, BaseViewHolder>(
                    R.layout.item_create_role_count_sel,
                    ls
                ) {

                override fun convert(helper: BaseViewHolder, item: Int) {
                    helper.setText(R.id.tv_role_count, item.toString())
                    if (item == mSelRoleCoun2) {
                        helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_a2_6958ff_r8)
                        (helper.getView(R.id.tv_role_count) as TextView).setTextColor(
                            context.resources.getColor(R.color.white)
                        )
                    } else {
                        (helper.getView(R.id.tv_role_count) as TextView).setTextColor(
                            context.resources.getColor(R.color.text_323064)
                        )
                        helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_stroke_43495b_2dp_r8)

                    }
                }
            }

            // Same selection flow as the first picker, but it writes mSelRoleCoun2.
            adapter1.setOnItemClickListener { adapter, _, position ->
                mSelRoleCoun2 = adapter.getItem(position) as Int
                adapter.notifyDataSetChanged()
            }
            rvScriptRoleCount2.adapter = adapter1
        }
    }

    /**
     * Callback taking a result flag, room id and password, the same arguments joinRoom passes to
     * createResult.
     */
    interface OnCreateResultListener {
        fun onCreate(result: Boolean, roomId: Int, passWord: String)
    }
}
