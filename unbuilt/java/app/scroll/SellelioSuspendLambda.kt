/*
 * Runs many small suspend bodies from one continuation class, choosing the body by lambdaId:
 * scroll event handling, paging flow wiring, LiveData bridging, download failure notifications,
 * show database writes, detail and menu actions, and store access. Each instance keeps two untyped
 * slots, receiver and captured, whose types depend on lambdaId and which runBody casts before use.
 * A call goes from invoke to create, which builds a fresh copy bound to the caller's continuation,
 * then to invokeSuspend on that copy, which starts runBody with the copy as its completion. The
 * label field turns invokeSuspend into a two-state machine: the first resume starts the body, and
 * the second hands the body's outcome to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.scroll

import android.app.PendingIntent
import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.lifecycle.g_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.l_2
import channel.EventChannel
import channel.EventSource
import channel.SendScope
import dao.UpdateShowsCallable
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.sellelio.controller.downloads.DownloadWorker
import de.dalrivan.code.zapp.app.sellelio.controller.downloads.RetryDownloadBroadcastReceiver
import de.dalrivan.code.zapp.app.sellelio.ui.detail.SellelioDetailFragment
import de.dalrivan.code.zapp.app.sellelio.ui.list.SellelioListFragment
import de.dalrivan.code.zapp.models.shows.SellelioShow
import detail.ShowCollector
import download.DownloadFailure
import errors.ErrorDialogs
import failures.Failures
import flows.FlowOps
import flows.HotFlow
import gesture.ScrollPriority
import handlers.RequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.MenuLambda
import menu.ShowMenuHelper
import nodes.RequestNode
import notifications.DownloadNotificationBuilder
import notify.NotificationAction
import notify.NotificationBuilder
import paging.ChannelFlowLambda
import paging.CombinedFlow
import paging.FlowBlockLambda
import paging.ForwardingCollector
import paging.IndexedCollector
import paging.LambdaFlow
import paging.LoaderLambda
import paging.ObserverLambda
import paging.PageData
import paging.PageEventScope
import paging.PageLoader
import paging.PageState
import paging.PagingFlows
import paging.PagingLambda
import paging.SendingCollector
import paging.SuspendBlock
import paging.TransformingFlow
import platform.CompositionContexts
import platform.ViewState
import runtime.RecomposeLoop
import shows.DownloadQuality
import shows.PersistedShow
import state.FlowHolder
import storage.ChangeTracker
import storage.DatabaseRunner
import store.StoreData
import store.StoreEditor
import viewmodel.MappedFlow
import viewmodel.ShowDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Passes arity 2 to SuspendLambda, so the second invoke argument must be the Continuation that
 * receives the result, and create takes the first argument as its value.
 */
class SellelioSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the body starts and 1 once runBody has been started; invokeSuspend throws for any
     * other value.
     */
    @JvmField
    var label = 0

    /**
     * Selects both the copy rule in create and the body in runBody. Ids 0 to 28 have their own
     * bodies, and create turns any other id into 29, the page-data body.
     */
    @JvmField
    val lambdaId: Int

    /**
     * Bound at construction and copied unchanged by create. Its type depends on lambdaId, and a
     * mismatch fails with ClassCastException at the cast in create or runBody.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Fixes the id at 10 and puts the channel in receiver and the block in captured, the layout
     * that case 10 in create and runBody reads back.
     */
    constructor(
        channel: EventChannel,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        lambdaId = 10
        receiver = channel
        captured = block
    }

    /**
     * Leaves receiver null. For ids 0, 1, 5, 7, 11, 12, 14 and 29, create later fills it from the
     * invocation's first argument, such as a scope or a collector.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.captured = captured
    }

    constructor(
        receiver: Any?,
        captured: Any?,
        completion: Continuation<Any?>?,
        lambdaId: Int
    ) : super(2, completion) {
        this.lambdaId = lambdaId
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * For id 13 the scope goes into captured and the value into receiver, the reverse of the
     * parameter order. Case 13 in create passes them back in this order.
     */
    constructor(scope: j0_2, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaId = 13
        captured = scope
        receiver = value
    }

    /**
     * For id 26 the block goes into receiver and the editor into captured, again the reverse of
     * the parameter order.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        editor: StoreEditor,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        lambdaId = 26
        receiver = block
        captured = editor
    }

    /**
     * Always runs on a fresh copy, so one instance can be invoked many times. For ids 12 and 21
     * the caller always gets COROUTINE_SUSPENDED whatever invokeSuspend returned, while exceptions
     * still propagate.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as SellelioSuspendLambda
        return when (lambdaId) {
            // these bodies never complete normally
            12, 21 -> {
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }

            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The first matching branch wins, so the ids in the first branch never reach the 2..28 range.
     * For example, an id 5 instance invoked with a collector yields a copy whose receiver is that
     * collector, while an id 17 copy ignores value and keeps the receiver it was built with.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (lambdaId) {
            0, 1, 5, 7, 11, 12, 14 ->
                SellelioSuspendLambda(captured, continuation, lambdaId).also { it.receiver = value }

            10 -> SellelioSuspendLambda(
                receiver as EventChannel,
                captured as Function2<Any?, Any?, Any?>,
                continuation
            )

            13 -> SellelioSuspendLambda(captured as j0_2, receiver, continuation)

            26 -> SellelioSuspendLambda(
                receiver as Function2<Any?, Any?, Any?>,
                captured as StoreEditor,
                continuation
            )

            in 2..28 -> SellelioSuspendLambda(receiver, captured, continuation, lambdaId)

            else -> SellelioSuspendLambda(captured, continuation, 29).also { it.receiver = value }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Drives the copy: the first call starts runBody, and the call made when runBody finishes
     * after suspending passes its result on.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure handed to the first resume before any body code runs.
                result.getOrThrow()
                label = 1
                // the body resumes this continuation with its outcome once it finishes
                return this::runBody.startCoroutineUninterceptedOrReturn(this)
            }

            // Reached when runBody resumes this object with its outcome. getOrThrow passes the
            // value on or rethrows the body's exception, and the base class delivers either one to
            // the completion.
            1 -> return result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Each branch reads receiver and captured with the types its lambdaId implies. The value it
     * returns becomes the result of the whole lambda.
     */
    private suspend fun runBody(): Any? {
        when (lambdaId) {

            0 -> {
                // The child is launched in the receiver scope, so it is also cancelled if that
                // scope is cancelled.
                val job = (receiver as CoroutineScope).launch(
                    block = ScrollLambda(2, null, 0) as suspend CoroutineScope.() -> Unit
                )
                try {
                    return (captured as EventSource).receive() as ScrollEvent
                } finally {
                    // The child is cancelled whether receive returns an event or throws, so it
                    // lives only while this body waits for one event.
                    job.cancel(null)
                }
            }

            1 -> {
                val controller = captured as WheelScrollController
                val scope = receiver as CoroutineScope
                try {
                    // The loop ends once the scope is no longer active. A cancelled receive throws
                    // instead, and the finally block runs in both cases.
                    while (scope.coroutineContext.isActive) {
                        val event = controller.eventChannel.receive() as ScrollEvent
                        // Both thresholds are converted with controller.density anew for each
                        // event, not once before the loop.
                        val primary = controller.density.toPixels(ScrollThresholds.primary)
                        val secondary = controller.density.toPixels(ScrollThresholds.secondary)
                        WheelScrollController.dispatchScroll(
                            controller,
                            controller.scrollingLogic,
                            event,
                            primary,
                            secondary
                        )
                    }
                } finally {
                    // Clears the controller's reference to this receiver on any exit, including
                    // cancellation.
                    controller.activeReceiver = null
                }
                return Unit
            }

            2 -> {
                (receiver as ScrollingLogic).scroll(
                    ScrollPriority.UserInput,
                    captured as Function2<Any?, Any?, Any?>
                )
                return Unit
            }

            3 -> {
                val delta = receiver as ScrollDelta
                // Example: a packed x of 3.0 and y of -2.0 with reverseDirection set becomes x
                // -3.0 and y 2.0 before it is dispatched.
                val sign = if (delta.reverseDirection) -1.0f else 1.0f
                val scrollingLogic = (captured as ScrollableNode).scrollingLogic
                val packed = delta.packedOffset
                // two floats packed into one long: x in the high bits, y in the low bits
                val x = Float.fromBits((packed shr 32).toInt()) * sign
                // Taking the low 32 bits alone keeps y from carrying any of x's bits.
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                // Repacks in the same layout. Masking y matters because a negative float's raw
                // bits form a negative Int, and toLong would sign-extend it over x's high half.
                val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                scrollingLogic.dispatchDelta(scaled, false)
                return Unit
            }

            // join waits until the job is complete, whether it completed normally or was
            // cancelled, so the task runs after it either way.
            4 -> {
                (receiver as Job).join()
                (captured as PendingScrollTask).execute()
                return Unit
            }

            5 -> {
                val collector = receiver as FlowCollector<Any?>
                val marker = Ref.IntRef()
                // Int.MIN_VALUE is the starting value of the counter that ForwardingCollector
                // shares across emissions.
                marker.element = Int.MIN_VALUE
                val source = (captured as FlowHolder).stateFlow
                val filter = PagingLambda(2, null, 0)
                val flow = TransformingFlow(4, source, filter)
                flow.collect(ForwardingCollector(marker, collector))
                return Unit
            }

            6 -> {
                val flow = receiver as Flow<Any?>
                val collector = IndexedCollector(0, captured as FlowHolder)
                // A fresh IntRef per run, so the counter starts at zero each time this body is
                // started.
                flow.collect(ForwardingCollector(collector, Ref.IntRef()))
                return Unit
            }

            7 -> {
                val loader = captured as PageLoader
                val scope = receiver as PageEventScope
                val source = loader.holder.source
                // Builds the flow in stages: the holder's source is combined, loaded through
                // LambdaFlow, mapped, and finished in a channel flow. Each resulting item is sent
                // into the page event scope.
                val combined = CombinedFlow(ScrollLambda(2, null, 1), source)
                val loadBlock = LoaderLambda(loader, null, 1)
                val lambdaFlow = LambdaFlow(FlowBlockLambda(combined, loadBlock, null, 0))
                val mapped = MappedFlow(lambdaFlow, 2)
                val finishBlock = LoaderLambda(null, loader, 2)
                val flow = PagingFlows.buildFlow(ChannelFlowLambda(mapped, finishBlock, null, 1))
                flow.collect(SendingCollector(0, scope))
                return Unit
            }

            8 -> {
                val flow = FlowOps.wrap((receiver as PageState).stateFlow)
                flow.collect(IndexedCollector(2, captured as PageEventScope))
                return Unit
            }

            9 -> {
                val events = (receiver as PageState).events
                events.collect(IndexedCollector(3, captured as EventChannel))
                return Unit
            }

            10 -> {
                val channel = receiver as EventChannel
                try {
                    // coroutineScope returns only after the block and every child it launched have
                    // finished, so finish runs only after all of that work.
                    coroutineScope(
                        ChannelBlockLambda(
                            channel,
                            captured as Function2<Any?, Any?, Any?>,
                            null
                        ) as suspend CoroutineScope.() -> Any?
                    )
                    channel.finish(null)
                } catch (e: Throwable) {
                    channel.closeWith(e, false)
                }
                return Unit
            }

            11 -> {
                val runner = captured as LiveDataBlockRunner
                val scope = receiver as CoroutineScope
                val liveDataScope = j0_2(runner.liveData, scope.coroutineContext)
                runner.block.j(liveDataScope)
                // onComplete is reached only when the block returns normally. An exception from
                // the block skips it.
                runner.onDone.onComplete()
                return Unit
            }

            12 -> {
                val liveData = captured as g_2
                val observer: l0_2 = l_2(receiver as SendScope)
                try {
                    withContext(
                        Dispatchers.Main.immediate,
                        ObserverLambda(liveData, observer, null, 1) as suspend CoroutineScope.() -> Any?
                    )
                    // Keeps the observer in place until this coroutine is cancelled. The body
                    // never returns normally.
                    awaitCancellation()
                } finally {
                    // NonCancellable lets the cleanup step run on the main thread even though the
                    // coroutine is already cancelled, where a plain withContext would throw at
                    // once.
                    withContext(
                        Dispatchers.Main.immediate + NonCancellable,
                        ObserverLambda(liveData, observer, null, 2) as suspend CoroutineScope.() -> Any?
                    )
                }
            }

            13 -> {
                val liveDataScope = captured as j0_2
                liveDataScope.a.l()
                liveDataScope.a.k(receiver)
                return Unit
            }

            14 -> {
                val scope = receiver as CoroutineScope
                (captured as suspend (Any?) -> Any?).invoke(scope)
                return Unit
            }

            15 -> {
                val worker = receiver as DownloadWorker
                val context = worker.context
                // Waits NOTIFICATION_DELAY before building anything. Cancellation during the wait
                // means no notification is posted.
                delay(DownloadWorker.NOTIFICATION_DELAY)
                val persistedShowId = worker.persistedShowId()
                val downloadQuality = worker.downloadQuality
                val intent = Intent(context, RetryDownloadBroadcastReceiver::class.java)
                intent.putExtra("EXTRA_PERSISTED_SHOW_ID", persistedShowId)
                intent.putExtra("EXTRA_DOWNLOAD_QUALITY", downloadQuality)
                // Each show has its own request code, and FLAG_UPDATE_CURRENT replaces the extras
                // of that show's existing retry intent instead of keeping stale ones.
                val retryIntent = PendingIntent.getBroadcast(
                    context,
                    persistedShowId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val title = worker.showTitle
                val failure = captured as DownloadFailure
                val builder = DownloadNotificationBuilder(worker.persistedShowId(), context, title).builder
                builder.eventKey = "download_event"
                builder.level = 3
                builder.notification.icon = R.drawable.ic_outline_warning_amber_24
                builder.setFlag(16, true)
                // Both texts go through limitLength. The detail text is the failure's string form.
                builder.detailText = NotificationBuilder.limitLength(failure.toString())
                builder.messageText = NotificationBuilder.limitLength(
                    context.getString(R.string.notification_download_failed)
                )
                val retryLabel = context.getString(R.string.menu_retry)
                builder.actions.add(NotificationAction(R.drawable.ic_refresh_white_24dp, retryLabel, retryIntent))
                val notificationManager = worker.notificationManager
                val notificationId = worker.notificationId
                val notification = builder.build()
                // Posts under the worker's notificationId, so a later post with the same id
                // replaces this notification.
                notificationManager.post(notificationId, notification)
                return Unit
            }

            16 -> {
                val dao = (receiver as ShowDetailViewModel).database.showDao()
                val show = captured as SellelioShow
                // Runs the block for this dao and show inside a database transaction.
                DatabaseRunner.runInTransaction(dao.database, SuspendBlock(dao, show, null, 1))
                return Unit
            }

            17 -> {
                val dao = (receiver as ShowDetailViewModel).database.showDao()
                val shows = arrayOf(captured as PersistedShow)
                // Wraps the single show in a one-element array for the batch update callable.
                DatabaseRunner.execute(dao.database, false, true, UpdateShowsCallable(dao, shows, 0))
                return Unit
            }

            18 -> {
                val fragment = receiver as SellelioDetailFragment
                try {
                    val controller = fragment.downloadController()
                    // A null persistedShow throws NullPointerException here, which the catch below
                    // turns into an error dialog like any other failure to start the download.
                    val persistedShow = fragment.persistedShow!!
                    controller.startDownload(persistedShow.id, captured as DownloadQuality)
                } catch (e: Exception) {
                    ErrorDialogs.show(fragment, e)
                }
                return Unit
            }

            19 -> {
                val fragment = receiver as SellelioDetailFragment
                val flow = fragment.viewModel.persistedShow((captured as SellelioShow).apiId)
                // Collects updates to the stored copy of the show, looked up by its apiId, into
                // the fragment.
                flow.collect(ShowCollector(fragment, 2))
                return Unit
            }

            20 -> {
                val recomposer = receiver as RecomposeLoop
                val view = captured as View
                try {
                    // Suspends until the recomposer's state flow emits a value that passes the
                    // filter.
                    FlowOps.firstMatching(recomposer.stateFlow, PagingLambda(2, null, 8))
                } finally {
                    // Clears the tag only if it still points at this recomposer, so a context set
                    // later by another recomposer is left alone.
                    if (CompositionContexts.of(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }

            21 -> {
                (receiver as HotFlow).collect(IndexedCollector(4, captured as ViewState))
                // Reached only if collecting the hot flow returns.
                Failures.unreachable()
                return null
            }

            22 -> {
                val onDone = captured as Function0<*>
                try {
                    (receiver as ChangeTracker).loadChanges()
                } finally {
                    // onDone runs even if loading changes throws or is cancelled.
                    onDone.invoke()
                }
                return Unit
            }

            23 -> {
                RequestHandler.handle(receiver as RequestNode, captured as ScrollRequest)
                return Unit
            }

            24 -> {
                return (receiver as suspend (Any?) -> Any?).invoke(captured as StoreData)
            }

            25 -> {
                // Reads the element when the body runs, not when the lambda was created, so it
                // sees any later assignment to the reference.
                val element = (captured as Ref.ObjectRef<*>).element
                return (receiver as suspend (Any?) -> Any?).invoke(element)
            }

            26 -> {
                return (receiver as suspend (Any?) -> Any?).invoke(captured as StoreEditor)
            }

            27 -> {
                val helper = receiver as ShowMenuHelper
                try {
                    val viewModel = helper.viewModel()
                    viewModel.startDownload(helper.show, captured as DownloadQuality)
                } catch (e: Exception) {
                    ErrorDialogs.show(helper.fragment, e)
                }
                return Unit
            }

            28 -> {
                val helper = receiver as ShowMenuHelper
                val viewModel = helper.viewModel()
                val show = helper.show
                val showFlow = viewModel.repository.showFlow(show)
                val mapping = MenuLambda(viewModel, show, null, 1)
                // Each show update is mapped through the view model's lambda, and repeated equal
                // results are dropped before every remaining value is applied to the captured
                // menu.
                val flow = FlowOps.distinct(
                    FlowOps.transform(showFlow, LoaderLambda(mapping as Any, null as Continuation<Any?>?, 5))
                )
                FlowOps.collectEach(flow, MenuLambda(helper, captured as Menu, null, 0))
                return Unit
            }

            else -> {
                // Reached for id 29, which create assigns to any id outside 0 to 28, so receiver
                // is the PageData passed to invoke.
                val data = receiver as PageData
                val adapter = (captured as SellelioListFragment).adapter
                adapter.submitData(data)
                return Unit
            }
        }
    }
}
