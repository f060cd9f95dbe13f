/*
 * Shows a report form for a user, a room, or both: one category from a server-loaded list,
 * optional text, up to four images and one video. The category list, the image list and the chosen
 * category index are shared between the dialog and its two inner adapters. binding is only
 * assigned in initLayout, so that must run before initAfterShow wires any view. On confirm, chosen
 * media are uploaded through CosUtil one after another, then a single callback builds the request
 * map and sends reportTo.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.imagePicker.ImagePickerUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.CosUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.DialogReportBinding
import com.belvetra.sfb.databinding.ImgSelectItemBinding
import com.belvetra.sfb.databinding.ReportItemBinding
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator
import util.DensityUtil

/**
 * userId 0L means no user is being reported; a non-null roomDetailModel makes this a room report
 * and adds room_id to the request.
 */
class RepoartDialog(context: Context,  var userId: Long, var roomDetailModel: RoomDetailModel? = null) : BaseDialog(context) {
    lateinit var binding: DialogReportBinding
    /**
     * Index into listTag, written by SelectAdapter and read on confirm; starting at 0 preselects
     * the first category once loaded.
     */
    var selectPos = 0
    var viewFooter: View? = null
    /**
     * listdata keeps full category items while listTag keeps only their names in the same order;
     * the confirm handler maps a grid position to a name, then back to an item by name.
     */
    private var listdata: List<ReportItem> = mutableListOf()
    val imgAdapter = ImgSelectAdapter()
    private var listTag: MutableList<String> = mutableListOf()
    val userApi: UserApi by lazy { ServiceLocator.getInstance().create(UserApi::class.java); }
    val imgList = mutableListOf<String>()
    var videoList = mutableListOf<String>()

    private lateinit var adapter: SelectAdapter

    override fun initBeforeShow() {
        super.initBeforeShow()
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // Both branches can run: with a room and a non-zero userId, the user branch overwrites the
        // type label and later the name.
        if (roomDetailModel != null) {
            binding.liReportType.setVisible(true)
            binding.tvReportType.text = "举报房间"
            /** 房间名称*/
            binding.tvReportName.text =  if (roomDetailModel?.info?.roomType == 6){
                "该房间"
            }else{
                roomDetailModel!!.info.name
            }

        }
        if (userId != 0L){
            binding.tvReportType.text = "举报用户"
            // The type row becomes visible only after the other user's info has loaded in this
            // callback.
            UserRefreshUtil.loadOtherUserInfo(userId){
                binding.liReportType.setVisible(true)
                /** 用户名称*/
                binding.tvReportName.text = if (roomDetailModel?.info?.roomType == 6){
                    "该用户"
                }else{
                    it.nickname
                }
            }
        }
    }


