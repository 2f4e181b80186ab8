/*
 * Keeps the single application object and the screen width in statics for code that has no context
 * of its own, and tracks each created activity until it is destroyed through the lifecycle
 * callbacks registered in onCreate. exit() uses that list to finish every open activity and then
 * kills the process. The statics are only set once onCreate has run, so getContext() and
 * getInstance() return null before that.
 */
package com.fenmeza.badcutocreng.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities so that exit() can close them all.
 */
public class MyApp extends Application {

    private static MyApp mInstance;
    // The screen's width in pixels, set at start.
    public static int mWidth;
    private final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mWidth = getResources().getDisplayMetrics().widthPixels;
        YYSDK.getInstance().init(this);
        // Only the created and destroyed callbacks do anything; they add each activity to
        // mActivityList and remove it again.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return mInstance;
    }

    public static MyApp getInstance() {
        return mInstance;
    }

    /**
     * Finishes every open activity, then ends the process.
     */
    public void exit() {
        // Walks a copy so that removals made by onActivityDestroyed never change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
