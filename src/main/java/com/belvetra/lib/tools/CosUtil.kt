/*
 * Uploads local files one at a time to a Tencent COS bucket and hands back the list of access
 * URLs. initCos must run first: it stores temporary credentials and bucket settings in companion
 * fields, and it builds the CosXmlService that parse uses. upload may first route through the
 * checkToken hook, then calls parse. Each successful file makes parse call upload again for the
 * next index, so the whole batch is chained through callbacks. The progress of a batch lives in
 * the companion's results list and upLoadIndex.
 */
package com.belvetra.lib.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.belvetra.lib.model.AppCosConfigModel
import com.belvetra.lib.view.LoadingDialog
import java.io.FileInputStream

class CosUtil {

    /**
     * Each value is a folder prefix that getCosPath places after the configured path and before
     * the user id.
     */
    enum class FileType (val value: String) {
        USER_INFO("avatar/"),
        USER_DEFAULT_INFO("avatar_default/"),
        SHARE("share/"),
        MSG_GROUP("group/"),
        HOST_VOICE("host_voice/"),
        DYNAMIC_VOICE("dynamic_voice/"),
        DYNAMIC_IMGS("dynamic_imgs/"),
        DYNAMIC_VIDEO("dynamic_video/"),
        ROOM_COVER("room_cover/")
    }

    /**
     * Receives a block to run once the token has been handled, so parse only runs if the
     * implementation invokes that block.
     */
    var checkToken : ((()->Unit) -> Unit)? = null
    private lateinit var context: Context
    private var loadingDialog : LoadingDialog ?=null

    companion object {
        private lateinit var  cosXmlService : CosXmlService
        /**
         * Holds the upload task for the file currently being sent and is replaced on every step of
         * a batch.
         */
        var costask: COSXMLUploadTask? = null
        private val results: ArrayList<String> = arrayListOf()
        private var upLoadIndex:Int=0

        var expiredTime = 0L
        var expire_second = 0
        var setTime = 0

        private var cachedInstance: CosUtil? = null
        private var startTime = 0L
        private var region: String = ""
        private var bucketName: String = ""
        private var host: String = ""
        private var tmpSecretId: String = ""
        private var tmpSecretKey: String = ""
        private var sessionToken: String = ""
        private var path = ""
        /**
         * The synchronized getter creates one shared CosUtil lazily on first access.
         */
        @get:Synchronized
        val instance: CosUtil
            get() {
                if (cachedInstance == null) {
                    cachedInstance = CosUtil()
                }
                return cachedInstance!!
            }
    }

    /**
     * The extension is taken from the last dot and falls back to ".jpg" when there is none. For
     * example, with path "p/", type "avatar/", user "42", index 0 and a 300x200 ".png", the key is
     * "p/avatar/420_<time>_300*200.png".
     */
    private fun getCosPath(index:Int,filePath:String,typeValue: String,userId:String,fileType: FileType?=null): String {
        val extPos: Int = filePath.lastIndexOf(".")
        val ext = if (extPos == -1) ".jpg" else filePath.subSequence(extPos, filePath.length)
        return if (ImageUtils.isImage(filePath)){
            // 解析本地图片尺寸获取宽度和高度
            val fileInputStream = FileInputStream(filePath)
            // The bitmap is decoded only to read its size and is recycled right after.
            val bitmap: Bitmap = fileInputStream.use { BitmapFactory.decodeStream(it) }
            val width = bitmap.width
            val height = bitmap.height
            bitmap.recycle() // 回收Bitmap对象，释放内存
            // MSG_GROUP images leave out the width*height part, while every other type of image
            // includes it.
            when(fileType) {
                FileType.MSG_GROUP->{
                    "$path$typeValue$userId$index" + "_" + DateFormatUtils.getCurrentTime() + ext
                }
                else ->{
                    "$path$typeValue$userId$index" + "_" + DateFormatUtils.getCurrentTime() + "_" + width.toString() + "*" + height.toString() + ext
                }
            }
        }else{
            "$path$typeValue$userId$index" + "_" + DateFormatUtils.getCurrentTime() + ext
        }
    }

