/*
 * Implements several unrelated callback interfaces in one class. The integer type picks the
 * behaviour, and target holds the object each role casts to and delegates to. Secondary
 * constructors fix the type for common cases: 24 for JSON body decoding with a type reader, 10 and
 * 11 for text helpers, and 1 for an int-array state flow. Most methods cast target to the class
 * their role expects, so calling a method that does not match the instance's role throws
 * ClassCastException. The longer paths are HTTP body decoding into JSON, delayed submenu
 * scheduling for a cascading popup, and window-insets dispatch to a bottom sheet or a coordinator
 * layout.
 */
package app.view

import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.SplitIterator
import app.base.SplitStrategy
import app.base.Transformer
import app.collect.EntryTransformer
import app.collect.TransformedEntry
import app.color.ColorNode
import app.color.ColorSet
import app.color.ConfigKeys
import app.color.ContentColorKeys
import app.color.FixedColor
import app.convert.ResponseDecoder
import app.emoji.TextJoiner
import app.events.EventCollector
import app.flow.MultiStateHolder
import app.graphics.ColorValue
import app.hover.MenuHoverListener
import app.http.BodyReader
import app.http.HttpBody
import app.http.HttpCallback
import app.http.HttpResponse
import app.insets.InsetsListener
import app.insets.WindowInsetsData
import app.insets.WindowInsetsSupport
import app.json.JsonEngine
import app.json.JsonIoException
import app.json.TypeReader
import app.layout.LayoutParamsCompat
import app.menu.ShowContextMenu
import app.nav.NavLookup
import app.node.Locals
import app.popup.CascadingPopup
import app.popup.DelayedSubmenuTask
import app.popup.MenuEntry
import app.popup.MenuModel
import app.popup.ShownMenu
import app.runtime.StateFactory
import app.sheet.BottomSheetHost
import app.sheet.EdgeToEdgeCallback
import app.shows.ShowListener
import app.socket.SocketSession
import app.stream.JsonTokenReader
import app.text.TextViewHelper
import app.work.WorkHost
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.personal.PersonalFragment
import de.dalrivan.code.zapp.models.shows.SellelioShow
import java.io.IOException
import java.io.Serializable
import java.nio.charset.Charset
import java.util.Objects
import java.util.Optional
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

