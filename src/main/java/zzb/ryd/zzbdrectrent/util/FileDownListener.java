/*
 * Callbacks for a download task: failure, byte progress, and completion with the saved path.
 */
package zzb.ryd.zzbdrectrent.util;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface FileDownListener {
    void OnError(BaseDownloadTask task,Throwable e);
    void OnProgress(BaseDownloadTask task,int soFarBytes, int totalBytes);
    void OnCompleted(BaseDownloadTask task,String path);
}
