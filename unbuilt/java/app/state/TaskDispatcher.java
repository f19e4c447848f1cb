/*
 * Deferred action object: invoke switches on kind and reads target and argument as the types that
 * kind expects, so a mismatched pair throws ClassCastException at call time. Most kinds perform a
 * side effect and return Unit.INSTANCE; kinds 0, 1, 3 and 6 return a built or computed value
 * instead. Any kind without its own case, including negative values and every value from 17 up,
 * falls to the default branch. The three typed constructors fix kinds 13, 4 and 12 and store two
 * of their arguments as target and argument.
 */
package app.state;

import app.builder.Counter;

import app.compose.StyleBuilder;
import app.compose.StyleState;

import app.di.LinkRange;
import app.di.LinkStyles;
import app.di.LinkTarget;
import app.di.UrlTarget;

import app.flow.ItemAdapter;

import app.scroll.SuspendTask;
import app.scroll.SwitchTask;

import adapters.PersonalHeaderAdapter;

import app.sellelio.paging.SellelioPagingSource;

import work.coroutine.Logger;

import work.wrapper.GroupUtils;
import work.wrapper.SchedulerUtils;
import work.wrapper.WorkContext;

import androidx.work.impl.WorkDatabase;

import android.net.ConnectivityManager;
import android.util.Log;

import core.Unit;

import collection.ObjectSet;

import collections.CollectionUtils;
import collections.EmptyList;
import collections.EmptyValue;

import constraints.ConstraintController;
import constraints.ConstraintListener;

import content.ContentEntry;

import units.Dimensions;

import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest;
import de.dalrivan.code.zapp.app.search.results.SearchResultsFragment;

import drawing.DrawScope;
import drawing.DrawUtils;

import executors.SerialExecutor;

import functions.Function0;
import functions.Function1;

import items.ItemKey;
import items.ItemProvider;

import lambdas.DispatchRunnable;

import lang.Checks;
import lang.ObjectRef;

import list.UpdateNotifier;

import lists.ResultAdapter;

import sellelio.HeaderAdapter;
import sellelio.ItemCounter;

import navfragment.FragmentNavigation;

import navigation.BackStackEntry;
import navigation.NavigatorState;

import network.NetworkTags;
import network.SharedCallbacks;

import platform.UriHandler;

import refs.CountedHolder;

import room.Database;

import scheduling.TaskScheduler;

import search.SearchPresenter;

import snapshots.StateList;

import tracking.Tracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import flows.ValueFlow;

import fragments.BaseFragment;
import fragments.PendingOperation;

import runtime.Composer;
import runtime.Composition;
import runtime.Disposable;
import runtime.SlotReader;
import runtime.SlotTable;
import runtime.SlotTables;
import runtime.ValueHolder;

import ui.ModifierNode;
import ui.ShapeNode;

import workers.TagOperation;

