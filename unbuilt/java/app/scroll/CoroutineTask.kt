/*
 * CoroutineTask packs many unrelated coroutine bodies into one suspend function type, and the
 * constructor's label picks which body runs when the task is invoked. Each branch casts receiver
 * to the type it needs, so a label paired with the wrong receiver fails with a ClassCastException.
 * The branches handle a delayed job cancel, a download-complete notification, debounced work-info
 * observation, refreshing info with a cache fallback, database clears, a lazy-list scroll and
 * long-running flow collectors. Branch 19 runs branch 7 on the IO dispatcher through a nested
 * CoroutineTask, then shows a toast.
 */
package app.scroll

import android.app.Notification
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.sellelio.controller.downloads.DownloadWorker
import de.dalrivan.code.zapp.app.player.BackgroundPlayerService
import de.dalrivan.code.zapp.app.search.results.SearchResultsFragment
import de.dalrivan.code.zapp.tv.player.PlayerFragment
import downloads.DownloadController
import events.EventHandler
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import notifications.DownloadNotification
import repository.InfoRepository
import repository.PlaybackPositionRepository
import repository.ShowRepository
import settings.PlaybackPositionResetter
import timber.log.Timber

/**
 * Suspend block whose work is chosen by [label]; [receiver] is the object the block acts on.
 */
