/*
 * Upload progress callback. ProgressRequestBody passes bytes written, the total and a done flag.
 */
package com.telvotra.aipb.listener;

public interface UploadProgressListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
