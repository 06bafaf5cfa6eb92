package com.pelverel.marathi_newspapers

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the activity that the manifest's launcher intent resolves to, as the launcher does. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
