/*
 * Singleton uncaught-exception handler. init stores the application context, remembers the
 * previous default handler, then installs itself. On a crash it writes the stack trace to a
 * timestamped file under the app's files directory, then passes the exception to the previous
 * handler so normal crash handling still runs.
 */
package com.android.lib.utils;

import android.content.Context;

import com.android.lib.Constants;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 崩溃日志：写入 files/error_log/ 后交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            File dir = new File(context.getFilesDir(), Constants.Path.ERROR_LOG_PATH);
            dir.mkdirs();
            PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".log")));
            e.printStackTrace(pw);
            pw.close();
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
