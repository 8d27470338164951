/*
 * Runs the app once instead of asserting anything. It resolves the launcher activity through a
 * package manager query and builds it with Robolectric. It then pumps the main looper and reads
 * the live window list from WindowManagerGlobal by reflection. Each window's visible texts are
 * printed, and the windows are composited into one bitmap, with any window other than the
 * activity's decor view drawn centered over a dimmed background.
 */
package com.tech.moodnote

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.tech.moodnote.api.Constants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, lets
 * it settle, prints the text on screen and saves a screenshot to target/screenshots/start.png.
 * The backend replacement is started unless -Dmoodnote.server names a running one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        if (System.getProperty(Constants.SERVER_PROPERTY).isNullOrBlank()) TestServer.use()
        println("backend: ${Constants.serverUrl}")
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws NoSuchElementException when no activity answers MAIN with LAUNCHER.
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<android.app.Activity>
        // setup() drives the activity through create, start and resume, so its views exist before
        // the looper is pumped.
        val activity = Robolectric.buildActivity(cls).setup().get()
        // Each of the 20 rounds advances the main looper by 100 ms of simulated time and sleeps 50
        // ms of real time. That gives about 2 s of posted and delayed work plus about 1 s for
        // background threads to reply.
        repeat(20) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        println("launcher activity: ${info.name}")
        // Hidden windows are skipped both in the printout and in the screenshot.
        val windows = rootViews().filter { it.isShown }
        windows.forEachIndexed { i, root ->
            println("window $i (${root.javaClass.simpleName}):")
            texts(root).forEach { println("  $it") }
        }
        val decor = activity.window.decorView
        // createBitmap throws if the decor view still has zero width or height, so the activity
        // must be laid out by now.
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        decor.draw(canvas)
        windows.filter { it !== decor }.forEach { root ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            // Centers the window on the decor. For example, a 1080x1920 decor and a 900x600 dialog
            // give an offset of (90, 660).
            canvas.translate((decor.width - root.width) / 2f, (decor.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        // The relative path resolves against the test's working directory.
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun rootViews(): List<View> {
        // The private mViews field of WindowManagerGlobal lists every root view added through the
        // window manager, dialogs included. The lookup depends on that field name.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList()
    }

    /**
     * Walks the tree depth first. A hidden view drops its whole subtree, and blank texts are left
     * out. A TextView's own children are not visited.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
