/*
 * Builds storage paths for an Android app, reads, writes, copies and deletes files, and turns
 * bitmaps into JPEG files and back. Saving either compresses a bitmap to JPEG or copies an
 * existing file byte by byte. The gallery-facing methods then register the result through a
 * MediaStore insert, a media-scan broadcast or MediaScannerConnection. Thumbnails are made in two
 * steps: the path-only compressImageBitmap gets a downsampled, EXIF-oriented bitmap from the
 * overload that takes target sizes, then caches it as a JPEG named by an MD5 of the source path.
 * The object's only state is a few constants and a shared timestamp formatter used to name video
 * files.
 */
package com.belvetra.lib.tools.file

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.ToastUtils
import crypto.Md5Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Title: 获取文件夹目录
 */
object FileUtils {
    /**
     * Side in pixels of the square box that the path-only compressImageBitmap fits thumbnails
     * into; both requested width and height are set to it.
     */
    private const val MAX_ORIGINAL_IMAGE_SIZE = 1280
    /**
     * JPEG quality (0 to 100) used when writing thumbnails; the gallery savers pass 100 instead.
     */
    private const val COMPRESSED_SIZE = 80
    /**
     * Width and height of the bitmap a ColorDrawable is drawn into; a solid colour needs no larger
     * surface.
     */
    private const val COLORDRAWABLE_DIMENSION = 2
    private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888
    /**
     * Names video files down to the millisecond, so calls at least a millisecond apart get
     * different names; read by getVideoPath and getAbsVideoPath, and since it is a var, replacing
     * it affects both.
     */
    var sdf = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)


    /**
     * 获取视频路径
     */
    fun getVideoPath(parentName: String, fileNamePrefix: String): String {
        // Builds "<external files root>/<parentName>", creating the directory if needed, and
        // returns a file path inside it; the .mp4 file itself is not created. Example: prefix
        // "rec_" gives ".../<parentName>/rec_<timestamp>.mp4", and an empty prefix gives just
        // "<timestamp>.mp4".
        var filePath = ""
        val currentTimeMills = System.currentTimeMillis()
        val curTime = sdf.format(Date(currentTimeMills))
        filePath += ""
        filePath += BaseApplication.application.getExternalFilesDir(null)
        filePath += File.separator
        filePath += parentName
        val appDir = File(filePath)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        filePath = appDir.path
        return if (TextUtils.isEmpty(fileNamePrefix)) {
            "$filePath/$curTime.mp4"
        } else {
            "$filePath/$fileNamePrefix$curTime.mp4"
        }
    }

    /**
     * 获取视频目录，不存在时创建
     */
    fun getVideoPath(parentName: String): String {
        // Same directory as the two-argument overload, but returns the directory path itself once
        // it exists.
        var filePath = ""
        filePath += BaseApplication.application.getExternalFilesDir(null)
        filePath += File.separator
        filePath += parentName
        val outputFile = File(filePath)
        if (!outputFile.exists()) {
            outputFile.mkdirs()
        }
        return outputFile.path
    }

    fun getBitmapFromLocal(path: String?): Bitmap? {
        // A null path makes the File constructor throw NullPointerException, which the catch turns
        // into null, as for a missing file or a failed read; decodeStream can also return null for
        // data it cannot decode.
        try {
            val file = File(path)
            if (file.exists()) {
                return FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据路径或文件名删除文件
     *
     * @param filePath
     * 根据路径或文件名删除文件
     * @return boolean
     */
    fun deleteFile(filePath: String?): Boolean {
        // Locks on the class so deletions through this method run one at a time; the recursive
        // call re-enters the same monitor, which JVM monitors allow. A null or empty path and a
        // path that does not exist both return true.
        synchronized(FileUtils::class.java) {
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                if (!file.exists()) {
                    return true
                }
                if (file.isFile) {
                    return file.delete()
                }
                if (!file.isDirectory) {
                    return false
                }
                // Children go first because a non-empty directory cannot be removed; their results
                // are ignored, so the return value only says whether the top directory went away,
                // which fails if any child survived.
                val files = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        if (f.isFile) {
                            f.delete()
                        } else if (f.isDirectory) {
                            deleteFile(f.absolutePath)
                        }
                    }
                }
                return file.delete()
            }
        }
        return true
    }

    /**
     * 判断缓存目录下是否存在该文件
     *
     * @param name
     * @return
     */
    fun isHaveFile(name: String?): File? {
        // Looks in getCanchePath(), not getCacheDir(); returns the File only when it exists,
        // otherwise null.
        val file = File(getCanchePath(), name)
        return if (!file.exists()) {
            null
        } else file
    }

    fun isHaveFilePic(name: String?): File? {
        // Same check as isHaveFile, but in getPicDir().
        val file = File(getPicDir(), name)
        return if (!file.exists()) {
            null
        } else file
    }

    /**
     * 从链接中取出文件名
     *
     * @param url
     * @return
     */
    fun getNameFromUrl(url: String): String {
        // Takes everything after the last '/', or the whole string when there is none, since
        // lastIndexOf gives -1 and the start becomes 0. Example: "a/b/c.png?x=1" gives
        // "c.png?x=1"; query text is kept.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    /**
     * 得到分隔符后面的字符
     *
     * @param filePath
     * @return
     */
    fun getFileName(filePath: String): String {
        // An empty string comes back unchanged; otherwise the split is on the platform separator,
        // and a path without one is returned whole.
        if (TextUtils.isEmpty(filePath)) {
            return filePath
        }
        val sep = File.separator
        val lastIndexOfSep = filePath.lastIndexOf(sep)
        return if (lastIndexOfSep != -1) {
            filePath.substring(lastIndexOfSep + 1)
        } else filePath
    }

    /**
     * 从bitDrawable得到bitmap
     *
     * @param drawable
     * @return
     */
    fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        var bitmap: Bitmap? = null
        // A BitmapDrawable already holds a bitmap, which is returned directly; any other drawable
        // is painted onto a newly allocated bitmap.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else {
            try {
                if (drawable is ColorDrawable) {
                    bitmap = Bitmap.createBitmap(
                        COLORDRAWABLE_DIMENSION,
                        COLORDRAWABLE_DIMENSION,
                        BITMAP_CONFIG
                    )
                } else {
                    // Other drawables are rendered at their intrinsic width and height.
                    bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        BITMAP_CONFIG
                    )
                }
                val canvas = Canvas(bitmap)
                // The drawable paints into its bounds, so they must match the canvas before draw;
                // for a ColorDrawable this fills the whole 2x2 bitmap.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            } catch (e: OutOfMemoryError) {
                // Running out of memory during allocation or drawing gives null instead of
                // propagating the error.
                bitmap = null
            }
        }
        return bitmap
    }

    /**
     * 包名
     *
     * @return
     */
    fun getPackageName(): String {
        var packagename = ""
        packagename = BaseApplication.application.getPackageName()
        return packagename
    }

    /**
     * 父目录名，即包名
     *
     * @return
     */
    fun getParentPath(): String {
        return getPackageName()
    }

    /**
     * 得到SD根目录
     *
     * @return
     */
    fun getBaseDir(): String {
        // "<external storage root>/<package name>" on shared storage, unlike the app-specific
        // directory from getCanchePath; neither this nor the subfolder getters below create
        // anything on disk.
        return Environment.getExternalStorageDirectory().absolutePath + File.separator + getPackageName()
    }

    /**
     * 得到缓存文件根目录
     *
     * @return
     */
    fun getCacheDir(): String {
        // The trailing slash lets callers append a file name directly.
        return getBaseDir() + "/cache/"
    }

    /**
     * 照片文件夹
     *
     * @return
     */
    fun getPicDir(): String {
        return getBaseDir() + "/picture/"
    }

    /**
     * 视频文件夹
     *
     * @return
     */
    fun getVideoDir(): String {
        return getBaseDir() + "/video/"
    }

    /**
     * 音乐文件夹
     *
     * @return
     */
    fun getMusicDir(): String {
        return getBaseDir() + "/music/"
    }

    /**
     * APP 缓存地址
     */
    fun getCanchePath(): String {
        // Starts from the internal files directory and switches to the app-specific external
        // Pictures directory only when external storage is mounted; the !! throws if the system
        // returns null there.
        var cachePath: File = BaseApplication.application.getFilesDir()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cachePath =
                BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        }
        return cachePath.absolutePath
    }

    fun saveImageToGallery(bmp: Bitmap, name: String): File {
        val appDir = getCanchePath()
        var imgdir = File(appDir)

        // Names use second precision, so two saves with the same name in one second map to the
        // same file and the later one replaces the earlier.
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val nowDate = format.format(Date())// 当前时间
        val imgname = "$nowDate$name.jpg"
        imgdir = File(imgdir, imgname)
        // 判断照片存着的文件是否存在
        if (imgdir.exists()) {
            imgdir.delete()
        }
        try {
            // Write errors are only logged and the File is returned anyway, so the result does not
            // show whether anything was written.
            FileOutputStream(imgdir).use { fos ->
                bmp.compress(CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imgdir
    }

    fun saveImageToGalleryAllPath(bmp: Bitmap, path: String?): File {
        // Writes to exactly this path; missing parent directories are not created, so
        // FileOutputStream then fails and the error is only logged.
        var imgdir = File(path)

        // 判断照片存着的文件是否存在
        if (imgdir.exists()) {
            imgdir.delete()
        }
        try {
            FileOutputStream(imgdir).use { fos ->
                bmp.compress(CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imgdir
    }

    /**
     * 保存照片到相册
     *
     * @param bitmap
     * @param path
     * @return
     */
    fun savePictureAlbum(bitmap: Bitmap, path: String?): File? {
        // The path is relative to getPicDir() and may include subfolders. Parents are created only
        // when the target is new, since an existing file already has them; an existing file is
        // deleted before rewriting.
        val file = File(getPicDir(), path)
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
        } else {
            file.delete()
        }
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            // Returned only after compress and flush finished without IOException; a failure gives
            // null.
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun compressImageBitmap(path: String?): File? {
        var f: File? = null
        // The same limit for both sides makes the result fit a 1280x1280 square while keeping its
        // aspect ratio.
        val maxOriginalImageSize = MAX_ORIGINAL_IMAGE_SIZE
        try {
            val scaledBmp =
                compressImageBitmap(path!!, maxOriginalImageSize, maxOriginalImageSize) ?: return null
            // Thumbnails live in a "thumbnail" subfolder of the app's Pictures directory, named by
            // the MD5 of the source path string, so the same path always maps to the same file.
            val dir =
                BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .toString() + "/thumbnail/"
            val file = File(dir, Md5Utils.md5(path) + ".jpg")
            val parentFile = file.parentFile
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            // An existing thumbnail is returned without rewriting, so edits to the source image
            // are not picked up while its cache file exists.
            if (!file.exists()) {
                file.createNewFile()
                var bos: BufferedOutputStream? = null
                try {
                    bos = BufferedOutputStream(FileOutputStream(file))
                    // If compress reports failure the file is deleted.
                    val written = scaledBmp.compress(CompressFormat.JPEG, COMPRESSED_SIZE, bos)
                    bos.close()
                    if (!written) {
                        file.delete()
                    }
                } catch (e: FileNotFoundException) {
                    file.delete()
                    e.printStackTrace()
                } catch (e: IOException) {
                    file.delete()
                    e.printStackTrace()
                }
                // Pixel memory is freed only after the bitmap has been written.
                if (!scaledBmp.isRecycled) {
                    scaledBmp.recycle()
                }
            }
            f = file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f
    }

    /**
     * 压缩图片
     *
     * @param imagePath
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    @Throws(IOException::class)
    fun compressImageBitmap(imagePath: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        var requestWidth = reqWidth
        var requestHeight = reqHeight
        // Reads the orientation tag; the constructor's IOException for an unreadable file reaches
        // callers, as declared by @Throws.
        val ei = ExifInterface(imagePath!!)
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(imagePath, options)
        val orientation = ei.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED)
        // For quarter-turn orientations (90, 270, transpose, transverse) the stored width is the
        // displayed height, so the requested box is swapped to compare against the stored sizes.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
            || orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE
        ) {
            val temp = requestWidth
            requestWidth = requestHeight
            requestHeight = temp
        }

        val srcWidth = options.outWidth
        val srcHeight = options.outHeight
        var inSampleSize = 1

        // Example: 4000x3000 into 1280x1280 gives widthRatio round(3.125)=3 and heightRatio
        // round(2.34)=2; the larger, 3, is used. Images already inside the box keep a sample size
        // of 1.
        if (srcWidth > requestWidth || srcHeight > requestHeight) {
            val widthRatio = Math.round(srcWidth.toFloat() / requestWidth.toFloat())
            val heightRatio = Math.round(srcHeight.toFloat() / requestHeight.toFloat())
            inSampleSize = Math.max(widthRatio, heightRatio)
        }
        options.inSampleSize = inSampleSize

        options.inJustDecodeBounds = false

        val imgBitmap = BitmapFactory.decodeFile(imagePath, options) ?: return null

        val matrix = Matrix()
        // Maps stored pixels to the displayed orientation; transpose and transverse pair a quarter
        // turn with a vertical flip that preScale applies before the rotation. Normal and
        // undefined leave the identity matrix.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f, srcWidth.toFloat() / 2, srcHeight.toFloat() / 2)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f, srcWidth.toFloat() / 2, srcHeight.toFloat() / 2)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(270f, srcWidth.toFloat() / 2, srcHeight.toFloat() / 2)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f, srcWidth.toFloat() / 2, srcHeight.toFloat() / 2)
                matrix.preScale(1f, -1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(270f, srcWidth.toFloat() / 2, srcHeight.toFloat() / 2)
                matrix.preScale(1f, -1f)
            }
        }
        // The smaller ratio makes both sides fit: a decoded 1333x1000 into 1280x1280 gives
        // min(0.96, 1.28)=0.96, about 1280x960. Images smaller than the box get a scale above 1
        // and are enlarged.
        val widthScale = requestWidth.toFloat() / imgBitmap.width
        val heightScale = requestHeight.toFloat() / imgBitmap.height
        val scale = Math.min(widthScale, heightScale)
        matrix.postScale(scale, scale)

        var scaledBitmap: Bitmap? = null
        try {
            // Rotation, flip and scale are applied in one pass with filtering; an OutOfMemoryError
            // leaves the result null.
            scaledBitmap = Bitmap.createBitmap(
                imgBitmap, 0, 0, imgBitmap.width, imgBitmap.height, matrix,
                true
            )
        } catch (e: OutOfMemoryError) {
        }

        return scaledBitmap
    }

    /**
     * 根据文件名
     *
     * @param context
     * @param fileName
     * @return
     */
    fun copyFileFromAssets(
        context: Context,
        fileName: String
    ): String { //将assets中的文件拷贝到外部存储的文档目录
        // Turns false only when the copy throws.
        var boolean = true                //参数判断拷贝的状态
        val directory: File? = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null) {
            if (!directory.exists()) {//判断目录是否存在
                directory.mkdirs()
            }
        }
        val path: File = File(directory, "/" + fileName)
        // An existing file is kept and its path returned, so each asset is copied once and later
        // changes to it do not reach the copy.
        if (!path.exists()) {                        //判断文件是否存在
            try {
                path.createNewFile()
                context.assets.open(fileName).use { open ->
                FileOutputStream(path).use { fileOutputStream ->
                val bytes: ByteArray = ByteArray(1024)
                var number: Int             //读取到的数据长度
                // Copies in 1024-byte chunks until read returns -1; each write uses only the
                // number of bytes actually read.
                while (open.read(bytes).also { number = it } != -1) {//输入流开始读取数据
                    fileOutputStream.write(bytes, 0, number)//将读取到的字节写入到输出流
                }
                fileOutputStream.flush()
                }
                }
            } catch (e: IOException) {
                // The partial file is deleted so a later call copies again instead of returning a
                // truncated file; this call then returns an empty string.
                boolean = false
                path.delete()
                e.printStackTrace()
            }
        }
        return if (boolean) path.path else ""
    }

    fun insertIntoMediaStore(context: Context, isVideo: Boolean, saveFile: File, recordingDate: Long) {
        val resolver: ContentResolver = context.getContentResolver()
        // A recordingDate of 0 means now. DATE_TAKEN is stored in milliseconds, while
        // DATE_MODIFIED and DATE_ADDED below are in seconds.
        val dateTaken: Long = if (recordingDate == 0L) System.currentTimeMillis() else recordingDate
        val values: ContentValues = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, saveFile.name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFile.name)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        if (!isVideo) {
            values.put(MediaStore.MediaColumns.ORIENTATION, 0)
        }
        values.put(MediaStore.MediaColumns.DATA, saveFile.absolutePath)
        values.put(MediaStore.MediaColumns.SIZE, saveFile.length())
        values.put(
            MediaStore.MediaColumns.MIME_TYPE,
            if (isVideo) getVideoMimeType(saveFile.absolutePath) else "image/jpeg"
        )
        // Videos go to the video collection with a MIME type guessed from the extension, images
        // always as image/jpeg; the returned Uri is ignored and the file is then scanned.
        resolver.insert(
            if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        scanFile(context, saveFile.absolutePath)
    }

    private fun getVideoMimeType(path: String): String {
        val lowerPath: String = path.lowercase()
        // Example: "CLIP.3GP" is lowercased to "clip.3gp" and gives video/3gpp; any extension not
        // matched falls back to video/mp4.
        return if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            "video/mp4"
        } else if (lowerPath.endsWith("3gp")) {
            "video/3gpp"
        } else {
            "video/mp4"
        }
    }

    /**
     * 通知手机相册刷新文件.
     */
    private fun scanFile(context: Context, path: String) {
        // A missing file sends no broadcast and shows no toast.
        if (!File(path).exists()) {
            return
        }
        val mediaScanIntent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri: Uri = Uri.fromFile(File(path))
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
        ToastUtils.show("成功保存到相册")
    }

    /**
     * The first argument is a source file path despite its name; the copy lands under getPicDir().
     */
    fun copyPictureAlbum(bitmap: String?, path: String?): File? {
        return copyToAlbum(bitmap, path, getPicDir())
    }

    fun copyVideoToAlbum(bitmap: String?, path: String?): File? {
        return copyToAlbum(bitmap, path, getVideoDir())
    }

    /**
     * If the source already lies directly in the destination directory it is returned without
     * copying. File(toPath).path drops the trailing slash, so ".../picture/" compares equal to the
     * parent ".../picture".
     */
    fun copyToAlbum(bitmap: String?, path: String?, toPath: String): File? {
        val file = File(toPath, path)
        val file1 = File(bitmap)
        if (File(toPath).path == file1.parent) {
            return file1
        }
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
        } else {
            file.delete()
        }
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(file1)
            fos = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var len = 0
            // Copies 1024-byte chunks and flushes after each one.
            while (fis.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
                fos.flush()
            }
            // The scan runs only after the whole file is copied.
            scanFile(BaseApplication.application, file.absolutePath)
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun createImgFile(name: String): File {
        val appDir = getCanchePath()
        // A local second-precision formatter hides the shared sdf; a same-name call within the
        // same second deletes and recreates the earlier file.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val nowDate = sdf.format(Date())// 当前时间
        val imgname = "$nowDate$name.jpg"
        val file = File(appDir, imgname)
        try {
            if (file.exists()) {
                file.delete()
            }
            // Creates an empty file for the caller to fill; a failure here is only logged and the
            // File is still returned.
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * 通知手机相册刷新照片.
     *
     * @param context
     * @param targetFile
     * @param path
     */
    fun addMediaStore(context: Context, targetFile: File, path: String) {
        val cr = context.contentResolver
        // 5 is the initial capacity, matching the five columns put below.
        val images: ContentValues = ContentValues(5)
        images.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, targetFile.name)
        images.put(MediaStore.Images.ImageColumns.DATA, targetFile.path)
        // DATE_MODIFIED is stored here in seconds, as in insertIntoMediaStore.
        images.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        images.put(MediaStore.Images.ImageColumns.SIZE, targetFile.length())
        images.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images)
        // Scans the path argument rather than targetFile, with no MIME type and no callback.
        MediaScannerConnection.scanFile(context, Array(1) { path }, null, null)
    }

    fun getAbsVideoPath(fileNamePrefix: String): String {
        val currentTimeMills = System.currentTimeMillis()
        val curTime = sdf.format(Date(currentTimeMills))
        // Uses the app's external Movies directory, created if missing, and the shared millisecond
        // formatter for the name.
        val filePath: String? =
            BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.let {
                if (!it.exists()) {
                    it.mkdirs()
                }
                return@let it.path
            }

        return if (TextUtils.isEmpty(fileNamePrefix)) {
            "$filePath/$curTime.mp4"
        } else {
            "$filePath/$fileNamePrefix$curTime.mp4"
        }
    }

}
