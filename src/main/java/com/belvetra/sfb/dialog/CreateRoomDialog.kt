/*
 * Shows a dialog that either creates a room or, when roomData is given, edits an existing room,
 * and sends the form through ScriptRoomApi. Each showDialog call runs initView. initView fills in
 * the title, installs the click listeners and the seat-count list (setScriptData2), and only then
 * lets setData copy an existing room into the widgets. The help-frame handlers, the seat list and
 * the request builders share two style flags (manmode for creating, mode for editing) and two seat
 * counts (mSelRoleCount and mSelRoleCoun2), so each request sends the count that belongs to the
 * chosen style. The confirm button calls createRoom when roomData is null and editRoom otherwise,
 * and only a successful create reports back through OnCreateResultListener.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.DialogCreateRoomBinding
import com.belvetra.sfb.util.BgmUtils
import id.ServiceLocator
import logging.LogUtils

/**
 * A null roomData means a new room is being created. createResult is dereferenced with !! when a
 * create succeeds, so the create flow needs a non-null listener. mode is read by setData and
 * editRoom, and the help frames rewrite it to 1 (helpFrame1) or 0 (helpFrame2).
 */
class CreateRoomDialog(
    val myContext: Activity,
    var mode: Int,
    val lifecycleScope: LifecycleCoroutineScope?,
    val roomData: RoomDetailModel? = null,
    private val createResult: OnCreateResultListener?
): BaseDialog(myContext) {

    /**
     * Assigned only in initLayout, and every other method reads it, so initLayout must run before
     * showDialog or initView touches any widget.
     */
    private lateinit var binding: DialogCreateRoomBinding

    /**
     * Holds 3 while help1 is selected and 2 while help2 is selected. setScriptData2 resets it to 3
     * on every show. It decides which count the seat list highlights and updates, and a value of 2
     * hides the list's third row.
     */
    var manmode = 3

    /**
     * Seat count used when manmode is not 3 (create) or mode is not 1 (edit). It is kept apart
     * from mSelRoleCoun2, so switching style brings back each style's last choice.
     */
    var mSelRoleCount = 5

    /**
     * Seat count used when manmode is 3 or mode is 1. The default 6 is the last entry of
     * setScriptData2's list.
     */
    var mSelRoleCoun2 = 6



    /**
     * Resolved from the ServiceLocator on first use and reused after that.
     */
    private val scriptRoomService: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().getService(ScriptRoomApi::class.java)
    }


    /**
     * Disables the confirm button so repeated taps can't send twice, and both callbacks enable it
     * again. Example: with help2 selected, manmode 2 and mSelRoleCount 5, the request carries
     * game_mode 0, players 5 and game_loan 0. A blank title falls back to the field's hint.
     */
    private fun createRoom() {
        binding.createView.isEnabled = false
        val params = mutableMapOf<String, Any>()
        params["room_type"] = if (!binding.roundNewer.isChecked) 1 else 0
        params["game_mode"] = if (!binding.help2.isSelected) 1 else 0
        params["open_type"] = 0
        params["ban_wheat"] = if (!binding.micOpen.isChecked) 1 else 0
        if (manmode == 3) {
            params["players"] = mSelRoleCoun2
            params["game_loan"] = if (binding.kydk.isChecked) 1 else 0
        } else {
            params["players"] = mSelRoleCount
            params["game_loan"] = 0
        }

        if (binding.roomTitleInput.text.toString() == "") {
            params["name"] = binding.roomTitleInput.hint.toString()
        } else {
            params["name"] = binding.roomTitleInput.text.toString()
        }
        // twoRounds checked sends 2 rounds, anything else 4.
        params["rounds"] = if (binding.twoRounds.isChecked) 2 else 4
        // Read once, so the request and the success callback receive the same string. It is empty
        // for a public room because choosing public clears the field.
        val pwd = binding.passwordInput.text.toString()
        params["password"] = pwd
        ApiManager
            .request(
                scope = null,
                request = scriptRoomService.createRoom(params),
                context =  context,
                showLoading = true,
                error = {
                    binding.createView.isEnabled = true
                },
                success = {
                    binding.createView.isEnabled = true
                    it?.let { room ->
                        createResult!!.onCreate(true, room.roomId, pwd)
                        dismiss()
                    }
                }
            )
    }

    /**
     * Here players and game_loan follow mode, not manmode. game_mode is first set from mode and
     * then replaced below by the help2 state, so the request carries the help2 value. No ban_wheat
     * is sent, and the button stays enabled during the call.
     */
    private fun editRoom() {
        val params = mutableMapOf<String, Any>()
        params["game_mode"] = mode
        if (mode == 1) {
            params["players"] = mSelRoleCoun2
            params["game_loan"] = if (binding.kydk.isChecked) 1 else 0
        } else {
            params["players"] = mSelRoleCount
            params["game_loan"] = 0
        }
        params["rounds"] = if (binding.twoRounds.isChecked) 2 else 4

        params["room_type"] = if (!binding.roundNewer.isChecked) 1 else 0
        params["game_mode"] = if (!binding.help2.isSelected) 1 else 0
        params["open_type"] = 0

        if (binding.roomTitleInput.text.toString() == "") {
            params["name"] = binding.roomTitleInput.hint.toString()
        } else {
            params["name"] = binding.roomTitleInput.text.toString()
        }
        // roomData is non-null here because the confirm handler only calls editRoom when roomData
        // is set.
        params["room_id"] = roomData!!.info.id

        // Counts seats whose userInfo is non-null. Example: 6 seats with 5 occupied gives
        // currentNum 5, so choosing 4 shows the toast and returns without sending anything.
        var currentNum = 0
        roomData?.let { data ->
            data.posInfo.forEach {
                it.userInfo?.let {
                    currentNum += 1
                }
            }
            if ((params["players"] as Int) < currentNum) {
                ToastUtils.show("座位数不能小于房间现有人数")
                return
            }
        }

        params["password"] = binding.passwordInput.text.toString()

        // There is no error callback, so a failed update leaves the dialog open with nothing else
        // happening. A success only dismisses and does not call createResult.
        ApiManager
            .request(
                scope = null,
                request = scriptRoomService.updateRoom(params),
                context =  context,
                showLoading = true,
                success = {
                    dismiss()
                }
            )
    }

    /**
     * Runs from initView on every show, so it replaces the listeners set on earlier shows instead
     * of adding to them.
     */
    fun initClicks() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.roomTypeGroup.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.rb_public_room -> {
                    binding.passwordInput.setVisible(false)
                    binding.passwordInput.setText("")
                    // setText("") above fires the password watcher, which disables the button for
                    // length 0. Enabling it again afterwards is what leaves a public room
                    // submittable.
                    binding.createView.isEnabled = true
                }
                R.id.rb_pwd_room -> {
                    binding.passwordInput.setVisible(true)
                    binding.createView.isEnabled = false
                    // Posted so the scroll runs after the now-visible password field has been laid
                    // out.
                    binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_DOWN) }
                }
            }
        }

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // A null text counts as length 0. Three characters keep the button disabled, and a
                // fourth enables it.
                binding.createView.isEnabled = text?.length ?: 0 >= 4
            }

        })
        binding.createView.setOnClickDelay {
            if (roomData == null) {
                createRoom()
            } else {
                editRoom()
            }
        }
    }

    override fun initLayout():ViewBinding {
        // Creates the binding that every other method uses.
        binding = DialogCreateRoomBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * The order matters: the title is set first, then listeners, then the seat adapter, then
     * setData, which needs that adapter.
     */
    fun initView() {
        binding.help1.isSelected = true

        // UserUtil.mUserInfo must already be set, because !! throws otherwise. A LoginUserModel
        // stored under "UserInfo" then overrides this title.
        val userInfo: UserInfoBean = UserUtil.mUserInfo!!
        binding.roomTitleInput.setText(userInfo.nickname + "的房间")

        // 使用 getKeyFromMap 扩展函数获取 Map 中的值
        val userInfo2: LoginUserModel? = getKeyFromMap<LoginUserModel>("UserInfo")
        if (userInfo2 != null) {
            binding.roomTitleInput.setText(userInfo2.nickname + "的房间")
        }

        binding.roomTitleInput.isEnabled = true
        binding.publicRoom.isChecked = true
        initClicks()

        binding.daikuan.setVisible(false)

        binding.fanchuanType.setVisible(false)

        // Must come before setData, which dereferences scriptRoleCount2.adapter with !!.
        setScriptData2()

        setData()
    }

    /**
     * Calls initView each time, so the title, help1 selection and manmode are reset on every show.
     * mode keeps its current value.
     */
    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
    }

    /**
     * Does nothing when creating. When editing, it loads the room's name, seat count, loan choice,
     * lock state and the music toggle into the widgets.
     */
    private fun setData() {
        if (roomData == null) {
            return
        }
        binding.voiceBox.setVisible(true)
        // Set before its listener is installed below, so restoring the current state doesn't start
        // or stop music.
        binding.voiceBox.isChecked = !BgmUtils.mute
        binding.createView.text = "确认修改"
        binding.title.text = "房间设置"
        binding.roomTitleInput.setText(Editable.Factory.getInstance().newEditable(roomData!!.info.name))
        if (mode==1)
        {
            // Uses the total number of seat positions, occupied or not, as the selected count.
            mSelRoleCoun2 = roomData!!.posInfo.size
            binding.scriptRoleCount2.adapter!!.notifyDataSetChanged()
            binding.kydk.isChecked = roomData!!.info.gameLoan == 1
            binding.jzdk.isChecked = roomData!!.info.gameLoan != 1
        }
        else
        {
            mSelRoleCount = roomData!!.posInfo.size
            // Uses ?. because scriptRoleCount gets an adapter only from setScriptData.
            binding.scriptRoleCount.adapter?.notifyDataSetChanged()
        }

        binding.publicRoom.isChecked = !roomData!!.info.isEncrypt
        binding.pwdRoom.isChecked = roomData!!.info.isEncrypt
        // The existing password is not filled in, so the button stays disabled until a new one of
        // 4+ characters is typed.
        if (roomData!!.info.isEncrypt) {
            binding.passwordInput.setVisible(true)
            binding.createView.isEnabled = false
            binding.scroll.post { binding.scroll.fullScroll(View.FOCUS_DOWN) }
        }

        binding.voiceBox.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                BgmUtils.openBgm()
            } else {
                BgmUtils.closeAllMusic()
            }
        }
    }

    /**
     * Offers the fixed choices 4 and 5 and writes only mSelRoleCount.
     */
    private fun setScriptData() {
        val scriptDatas = mutableListOf(4, 5)
        binding.selUserCount.setVisible(true)

        val itemAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_create_role_count_sel, scriptDatas) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setText(R.id.tv_role_count, "$item")
                if (item == mSelRoleCount) {
                    helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_a2_6958ff_r8)
                    (helper.getView(R.id.tv_role_count) as TextView).setTextColor(context.resources.getColor(R.color.white))
                } else {
                    (helper.getView(R.id.tv_role_count) as TextView).setTextColor(context.resources.getColor(R.color.text_323064))
                    helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_stroke_43495b_2dp_r8)
                }
            }
        }
        // Stores the tapped value and redraws every row so only the new choice is highlighted.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            mSelRoleCount = adapter.getItem(position) as Int
            adapter.notifyDataSetChanged()
        }

        binding.scriptRoleCount.adapter = itemAdapter
    }

    /**
     * Offers 4, 5 and 6 in scriptRoleCount2. Which count a row reads and writes depends on manmode
     * at the moment it is drawn or tapped.
     */
    private fun setScriptData2() {
        manmode = 3
        val scriptDatas = mutableListOf(4, 5, 6)
        binding.selUserCount2.setVisible(true)

        val itemAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_create_role_count_sel, scriptDatas) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setText(R.id.tv_role_count, "$item")
                // Example: with manmode 3 and mSelRoleCoun2 6, only row "6" is highlighted. With
                // manmode 2 and mSelRoleCount 5, only row "5" is.
                if ((manmode==3 && item == mSelRoleCoun2)||(manmode!=3 && item == mSelRoleCount)) {
                    helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_a2_6958ff_r8)
                    (helper.getView(R.id.tv_role_count) as TextView).setTextColor(context.resources.getColor(R.color.white))
                } else {
                    (helper.getView(R.id.tv_role_count) as TextView).setTextColor(context.resources.getColor(R.color.text_323064))
                    helper.setBackgroundRes(R.id.tv_role_count, R.drawable.bg_stroke_43495b_2dp_r8)
                }

                // With manmode 2 the row at position 2 ("6") is hidden, leaving 4 and 5 as
                // choices.
                if (manmode==2 && helper.adapterPosition == 2) {
                    helper.itemView.setVisible(false)
                } else {
                    helper.itemView.setVisible(true)
                }
            }
        }

        // Acts only when a LoginUserModel is stored under "UserInfo". It then forces four rounds
        // and styles the round buttons to match.
        binding.roundOlder.setOnClickListener {
            val userInfo2: LoginUserModel? = getKeyFromMap<LoginUserModel>("UserInfo")
            if (userInfo2 != null) {
                binding.roundOlder.isChecked = true
                binding.fourRounds.isChecked = true
                binding.twoRounds.setBackgroundResource(R.drawable.not_click_shap)
                binding.fourRounds.setBackgroundResource(R.drawable.selector_bg_rb_create_room2)
                binding.twoRounds.setTextColor(Color.parseColor("#B9BAF2"))
                binding.fourRounds.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
        // Mirrors roundOlder by forcing two rounds. createRoom then sends rounds 2 and room_type
        // 0.
        binding.roundNewer.setOnClickDelay{
            val userInfo2: LoginUserModel? = getKeyFromMap<LoginUserModel>("UserInfo")
            if (userInfo2 != null) {
                binding.roundNewer.isChecked = true
                binding.twoRounds.isChecked = true
                binding.fourRounds.setBackgroundResource(R.drawable.not_click_shap)
                binding.twoRounds.setBackgroundResource(R.drawable.selector_bg_rb_create_room2)
                binding.fourRounds.setTextColor(Color.parseColor("#B9BAF2"))
                binding.twoRounds.setTextColor(Color.parseColor("#FFFFFF"))
            }

        }
        binding.fourRounds.setOnClickDelay {
            if (binding.roundNewer.isChecked) {
                // While roundNewer is checked, fourRounds is refused and twoRounds (2 rounds) is forced.
                ToastUtils.show("新手场不能选择4回合")
                binding.twoRounds.setBackgroundResource(R.drawable.selector_bg_rb_create_room2)
                binding.twoRounds.setTextColor(Color.parseColor("#FFFFFF"))
                binding.twoRounds.isChecked = true
            } else {
                binding.fourRounds.isChecked = true
            }
        }
        binding.twoRounds.setOnClickDelay {
            // While roundOlder is checked, twoRounds is refused and fourRounds (4 rounds) is forced.
            if (binding.roundOlder.isChecked) {
                ToastUtils.show("娱乐场不能选择2回合")
                binding.fourRounds.setBackgroundResource(R.drawable.selector_bg_rb_create_room2)
                binding.fourRounds.setTextColor(Color.parseColor("#FFFFFF"))
                binding.fourRounds.isChecked = true
            } else {
                binding.twoRounds.isChecked = true
            }
        }
        // Has no unlock check. It always returns to manmode 3 and mode 1, then redraws the list so
        // the highlight follows mSelRoleCoun2.
        binding.helpFrame1.setOnClickListener {
            binding.help1.isSelected = true
            binding.help2.isSelected = false


            if (binding.help1.isSelected)
            {
                // manmode decides which count and which game_loan createRoom sends, mode those
                // that editRoom builds.
                manmode = 3//选择人数
                mode=1

                itemAdapter!!.notifyDataSetChanged()
            }
        }
        // Three paths: a stored user with unLockAdvance 0 is refused, while a stored user with it
        // unlocked and no stored user both switch to help2. In both switching paths four rounds
        // are set without the button restyling that roundOlder applies.
        binding.helpFrame2.setOnClickListener {
            val userInfo2: LoginUserModel? = getKeyFromMap<LoginUserModel>("UserInfo")

            if (userInfo2 != null) {
                // On refusal help2 stays unselected and manmode and mode keep their values, so
                // nothing else about the request changes.
                if (userInfo2.unLockAdvance == 0)
                {
                    ToastUtils.show("未解锁进阶场，可前往首页【进阶场】模块进行解锁")
                    binding.roundOlder.isChecked = false
                }
                else
                {
                    binding.help1.isSelected = false
                    binding.help2.isSelected = true

                    binding.roundOlder.isChecked = true
                    binding.fourRounds.isChecked = true

                    if (binding.help2.isSelected)
                    {
                        manmode = 2//选择人数
                        mode=0

                        itemAdapter!!.notifyDataSetChanged()
                    }
                }


            }
            else
            {
                // With no stored LoginUserModel, it behaves the same as the unlocked branch above.
                binding.help1.isSelected = false
                binding.help2.isSelected = true

                binding.roundOlder.isChecked = true
                binding.fourRounds.isChecked = true

                if (binding.help2.isSelected)
                {
                    manmode = 2//选择人数
                    mode=0

                    itemAdapter!!.notifyDataSetChanged()
                }
            }

        }



        // Example: with manmode 3, tapping "4" sets mSelRoleCoun2 to 4 while mSelRoleCount stays
        // 5, and the full redraw moves the highlight.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            if (manmode==3) {
                mSelRoleCoun2 = adapter.getItem(position) as Int
                LogUtils.log("选择人数", mSelRoleCoun2)
            }
            else
            {
                mSelRoleCount = adapter.getItem(position) as Int
                LogUtils.log("选择人数", mSelRoleCount)
            }

            adapter.notifyDataSetChanged()
        }

        binding.scriptRoleCount2.adapter = itemAdapter
    }

    /**
     * createRoom calls onCreate only with isSuccess true, passing the new room id and the password
     * that was sent.
     */
    interface OnCreateResultListener {
        fun onCreate(isSuccess: Boolean, roomId: Int, pwd: String)
    }
}
