/*
 * Rescales each activity's display metrics so that the design width, in dp, fills the screen
 * width. init stores the app display metrics and the design width, records the original density
 * and scaled density once, and registers lifecycle callbacks so that each activity created
 * afterwards gets the new density. A configuration callback refreshes the base scaled density when
 * a positive font scale is reported, and activities created later use that value.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 屏幕适配工具
 */
public class ScreenAdapter {

    private static DisplayMetrics displayMetrics;

    /**
     * Design width in dp; the target density is the screen width in pixels divided by this value.
     */
    private static float designWidth;

    /**
     * Original system density, captured on the first init only; it is zero before that and serves
     * as the first-init flag.
     */
    private static float baseDensity;

    private static float baseScaledDensity;

    private static void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                adaptOnCreate(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Example: a 1080 px wide screen with designWidth 360 gives density 3.0 and densityDpi 480;
     * with base density 2.75 and base scaled density 3.3, the scaled density becomes 3.3 / 2.75 *
     * 3.0 = 3.6, so the user's 1.2 font scale is kept.
     */
    private static void applyDensity(@Nullable Activity activity) {
        float targetDensity = 0;
        try {
            targetDensity = displayMetrics.widthPixels / designWidth;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        int targetDensityDpi = (int) (160 * targetDensity);

        // The fields of the activity's display metrics are changed directly, so sizes resolved
        // afterwards in that activity use the new values; activity must not be null.
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
    }

    private static void adaptActivity(Activity activity) {
        applyDensity(activity);
    }

    public static void init(@NonNull Application application, float width) {
        displayMetrics = application.getResources().getDisplayMetrics();
        designWidth = width;

        registerLifecycle(application);

        // This guard sets up the base values and the configuration callback only once, whereas
        // registerLifecycle runs on every init call.
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(@Nullable Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        setBaseScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
    }

    public static void setBaseScaledDensity(float baseScaledDensity) {
        ScreenAdapter.baseScaledDensity = baseScaledDensity;
    }

    public static void adaptOnCreate(Activity activity) {
        adaptActivity(activity);
    }
}
