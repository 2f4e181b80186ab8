// Stand-in for the UI toolkit SDK's background runner: runs each task on a new thread.
package com.youyi.yyviewsdklibrary.Dialog.util;

public class BackgroundExecutor {
    public static void execute(Runnable task) { new Thread(task).start(); }
}