// type selects which of the implemented roles this instance plays; target is the object it works on
class FeatureAdapter(val type: Int, var target: Any?): InsetsListener, HttpCallback, ShowListener,
    ResponseDecoder,
    SplitStrategy,
    MenuHoverListener, Transformer{

    /**
     * Type 13 starts with an empty Region and every other type starts with
     * StateFactory.create(false); the marker byte only tells this overload apart.
     */
    constructor(type: Int, marker: Byte) : this(
        type,
        when (type) {
            13 -> Region()
            else -> StateFactory.create(false)
        }
    )

    constructor(engine: JsonEngine, reader: TypeReader) : this(24, reader)

    /**
     * The char marker only tells this overload apart; target starts as null.
     */
    constructor(marker: Char, type: Int) : this(type, null)

    constructor(view: TextView) : this(11, TextViewHelper(view))

    constructor(text: EditText) : this(10, EditTextHelper(text))

    constructor(size: Int) : this(1, MutableStateFlow(IntArray(size)))

    /**
     * Each call returns a new SplitIterator over feature_sess, with this adapter passed back in as
     * its strategy.
     */
    override fun split(holder: MultiStateHolder, feature_sess: CharSequence): Iterator<Any?> {
        return SplitIterator(this, holder, feature_sess, 0)
    }
    /**
     * Pairs the map entry with the target's transformer; entry must be a Map.Entry or the cast
     * throws.
     */
    override fun apply(entry: Any?): Any?
    {
        val transformer = target as EntryTransformer
        return TransformedEntry(entry as Map.Entry<*, *>, transformer)
    }

    override fun onShowClick(show: SellelioShow, v: View) {
        ShowContextMenu.open(ShowContextMenu(target as PersonalFragment, show), v)
    }

    /**
     * Drops every pending handler message tokened with this menu, which includes the delayed
     * submenu task that postNextFrame posts.
     */
    override fun onMenuItemCollapse(menu: MenuModel, item: MenuItem) {
       (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun decode(responseBody: Any): Any? {
        when (type) {
            17 -> {
                val body = responseBody as HttpBody
                // A null decoded value becomes Optional.empty() rather than null.
                return Optional.ofNullable((target as ResponseDecoder).decode(body))
            }
            else -> {
                val body = responseBody as HttpBody
                // The reader is cached on the body, so a later decode of the same body reuses it
                // instead of opening a second reader over the source.
                var reader = body.reader
                if (reader == null) {
                    val source = body.source()
                    val contentType = body.contentType()
                    var charset: Charset?
                    if (contentType != null) {
                        charset = Charsets.UTF_8
                        // parameters are stored as name/value pairs
                        val parameters = contentType.parameters
                        var name: String? = null
                        // Stepping by 2 visits only the name slots. For example, parameters [q, 1,
                        // charset, utf-16] match at index 2, and name becomes utf-16.
                        for (i in parameters.indices step 2) {
                            if (parameters[i].equals("charset", ignoreCase = true)) {
                                name = parameters[i + 1]
                                break
                            }
                        }
                        if (name != null) {
                            // An unknown or malformed name throws a subclass of
                            // IllegalArgumentException, which leaves the UTF-8 default in place.
                            try {
                                charset = Charset.forName(name)
                            } catch (e: IllegalArgumentException) {
                            }
                        }
                        if (charset == null) {
                            charset = Charsets.UTF_8
                        }
                    } else {
                        charset = Charsets.UTF_8
                    }
                    reader = BodyReader(source, charset)
                    body.reader = reader
                }
                val jsonReader = JsonTokenReader(reader)
                jsonReader.mode = 2
                try {
                    val result = (target as TypeReader).read(jsonReader)
                    // Anything peek still finds after the single value raises JsonIoException, so
                    // trailing content fails the decode.
                    if (jsonReader.peek() != 10) {
                        throw JsonIoException("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    // The body is closed whether reading succeeds or throws.
                    body.close()
                }
            }
        }
    }

    /**
     * Clears all pending popup messages, finds menu among the shown menus, and schedules a
     * DelayedSubmenuTask for the menu shown after it. If menu is not shown, nothing is posted, but
     * the earlier messages are still cleared.
     */
    override fun postNextFrame(menu: MenuModel, entry: MenuEntry) {

    val popup: CascadingPopup = (target as CascadingPopup)
    val handler = popup.handler

    // A null token removes every pending callback and message, not only those for this menu.
    handler.removeCallbacksAndMessages(null)

    val shown = popup.shownMenus
    val size = shown.size

    var i = 0
    while (true) {
        // This is an identity search; i ends at -1 when menu is not among the shown menus.
        if (i >= size) {
            i = -1
            break
        }
        if (menu === (shown[i] as ShownMenu).menu) break
        i++
    }

    if (i == -1) {return}
        // For example, with shown menus [A, B, C] and menu B, i goes from 1 to 2 and next is C;
        // for menu C, next is null.
        i++
        val next: ShownMenu? = if (i < shown.size) {
            shown[i] as ShownMenu
        } else null


    // The task is posted at an absolute uptime 200 ms ahead with menu as its token, so
    // onMenuItemCollapse can cancel it by menu.
    val time: Long = SystemClock.uptimeMillis() + 200L
    val task = DelayedSubmenuTask(this, next, entry, menu)
    handler.postAtTime(task, menu, time)
    }



    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, entries: Iterator<MutableMap.MutableEntry<*, Any?>>){
        val Joiner = (target as TextJoiner)
        val entry:MutableMap.MutableEntry<*, Any?>
        if (entries.hasNext()) {
            entry = entries.next()
            builder.append(TextJoiner.toCharSequence(entry.key)).append("=")
                .append(TextJoiner.toCharSequence(entry.value))
            while (entries.hasNext()) {
                builder.append(Joiner.formated as CharSequence)
                val current: MutableMap.MutableEntry<*, Any?> = entries.next()
                builder.append(TextJoiner.toCharSequence(current.key))
                    .append("=").append(TextJoiner.toCharSequence(current.value))
            }
        }
    }

    override fun onError(code: IOException) {
        (target as SocketSession).handleFailure(code)
        }

    /**
     * Collecting a SharedFlow never completes normally, which is why the return type is Nothing:
     * this ends only by cancellation or an exception.
     */
    suspend fun emitAndAwait(value: EventCollector): Nothing {
        val flow = (target as SharedFlow<*>)
        flow.collect(value)
    }

    fun getDuration(): Long
    {
        var duration: Long
        // Type 18 asks the node's color producer; every other type returns the fixed color's
        // value.
        return when(type)
        {
            18-> {
               val node = target as ColorNode
               duration = node.colorProducer.produce()
                // 16 marks an unspecified value; fall back to the local configuration, then the content value
                if (duration == 16L)
                {
                    // For example, if produce() gives 16 and the config holds 5, the result is 5;
                    // if the config is missing or also 16, the content color value is used.
                    val config = Locals.current(node, ConfigKeys.CONFIG) as ColorSet?
                    if(config != null && config.value != 16L)
                    {
                        config.value
                    }
                    else (Locals.current(node, ContentColorKeys.CONTENT_COLOR) as ColorValue).value
                } else duration
            }
            else -> (target as FixedColor).value
        }
    }

       fun flush()  {
         (target as WorkHost).queue.flush()
       }

    override fun openDetail(show : SellelioShow )
      {
          val navigator = NavLookup.find(target as PersonalFragment)
          val args = Bundle()
          // The show goes under sellelio_show as a Parcelable if its class implements Parcelable,
          // otherwise as a Serializable; if it is neither, only the id is put.
          if(Parcelable::class.java.isAssignableFrom(SellelioShow::class.java))
              args.putParcelable("sellelio_show", show as Parcelable)
          else if (Serializable::class.java.isAssignableFrom(SellelioShow::class.java))
              args.putSerializable("sellelio_show", show as Serializable)
          // persisted_show_id is always -1 on this path.
          args.putInt("persisted_show_id", -1)
          navigator.navigate(R.id.to_sellelioDetailFragment, args, null)
      }

    fun notifyVisibility(parent: View, virtualId: Int, visible: Boolean) {
        // notifyViewVisibilityChanged with a virtual id needs API 27, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(parent, virtualId, visible)
        }
    }

    override operator fun invoke(code: HttpResponse) = (target as SocketSession).handleResponse(code)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData
    {
        return when(type)
        {
            // Swaps the bottom sheet's edge-to-edge callback for one built from the new insets and
            // returns the insets unchanged.
            4-> {
                val host: BottomSheetHost = target as BottomSheetHost
                val callback = host.edgeToEdgeCallback
                // Removing the previous callback first stops the behavior from piling up one
                // callback per insets pass.
                if (callback != null) {
                    host.behavior.l0.remove(callback)
                }
                host.edgeToEdgeCallback = EdgeToEdgeCallback(host.bottomSheet, insets)

                host.edgeToEdgeCallback?.attach(host.getWindow())

                val behavior = host.behavior
                val newCallback = host.edgeToEdgeCallback
                val callbacks = behavior.l0
                // This guard keeps the new callback from being added twice.
                if (!callbacks.contains(newCallback)) {
                    callbacks.add(newCallback)
                }

                insets
            }
            else->{
                val insetsImpl = insets.impl
                val this_dia_layout: CoordinatorLayout  = target as CoordinatorLayout
                var result = insets

                // Only changed insets do work here; equal insets skip both dispatch and
                // requestLayout.
                if (!Objects.equals(this_dia_layout.A, insets)) {
                    this_dia_layout.A = insets
                    // B records whether there is a top inset, and the layout draws whenever B is
                    // set or it has a background.
                    this_dia_layout.B = insets.topInset() > 0
                    this_dia_layout.setWillNotDraw(
                        !this_dia_layout.B
                                && this_dia_layout.getBackground() == null
                    )
                    // Insets that are already consumed are not offered to children.
                    if (!insetsImpl.isConsumed()) {
                        val childCount = this_dia_layout.childCount
                        for (i in 0 until childCount) {
                            val child = this_dia_layout.getChildAt(i)
                            val registry: WeakHashMap<*, *> = WindowInsetsSupport.registry
                            val behavior = (child.layoutParams as LayoutParamsCompat).behavior
                            // Each fitting child with a behavior receives the previous child's
                            // result, so children see the insets in index order, and the first
                            // full consumption stops the loop. For example, if child 0 consumes,
                            // child 1 is never called.
                            if (child.fitsSystemWindows && behavior != null) {
                                result = behavior.onApplyWindowInsets(this_dia_layout, child, result)
                                if (result.impl.isConsumed()) {
                                    break
                                }
                            }
                        }
                    }
                    this_dia_layout.requestLayout()
                }
                // The result is the insets as the last child behavior left them, or the input when
                // no behavior ran.
                result
            }
    }
}
}
