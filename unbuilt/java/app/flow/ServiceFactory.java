/*
 * Supplies one value per call to b(), chosen by a kind fixed at construction. Some kinds build a
 * new object on each call, such as a main-looper Handler, a map wrapper, a refresh event with one
 * empty page, or a k9 adapter around the window layout component. Others return shared constants,
 * booleans or null. The g8.h_2 constructor always selects kind 15, and kind 3 throws on every
 * call.
 */
package app.flow;

import android.os.Handler;
import android.os.Looper;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

public final class ServiceFactory implements qf.a_2 {
    public final int kind;

    /**
     * Selects kind 15, whose b() result is bf.n_2.a.
     */
    public ServiceFactory(g8.h_2 config) {
        this.kind = 15;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // A new Handler on the main looper is created on each call, so callers never share
                // one.
                return new Handler(Looper.getMainLooper());
            case 1:
                {
                    InsertEvent sentinel = InsertEvent.EMPTY;
                    // A refresh event holding one DataPage(0, cf.u_2.n), no placeholders,
                    // LoadStates.IDLE source states and no mediator states.
                    return PageEvents.refresh(eh.d_2.G(new DataPage(0, cf.u_2.n)), 0, 0, LoadStates.IDLE, null);
                }
            case 2:
                {
                    s0.o2_2 compositionLocal = b1.b_2.a;
                    return b1.a_2.n;
                }
            case 3:
                // Every call throws, so kind 3 never yields a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 4:
                return new d1.e_2(new LinkedHashMap<>());
            // Kinds 5, 10, 11, 18 and 22 all return null.
            case 5:
                {
                    s0.o2_2 compositionLocal = d1.h_2.a;
                    return null;
                }
            case 6:
                // Kinds 6 and 12 build the same sg.b_2 for dg.b_2, and kinds 7, 13 and 14 build
                // the same one for dg.c_2. Each uses an empty annotation array, and a new object
                // is made on every call.
                return new sg.b_2(rf.u_2.a(dg.b_2.class), new Annotation[0]);
            case 7:
                return new sg.b_2(rf.u_2.a(dg.c_2.class), new Annotation[0]);
            case 8:
                {
                    vf.a_2 random = vf.d_2.n;
                    // Returns a value in [65536, Integer.MAX_VALUE]: nextInt(2147418112) gives 0
                    // to 2147418111, and adding 65536 gives at most 2147483647, so the sum never
                    // overflows.
                    return vf.d_2.n.a().nextInt(2147418112) + 65536;
                }
            case 9:
                return new f0.s_2(0, 0);
            case 10:
                {
                    s0.o2_2 compositionLocal = f1.g_2.a;
                    return null;
                }
            case 11:
                {
                    s0.o2_2 compositionLocal = f1.i_2.a;
                    return null;
                }
            case 12:
                return new sg.b_2(rf.u_2.a(dg.b_2.class), new Annotation[0]);
            case 13:
                return new sg.b_2(rf.u_2.a(dg.c_2.class), new Annotation[0]);
            case 14:
                return new sg.b_2(rf.u_2.a(dg.c_2.class), new Annotation[0]);
            // Kind 15 returns bf.n_2.a; kinds 16, 25 and 26 return TRUE and kind 28 returns FALSE.
            case 15:
                return bf.n_2.a;
            case 16:
                return Boolean.TRUE;
            case 17:
                {
                    k9.a_2 layoutAdapter = null;
                    try {
                        // A null class loader leaves loader null, and a null loader or a null
                        // WindowLayoutComponent leaves the result null. Any Throwable during the
                        // lookup also yields null.
                        ClassLoader classLoader = i9.g_2.class.getClassLoader();
                        i9.e_2 loader;
                        if (classLoader != null) {
                            loader = new i9.e_2(classLoader, new f9.a_2(classLoader, 1));
                        } else {
                            loader = null;
                        }
                        if (loader != null) {
                            WindowLayoutComponent component = loader.a();
                            if (component != null) {
                                f9.a_2 consumerAdapter = new f9.a_2(classLoader, 1);
                                // Level 9 and above picks k9.f_2, 6 to 8 picks k9.e_2, 2 to 5
                                // picks k9.d_2, exactly 1 picks k9.c_2, and anything lower picks a
                                // plain k9.a_2 that does not use the component. For example, level
                                // 7 gives k9.e_2.
                                int apiLevel = g9.f_2.a();
                                // pick the implementation matching the available extensions level
                                layoutAdapter = apiLevel >= 9 ? new k9.f_2(component, consumerAdapter)
                                        : apiLevel >= 6 ? new k9.e_2(component, consumerAdapter)
                                        : apiLevel >= 2 ? new k9.d_2(component, consumerAdapter)
                                        : apiLevel == 1 ? new k9.c_2(component, consumerAdapter) : new k9.a_2();
                            }
                        }
                    } catch (Throwable ignored) {}
                    return layoutAdapter;
                }
            case 18:
                {
                    s0.o2_2 compositionLocal = j0.k.a;
                    return null;
                }
            case 19:
                // Kinds 19 and 20 each return a new a3.i_2(0L).
                return new a3.i_2(0L);
            case 20:
                return new a3.i_2(0L);
            case 21:
                return lh.c_2.E(lg.y0_2.c(""));
            case 22:
                {
                    s0.z_2 compositionLocal = l0.a_2.a;
                    return null;
                }
            case 23:
                return l0.c_2.b;
            case 24:
                return n0.j_2.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, -1, 65535);
            case 25:
                {
                    s0.o2_2 compositionLocal = n0.j_2.a;
                    return Boolean.TRUE;
                }
            case 26:
                {
                    d2.l_2 key = n0.v_2.a;
                    return Boolean.TRUE;
                }
            case 27:
                return new a3.f_2(48);
            case 28:
                {
                    s0.o2_2 compositionLocal = n0.x_2.a;
                    return Boolean.FALSE;
                }
            default:
                // Any kind above 28, or below 0, returns n0.a0_2.a.
                return n0.a0_2.a;
        }
    }

    public ServiceFactory(int kind) {
        // kind is used as given, with no range check, so unlisted values fall through to the
        // default case.
        this.kind = kind;
    }
}
