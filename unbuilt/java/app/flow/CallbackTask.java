/*
 * Wraps many small no-argument actions behind one callable type. The rf.i_2 superclass keeps the
 * receiver, owner class, name and signature of a bound member, and b() casts the inherited
 * receiver o according to kind and runs the matching action. Most kinds return the shared value
 * bf.n_2.a once their work is done. Kind 3 returns a content-capture wrapper or null, and kind 11
 * and the default return whatever their own call yields. Any Throwable raised inside b() is
 * rethrown through sneakyThrow.
 */
package app.flow;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import de.dalrivan.code.zapp.app.main.MainActivity;

import details.DetailsViewModel;
import player.PlayerController;
import screens.ScreenViewModel;

import java.io.Closeable;

public final class CallbackTask extends rf.i_2 implements qf.a_2 {
    /**
     * Selects the action in b(). Values 0 to 11 have their own case, and any other value runs the
     * MainActivity navigation case.
     */
    public final int kind;

    /**
     * The first seven arguments go unchanged to rf.i_2. The receiver must be of the type the
     * chosen kind casts it to, or b() fails with ClassCastException.
     */
    public CallbackTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode,
            int kind) {
        super(arity, receiver, owner, name, signature, flags, mode);
        this.kind = kind;
    }

    @Override
    public final Object b() {
        try {
            switch (this.kind) {
                // Kinds 0 to 2 only write to the visible state of a VisibilityState receiver: 0
                // shows it, while 1 and 2 both hide it.
                case 0:
                    ((VisibilityState) this.o).visible.w(Boolean.TRUE);
                    return bf.n_2.a;
                case 1:
                    ((VisibilityState) this.o).visible.w(Boolean.FALSE);
                    return bf.n_2.a;
                case 2:
                    ((VisibilityState) this.o).visible.w(Boolean.FALSE);
                    return bf.n_2.a;
                // Needs a View receiver. On API 30 and above a4.h_2.g runs on the view first, and
                // on API 29 and above a non-null content-capture session is wrapped together with
                // the view in i2.a_2. Below API 29, or when there is no session, the result is
                // null.
                case 3:
                    {
                        View view = (View) this.o;
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 30) {
                            a4.h_2.g(view);
                        }
                        if (sdkInt >= 29) {
                            ContentCaptureSession session = a9.d0_2.a(view);
                            if (session != null) {
                                return new i2.a_2(session, view);
                            }
                        }
                        return null;
                    }
                // Shuts down the g8.v_2 receiver in this order: cancel its coroutine scope, call
                // h(), close the connection manager's f, then close its g. Both the scope and the
                // connection manager must already be set; if either is null the case ends in an
                // exception before any later step runs.
                case 4:
                    {
                        g8.v_2 database = (g8.v_2) this.o;
                        ng.c_2 scope = database.a_3;
                        if (scope == null) {
                            rf.k.f("coroutineScope");
                            throw null;
                        }
                        ig.y_2.h(scope, null);
                        database.h();
                        g8.r_2 connectionManager = database.e;
                        if (connectionManager == null) {
                            rf.k.f("connectionManager");
                            throw null;
                        }
                        ((i8.b_2) connectionManager.f).close();
                        // g is optional and is closed only when present; f is always closed before
                        // it.
                        Closeable closeable = (s8.b_2) connectionManager.g;
                        if (closeable != null) {
                            closeable.close();
                        }
                        return bf.n_2.a;
                    }
                // Kinds 5, 9 and 10 all do the same thing: retry a ScreenViewModel receiver.
                case 5:
                    ((ScreenViewModel) this.o).retry();
                    return bf.n_2.a;
                // Settles pending work held by an l1.e_2 receiver, whose c and d are two node sets
                // and whose a is an l1.k. When f() yields no source node, set d is scanned
                // directly. When it does yield one and that node has A set, x0() runs if
                // c(sourceNode) is true, then w0() runs, its ancestors are walked and d is
                // scanned. The cleanup at the end runs on every path.
                case 6:
                    {
                        l1.e_2 owner = (l1.e_2) this.o;
                        u.i0_2 firstNode = owner.c;
                        u.i0_2 destNode = owner.d;
                        l1.k node = owner.a;
                        l1.q_2 sourceNode = node.f();
                        if (sourceNode == null) {
                            // scan the occupied slots of the pending node set
                            Object[] reference = destNode.b;
                            long[] indices = destNode.a;
                            // The set packs one control byte per slot, eight to a long, in a, and
                            // keeps the elements in b at the same slot index. last is the index of
                            // the final chunk that gets scanned.
                            int last = indices.length - 2;
                            if (last >= 0) {
                                int index = 0;
                                while (true) {
                                    long chunk = indices[index];
                                    // A chunk is examined byte by byte only when this mask differs
                                    // from the constant; otherwise all eight of its slots are
                                    // passed over together.
                                    if ((~chunk << 7 & chunk & 0x8080808080808080L) != -9187201950435737472L) {
                                        // count is 8 for every chunk before last and 7 for the
                                        // last one. At index == last, ~0 >>> 31 is 1. For index <
                                        // last the difference is negative, ~ makes it
                                        // non-negative, and the shift gives 0.
                                        int count = 8 - (~(index - last) >>> 31);
                                        for (int bitIndex = 0; bitIndex < count; bitIndex++) {
                                            // A byte under 128 (top bit clear) marks an occupied
                                            // slot whose element sits at (index << 3) + bitIndex.
                                            // For example, byte 3 of chunk 2 is element 19.
                                            if ((chunk & 0xffL) < 128L) {
                                                ((f2.b_2) reference[(index << 3) + bitIndex]).s0();
                                                throw null;
                                            }
                                            chunk >>= 8;
                                        }
                                        // A count below 8 means the last chunk has just been
                                        // scanned, so the loop ends.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        } else if (sourceNode.A) {
                            // Reached only when sourceNode.A is set. A source node with A clear
                            // skips straight to the cleanup below.
                            if (firstNode.c(sourceNode)) {
                                sourceNode.x0();
                            }
                            sourceNode.w0();
                            // Before the ancestor walk, the node's n link should have A set; if it
                            // does not, c2.a_2.b reports the message.
                            if (!sourceNode.n.A) {
                                c2.a_2.b("visitAncestors called on an unattached node");
                            }
                            g1.m_2 current = sourceNode.n;
                            f2.e0_2 parent = f2.k.u(sourceNode);
                            int aggregatedMask = 0;
                            // For each parent, taken first from f2.k.u and then from v(), the
                            // chain of current nodes linked through r is scanned only when the
                            // head node's q shares a bit with 0x1400. current then moves to that
                            // parent's S.f node, or to null when the parent or its S is missing.
                            while (parent != null) {
                                if ((((g1.m_2) parent.S.g).q & 0x1400) != 0) {
                                    for (; current != null; current = current.r) {
                                        int mask = current.p;
                                        if ((mask & 0x1400) != 0) {
                                            // aggregatedMask is incremented once for each matching
                                            // node with bit 0x400, so it counts those nodes seen
                                            // so far.
                                            if ((mask & 0x400) != 0) {
                                                aggregatedMask++;
                                            }
                                            // A node is handed to s0() only when it is an f2.b_2
                                            // and d.c(current) is true.
                                            if (current instanceof f2.b_2 && destNode.c(current)) {
                                                if (aggregatedMask <= 1) {
                                                    ((f2.b_2) current).s0();
                                                    throw null;
                                                }
                                                ((f2.b_2) current).s0();
                                                throw null;
                                            }
                                        }
                                    }
                                }
                                parent = parent.v();
                                if (parent != null) {
                                    f2.z0_2 parentNodes = parent.S;
                                    if (parentNodes != null) {
                                        current = (f2.v1_2) parentNodes.f;
                                        continue;
                                    }
                                }
                                current = null;
                            }
                            // After the walk, set d is scanned with the same chunk loop as in the
                            // no-source branch.
                            Object[] reference2 = destNode.b;
                            long[] mask2 = destNode.a;
                            int last2 = mask2.length - 2;
                            if (last2 >= 0) {
                                int index2 = 0;
                                while (true) {
                                    long chunk2 = mask2[index2];
                                    if ((~chunk2 << 7 & chunk2 & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count2 = 8 - (~(index2 - last2) >>> 31);
                                        for (int bitIndex2 = 0; bitIndex2 < count2; bitIndex2++) {
                                            if ((chunk2 & 0xffL) < 128L) {
                                                ((f2.b_2) reference2[(index2 << 3) + bitIndex2]).s0();
                                                throw null;
                                            }
                                            chunk2 >>= 8;
                                        }
                                        if (count2 != 8) {
                                            break;
                                        }
                                    }
                                    if (index2 == last2) {
                                        break;
                                    }
                                    index2++;
                                }
                            }
                        }
                        // l1.k.c() runs when f() now returns no source node or when c.w0() reports
                        // Inactive.
                        if (node.f() == null || node.c.w0() == l1.p_2.Inactive) {
                            node.c();
                        }
                        // Both sets are cleared and e is reset on every path that reaches here, so
                        // the next call starts from empty sets.
                        firstNode.b();
                        destNode.b();
                        owner.e = false;
                        return bf.n_2.a;
                    }
                case 7:
                    ((DetailsViewModel) this.o).retry();
                    return bf.n_2.a;
                case 8:
                    PlayerController.stop((PlayerController) this.o);
                    return bf.n_2.a;
                case 9:
                    ((ScreenViewModel) this.o).retry();
                    return bf.n_2.a;
                case 10:
                    ((ScreenViewModel) this.o).retry();
                    return bf.n_2.a;
                case 11:
                    return ((z.h0_2) this.o).I.y0(7);
                default:
                    // Any kind outside 0 to 11 treats the receiver as a MainActivity and returns
                    // the result of handleNavigation().
                    return ((MainActivity) this.o).handleNavigation();
            }
        } catch (Throwable thrown) {
            // The same Throwable object is rethrown without being wrapped, so the caller sees the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from close()) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable at runtime, so the throw passes the original
        // object through. The RuntimeException return type only lets callers write a throw
        // statement.
        throw (T) thrown;
    }
}
