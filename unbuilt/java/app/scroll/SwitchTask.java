/*
 * Runs one of many unrelated small actions, picked by kind, on the single object in instance, and
 * returns the result as an Object. Each case casts instance to the type it expects, so kind and
 * instance must be paired; a mismatch fails with ClassCastException. Cases that run only for their
 * effect return Done.INSTANCE, except the two text-layout resets, which return Boolean.TRUE. Any
 * Throwable, checked ones included, is rethrown unchanged through sneakyThrow without invoke
 * declaring it.
 */
package app.scroll;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.work.Worker;

import activity.BackCallback;
import activity.BackDispatcher;
import adapters.ChannelViewHolder;
import atomics.EmptyMarker;
import atomics.StateHolder;
import bundles.BundleFactory;
import collections.ArrayBackedList;
import collections.CollectionHelpers;
import components.StateOwner;
import core.Done;
import core.KeyValue;
import core.LazyValue;
import database.DatabaseConfig;
import de.dalrivan.code.zapp.R;
import drawing.DrawNode;
import flows.EventStream;
import functions.Callback;
import functions.Thunk;
import jobs.Task;
import layout.LayoutHolder;
import media.PlaybackState;
import media.PlayerHolder;
import nodes.NodeUtils;
import observers.ChangeObserver;
import paging.EventLog;
import paging.EventSource;
import paging.LoadStateEvent;
import paging.LoadType;
import paging.PageEvent;
import paging.PagingPresenter;
import paging.RefreshSignal;
import resources.ResourceValue;
import saveable.BundleEntry;
import saveable.SaveableEntry;
import saveable.Saver;
import scatter.SlotSet;
import screens.ScreenModel;
import shared.DatabaseOpener;
import snapshot.ObservedScope;
import sources.DataSource;
import streams.StreamUtils;
import tasks.DeferredTask;
import textnodes.StyledTextLayoutNode;
import textnodes.TextLayoutNode;
import tracking.TrackedComponent;
import tracking.TrackingObserver;
import uistate.UiState;
import units.IntPair;
import units.PackedIntPair;
import util.Checks;
import vectors.ObjectVector;
import versions.Version;
import windowing.ExtensionsLoader;
import work.TaskOwner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class SwitchTask implements Thunk {

    /**
     * Selects the case in invoke; 0 to 28 are listed, and any other value reaches the default
     * DeferredTask case.
     */
    public final int kind;
    /**
     * The single input, whose runtime type must match what the chosen case casts it to.
     */
    public final Object instance;

    public SwitchTask(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    Object state = ((StateHolder) instance).currentState();
                    // An EmptyMarker state is reported as null; any other state is returned as a
                    // ResolvedConfig.
                    return (ResolvedConfig) (!(state instanceof EmptyMarker) ? state : null);
                }

                case 1: {
                    // Returns the last logged page event only if it is a LoadStateEvent for a
                    // REFRESH load; no last event, or any other kind of event, gives null.
                    PageEvent event = (PageEvent) CollectionHelpers.lastOrNull(
                            ((EventLog) ((EventSource) ((PagingPresenter) instance).state.current).log).events());
                    if (event != null && event instanceof LoadStateEvent) {
                        LoadStateEvent loadEvent = (LoadStateEvent) event;
                        if (loadEvent.loadType == LoadType.REFRESH) {
                            return loadEvent;
                        }
                    }
                    return null;
                }

                case 2: {
                    EventStream events = ((RefreshSignal) instance).events;
                    Done done = Done.INSTANCE;
                    // Emits the shared Done instance on the stream and returns that same instance.
                    events.tryEmit(done);
                    return done;
                }

                case 3:
                    ((androidx.lifecycle.g_2) instance).m = null;
                    return Done.INSTANCE;

                case 4: return androidx.lifecycle.y0_2.h((androidx.lifecycle.k1_2) instance);

                case 5: {
                    Object[] values = (Object[]) instance;
                    return new ArrayBackedList(values);
                }

                case 6: {
                    BackDispatcher flow = (BackDispatcher) instance;
                    return new BackCallback(flow);
                }

                case 7: {
                    SaveableEntry state = (SaveableEntry) instance;
                    Saver adapter = state.saver;
                    Object value = state.value;
                    // A null value goes to Checks.throwUninitializedPropertyAccessException
                    // instead of the saver.
                    if (value != null) {
                        return adapter.save(state, value);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("Value should be initialized");
                        return null;
                    }
                }

                case 8: {
                    BundleEntry entry = (BundleEntry) instance;
                    StateOwner model = entry.owner;
                    if (model != null) {
                        // Starts from a bundle with no key-value pairs and lets the owner fill it;
                        // no owner, or an owner that writes nothing, yields null.
                        Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(new KeyValue[0], 0));
                        model.saveState(bundle);
                        return bundle.isEmpty() ? null : bundle;
                    }
                    return null;
                }

                case 9: {
                    // Under channel.lock, it passes each pending scope's invalidated keys one by
                    // one to that scope's onChanged callback, then empties the set. The sending
                    // flag makes a nested call on the same thread skip this pass, since Java locks
                    // are reentrant.
                    ChangeObserver channel = (ChangeObserver) instance;
                    while (true) {
                        synchronized (channel.lock) {
                            if (!channel.sending) {
                                channel.sending = true;
                                try {
                                    ObjectVector set = (ObjectVector) channel.pending;
                                    Object[] objects = set.content;
                                    int size = set.size;
                                    for (int index = 0; index < size; index++) {
                                        ObservedScope invokeEntry = (ObservedScope) objects[index];
                                        SlotSet map = invokeEntry.invalidated;
                                        Callback listener = invokeEntry.onChanged;
                                        Object[] mapKeys = map.elements;
                                        long[] metadata = map.metadata;
                                        int lastIndex = metadata.length - 2;
                                        // Walk the metadata groups of eight slots and notify every occupied one.
                                        if (lastIndex >= 0) {
                                            int i = 0;
                                            while (true) {
                                                long slot = metadata[i];
                                                if ((((~slot) << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                                                    // Evaluates to 7 when i equals lastIndex, because ~0
                                                    // is -1 and its sign bit shifts down to 1, and to 8
                                                    // for every earlier group; e.g. i 0 and lastIndex 2
                                                    // give ~(-2) = 1, shifted to 0, so 8.
                                                    int RIGHT = 8 - ((~(i - lastIndex)) >>> 31);
                                                    for (int j = 0; j < RIGHT; j++) {
                                                        // A low byte under 128 marks an occupied slot, whose
                                                        // key sits at index i × 8 + j.
                                                        if ((slot & 255) < 128) {
                                                            listener.invoke(mapKeys[(i << 3) + j]);
                                                        }
                                                        // Moves the next slot's byte into the low eight
                                                        // bits.
                                                        slot >>= 8;
                                                    }
                                                    // A group of fewer than eight slots is the last one,
                                                    // so the scan stops there.
                                                    if (RIGHT != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i == lastIndex) {
                                                    break;
                                                }
                                                i++;
                                            }
                                        }
                                        // Emptying the set after notifying means each key is
                                        // reported once per pass.
                                        map.clear();
                                    }
                                } finally {
                                    // Reset in finally, so an exception from a listener cannot
                                    // leave sending stuck at true.
                                    channel.sending = false;
                                }
                            }
                        }
                        // Repeats the pass while drainChanges returns true and returns Done once
                        // it returns false.
                        if (!channel.drainChanges()) {
                            return Done.INSTANCE;
                        }
                    }
                }

                case 10: return ((LayoutHolder) instance).current().result;

                case 11: {
                    ExtensionsLoader bridgeBuilder = (ExtensionsLoader) instance;
                    // Uses reflection to check that WindowExtensionsProvider declares a public
                    // getWindowExtensions taking no parameters and returning exactly the
                    // WindowExtensions class. A missing class or method throws, and the exception
                    // is rethrown below.
                    Class<?> className = bridgeBuilder.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method findMethod = className.getDeclaredMethod("getWindowExtensions", (Class<?>[]) null);
                    Class<?> windowExtensionsClass = bridgeBuilder.classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    Class<?> returnType = findMethod.getReturnType();
                    return returnType.equals(windowExtensionsClass) &&
                            Modifier.isPublic(findMethod.getModifiers());
                }

                case 12: {
                    PlaybackState info = ((PlayerHolder) instance).player;
                    // True when playback has not started or has already finished.
                    return !info.isStarted() || info.isFinished();
                }

                // Returns the Callable's value; a checked exception it throws passes out unchanged
                // through sneakyThrow.
                case 13: return ((Callable<?>) instance).call();
                case 14: ((Runnable) instance).run(); return Done.INSTANCE;

                case 15: {
                    Version version = (Version) instance;
                    // Packs major, minor and patch into one BigInteger, 32 bits each with major
                    // highest; e.g. 1.2.3 gives 1·2^64 + 2·2^32 + 3, exact while minor and patch
                    // fit in 32 unsigned bits.
                    return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                            .or(BigInteger.valueOf(version.patch));
                }

                case 16: {
                    DatabaseOpener databaseBuilder = (DatabaseOpener) instance;
                    // Opens by the fixed name ":memory:" instead of a configured name as case 17
                    // does.
                    return databaseBuilder.open(":memory:");
                }

                case 17: {
                    DatabaseConfig databaseBuilder = (DatabaseConfig) instance;
                    return databaseBuilder.opener.open(databaseBuilder.name);
                }

                case 18: return (ResourceValue) instance;

                case 19: {
                    IntPair pair = (IntPair) instance;
                    // Puts first in the high 32 bits and second in the low 32; the mask stops a
                    // negative second from filling the high half with ones, e.g. (1, -1) packs to
                    // 0x00000001FFFFFFFF.
                    long packed = (long) pair.first << 32 | pair.second & 0xffffffffL;
                    return new PackedIntPair(packed);
                }

                case 20: {
                    TextLayoutNode node = (TextLayoutNode) instance;
                    // Drops the cached layout and then invalidates measurement, placement and
                    // drawing; case 21 does the same for StyledTextLayoutNode.
                    node.cachedLayout = null;
                    NodeUtils.invalidateMeasurement(node);
                    NodeUtils.invalidatePlacement(node);
                    NodeUtils.invalidateDrawing(node);
                    return Boolean.TRUE;
                }

                case 21: {
                    StyledTextLayoutNode node = (StyledTextLayoutNode) instance;
                    node.cachedLayout = null;
                    NodeUtils.invalidateMeasurement(node);
                    NodeUtils.invalidatePlacement(node);
                    NodeUtils.invalidateDrawing(node);
                    return Boolean.TRUE;
                }

                case 22: {
                    Task task = ((TaskOwner) instance).task;
                    // Cancels the owner's task, passing null, only if one is set; with no task,
                    // only Done is returned.
                    if (task != null) {
                        task.cancel(null);
                    }
                    return Done.INSTANCE;
                }

                case 23: {
                    ChannelViewHolder adapter = (ChannelViewHolder) instance;
                    View view = adapter.binding.root;
                    Context context = view.getContext();
                    TypedValue resolvedAttr = new TypedValue();
                    // Resolves the theme's colorSurface for the view's context, following
                    // references because of the true argument, and returns the resolved data as a
                    // boxed int.
                    context.getTheme().resolveAttribute(R.attr.colorSurface, resolvedAttr, true);
                    return resolvedAttr.data;
                }

                case 24: {
                    ScreenModel deviceManager = (ScreenModel) instance;
                    // Gets the lazily held UiState and exposes its items as an observable.
                    return StreamUtils.asObservable(((UiState) ((LazyValue) deviceManager.lazyState).getValue()).items);
                }

                case 25: NodeUtils.invalidateDrawing((DrawNode) instance); return Done.INSTANCE;

                case 26: {
                    DataSource source = (DataSource) instance;
                    return StreamUtils.asObservable(source);
                }

                case 27: {
                    androidx.lifecycle.a0_2 component = (TrackedComponent) instance;
                    component.o().a(new TrackingObserver(0, component));
                    return Done.INSTANCE;
                }

                case 28: return ((Worker) instance).d();

                // Every kind not listed above, including negatives and values over 28, calls
                // compute on a DeferredTask.
                default: return ((DeferredTask) instance).compute();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw is never reached; it only ends the
            // path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is, with
        // no wrapping.
        throw (T) thrown;
    }
}
