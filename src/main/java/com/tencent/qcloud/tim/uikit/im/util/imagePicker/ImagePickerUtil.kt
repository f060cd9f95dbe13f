/*
 * Opens the PictureSelector library's gallery for images or videos, or its camera for a photo, and
 * hands the chosen files back as a list of path strings. Each entry point builds a PictureSelector
 * chain that ends in forResult with a callback object. That callback turns each LocalMedia into a
 * single path by the same precedence: crop output, then compressed copy, then androidQToPath, then
 * realPath, then path. The caller's lambda runs with that list on a result and with an empty list
 * on cancel, while a null or empty result returns early without running it. Results arrive later
 * through the listener, not as a return value.
 */
package com.tencent.qcloud.tim.uikit.im.util.imagePicker

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnPermissionStateListener
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine

object ImagePickerUtil {

    /**
     * Picks images from the gallery. The single flag switches between single and multiple
     * selection, and it also turns on the circular dimmed crop layer and hides the bottom
     * controls, so a single pick with cropping gives a round crop. maxNum caps the count, and
     * isGif decides whether GIFs are listed.
     */
    fun choosePic(
        aty: Activity,
        single: Boolean = true,
        maxNum: Int = 1,
        enableCrop: Boolean = true,
        isGif: Boolean = false,
        call: (List<String>) -> Unit) {
        // Converts the Boolean into the PictureConfig constant that selectionMode expects; maxNum
        // is passed on separately from this choice.
        val model = if (single) PictureConfig.SINGLE else PictureConfig.MULTIPLE
        // circleDimmedLayer and hideBottomControls both follow single, and withAspectRatio fixes
        // the crop box at 1:1 in every mode.
        PictureSelector.create(aty).openGallery(PictureMimeType.ofImage())
            .hideBottomControls(single)
            .isEnableCrop(enableCrop)
            .circleDimmedLayer(single)//是否圆形
            .withAspectRatio(1, 1)//切换比例
            .selectionMode(model)//选择模式
            .isCompress(true)//是否压缩
            .compressQuality(100)//图片质量
            .minimumCompressSize(500)//最小压缩大小
            .maxSelectNum(maxNum)//最多选择张数
            .isGif(isGif)//是否加载gif
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .setCropDimmedColor(aty.resources.getColor(R.color.color_blank_alph_50))
            .setCircleDimmedBorderColor(aty.resources.getColor(R.color.color_blank_alph_50))
            .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .imageEngine(GlideEngine.createGlideEngine())
            .bindPermissionStateListener(object : OnPermissionStateListener {
                override fun filePer(isPermission: Boolean) {
                }

                override fun dicmOrCameraPer(isPermission: Boolean) {

                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Runs the lambda once with one path per LocalMedia, in the order the library
                // returned them, so index i of the list matches result[i].
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.apply {
                        if (isNullOrEmpty()) {
                            return
                        }
                        val filePaths = mutableListOf<String>()
                        for (i in 0 until size) {
                            // The first non-empty field wins. For example, cutPath null,
                            // compressPath "/c.jpg" and realPath "/r.jpg" gives "/c.jpg", and an
                            // item with all five fields empty yields an empty string.
                            val path: String = when{
                                !result[i].cutPath.isNullOrEmpty()->{
                                    result[i].cutPath
                                }
                                !result[i].compressPath.isNullOrEmpty()->{
                                    result[i].compressPath
                                }
                                !result[i].androidQToPath.isNullOrEmpty()->{
                                    result[i].androidQToPath
                                }
                                !result[i].realPath.isNullOrEmpty()->{
                                    result[i].realPath
                                }
                                !result[i].path.isNullOrEmpty()->{
                                    result[i].path
                                }
                                else -> {
                                    ""
                                }
                            }
                            // Empty strings are added as well, so callers must check each entry
                            // before using it as a file.
                            filePaths.add(path)
                        }
                        call(filePaths)
                    }
                }

                override fun onCancel() {
                    call(mutableListOf())
                }
            })
    }

