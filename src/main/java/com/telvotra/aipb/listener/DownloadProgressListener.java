/*
 * Download progress callback. ProgressResponseBody passes bytes read so far, the content length
 * and an end-of-stream flag.
 */
package com.telvotra.aipb.listener;

/**
 * 自定义下载进度监听器
 */

public interface DownloadProgressListener {

    void onProgress(long currentBytes, long totalBytes, boolean done);

}
