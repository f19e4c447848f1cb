/*
 * Bundles many short coroutine bodies into one class and picks the body by kind, with label
 * holding the point where a body suspended. A caller invokes j with a value and a completion. j
 * asks s for a fresh copy that keeps kind, arg1 and target, and for kinds 2, 4, 5, 8, 9, 10 and 18
 * also stores the invoked value in arg1. j then starts the copy through w. In each body the first
 * pass, at label 0, sets label to 1 before its one suspending call and returns COROUTINE_SUSPENDED
 * if that call suspends. The next entry into w comes with label 1 and the call's outcome in
 * result, and finishes the body.
 */
package app.coroutines

import app.layout.z_2
import app.flow.c2_2
import app.flow.f2_2
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.k0_2
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.livestream.api.model.Channel
import de.dalrivan.code.zapp.models.shows.SellelioShow
import de.dalrivan.code.zapp.tv.player.PlayerFragment
import ei.q_2
import app.room.v_2
import ig.g0_2
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kg.u_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lg.j1_2
import lg.x0_2
import mg.y_2
import o4.f1_2
import qd.t_2
import qf.p_2
import s0.c1_2
import s0.i1_2
import s0.k2_2

/**
 * Coroutine bodies selected by [kind]; [arg1] and [target] hold the values each body works on.
 */
class SuspendTask : hf.i_2, p_2 {

    /**
     * Resume point of the state machine in w: 0 before the first pass and 1 once the body has
     * started its suspending call. Every body hands any other value to g5.i1_2.r and returns null.
     */
    @JvmField
    var label = 0

    /**
     * Chooses the body in w and decides whether s hands the invoked value to the copy. Values 0 to
     * 22 each have a branch, and any other value falls to the last branch.
     */
    @JvmField
    val kind: Int

    /**
     * First input of the body. It is var because s writes the invoked value here for kinds 2, 4,
     * 5, 8, 9, 10 and 18, after building the copy with arg1 left null.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * Second input, fixed at construction and copied unchanged into every instance that s creates.
     */
    @JvmField
    val target: Any?

    constructor(completion: ff.c_2?, source: v_2?, action: qf.l_2?) : super(2, completion) {
        // Kind 12 is fixed here: source becomes arg1 and action becomes target. Body 12 wraps both
        // with n8.f_2 and passes the result to source.r.
        kind = 12
        arg1 = source
        target = action
    }

