/*
 * Holds up to three untyped values in primary, secondary and tertiary, and kind records which role
 * the holder plays. Each constructor sets kind and fills the slots for one role, such as an audio
 * stream callback, an image source, an emoji matcher, a notification builder, a cue timeline, an
 * audio stage chain, styled attributes, per-thread values or fetch states. The instance methods
 * are grouped by role and cast the slots back to the types that role's constructor stored, so a
 * holder built for another role makes those casts throw. The CueTimeline methods read the times
 * built by the cue constructor, the SectionReader methods use the TrackFormat built by the
 * name-and-kind constructor, and toString formats only the value chain of kind 21.
 */
package app.builder

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent

import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.t_2

import app.audio.AudioFormatInfo
import app.audio.AudioStage
import app.audio.SpeedStage
import app.audio.sink.AudioOutput
import app.audio.sink.SilenceSkipper
import app.audio.sink.StreamCallback
import app.cache.CacheKey
import app.canvas.CallbackConfig
import app.check.Assertions
import app.collection.ArraySet
import app.collection.ListMap
import app.colors.ColorLoader
import app.compare.IndexedComparator
import app.constraint.Widget
import app.constraint.WidgetContainer
import app.cues.TimedCue
import app.daylight.DaylightState
import app.draw.TransformHelper
import app.emoji.EmojiCallback
import app.emoji.EmojiData
import app.emoji.EmojiMarkSpan
import app.emoji.EmojiNode
import app.emoji.EmojiReader
import app.emoji.GlyphChecker
import app.emoji.TextJoiner
import app.emojidata.EmojiRepo
import app.errors.LookupException
import app.factory.InstanceMaker
import app.flow.CancelledByRunner
import app.flow.CombinedFetchStates
import app.flow.FetchError
import app.flow.FetchIdle
import app.flow.FetchLoading
import app.flow.FetchSlot
import app.flow.FetchState
import app.flow.FetchStates
import app.fn.ValueListener
import app.fonts.FontLoader
import app.guard.Guards
import app.images.LoadOptions
import app.lang.TypeRef
import app.layout.NodeChange
import app.layout.NodeSet
import app.layout.UiNode
import app.layoutinfo.LayoutCallbackEntry
import app.layoutinfo.LayoutCallbackHub
import app.list.ChangeNotifier
import app.list.ItemSelector
import app.list.ItemStore
import app.listeners.ListenerList
import app.measure.MeasureRequest
import app.measuring.Measurer
import app.media.MediaInfo
import app.media.MimeTypeUtil
import app.media.TrackFormat
import app.media.TrackFormatBuilder
import app.naming.TypeNames
import app.notify.ActionApi28
import app.notify.ActionApi31
import app.notify.BuilderApi29
import app.notify.BuilderApi36
import app.notify.NotificationAction
import app.notify.NotificationSetup
import app.paint.CanvasScope
import app.player.DeviceIdListener
import app.player.HandlerExecutor
import app.player.PlayerCore
import app.player.SessionEntry
import app.player.SessionRegistry
import app.qualify.KeyQualifier
import app.ranges.IntSpan
import app.regex.MatchGroups
import app.scroll.Bucket
import app.scroll.LookupContext
import app.sources.MediaKey
import app.spans.SpanFactory
import app.state.MutableValueFlow
import app.state.ReadOnlyValueFlow
import app.state.ValueFlows
import app.strings.ValueNode
import app.support.DrawableLoader
import app.support.RangeUtil
import app.sync.SuspendMutex
import app.text.CueTimeline
import app.ts.SectionReader
import app.ts.TrackIds
import app.units.PrimarySpec
import app.units.SecondarySpec
import app.util.ByteReader
import app.util.MediaUtil
import app.util.TimeAdjuster
import app.view.LayoutInfoSource
import app.view.TrackFactory
import app.view.TrackSink
import app.widget.DrawableManager
import app.widget.FontCallback
import app.window.LayoutInfo
import app.work.WorkHandle

import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Matcher

