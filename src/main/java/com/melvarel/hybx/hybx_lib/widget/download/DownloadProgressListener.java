package com.melvarel.hybx.hybx_lib.widget.download;

/** Progress of a download: bytes read so far, total bytes (-1 when unknown), done at the end. */
public abstract class DownloadProgressListener {
    protected abstract void onProgress(long progress, long total, boolean done);
}