    /**
     * 加载举报内容
     */
    private fun loadReportItem() {
        // A null response leaves the grid empty; names are copied into listTag in server order
        // before the grid is redrawn.
        ApiManager.request(null, userApi.reportToo()) { data ->
            if (data != null) {
                listdata = data.list
                listTag.clear()
                for (reportItem in data.list) {
                    listTag.add(reportItem.name)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initAfterShow() {
        super.initAfterShow()
        initTitle()
        binding.editReportContent.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Only the counter label changes here, e.g. 37 characters shows （37/100）.
                    binding.tvReportContentNumber.text = "（${editable.length}/100）"
                }
            }

        })

        // The footer is the add-image tile, appended after the thumbnails and hidden once four
        // images are chosen.
        viewFooter = View.inflate(context, R.layout.item_add_view, null)
        val params = LinearLayout.LayoutParams(DensityUtil.dp2px(88.0f), DensityUtil.dp2px(66.0f))
        viewFooter?.layoutParams = params
        viewFooter?.findViewById<FrameLayout>(R.id.li_img_add_root)?.setOnClickDelay {
            if (imgList.size == 4) {
                ToastUtils.show("选择的图片数量已到达上限")
                return@setOnClickDelay
            }
            if (ActivityUtils.getTopActivity() != null) {
                val activity: Activity = ActivityUtils.getTopActivity()!!
                // The picker is limited to the remaining slots, e.g. with one image already chosen
                // it allows 4 - 1 = 3 more.
                ImagePickerUtil.choosePic(activity, false, 4 - imgList.size, true, false) {
                    imgList.addAll(it)
                    binding.tvReportImgNumber.text = "（${imgList.size}/4）"
                    // The footer is hidden at exactly four and shown again by ImgSelectAdapter
                    // when an image is removed.
                    viewFooter?.setVisible(imgList.size != 4)
                    imgAdapter.setNewData(imgList)
                }

            }
        }
        imgAdapter.addFooterView(viewFooter)
        binding.recyclerImgSelect.adapter = imgAdapter
        binding.recyclerImgSelect.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        adapter = SelectAdapter()
        adapter.setNewData(listTag)
        binding.commen.imgDialogClose.setOnClickDelay { dismiss() }
        binding.liImgAddRoot.setOnClickListener {
                if (ActivityUtils.getTopActivity() != null) {
                    val activity: Activity = ActivityUtils.getTopActivity()!!
                    // Picks one video; a new choice replaces videoList entirely and its first path
                    // is used for the preview.
                    ImagePickerUtil.chooseVideo(activity, true, 1, true) {
                        if (it.isNotEmpty()) {
                            binding.faVideoContent.setVisible(true)
                            videoList = it.toMutableList()
                            binding.imgVideoContentNow.load(it[0], DensityUtil.dp2px(8.0f), isLoadMoreYf = true)
                        }
                    }

                }
            }

        // Discards the chosen video and hides its preview, so confirm will not upload it.
        binding.close.setOnClickDelay {
            videoList.clear()
            binding.faVideoContent.setVisible(false)
        }

        binding.commen.tvDialogTitle.text = "举报"
        loadReportItem()
        binding.recyclerSigleSelect.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerSigleSelect.adapter = adapter
        binding.btnConfirm.setOnClickDelay {
                 // If categories have not loaded, getOrNull gives null, no item matches, and the
                 // next line returns without doing anything.
                 val item_sir = listdata.find { listTag.getOrNull(selectPos) ==  it.name}
            item_sir.let { it_item ->
                it_item?:return@setOnClickDelay
                    // With no user id, confirm only shows the success message and closes; no
                    // request or upload happens.
                    if (userId == 0L) {
                        ToastUtils.show("举报成功,等待客服处理")
                        dismiss()
                        return@setOnClickDelay
                    }
                // Takes uploaded picture URLs and one video URL; an empty list or empty string
                // means that media is left out of the map.
                val unit =   {it:List<String>,vidoe:String ->
                        val hashMap = hashMapOf<String, Any>()
                            if (userId != 0L){
                                hashMap["user_id"] = userId
                            }
                        if (it.isNotEmpty()){
                            hashMap["pictures"] = it
                        }
                        if (vidoe.isNotEmpty()){
                            hashMap["video"] = vidoe
                        }
                        hashMap["content"] = binding.editReportContent.text.toString()
                        hashMap["cat_id"] = it_item.id
                        if (roomDetailModel != null){
                            hashMap["room_id"] = roomDetailModel!!.info.id
                            // The game id is read from a shared map under "gameinfo" and sent only
                            // when present.
                            val gameid = getKeyFromMap<Any>("gameinfo") as String?
                            gameid?.let {
                                hashMap["game_id"] = it
                            }
                        }
                        ApiManager.request(null, userApi.reportTo(hashMap)) {
                            ToastUtils.show("举报成功,等待客服处理")
                            dismiss()
                        }

                    }
                when {
                    imgList.isNotEmpty() -> {
                        var loadingPipetteDialog: LoadingDialog = LoadingDialog(context, "上传中")
                        loadingPipetteDialog.show()
                        CosUtil.instance.upload(
                            context,
                            imgList,
                            UserUtil.mUserInfo?.user_id.toString(),
                            CosUtil.FileType.DYNAMIC_IMGS) { list ->
                            if (videoList.isNotEmpty()){
                                CosUtil.instance.upload(
                                    context,
                                    videoList,
                                    UserUtil.mUserInfo?.user_id.toString(),
                                    CosUtil.FileType.DYNAMIC_VIDEO) {
                                    // The loading dialog is closed only in upload completion
                                    // callbacks.
                                    loadingPipetteDialog.dismiss()
                                    unit.invoke(list,it[0])
                                }
                            }else{
                                loadingPipetteDialog.dismiss()
                                unit.invoke(list,"")
                            }

                        }
                    }
                    videoList.isNotEmpty() -> {
                        var loadingPipetteDialog: LoadingDialog = LoadingDialog(context, "上传中")
                        loadingPipetteDialog.show()
                        CosUtil.instance.upload(
                            context,
                            videoList,
                            UserUtil.mUserInfo?.user_id.toString(),
                            CosUtil.FileType.DYNAMIC_VIDEO) { list ->
                            if (imgList.isNotEmpty()){
                                CosUtil.instance.upload(
                                    context,
                                    imgList,
                                    UserUtil.mUserInfo?.user_id.toString(),
                                    CosUtil.FileType.DYNAMIC_IMGS) {
                                    loadingPipetteDialog.dismiss()
                                    // In this branch the outer list holds video URLs, so the image
                                    // URLs come from the inner callback and the video from
                                    // list[0].
                                    unit.invoke(it,list[0])
                                }
                            }else{
                                loadingPipetteDialog.dismiss()
                                unit.invoke(listOf(),list[0])
                            }

                        }
                    }
                    else -> {
                        // Without media, the report is sent directly with no upload or loading
                        // dialog.
                        unit.invoke(listOf(),"")
                    }
                }

            }

        }

    }

