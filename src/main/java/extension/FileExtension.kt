package extension

import com.blankj.utilcode.util.FileUtils
import java.io.File

/** True when the file exists or could be made (with its folders). */
fun File.existsFile(): Boolean = FileUtils.createOrExistsFile(this)

fun File.isFileExists(): Boolean = FileUtils.isFileExists(this)

/** MD5 of the file's bytes as hex. */
fun File.fileMd5(): String = FileUtils.getFileMD5ToString(this)

/** The last path segment of a path or URL. */
fun String.toFileName(): String = FileUtils.getFileName(this)
