/*
 * Gives one class many unrelated roles: the constructor used fixes kind and decides what payload,
 * count and extra hold, and the methods cast those fields to the types their own constructor
 * stored without looking at kind (only toString reads it), so a call on a holder built for another
 * role can fail on those casts. The roles include an item window over an interval list, interval
 * lookup with a one-entry cache, a key/value array builder, a transport-stream timestamp scan,
 * complex colors parsed from XML, an ImageView helper, listener dispatch, string splitting, a
 * cursor over a SparseArray and a locked item buffer. Another role is a flat table of bounds,
 * three longs per entry, where entries point to their parent by id. In that table, insert writes
 * entries and records on each parent the span to its latest child, and offsetDescendants uses that
 * span to limit its scan of descendants.
 */
package app.flow

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import android.view.MotionEvent
import android.widget.ImageView
import app.builder.ObjectHolder
import app.emoji.TextJoiner
import app.media.LoadErrorNotifier
import app.view.FeatureAdapter
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class MultiStateHolder : g6.i_2, tb.r_2 {
    /**
     * Set once per constructor and read only by toString, where 2 selects the status-line form;
     * other values record which constructor ran, such as 5 for the range window, 12 for a complex
     * color and 16 for the sparse cursor.
     */
    @JvmField
    val kind: Int

    /**
     * Main object of the holder, whose type depends on the constructor; methods cast it with as,
     * so a holder of the wrong kind throws ClassCastException there.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Overloaded int: pairs stored by the key/value builder, next free slot of the long table,
     * first index of the window, stream id for the seeker, default color, status code, cursor for
     * floorValue or the last appended index of the item buffer.
     */
    @JvmField
    var count = 0

    /**
     * Second object, again per kind: window array, cached interval, color state list, scratch
     * buffer, listener list, splitting strategy, stack array or lock.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Builds a window over the items from range.n to range.o, clipped to the last valid index of
     * source.a. count keeps the window's first index, so extra[pos - count] maps an absolute
     * position to its slot. Example: first 5, o 20 and 10 items give last 9 and a 5-slot window.
     */
    constructor(range: xf.d_2, source: f0.f_2) {
        kind = 5
        val other = source.a
        val first = range.n
        if (first < 0) c0.a_2.c("negative nearestRange.first")
        val last = minOf(range.o, other.count - 1)
        // An empty window, where the range starts past the last item, leaves both structures empty
        // and count 0.
        if (last < first) {
            payload = u.l0_2.a
            extra = arrayOfNulls<Any>(0)
            count = 0
        } else {
            val newSize = last - first + 1
            extra = arrayOfNulls<Any>(newSize)
            count = first
            val builder = u.a0_2(newSize)
            payload = builder
            val map = other.payload as u0.e_2
            val table = map.n
            if (first < 0 || first >= other.count) c0.a_2.d(u.b0_2.k("Index ", first, ", size ").append(other.count).toString())
            if (last < 0 || last >= other.count) c0.a_2.d(u.b0_2.k("Index ", last, ", size ").append(other.count).toString())
            if (last < first) c0.a_2.a("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")")
            // Walks the interval table from the record that g0.l_2.e picks for first; each record
            // holds a start (a) and a length (b), the same layout intervalAt relies on.
            var index = g0.l_2.e(first, map)
            var start = (table[index] as g0.i_2).a
            while (start <= last) {
                val record = table[index] as g0.i_2
                val data = record.c
                val childStart = record.a
                // Each interval is clipped to the window: with window 5..9, an interval starting
                // at 3 with length 4 fills 5..6, and the next, starting at 7 with length 10, fills
                // 7..9, after which start passes last and the loop ends.
                val fill1 = maxOf(first, childStart)
                val fill2 = minOf(last, childStart + record.b - 1)
                if (fill1 <= fill2) {
                    for (pos in fill1..fill2) {
                        val wrapped = g0.g_2(pos)
                        // Each position is stored twice: in the builder keyed by position, and in
                        // extra for direct indexed access.
                        builder.g(pos, wrapped)
                        (extra as Array<Any?>)[pos - count] = wrapped
                    }
                }
                index++
                start += record.b
            }
        }
    }

    /**
     * Errors passed to h are dropped; only j acts on a delivered result.
     */
    override fun h(e: Throwable) {}

    /**
     * Complex color: either a shader, or a color state list with its default color in count;
     * fromXml creates both forms.
     */
    constructor(shader: Shader?, colors: ColorStateList?, color: Int) {
        kind = 12
        payload = shader
        extra = colors
        count = color
    }

    /**
     * Seeker for n: count is the stream id handed to eh.l_2.R, payload converts timestamps, and
     * extra is the scratch buffer that n fills and p resets.
     */
    constructor(streamId: Int, timestampAdjuster: j5.e0_2) {
        kind = 7
        count = streamId
        payload = timestampAdjuster
        extra = j5.t_2()
    }

    /**
     * Sets only kind; payload, extra and count keep their defaults of null, null and 0.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * kind comes from the second argument and count from the first; with kind 2 this is the shape
     * toString prints as a status line.
     */
    constructor(mode: Int, trackType: Int, value: Any?, message: String?) {
        kind = trackType
        payload = value
        count = mode
        extra = message
    }

    /**
     * Result callback: j reads the parent from extra and the permission info from payload, and
     * passes count on to the task it posts.
     */
    constructor(parent: q7.n0_2, permissionInfo: q7.q_2, code: Int) {
        kind = 13
        extra = parent
        payload = permissionInfo
        count = code
    }

    /**
     * The fields are assigned before the check, but an empty change list still aborts construction
     * with NullPointerException after g5.i1_2.j is called.
     */
    constructor(changes: ArrayList<*>, type: Int, event: MotionEvent) {
        kind = 14
        payload = changes
        count = type
        extra = event
        if (changes.isEmpty()) {
            g5.i1_2.j("changes cannot be empty")
            throw NullPointerException()
        }
    }

    /**
     * Event dispatcher: extra holds the listeners that dispatch walks, and count and payload are
     * stored alongside them.
     */
    constructor(listeners: CopyOnWriteArrayList<*>, windowIndex: Int, periodId: y5.b0_2) {
        kind = 15
        extra = listeners
        count = windowIndex
        payload = periodId
    }

    /**
     * Splitter: splitToList asks the strategy in extra for an iterator; count starts at
     * Int.MAX_VALUE.
     */
    constructor(strategy: nb.s_2) {
        kind = 8
        extra = strategy
        payload = nb.b_2.s
        count = Int.MAX_VALUE
    }

    /**
     * Image helper: setImageResource, loadFromAttributes and applyImageTint all work on the view
     * held in payload.
     */
    constructor(imageView: ImageView) {
        kind = 10
        count = 0
        payload = imageView
    }

    /**
     * Key/value builder with two slots per expected entry, keys at even and values at odd indexes;
     * count is the number of pairs stored, not slots.
     */
    constructor(count: Int) {
        kind = 9
        payload = arrayOfNulls<Any>(count * 2)
        this.count = 0
    }

    /**
     * Type 4 gives an interval list with 16 initial slots for intervalAt; any other type gives the
     * locked item buffer, where count stays -1 until the first append.
     */
    constructor(type: Int, unused: Byte) {
        kind = type
        when (type) {
            4 -> {
                payload = u0.e_2(arrayOfNulls<g0.i_2>(16))
            }
            else -> {
                payload = ItemBuffer()
                extra = rg.c_2()
                count = -1
            }
        }
    }

    /**
     * Cursor map for floorValue; count -1 marks the cursor as unset until the first lookup.
     */
    constructor(owner: wb.c_2) {
        kind = 16
        payload = SparseArray<Any?>()
        extra = owner
        count = -1
    }

    /**
     * Same as buildMap(true), so a pending error in extra is thrown.
     */
    fun build(): ob.r0_2 = buildMap(true)

    /**
     * Checks extra both before and after ob.d2_2.f; the builder itself is passed to f, so if extra
     * becomes non-null while f runs, the second check throws that error instead of returning the
     * result.
     */
    fun buildMap(z: Boolean): ob.d2_2 {
        var s: ob.q0_2? = null
        if (z) {
            s = extra as ob.q0_2?
            if (s != null) {
                throw s.a()
            }
        }
        // Only the first count key/value pairs of payload are meaningful; slots past 2*count may
        // be null after growth.
        val result = ob.d2_2.f(count, payload as Array<Any?>, this)
        if (z) {
            s = extra as ob.q0_2?
            if (s != null) {
                throw s.a()
            }
        }
        return result
    }

    /**
     * Appends without looking for an existing key, so a repeated key is stored as another pair.
     */
    fun put(key: Any?, value: Any?): MultiStateHolder {
        // Slots needed once this entry is added: with count 3 the array must hold 8 slots, and if
        // it has 6, ob.i0_2.b picks the new size from 6 and 8.
        var capacity = (count + 1) * 2
        var array = payload as Array<Any?>
        if (capacity > array.size) {
            payload = array.copyOf(ob.i0_2.b(array.size, capacity))
        }
        // ob.v_2.c sees the pair before it is written, so if it throws, the stored pairs stay as
        // they were apart from any growth.
        ob.v_2.c(key, value)
        // Re-read payload because the growth above may have replaced the array.
        array = payload as Array<Any?>
        val index = count
        array[index * 2] = key
        array[index * 2 + 1] = value
        count += 1
        return this
    }

    /**
     * A Collection's size is known, so the array grows once up front; other iterables grow inside
     * put as needed.
     */
    fun putAll(iterable: Iterable<Map.Entry<Any?, Any?>>): MultiStateHolder {
        if (iterable is Collection<*>) {
            val estimate = (count + iterable.size) * 2
            val largest = payload as Array<Any?>
            if (estimate > largest.size) payload = largest.copyOf(ob.i0_2.b(largest.size, estimate))
        }
        for (entry in iterable) put(entry.key, entry.value)
        return this
    }

    /**
     * The four load methods differ only in the event they build: completed and canceled share
     * y5.e0_2 with a trailing 1 or 0, started adds errorCount, and error passes the exception and
     * the canceled flag. Both times go through j5.g0_2.a0 first.
     */
    fun loadCompleted(info: y5.s_2, dataType: Int, trackIndex: Int, format: g5.q_2, reason: Int, data: Any?, startTime: Long, loadDurationMs: Long) {
        dispatch(y5.e0_2(this, info, y5.x_2(dataType, trackIndex, format, reason, data, j5.g0_2.a0(startTime), j5.g0_2.a0(loadDurationMs)), 1))
    }

    fun loadCanceled(info: y5.s_2, dataType: Int, trackIndex: Int, format: g5.q_2, reason: Int, data: Any?, startTime: Long, loadDurationMs: Long) {
        dispatch(y5.e0_2(this, info, y5.x_2(dataType, trackIndex, format, reason, data, j5.g0_2.a0(startTime), j5.g0_2.a0(loadDurationMs)), 0))
    }

    fun loadStarted(info: y5.s_2, dataType: Int, trackIndex: Int, format: g5.q_2, reason: Int, data: Any?, startTime: Long, loadDurationMs: Long, errorCount: Int) {
        dispatch(y5.d0_2(this, info, y5.x_2(dataType, trackIndex, format, reason, data, j5.g0_2.a0(startTime), j5.g0_2.a0(loadDurationMs)), errorCount))
    }

    fun loadError(info: y5.s_2, dataType: Int, trackIndex: Int, format: g5.q_2, reason: Int, data: Any?, startTime: Long, loadDurationMs: Long, error: IOException, canceled: Boolean) {
        dispatch(LoadErrorNotifier(this, info, y5.x_2(dataType, trackIndex, format, reason, data, j5.g0_2.a0(startTime), j5.g0_2.a0(loadDurationMs)), error, canceled))
    }

    // Posts the event to every registered listener on its own handler.
    fun dispatch(h: j5.h_2) {
        // extra must be the list from the listener constructor; a CopyOnWriteArrayList iterator
        // works on a snapshot, so listeners added or removed during the loop do not disturb it.
        val listeners: CopyOnWriteArrayList<y5.f0_2> = extra as CopyOnWriteArrayList<y5.f0_2>
        for (f0 in listeners) {
            // The event and f0.b are wrapped in q5.v_2 with code 16, which j5.g0_2.R receives
            // together with f0.a.
            val b1 = f0.b
            j5.g0_2.R(f0.a, q5.v_2(16, h, b1))
        }
    }

    /**
     * Returns the interval covering index and caches the last hit in extra, so repeated lookups
     * within one interval skip the search. Example: a cached interval with start 10 and length 5
     * answers indexes 10 through 14; index 15 searches again and replaces the cache.
     */
    fun intervalAt(index: Int): g0.i_2 {
        // An out-of-range index is reported to c0.a_2.d with the index and the size.
        if (index < 0 || index >= count) {
            c0.a_2.d(u.b0_2.k("Index ", index, ", size ").append(count).toString())
        }
        val cached = extra as g0.i_2?
        if (cached != null) {
            val start = cached.a
            if (index < cached.b + start && start <= index) {
                return cached
            }
        }
        val intervals = payload as u0.e_2
        val position = g0.l_2.e(index, intervals)
        val interval = intervals.n[position] as g0.i_2
        extra = interval
        return interval
    }

    /**
     * Only the color-state-list form can be stateful; a holder with a shader always reports false.
     */
    fun isStateful(): Boolean {
        if (payload as Shader? == null) {
            val colors: ColorStateList? = extra as ColorStateList?
            if (colors != null && colors.isStateful) return true
        }
        return false
    }

    /**
     * A zero id clears the drawable; in both cases the tint is reapplied afterwards.
     */
    fun setImageResource(resid: Int) {
        val imageView = payload as ImageView
        if (resid != 0) {
            val d = ai.a_2.x(imageView.context, resid)
            if (d != null) p.j1_2.a(d)
            imageView.setImageDrawable(d)
        } else {
            imageView.setImageDrawable(null)
        }
        applyImageTint()
    }

    /**
     * The drawable at attribute index 1 is used only when the view has none yet. The tint list (2)
     * and tint mode (3) are set only when present, so absent attributes keep the view's own
     * values.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val imageView = payload as ImageView
        val styled = ObjectHolder.obtain(imageView.context, attrs, i.a_2.f, defStyleAttr)
        val obtainStyledAttributes = styled.secondary as TypedArray
        z3.o0_2.o(imageView, imageView.context, i.a_2.f, attrs, styled.secondary as TypedArray, defStyleAttr)
        var drawable: Drawable?
        try {
            drawable = imageView.drawable
            if (drawable == null) {
                // -1 is the not-found value given to getResourceId.
                val resourceId = obtainStyledAttributes.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = ai.a_2.x(imageView.context, resourceId)
                    if (drawable != null) imageView.setImageDrawable(drawable)
                }
            }
            if (drawable != null) p.j1_2.a(drawable)
            if (obtainStyledAttributes.hasValue(2)) {
                imageView.imageTintList = styled.resolveColorStateList(2)
            }
            if (obtainStyledAttributes.hasValue(3)) {
                // p.j1_2.c turns the stored int into a mode, with null as its fallback.
                imageView.imageTintMode = p.j1_2.c(obtainStyledAttributes.getInt(3, -1), null)
            }
        } finally {
            styled.recycleAttributes()
        }
    }

    /**
     * Reapplies the tint held in extra to the current drawable using the view's drawable state;
     * nothing happens without both a drawable and a tint.
     */
    fun applyImageTint() {
        val imageView = payload as ImageView
        val d = imageView.drawable
        if (d != null) p.j1_2.a(d)
        val maybeTint = d
        if (maybeTint != null) {
            val imageTintList = extra as p.o2_2?
            if (imageTintList != null) p.t_2.e(maybeTint, imageTintList, imageView.drawableState)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 2 prints a status line, and any protocol other than wg.t_2.HTTP_1_0 shows as
            // HTTP/1.1: count 200 and extra "OK" give "HTTP/1.1 200 OK".
            2 -> {
                val b = StringBuilder()
                val obj = payload
                if (obj === wg.t_2.HTTP_1_0) b.append("HTTP/1.0") else b.append("HTTP/1.1")
                b.append(' ').append(count).append(' ').append(extra as String?).toString()
            }
            else -> super.toString()
        }
    }

    // Scans the buffered transport stream packets (sync byte 0x47) for a timestamp near the target.
    override fun n(source: g6.p_2, time: Long): g6.h_2 {
        val position = source.getPosition()
        // Reads at most 112,800 bytes from the current position into the scratch buffer, fewer
        // near the end of the input; 112,800 is a multiple of 188, the step taken per packet
        // below.
        val bytesLeft = minOf(112_800L, source.getLength() - position).toInt()
        val q = extra as j5.t_2
        q.K(bytesLeft)
        source.p(q.a, 0, bytesLeft)
        // end is the buffer's limit. pes tracks the end of the last packet handled, last the
        // offset of the last packet with a timestamp, and progress that timestamp, with
        // -9223372036854775807L meaning none yet.
        val end = q.c
        var pes = -1L
        var last = -1L
        var progress = -9223372036854775807L
        while (q.a() >= 188) {
            val buf = q.a
            var syncPos: Int
            var c = q.b
            // Searches for the next sync byte from the read position; if there is none, syncPos
            // becomes end and the packet check below stops the scan.
            while (true) {
                if (c >= end) {
                    syncPos = end
                    break
                }
                if (buf[c] == 71.toByte()) {
                    syncPos = c
                    break
                }
                c += 1
            }
            val nextPos = syncPos + 188
            // A packet that would run past the buffered data ends the scan.
            if (nextPos > end) break
            val pts = eh.l_2.R(q, syncPos, count)
            if (pts != -9223372036854775807L) {
                val time2 = (payload as j5.e0_2).b(pts)
                // With a target of 500000 and timestamps 100000 then 450000: the first is too
                // early (100000 + 100000 is not past the target) and is remembered, while the
                // second is within 100000, so its packet offset is returned with type 0. A first
                // timestamp already past the target returns type -1 with that time; a later one
                // returns type 0 at the last remembered packet.
                if (time2 > time) {
                    return if (progress == -9223372036854775807L) g6.h_2(-1, time2, position) else g6.h_2(0, -9223372036854775807L, last + position)
                }
                if (100000L + time2 > time) {
                    return g6.h_2(0, -9223372036854775807L, position + syncPos)
                }
                last = syncPos.toLong()
                progress = time2
            }
            q.N(nextPos)
            pes = nextPos.toLong()
        }
        // Without a match, returns type -2 with the last timestamp and the offset just after the
        // last packet handled; with no timestamp at all it returns g6.h_2.d.
        return if (progress != -9223372036854775807L) g6.h_2(-2, progress, position + pes) else g6.h_2.d
    }

    /**
     * Points the scratch buffer at j5.g0_2.b and its length instead of the data read by n.
     */
    override fun p() {
        val q = extra as j5.t_2
        val data = j5.g0_2.b
        q.L(data.size, data)
    }

    /**
     * Casting result to List throws ClassCastException for any other type; the task built from
     * this holder, count, the list and the permission info goes to j5.g0_2.R along with the
     * manager's Handler.
     */
    override fun j(result: Any?) {
        result as List<*>
        val list = result
        val parent = extra as q7.n0_2
        val manager = parent.g
        val handler: Handler = manager.l
        val permissionInfo = payload as q7.q_2
        val task: q7.i0_2 = q7.i0_2(this, count, list, permissionInfo)
        j5.g0_2.R(handler, q5.v_2(manager, permissionInfo, task))
    }

    /**
     * Collects every piece from the strategy's iterator into a read-only list; each piece must be
     * a String or the cast throws.
     */
    fun splitToList(input: CharSequence): List<String> {
        val iterator = (extra as nb.s_2).a(this, input)
        val result = ArrayList<String>()
        val it = iterator
        while (it.hasNext()) result.add(it.next() as String)
        return Collections.unmodifiableList(result)
    }

    // Sets or clears bits 63 and 60 of the entry whose id matches.
    fun setFlag(flagId: Int, on: Boolean) {
        // Only the low 25 bits identify an entry, so ids that are equal modulo 2^25 match the same
        // entry, and only the first match within count is changed.
        val key = flagId and 33554431
        val table = payload as LongArray
        val size = count
        var i = 0
        // Each entry takes three longs and the third holds the id in its low bits, so the loop
        // steps by 3 and stays inside the array.
        while (i < table.size - 2 && i < size) {
            val keyIndex = i + 2
            val entry = table[keyIndex]
            if ((entry.toInt() and 33554431) == key) {
                val bit = if (on) 1L else 0L
                val flagValue = (1L shl 60) * bit
                // The mask clears bits 63 and 60, and both are then set from on: true leaves both
                // set, false leaves both clear.
                val clearedValue = 0x6FFF_FFFF_FFFF_FFFFL
                val updatedValue = (bit shl 63) or (entry and clearedValue)
                table[keyIndex] = updatedValue or flagValue
                return
            }
            i += 3
        }
    }

    // Moves every entry below the one described by [start] by (dx, dy), walking the children with an explicit stack.
    fun offsetDescendants(dx: Int, dy: Int, start: Long) {
        val table = payload as LongArray
        val stack = extra as LongArray
        // A stack word packs the parent id in bits 0-24, the first table index to scan in bits
        // 25-49 and the child span from bit 50 up; the caller's start word must follow the same
        // layout.
        stack[0] = start
        var depth = 1
        while (depth > 0) {
            depth--
            val top = stack[depth]
            val parent = top.toInt() and 0x1ffffff
            var i = (top shr 25).toInt() and 0x1ffffff
            val childCount = (top shr 50).toInt() and 0x3ff
            // The span counts entries from the scan start: a span of 3 starting at index 6 covers
            // entries 6, 9 and 12. 1023 is the cap that insert writes, and it makes the scan run
            // up to count.
            val end = if (childCount == 1023) count else childCount * 3 + i
            if (i < 0) {
                break
            }
            while (i < table.size - 2 && i < end) {
                val metaIndex = i + 2
                val meta = table[metaIndex]
                // Only direct children, whose bits 25-49 hold the parent id, move: both corners
                // get dx added to the high half and dy to the low half.
                if (((meta shr 25).toInt() and 0x1ffffff) == parent) {
                    val topLeft = table[i]
                    val boundsIndex = i + 1
                    val bottomRight = table[boundsIndex]
                    table[i] = ((topLeft.toInt() + dy).toLong() and 0xffffffffL) or (((topLeft shr 32).toInt() + dx).toLong() shl 32)
                    table[boundsIndex] = ((bottomRight.toInt() + dy).toLong() and 0xffffffffL) or (((bottomRight shr 32).toInt() + dx).toLong() shl 32)
                    // ORs bit 63 of the moved entry into its bit 60 and keeps every other bit.
                    table[metaIndex] = (((meta shr 63) and 1L) shl 60) or meta
                    if (((meta shr 50).toInt() and 0x3ff) > 0) {
                        // A child with children of its own is pushed with its flags word masked by
                        // n2.a_2.b and its scan start set to the entry right after it, which is
                        // where insert places later descendants.
                        stack[depth] = (n2.a_2.b and meta) or (((i + 3) and 0x1ffffff).toLong() shl 25)
                        depth++
                    }
                }
                i += 3
            }
        }
    }

    /**
     * Passes the stored left, top, right and bottom of the first entry with a matching 25-bit id
     * to rect.r, then stops; with no match, rect is left untouched.
     */
    fun forEachBounds(flagId: Int, rect: qf.r_2) {
        val key = flagId and 33554431
        val table = payload as LongArray
        val size = count
        var i = 0
        while (i < table.size - 2 && i < size) {
            if ((table[i + 2].toInt() and 33554431) == key) {
                val rectangleCoords = table[i]
                val rectangleSizes = table[i + 1]
                rect.r((rectangleCoords shr 32).toInt(), rectangleCoords.toInt(), (rectangleSizes shr 32).toInt(), rectangleSizes.toInt())
                return
            }
            i += 3
        }
    }

    /**
     * Stores entry.b in the buffer and records entry.a as the latest index; f and b(null) on extra
     * bracket the update, and b sits in finally so it runs even when the add throws.
     */
    suspend fun append(entry: cf.x_2): Any {
        val shared = extra as rg.c_2
        shared.f()
        try {
            count = entry.a
            val dataSource = payload as ItemBuffer
            dataSource.add(entry.b as BufferedItem)
        } finally {
            shared.b(null)
        }
        return bf.n_2.a
    }

    // Each entry takes three longs: packed left/top, packed right/bottom, then flags, parent id and id.
    fun insert(id: Int, left: Int, top: Int, right: Int, bottom: Int, parentId: Int, bit61: Boolean, bit62: Boolean, bit63: Boolean, searchStart: Int) {
        var obj = payload as LongArray
        var size = obj.size
        // count is the next free slot and advances by 3 for each entry.
        val index = count
        val nextIndex = index + 3
        count = nextIndex
        // Both arrays grow together so the stack stays as long as the table; growing to at least
        // double keeps repeated appends from copying on every call.
        if (size <= nextIndex) {
            val grow = kotlin.math.max(size * 2, nextIndex)
            payload = obj.copyOf(grow)
            extra = (extra as LongArray).copyOf(grow)
        }
        obj = payload as LongArray
        // The low word is masked so that a negative top does not fill the left half with sign
        // bits: left 5 and top -1 give 0x00000005FFFFFFFF.
        obj[index] = ((left.toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL))
        obj[index + 1] = ((right.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL))
        val flags = (if (bit63) 1L else 0L) shl 63
        val flags2 = (if (bit62) 1L else 0L) shl 62
        val flags3 = (if (bit61) 1L else 0L) shl 61
        // New entries always get bit 60 set and a child span of 0 in bits 50-59.
        val flags4 = 1L shl 60
        val flags5 = Math.min(0, 1023).toLong() shl 50
        val suffix = (parentId and 33554431).toLong() shl 25
        obj[index + 2] = flags or flags2 or flags3 or flags4 or flags5 or suffix or (id and 33554431).toLong()
        // A negative parent id skips the parent update.
        if (parentId >= 0) {
            var prevIndex: Int
            if (searchStart != -1) {
                prevIndex = searchStart
            } else {
                prevIndex = index - 3
            }
            // Record on the parent how far away its last child is.
            while (prevIndex >= 0) {
                val current = prevIndex + 2
                val entry = obj[current]
                val testKey = parentId and 33554431
                if ((entry.toInt() and 33554431) == testKey) {
                    // Span in entries from the parent to this child, capped at 1023 to fit 10
                    // bits: a parent at index 3 and a child at 12 give 3, which offsetDescendants
                    // turns into entries 6 to 12. Each new child overwrites the parent's span, so
                    // the span reaches the most recently inserted child.
                    val distance = (index - prevIndex) / 3
                    var updated = n2.a_2.a and entry
                    updated = updated or (Math.min(distance, 1023).toLong() shl 50)
                    obj[current] = updated
                    break
                }
                prevIndex -= 3
            }
        }
    }

    /**
     * Looks up key in the builder table and returns the int stored at c[slot], or -1 when d
     * reports a negative slot.
     */
    fun indexForKey(key: Any?): Int {
        val table = payload as u.a0_2
        val mark = table.d(key)
        if (mark >= 0) {
            return table.c[mark]
        }
        return -1
    }

    // Returns the value of the greatest key not above the given one, moving a cursor from the last lookup.
    fun floorValue(key: Int): Any? {
        val sparseMap = payload as SparseArray<*>
        // An unset cursor (-1) starts at slot 0, then walks back while the key is below it and
        // forward while the next key is not above it. Example: keys 0, 10 and 20 with the cursor
        // at 0 and key 15 stop at slot 1 and return the value for 10. A key below every stored key
        // ends at slot 0 and returns its value.
        if (count == -1) count = 0
        while (count > 0 && key < sparseMap.keyAt(count)) count -= 1
        while (count < sparseMap.size() - 1 && key >= sparseMap.keyAt(count + 1)) count += 1
        return sparseMap.valueAt(count)
    }

    /**
     * Pairs each buffered item with its index, counting back from count, the index of the last
     * append: count 9 and three items give 7, 8 and 9. The read is bracketed by the same f and
     * b(null) calls as append, with b in finally.
     */
    suspend fun indexedItems(): Serializable {
        val mutex = extra as rg.c_2
        mutex.f()
        try {
            val list = (payload as ItemBuffer).items()
            val first = count - list.size + 1
            val transformed = ArrayList<cf.x_2>(cf.o_2.a0(list, 10))
            var index = 0
            for (item in list) {
                val nextIndex = index + 1
                if (index < 0) {
                    eh.d_2.W()
                    throw NullPointerException()
                }
                val pair = item as BufferedItem
                val position = index + first
                transformed.add(cf.x_2(position, pair))
                index = nextIndex
            }
            return transformed
        } finally {
            mutex.b(null)
        }
    }

    companion object {
        @JvmStatic
        fun ofSeparator(separator: String): MultiStateHolder {
            // An empty separator is rejected through g8.x_2.p; a single character goes through
            // nb.e_2 wrapped in FeatureAdapter with code 22, and anything longer through
            // TextJoiner with code 3. In both cases the result becomes the strategy of a splitter
            // holder.
            g8.x_2.p("The separator may not be the empty string.", separator.length != 0)
            val single = separator.length == 1
            if (single) {
                val explodeChar = separator[0]
                val builder = nb.e_2(explodeChar, 0)
                return MultiStateHolder(FeatureAdapter(22, builder))
            }
            return MultiStateHolder(TextJoiner(separator, 3))
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun fromXml(resources: Resources, resourceId: Int, theme: Resources.Theme?): MultiStateHolder {
            // Skips ahead to the first start tag: a selector tag becomes a color-state-list holder
            // with its default color, a gradient tag becomes a shader holder, and any other tag is
            // rejected.
            val xml = resources.getXml(resourceId)
            val attrs = Xml.asAttributeSet(xml)
            var state = xml.next()
            while (state != XmlPullParser.START_TAG && state != XmlPullParser.END_DOCUMENT) {
                state = xml.next()
            }
            if (state != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val name = xml.name
            if (name != "gradient") {
                if (name == "selector") {
                    val csl = q3.b_2.b(resources, xml, attrs, theme)
                    return MultiStateHolder(null, csl, csl.defaultColor)
                }
                throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
            }

            var type2 = 0
            var startColor = 0
            var tile = 0
            var radius = 0f
            var x0 = 0f
            var y0 = 0f
            var x1 = 0f
            var y1 = 0f
            var cx = 0f
            var cy = 0f
            var t2 = xml.name
            if (t2 != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + t2)
            }

            val array = q3.a_2.h(resources, theme, attrs, n3.a_2.e)
            // Each attribute is read from the typed array only when the XML names it in the
            // android namespace, so missing ones keep 0 or 0f.
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
                x0 = array.getFloat(8, 0f)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
                y0 = array.getFloat(9, 0f)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
                x1 = array.getFloat(10, 0f)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
                y1 = array.getFloat(11, 0f)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
                cx = array.getFloat(3, 0f)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                cy = array.getFloat(4, 0f)
            }
            val obj = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type")
            if (obj != null) {
                type2 = array.getInt(2, 0)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
                startColor = array.getColor(0, 0)
            }
            val hasCenter = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
            var centerColor = 0
            if (hasCenter) {
                centerColor = array.getColor(7, 0)
            }
            val endColor = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
                array.getColor(1, 0)
            } else {
                0
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                tile = array.getInt(6, 0)
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) {
                radius = array.getFloat(5, 0f)
            }
            array.recycle()
            // Children are read until the end tag that closes the gradient; only item tags at the
            // next depth count, so more deeply nested tags are skipped.
            val depth = xml.depth + 1
            val colors = ArrayList<Int>(20)
            val positions = ArrayList<Float>(20)
            while (true) {
                val event = xml.next()
                if (event == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val current = xml.depth
                if (current < depth && event == XmlPullParser.END_TAG) {
                    break
                }
                if (event == XmlPullParser.START_TAG && current <= depth && xml.name == "item") {
                    val inner = q3.a_2.h(resources, theme, attrs, n3.a_2.f)
                    val hasColor = inner.hasValue(0)
                    val hasOffset = inner.hasValue(1)
                    // Each item needs both a color and an offset; colors and offsets are kept in
                    // document order.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(xml.positionDescription + ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    val clr = inner.getColor(0, 0)
                    val offset = inner.getFloat(1, 0f)
                    inner.recycle()
                    colors.add(clr)
                    positions.add(offset)
                }
            }

            // When there are any items they replace the start, center and end colors; otherwise
            // two or three colors are used, depending on whether centerColor was given.
            val positionsTyped = if (colors.size > 0) {
                g2.x0_2(colors, positions)
            } else {
                null
            }
            val strip = positionsTyped ?: if (hasCenter) {
                g2.x0_2(startColor, centerColor, endColor)
            } else {
                g2.x0_2(startColor, endColor)
            }

            // tileMode 1 repeats, 2 mirrors, and any other value clamps.
            val tileMode = when (tile) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else -> Shader.TileMode.CLAMP
            }

            // Type 1 is radial and needs a positive radius; type 2 is a sweep, which takes no tile
            // mode; any other type is linear between the start and end points.
            return if (type2 == 1) {
                if (radius <= 0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                MultiStateHolder(RadialGradient(cx, cy, radius, strip.a, strip.b, tileMode), null, 0)
            } else if (type2 == 2) {
                MultiStateHolder(SweepGradient(cx, cy, strip.a, strip.b), null, 0)
            } else {
                MultiStateHolder(LinearGradient(x0, y0, x1, y1, strip.a, strip.b, tileMode), null, 0)
            }
        }

        @JvmStatic
        fun addEntryWithFlags(
            holder: MultiStateHolder,
            id: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            parentId: Int,
            bit61: Boolean,
            bit62: Boolean,
            bit63: Boolean,
            defaults: Int,
        ) {
            // The flag 32 in defaults drops the parent link by passing -1; searchStart -1 makes
            // insert scan back from the entry before the new one.
            val prevIndex = if (defaults and 32 != 0) -1 else parentId
            holder.insert(id, left, top, right, bottom, prevIndex, bit61, bit62, bit63, -1)
        }
    }
}