    override fun initLayout(): ViewBinding {
        // Assigns binding, which every other method here depends on.
        binding = DialogReportBinding.inflate(layoutInflater)
        return binding
    }
    /**
     * Renders category names in a four-column grid, highlighting the row at selectPos.
     */
    inner class SelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.report_item) {
        override fun convert(helper: BaseViewHolder, s: String?) {
            if (s  == null) return
            val binding: ReportItemBinding = ReportItemBinding.bind(helper.itemView)
            binding.tvReportText.text = s
            // The selected row gets the selected background state and white text; all others
            // revert to the dark text colour.
            if (helper.layoutPosition == selectPos) {
                binding.layout.isSelected = true
                binding.tvReportText.setTextColor(Color.WHITE)
            } else {
                binding.layout.isSelected = false
                binding.tvReportText.setTextColor(Color.parseColor("#323064"))
            }

            binding.layout.setOnClickDelay {
                // Redrawing every row is what clears the previous highlight after selectPos
                // changes.
                selectPos = helper.layoutPosition
                notifyDataSetChanged()
                if (s == "其他"){
                }
            }
        }
    }



    /**
     * Thumbnails of imgList, followed by the add-image footer.
     */
    inner class ImgSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.img_select_item) {
        override fun convert(helper: BaseViewHolder, s: String?) {
            if (s == null) return
            val binding: ImgSelectItemBinding = ImgSelectItemBinding.bind(helper.itemView)
            binding.imgContent.load(s, DensityUtil.dp2px(8.0f), isLoadMoreYf = true)
            binding.closeButton.setOnClickDelay {
                // Removes by value, so if the same path was picked twice only the first copy goes;
                // the count drops below four, so the footer is shown again.
                imgList.remove(s)
                this@RepoartDialog.binding.tvReportImgNumber.text = "（${imgList.size}/4）"
                viewFooter?.setVisible(true)
                notifyDataSetChanged()
            }
        }
    }
}