public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public TaskDispatcher(BackStackEntry entry, NavigatorState state, FragmentNavigation navigator, BaseFragment fragment) {
        this.kind = 13;
        this.target = state;
        this.argument = fragment;
    }

    public TaskDispatcher(StyleState styleState, LinkRange range, UriHandler handler) {
        this.kind = 4;
        this.target = range;
        this.argument = handler;
    }

    public TaskDispatcher(NavigatorState state, BackStackEntry entry, boolean flag) {
        this.kind = 12;
        this.target = state;
        this.argument = entry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Finds the first slot-table position holding obj, comparing by identity either
            // directly or through a ValueHolder's value. It then collects the child frames below
            // that position and appends the composition's own stack frames. When nothing matches,
            // the result is an empty list.
            case 0: {
                StateStoreElement stateStoreElement = (StateStoreElement) this.target;
                Object obj = this.argument;

                Composition store = stateStoreElement.store;
                SlotTable table = store.slotTable;
                // The reader is closed in the finally block, so it is released even if a lookup
                // throws; a second reader is opened later for collecting children.
                SlotReader cursor = table.openReader();
                ObjectLocation found = null;
                try {
                    int i = 0;
                    l2:
                    while (true) {
                        int size = table.groupsSize;
                        found = null;
                        if (i >= size) {
                            break l2;
                        }
                        l3: {
                            // A group's object key is tested before its data slots, so a key match
                            // wins and is recorded with a null offset.
                            if (cursor.hasObjectKey(i)) {
                                Object entry = cursor.objectKey(i);
                                if (entry != obj) {
                                    ValueHolder wrapper = entry instanceof ValueHolder ? (ValueHolder) entry : null;
                                    if ((wrapper != null ? wrapper.value : null) != obj) {
                                        break l3;
                                    }
                                }
                                found = new ObjectLocation(i, null);
                                break l2;
                            }
                        }
                        int[] groups = cursor.groups;
                        int start = SlotTables.dataStart(groups, i);
                        int next = i + 1;
                        // Groups take five ints each, and the value at groups[next*5+4] marks the
                        // end of this group's slots, so the count is that value minus this group's
                        // data start; the last group runs to slotsSize. With a data start of 10
                        // and groups[(i+1)*5+4] of 14, the group has 4 slots.
                        int count = (next < cursor.groupsSize ? groups[next * 5 + 4] : cursor.slotsSize) - start;
                        int j = 0;
                        while (j < count) {
                            Object entry = cursor.slotAt(i, j);
                            if (entry != obj) {
                                ValueHolder wrapper = entry instanceof ValueHolder ? (ValueHolder) entry : null;
                                if ((wrapper != null ? wrapper.value : null) != obj) {
                                    j++;
                                    continue;
                                }
                            }
                            found = new ObjectLocation(i, j);
                            break l2;
                        }
                        i = next;
                    }
                } finally {
                    cursor.close();
                }

                List children;
                if (found == null) {
                    children = EmptyList.INSTANCE;
                } else {
                    int group = found.group;
                    Integer offset = found.dataOffset;
                    SlotReader cursor2 = table.openReader();
                    ArrayList directChildren;
                    try {
                        directChildren = GroupUtils.collectChildren(cursor2, group, offset);
                    } finally {
                        cursor2.close();
                    }
                    // The composition's own stack frames come after the frames found under the
                    // match.
                    children = CollectionUtils.plus(directChildren, store.getStackFrames());
                }

                return new ChildHolder(children);
            }
            case 1: {
                ItemProvider source = (ItemProvider) this.target;
                ItemKey item = (ItemKey) this.argument;
                // Builds a new ContentEntry on every call, pairing the provider and item with
                // EmptyValue.INSTANCE.
                return new ContentEntry(source, EmptyValue.INSTANCE, item);
            }

            // The event is handed to the scheduler's executor rather than run here; the cast
            // requires that executor to be a SerialExecutor.
            case 2: {
                TaskScheduler owner = (TaskScheduler) this.target;
                PendingOperation event = (PendingOperation) this.argument;
                ((SerialExecutor) owner.executor).execute(event);
                return Unit.INSTANCE;
            }

            // Applies each pending style mutator, in list order, to a builder seeded with the
            // manager's current styles, then stores the result back. It returns those styles, or
            // the given current value when there is no manager or the result is null.
            case 3: {
                StyleState manager = (StyleState) this.target;
                LinkStyles current = (LinkStyles) this.argument;

                if (manager != null) {
                    StateList mutators = manager.modifiers;
                    LinkStyles finalState = manager.styles;
                    // With no mutators, the stored styles stay unchanged; each mutator sees the
                    // edits of the ones before it through the shared builder.
                    if (!mutators.isEmpty()) {
                        StyleBuilder holder = new StyleBuilder(finalState);
                        int size = mutators.size();
                        for (int i = 0; i < size; i++) {
                            Function1 mutator = (Function1) mutators.get(i);
                            mutator.invoke(holder);
                        }
                        finalState = holder.styles;
                    }
                    manager.styles = finalState;
                    if (finalState != null) {
                        current = finalState;
                    }
                }
                return current;
            }

            case 4: {
                LinkRange owner = (LinkRange) this.target;
                UriHandler handle = (UriHandler) this.argument;
                LinkTarget uri = (LinkTarget) owner.item;
                // Only URL targets are opened, and other link targets do nothing. An
                // IllegalArgumentException from the handler is caught, so a URI the handler
                // rejects does not escape invoke.
                if (uri instanceof UrlTarget) {
                    try {
                        handle.openUri(((UrlTarget) uri).url);
                    } catch (IllegalArgumentException e) {
                        // ignore
                    }
                }
                return Unit.INSTANCE;
            }

            case 5: {
                HeaderAdapter adapter = (HeaderAdapter) this.target;
                ItemCounter items = (ItemCounter) this.argument;

                boolean hasItems = items.getItemCount() > 0;
                // The adapter is notified only when header visibility actually flips, so repeated
                // calls with the same item count send no duplicate insert or remove of the single
                // header row at position 0.
                if (adapter.showHeader != hasItems) {
                    adapter.showHeader = hasItems;
                    UpdateNotifier updateCallback = adapter.notifier;
                    if (hasItems) {
                        updateCallback.notifyInserted(0, 1);
                    } else {
                        updateCallback.notifyRemoved(0, 1);
                    }
                }
                return Unit.INSTANCE;
            }

            case 6: {
                SearchPresenter presenter = (SearchPresenter) this.target;
                QueryRequest query = (QueryRequest) this.argument;
                // Each call creates a fresh paging source from the presenter's service and scope
                // for this query.
                return new SellelioPagingSource(presenter.service, query, presenter.scope);
            }

            case 7: {
                CountedHolder owner = (CountedHolder) this.target;
                Disposable operation = (Disposable) this.argument;

                int count = ((Counter) owner.count).get();

                // The operation is disposed only once the holder's count has dropped to zero; any
                // other count leaves it alive.
                if (count == 0) {
                    operation.dispose();
                }
                return Unit.INSTANCE;
            }

            // Passes every element stored in the set to composer.track by walking its metadata
            // words, each of which packs eight one-byte slot markers.
            case 8: {
                ObjectSet set = (ObjectSet) this.target;
                Composer composer = (Composer) this.argument;

                Object[] keys = set.elements;
                long[] meta = set.metadata;
                // i is the index of the last metadata word scanned: with a metadata length of 3 it
                // is 1, and an array shorter than 2 skips the scan entirely.
                int i = meta.length - 2;

                if (i >= 0) {
                    int i2 = 0;
                    while (true) {
                        long word = meta[i2];

                        // A word is skipped when every byte has its high bit set and its lowest
                        // bit clear, since no byte in it can then pass the below-128 test.
                        if ((((~word << 7) & word) & 0x8080808080808080L) != 0x8080808080808080L) {
                            // For words before i this is 8; for the word at i, (i2 - i) is 0 and
                            // ~0 >>> 31 is 1, so only its low seven bytes are read.
                            int bitCount = 8 - (~(i2 - i) >>> 31);
                            int j = 0;
                            long w = word;
                            while (j < bitCount) {
                                // A byte below 128 has its high bit clear and marks a full slot,
                                // whose element sits at index word*8 + byte.
                                if ((w & 0xFF) < 128) {
                                    int slot = (i2 << 3) + j;
                                    composer.track(keys[slot]);
                                }
                                w >>= 8;
                                j++;
                            }
                            // Only the last word reads fewer than eight bytes, so this ends the
                            // walk there; the check below covers a last word that was skipped.
                            if (bitCount != 8) break;
                        }

                        if (i2 == i) break;
                        i2++;
                    }
                }
                return Unit.INSTANCE;
            }

            case 9: {
                SuspendTask task = (SuspendTask) this.target;
                ConnectivityManager cm = (ConnectivityManager) this.argument;

                // The removal, the empty check and the reset run in one synchronized block on the
                // shared lock, so any code that also takes that lock sees them as a single step.
                synchronized (SharedCallbacks.LOCK) {
                    Map map = SharedCallbacks.requests;
                    map.remove(task);
                    // When the last request leaves, the shared network callback is unregistered
                    // and registered, current and available are reset to false, null and false.
                    if (map.isEmpty()) {
                        Logger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        cm.unregisterNetworkCallback(SharedCallbacks.callback);
                        SharedCallbacks.registered = false;
                        SharedCallbacks.current = null;
                        SharedCallbacks.available = false;
                    }
                }
                return Unit.INSTANCE;
            }

            case 10: {
                SearchResultsFragment fragment = (SearchResultsFragment) this.target;
                ItemAdapter counts = (ResultAdapter) this.argument;

                PersonalHeaderAdapter adapter = fragment.headerAdapter;

                // Same header toggle as kind 5, driven by the result adapter's count and applied
                // to the fragment's header adapter.
                boolean hasItems = counts.getItemCount() > 0;
                if (adapter.showHeader != hasItems) {
                    adapter.showHeader = hasItems;
                    UpdateNotifier notifier = adapter.notifier;
                    if (hasItems) {
                        notifier.notifyInserted(0, 1);
                    } else {
                        notifier.notifyRemoved(0, 1);
                    }
                }
                return Unit.INSTANCE;
            }

            case 11: {
                ConstraintController binder = (ConstraintController) this.target;
                ConstraintListener listener = (ConstraintListener) this.argument;

                Tracker adapter = binder.tracker;
                Object lock = adapter.lock;
                synchronized (lock) {
                    // Tracking stops only when this call actually removed the listener and left
                    // the set empty, so removing an absent listener never stops it again.
                    if (((LinkedHashSet) adapter.listeners).remove(listener) && ((LinkedHashSet) adapter.listeners).isEmpty()) {
                        adapter.stopTracking();
                    }
                    return Unit.INSTANCE;
                }
            }

            // Pops the back stack to just before entry: items are copied until the first one equal
            // to it, so [A, B, C] popped at B becomes [A]. If entry is absent, the whole list is
            // kept. The copy and the update both run under the state's lock.
            case 12: {
                NavigatorState state = (NavigatorState) this.target;
                BackStackEntry backStackEntry = (BackStackEntry) this.argument;

                Object lock = state.lock;
                synchronized (lock) {
                    ValueFlow flow = state.backStack;
                    Iterable current = (Iterable) flow.getValue();
                    ArrayList updated = new ArrayList();
                    for (Object item : current) {
                        if (Checks.areEqual((BackStackEntry) item, backStackEntry)) break;
                        updated.add(item);
                    }
                    flow.updateState(null, updated);
                    return Unit.INSTANCE;
                }
            }

            case 13: {
                NavigatorState state = (NavigatorState) this.target;
                BaseFragment fragment = (BaseFragment) this.argument;

                // Every entry currently in the transition state is marked complete, with a verbose
                // log line per entry when logging is enabled.
                Iterator entries = ((Iterable) state.transitionState.entries.getValue()).iterator();
                while (entries.hasNext()) {
                    BackStackEntry entry = (BackStackEntry) entries.next();
                    if (FragmentNavigation.isLoggingEnabled()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    state.markTransitionComplete(entry);
                }
                return Unit.INSTANCE;
            }

            case 14: {
                WorkContext worker = (WorkContext) this.target;
                UUID workId = (UUID) this.argument;

                Database db = worker.database;
                // The database is dereferenced first, so a null database fails before any work is
                // queued.
                db.getClass();

                // The DispatchRunnable with kind 15 runs inside a single database transaction
                // through SwitchTask; scheduling runs only after the transaction call returns.
                DispatchRunnable runnable = new DispatchRunnable(15, worker, workId);
                db.runInTransaction(new SwitchTask(14, runnable));
                SchedulerUtils.schedule(worker.configuration, worker.database, worker.schedulers);
                return Unit.INSTANCE;
            }

            case 15: {
                WorkContext worker = (WorkContext) this.target;
                String tag = (String) this.argument;
                WorkDatabase db = worker.database;

                // Works like kind 14 but runs a TagOperation for the given tag, and is also
                // followed by a scheduling pass.
                TagOperation runnable = new TagOperation(db, tag, worker, 1);
                db.runInTransaction(new SwitchTask(14, runnable));
                SchedulerUtils.schedule(worker.configuration, worker.database, worker.schedulers);
                return Unit.INSTANCE;
            }

            case 16: {
                ShapeNode painter = (ShapeNode) this.target;
                DrawScope scope = (DrawScope) this.argument;

                long size = scope.context.getSize();
                // The outline is rebuilt from the current draw size and layout direction on every
                // call and stored on the node.
                painter.outline = painter.shape.createOutline(size, scope.getLayoutDirection(), scope);

                return Unit.INSTANCE;
            }

            default: {
                // Stores the value computed from the node and Dimensions.DEFAULT into the
                // ObjectRef's element.
                ObjectRef holder = (ObjectRef) this.target;
                ModifierNode density = (ModifierNode) this.argument;
                holder.element = DrawUtils.compute(density, Dimensions.DEFAULT);
                return Unit.INSTANCE;
            }
        }
    }
}
