/*
 * Manages the app's on-disk cache: it picks one cache root, hands out typed subfolders under it,
 * sums the sizes of the app's storage folders and empties them. The root is chosen on first
 * request from external or internal cache storage and kept for the process lifetime.
 * calculateCacheSize walks four folders through getFileSizes and formats the total with
 * formetFileSize. The clean methods all end in deleteFilesByDirectory, which deletes files but
 * keeps folders.
 */
package com.belvetra.lib.tools.file

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * <pre>
 *     desc  : 缓存管理
 * </pre>
 */
object DataCache {
    /**
     * Subfolder names under the cache root, one per kind of cached content.
     */
    private const val PIC = "PIC"
    private const val FILE = "FILE"
    private const val MP4 = "MP4"
    private const val MUSIC = "MUSIC"
    private const val VOICE = "VOICE"

    /**
     * Set on the first getAppDiskCacheRoot call and then returned unchanged, even if storage state
     * changes later.
     */
    private var diskCacheRootPath: String? = null


    //B表示字节byte，也就是文件的原始大小。KB 为B的1024倍，即1KB=1024B
    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4


    /**
     * Creates the PIC folder if needed and returns its path ending in a separator, so callers can
     * append a file name directly; the other four getters follow the same pattern.
     */
    fun getPicCacheDir(context: Context): String {
        val picFile = File(getAppDiskCacheRoot(context), PIC)
        if (!picFile.exists()) picFile.mkdirs()
        return picFile.absolutePath + File.separator
    }

    fun getFileCacheDir(context: Context): String {
        val fileFile = File(getAppDiskCacheRoot(context), FILE)
        if (!fileFile.exists()) fileFile.mkdirs()
        return fileFile.absolutePath + File.separator
    }

    fun getMP4CacheDir(context: Context): String {
        val mp4File = File(getAppDiskCacheRoot(context), MP4)
        if (!mp4File.exists()) mp4File.mkdirs()
        return mp4File.absolutePath + File.separator
    }

    fun getMusicCacheDir(context: Context): String {
        val musicFile = File(getAppDiskCacheRoot(context), MUSIC)
        if (!musicFile.exists()) musicFile.mkdirs()
        return musicFile.absolutePath + File.separator
    }

    fun getVoiceCacheDir(context: Context): String {
        val voiceFile = File(getAppDiskCacheRoot(context), VOICE)
        if (!voiceFile.exists()) voiceFile.mkdirs()
        return voiceFile.absolutePath + File.separator
    }

    /**
     * 获取应用程序的磁盘缓存根目录，优先使用外部缓存目录，否则使用内部缓存目录
     */
    fun getAppDiskCacheRoot(context: Context): String? {
        if (diskCacheRootPath == null) {
            try {
                // External cache is used when storage is mounted or not removable; if
                // externalCacheDir is null the !! throws, and the catch falls back to the internal
                // cache folder.
                if ("mounted" == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                    diskCacheRootPath = context.externalCacheDir!!.path
                } else {
                    diskCacheRootPath = context.cacheDir.path
                }
            } catch (e: Exception) {
                diskCacheRootPath = context.cacheDir.path
            }

        }
        return diskCacheRootPath
    }

