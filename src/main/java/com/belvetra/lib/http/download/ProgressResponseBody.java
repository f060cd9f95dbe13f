/*
 * Wraps an OkHttp response body so that each read of its bytes reports the running byte count to a
 * FileDownloadListener. The content type and length pass straight through from the wrapped body.
 */
package com.belvetra.lib.http.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final FileDownloadListener progressListener;
    /**
     * The source is created on the first source() call and reused afterwards, so all reads share
     * one counting wrapper and the running total never restarts.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, FileDownloadListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @NotNull
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;

            @Override
            public long read(@NotNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream the read returns -1, which adds nothing to the total. For
                // example, reads of 8192 and then -1 report 8192 both times.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // The total comes from contentLength(), which OkHttp gives as -1 when the
                    // length is unknown, so the listener must cope with that value.
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength());
                }
                return bytesRead;
            }
        };
    }
}
