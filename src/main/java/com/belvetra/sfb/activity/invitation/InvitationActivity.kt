/*
 * This activity drives a user's invitation screen. fetchData asks inviteService for invite info,
 * hands a non-null result to two tab fragments and fills the header, including a QR code built
 * from the stored login user. The two tabs switch fragments by hiding both and showing one in a
 * new transaction, and currentTab skips taps on the tab already shown. For sharing, a click shows
 * the loading dialog and calls ScreenHostViewUtil; a ScreenShotEvent bitmap goes to WeChatShare,
 * and WxResultEvent or onResume closes the dialog. Finishing the activity replies to a pending
 * Flutter channel call.
 */
package com.belvetra.sfb.activity.invitation

import android.content.ClipboardManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.invitation.fragment.BindCodeFragment
import com.belvetra.sfb.activity.invitation.fragment.MyInvitationFragment
import com.belvetra.sfb.api.bean.InviteInfo
import com.belvetra.sfb.api.bean.invite.BindSuccessEvent
import com.belvetra.sfb.api.bean.invite.ScreenShotEvent
import com.belvetra.sfb.api.bean.invite.SetImageEvent
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.InviteService
import com.belvetra.sfb.brige.flutter.FlutterChannelManager
import com.belvetra.sfb.databinding.ActivityInvitationBinding
import com.belvetra.sfb.util.ScreenHostViewUtil
import com.belvetra.sfb.util.TaskCenter
import ad.WxResultEvent
import id.ServiceLocator
import app.util.WeChatShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m9.QRCodeUtil
import util.DensityUtil
import utils.StatusBarUtils as StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class InvitationActivity : BaseActivity() {
    private lateinit var mBinding: ActivityInvitationBinding
    /**
     * Holds the last non-null response from fetchData; a null response leaves the earlier value in
     * place.
     */
    private var inviteInfo: InviteInfo? = null
    /**
     * Created on first access, which is the first fetchData call.
     */
    private val inviteService: InviteService by lazy {
        ServiceLocator.getInstance().create(InviteService::class.java)
    }

    /**
     * Both fragment fields are filled by initFragment, either from fragments the manager already
     * holds under their tags or from new instances.
     */
    private var bindCodeFragment: BindCodeFragment? = null
    private var myInvitationFragment: MyInvitationFragment? = null
    /**
     * Reassigned in initFragment and showFragment because a committed transaction cannot be
     * reused.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    private lateinit var fragmentManager: FragmentManager
    private var loadingDialog: LoadingDialog? = null
    private var currentTab: Int = 1 //1是绑定邀请码 2是我的邀请

    private fun bindViewData(dataEntity: InviteInfo) {
        // The anchor icon appears only when role equals 1; any other role hides it.
        mBinding.imgAnchorIcon.setVisible(dataEntity.role == 1)
        mBinding.txvCode.text = dataEntity.invite_code
        val userModel: LoginUserModel? =
            (getKeyFromMap<LoginUserModel>("UserInfo"))
        // Without a stored UserInfo the QR image is not set, while the invite code text above is
        // still filled.
        if (userModel != null) {
            val ip = ConfigInfo.ip
            // Any ip value that matches none of the named entries gets the same address as IP_DIS.
            val url = when (ip) {
                ConfigInfo.IPENUM.IP_DEV.value -> {
                    "http://192.168.0.24/#/invite"
                }
                ConfigInfo.IPENUM.IP_STAG.value -> {
                    "https://wwwstaging.share-app.example/#/invite"
                }
                ConfigInfo.IPENUM.IP_DIS.value -> {
                    "https://www.share-app.example/#/invite"
                }
                else -> {
                    "https://www.share-app.example/#/invite"
                }
            }
            // Code, nickname and avatar go through Uri.encode so spaces or ampersands cannot split
            // the query, e.g. an invite code "AB 12" becomes "AB%2012"; gender and userType are
            // inserted as they are.
            val inviteQRData = url +
                    "?" + "code=${Uri.encode(userModel.inviteCode.toString())}&name=${Uri.encode(userModel.nickname.toString())}" +
                    "&avatar=${Uri.encode(userModel.avatar.toString())}" +
                    "&gender=${userModel.gender}" +
                    "&role=${userModel.userType}"
            val qrBmp = QRCodeUtil.createQrCode(inviteQRData, 85)
            mBinding.imgQrCode.load(
                qrBmp,
                DensityUtil.dp(10f)
            )
        }
    }

    private fun fetchData() {
        // A null result is ignored, so the fragments and header keep whatever they showed before.
        ApiManager.request(null, inviteService.inviteInfo(), lifecycleOwner = this) {
            if (it != null) {
                bindCodeFragment?.setData(it)
                myInvitationFragment?.setData(it)
                bindViewData(it)
                inviteInfo = it  //保存值
            }
        }
    }

    /**
     * Null-safe on each fragment, so this does nothing for a fragment that initFragment has not
     * created yet.
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction?) {
        bindCodeFragment?.let {
            fragmentTransaction?.hide(it)
        }
        myInvitationFragment?.let {
            fragmentTransaction?.hide(it)
        }
    }

    /**
     * Changes only the tab styling: the active side gets the solid blue shape with white text and
     * the other gets the light blue shape with color_4F4E93 text. Indexes other than 1 and 2
     * change nothing.
     */
    private fun selectTab(index: Int) {
        when (index) {
            1 -> {
                mBinding.txvBindCode.background = resources.getDrawable(R.drawable.bg_shape_blue_left_r6)
                mBinding.txvMyInvitation.background = resources.getDrawable(R.drawable.bg_shape_light_blue_right_r6)
                mBinding.txvMyInvitation.setTextColor(resources.getColor(R.color.color_4F4E93))
                mBinding.txvBindCode.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                mBinding.txvBindCode.background = resources.getDrawable(R.drawable.bg_shape_light_blue_left_r6)
                mBinding.txvMyInvitation.background = resources.getDrawable(R.drawable.bg_shape_blue_right_r6)
                mBinding.txvMyInvitation.setTextColor(resources.getColor(R.color.white))
                mBinding.txvBindCode.setTextColor(resources.getColor(R.color.color_4F4E93))
            }
        }
    }

    override fun finish() {
        super.finish()
        // Replies code 1 with an empty msg and data to a pending apiTaskJump call; when none is
        // pending, the ?. skips the reply.
        val jsonObject = JSONObject()
        jsonObject.put("code", 1)
        jsonObject.put("msg", "")
        jsonObject.put("data", "")
        FlutterChannelManager.getResultByCallName("apiTaskJump")?.success(jsonObject.toString())
        // Clearing the stored result keeps a later finish from answering the same call twice.
        FlutterChannelManager.clearResult("apiTaskJump")
    }

    fun initFragment() {
        fragmentTransaction = fragmentManager.beginTransaction()
        // Looking up by tag first lets a recreated activity reuse fragments the manager has
        // restored, instead of adding second copies to the container.
        bindCodeFragment = fragmentManager.findFragmentByTag("bindCodeFragment") as? BindCodeFragment
        myInvitationFragment = fragmentManager.findFragmentByTag("myInvitationFragment") as? MyInvitationFragment

        if (bindCodeFragment == null) {
            bindCodeFragment = BindCodeFragment()
            fragmentTransaction?.add(R.id.fl_invite_container, bindCodeFragment!!, "bindCodeFragment")
        }
        if (myInvitationFragment == null) {
            myInvitationFragment = MyInvitationFragment()
            fragmentTransaction?.add(R.id.fl_invite_container, myInvitationFragment!!, "myInvitationFragment")
        }

        // Always starts on the bind-code tab, which matches currentTab's starting value of 1.
        fragmentTransaction?.hide(myInvitationFragment!!)
        fragmentTransaction?.show(bindCodeFragment!!)
        fragmentTransaction?.commit()
    }

    override fun initLayout(): ViewBinding {
        mBinding = ActivityInvitationBinding.inflate(layoutInflater)
        return mBinding
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBindInfo(dataEntity: BindSuccessEvent) {
        // The event's content is unused; a bind success triggers a full refetch so both fragments
        // and the header update.
        fetchData()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        // fragmentManager is lateinit and must be set before initFragment, and initFragment runs
        // before fetchData so its callback finds both fragments.
        fragmentManager = supportFragmentManager
        initFragment()

        //点击事件
        mBinding.imgDialogClose.setOnClickDelay {
            finish()
        }

        mBinding.txvInviteNow.setOnClickDelay {
            // loadingDialog is created later in this method, but that still happens before any
            // click can run.
            loadingDialog?.show()
            TaskCenter.completeTask("share", true, false, false) {}
            BuriedPointUtil.initClickAction(
                this@InvitationActivity, 0, "邀请页", "红包页面", null, "分享邀请码",
                null
            )
            //生成邀请分享的图片
            ScreenHostViewUtil.getInviteViewBitmap(this@InvitationActivity)
        }

        mBinding.txvBindCode.setOnClickDelay {
            // Taps on the tab already selected return early, so no transaction is built for them.
            if (currentTab != 1) {
                currentTab = 1
                selectTab(1)
                showFragment(1)
            }
        }

        mBinding.txvMyInvitation.setOnClickDelay {
            if (currentTab != 2) {
                currentTab = 2
                selectTab(2)
                showFragment(2)
            }
        }

        mBinding.txvCode.setOnClickDelay {
            val code = mBinding.txvCode.text.toString().trim()
            // Before data arrives the code text is empty, so a tap copies nothing and shows no
            // toast.
            if (!TextUtils.isEmpty(code)) {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = code
                ToastUtils.show("成功复制邀请码：$code")
                BuriedPointUtil.initClickAction(this@InvitationActivity, 0, "邀请页", "红包页面", null, "复制邀请码",
                    null)
            }
        }

        // The null check keeps a single dialog instance for this activity.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@InvitationActivity, "正在生成分享信息...")
        }

        fetchData() //生成二维码
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //注册eventbus
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen, for example after the share target returns, closes a dialog
        // left open by the share click.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenShot(screenShotEvent: ScreenShotEvent) {
        // The share call runs on the IO dispatcher instead of the EventBus main thread, and
        // lifecycleScope cancels it if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            //分享截图
            WeChatShare.getInstance(this@InvitationActivity).shareImage(
                screenShotEvent.bitmap, 0
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareBack(event: WxResultEvent) {
        // Closes the dialog only while this activity is on top and not finishing, so a result that
        // arrives while another screen is in front leaves it open.
        if (ActivityUtils.getTopActivity() is InvitationActivity && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setImageBitmap(setImgEvent: SetImageEvent) {
        // The event carries both the target view and the bitmap, and MAIN mode runs this on the
        // main thread whatever thread posted it.
        setImgEvent.img.setImageBitmap(setImgEvent.bmp)
    }

    fun showFragment(tab: Int) {
        // Depends on initFragment having run, since the !! calls below need both fragments; a tab
        // other than 1 or 2 commits with both fragments hidden.
        fragmentTransaction = fragmentManager.beginTransaction()

        // 先隐藏所有的Fragment
        hideFragment(fragmentTransaction)

        when (tab) {
            1 -> {
                fragmentTransaction?.show(bindCodeFragment!!)
            }
            2 -> {
                fragmentTransaction?.show(myInvitationFragment!!)
            }
        }

        fragmentTransaction?.commit()
    }
}
