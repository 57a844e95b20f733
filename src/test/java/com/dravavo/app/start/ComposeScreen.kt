/*
 * Test helpers that read and drive a screen's Compose content through its unmerged semantics tree.
 * composeViews finds the Compose roots in a view tree, and nodes flattens each root's semantics
 * nodes depth first; texts, click and type search that list. click and type then call settle,
 * which advances real time and the main looper's clock together until the texts stop changing.
 * texts first repairs Compose's UI dispatcher, which an earlier test can leave waiting for a
 * dropped message.
 */
package com.dravavo.app.start

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Reads and clicks the texts of the Compose content of a screen, through its semantics. */
object ComposeScreen {

    /** The texts of the semantics nodes of the compose views in [view], in order. */
    @JvmStatic
    fun texts(view: View): List<String> {
        resumeUiDispatcher()
        // Each node's Text entries are joined with spaces, so a node with entries A and B gives "A
        // B". Nodes without a Text entry are dropped.
        return composeViews(view).flatMap { nodes(it) }.mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
    }

    /** Clicks the first node with that text (or its clickable parent), then lets the screen settle; false when there is none. */
    @JvmStatic
    fun click(root: View, text: String): Boolean {
        // The text may sit in a child of the clickable node, as in a button.
        val node = composeViews(root).flatMap { nodes(it) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        // With a null callback nothing is invoked, but true is still returned.
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle(root, 2000)
        return true
    }

    /** Types [text] into the text field labelled [label] (the label's start), then lets the screen settle; false when there is none. */
    @JvmStatic
    fun type(root: View, label: String, text: String): Boolean {
        // A field counts as labelled when it or any descendant has a Text entry beginning with
        // label, so "E-mail" matches a field labelled "E-mail address".
        fun labelled(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(label) } == true || node.children.any { labelled(it) }
        val field = composeViews(root).flatMap { nodes(it) }
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && labelled(it) } ?: return false
        // SetText replaces the field's whole content with text.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        settle(root, 2000)
        return true
    }

    /** For a screen with Compose content: runs the main looper until it shows texts that have not changed for half a second (at most [maxMillis]). */
    @JvmStatic
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle(root: View, maxMillis: Long) {
        // A screen of plain views returns at once.
        if (composeViews(root).isEmpty()) return
        var last: List<String>? = null
        var stable = 0
        val end = System.currentTimeMillis() + maxMillis
        // Five equal readings in a row, about 100 ms apart, make the half second. The loop also
        // ends at maxMillis of wall-clock time, even if the texts keep changing.
        while (stable < 5 && System.currentTimeMillis() < end) {
            // Real time for the network threads, the looper's time for the drawing frames.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A screen started over another is not drawn here: its content is placed as its drawing would.
            composeViews(root).forEach { (it as ViewRootForTest).measureAndLayoutForTest() }
            val now = texts(root)
            // A screen without texts is still loading.
            stable = if (now == last && now.isNotEmpty()) stable + 1 else 0
            last = now
        }
    }

    /**
     * Robolectric drops the main looper's messages at the end of each test. Where Compose's UI
     * dispatcher had just posted its run from another thread (a focused text field's cursor blinks
     * on a real-time delay), it waits for that message for good, and no screen of the test class
     * composes again: its run is posted anew.
     */
    private fun resumeUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Holds the object in the dispatcher's lock field while its flags are read and cleared.
        synchronized(field("lock").get(dispatcher)) {
            val handler = field("handler").get(dispatcher) as Handler
            // Nothing is repaired when no trampoline dispatch is marked scheduled, or when its
            // callback is still queued on the handler. Only a flag left set without its message is
            // cleared.
            if (!field("scheduledTrampolineDispatch").getBoolean(dispatcher) || handler.hasCallbacks(field("dispatchCallback").get(dispatcher) as Runnable)) return
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        // Dispatching an empty block, with the flags now clear, makes the dispatcher post its run
        // again.
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    private fun composeViews(view: View): List<View> = when {
        // A Compose root is returned without descending into it.
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode ?: return emptyList()
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root)
        return out
    }
}
