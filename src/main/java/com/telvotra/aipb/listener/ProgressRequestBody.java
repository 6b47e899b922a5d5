/*
 * Wraps an OkHttp RequestBody so that uploads report progress. The content type and length come
 * from the wrapped body. writeTo sends the wrapped body's bytes through a ForwardingSink that
 * counts them. After each write the listener gets the running count, the total and a done flag
 * that is true once the count equals the total.
 */
package com.telvotra.aipb.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 自定义上传进度代理类
 */

public class ProgressRequestBody extends RequestBody {

    private RequestBody requestBody;
    private BufferedSink bufferedSink;
    private UploadProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener progressListener) {

        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // wrapSink builds a new ForwardingSink on every call, so each writeTo restarts the byte
        // count from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing moves the bytes still held in the buffer into the wrapped sink, so the last
        // progress callback fires before writeTo returns.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0l;
            long totalBytes = 0l;  //这里为0的意思应该是文件在没有递交之前是不知道大小的。

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is read on the first write and read again only while it stays 0. If
                // contentLength is -1, the count never equals it and done stays false. For
                // example, a 1000-byte body written as 600 then 400 reports (600, 1000, false) and
                // then (1000, 1000, true).
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
            }
        };
    }
}
