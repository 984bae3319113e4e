// Stand-in for blankj utilcode's ActivityUtils: starts an activity from the application, the
// bundle going along as its extras.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz, Bundle extras) {
        Application app = app();
        // The activity is always started from the application with FLAG_ACTIVITY_NEW_TASK, unlike
        // utilcode, which starts it from the top activity when one is running.
        Intent intent = new Intent(app, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) intent.putExtras(extras);
        app.startActivity(intent);
    }

    /** The running application, as the framework's ActivityThread knows it. */
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
