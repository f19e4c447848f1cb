/*
 * Packs several unrelated helpers into one class: each constructor sets kind and fills the Object
 * slots with its own types, and methods cast those slots back, so a method only works on an
 * instance built by the matching constructor. The Context constructors assemble a deep-link task
 * stack from a destination list and the graph in store. The no-argument constructor holds drawable
 * id tables for getTintList. The TimerHost constructor backs scheduleTimeout and cancelTimeout,
 * which post two runnables and tell weakly held listeners whether a deadline is set. Other
 * constructors back request printing and copying, the ScrollBehavior methods and updateSelection.
 */
package app.scroll;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import de.dalrivan.code.zapp.R;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import timer.TimerHost;
import timer.TimerListener;
import timer.TimerRunnable;

public final class StateHolder implements ScrollBehavior {
    /**
     * Untyped slots; what each one holds depends on which constructor ran, as noted at each
     * constructor.
     */
    public final Object source;
    public Object holder;
    public Object value;
    public Object store;
    public Object list;
    public Object extra;
    // Selects which of the behaviours below this instance carries.
    public int kind;

    /**
     * Kind 6: keeps the context and prepares the intent to launch and an empty destination list.
     * store, the graph, stays null until it is filled, and createDeepLinkBuilder rejects a null
     * graph.
     */
    public StateHolder(Context context) {
        this.kind = 6;
        Intent intent;
        // Fails fast with NullPointerException on a null context.
        context.getClass();
        this.source = context;
        this.holder = new j4.n_2(context, false);
        zf.g_2 iterate = zf.i_2.N(context, new p2.f0_2(20));
        p2.f0_2 factory = new p2.f0_2(21);
        zf.k map = new zf.k(iterate, factory, 1);
        yh.c_2 predicate = new yh.c_2(4);
        zf.f_2 filteredActivities = new zf.f_2(map, predicate, 0);
        zf.e_2 iterator = new zf.e_2(filteredActivities);
        // Takes the first element of the sequence built above as the target Activity, or null when
        // the sequence yields nothing.
        Activity activity = iterator.hasNext() ? (Activity) iterator.next() : null;
        boolean noLaunchIntent = false;
        if (activity != null) {
            intent = new Intent(context, activity.getClass());
        } else {
            // With no activity, falls back to the package's launch intent. If there is none, an
            // empty Intent stands in, so addFlags below never runs on null.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                noLaunchIntent = true;
            }
            if (noLaunchIntent) {
                intent = new Intent();
            }
        }
        // NEW_TASK with CLEAR_TASK makes the deep link start a fresh task, clearing any task the
        // app already has.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.value = intent;
        this.list = new ArrayList();
    }

    /**
     * Kind 3: drawable id tables; getTintList tests resIds against holder, list and extra with
     * contains.
     */
    public StateHolder() {
        this.kind = 3;
        this.source = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.holder = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.value = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.store = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.list = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.extra = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Kind 4: holder and value start as shared constants. updateSelection later reads holder as an
     * ob.o0_2 list and replaces value, which addIfAvailable reads as an ob.d2_2 map keyed by
     * period id.
     */
    public StateHolder(g5.e1_2 window) {
        this.kind = 4;
        this.source = window;
        ob.m0_2 emptyList = ob.o0_2.o;
        this.holder = ob.y1_2.r;
        this.value = ob.d2_2.t;
    }

    /**
     * Kind 1: stores the four arguments unchanged, in argument order.
     */
    public StateHolder(androidx.lifecycle.g_2 block, androidx.lifecycle.n_2 source, ng.c_2 scope, SwitchTask task) {
        this.kind = 1;
        this.source = block;
        this.holder = source;
        this.value = scope;
        this.store = task;
    }

    /**
     * Kind 11: owner and scope are null-checked. extra caches a label built from field, passed
     * through hj.a_2.a, and from property, in the form t:'X' - q:'Y'.
     */
    public StateHolder(f1.b_2 owner, gj.a_2 scope, rf.e_2 field, dj.a_2 property, cj.a_2 params) {
        this.kind = 11;
        owner.getClass();
        scope.getClass();
        this.source = owner;
        this.holder = scope;
        this.value = field;
        this.store = property;
        this.list = params;
        this.extra = "t:'" + hj.a_2.a(field) + "' - q:'" + property + "'";
    }

    /**
     * Kind 8: url and method must be non-null. toString and buildRequest read these slots back,
     * with headers in value, body in store and tags in list.
     */
    public StateHolder(wg.m_2 url, String method, wg.l_2 headers, wg.v_2 body, Map tags) {
        this.kind = 8;
        url.getClass();
        method.getClass();
        this.source = url;
        this.holder = method;
        this.value = headers;
        this.store = body;
        this.list = tags;
    }

    /**
     * Sets every slot directly; the caller must choose slot types that match kind and the methods
     * it will call.
     */
    public StateHolder(Object source, Object holder, Object value, Object store, Object list, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
        this.value = value;
        this.store = store;
        this.list = list;
        this.extra = extra;
    }

    /**
     * Kind 5: value holds the deadline Instant or null. The Handler on the main Looper runs both
     * TimerRunnables on the main thread. The WeakHashMap keys are the listeners, so a listener
     * referenced nowhere else can drop out without being removed.
     */
    public StateHolder(TimerHost work) {
        this.kind = 5;
        this.source = work;
        this.holder = new Handler(Looper.getMainLooper());
        this.store = new WeakHashMap();
        this.list = new TimerRunnable(this, 0);
        this.extra = new TimerRunnable(this, 1);
    }

    /**
     * Kind 2: keeps call after a null check and sets extra to dh.h_2.a; no other slot is filled.
     */
    public StateHolder(zg.c_2 call) {
        this.kind = 2;
        call.getClass();
        this.source = call;
        this.extra = dh.h_2.a;
    }

    /**
     * Kind 0: source is the function used by computeDelta. store, list and extra each come from
     * s0.q_2.q with FALSE, and isFlinging reads store.
     */
    public StateHolder(qf.l_2 request) {
        this.kind = 0;
        this.source = request;
        this.holder = new StateScope(this);
        this.value = new z.y0_2();
        Boolean initial = Boolean.FALSE;
        this.store = s0.q_2.q(initial);
        this.list = s0.q_2.q(initial);
        this.extra = s0.q_2.q(initial);
    }

    /**
     * Runs the Context constructor with controller.a, then fills store with controller.b.g(). When
     * that value is non-null, deep-link building needs no separate graph step.
     */
    public StateHolder(u7.z_2 controller) {
        this(controller.a);
        this.kind = 6;
        controller.getClass();
        this.store = controller.b.g();
    }

    /**
     * Linear scan; an empty array gives false, and contains({3, 5}, 5) returns true at the second
     * element.
     */
    public static boolean contains(int[] iArr, int i) {
        for (int value2 : iArr) {
            if (value2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList returns the color of the first state set that matches, so the order of states
     * decides precedence. Entries 1 and 2 get color blended with the highlight color, and entry 3
     * gets color unchanged.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int highlight = p.m2_2.c(context, R.attr.colorControlHighlight);
        // colors[0] takes the theme's colorButtonNormal whatever color is passed. r3.a_2.c is
        // called twice with the same arguments, so colors[1] and colors[2] hold equal values.
        int[] colors = new int[4];
        colors[0] = p.m2_2.b(context, R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = p.m2_2.b;
        states[1] = p.m2_2.d;
        int blendedForSecondState = r3.a_2.c(highlight, color);
        states[2] = p.m2_2.c;
        int blendedForThirdState = r3.a_2.c(highlight, color);
        states[3] = p.m2_2.f;
        colors[1] = blendedForSecondState;
        colors[2] = blendedForThirdState;
        colors[3] = color;
        return new ColorStateList(states, colors);
    }

    public static LayerDrawable createRatingDrawable(p.g2_2 tintManager, Context context, int resourceId) {
        BitmapDrawable background;
        BitmapDrawable progress;
        BitmapDrawable secondaryProgress;
        // The size in pixels comes from the dimension resource, and both star images are forced to
        // size by size.
        int size = context.getResources().getDimensionPixelSize(resourceId);
        Drawable star = tintManager.d(context, R.drawable.abc_star_black_48dp);
        Drawable starHalf = tintManager.d(context, R.drawable.abc_star_half_black_48dp);
        // A BitmapDrawable that is already exactly size by size is reused. Anything else is drawn
        // into a new ARGB_8888 bitmap, and in that case background and progress share one bitmap.
        if (!(star instanceof BitmapDrawable) || star.getIntrinsicWidth() != size || star.getIntrinsicHeight() != size) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        } else {
            background = (BitmapDrawable) star;
            progress = new BitmapDrawable(background.getBitmap());
        }
        // REPEAT along x tiles the star, so a layer wider than one star shows a row of them.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        if (!(starHalf instanceof BitmapDrawable) || starHalf.getIntrinsicWidth() != size || starHalf.getIntrinsicHeight() != size) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starHalf.setBounds(0, 0, size, size);
            starHalf.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        } else {
            secondaryProgress = (BitmapDrawable) starHalf;
        }
        // Layer order and ids follow the progress-bar convention: background at the bottom, then
        // secondaryProgress, then progress on top.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Returns the first item that matchesItem accepts against the player's current state. fallback
     * is tried only when items is empty, and null means nothing matched.
     */
    public static y5.b0_2 findCurrentItem(g5.y0_2 player, ob.o0_2 items, y5.b0_2 fallback, g5.e1_2 period) {
        g5.h1_2 timeline = player.U();
        int periodIndex = player.z();
        Object uid = timeline.p() ? null : timeline.l(periodIndex);
        // nextIndex is -1 when player.i() or timeline.p() is true. Otherwise it is looked up from
        // the period at periodIndex using j5.g0_2.N(player.n0()) minus period.e.
        int nextIndex = (player.i() || timeline.p()) ? -1 : timeline.f(periodIndex, period, false).b(j5.g0_2.N(player.n0()) - period.e);
        for (int i2 = 0; i2 < items.size(); i2++) {
            y5.b0_2 candidate = (y5.b0_2) items.get(i2);
            if (matchesItem(candidate, uid, player.i(), player.H(), player.M(), nextIndex)) {
                return candidate;
            }
        }
        if (items.isEmpty() && fallback != null && matchesItem(fallback, uid, player.i(), player.H(), player.M(), nextIndex)) {
            return fallback;
        }
        return null;
    }

    /**
     * item.a must equal subItem first, and a null item.a throws here. When isPlaying is true,
     * item.b must equal positionInContent and item.c must equal contentIndex. When isPlaying is
     * false, item.b must be -1 and item.e must equal positionOffsetInContent; for example item.b
     * -1, item.e 3 and an offset of 3 match.
     */
    public static boolean matchesItem(y5.b0_2 item, Object subItem, boolean isPlaying, int positionInContent, int contentIndex, int positionOffsetInContent) {
        Object obj = item.a;
        int index = item.b;
        if (!obj.equals(subItem)) {
            return false;
        }
        return isPlaying && index == positionInContent && item.c == contentIndex
                || !isPlaying && index == -1 && item.e == positionOffsetInContent;
    }

    /**
     * Replaces every destination with this single id and null arguments. Validation runs only once
     * a graph sits in store, since findDestination needs it.
     */
    public static void setDestination2(StateHolder destinationConsumer, int id) {
        ArrayList arrayList = (ArrayList) destinationConsumer.list;
        arrayList.clear();
        arrayList.add(new u7.s_2(id, null));
        u7.x_2 graph = (u7.x_2) destinationConsumer.store;
        if (graph != null) {
            destinationConsumer.validateDestinations();
        }
    }

    /**
     * A null mode falls back to p.t_2.b. mutate() gives the drawable its own state before the
     * filter is set, so drawables sharing the same resource keep their look.
     */
    public static void setTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        if (mode == null) {
            mode = p.t_2.b;
        }
        drawable.mutate().setColorFilter(p.t_2.c(color, mode));
    }

    /**
     * Runs a SuspendDispatcher for this behavior. If the call suspends, the COROUTINE_SUSPENDED
     * marker is passed up so the caller suspends too; otherwise the constant bf.n_2.a is returned.
     */
    @Override
    public Object performFling(z.v0_2 priority, qf.p_2 block, hf.c_2 continuation) {
        Object i = ig.y_2.i(new SuspendDispatcher(this, priority, block, null), continuation);
        if (i == gf.a_2.COROUTINE_SUSPENDED) {
            return i;
        }
        return bf.n_2.a;
    }

    @Override
    public boolean isFlinging() {
        // Reads the Boolean held by store, as set up by the kind 0 constructor.
        return ((Boolean) ((s0.c1_2) this.store).getValue()).booleanValue();
    }

    @Override
    public float computeDelta(float delta) {
        // Boxes delta, applies the function kept in source and unboxes the Number result as a
        // float.
        return ((Number) ((qf.l_2) this.source).a(Float.valueOf(delta))).floatValue();
    }

    /**
     * Null ids are skipped. If timeline.b(periodId.a) is not -1, the given timeline is used.
     * Otherwise the timeline stored for this id in value is used, and nothing is added when there
     * is none.
     */
    public void addIfAvailable(a8.z_2 builder, y5.b0_2 periodId, g5.h1_2 timeline) {
        if (periodId == null) {
            return;
        }
        if (timeline.b(periodId.a) != -1) {
            builder.w(periodId, timeline);
            return;
        }
        g5.h1_2 storedTimeline = (g5.h1_2) ((ob.d2_2) this.value).get(periodId);
        if (storedTimeline != null) {
            builder.w(periodId, storedTimeline);
        }
    }

    /**
     * Needs a graph in store and at least one destination. Otherwise the message goes to g5.i1_2.r
     * and, if that returns, the result is null.
     */
    public o3.r_2 createDeepLinkBuilder() {
        ArrayList destinations = (ArrayList) this.list;
        Intent intent = (Intent) this.value;
        if (((u7.x_2) this.store) == null) {
            g5.i1_2.r("You must call setGraph() before constructing the deep link");
        } else if (destinations.isEmpty()) {
            g5.i1_2.r("You must call setDestination() or addDestination() before constructing the deep link");
        } else {
            // deepLinkIds and deepLinkArgs grow together, one bundle per id, so both stay the same
            // length and stay index-aligned.
            ArrayList deepLinkIds = new ArrayList();
            ArrayList deepLinkArgs = new ArrayList();
            Iterator it = destinations.iterator();
            u7.w_2 previous = null;
            while (it.hasNext()) {
                u7.s_2 entry = (u7.s_2) it.next();
                int destId = entry.a;
                Bundle bundle = entry.b;
                u7.w_2 destination = findDestination(destId);
                // An id absent from the graph aborts the whole build with null, after it is
                // reported through a6.c_2.j.
                if (destination == null) {
                    int i2 = u7.w_2.s;
                    a6.c_2.j(o9.z_2.p("Navigation destination ", h5.f_2.w((j4.n_2) this.holder, destId), " cannot be found in the navigation graph "), (u7.x_2) this.store);
                    return null;
                }
                // Ids come from each destination relative to the one before it, and the first uses
                // null. For entries A then B this adds A.b(null), then B.b(A), and each id is
                // paired with its own entry's bundle.
                int[] ids = destination.b(previous);
                for (int id : ids) {
                    deepLinkIds.add(Integer.valueOf(id));
                    deepLinkArgs.add(bundle);
                }
                previous = destination;
            }
            // The extras go onto the stored intent itself, so each call overwrites the extras of
            // the previous call.
            intent.putExtra("android-support-nav:controller:deepLinkIds", cf.n_2.D0(deepLinkIds));
            intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
            Context context = (Context) this.source;
            o3.r_2 taskStack = new o3.r_2(context);
            // The stack gets a copy of the intent. When the copy names no component, one is
            // resolved from the package manager, and only a found component is passed to
            // taskStack.a.
            Intent stackIntent = new Intent(intent);
            ComponentName component = stackIntent.getComponent();
            if (component == null) {
                component = stackIntent.resolveActivity(taskStack.o.getPackageManager());
            }
            if (component != null) {
                taskStack.a(component);
            }
            taskStack.n.add(stackIntent);
            int size = taskStack.n.size();
            // Every intent in taskStack.n, the copy included, carries the full original intent
            // under the deepLinkIntent key; null entries are skipped.
            for (int index = 0; index < size; index++) {
                Intent stackEntry = (Intent) taskStack.n.get(index);
                if (stackEntry != null) {
                    stackEntry.putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
            }
            return taskStack;
        }
        return null;
    }

    /**
     * Breadth-first search from the graph in store: the first node whose o.a equals destId is
     * returned, and graphs enqueue their children, so a shallower match wins over a deeper one.
     * Null means no match, and a null graph throws at getClass.
     */
    public u7.w_2 findDestination(int destId) {
        cf.l_2 queue = new cf.l_2();
        u7.x_2 graph = (u7.x_2) this.store;
        graph.getClass();
        queue.addLast(graph);
        while (!queue.isEmpty()) {
            u7.w_2 destination = (u7.w_2) queue.removeFirst();
            if (destination.o.a == destId) {
                return destination;
            }
            if (destination instanceof u7.x_2) {
                Iterator it = ((u7.x_2) destination).iterator();
                while (true) {
                    x7.g_2 children = (x7.g_2) it;
                    if (children.hasNext()) {
                        queue.addLast((u7.w_2) children.next());
                    } else {
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks run in order and the first match decides; ids that fit none of the cases give null.
     * The table lookups need the int[] slots from the kind 3 constructor.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return eh.d_2.y(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return eh.d_2.y(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = p.m2_2.d(context, R.attr.colorSwitchThumbNormal);
            // A missing or non-stateful theme list makes all three colors come from attributes.
            // Otherwise the first state takes its color from the theme list and the last state
            // takes the list's default.
            if (themeColors == null || !themeColors.isStateful()) {
                states[0] = p.m2_2.b;
                colors[0] = p.m2_2.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = p.m2_2.e;
                colors[1] = p.m2_2.c(context, R.attr.colorControlActivated);
                states[2] = p.m2_2.f;
                colors[2] = p.m2_2.c(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = p.m2_2.b;
                colors[0] = themeColors.getColorForState(states[0], 0);
                states[1] = p.m2_2.e;
                colors[1] = p.m2_2.c(context, R.attr.colorControlActivated);
                states[2] = p.m2_2.f;
                colors[2] = themeColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, p.m2_2.c(context, R.attr.colorButtonNormal));
        } else {
            if (resId == R.drawable.abc_btn_borderless_material) {
                // 0 is fully transparent in ARGB, so the last state draws no color.
                return createColorStateList(context, 0);
            }
            if (resId == R.drawable.abc_btn_colored_material) {
                return createColorStateList(context, p.m2_2.c(context, R.attr.colorAccent));
            }
            if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
                return eh.d_2.y(context, R.color.abc_tint_spinner);
            }
            if (contains((int[]) this.holder, resId)) {
                return p.m2_2.d(context, R.attr.colorControlNormal);
            }
            if (contains((int[]) this.list, resId)) {
                return eh.d_2.y(context, R.color.abc_tint_default);
            }
            if (contains((int[]) this.extra, resId)) {
                return eh.d_2.y(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return eh.d_2.y(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Copies url, method and body as they are. Tags go into a fresh LinkedHashMap, so edits to the
     * copy leave this map alone, and headers pass through value's c().
     */
    public a1.c_2 buildRequest() {
        a1.c_2 c_2 = new a1.c_2(false);

        c_2.s = new LinkedHashMap<>();

        c_2.o = (wg.m_2) this.source;
        c_2.p = (String) this.holder;
        c_2.r = (wg.v_2) this.store;

        Map map = (Map) this.list;
        c_2.s = map.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(map);

        c_2.q = ((wg.l_2) this.value).c();
        return c_2;
    }

    /**
     * Each listener key gets true while a deadline is stored in value and false after it is
     * cleared. Listeners already collected from the WeakHashMap are not called.
     */
    public void notifyListeners() {
        Set set = ((WeakHashMap) this.store).keySet();
        set.getClass();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ((TimerListener) it.next()).onRunningChanged(this.value != null);
        }
    }

    /**
     * Cancelling first leaves at most this pair of runnables queued, and listeners see false and
     * then true. value becomes now plus duration; for a 60 second duration the first runnable runs
     * at 50 seconds and the second at 60.
     */
    public void scheduleTimeout(long duration) {
        cancelTimeout();
        this.value = (Instant) Instant.now().plusMillis(bg.a_2.b(duration));
        notifyListeners();
        // The first runnable fires ten seconds before the end.
        long delta = bg.a_2.c(duration, bg.a_2.e(p9.u_2.O(10, bg.c_2.SECONDS)));
        ((Handler) this.holder).postDelayed((TimerRunnable) this.list, bg.a_2.b(delta));
        ((Handler) this.holder).postDelayed((TimerRunnable) this.extra, bg.a_2.b(duration));
    }

    /**
     * Clears the deadline, tells listeners false, then dequeues both runnables. removeCallbacks
     * ignores runnables that are not queued, so this also works when nothing is scheduled.
     */
    public void cancelTimeout() {
        this.value = null;
        notifyListeners();
        ((Handler) this.holder).removeCallbacks((TimerRunnable) this.list);
        ((Handler) this.holder).removeCallbacks((TimerRunnable) this.extra);
    }

    /**
     * Only kind 8 gets a custom form, such as Request{method=GET, url=u, headers=[a:1, b:2],
     * tags={k=v}}. Headers are left out when there are none, and tags when the map is empty.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                Map tags = (Map) this.list;
                StringBuilder sb = new StringBuilder();
                sb.append("Request{method=");
                sb.append((String) this.holder);
                sb.append(", url=");
                sb.append((wg.m_2) this.source);
                wg.l_2 headers = (wg.l_2) this.value;
                if (headers.size() != 0) {
                    sb.append(", headers=[");
                    int i = 0;
                    cf.b_2 headerCursor = (cf.b_2) headers.iterator();
                    while (headerCursor.hasNext()) {
                        Object next2 = headerCursor.next();
                        int i3 = i + 1;
                        if (i < 0) {
                            eh.d_2.W();
                            throw null;
                        }
                        bf.h_2 headerPair = (bf.h_2) next2;
                        String key = (String) headerPair.n;
                        String value = (String) headerPair.o;
                        // A separator goes before every header after the first.
                        if (i > 0) {
                            sb.append(", ");
                        }
                        sb.append(key);
                        sb.append(':');
                        sb.append(value);
                        i = i3;
                    }
                    sb.append(']');
                }
                if (!tags.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(tags);
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * With holder empty, adds list, extra and store in that order, skipping any id equal to one
     * already tried, so each id is offered once; if list equals extra, extra is skipped. Otherwise
     * adds each holder item, then store unless holder already contains it.
     */
    public void updateSelection(g5.h1_2 timeline) {
        a8.z_2 us = new a8.z_2(4);
        if (((ob.o0_2) this.holder).isEmpty()) {
            addIfAvailable(us, (y5.b0_2) this.list, timeline);
            if (!Objects.equals((y5.b0_2) this.extra, (y5.b0_2) this.list)) {
                addIfAvailable(us, (y5.b0_2) this.extra, timeline);
            }
            if (!Objects.equals((y5.b0_2) this.store, (y5.b0_2) this.list) && !Objects.equals((y5.b0_2) this.store, (y5.b0_2) this.extra)) {
                addIfAvailable(us, (y5.b0_2) this.store, timeline);
            }
        } else {
            for (int i = 0; i < ((ob.o0_2) this.holder).size(); i++) {
                addIfAvailable(us, (y5.b0_2) ((ob.o0_2) this.holder).get(i), timeline);
            }
            ob.o0_2 list3 = (ob.o0_2) this.holder;
            if (!list3.contains((y5.b0_2) this.store)) {
                addIfAvailable(us, (y5.b0_2) this.store, timeline);
            }
        }
        // The collected result replaces value, which addIfAvailable consults for ids that are
        // missing from a timeline.
        this.value = us.b(true);
    }

    /**
     * Checks every destination id against the graph and stops at the first missing one after
     * reporting it; store must already hold a graph.
     */
    public void validateDestinations() {
        Iterator it = ((ArrayList) this.list).iterator();
        while (it.hasNext()) {
            int i = ((u7.s_2) it.next()).a;
            if (findDestination(i) == null) {
                int i2 = u7.w_2.s;
                a6.c_2.j(o9.z_2.p("Navigation destination ", h5.f_2.w((j4.n_2) this.holder, i), " cannot be found in the navigation graph "), (u7.x_2) this.store);
                return;
            }
        }
    }
}