// kind tells which role this holder plays; the constructors and toString switch on it.
class ObjectHolder(
    @JvmField var kind: Int,
    bare: Boolean,
) : CueTimeline, SectionReader {
    /**
     * First slot, whose type depends on kind: for example a Handler for kind 27, a Matcher for
     * kind 6 or the owning Bucket for kind 5.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. Several roles keep their lock here: a SuspendMutex for kind 5, a ReentrantLock
     * for kind 18 and a plain monitor object for the per-thread role. Their methods take that lock
     * before they touch the other slots.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot, often the changing part of a role: the current WorkHandle for kind 5, the main
     * thread's value for the per-thread role, or the sorted event times for kind 19.
     */
    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        var instance: ObjectHolder? = null

        /**
         * Merges one slot of a fetch state. With no incoming value, the fallback wins. While
         * current is loading, it is replaced only by an incoming error, or by an incoming idle
         * when sourceFirst is idle too. Otherwise current stays. When current is not loading,
         * incoming always wins. Example: current loading, sourceFirst loading and incoming idle
         * return current, so an idle update alone does not end a load.
         */
        @JvmStatic
        fun mergeState(
            current: FetchState,
            sourceFirst: FetchState,
            fallback: FetchState,
            incoming: FetchState?
        ): FetchState {
            if (incoming == null) {
                return fallback
            }
            if (current is FetchLoading) {
                if (sourceFirst is FetchIdle && incoming is FetchIdle) {
                    return incoming
                }
                if (incoming is FetchError) {
                    return incoming
                }
                return current
            }
            return incoming
        }

        /**
         * Deletes a whole EmojiMarkSpan on a delete key, but only when no modifier keys are held
         * and the cursor is collapsed. It removes the first span at the cursor whose end touches
         * the cursor on backspace, whose start touches it on forward delete, or which strictly
         * contains the cursor. Returns true when a span was deleted and false when nothing was
         * deleted.
         */
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // A missing selection (-1) or a non-empty selected range returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiMarkSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Example: for a span over 4..6 with the cursor at 6, backspace
                            // matches because the end equals the cursor, but forward delete does
                            // not. With the cursor at 5, both keys match because 5 lies strictly
                            // inside the span.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                // Only the first matching span is removed, and all of its
                                // characters go in one delete call.
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Wraps the styled attributes for attrs in a kind-25 holder. A TypedArray is meant to be
         * recycled after use, which recycleAttributes does for this holder.
         */
        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ObjectHolder {
            return ObjectHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }

    /**
     * Kind 27: registers a StreamCallback built on this holder with the output's track. Stream
     * events are delivered through a HandlerExecutor over the handler that is kept in primary.
     */
    constructor(output: AudioOutput) : this(27, false) {
        this.tertiary = output
        val handler = MediaUtil.createHandler(null)
        this.primary = handler
        val callback = StreamCallback(this)
        this.secondary = callback
        output.track.registerStreamEventCallback(HandlerExecutor(1, handler), callback)
    }

    /**
     * Kind 29 image source from raw bytes. There is no Uri, and tertiary holds the load options,
     * as in the other two kind-29 forms.
     */
    constructor(data: ByteArray?, options: LoadOptions?) : this(29, false) {
        this.primary = data
        this.secondary = null
        this.tertiary = options
    }

    /**
     * Kind 29 from a MediaInfo: both its image bytes and its Uri are kept, so either one may be
     * non-null.
     */
    constructor(info: MediaInfo, options: LoadOptions?) : this(29, false) {
        this.primary = info.imageData
        this.secondary = info.imageUri
        this.tertiary = options
    }

    /**
     * Kind 29 from a Uri only, with primary left null.
     */
    constructor(uri: Uri?, options: LoadOptions?) : this(29, false) {
        this.primary = null
        this.secondary = uri
        this.tertiary = options
    }

    /**
     * Kind 17 emoji matcher: repo supplies the trie root read by matchEmojiSequence, and
     * glyphChecker backs checkGlyph. Each code point sequence in sequences is run once through
     * matchEmojiSequence with replaceAll set, a limit of one emoji and a fresh TextJoiner. The
     * return values are dropped, so this loop only has the effects of the matcher and the joiners.
     * The elements must be IntArray because of the cast.
     */
    constructor(repo: EmojiRepo?, spanFactory: SpanFactory?, glyphChecker: GlyphChecker?, sequences: Set<*>) : this(17, false) {
        this.primary = spanFactory
        this.secondary = repo
        this.tertiary = glyphChecker
        if (!sequences.isEmpty()) {
            for (codePoints in sequences as Set<IntArray>) {
                // Turns the code points into UTF-16, so a supplementary code point takes two chars
                // and string.length can exceed codePoints.size.
                val string = String(codePoints, 0, codePoints.size)
                val joiner = TextJoiner(string, 0)
                matchEmojiSequence(string, 0, string.length, 1, true, joiner)
            }
        }
    }

    /**
     * Kind 18 layout tracker: tertiary maps activities weakly to their last LayoutInfo, so an
     * activity held nowhere else can drop out of the map. The ReentrantLock in secondary guards
     * that map in updateActivityInfo.
     */
    constructor(source: LayoutInfoSource?) : this(18, false) {
        this.primary = source
        this.secondary = ReentrantLock()
        this.tertiary = WeakHashMap<Activity, LayoutInfo>()
    }

    /**
     * Kind 23: primary maps cache keys to media keys for releaseEntry, and tertiary is the
     * registry whose entries are released.
     */
    constructor(registry: SessionRegistry?, key: MediaKey?) : this(23, false) {
        this.tertiary = registry
        this.primary = HashMap<Any?, Any?>()
        this.secondary = key
    }

    /**
     * Kind 6 regex match: the Matcher must already hold a match, because matchRange and nextMatch
     * read its start and end. tertiary gets a MatchGroups view built on this holder.
     */
    constructor(matcher: Matcher?, input: CharSequence) : this(6, false) {
        this.primary = matcher
        this.secondary = input
        this.tertiary = MatchGroups(0, this)
    }

    /**
     * Kind 15 layout measuring: primary collects the widgets with a variable size, secondary is
     * the single MeasureRequest that every measureWidget call reuses, and tertiary is the
     * container that solveWithSize lays out.
     */
    constructor(container: WidgetContainer?) : this(15, false) {
        this.primary = ArrayList<Any?>()
        this.secondary = MeasureRequest()
        this.tertiary = container
    }

    /**
     * Kind 22: copies the NotificationSetup into a platform Notification.Builder kept in primary,
     * with the setup in secondary and a separate extras Bundle in tertiary. Values come both from
     * the setup's base notification (time, icon, sound, flags) and from the setup itself (title,
     * text, progress, actions, people). Platform-dependent steps run only at or above their
     * SDK_INT. The silent block runs last, so its sound, vibration and group settings override the
     * earlier ones.
     */
    constructor(client: NotificationSetup) : this(22, false) {
        this.tertiary = Bundle()
        this.secondary = client
        val context = client.context
        var list: ArrayList<*>? = client.people
        val persons = client.persons
        val invisibleActions = client.invisibleActions
        val channelId = client.channelId
        // The builder takes the channel id. The channel check further down clears sound, defaults,
        // lights and vibration when that id is not empty.
        val builder = Notification.Builder(context, channelId)
        this.primary = builder
        val notification = client.notification
        // Each notification flag bit feeds one setter: bit 2 sets ongoing, 8 sets only-alert-once,
        // 0x10 sets auto-cancel, and 0x80 becomes the second argument of setFullScreenIntent.
        // Example: flags 0x12 turn on ongoing and auto-cancel but not only-alert-once. Content
        // info, number and full-screen intent are fixed to null or zero.
        builder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView).setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(client.title).setContentText(client.text).setContentInfo(null)
            .setContentIntent(client.contentIntent)
            .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags and 0x80) != 0)
            .setNumber(0).setProgress(client.progressMax, client.progress, client.progressIndeterminate)
        val largeIcon = client.largeIcon
        // A null large icon is passed as null. Otherwise the icon is converted with the setup's
        // context.
        builder.setLargeIcon(if (largeIcon == null) null else largeIcon.toIcon(context))
        builder.setSubText(client.subText).setUsesChronometer(client.usesChronometer).setPriority(client.priority)
        val actions = client.actions
        val size = actions.size
        var i = 0
        while (i < size) {
            val item = actions[i]
            i++
            val action = item as NotificationAction
            // An action with no icon but a nonzero iconRes gets action.icon assigned from
            // IconCompat.a(iconRes). The assignment stays on the action, so later passes over the
            // same action find an icon.
            if (action.icon == null) {
                val iconRes = action.iconRes
                if (iconRes != 0) {
                    action.icon = IconCompat.a(iconRes)
                }
            }
            val icon = action.icon
            val allowGeneratedReplies = action.allowGeneratedReplies
            val extras = action.extras
            // Conversion runs without a context, and an action with no icon gets a null platform
            // icon.
            val actionIcon = if (icon != null) icon.toIcon(null) else null
            val actionBuilder = Notification.Action.Builder(actionIcon, action.title, action.actionIntent)
            val bundle: Bundle
            // Copying the action's extras keeps the keys written below out of the action's own
            // Bundle.
            if (extras != null) {
                bundle = Bundle(extras)
            } else {
                bundle = Bundle()
            }
            // allowGeneratedReplies goes both to the builder and into the extras under the support
            // key, and the semantic action is always written as 0.
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            bundle.putInt("android.support.action.semanticAction", 0)
            val sdk = Build.VERSION.SDK_INT
            // Each API helper runs only on platforms at or above its level, so on a new platform
            // all three may apply to one action.
            if (sdk >= 28) {
                ActionApi28.apply(actionBuilder)
            }
            if (sdk >= 29) {
                BuilderApi29.applyActionFlags(actionBuilder)
            }
            if (sdk >= 31) {
                ActionApi31.apply(actionBuilder)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            actionBuilder.addExtras(bundle)
            builder.addAction(actionBuilder.build())
        }
        // Setup extras are merged into the tertiary Bundle, which is kept apart from the Bundle
        // later passed to builder.setExtras.
        val clientExtras = client.extras
        if (clientExtras != null) {
            (this.tertiary as Bundle).putAll(clientExtras)
        }
        builder.setShowWhen(client.showWhen)
        builder.setLocalOnly(false)
        builder.setGroup(null)
        builder.setSortKey(client.sortKey)
        builder.setGroupSummary(false)
        builder.setCategory(client.category)
        builder.setColor(client.color)
        builder.setVisibility(client.visibility)
        builder.setPublicVersion(null)
        builder.setSound(notification.sound, notification.audioAttributes)
        // Below SDK 28, when persons is non-null, the people list is rebuilt through an ArraySet
        // so that duplicate entries collapse.
        if (Build.VERSION.SDK_INT < 28) {
            val personNames: ArrayList<Any?>?
            if (persons == null) {
                personNames = null
            } else {
                personNames = ArrayList(persons.size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    throw Guards.unexpectedElement(iterator)
                }
            }
            if (personNames != null) {
                if (list == null) {
                    list = personNames
                } else {
                    val arraySet = ArraySet<Any?>(list.size + personNames.size)
                    arraySet.addAll(personNames)
                    arraySet.addAll(list)
                    list = ArrayList(arraySet)
                }
            }
        }
        // Every people entry must be a String, and each is added with addPerson.
        if (list != null && !list.isEmpty()) {
            val count = list.size
            var index = 0
            while (index < count) {
                val item = list[index]
                index++
                builder.addPerson(item as String)
            }
        }
        // Invisible actions go under the car extensions key. Each action becomes a Bundle keyed by
        // its index as a string ("0", "1", ...) holding its icon resource id, title, intent, a
        // copy of its extras, showsUserInterface and semantic action 0. The result is written into
        // the setup's extras and also into the tertiary Bundle.
        if (invisibleActions.size > 0) {
            if (client.extras == null) {
                client.extras = Bundle()
            }
            var carExtensions = client.extras!!.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before invisible_actions is added. The tertiary Bundle therefore
            // gets its own car-extensions object, although both objects share the same
            // invisible-actions Bundle.
            val carExtensionsCopy = Bundle(carExtensions)
            val invisibleActionsBundle = Bundle()
            for (index in 0..<invisibleActions.size) {
                val key = index.toString()
                val action = invisibleActions[index] as NotificationAction
                val actionBundle = Bundle()
                if (action.icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        action.icon = IconCompat.a(iconRes)
                    }
                }
                val icon = action.icon
                val sourceExtras = action.extras
                // An action without an icon stores 0 as its icon resource.
                actionBundle.putInt("icon", if (icon != null) icon.getResId() else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val actionExtras: Bundle
                if (sourceExtras != null) {
                    actionExtras = Bundle(sourceExtras)
                } else {
                    actionExtras = Bundle()
                }
                actionExtras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", actionExtras)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                invisibleActionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle)
            if (client.extras == null) {
                client.extras = Bundle()
            }
            client.extras!!.putBundle("android.car.EXTENSIONS", carExtensions)
            (this.tertiary as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        // setExtras runs after the invisible-actions step, so the setup extras passed here already
        // contain the car extensions.
        builder.setExtras(client.extras)
        builder.setRemoteInputHistory(null)
        builder.setBadgeIconType(client.badgeIcon)
        builder.setSettingsText(null)
        builder.setShortcutId(null)
        builder.setTimeoutAfter(0L)
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL)
        // setColorized is called only when the setup marked colorized as explicitly set.
        if (client.colorizedSet) {
            builder.setColorized(client.colorized)
        }
        // With a channel id, sound, defaults, lights and vibration are cleared, overriding the
        // values copied earlier from the base notification.
        if (!TextUtils.isEmpty(client.channelId)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0)
                .setVibrate(null)
        }
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            val iterator = persons!!.iterator()
            if (iterator.hasNext()) {
                throw Guards.unexpectedElement(iterator)
            }
        }
        // SDK 29 adds the locus and the system-action step, and SDK 36 one more builder step.
        // Lower levels skip them.
        if (sdk >= 29) {
            BuilderApi29.setLocus(builder, client.locus)
            BuilderApi29.applySystemActions(builder)
        }
        if (sdk >= 36) {
            BuilderApi36.apply(builder)
        }
        // A silent notification loses sound and vibration, has the default sound and vibrate bits
        // masked off, and gets the "silent" group with the summary alert behavior.
        if (client.silent) {
            builder.setVibrate(null)
            builder.setSound(null)
            // This changes the setup's base notification itself, not only the builder. Example:
            // defaults of DEFAULT_SOUND or DEFAULT_LIGHTS become DEFAULT_LIGHTS.
            notification.defaults = notification.defaults and (Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE).inv()
            builder.setDefaults(notification.defaults)
            if (TextUtils.isEmpty(null)) {
                builder.setGroup("silent")
            }
            builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY)
        }
    }

    /**
     * Kind 5 job runner: primary is the owning Bucket, which is named in the cancellation cause.
     * The SuspendMutex in secondary serializes resume and flushSuspending, and tertiary holds the
     * current WorkHandle.
     */
    constructor(owner: Bucket?) : this(5, false) {
        this.primary = owner
        this.secondary = SuspendMutex()
    }

    /**
     * Kind 26: tertiary is the CanvasScope whose params the duration, spec and callback accessors
     * read and write. primary gets a TransformHelper built on this holder.
     */
    constructor(scope: CanvasScope?) : this(26, false) {
        this.tertiary = scope
        this.primary = TransformHelper(this)
    }

    /**
     * Kind 8: secondary is a Handler on the main looper, so whatever attachToLifecycle posts runs
     * on the main thread.
     */
    constructor(owner: d0_2) : this(8, false) {
        this.primary = c0_2(owner, true)
        this.secondary = Handler(Looper.getMainLooper())
    }

    /**
     * Kind 1 item list: primary is the ChangeNotifier used by setSource and appendItem, and
     * tertiary is the item list. setSource runs while secondary is still null, so setting the
     * first source here sends no change notification.
     */
    constructor(selector: ItemSelector?) : this(1, false) {
        kind = 1
        this.primary = ChangeNotifier(0)
        setSource(selector)
        this.tertiary = ArrayList<Any?>()
        ArrayList<Any?>()
    }

    constructor(host: InstanceHost?) : this(10, false) {
        this.primary = host
        this.secondary = ConcurrentHashMap<String, Any?>()
        this.tertiary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Builds the holder for a numeric role: 2 item stores, 3 listeners plus a value flow, 4 fetch
     * states, 11 three node buckets, 13 a listener map. Any other kind becomes a per-thread value
     * holder for getCachedValue and setValue.
     */
    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            2 -> {
                this.primary = ItemStore(1)
                // One ItemStore sits in both secondary and tertiary, so a change made through
                // either slot shows through the other.
                val store = ItemStore(0)
                this.secondary = store
                this.tertiary = store
            }

            3 -> {
                // Kind 3: secondary is the writable flow that updateState compares and sets,
                // tertiary a read-only view of that same flow, and primary the listeners that
                // updateState notifies.
                this.primary = ListenerList()
                val flow = ValueFlows.create(null)
                this.secondary = flow
                this.tertiary = ReadOnlyValueFlow(flow)
            }

            4 -> {
                // Kind 4 starts all three fetch slots idle. getStateFor, setStateFor,
                // snapshotState and restoreFrom read and replace them.
                val idle = FetchIdle.DEFAULT
                this.primary = idle
                this.secondary = idle
                this.tertiary = idle
            }

            11 -> {
                // Kind 11: three buckets that routeMessage fills and that containsAnchored and
                // hasAnyPending read.
                this.primary = Bucket(24)
                this.secondary = Bucket(24)
                this.tertiary = Bucket(24)
            }

            13 -> {
                // Kind 13: removeListener also reads a String key in secondary and a listener in
                // tertiary, so both must be assigned before it is called.
                this.primary = ListMap()
            }

            else -> {
                // The per-thread role starts with an empty thread-key map. Other threads publish
                // new maps through this AtomicReference while holding the monitor in secondary,
                // and tertiary keeps the main thread's value directly.
                this.primary = AtomicReference<Any?>(ThreadKeys.EMPTY)
                this.secondary = Any()
            }
        }
    }

    /**
     * Kind 21 builds a named value chain for toString. Any other kind builds the TrackFormat used
     * by the SectionReader methods, with name as the sample MIME type inside a video/mp2t
     * container.
     */
    constructor(name: String?, kind: Int) : this(kind, false) {
        when (kind) {
            21 -> {
                // One head node sits in both secondary and tertiary. toString starts after the
                // head, so the head's own value is never printed.
                val head = ValueNode()
                this.tertiary = head
                this.secondary = head
                this.primary = name
            }

            else -> {
                val formatBuilder = TrackFormatBuilder()
                formatBuilder.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
                formatBuilder.sampleMimeType = MimeTypeUtil.normalize(name)
                this.primary = TrackFormat(formatBuilder)
            }
        }
    }

    /**
     * Kind 19 cue timeline: secondary holds each cue's start and end in cue order, with cue r at
     * indexes 2r and 2r+1. tertiary holds the same times sorted, and the event methods search that
     * copy. Example: cues [1,5) and [2,3) give secondary [1,5,2,3] and tertiary [1,2,3,5].
     */
    constructor(cueInfos: ArrayList<*>) : this(19, false) {
        // The list is copied before it is wrapped read-only, so later changes to cueInfos do not
        // reach this holder.
        this.primary = Collections.unmodifiableList(ArrayList(cueInfos))
        this.secondary = LongArray(cueInfos.size * 2)
        for (r in 0 until cueInfos.size) {
            val cueInfo = cueInfos[r] as TimedCue
            val index = r * 2
            val times = this.secondary as LongArray
            times[index] = cueInfo.startTime
            times[index + 1] = cueInfo.endTime
        }
        val times = this.secondary as LongArray
        // Sorting a copy keeps secondary in cue order, which cuesAt needs to pair each start with
        // its end.
        val copyOf = times.copyOf(times.size)
        this.tertiary = copyOf
        copyOf.sort()
    }

    /**
     * Kind 28 audio chain: appends a SilenceSkipper and then a SpeedStage after the given stages,
     * so the speed stage is always last. The speed stage starts at speed and pitch 1, with every
     * format unset, empty buffers and a pending output rate of -1. Example: two stages give an
     * array of four, with the skipper at index 2 and the speed stage at index 3.
     */
    constructor(stages: Array<AudioStage?>) : this(28, false) {
        val silenceSkipper = SilenceSkipper()
        val speedStage = SpeedStage()
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = AudioFormatInfo.NOT_SET
        speedStage.pendingInputFormat = notSet
        speedStage.pendingOutputFormat = notSet
        speedStage.inputFormat = notSet
        speedStage.outputFormat = notSet
        val empty = AudioStage.EMPTY_BUFFER
        speedStage.buffer = empty
        speedStage.outputBuffer = empty
        speedStage.pendingOutputSampleRate = -1
        val allStages: Array<AudioStage?> = arrayOfNulls(stages.size + 2)
        this.primary = allStages
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        this.secondary = silenceSkipper
        this.tertiary = speedStage
        allStages[stages.size] = silenceSkipper
        allStages[stages.size + 1] = speedStage
    }

    /**
     * Kind 25 styled attributes: the context loads resources, the TypedArray is what the loading
     * methods read and recycleAttributes releases, and tertiary is filled lazily by loadFont.
     */
    constructor(context: Context?, attributes: TypedArray?) : this(25, false) {
        this.primary = context
        this.secondary = attributes
    }

    /**
     * Kind 16: starts a fresh DaylightState in tertiary, next to the context and the location
     * manager.
     */
    constructor(context: Context?, locationManager: LocationManager?) : this(16, false) {
        this.tertiary = DaylightState()
        this.primary = context
        this.secondary = locationManager
    }

    /**
     * Generic form where the caller picks kind: the serializable value goes in secondary and the
     * other two values in primary and tertiary.
     */
    constructor(kind: Int, serializable: Serializable?, first: Any?, third: Any?) : this(kind, false) {
        this.primary = first
        this.secondary = serializable
        this.tertiary = third
    }

    /**
     * Kind 24: holds the context only weakly in primary. It registers a DeviceIdListener built on
     * this holder, which receives device id changes through a HandlerExecutor on a handler made
     * from the player's clock and looper.
     */
    constructor(context: Context, core: PlayerCore) : this(24, false) {
        this.tertiary = core
        this.primary = WeakReference(context)
        val listener = DeviceIdListener(this)
        this.secondary = listener
        val handler = core.clock.createHandler(core.looper, null)
        context.registerDeviceIdChangeListener(HandlerExecutor(0, handler), listener)
    }

    /**
     * Swaps the current job of a kind-5 holder under the SuspendMutex. A previous job is checked,
     * cancelled with a CancelledByRunner cause naming the owning Bucket, and joined before the new
     * job is stored. Because join suspends while the mutex is held, flushSuspending waits until
     * the old job has finished. Returns true whenever it returns normally.
     */
    suspend fun resume(job: WorkHandle?): Boolean {
        val mutex = secondary as SuspendMutex
        mutex.lock()
        try {
            val previous = tertiary as WorkHandle?
            if (previous != null) {
                previous.checkActive()
            }
            if (previous != null) {
                previous.cancel(CancelledByRunner(primary as Bucket))
            }
            if (previous != null) {
                previous.join()
            }
            tertiary = job
            return true
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Clears tertiary only when job is still the current one, compared by identity, so a job that
     * finishes after being replaced does not remove its successor.
     */
    suspend fun flushSuspending(job: WorkHandle?) {
        val mutex = secondary as SuspendMutex
        mutex.lock()
        try {
            if (job === tertiary) {
                tertiary = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * True only when the node has an anchor and sits in the first or second bucket; the third
     * bucket is not consulted. A null anchor always gives false.
     */
    fun containsAnchored(node: UiNode): Boolean {
        val anchored = node.anchor != null
        val tracked = ((primary as Bucket).entries as NodeSet).contains(node) ||
            ((secondary as Bucket).entries as NodeSet).contains(node)
        return anchored && tracked
    }

    /**
     * Sorts a node into the kind-11 buckets by the change's ordinal. Ordinal 0 goes to the first
     * and third buckets, and 1 to the second and third. Ordinals 2 and 3 go to the third bucket
     * when the node has an anchor, and otherwise to the first or second. Example: ordinal 3 with a
     * null anchor lands only in the second bucket. Any other ordinal throws.
     */
    fun routeMessage(node: UiNode, change: NodeChange) {
        val first = primary as Bucket
        val second = secondary as Bucket
        val third = tertiary as Bucket
        when (change.ordinal) {
            0 -> {
                first.add(node)
                third.add(node)
            }

            1 -> {
                second.add(node)
                third.add(node)
            }

            2 -> {
                if (node.anchor != null) {
                    third.add(node)
                } else {
                    first.add(node)
                }
            }

            3 -> {
                if (node.anchor != null) {
                    third.add(node)
                } else {
                    second.add(node)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True when any of the three buckets has entries.
     */
    fun hasAnyPending(): Boolean {
        return !(((primary as Bucket).entries as NodeSet).isEmpty() &&
            ((tertiary as Bucket).entries as NodeSet).isEmpty() &&
            ((secondary as Bucket).entries as NodeSet).isEmpty())
    }

    /**
     * Merges incoming and mediator states into a CombinedFetchStates and publishes it with a
     * compare-and-set loop. Each pass rereads the flow, rebuilds the result from the previous
     * value (idle when there is none) and retries if another writer changed the flow first. When
     * the result equals the previous value, the method returns without notifying. Otherwise each
     * listener in primary gets the new value once, after the set succeeds.
     */
    fun updateState(incoming: FetchStates, mediator: FetchStates?) {
        val stateFlow = secondary as MutableValueFlow
        var current: Any?
        var combined: CombinedFetchStates
        do {
            val value = stateFlow.value
            current = value
            val previous = value as CombinedFetchStates?
            val idle: FetchState = FetchIdle.DEFAULT
            val incomingFirst = incoming.first
            // The first slot uses incoming.first both as sourceFirst and as fallback; the other
            // slots fall back to their own incoming slot. Example: with no mediator, every slot
            // simply takes its incoming value.
            val first = mergeState(previous?.first ?: idle, incomingFirst, incomingFirst, mediator?.first)
            val second = mergeState(previous?.second ?: idle, incomingFirst, incoming.second, mediator?.second)
            val third = mergeState(previous?.third ?: idle, incomingFirst, incoming.third, mediator?.third)
            combined = CombinedFetchStates(first, second, third, incoming, mediator)
            if (previous == combined) {
                return
            }
        } while (!stateFlow.compareAndSet(current, combined))
        for (listener in primary as Iterable<ValueListener>) {
            listener.onValue(combined)
        }
    }

    /**
     * Ordinals 0, 1 and 2 map to primary, secondary and tertiary of a kind-4 holder, and any other
     * ordinal throws.
     */
    fun getStateFor(slot: FetchSlot): FetchState? {
        return when (slot.ordinal) {
            0 -> primary as FetchState?
            1 -> secondary as FetchState?
            2 -> tertiary as FetchState?
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Uses the same ordinal-to-slot mapping as getStateFor.
     */
    fun setStateFor(slot: FetchSlot, value: FetchState?) {
        when (slot.ordinal) {
            0 -> {
                primary = value
            }

            1 -> {
                secondary = value
            }

            2 -> {
                tertiary = value
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each slot must hold a non-null FetchState; after setStateFor has stored null, this cast
     * fails.
     */
    fun snapshotState(): FetchStates {
        return FetchStates(
            primary as FetchState, secondary as FetchState, tertiary as FetchState
        )
    }

    fun restoreFrom(value: FetchStates) {
        primary = value.first
        tertiary = value.third
        secondary = value.second
    }

    /**
     * Duration, the two specs and the callback config live in the params of the CanvasScope, so
     * these calls change that shared scope rather than this holder.
     */
    fun getDuration(): Long {
        return (tertiary as CanvasScope).params.duration
    }

    fun setDuration(duration: Long) {
        (tertiary as CanvasScope).params.duration = duration
    }

    fun setSecondarySpec(spec: SecondarySpec?) {
        (tertiary as CanvasScope).params.secondarySpec = spec
    }

    fun setPrimarySpec(spec: PrimarySpec?) {
        (tertiary as CanvasScope).params.primarySpec = spec
    }

    /**
     * Removes the listener in tertiary from the list stored under the key in secondary. The list
     * is written back only while it still has entries.
     */
    fun removeListener() {
        val map = primary as ListMap
        val key = secondary as String
        val list = map.get(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(tertiary)
        }
        if (list != null && !list.isEmpty()) {
            map.put(key, list)
        }
    }

    /**
     * Refills primary with the container's children whose horizontal or vertical behavior is 3,
     * then marks the container's solver state invalidated.
     */
    fun collectVariableWidgets(container: WidgetContainer) {
        val widgets = primary as ArrayList<Any?>
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children.get(i) as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        container.solverState.invalidated = true
    }

    /**
     * Resizes the container to width by height and lays out the tertiary container for the given
     * pass. Both minimums are zeroed during the resize and then restored, with a negative minimum
     * restored as 0. Example: a minWidth of -5 becomes 0, and a minWidth of 40 stays 40.
     */
    fun solveWithSize(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val target = tertiary as WidgetContainer
        target.pass = pass
        target.layout()
    }

    /**
     * Stores the latest LayoutInfo per activity under the lock. Only when it differs from the
     * stored value does it pass the info to every callback entry for that activity and save it as
     * that entry's lastInfo. Callbacks run after the lock is released, and an equal repeated value
     * returns early without calling them.
     */
    fun updateActivityInfo(activity: Activity, information: LayoutInfo) {
        val activityInfo = tertiary as WeakHashMap<Activity, LayoutInfo>
        val lck = secondary as ReentrantLock
        lck.lock()
        try {
            if (information == activityInfo[activity]) {
                return
            }
            activityInfo.put(activity, information)
        } finally {
            lck.unlock()
        }
        val iterator = ((primary as LayoutInfoSource).target as LayoutCallbackHub).callbacks.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next() as LayoutCallbackEntry
            if (value.activity != activity) {
                continue
            }
            value.lastInfo = information
            value.consumer.accept(information)
        }
    }

    /**
     * Runs the previous d1_2 from tertiary synchronously on the calling thread, then stores a new
     * one built from primary and event and posts it at the front of the main-thread queue.
     */
    fun attachToLifecycle(event: t_2) {
        val old = tertiary as d1_2?
        old?.run()
        val value = d1_2(primary as c0_2, event)
        tertiary = value
        (secondary as Handler).postAtFrontOfQueue(value)
    }

    fun setCallbackConfig(config: CallbackConfig?) {
        (tertiary as CanvasScope).params.callbackConfig = config
    }

    fun getCallbackConfig(): CallbackConfig? {
        return (tertiary as CanvasScope).params.callbackConfig
    }

    /**
     * Per-thread read: the main thread's value lives directly in tertiary, and other threads look
     * up their id in the ThreadValueMap held by the AtomicReference. A thread with no entry gets
     * null. Reads take no lock and see whichever map the reference holds at that moment.
     */
    fun getCachedValue(): Any? {
        val threadId = ThreadKeys.currentId()
        if (threadId == MainThread.ID) {
            return tertiary
        }
        val map = (primary as AtomicReference<*>).get() as ThreadValueMap
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * The main thread writes tertiary directly. Other threads lock secondary and then either
     * overwrite their existing entry in place or publish a new map from withEntry. Example: a
     * thread's first write replaces the map once, and its later writes change only the values
     * array.
     */
    fun setValue(value: Any?) {
        val threadId = ThreadKeys.currentId()
        if (threadId == MainThread.ID) {
            tertiary = value
            return
        }
        synchronized(secondary!!) {
            val map = (primary as AtomicReference<*>).get() as ThreadValueMap
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (primary as AtomicReference<Any?>).set(map.withEntry(threadId, value))
        }
    }

    /**
     * Notifies only when a source was already set. The first assignment from null is silent, and
     * replacing a source with null still notifies.
     */
    fun setSource(value: ItemSelector?) {
        val hadSource = secondary != null
        secondary = value
        if (hadSource) {
            (primary as ChangeNotifier).notifyChanged()
        }
    }

    /**
     * Searches the sorted event times with MediaUtil.searchCeil and returns -1 when the found
     * index lies past the last event.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val times = tertiary as LongArray
        val index = MediaUtil.searchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Must run before consume, which reads the adjuster and track stored here. It takes a fresh
     * track id, opens the track and sends it the TrackFormat from primary.
     */
    override fun initialize(adjuster: TimeAdjuster, output: TrackFactory, idGenerator: TrackIds) {
        secondary = adjuster
        idGenerator.generateNewId()
        idGenerator.ensureReady()
        val track = output.track(idGenerator.trackId, 5)
        tertiary = track
        track.format(primary as TrackFormat)
    }

    /**
     * Writes all remaining bytes as one sample. Its time is lastTime plus the adjuster's offset,
     * or fallbackTime when lastTime is unset. Nothing is written while the time or the offset is
     * unset. When the offset differs from the format's subsampleOffsetUs, a rebuilt format with
     * the new offset replaces primary and is sent to the track before the sample.
     */
    override fun consume(data: ByteReader) {
        val adjuster = secondary as TimeAdjuster
        // -9223372036854775807L marks an unset time.
        val sampleTimeUs = synchronized(adjuster) {
            val lastTime = adjuster.lastTime
            if (lastTime != -9223372036854775807L) lastTime + adjuster.offset else adjuster.fallbackTime()
        }
        val offsetAdjuster = secondary as TimeAdjuster
        val offsetUs = synchronized(offsetAdjuster) {
            offsetAdjuster.offset
        }
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = primary as TrackFormat
            if (offsetUs != format.subsampleOffsetUs) {
                val formatBuilder = format.buildUpon()
                formatBuilder.subsampleOffsetUs = offsetUs
                val updated = TrackFormat(formatBuilder)
                primary = updated
                (tertiary as TrackSink).format(updated)
            }
            val sampleSize = data.bytesLeft()
            (tertiary as TrackSink).sampleData(sampleSize, data)
            (tertiary as TrackSink).sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * The index counts into the sorted times and must lie in 0 until eventCount, which Assertions
     * enforces.
     */
    override fun eventTime(index: Int): Long {
        val times = tertiary as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    override fun eventCount(): Int {
        return (tertiary as LongArray).size
    }

    /**
     * Collects the cues active at timeUs, meaning start <= timeUs < end, by scanning the per-cue
     * times in secondary. Example: at time 2, cues [1,5) and [2,3) are active but [0,2) is not.
     * Positioned cues come first. Cues whose line is the lowest float value, which is the unset
     * marker, are appended after them.
     */
    override fun cuesAt(timeUs: Long): List<Any?> {
        val cueInfos = primary as List<*>
        val cues = ArrayList<Any?>()
        val unpositioned = ArrayList<TimedCue>()
        var i = 0
        for (i1 in 0 until cueInfos.size) {
            val times = secondary as LongArray
            var i2 = i1 * 2
            if (times[i2] <= timeUs) {
                i2++
                if (timeUs < times[i2]) {
                    val cueInfo = cueInfos[i1] as TimedCue
                    val cue = cueInfo.cue
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(cueInfo)
                    } else {
                        cues.add(cue)
                    }
                }
            }
        }
        // The cues without a line are ordered with IndexedComparator(15) before they are numbered,
        // so that order decides which cue gets -1.
        Collections.sort(unpositioned, IndexedComparator(15) as Comparator<Any?>)
        // Cues with an unset line get consecutive negative line numbers.
        while (i < unpositioned.size) {
            val builder = unpositioned[i].cue.buildUpon()
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            cues.add(builder.build())
            i++
        }
        return cues
    }

    /**
     * The reported position is the old size. Example: appending to three items reports position 3.
     */
    fun appendItem(item: Any?) {
        val items = tertiary as ArrayList<Any?>
        val positionStart = items.size
        items.add(positionStart, item)
        (primary as ChangeNotifier).notifyInserted(positionStart)
    }

    /**
     * Walks text from start to end through the emoji trie and passes each completed emoji range to
     * joiner.handleEmoji. It stops after maxEmojiCount emojis, when the joiner returns false, or
     * at end, and returns joiner.result(). Unless replaceAll is set, ranges that checkGlyph
     * reports as drawable are skipped. start must be a valid index, because the first code point
     * is read before any bounds check.
     */
    fun matchEmojiSequence(
        text: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        joiner: EmojiCallback
    ): Any? {
        // A fresh EmojiReader per call starts at the trie root, so no match state carries over
        // between calls.
        val state = EmojiReader((secondary as EmojiRepo).root as EmojiNode)
        var i = start
        var codePoint = Character.codePointAt(text, i)
        var emojiCount = 0
        var keepGoing = true
        var sequenceStart = i
        outer@ while (true) {
            sequenceStart = i
            while (i < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = state.currentNode.children
                val next: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
                // 1: no match, restart after the sequence start; 2: keep reading; 3: emit the match.
                val action: Int
                // Outside a match, a code point with a child node starts a match at depth 1;
                // inside a match, a child node extends it.
                if (state.state != 2) {
                    if (next == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.currentNode = next
                        state.currentDepth = 1
                        action = 2
                    }
                } else if (next != null) {
                    state.currentNode = next
                    state.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val currentNode = state.currentNode
                    // An ended match is emitted only if its node holds data. A match of depth 1
                    // also needs hasVariationSelectorNext, or it is dropped.
                    if (currentNode.data != null) {
                        if (state.currentDepth == 1) {
                            if (!state.hasVariationSelectorNext()) {
                                state.reset()
                                action = 1
                            } else {
                                state.flushNode = state.currentNode
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.flushNode = currentNode
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodepoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // The code point that ended the match is not consumed, so the next outer
                        // pass starts a new sequence on it, whether the match was skipped here or
                        // emitted.
                        if (!replaceAll && checkGlyph(text, sequenceStart, i, state.flushNode.data)) {
                            continue@outer
                        }
                        keepGoing = joiner.handleEmoji(text, sequenceStart, i, state.flushNode.data)
                        emojiCount++
                        continue@outer
                    }
                    i = Character.charCount(codePoint) + i
                    if (i < end) {
                        codePoint = Character.codePointAt(text, i)
                    }
                    continue
                }
                // On a failed match, scanning resumes one code point after sequenceStart, so a
                // partial match is retried from its second code point. Example: with A B C in the
                // trie and text A B D, scanning restarts at B after D fails.
                i = Character.charCount(Character.codePointAt(text, sequenceStart)) + sequenceStart
                if (i < end) {
                    codePoint = Character.codePointAt(text, i)
                }
                continue@outer
            }
            break
        }
        // A match still open when the loop stops is emitted under the same data, depth,
        // variation-selector, count, joiner and glyph rules as inside the loop.
        if (state.state == 2 && state.currentNode.data != null &&
            (state.currentDepth > 1 || state.hasVariationSelectorNext()) && emojiCount < maxEmojiCount && keepGoing &&
            (replaceAll || !checkGlyph(text, sequenceStart, i, state.currentNode.data))
        ) {
            joiner.handleEmoji(text, sequenceStart, i, state.currentNode.data)
        }
        return joiner.result()
    }

    /**
     * Caches in the low two flag bits whether the emoji's text has a glyph in the checker's paint:
     * 0 means not checked yet, 1 means no and 2 means yes. The first call copies cs[start until
     * end] into the reused builder from GlyphChecker.stringBuilder and asks Paint.hasGlyph. The
     * flag value 4 is kept, and later calls answer from the flags alone. Returns true only for
     * state 2.
     */
    fun checkGlyph(cs: CharSequence, start: Int, end: Int, result: EmojiData): Boolean {
        if ((result.flags and 3) == 0) {
            val glyphChecker = tertiary as GlyphChecker
            val item = result.metadataItem()
            val offset = item.offset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val builderCache = GlyphChecker.stringBuilder
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val sb = builderCache.get() as StringBuilder
            sb.setLength(0)
            for (index in start until end) {
                sb.append(cs[index])
            }
            val paint = glyphChecker.paint
            val hasGlyph = paint.hasGlyph(sb.toString())
            val kept = result.flags and 4
            result.flags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (result.flags and 3) == 2
    }

    /**
     * Fills the shared MeasureRequest from the widget's behaviors and size, lets the measurer fill
     * in the results, then copies the measured size and baseline back to the widget. On an axis
     * with behavior 3, a positive dimensionRatio and a match default of 4, the request is sent as
     * behavior 1. hasBaseline ends up as measuredBaseline > 0. Returns whether a solver pass is
     * needed, after resetting measureStrategy to 0.
     */
    fun measureWidget(
        strategy: Int,
        widget: Widget,
        measurer: Measurer
    ): Boolean {
        val t = secondary as MeasureRequest
        val behaviors = widget.dimensionBehaviors
        val matchDefaults = widget.matchDefaults
        t.horizontalBehavior = behaviors[0]
        t.verticalBehavior = behaviors[1]
        t.horizontalDimension = widget.getWidth()
        t.verticalDimension = widget.getHeight()
        t.measuredNeedsSolverPass = false
        t.measureStrategy = strategy
        val z1 = t.horizontalBehavior == 3
        val z2 = t.verticalBehavior == 3
        val z3 = z1 && widget.dimensionRatio > 0.0f
        val z4 = z2 && widget.dimensionRatio > 0.0f
        if (z3 && matchDefaults[0] == 4) {
            t.horizontalBehavior = 1
        }
        if (z4 && matchDefaults[1] == 4) {
            t.verticalBehavior = 1
        }
        measurer.measure(widget, t)
        widget.setWidth(t.measuredWidth)
        widget.setHeight(t.measuredHeight)
        widget.hasBaseline = t.measuredHasBaseline
        widget.baselineDistance = t.measuredBaseline
        widget.hasBaseline = t.measuredBaseline > 0
        t.measureStrategy = 0
        return t.measuredNeedsSolverPass
    }

    /**
     * A recycled TypedArray must not be read again, so loadFont, resolveDrawable,
     * resolveColorStateList and getCachedDrawable must all come before this.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Removes the cache key's mapping and decrements, under the entry's monitor, the reference
     * count of the registry entry for its media key. The key must be mapped, because a missing
     * mapping fails the non-null cast.
     */
    fun releaseEntry(key: CacheKey) {
        val mediaKey = (primary as HashMap<Any?, Any?>).remove(key) as MediaKey
        val entry = (tertiary as SessionRegistry).entries.get(mediaKey) as SessionEntry?
        if (entry != null) {
            synchronized(entry) {
                entry.refCount--
            }
            return
        }
    }

    /**
     * Builds the key from the type's full name, the value of a and the string form of g, joined by
     * colons. A null qualifier or value leaves the middle part empty, giving two colons in a row.
     * Returns what the registered InstanceMaker yields for generationTimeout, or null when no
     * factory is registered or it yields null.
     */
    @Throws(LookupException::class)
    fun lookupCachedValue(
        a: KeyQualifier?,
        b: TypeRef,
        g: KeyQualifier,
        generationTimeout: LookupContext
    ): Any? {
        val builder = StringBuilder().append(TypeNames.fullName(b)).append(':')
        var value: String? = a?.value
        if (value == null) {
            value = ""
        }
        val breakKey = builder.append(value).append(':').append(g).toString()
        val factory = (secondary as ConcurrentHashMap<String, Any?>)[breakKey] as InstanceMaker?
        val result: Any?
        if (factory != null) {
            result = factory.get(generationTimeout)
        } else {
            result = null
        }
        if (result == null) {
            return null
        }
        return result
    }

    /**
     * Loads the font resource at index through FontLoader, using the TypedValue in tertiary that
     * is created on first use and then reused. Returns null when the attribute has no resource id
     * or the context is restricted.
     */
    fun loadFont(
        index: Int,
        basefontSize: Int,
        callbackHandler: FontCallback?
    ): Typeface? {
        val id: Int = (secondary as TypedArray).getResourceId(index, 0)
        if (id != 0) {
            if (tertiary == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val flags = tertiary as TypedValue
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, id, flags, basefontSize, callbackHandler, true, false)
            }
        }
        return null
    }

    /**
     * Prefers loading a resource reference through DrawableLoader. When the attribute has no value
     * or no resource id, it falls back to the TypedArray's own getDrawable.
     */
    fun resolveDrawable(index: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val baseResId: Int = attributes.getResourceId(index, 0)
            if (baseResId != 0) {
                return DrawableLoader.load(primary as Context, baseResId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Same order as resolveDrawable, except that a null result from ColorLoader also falls back to
     * getColorStateList.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val baseResId: Int = attributes.getResourceId(index, 0)
            if (baseResId != 0) {
                val list = ColorLoader.load(primary as Context, baseResId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Resolves only resource references, through the shared DrawableManager under its monitor.
     * Unlike resolveDrawable, an attribute without a resource id returns null here.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resId = (secondary as TypedArray).getResourceId(index, 0)
            if (resId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Range of the current match, with the end exclusive as Matcher.end() reports it.
     */
    fun matchRange(): IntSpan {
        val matcher = primary as Matcher
        return RangeUtil.until(matcher.start(), matcher.end())
    }

    /**
     * Searches the same input with a new matcher on the same pattern, starting at the current end.
     * After an empty match it starts one past the end, so that empty match is not found again.
     * Example: an empty match at 3 searches from 4, and a match over 2..5 searches from 5. Returns
     * null when the start passes the input's end or nothing more matches.
     */
    fun nextMatch(): ObjectHolder? {
        val cs: CharSequence = secondary as CharSequence
        val matcher = primary as Matcher
        val start: Int = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (start <= cs.length) {
            val nextMatcher = matcher.pattern().matcher(cs)
            if (!nextMatcher.find(start)) {
                return null
            }
            return ObjectHolder(nextMatcher, cs)
        }
        return null
    }

    /**
     * For kind 21, prints name{v1, v2} over the chain after the head node. Array values are
     * printed by content: deepToString of a one-element wrapper with its outer brackets trimmed,
     * so an int array 1, 2 prints as [1, 2]. Other kinds use the default toString.
     */
    override fun toString(): String {
        when (kind) {
            21 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var node = (secondary as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            else -> return super.toString()
        }
    }
}
