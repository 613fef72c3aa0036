/*
 * Drives the app in Robolectric while tracking one current activity controller: each in-app
 * activity started meanwhile is built and set up, and the previous one is paused and stopped. The
 * quiet timer restarts at every launch, so the run ends only after a full quiet period with no new
 * in-app activity. save then renders the final window, with any showing dialog, into a PNG.
 */
package com.gm.grasp.selfshop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, after PosApp, then every
 * activity it starts in turn, running the main looper until nothing new starts for
 * -Dselfshop.run.seconds (10). Saves the last screen to -Dselfshop.screen (target/screen.png) and
 * prints that activity's name. The server is the one -Dselfshop.base.url names.
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dselfshop.base.url=http://127.0.0.1:PORT/
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first match of the launcher query; with no launcher activity, first() throws
        // NoSuchElementException.
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        var controller = launch(main.setClassName(app, launcher))
        val quiet = (System.getProperty("selfshop.run.seconds") ?: "10").toLong() * 1000
        var until = System.currentTimeMillis() + quiet
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            val target = next?.component?.className
            // Intents for classes outside the app package are consumed from the queue but not
            // launched.
            if (target != null && target.startsWith(app.packageName)) {
                val previous = controller
                // The new activity is set up before the old one pauses, and only a finishing one
                // is destroyed, so activities left in the back stack stay created.
                controller = launch(next)
                previous.pause().stop()
                if (previous.get().isFinishing) previous.destroy()
                until = System.currentTimeMillis() + quiet
            }
            // The pause lets background threads deliver results; at 20 ms per step, 10 s allows at
            // most 500 checks.
            Thread.sleep(20)
        }
        val activity = controller.get()
        val file = File(System.getProperty("selfshop.screen") ?: "target/screen.png")
        // The dialog is passed only when Robolectric's latest one is still showing.
        save(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, file)
        println("SCREEN: ${activity.javaClass.name} -> ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /** Draws the screen, and the dialog showing over it, if any, centred and over a dimmed screen. */
    private fun save(view: View, dialog: View?, file: File) {
        val metrics = view.resources.displayMetrics
        // A decor view that was never laid out is sized to the display, so createBitmap does not
        // get a zero dimension.
        if (view.width == 0 || view.height == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (dialog != null) {
            // The dialog may take at most 90% of the screen width, e.g. 972 of 1080 pixels, and up
            // to the full height.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(view.width * 9 / 10, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.AT_MOST))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            // Half-transparent black dims the drawn screen before the dialog is moved to the
            // centre and drawn over it.
            canvas.drawColor(0x80000000.toInt())
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