    /**
     * Picks videos with the same parameters and result handling as choosePic, but with no isGif
     * option, no 1:1 aspect ratio, no crop rotation, and compressQuality 50 instead of 100.
     * Cropping and the circular layer still follow enableCrop and single.
     */
    fun chooseVideo(
        aty: Activity,
        single: Boolean = true,
        maxNum: Int = 1,
        enableCrop: Boolean = true,
        call: (List<String>) -> Unit) {
        val model = if (single) PictureConfig.SINGLE else PictureConfig.MULTIPLE
        PictureSelector.create(aty).openGallery(PictureMimeType.ofVideo())
            .hideBottomControls(single)
            .isEnableCrop(enableCrop)
            .circleDimmedLayer(single)//是否圆形
            .selectionMode(model)//选择模式
            .compressQuality(50)//图片质量
            .isCompress(true)//是否压缩
            .maxSelectNum(maxNum)//最多选择张数
            .isGif(false)//是否加载gif
            .setCropDimmedColor(aty.resources.getColor(R.color.color_blank_alph_50))
            .setCircleDimmedBorderColor(aty.resources.getColor(R.color.color_blank_alph_50))
            .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .compress(true)
            .bindPermissionStateListener(object : OnPermissionStateListener {
                override fun filePer(isPermission: Boolean) {
                }

                override fun dicmOrCameraPer(isPermission: Boolean) {

                }
            })
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.apply {
                        if (isNullOrEmpty()) {
                            return
                        }
                        val filePaths = mutableListOf<String>()
                        for (i in 0 until size) {
                            // Same five-field precedence as in choosePic, so a compressed video
                            // path is preferred over the original whenever cutPath is empty.
                            val path: String = when{
                                !result[i].cutPath.isNullOrEmpty()->{
                                    result[i].cutPath
                                }
                                !result[i].compressPath.isNullOrEmpty()->{
                                    result[i].compressPath
                                }
                                !result[i].androidQToPath.isNullOrEmpty()->{
                                    result[i].androidQToPath
                                }
                                !result[i].realPath.isNullOrEmpty()->{
                                    result[i].realPath
                                }
                                !result[i].path.isNullOrEmpty()->{
                                    result[i].path
                                }
                                else -> {
                                    ""
                                }
                            }
                            filePaths.add(path)
                        }
                        call(filePaths)
                    }
                }

                override fun onCancel() {
                    call(mutableListOf())
                }
            })
    }

    /**
     * Takes one photo with the camera and compresses it. No crop, selection mode or count settings
     * are applied here, and the result goes through the same path precedence as the gallery
     * methods.
     */
    fun openCamera(
        aty: Activity,
        call: (List<String>) -> Unit) {
        PictureSelector.create(aty)
            .openCamera(PictureMimeType.ofImage())
            .isCompress(true)//压缩
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.apply {
                        if (isNullOrEmpty()) {
                            return
                        }
                        val filePaths = mutableListOf<String>()
                        for (i in 0 until size) {
                            // Same precedence as the gallery pickers; since isEnableCrop is not
                            // set in this chain, which field wins depends on the library's
                            // defaults.
                            val path: String = when{
                                !result[i].cutPath.isNullOrEmpty()->{
                                    result[i].cutPath
                                }
                                !result[i].compressPath.isNullOrEmpty()->{
                                    result[i].compressPath
                                }
                                !result[i].androidQToPath.isNullOrEmpty()->{
                                    result[i].androidQToPath
                                }
                                !result[i].realPath.isNullOrEmpty()->{
                                    result[i].realPath
                                }
                                !result[i].path.isNullOrEmpty()->{
                                    result[i].path
                                }
                                else -> {
                                    ""
                                }
                            }
                            filePaths.add(path)
                        }
                        call(filePaths)
                    }
                }

                // Passes an empty list when the camera is dismissed, which is the same signal a
                // cancelled gallery pick gives.
                override fun onCancel() {
                    call(mutableListOf())
                }
            })
    }
}
