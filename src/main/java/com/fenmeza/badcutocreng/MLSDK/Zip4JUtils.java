package com.fenmeza.badcutocreng.MLSDK;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;

/**
 * Holds no state. Each unZipFile call has its own ZipFile and poller thread.
 */
public class Zip4JUtils {
    private static final String TAG = "Zip4JUtils";

    //单例对象。
    private static final Zip4JUtils ourInstance = new Zip4JUtils();

    //定义一个单例模式。
    public static Zip4JUtils getInstance() {
        return ourInstance;
    }

    //封闭构造方法。
    private Zip4JUtils() {

    }

    /**
     * 参数：
     * 压缩包路径,
     * 压缩包解压后的路径
     */
    public void unZipFile(final String zipPath, String zipUnPath, final OnZipListener listener) {
        // The listener may be null. Every callback is guarded.
        try {
            ZipFile zipFile = new ZipFile(zipPath);

            // 是否是有效的压缩包
            if (!zipFile.isValidZipFile()) {
                if (listener != null) {
                    listener.error("无效压缩包");
                }
                return;
            }
            // With run-in-thread on, extractAll returns at once and zip4j extracts on its own
            // thread. That is why progress comes from polling progressMonitor. A failure before
            // extraction starts is thrown here, and no poller is started.
            zipFile.setRunInThread(true);
            zipFile.extractAll(zipUnPath);
            // 解压进度监听
            final ProgressMonitor progressMonitor = zipFile.getProgressMonitor();
            // 开启线程轮询解压进度,达到100后结束
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int percentDone = 0;

                        if (listener != null) {
                            listener.progress(percentDone);
                        }

                        // Polls every 50 ms until the monitor reports 100, or rethrows the
                        // extraction's error. Progress, completed and error from this loop are
                        // called on the poller thread, not the caller's thread.
                        while (percentDone < 100) {
                            Thread.sleep(50);
                            if (progressMonitor.getResult() == ProgressMonitor.Result.ERROR) {
                                throw progressMonitor.getException();
                            }
                            percentDone = progressMonitor.getPercentDone();

                            if (listener != null) {
                                listener.progress(percentDone);
                            }
                        }

                        if (listener != null) {
                            // The last poll has usually already reported 100, so the listener can
                            // see 100 twice before completed.
                            listener.progress(100);
                        }

                        if (listener != null) {
                            listener.completed();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        if (listener != null) {
                            listener.error(e.getMessage());
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();

            // Failures while opening or starting extraction reach the listener on the caller's
            // thread.
            if (listener != null) {
                listener.error(e.getMessage());
            }
        }
    }

    public interface OnZipListener {

        void progress(int progress);

        void error(String msg);

        void completed();
    }
}