@OptIn(FlowPreview::class)
class CoroutineTask private constructor(
    private val label: Int,
    private val receiver: Any?,
    private val state: Int
) : suspend (Any?) -> Any? {

    /**
     * Sets state to 0, which only branch 9 reads, so this constructor suits every other label.
     */
    constructor(receiver: Any?, label: Int) : this(label, receiver, 0)

    /**
     * Fixes the label at 9 and stores index in state, making it the target item for the scroll
     * branch.
     */
    constructor(lazyState: f0.s_2, index: Int) : this(9, lazyState, index)

    /**
     * The scope argument is never read. Most branches return Unit, while branch 0 returns the
     * coroutineScope result and branch 13 returns the awaited value.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (label) {
            0 -> coroutineScope(a0.e1_2((receiver as a0.l1_2).f, null, 0))
            1 -> {
                (receiver as a0.p1_2).d()
                Unit
            }
            2 -> {
                val node = receiver as a2.l0_2
                val handler: PointerInputEventHandler = node.D
                with(handler) { node.invoke() }
                Unit
            }
            3 -> {
                val runner = receiver as a0.u_2
                // Gives observers a 5000 ms grace period. If the count drops to 0 and a new
                // observer arrives 2 s later, the count is 1 at the check and the job keeps
                // running.
                delay(5000L)
                // Cancel the running job once nothing observes the data any more
                if ((runner.b as androidx.lifecycle.g_2).c <= 0) {
                    // Nulling f after cancelling means no cancelled job stays referenced.
                    runner.f?.cancel()
                    runner.f = null
                }
                Unit
            }
            4 -> {
                val worker = receiver as DownloadWorker
                delay(DownloadWorker.NOTIFICATION_DELAY)
                val context: Context = worker.applicationContext
                val title = worker.showTitle
                // The notification is posted under worker.notificationId, so it replaces whatever
                // notification that ID currently shows.
                val builder = DownloadNotification(worker.showId(), context, title).builder
                builder.x = "download_event"
                builder.i = 3
                builder.A.icon = R.drawable.ic_outline_check_24
                builder.c(16, true)
                builder.f = o3.h_2.b(context.getString(R.string.notification_download_complete))
                val notificationId = worker.notificationId
                val notification: Notification = builder.a()
                worker.notificationManager.notify(notificationId, notification)
                Unit
            }
            5 -> {
                val controller = receiver as DownloadController
                val workManager = controller.workManager
                val dao = workManager.c.x()
                val dispatcher = workManager.d.p as CoroutineDispatcher
                val workSpecs = yi.c_2.k(
                    dao.a_3,
                    true,
                    arrayOf("WorkTag", "WorkProgress", "workspec", "worktag"),
                    vg.g_2(2, dao)
                )
                // flowOn moves the upstream query onto the work manager's dispatcher. Debounce
                // then keeps only the last value of a burst; for example, three updates 100 ms
                // apart yield one emission 250 ms after the third. collectLatest cancels the
                // previous handler when a newer value arrives, and this branch suspends while the
                // flow is active.
                val workInfos = lg.y0_2.l(a8.p_2(8, workSpecs)).flowOn(dispatcher)
                workInfos
                    .debounce(250.milliseconds)
                    .collectLatest(a8.f0_2(controller, null, 6))
                Unit
            }
            6 -> {
                val repository = receiver as InfoRepository
                // Fall back to the cached copy when fetching fails
                val info: Map<*, *>? = try {
                    repository.service.fetchInfo()
                } catch (e: Exception) {
                    try {
                        repository.loadFromCache()
                    } catch (e: Exception) {
                        null
                    }
                }
                // If both the fetch and the cache read fail, info stays null and the previously
                // held repository.info is left untouched.
                if (info != null) {
                    try {
                        // A failed cache write is only logged, and the info is still stored and
                        // published. A value that came from the cache is also written back to it.
                        repository.saveToCache(info)
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                    repository.info = info
                    repository.publishInfo(info)
                }
                Unit
            }
            7 -> {
                val dao = (receiver as PlaybackPositionRepository).database.playbackPositionDao()
                g8.x_2.Y(dao.db, false, true, a0.g_2(14))
                Unit
            }
            8 -> {
                val dao = (receiver as ShowRepository).database.showDao()
                g8.x_2.Y(dao.db, false, true, a0.g_2(15))
                Unit
            }
            9 -> {
                // Moves the scroll position to item [state] at offset 0
                val lazyState = receiver as f0.s_2
                val position = lazyState.e
                // The animator is stopped only when the position differs from the target. With
                // state 3, a current position of (3, 0) skips the stop, while (3, 12) or (5, 0)
                // triggers it.
                if ((position.b as s0.z0_2).g() != state || (position.c as s0.z0_2).g() != 0) {
                    val animator = lazyState.n
                    animator.c()
                    animator.b = null
                }
                // The position is set to (state, 0) whether or not an animation was stopped.
                position.e(state, 0)
                position.d = null
                lazyState.k?.k()
                Unit
            }
            10 -> {
                val animatable = (receiver as r7.v_2).p as x.i_2
                x.d_2.c(animatable, 0.0f, x.d_2.i(1, 0.5f), w9.s_2(7))
                Unit
            }
            11 -> {
                (receiver as g8.h_2).b()
                Unit
            }
            12 -> {
                (receiver as g8.q0_2).g()
                Unit
            }
            // Suspends until the Deferred completes and rethrows its exception if it failed.
            13 -> (receiver as Deferred<*>).await()
            14 -> {
                val handler = receiver as EventHandler
                // With collectLatest, a new event cancels any unfinished handling of the previous
                // one.
                handler.source.events.collectLatest(a8.q0_2(handler, null, 2))
                Unit
            }
            15 -> {
                val indication = receiver as j0.l_2
                val interactions = u.c0_2()
                // Suspends for as long as the source flow keeps emitting.
                indication.a.a.collect(a8.g_2(6, interactions, indication))
            }
            16 -> {
                (receiver as a8.q2_2).collect()
                Unit
            }
            17 -> {
                val fragment = receiver as PlayerFragment
                fragment.player.stateFlow.collect(a8.m_2(7, fragment))
                Unit
            }
            18 -> {
                val service = receiver as BackgroundPlayerService
                service.player.stateFlow.collect(a8.d1_2(2, service))
                Unit
            }
            19 -> {
                val resetter = receiver as PlaybackPositionResetter
                // The toast appears only after branch 7 finishes on IO. If that work throws, no
                // toast is shown, and requireContext throws if the fragment is no longer attached.
                withContext(Dispatchers.IO, CoroutineTask(resetter.repository, 7))
                Toast.makeText(
                    resetter.fragment.requireContext(),
                    R.string.pref_dialog_confirm_reset_playback_position_success_toast,
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }
            20 -> {
                val fragment = receiver as SearchResultsFragment
                // A newer results value cancels the handling of the previous one.
                fragment.viewModel.results.collectLatest(p9.l_2(fragment, null, 1))
                Unit
            }
            21 -> {
                // These three refs are shared with the collector, so values it stores persist
                // across emissions.
                val pressRef = Ref.ObjectRef<Any?>()
                val hoverRef = Ref.ObjectRef<Any?>()
                val focusRef = Ref.ObjectRef<Any?>()
                val node = receiver as z.b0_2
                node.B.a.collect(mg.j_2(1, pressRef, hoverRef, focusRef, node))
            }
            else -> {
                // Catches every label not listed above, including any value above 21 or below 0.
                yi.c_2.f(receiver as z.h0_2, null)
                Unit
            }
        }
    }
}
