/*
 * Copies one bundled asset into the app's private files directory, and skips the copy when the
 * target file already exists. With an empty modName the asset is read from the "game/" asset
 * folder and written to the root of the files directory. Otherwise it is read from the modName
 * asset folder and written to a subfolder of the same name. Bytes are streamed through a 1 KB
 * buffer, and errors are only printed.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {   // 复制 assets 文件到应用私有目录
    public static void copyAsset(Context context, String fileName, String modName) {
        context.getApplicationContext().getFilesDir().getAbsolutePath();

        // 确定目录路径
        String dirPath;
        // An empty modName selects the files-directory root; modName must not be null, since
        // isEmpty is called on it.
        if (modName.isEmpty()) {
            dirPath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/";
        } else {
            dirPath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + modName + "/";
        }
        // mkdir creates only the last directory level, and its result is ignored; when the
        // directory already exists nothing changes.
        new File(dirPath).mkdir();

        // 确定文件路径
        File file = new File(dirPath, fileName);

        // 如果该文件不存在，则进行复制
        if (!file.exists()) {
            InputStream in = null;
            FileOutputStream fos = null;
            try {
                if (modName.isEmpty()) {
                    in = context.getAssets().open("game/" + fileName);
                } else {
                    in = context.getAssets().open(modName + "/" + fileName);
                }

                // 输出文件到 dirPath
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream, and only the len bytes actually read are
                // written, so the final short chunk is copied without padding.
                while ((len = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } catch (Exception e) {
                // Failures are only logged. A partly written file is removed, so a later call
                // copies again.
                e.printStackTrace();
                file.delete();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
