package com.zalrevia.jp.memberapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.message.NewMessageDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.webapi.WebApiStub
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric the way the phone does: creates the manifest's providers, starts
 * activities from intents, follows the activities they start, and lets the main looper and the
 * background threads run.
 */
class AppHost {
    val app: Application = RuntimeEnvironment.getApplication()
    var current: Activity? = null
        private set
    private var controller: ActivityController<Activity>? = null

    /**
     * A new process on a fresh install. The activities of earlier tests live on in this JVM: the
     * app's event bus is new, so they hear no more of it; their pending work ends; then the
     * static state a new process would not have is gone: the database they left open, the
     * dialogs they hold, the view-model factory's application and the process lifecycle, which
     * androidx.startup attaches once a JVM.
     */
    fun freshInstall() {
        ApplicationEventBus::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, ApplicationEventBus())
        settle(100)
        val field = CurvesDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as CurvesDatabase?)?.close()
        field.set(null, null)
        app.deleteDatabase("curves")
        NewMessageDialog.alertDialog = null
        CustomDialog.thisDialog = null
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        listOf("startedCounter", "resumedCounter").forEach {
            ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0)
        }
        listOf("pauseSent", "stopSent").forEach {
            ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true)
        }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
    }

    /** Starts a test against [server] on a fresh install: the app's web API points at it. */
    fun begin(server: WebApiStub) {
        freshInstall()
        System.setProperty("org.openapitools.client.baseUrl", server.start())
        createProviders()
    }

    /**
     * Ends a test against [server]: the open dialogs close, and what their closing and the app's
     * background work still send ends against it before it stops, so that nothing of this test
     * reaches the main looper of the next; then a new process, as [freshInstall].
     */
    fun end(server: WebApiStub) {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        do {
            val count = server.received.size
            settle(1000)
        } while (server.received.size != count)
        freshInstall()
        server.stop()
    }

    /** Robolectric creates no manifest providers; the OS would create these before any activity. */
    fun createProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    /** The intent the home screen sends, resolved through the manifest. */
    fun launcherIntent(): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return query.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        return controller!!.get().also { current = it }
    }

    /** The system recreates the current activity from its saved state, as on a rotation. */
    fun recreate() {
        current = controller!!.recreate().get()
        settle(300)
    }

    /** Runs [ms] of clock time in steps, starting each activity that the app starts. */
    fun settle(ms: Long = 3000) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            Thread.sleep(10)
            left -= STEP
            shadowOf(app).nextStartedActivity?.let { if (it.component != null) launch(it) }
        }
    }

    /** Settles until [done] holds, for at most [ms] of clock time (room for a slow machine). */
    fun settleUntil(ms: Long = 60000, done: () -> Boolean): Boolean {
        var left = ms
        while (left > 0 && !done()) {
            settle(STEP)
            left -= STEP
        }
        return done()
    }

    /** The destination that the current activity's navigation host shows, as its id name. */
    fun destination(): String? {
        val activity = current as? FragmentActivity ?: return null
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        val id = host?.navController?.currentDestination?.id ?: return null
        return app.resources.getResourceEntryName(id)
    }

    /**
     * The texts of the visible text views, in the current activity's newest open dialog if there is
     * one, else the screen. Activities of earlier tests, and one started just before the current,
     * live on and may still open dialogs.
     */
    fun texts(): List<String> {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) === current }
        val root = dialog?.window?.decorView ?: current!!.window.decorView
        return texts(root)
    }

    private tailrec fun activityOf(context: Context): Activity? =
        if (context is Activity) context else if (context is ContextWrapper) activityOf(context.baseContext) else null

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> view(id: Int): T = current!!.findViewById(id)

    /** Clicks the view [id] of the current screen and lets the app answer. */
    fun click(id: Int) {
        view<View>(id).performClick()
        settle(300)
    }

    /**
     * A first launch up to MainActivity as the member does it: the terms, agreed to, then the
     * member number and password on the login screen.
     */
    fun logInThroughStart(member: String = "10000001", password: String = "Curves2024"): MainActivity {
        launch(launcherIntent())
        check(settleUntil { destination() == "nav_license" })
        click(R.id.buttonAgree)
        check(settleUntil { destination() == "nav_login" })
        view<EditText>(R.id.editTextUserName).setText(member)
        view<EditText>(R.id.editTextPassword).setText(password)
        click(R.id.buttonLogin)
        check(settleUntil { current is MainActivity && destination() == "nav_top_member" })
        settle(1000)
        return current as MainActivity
    }

    /** Draws the current screen into a PNG file. */
    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private const val STEP = 50L
    }
}