    /**
     * 获取文件缓存大小
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    fun calculateCacheSize(context: Context): String {
        var fileSize: Long = 0
        // Each folder must be non-null and listable, since getFileSizes throws otherwise and the
        // exception passes on to the caller.
        fileSize += getFileSizes(context.cacheDir)//获取缓存
        fileSize += getFileSizes(context.externalCacheDir)//获取外部缓存
        fileSize += getFileSizes(context.filesDir)//获取内部文件
        fileSize += getFileSizes(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))//获取外部图片文件

        // Example: 3,145,728 bytes in total gives 3.0 from formetFileSize, returned as "3.0M".
        return formetFileSize(fileSize, SIZETYPE_MB).toString() + "M"
    }


    @Throws(Exception::class)
    fun getFileSizes(file: File?): Long {
        var size: Long = 0
        // Sums sizes depth-first; folders add nothing themselves, only what they contain.
        val flist = file!!.listFiles()
        for (aFlist in flist!!) {
            if (aFlist.isDirectory) {
                size += getFileSizes(aFlist)
            } else {
                size += getFileSize(aFlist)
            }
        }
        return size
    }

    /**
     * 取得文件大小，文件不存在时创建空文件并返回 0
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    private fun getFileSize(f: File): Long {
        var size: Long = 0
        if (f.exists()) {
            val fis: FileInputStream?
            fis = FileInputStream(f)
            // available() on a freshly opened stream is taken as the file's byte length.
            size = fis.available().toLong()
            fis.close()
        } else {
            f.createNewFile()
        }
        return size
    }

    /**
     * 转换文件大小,指定转换的类型
     */
    fun formetFileSize(fileSize: Long, sizeType: Int): Double {
        // Locale.US forces a dot as the decimal separator, so the formatted text parses back with
        // Double.valueOf on any device locale.
        val df = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US))
        var fileSizeLong = 0.0
        when (sizeType) {
            SIZETYPE_B -> fileSizeLong = java.lang.Double.valueOf(df.format(fileSize.toDouble()))
            SIZETYPE_KB -> fileSizeLong = java.lang.Double.valueOf(df.format(fileSize.toDouble() / 1024))
            // 1048576 is 1024 × 1024: 1,572,864 bytes becomes 1.5, formatted as "1.50" and parsed
            // back to 1.5. An unknown sizeType returns 0.0.
            SIZETYPE_MB -> fileSizeLong = java.lang.Double.valueOf(df.format(fileSize.toDouble() / 1048576))
            SIZETYPE_GB -> fileSizeLong = java.lang.Double.valueOf(df.format(fileSize.toDouble() / 1073741824))
        }
        return fileSizeLong
    }

    //    清空缓存
    fun clearCacheData(context: Context) {
        //清除内部缓存
        cleanInternalCache(context)
        //清除外部缓存
        cleanExternalCache(context)
        // Besides both cache folders, this also empties the external Pictures folder and the
        // internal files folder, then deletes the three databases named below through
        // Context.deleteDatabase.
        cleanExternalFile(context)
        cleanInternalFile(context)
        cleanDatabaseByName(context, "webview.db")
        cleanDatabaseByName(context, "webviewCookiesChromium.db")
        cleanDatabaseByName(context, "webviewCookiesChromiumPrivate.db")
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     */
    fun cleanInternalCache(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
    }

    /**  * 清除本应用数据库(/data/data/com.xxx.xxx/databases)  */
    fun cleanDatabases(context: Context) {
        // The path is built by hand from the package name; only files inside are deleted, and the
        // folder stays.
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/databases"))
    }

    /**  * 按名字清除本应用数据库  */
    fun cleanDatabaseByName(context: Context, dbName: String?) {
        context.deleteDatabase(dbName)
    }

    /**
     * 清除内部内存
     */
    fun cleanInternalFile(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }

    /**  * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)  */
    fun cleanSharedPreference(context: Context) {
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/shared_prefs"))
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     */
    fun cleanFiles(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }

    /**
     * 清除外部内存
     */
    fun cleanExternalFile(context: Context) {
        //清除外部 Pictures 目录下的内容
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // Runs only when external storage is mounted, as does cleanExternalCache.
            deleteFilesByDirectory(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        }
    }

    /**  * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)  */
    fun cleanExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFilesByDirectory(context.externalCacheDir)
        }
    }

    /**  * 清除自定义路径下的文件，使用需小心，请不要误删  */
    fun cleanCustomCache(filePath: String?) {
        // A null path makes File's constructor throw. Any other path, file or folder, goes
        // straight to deleteFilesByDirectory.
        deleteFilesByDirectory(File(filePath))
    }

    /**  * 清除本应用所有的数据  */
    fun cleanApplicationData(context: Context, vararg filepath: String) {
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanExternalFile(context)
        cleanInternalFile(context)
        cleanFiles(context)
        // Each extra path is cleared after the app's own folders; with no extra paths the loop
        // does nothing.
        for (filePath in filepath) {
            cleanCustomCache(filePath)
        }
    }

    /**  * 删除方法 递归删除文件夹下的所有文件，文件夹本身保留；如果传入的是文件则直接删除  */
    fun deleteFilesByDirectory(file: File?) {
        // A null or missing file is ignored. Subfolders are recursed into but never deleted, so a
        // cleared tree keeps its empty folders.
        if (file != null && file.exists()) {
            if (file.isDirectory) {
                for (item in file.listFiles()) {
                    deleteFilesByDirectory(item)
                }
            } else {
                file.delete()
            }
        }
    }

}