    private fun parse(context: Context,filepaths: List<String>,userId:String,fileType: FileType,uploadListener: (cosUrl: ArrayList<String>) -> Unit) {
        // With no paths, the listener gets the shared results list itself rather than a copy.
        if (filepaths.isEmpty()) {
            uploadListener(results)
            return
        }
        val transferConfig: TransferConfig = TransferConfig.Builder().build()
        // A new TransferManager is built for every file, on the service created by initCos.
        val transferManager = TransferManager(cosXmlService, transferConfig)
        costask = transferManager.upload(bucketName, getCosPath(upLoadIndex,filepaths[upLoadIndex],fileType.value,userId,fileType), filepaths[upLoadIndex],null)
        costask?.setCosXmlResultListener(object : CosXmlResultListener{
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                val res : CosXmlResult = result
                results.add(res.accessUrl)
                // The batch is complete when the number of URLs equals the number of paths.
                if (results.size==filepaths.size){
                    // The copy is handed out before results.clear(), so the listener keeps its
                    // URLs.
                    val informList=ArrayList<String>()
                    informList.addAll(results)
                    upLoadIndex = 0
                    uploadListener(informList)
                    results.clear()
                }else{
                    upLoadIndex+=1
                    // Going back through upload instead of parse checks the token expiry again
                    // before each file.
                    upload(context,filepaths,userId,fileType,uploadListener)
                }
            }
            override fun onFail(
                request: CosXmlRequest?,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                ToastUtils.show("上传失败")
                // Reset the shared upload state so the next upload starts from the first file
                val informList=ArrayList<String>()
                informList.addAll(results)
                upLoadIndex = 0
                results.clear()
                // The listener still gets the URLs of any files that finished before the failure.
                uploadListener(informList)
            }
        })
        costask?.setCosXmlProgressListener {
                complete, target ->
            ActivityUtils.getTopActivity().runOnUiThread {
                if(fileType==FileType.DYNAMIC_VIDEO){
                    // The percentage is integer-truncated; for example, 512 of 2048 bytes gives
                    // 25. It is posted only for DYNAMIC_VIDEO uploads.
                    LiveDataBus.with("dynamic_progress", Int::class.java).value = (complete.toDouble() / target * 100).toInt()
                }
            }
        }
}

    fun initChackToken(checkToken : ((()->Unit) -> Unit)) {
        this.checkToken = checkToken
    }


    fun initCos(context: Context, model: AppCosConfigModel){
        this.context = context
        tmpSecretId = model.tmp_secret_id
        tmpSecretKey = model.tmp_secret_key
        sessionToken = model.session_token
        expiredTime = model.expired_time
        expire_second = model.expire_second
        // Records the time in seconds, which upload compares against expire_second.
        setTime = (System.currentTimeMillis()/1000).toInt()
        startTime = model.start_time
        region = model.bucket_region
        bucketName = model.bucket_name
        host = model.host
        path = model.path
        val cosXmlServiceConfig: CosXmlServiceConfig =
            CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder()
        val qCloudCredentialProvider: QCloudCredentialProvider =
            CosProvider()
        cosXmlService = CosXmlService(context, cosXmlServiceConfig, qCloudCredentialProvider)
    }

    /**
     * Reads the companion fields each time credentials are fetched, so it uses the values from the
     * latest initCos.
     */
    class CosProvider: BasicLifecycleCredentialProvider() {
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            return SessionQCloudCredentials(tmpSecretId,tmpSecretKey, sessionToken, startTime, expiredTime)
        }
    }

    private fun parseUrl(url:String):String{
        return url.replace("https://$bucketName.cos.$region.myqcloud.com",host,false)
    }

    fun upload(context: Context,filepaths: List<String>,userId:String, fileType: FileType, uploadListener: (cosUrl: ArrayList<String>) -> Unit){
        // A refresh happens only when a hook is set, expire_second is positive, and the window has
        // passed. For example, with setTime 1000 and expire_second 1800, it triggers once the time
        // is past 2800.
        if(checkToken!=null&&setTime + expire_second < System.currentTimeMillis()/1000&& expire_second>0){
            checkToken!!.invoke {
                parse(context,filepaths,userId,fileType,uploadListener)
            }
        }else{
            parse(context,filepaths,userId,fileType,uploadListener)
        }
    }
}
