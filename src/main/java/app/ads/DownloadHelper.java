/*
 * Downloads a file named by the server into the public Downloads directory and opens the package
 * installer when it finishes. downloadFileIfMounted runs resolveFileName on an IO thread, because
 * that makes a blocking network request. The name is then delivered on the main thread to
 * downloadToDownloadsDir, which accepts only ".apk" names that stay inside Downloads.
 * enqueueDownload hands the request to DownloadManager and registers a DownloadCompleteReceiver
 * for that download id. The receiver starts the install intent and unregisters itself.
 */
package app.ads;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.mm.weather.AppContext;
import app.util.DeviceUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DownloadHelper {

    /**
     * 下载文件
     */
    public static void downloadFileIfMounted(final Context mContext, final String url, final String contentDisposition, final String mimeType) {
        // Without mounted external storage nothing is started and the caller gets no signal.
        if (!isExternalStorageMounted()) return;
        try {
            // The observable emits exactly one file name and never completes or errors.
            final Observable<String> obs = Observable.create(emitter -> emitFileName(url, contentDisposition, mimeType, emitter));
            obs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((fileName) -> downloadToDownloadsDir(url, mimeType, fileName));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isExternalStorageMounted() {
        try {
            return Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void emitFileName(String url, String contentDisposition, String mimeType, ObservableEmitter<String> emitter) throws Exception {
        String fileName = resolveFileName(url, contentDisposition, mimeType);
        emitter.onNext(fileName);
    }

    public static void downloadToDownloadsDir(String url, String mimeType, String fileName) throws Exception {
        String downloadFolder = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
        File baseDir = new File(downloadFolder);
        File file = new File(baseDir, fileName);
        // Canonical paths resolve "..", so a name like "../x.apk" that would land outside
        // Downloads is dropped. An empty name resolves to the directory itself, which lacks the
        // trailing separator, and is dropped too.
        if (!file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) return;
        if (!fileName.endsWith(".apk")) return;
        enqueueDownload(url, mimeType, file, fileName);
    }

    public static void enqueueDownload(String url, String mimeType, File file, String fileName) {
        try {
            // DownloadManager performs the transfer in the system process, so it continues after
            // this call returns.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedOverMetered(true);
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverRoaming(true);
            request.setMimeType(mimeType);

            request.setDestinationUri(Uri.fromFile(file));
            // The absolute path is captured for the receiver before the request is enqueued.
            String path = file.getAbsolutePath();
            DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = downloadManager.enqueue(request);
            // Each download gets its own receiver keyed by the id returned from enqueue, so
            // concurrent downloads do not trigger each other's installs.
            DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(path, downloadId);
            /*注册广播接收者，监听下载状态*/
            IntentFilter filter=new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registered on the application context so it survives the calling screen; it is
            // removed only when its own completion broadcast arrives.
            AppContext.getContext().registerReceiver(downloadCompleteReceiver, filter);
            Toast.makeText(AppContext.getContext(), "开始下载 " + fileName, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class DownloadCompleteReceiver extends BroadcastReceiver {

        public String filePath;
        public long mDownloadId;

        public DownloadCompleteReceiver(String path, long downloadId) {
            this.filePath = path;
            this.mDownloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                    && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == mDownloadId) {
                installDownloadedApk(context, mDownloadId);
                // Unregistering after the first match keeps the receiver from running again for
                // later downloads.
                context.unregisterReceiver(this);
            }
        }
    }

    /**
     * Opens the finished package with an ACTION_VIEW intent of the package-archive type. The file
     * URI comes from DownloadManager for the given id.
     */
    public static void installDownloadedApk(Context context, long mDownloadId) {
        DownloadManager downLoader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downLoadUri = downLoader.getUriForDownloadedFile(mDownloadId);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        // The context may be a receiver's, not an activity's, so starting an activity needs a new
        // task.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI supplied by DownloadManager.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (DeviceUtil.isMiui(context)) {
            try {
                // On devices where DeviceUtil.isMiui is true, the intent names one installer
                // activity directly instead of letting the system choose.
                install.setComponent(new ComponentName("com.miui.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity"));
            } catch (final Exception e) {
                // ignore
            }
        }
        install.setDataAndType(downLoadUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * 先从响应头 Content-Disposition 取文件名，再从请求地址取，都没有时按 URL 猜测
     */
    public static String resolveFileName(String url, String contentDisposition, String mimetype) {
        String fileName = "";
        try {
            Request headerRequest = new Request.Builder().url(url).build();
            // A full synchronous GET. It is only used to read headers and the final URL, and it
            // must run off the main thread.
            Response response = new OkHttpClient().newCall(headerRequest).execute();
            String disposition = response.headers().get("Content-Disposition");
            response.close();
            if (!TextUtils.isEmpty(disposition)) {
                String fileNameStr = "filename";
                int fileNameIndex = disposition.indexOf(fileNameStr);
                if (fileNameIndex >= 0) {
                    // Takes the text after the "filename" token up to the next ";", then removes
                    // the "=", spaces and quotes. For example, attachment; filename="app.apk"
                    // gives app.apk.
                    fileName = disposition.substring(fileNameIndex + fileNameStr.length());
                    fileName = fileName.substring(fileName.indexOf("=") + 1);
                    int endIndex = fileName.indexOf(";");
                    if (endIndex >= 0) fileName = fileName.substring(0, endIndex);
                    fileName = fileName.trim().replace("\"", "");
                }
            }
            if (TextUtils.isEmpty(fileName)) {
                HttpUrl httpUrl = response.request().url();
                if (httpUrl != null) {
                    String tempStr = httpUrl.toString();
                    int index = tempStr.lastIndexOf("/");
                    if (index > 0) {
                        fileName = tempStr.substring(index + 1);
                        index = fileName.indexOf("?");
                        if (index > 0) {
                            fileName = fileName.substring(0, index);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(fileName)) {
            // Last resort. It uses the caller's Content-Disposition and MIME type instead of the
            // live response.
            fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        }
        return fileName;
    }
}
