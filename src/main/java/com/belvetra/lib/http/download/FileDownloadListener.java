/*
 * Callback that gets the bytes read so far against the total, then the final outcome, where the
 * file may be null.
 */
package com.belvetra.lib.http.download;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public interface FileDownloadListener {

    void onProgress(long progress, long total);

    void onComplete(boolean success, @Nullable File file);
}
