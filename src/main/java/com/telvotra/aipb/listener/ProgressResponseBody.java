/*
 * Wraps an OkHttp ResponseBody so that downloads report progress as the body is read. source
 * builds one buffered source over a counting ForwardingSource and reuses it on later calls, so the
 * count is not reset. Each read passes the running total, the wrapped body's content length and
 * whether the stream has ended to the listener.
 */
package com.telvotra.aipb.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度的代理类
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final DownloadProgressListener progressListener;
    private BufferedSource bufferedSource;  //需要重写source

    public ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.progressListener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0l;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReadThisTime = super.read(sink, byteCount);
                // A read that returns -1 marks end of stream; it adds nothing to the count but
                // sets done. For a 1000-byte body, reads of 800, 200 and then -1 report (800,
                // 1000, false), (1000, 1000, false) and (1000, 1000, true).
                bytesRead += bytesReadThisTime != -1 ? bytesReadThisTime : 0;
                if (progressListener != null) {
                    progressListener.onProgress(bytesRead, responseBody.contentLength(), bytesReadThisTime == -1);
                }
                return bytesReadThisTime;
            }
        };
    }

}
