/*
 * A single Runnable that carries many unrelated deferred tasks. kind selects a switch branch,
 * which casts receiver and argument to that branch's types and performs one action; the branches
 * share no state. Kinds 0 to 28 have their own branches, and any other kind falls to the default
 * branch, which updates an audio output route. Kinds 14 and 16 build new TaskRunnables of kinds 15
 * and 17 and run them on freshly started threads. A kind paired with objects of the wrong types
 * fails with ClassCastException at the first cast.
 */
package app.backnav;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import app.backnav.f_2;
import app.backnav.n_2;

import e6.i0_2;

import f8.e0_2;

import g5.e1_2;
import g5.h1_2;
import g5.s1_2;

import j5.g0_2;
import j5.j0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import o4.i1_2;

import o5.d1_2;

import ob.m1_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Acts only when receiver.r is non-null and a route h exists. The equals check skips
            // the q5.b_2.c recomputation when the device is unchanged. Otherwise h is stored
            // before c is computed from route.a, route.i and the new device.
            default: {
                rh.c_2 receiver = (rh.c_2) this.receiver;
                AudioDeviceInfo argument = (AudioDeviceInfo) this.argument;
                if ((q5.u_2) receiver.r != null) {
                    q5.e_2 route = ((q5.z_2) ((m1_2) receiver.p).n).h;
                    if (route != null && !argument.equals(route.h)) {
                        route.h = argument;
                        route.a(q5.b_2.c(route.a, route.i, argument));
                    }
                }
                return;
            }
            // The dispatcher and the receiver are wrapped in an f_2 of kind 0 and passed to
            // receiver.n.a; nothing else runs now.
            case 0: {
                n_2 receiver = (o4.b0_2) this.receiver;
                OnBackPressedDispatcher argument = (OnBackPressedDispatcher) this.argument;
                receiver.n.a(new f_2(0, argument, receiver));
                return;
            }
            // Forwards the s1_2 argument to h.a on the e6.c_2 held in receiver.p.
            case 1: {
                r7.v_2 receiver = (r7.v_2) this.receiver;
                s1_2 argument = (s1_2) this.argument;
                ((e6.c_2) receiver.p).h.a(argument);
                return;
            }
            // Same as kind 27 except that the player's H field, not G, is passed with the argument
            // to nb.j_2.A.
            case 2: {
                i0_2 receiver = (i0_2) this.receiver;
                o5.b_2 argument = (o5.b_2) this.argument;
                o5.y_2 player = receiver.b;
                String tag = g0_2.a;
                nb.j_2.A(player.n.H, argument);
                return;
            }
            // m0 is written before f(25, ...) is called on impl.n, so the stored field already
            // holds the argument when that call receives the o5.x_2 wrapping it.
            case 3: {
                i0_2 receiver = (i0_2) this.receiver;
                s1_2 argument = (s1_2) this.argument;
                o5.y_2 player = receiver.b;
                String tag = g0_2.a;
                o5.d0_2 impl = player.n;
                impl.m0 = argument;
                impl.n.f(25, new o5.x_2(argument));
                return;
            }
            case 4: {
                i0_2 receiver = (i0_2) this.receiver;
                o5.c_2 argument = (o5.c_2) this.argument;
                // The empty block waits for any thread holding the argument's monitor and, under
                // the Java memory model, makes writes made under that monitor visible here before
                // the event is built.
                synchronized (argument) {
                }
                o5.y_2 player = receiver.b;
                String tag = g0_2.a;
                p5.f_2 analyticsCollector = player.n.t;
                // The event is built by T from the collector's q.f, then passed to W with code
                // 1020 and an a7.l_2 carrying both the event and the argument.
                p5.a_2 event = analyticsCollector.T((y5.b0_2) analyticsCollector.q.f);
                analyticsCollector.W(event, 1020, new a7.l_2(event, argument));
                return;
            }
            case 5: {
                f6.k receiver = (f6.k) this.receiver;
                SurfaceTexture argument = (SurfaceTexture) this.argument;
                // The old texture and surface are captured first so that every listener is moved
                // to the new surface before the old pair is released; a null old value is skipped.
                SurfaceTexture oldTexture = receiver.t;
                Surface oldSurface = receiver.u;
                Surface surface = new Surface(argument);
                receiver.t = argument;
                receiver.u = surface;
                CopyOnWriteArrayList<o5.y_2> listeners = (CopyOnWriteArrayList<o5.y_2>) receiver.n;
                for (o5.y_2 listener : listeners) {
                    listener.n.U0(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            // Runs the receiver and calls a() on the g8.c0_2 in finally, so a() still runs if
            // run() throws. Kind 9 is the same with the roles of receiver and argument swapped.
            case 6: {
                Runnable receiver = (Runnable) this.receiver;
                g8.c0_2 argument = (g8.c0_2) this.argument;
                try {
                    receiver.run();
                } finally {
                    argument.a();
                }
                return;
            }
            // The AudioManager is stored in the static h5.f_2.b before argument.c() runs, so c()
            // can already read it.
            case 7: {
                Context receiver = (Context) this.receiver;
                j5.g_2 argument = (j5.g_2) this.argument;
                h5.f_2.b = (AudioManager) receiver.getSystemService("audio");
                argument.c();
                return;
            }
            case 8: {
                lh.c_2.q((i1.d_2) this.receiver, (LongSparseArray) this.argument);
                return;
            }
            // Mirror of kind 6: the task runs first and the executor's a() runs in finally even if
            // the task throws.
            case 9: {
                g8.c0_2 executor = (g8.c0_2) this.receiver;
                Runnable task = (Runnable) this.argument;
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            }
            // The update function's result replaces receiver.f at once. The j5.b_2 carrying it is
            // posted through handler c only while the handler looper's thread is alive; otherwise
            // the state still changes but nothing is posted.
            case 10: {
                ah.p_2 receiver = (ah.p_2) this.receiver;
                o5.q_2 update = (o5.q_2) this.argument;
                Object state = receiver.f = update.apply(receiver.f);
                j5.b_2 notification = new j5.b_2(receiver, state, 1);
                j5.d0_2 handler = (j5.d0_2) receiver.c;
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.c(notification);
                }
                return;
            }
            // Registers a j.z_2 of kind 1 wrapping the receiver for connectivity-change broadcasts
            // on the given context.
            case 11: {
                j5.s_2 receiver = (j5.s_2) this.receiver;
                Context argument = (Context) this.argument;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                argument.registerReceiver(new j.z_2(1, receiver), filter);
                return;
            }
            // Turns the active network into an int code and reports it through observer.c. A null
            // ConnectivityManager or a SecurityException gives 0, no active or a disconnected
            // network gives 1, getType() 1, 6 and 9 give 2, 5 and 7, and any type other than 0, 4
            // and 5 gives 8. Types 0, 4 and 5 are mapped by subtype below.
            case 12: {
                j.z_2 receiver = (j.z_2) this.receiver;
                Context argument = (Context) this.argument;
                j5.s_2 observer = (j5.s_2) receiver.b;
                ConnectivityManager connectivityManager = (ConnectivityManager) argument.getSystemService("connectivity");
                int networkType;
                if (connectivityManager == null) {
                    networkType = 0;
                } else {
                    NetworkInfo activeNetworkInfo = null;
                    boolean permissionDenied = false;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        permissionDenied = true;
                    }
                    if (permissionDenied) {
                        networkType = 0;
                    } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        int type = activeNetworkInfo.getType();
                        if (type == 1) {
                            networkType = 2;
                        } else if (type == 6) {
                            networkType = 5;
                        } else if (type == 9) {
                            networkType = 7;
                        } else if (type != 0 && type != 4 && type != 5) {
                            networkType = 8;
                        } else {
                            // Mobile connections are classified by their subtype.
                            switch (activeNetworkInfo.getSubtype()) {
                                // Example: subtype 13 gives 5; subtype 20 gives 9 only on SDK 29
                                // and above, else 0; any subtype not listed gives 6.
                                case 1:
                                case 2: {
                                    networkType = 3;
                                    break;
                                }
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17: {
                                    networkType = 4;
                                    break;
                                }
                                case 13: {
                                    networkType = 5;
                                    break;
                                }
                                case 18: {
                                    networkType = 2;
                                    break;
                                }
                                case 20: {
                                    networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                }
                                default: {
                                    networkType = 6;
                                }
                            }
                        }
                    }
                }
                // A code of 5 on SDK 31 and above is not reported here: a j5.q_2 telephony
                // callback is registered on observer.a and then unregistered at once. If either
                // call throws a RuntimeException, 5 is reported instead. Every other case reports
                // the code directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager tm = (TelephonyManager) argument.getSystemService("phone");
                        Objects.requireNonNull(tm);
                        j5.q_2 callback = new j5.q_2(observer);
                        tm.registerTelephonyCallback(observer.a, callback);
                        tm.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        observer.c(5);
                    }
                } else {
                    observer.c(networkType);
                }
                return;
            }
            // Cancels the future with cancel(false), so a running task is not interrupted, and
            // only when receiver.n is a tb.a_2.
            case 13: {
                tb.o_2 receiver = (tb.c0_2) this.receiver;
                Future argument = (tb.x_2) this.argument;
                if (receiver.n instanceof tb.a_2) {
                    argument.cancel(false);
                }
                return;
            }
            // When the flag is already false, no thread starts. Otherwise kind 15 runs on a new
            // named thread with the same manager and flag, and the flag is read again there under
            // the manager's lock, so clearing it in between suppresses the release.
            case 14: {
                j0_2 receiver = (j0_2) this.receiver;
                AtomicBoolean argument = (AtomicBoolean) this.argument;
                g6.l_2 manager = (g6.l_2) receiver.f;
                Objects.requireNonNull(manager);
                if (argument.get()) {
                    new Thread(new TaskRunnable(15, manager, argument), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            // Holds the manager's monitor while checking the flag and releasing its wake lock p; a
            // null lock is skipped.
            case 15: {
                g6.l_2 receiver = (g6.l_2) this.receiver;
                AtomicBoolean argument = (AtomicBoolean) this.argument;
                synchronized (receiver) {
                    if (argument.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) receiver.p;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            // Same pattern as kind 14, for the Wi-Fi lock: a new named thread runs kind 17 only
            // when the flag is set.
            case 16: {
                j0_2 receiver = (j0_2) this.receiver;
                AtomicBoolean argument = (AtomicBoolean) this.argument;
                g6.l_2 wifiLockManager = (g6.l_2) receiver.f;
                Objects.requireNonNull(wifiLockManager);
                if (argument.get()) {
                    new Thread(new TaskRunnable(17, wifiLockManager, argument), "ExoPlayer:WifiLockManager").start();
                }
                return;
            }
            // Under the manager's monitor, the Wi-Fi lock in p is released only if the flag is
            // still true and the lock is non-null.
            case 17: {
                g6.l_2 receiver = (g6.l_2) this.receiver;
                AtomicBoolean argument = (AtomicBoolean) this.argument;
                synchronized (receiver) {
                    if (argument.get()) {
                        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) receiver.p;
                        if (wifiLock != null) {
                            wifiLock.release();
                        }
                    }
                }
                return;
            }
            // Each record's i1_2 operation is passed with its a field, its c.V view and the
            // container to o9.z_2.a; operations whose view is null are skipped.
            case 18: {
                o4.n_2 receiver = (o4.n_2) this.receiver;
                ViewGroup argument = (ViewGroup) this.argument;
                ArrayList records = receiver.c;
                int size = records.size();
                for (int index = 0; index < size; index++) {
                    Object record = records.get(index);
                    i1_2 operation = (i1_2) ((o4.o_2) record).b;
                    View view = operation.c.V;
                    if (view == null) {
                        continue;
                    } else {
                        o9.z_2.a(operation.a, view, argument);
                    }
                }
                return;
            }
            case 19: {
                o5.d0_2 receiver = (o5.d0_2) this.receiver;
                e0_2 argument = (e0_2) this.argument;
                // K counts pending updates and is reduced by argument.b. Example: K 2 and b 1
                // leave 1, and only the L and M bookkeeping runs; the timeline is applied only
                // when K reaches exactly 0.
                int pending = receiver.K - argument.b;
                receiver.K = pending;
                if (argument.d) {
                    receiver.L = argument.e;
                    receiver.M = true;
                }
                if (pending == 0) {
                    h1_2 timeline = ((d1_2) argument.f).a;
                    // Moving from a non-empty timeline in r0 to an empty one resets s0 to -1 and
                    // t0 to 0.
                    if (!receiver.r0.a.p() && timeline.p()) {
                        receiver.s0 = -1;
                        receiver.t0 = 0L;
                    }
                    if (!timeline.p()) {
                        List list = Arrays.asList(((o5.h1_2) timeline).k);
                        // The new timeline's k array must have exactly one entry per holder in q;
                        // the sizes are checked, then each holder's c is replaced in order.
                        g8.x_2.B(list.size() == receiver.q.size());
                        for (int index = 0; index < list.size(); index++) {
                            o5.a0_2 holder = (o5.a0_2) receiver.q.get(index);
                            holder.c = (h1_2) list.get(index);
                        }
                    }
                    // positionUs and windowIndex stay -9223372036854775807 and -1 unless a change
                    // is detected below.
                    long positionUs = -9223372036854775807L;
                    int windowIndex = -1;
                    boolean changed = false;
                    // changed is true only when M is set and it is neither the case that both
                    // timelines are empty nor that both the period id and the position equal r0's.
                    // Example: same period id but d differing from r0.s gives true.
                    if (receiver.M) {
                        boolean bothEmpty = ((d1_2) argument.f).a.p() && receiver.r0.a.p();
                        boolean samePeriod = ((d1_2) argument.f).b.equals(receiver.r0.b);
                        boolean samePosition = ((d1_2) argument.f).d == receiver.r0.s;
                        changed = true;
                        if (bothEmpty || (samePeriod && samePosition)) {
                            changed = false;
                        }
                        if (changed) {
                            windowIndex = receiver.I();
                            // With an empty timeline or when the period id's b() is true, d is
                            // used as is; otherwise the period is looked up by uid into receiver.p
                            // and its e is added. Example: d 1000 and e 500 give 1500.
                            if (timeline.p() || ((d1_2) argument.f).b.b()) {
                                positionUs = ((d1_2) argument.f).d;
                            } else {
                                d1_2 info = (d1_2) argument.f;
                                y5.b0_2 periodId = info.b;
                                long position = info.d;
                                Object periodUid = periodId.a;
                                e1_2 period = receiver.p;
                                timeline.g(periodUid, period);
                                positionUs = position + period.e;
                            }
                        }
                    }
                    // M is cleared before Z0 runs, so the next update that reaches zero starts
                    // without a pending change flag.
                    receiver.M = false;
                    receiver.Z0((d1_2) argument.f, 1, changed, receiver.L, positionUs, windowIndex, false);
                }
                return;
            }
            // Kinds 20 to 24 each pass one platform media-metrics event to the matching report
            // method on receiver.d.
            case 20: {
                p5.k receiver = (p5.k) this.receiver;
                TrackChangeEvent argument = (TrackChangeEvent) this.argument;
                receiver.d.reportTrackChangeEvent(argument);
                return;
            }
            case 21: {
                p5.k receiver = (p5.k) this.receiver;
                NetworkEvent argument = (NetworkEvent) this.argument;
                receiver.d.reportNetworkEvent(argument);
                return;
            }
            case 22: {
                p5.k receiver = (p5.k) this.receiver;
                PlaybackErrorEvent argument = (PlaybackErrorEvent) this.argument;
                receiver.d.reportPlaybackErrorEvent(argument);
                return;
            }
            case 23: {
                p5.k receiver = (p5.k) this.receiver;
                PlaybackMetrics argument = (PlaybackMetrics) this.argument;
                receiver.d.reportPlaybackMetrics(argument);
                return;
            }
            case 24: {
                p5.k receiver = (p5.k) this.receiver;
                PlaybackStateEvent argument = (PlaybackStateEvent) this.argument;
                receiver.d.reportPlaybackStateEvent(argument);
                return;
            }
            // Holds receiver.k's monitor for the whole loop and calls b(argument, false) on each
            // listener in j; the size is read once before the loop.
            case 25: {
                p9.d_2 receiver = (p9.d_2) this.receiver;
                w9.i_2 argument = (w9.i_2) this.argument;
                synchronized (receiver.k) {
                    ArrayList listeners = receiver.j;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((p9.a_2) listener).b(argument, false);
                    }
                }
                return;
            }
            // Hands the Typeface to the receiver's j method.
            case 26: {
                q3.a_2 receiver = (q3.a_2) this.receiver;
                Typeface argument = (Typeface) this.argument;
                receiver.j(argument);
                return;
            }
            case 27: {
                i0_2 receiver = (i0_2) this.receiver;
                o5.b_2 argument = (o5.b_2) this.argument;
                o5.y_2 player = receiver.b;
                String tag = g0_2.a;
                nb.j_2.A(player.n.G, argument);
                return;
            }
            // The work is in reportPlaybackEvent, which follows the same steps as kind 4.
            case 28: {
                reportPlaybackEvent();
                return;
            }
        }
    }

    /**
     * Same steps as kind 4: an empty synchronized block on the argument, then an event from T
     * passed to W, here with code 1013 and a p5.c_2 of kind 22 instead of an a7.l_2.
     */
    private void reportPlaybackEvent() {
        i0_2 receiver = (i0_2) this.receiver;
        synchronized ((o5.c_2) this.argument) {
        }
        o5.y_2 player = receiver.b;
        String tag = g0_2.a;
        p5.f_2 analyticsCollector = player.n.t;
        analyticsCollector.W(analyticsCollector.T((y5.b0_2) analyticsCollector.q.f), 1013, new p5.c_2(22));
    }
}