    /**
     * Leaves arg1 null. s uses this form for the kinds that then store the invoked value in arg1.
     */
    constructor(target: Any?, completion: ff.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies both inputs. s uses this form for every kind that ignores the invoked value.
     */
    constructor(arg1: Any?, target: Any?, completion: ff.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.arg1 = arg1
        this.target = target
    }

    /**
     * Same as the two-value form, but arg1 is typed String. Bodies 0, 15, 19 and 20 read arg1 as a
     * String.
     */
    constructor(target: Any?, arg1: String?, completion: ff.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
    }

    /**
     * Starts a run: s builds a new instance bound to completion p2 and value p1, and w runs its
     * first pass with Unit. For kinds other than 4, whatever w returns (Unit, a body's result or
     * COROUTINE_SUSPENDED) goes straight back to the caller.
     */
    override fun j(p1: Any?, p2: Any?): Any? {
        val task = s(p2 as ff.c_2, p1) as SuspendTask
        if (kind == 4) {
            // this body hands back control only by suspending
            task.w(Unit)
            return COROUTINE_SUSPENDED
        }
        return task.w(Unit)
    }

    /**
     * Creates the instance that actually runs, so the receiver serves only as a template for kind,
     * arg1 and target. Example: a kind 9 template invoked with collector c yields a copy with arg1
     * = c and the same target, and body 9 then calls target.h(c, copy).
     */
    override fun s(completion: ff.c_2, value: Any?): ff.c_2 =
        when (kind) {
            // these bodies work on the value they are invoked with
            2, 4, 5, 8, 9, 10, 18 -> SuspendTask(target, completion, kind).also { it.arg1 = value }
            else -> SuspendTask(arg1, target, completion, kind)
        }

    /**
     * Runs or resumes the body for kind. label is set to 1 before each suspending call, so a later
     * resumption takes the label 1 path and does not repeat the call. The value returned by a call
     * that does not suspend is used at once in the same pass.
     */
    override fun w(result: Any?): Any? {
        when (kind) {
            // Loads an image for the url in arg1 and hands it to the f_2 in target via x. The view
            // ui.H.j is hidden for a null url and shown otherwise.
            0 -> {
                val url = arg1 as String?
                val ui = target as f_2
                when (label) {
                    0 -> {
                        h5.f_2.L(result)
                        // A null url returns Unit at once, so label stays 0 and no load is
                        // started.
                        if (url == null) {
                            ui.H.j.setVisibility(View.GONE)
                            return Unit
                        }
                        ui.H.j.setVisibility(View.VISIBLE)
                    }
                    1 -> {}
                    else -> {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both the first and the resumed pass run inside this try. An exception raised in
                // either pass, including one while reading result, reaches the same handlers.
                try {
                    val loaded: Any?
                    if (label == 0) {
                        val anchor = ui.H.a_3
                        val ctx: Context = anchor.context
                        label = 1
                        val loader = a8.d_2(ctx, url, null, 11)
                        // The load runs through ig.y_2.G with g0_2.a and this task as
                        // continuation. Its value arrives either here or as result on resume.
                        loaded = ig.y_2.G(g0_2.a, loader, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        // Resumed pass: the value from ig.y_2.G arrives as result.
                        h5.f_2.L(result)
                        loaded = result
                    }
                    // A value that is not a Bitmap fails this cast and lands in the Exception
                    // handler.
                    val bmp = loaded as Bitmap
                    ui.x(bmp)
                } catch (e: CancellationException) {
                    // a cancelled load leaves the thumbnail as it is
                } catch (e: Exception) {
                    // On failure ui.H.j shows the ic_sad_tv drawable with image alpha 28 on
                    // Android's 0 to 255 scale. It is centred and scaled down only if it does not
                    // fit.
                    val binding = ui.H
                    binding.j.setImageResource(R.drawable.ic_sad_tv)
                    val thumbnail = binding.j
                    thumbnail.setImageAlpha(28)
                    thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                }
                // Unit is returned after success, cancellation or failure alike. A
                // CancellationException is caught, not rethrown.
                return Unit
            }
            // Calls offset.a on state.f, and only after that call finishes sets state.c.o to false
            // and runs the Runnable in target.
            1 -> {
                val state = arg1 as l2.d_2
                // Resumed pass: skips the call and falls through to the two final steps.
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val offset = state.f
                    label = 1
                    // The value passed is 0 minus offset.c; for example, offset.c = 40 gives -40.
                    if (offset.a(0.0f - offset.c, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (state.c.o as c1_2).setValue(false)
                (target as Runnable).run()
                return Unit
            }
            // Hands the c2_2 invoked with (now arg1) to A of the f2_2 held in field o0 of the
            // le.j_2 target.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val pagingData = arg1 as c2_2
                    val adapter: f2_2 = (target as le.j_2).o0
                    label = 1
                    if (adapter.A(pagingData, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Calls the static le.j_2.h0 with the fragment in arg1, the show in target and this
            // task.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val fragment = arg1 as le.j_2
                    val show = target as SellelioShow
                    label = 1
                    if (le.j_2.h0(fragment, show, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Forwards the flow in target to the collector invoked with. a8.g_2 wraps the
            // collector together with a new rf.p_2, and flow.a receives that wrapper.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        h5.f_2.L(result)
                        g5.i1_2.b()
                    }
                    return null
                }
                h5.f_2.L(result)
                val collector = arg1 as lg.i_2
                val ref = rf.p_2()
                val flow: x0_2 = target as y_2
                val forward = a8.g_2(ref, collector, 8)
                label = 1
                // The return value of flow.a is not checked. This pass always returns
                // COROUTINE_SUSPENDED, and j reports suspension for this kind as well.
                flow.a(forward, this)
                return COROUTINE_SUSPENDED
            }
            // Collects owner.B.a through x0_2.j, using a collector a8.g_2 built from the owner in
            // target and the scope invoked with. A resume returns Unit without further work.
            5 -> {
                if (label != 0) {
                    if (label == 1) {
                        h5.f_2.L(result)
                        return Unit
                    }
                    g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                h5.f_2.L(result)
                val scope = arg1 as ig.v_2
                val owner = target as m0.a_2
                val flow: x0_2 = owner.B.a
                val collector = a8.g_2(9, owner, scope)
                label = 1
                // The return value of x0_2.j is not checked, so the first pass always returns
                // COROUTINE_SUSPENDED.
                x0_2.j(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
            // Calls x.c_2.c on the value in the c field of the z_2 in arg1, passing 0.0f and the
            // x.h_2 in target.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val animatable = (arg1 as z_2).c as x.c_2
                    val spec = target as x.h_2
                    label = 1
                    if (x.c_2.c(animatable, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Calls f on the fragment's s0() with the item in target, then calls s0().d.g(true)
            // once f completes. s0() is called again afterwards because only arg1 survives across
            // the suspension, not the local viewModel.
            7 -> {
                val fragment = arg1 as PlayerFragment
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val viewModel = fragment.s0()
                    val item = target as pd.y_2
                    label = 1
                    if (viewModel.f(item, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                fragment.s0().d.g(true)
                return Unit
            }
            // Calls d on the mg.e_2 in target with the u_2 invoked with.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val scope = arg1 as u_2
                    val flow = target as mg.e_2
                    label = 1
                    if (flow.d(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Calls h on the mg.f_2 in target with the collector invoked with.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val collector = arg1 as lg.i_2
                    val flow = target as mg.f_2
                    label = 1
                    if (flow.h(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Passes the invoked value to k of the collector in target. For example, invoked with
            // 5, it calls collector.k(5, this).
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val value = arg1
                    val collector = target as lg.i_2
                    label = 1
                    if (collector.k(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Like kind 5, except the flow is the a field of the b0.i_2 in arg1 and the collector
            // is a8.m_2 around the e1.u_2 target. The return value of x0_2.j is not checked here
            // either.
            11 -> {
                if (label != 0) {
                    if (label == 1) {
                        h5.f_2.L(result)
                        return Unit
                    }
                    g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                h5.f_2.L(result)
                val flow: x0_2 = (arg1 as b0.i_2).a
                val collector = a8.m_2(8, target as e1.u_2)
                label = 1
                x0_2.j(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
            // Unlike most bodies this one returns a value. The first pass returns whatever
            // source.r yields, suspended or not, and a resume returns result as it arrived.
            12 -> {
                if (label != 0) {
                    if (label == 1) {
                        h5.f_2.L(result)
                        return result
                    }
                    g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                h5.f_2.L(result)
                val source = arg1 as v_2
                // n8.f_2 is built from the source and the action in target.
                val block = n8.f_2(source, null, target as qf.l_2, 1)
                label = 1
                return source.r(false, block, this)
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val adapter: f2_2 = (arg1 as od.d_2).n0
                    val pagingData = target as c2_2
                    label = 1
                    if (adapter.A(pagingData, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Replaces model.g with item only when they differ, by first calling k(-1) on
            // model.h.b, then assigning and calling pd.o_2.b(model). If item equals model.g, the
            // body returns Unit with label still 0.
            14 -> {
                val item = arg1 as pd.y_2
                val model = target as pd.o_2
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                    // Resumed after k: the same update as on the path where k does not suspend.
                    model.g = item
                    pd.o_2.b(model)
                } else {
                    h5.f_2.L(result)
                    // The comparison uses equals, so an item that is equal but a distinct object
                    // also skips the update.
                    if (item != model.g) {
                        val emitter: j1_2 = model.h.b
                        label = 1
                        if (emitter.k(-1, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        model.g = item
                        pd.o_2.b(model)
                    }
                }
                return Unit
            }
            // Runs ee.j_2 for the String id in arg1 and the b field of the t_2 in target through
            // ig.y_2.G with pg.d_2.p. Its result is dropped and Unit is returned.
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val repository = (target as t_2).b
                    val id = arg1 as String
                    label = 1
                    if (ig.y_2.G(pg.d_2.p, ee.j_2(repository, id, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Collects the lg.h_2 in arg1 with a k2_2 built around the i1_2 target.
            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val flow = arg1 as lg.h_2
                    val collector = k2_2(target as i1_2, 1)
                    label = 1
                    if (flow.a(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Suspends in ig.y_2.j with 1000L, the figure the log text names. After that, on
            // either path, it logs and sends s9.b_2(7) to the u_2 target.
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    label = 1
                    if (ig.y_2.j(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                o9.u_2.d().a(
                    s9.h_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (target as u_2).o(s9.b_2(7))
                return Unit
            }
            // Registers a t9.a_2 listener for the controller in target and the channel invoked
            // with, and sends the channel a state. It then suspends in p9.u_2.e with the channel
            // and an f1.e_2 built from the controller and the listener.
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val channel = arg1 as u_2
                    val controller = target as t9.b_2
                    val listener = t9.a_2(controller, channel)
                    val tracker: q_2 = controller.a
                    // Holding the lock on tracker.d keeps the add, the first-listener start and
                    // the state read together for every caller that locks it.
                    synchronized(tracker.d) {
                        // add returns false for a listener already in the set, and in that case
                        // nothing is started or sent.
                        if ((tracker.e as LinkedHashSet<Any?>).add(listener)) {
                            // the first listener starts the tracking
                            if ((tracker.e as LinkedHashSet<*>).size == 1) {
                                // tracker.f is taken from tracker.d() and logged before
                                // tracker.g() runs, so the state sent below is never left unset
                                // for the first listener.
                                tracker.f = tracker.d()
                                o9.u_2.d().a(u9.e_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.f)
                                tracker.g()
                            }
                            // The channel gets s9.b_2 carrying controller.c() when controller.d
                            // accepts tracker.f, and s9.a_2.a otherwise.
                            val state: s9.c_2 =
                                if (controller.d(tracker.f)) s9.b_2(controller.c()) else s9.a_2.a
                            channel.o(state)
                        }
                    }
                    val owner = target as t9.b_2
                    // onClose is built from the same controller and listener that were registered
                    // above.
                    val onClose = f1.e_2(11, owner, listener)
                    label = 1
                    if (p9.u_2.e(channel, onClose, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Turns the String in arg1 into a Channel with sc.a_2.a, then returns what uc.b_2.a
            // yields for it with the loader in target. As in kind 12, a resume returns result
            // unchanged.
            19 -> {
                if (label != 0) {
                    if (label == 1) {
                        h5.f_2.L(result)
                        return result
                    }
                    g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                h5.f_2.L(result)
                val channel: Channel = sc.a_2.a(arg1 as String)
                val loader = target as uc.b_2
                label = 1
                return uc.b_2.a(loader, channel, this)
            }
            // On the first pass, observes e and g of the vc.b_2 behind fragment.C0 with
            // fragment.z() as owner, then calls d.k with the channel id in arg1. The resumed pass
            // adds no observers and returns Unit.
            20 -> {
                val fragment = target as wc.n_2
                val viewModelLazy = fragment.C0
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    // C0 is read through getValue each time it is used and cast to vc.b_2.
                    val liveShowData: k0_2 = ((viewModelLazy as bf.e_2).getValue() as vc.b_2).e
                    val owner: f1_2 = fragment.z()
                    // g8.g_2 refers to onLiveShowChanged on the fragment by name and signature,
                    // and wc.c_2 wraps it for d. The same pattern follows for
                    // onProgressPercentChanged.
                    val onLiveShowChanged = g8.g_2(
                        1, fragment, wc.n_2::class.java, "onLiveShowChanged",
                        "onLiveShowChanged(Lde/dalrivan/code/zapp/app/livestream/model/LiveShow;)V", 0,
                        0, 6
                    )
                    liveShowData.d(owner, wc.c_2(onLiveShowChanged, 1))
                    val progressData: k0_2 = ((viewModelLazy as bf.e_2).getValue() as vc.b_2).g
                    val progressOwner: f1_2 = fragment.z()
                    val onProgressPercentChanged = g8.g_2(
                        1, fragment, wc.n_2::class.java, "onProgressPercentChanged",
                        "onProgressPercentChanged(Ljava/lang/Float;)V", 0, 0, 7
                    )
                    progressData.d(progressOwner, wc.c_2(onProgressPercentChanged, 1))
                    val viewModel = (viewModelLazy as bf.e_2).getValue() as vc.b_2
                    val channelId = arg1 as String
                    label = 1
                    if (viewModel.d.k(channelId, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Calls d.k on the M of the yc.b_2 in arg1 with the n field of the zd.a_2 in target.
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val viewModel = (arg1 as yc.b_2).M
                    // When M is null the body returns Unit with label still 0 and makes no call.
                    if (viewModel != null) {
                        val channelId = (target as zd.a_2).n
                        label = 1
                        if (viewModel.d.k(channelId, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            // Passes the b0.f_2 in target to a of the b0.i_2 in arg1.
            22 -> {
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val source = arg1 as b0.i_2
                    val interaction = target as b0.f_2
                    label = 1
                    if (source.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 22 lands here and passes a b0.g_2 from target to a of
                // the b0.i_2 in arg1.
                if (label != 0) {
                    if (label != 1) {
                        g5.i1_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    h5.f_2.L(result)
                } else {
                    h5.f_2.L(result)
                    val source = arg1 as b0.i_2
                    val interaction = target as b0.g_2
                    label = 1
                    if (source.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
