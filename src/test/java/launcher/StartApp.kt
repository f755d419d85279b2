/*
 * Starts the app under Robolectric and reports what is on screen instead of asserting anything. It
 * builds MainActivity and lets the main looper run for two seconds so the splash can finish. It
 * then prints the current navigation destination and every visible non-blank text, draws the
 * window's decor view into a bitmap and writes it as a PNG. Native graphics mode makes the drawing
 * produce real pixels.
 */
package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric (README: "Start the app"): the real Application and MainActivity, lets the
 * splash go, prints where the app is and saves a picture of the screen to target/screens/start.png.
 * Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // use closes the controller at the end of the block, which takes the activity through its
        // teardown.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Advances the looper clock by two seconds, so delayed tasks due in that time also
            // run, not only what is queued now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val destination = host.navController.currentDestination
            println("app: ${activity.application.javaClass.name}, activity: ${activity.javaClass.simpleName}")
            // Falls back to the resource entry name when the destination has no label; if there is
            // no destination at all, destination!! throws.
            println("destination: ${destination?.label ?: activity.resources.getResourceEntryName(destination!!.id)}")
            val root = activity.window.decorView
            val texts = mutableListOf<String>()
            // Depth-first walk that skips invisible or gone views along with all their children.
            fun collect(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(root)
            println("visible texts: $texts")
            // Uses the laid-out size of the decor view; a zero width or height would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A path relative to the working directory, made absolute so the printed location is
            // unambiguous.
            val out = File("target/screens/start.png").absoluteFile
            out.parentFile!!.mkdirs()
            // The quality value 100 does not matter for PNG, which is lossless.
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen saved to $out")
        }
    }
}
