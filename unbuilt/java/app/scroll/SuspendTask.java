/*
 * A single Invokable whose fixed state number picks one of 29 unrelated small jobs: cases 0 to 27
 * plus a default. Each job casts the two stored objects (captured, argument) and the value passed
 * to invokeSuspend to the types it needs. The jobs cover layout placement (3, 9, 12), database
 * writes on a DbConnection (4, 5, 20 to 28), navigation options and entries (18, 19), text-link
 * styling and clipping (10, 11), and cleanup or hand-off steps (0, 2, 6, 14 to 17). The instance
 * holds only final fields, so every effect goes through the objects it casts. Cases 7, 8, 13, 19
 * and 25 return values; every other case returns UnitResult.INSTANCE.
 */
package app.scroll;

import android.database.SQLException;
import android.graphics.Matrix;

import app.di.AnnotatedText;
import app.di.LayoutInput;
import app.di.LinkStyles;
import app.di.LinkTarget;
import app.di.ModuleFunction;
import app.di.Span;
import app.di.TextLayout;
import app.di.TextStyleSpec;
import collections.Lists;
import core.UnitResult;
import core.ValuePair;
import channels.ResultChannel;
import dbsupport.DbHelpers;
import dispatch.HandlerDispatcher;
import errors.Throwables;
import flows.MutableFlowState;
import functions.Invokable;
import functions.Producer;
import geometry.Bounds;
import geometry.Offsets;
import graphics.GraphicsContext;
import graphics.GraphicsHandle;
import graphs.GraphLookup;
import helpers.ValueSink;
import jobs.Task;
import jobs.TaskSupport;
import layout.PlacedChild;
import layout.PlacementContext;
import layoutinfo.LayoutRequest;
import links.LinkScope;
import links.LinkState;
import links.PathShape;
import links.StyleCollector;
import model.SearchQueryEntity;
import modifiers.OffsetModifierNode;
import navcontroller.Controller;
import navigation.ControllerHolder;
import navigation.Destination;
import navigation.DestinationNavigator;
import navigation.GraphDestination;
import navigation.AnimationBuilder;
import navigation.NavigationOptions;
import navigation.OptionsBuilder;
import navigation.StackEntry;
import args.ArgumentHolder;
import placing.PlacementHelper;
import refs.Compare;
import refs.MutableRef;
import render.LayerScope;
import render.PathWrapper;
import results.ResultInfo;
import room.UpsertAdapter;
import runtime.Composition;
import runtime.Coordinator;
import runtime.CoordinatorState;
import runtime.EffectScope;
import runtime.FlagsState;
import runtime.MutableValue;
import runtime.ValueHolder;
import saveable.Registry;
import saveable.RegistryEntry;
import search.SearchQueryDao;
import search.SearchQueryInsertAdapter;
import search.SearchQueryUpdateAdapter;
import sequences.Sequences;
import shows.ShowDetails;
import shows.ShowEntry;
import sqlite.DbConnection;
import sqlite.DbStatement;
import state.KeyRelease;
import state.PendingRequest;
import state.PendingRequestNode;
import state.StateHolder;
import strings.StringChecks;
import strings.StringEdits;
import tasks.ScheduledRunnable;
import time.Timestamp;
import timezone.ZoneSupport;
import units.IntPosition;
import util.Closeables;
import util.StateConverters;
import work.WorkData;
import work.WorkStatus;
import workdb.DependencyEntity;
import workdb.DependencyStore;
import workdb.PreferenceEntity;
import workdb.PreferenceStore;
import workdb.ProgressEntity;
import workdb.ProgressStore;
import workdb.SpecEntity;
import workdb.SpecStore;
import workdb.SystemIdEntity;
import workdb.SystemIdStore;
import workdb.TagEntity;
import workdb.TagStore;
import workdb.WorkNameEntity;
import workdb.WorkNameStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class SuspendTask implements Invokable {
    /**
     * Chooses the branch of invokeSuspend; it is final, so one instance always runs the same job.
     */
    public final int state;
    /**
     * Stored as Object and cast per branch, so a value of the wrong type for the chosen state
     * fails with ClassCastException only when invoked.
     */
    public final Object captured;
    public final Object argument;

    public SuspendTask(int state, Object captured, Object argument) {
        this.state = state;
        this.captured = captured;
        this.argument = argument;
    }

    /**
     * Fixes the state to 10, the link-style branch; only the span and the link state are stored,
     * and the scope argument is not kept.
     */
    public SuspendTask(LinkScope scope, Span captured, LinkState argument) {
        this.state = 10;
        this.captured = captured;
        this.argument = argument;
    }

    @Override
    public Object invokeSuspend(Object invocation) {
        switch (state) {
            case 0: // remove the request from the queue
                RequestQueue synchronizer = (RequestQueue) captured;
                RequestInfo request = (RequestInfo) argument;
                Throwable trigger = (Throwable) invocation;
                // Removes just this request from the queue's list; the other pending requests
                // stay.
                synchronizer.requests.remove(request);
                return UnitResult.INSTANCE;

            case 1: // dispatch the step along the configured orientation
                ScrollDispatcher element1 = (ScrollDispatcher) captured;
                ScrollableConfig orientation = (ScrollableConfig) argument;
                ScrollStep scroll = (ScrollStep) invocation;
                // A reversed step flips the sign: a distance scaled by -1.0f scrolls the opposite
                // way.
                float reversed = scroll.reversed ? -1.0f : 1.0f;
                long distance = scroll.distance;
                // The distance is projected onto axis 1 for horizontal orientation and onto axis 2
                // otherwise, then scaled by the sign and dispatched with mode 1.
                long scrollAxis = (orientation.orientation == ScrollOrientation.Horizontal) ? Offsets.onAxis(distance, 1) : Offsets.onAxis(distance, 2);
                long resultOffset = Offsets.scale(reversed, scrollAxis);
                element1.dispatchScroll(resultOffset, 1);
                return UnitResult.INSTANCE;

            case 2: // hand the pending delta to the callback and reset it
                FrameDeltaState synchronizerScope = (FrameDeltaState) captured;
                Invokable channel = (Invokable) argument;
                // The field is cleared before the callback runs, so each delta is delivered once,
                // and any delta added during the callback survives for the next run.
                float capturedTranslation = synchronizerScope.pendingDelta;
                synchronizerScope.pendingDelta = 0.0f;
                channel.invokeSuspend(capturedTranslation);
                return UnitResult.INSTANCE;

            case 3: // place at the node's offset, relative to layout direction if requested
                OffsetModifierNode layerScope = (OffsetModifierNode) captured;
                PlacedChild measure = (PlacedChild) argument;
                PlacementContext placementScope = (PlacementContext) invocation;
                // rtlAware picks placeRelative, which can mirror in right-to-left layouts;
                // otherwise place uses the raw x. In both cases x and y are converted to pixels
                // first.
                boolean flipped = layerScope.rtlAware;
                float originX = layerScope.x;
                if (flipped) {
                    PlacementContext.placeRelative(placementScope, measure,
                            placementScope.toPx(originX),
                            placementScope.toPx(layerScope.y));
                } else {
                    PlacementContext.place(placementScope, measure,
                            placementScope.toPx(originX),
                            placementScope.toPx(layerScope.y));
                }
                return UnitResult.INSTANCE;

            case 4: // mark the show as fully played and store when it was played
                String apiId = (String) captured;
                Timestamp lastPlayedBackAt = (Timestamp) argument;
                DbConnection connection = (DbConnection) invocation;
                // getClass throws NullPointerException at once when no connection is passed,
                // before any SQL is prepared.
                connection.getClass();
                // The subquery copies the row's own videoDuration into playbackPosition, so the
                // show reads as played to the end; apiId is bound twice, at 1 and 3.
                String sql = "UPDATE PersistedMediathekShow SET playbackPosition=(SELECT videoDuration WHERE apiId=?), lastPlayedBackAt=? WHERE apiId=?";
                DbStatement statement = connection.prepare(sql);
                try {
                    statement.bindText(apiId, 1);
                    // A timestamp in a zone other than the system zone is rebuilt in the zone for
                    // its offset before its value is read.
                    if (lastPlayedBackAt.zone != ZoneSupport.systemZone()) {
                        lastPlayedBackAt = new Timestamp(lastPlayedBackAt.value, ZoneSupport.zoneFor(lastPlayedBackAt.zoneOffset()));
                    }
                    long startTime = lastPlayedBackAt.value;
                    // Parameter 2 is lastPlayedBackAt; the bind methods take the value first and
                    // the index second.
                    statement.bindLong(startTime, 2);
                    statement.bindText(apiId, 3);
                    statement.step();
                    return UnitResult.INSTANCE;
                } finally {
                    // The statement is closed on every path, including a failed bind or step.
                    statement.close();
                }

            case 5: // insert each query, falling back to an update on unique conflicts
                SearchQueryDao searchQueryDao = (SearchQueryDao) captured;
                SearchQueryEntity[] queries = (SearchQueryEntity[]) argument;
                DbConnection db = (DbConnection) invocation;
                db.getClass();
                UpsertAdapter wrapper = (UpsertAdapter) searchQueryDao.upsertAdapter;
                wrapper.getClass();
                // Rows are handled one at a time, so a failure that is rethrown stops the loop and
                // leaves earlier rows written.
                for (SearchQueryEntity query : queries) {
                    try {
                        SearchQueryInsertAdapter inserter = (SearchQueryInsertAdapter) wrapper.insertAdapter;
                        inserter.insert(db, query);
                    } catch (SQLException error) {
                        String message = error.getMessage();
                        if (message == null) throw error;
                        // Only a conflict goes on to the update: the message must contain "unique"
                        // (ignoring case) or one of the two code strings (case-sensitive). Any
                        // other SQLException, or one without a message, is rethrown.
                        if (!StringChecks.contains(message, "unique", true) &&
                                !StringChecks.contains(message, "2067", false) &&
                                !StringChecks.contains(message, "1555", false)) {
                            throw error;
                        }
                        SearchQueryUpdateAdapter updater = (SearchQueryUpdateAdapter) wrapper.updateAdapter;
                        // A null entry that raised a conflict is skipped instead of being bound
                        // into the update.
                        if (query == null) continue;
                        String updateSql = "UPDATE `SearchQuery` SET `query` = ?,`date` = ? WHERE `query` = ?";
                        DbStatement updateStmt = db.prepare(updateSql);
                        try {
                            updater.bind(updateStmt, query);
                            updateStmt.step();
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                Closeables.closeFinally(updateStmt, throwable);
                            }
                        }
                        Closeables.closeFinally(updateStmt, null);
                        // The changes count is read after the update, but its value is not used
                        // here.
                        DbHelpers.changes(db);
                    }
                }
                return UnitResult.INSTANCE;

            case 6: // release the handle and complete the pending task
                PendingRequestNode player = (PendingRequestNode) captured;
                PendingRequest update = (PendingRequest) argument;
                GraphicsContext result = (GraphicsContext) invocation;
                UnitResult finished = UnitResult.INSTANCE;
                GraphicsHandle holder = player.handle;
                // The handle is disposed and its field cleared, so a later run finds null and does
                // not dispose it again.
                if (holder != null) {
                    holder.dispose();
                    player.handle = null;
                }
                Task waitTask = update.task;
                // The waiting task is completed with Unit and then detached, so it is completed at
                // most once through this node.
                if (waitTask != null) {
                    waitTask.complete(finished);
                    update.task = null;
                }
                return finished;

            case 7: // register the key and return what releases it again
                StateHolder gifState = (StateHolder) captured;
                Object generationKey = argument;
                EffectScope listener = (EffectScope) invocation;
                // Adds the key to the holder's key list and returns a KeyRelease built with mode
                // 0, the holder and the same key.
                gifState.keys.add(generationKey);
                return new KeyRelease(0, gifState, generationKey);

            case 8: // build a state holder from the restored values
                Registry paging = (Registry) captured;
                RegistryEntry pagingSource = (RegistryEntry) argument;
                Map urlMap = (Map) invocation;
                // The constructor order is registry, restored map, entry, which differs from the
                // order of the stored fields.
                return new StateHolder(paging, urlMap, pagingSource);

            case 9: // place each resolved child at its position, or at zero without one
                List strongKeys = (List) captured;
                LayoutRequest request2 = (LayoutRequest) argument;
                PlacementContext placementScope0 = (PlacementContext) invocation;

                // resolve may return null, and then nothing is placed.
                ArrayList refs = PlacementHelper.resolve(strongKeys, ((Producer) request2.positionProvider));

                if (refs != null) {
                    int size = refs.size();
                    for (int i = 0; i < size; i++) {
                        ValuePair entry = (ValuePair) refs.get(i);
                        PlacedChild placeable = (PlacedChild) entry.first;
                        Producer weakRef = (Producer) entry.second;
                        // Each pair is a child and an optional position producer; a missing
                        // producer places the child at packed position 0L.
                        long origin = weakRef != null ? ((IntPosition) weakRef.produce()).packedValue : 0L;
                        PlacementContext.placeAt(placementScope0, placeable, origin);
                    }
                }
                return UnitResult.INSTANCE;

            case 10: // merge the link's style with the focused, hovered and pressed styles that apply
                Span scopePair = (Span) captured;
                FlagsState state = ((LinkState) argument).interaction;
                StyleCollector options = (StyleCollector) invocation;

                LinkTarget gesture = (LinkTarget) scopePair.item;
                LinkStyles baseOptions = gesture.styles();

                // Styles build up in layers: base, then focused (bit 1), hovered (bit 2) and
                // pressed (bit 4), each merged onto the previous result when that result is
                // non-null. With no base style and flags 2, orientation17 stays null, so the
                // hovered style stands alone as orientation18.
                TextStyleSpec orientation16 = null;
                if (baseOptions != null) {
                    orientation16 = baseOptions.style;
                }

                TextStyleSpec orientation17 = null;
                // styles() is called again for each flag rather than reusing baseOptions, so each
                // layer reads whatever the target returns at that moment.
                if ((state.flags() & 1) != 0) {
                    LinkStyles touchOptions = gesture.styles();
                    if (touchOptions != null) {
                        orientation17 = touchOptions.focusedStyle;
                    }
                }
                // When there is a base style, merge runs even if the focus bit is clear and
                // orientation17 is still null.
                if (orientation16 != null) {
                    orientation17 = orientation16.merge(orientation17);
                }

                TextStyleSpec orientation18 = null;
                if ((state.flags() & 2) != 0) {
                    LinkStyles dragOptions = gesture.styles();
                    if (dragOptions != null) {
                        orientation18 = dragOptions.hoveredStyle;
                    }
                }
                if (orientation17 != null) {
                    orientation18 = orientation17.merge(orientation18);
                }

                TextStyleSpec orientation19 = null;
                if ((state.flags() & 4) != 0) {
                    LinkStyles mixOptions = gesture.styles();
                    if (mixOptions != null) {
                        orientation19 = mixOptions.pressedStyle;
                    }
                }
                if (orientation18 != null) {
                    orientation19 = orientation18.merge(orientation19);
                }

                // A new MutableRef is made on every run, so no ref is shared between runs; the
                // final merged style, which may be null, is handed to the factory in a
                // SwitchLambda with mode 3.
                MutableRef flow = new MutableRef();
                // The collector's result is replaced each run rather than added to.
                options.result = options.factory.create(
                        new SwitchLambda(flow, scopePair, orientation19, 3)
                );
                return UnitResult.INSTANCE;

            case 11: // clip the layer to the path of the span's visible text
                LinkScope owner = (LinkScope) captured;
                Span pair = (Span) argument;
                LayerScope pane = (LayerScope) invocation;

                AnnotatedText currentClick = owner.text;
                ValueHolder selectionState = owner.layoutHolder;
                Object selectedObj = selectionState.getValue();
                AnnotatedText selectionHandler = null;

                if (selectedObj != null) {
                    LayoutInput selected = ((TextLayout) selectedObj).input;
                    if (selected != null) selectionHandler = selected.text;
                }

                PathWrapper hitResult = null;
                // Clipping happens only when the current layout was built from the same text the
                // scope holds; otherwise no shape is set and the layer is left as it was.
                if (Compare.same(currentClick, selectionHandler) && (selectedObj = selectionState.getValue()) != null) {
                    // visibleRange returns null when the span has nothing to show in this layout,
                    // and then no clip is applied.
                    Span clickRange = LinkScope.visibleRange(pair, (TextLayout) selectedObj);
                    if (clickRange != null) {
                        int endIndex = clickRange.end;
                        int startIndex = clickRange.start;
                        PathWrapper geometry = ((TextLayout) selectedObj).pathForRange(startIndex, endIndex);

                        Bounds pt1 = ((TextLayout) selectedObj).boundingBox(startIndex);
                        Bounds pt2 = ((TextLayout) selectedObj).boundingBox(endIndex - 1);

                        int lineIndex1 = ((TextLayout) selectedObj).lineOf(startIndex);
                        int lineIndex2 = ((TextLayout) selectedObj).lineOf(endIndex - 1);
                        // On one line the left edge is the smaller of the first and last
                        // characters' lefts: lefts 20 and 12 give 12. When the span wraps it
                        // starts at 0.0f, the full line start.
                        float startX = lineIndex1 == lineIndex2 ? Math.min(pt2.left, pt1.left) : 0.0f;

                        // The vertical offset is the top of the first character's box.
                        float endX = pt1.top;
                        // packs both coordinates and negates them
                        long translation = ((long)(Float.floatToRawIntBits(startX)) << 32 |
                                (Float.floatToRawIntBits(endX) & 0xFFFFFFFFL)) ^ 0x8000000080000000L;

                        // move the path to the origin
                        if (geometry.matrix == null) {
                            geometry.matrix = new Matrix();
                        } else {
                            geometry.matrix.reset();
                        }
                        // The matrix is reused (reset) or created, then set to translate by minus
                        // startX and minus the top, so lefts 12 and top 30 move the path by (-12,
                        // -30).
                        geometry.matrix.setTranslate(
                                Float.intBitsToFloat((int)(translation >> 32)),
                                Float.intBitsToFloat((int)(translation & 0xFFFFFFFFL))
                        );
                        // The path is transformed in place, so the wrapper keeps the moved path.
                        geometry.path.transform(geometry.matrix);

                        hitResult = geometry;
                    }
                }

                PathShape n2result = null;
                if (hitResult != null) {
                    n2result = new PathShape(hitResult);
                }
                if (n2result != null) {
                    // The path shape is set on every qualifying run, but the mutation bit is
                    // raised only when clip changes from false to true.
                    pane.setShape(n2result);
                    if (!pane.clip) {
                        pane.mutatedFields |= 16384;
                        pane.clip = true;
                    }
                }
                return UnitResult.INSTANCE;

            case 12: // place the children of both lists at their positions
                List keysList = (List) captured;
                List streamsList = (List) argument;
                PlacementContext placementScope12 = (PlacementContext) invocation;

                if (keysList != null) {
                    int size = keysList.size();
                    for (int i = 0; i < size; i++) {
                        // Entries in the first list always carry an IntPosition and are cast
                        // without a null check; only the list itself may be null.
                        ValuePair entry = (ValuePair) keysList.get(i);
                        PlacementContext.placeAt(placementScope12,
                                (PlacedChild) entry.first,
                                ((IntPosition) entry.second).packedValue);
                    }
                }
                if (streamsList != null) {
                    int size = streamsList.size();
                    for (int i = 0; i < size; i++) {
                        ValuePair entry = (ValuePair) streamsList.get(i);
                        PlacedChild placeholder = (PlacedChild) entry.first;
                        Producer weakRef = (Producer) entry.second;
                        // Entries in the second list may lack a producer, and those children go to
                        // packed position 0L.
                        long resolved = weakRef != null ? ((IntPosition) weakRef.produce()).packedValue : 0L;
                        PlacementContext.placeAt(placementScope12, placeholder, resolved);
                    }
                }
                return UnitResult.INSTANCE;

            case 13: // pass the details on, or show them if the first entry has a description
                MutableValue progressState = (MutableValue) argument;
                ShowDetails session = (ShowDetails) invocation;

                boolean proceedWithNext = true;
                // With a downstream callback present, the details are forwarded and the result is
                // true, with no check of the entries.
                if (captured != null) {
                    Invokable downstream = (Invokable) captured;
                    downstream.invokeSuspend(session);
                } else {
                    ShowEntry retrievalResult = (ShowEntry) Lists.firstOrNull(session.entries);
                    String description = null;
                    if (retrievalResult != null) {
                        String desc = retrievalResult.description;
                        if (desc != null) {
                            // Line breaks in the first entry's description are turned into "<br
                            // />" before the blank check.
                            description = StringEdits.replace(desc, "\n", "<br />");
                        }
                    }
                    // A missing entry, a missing description or a blank one returns false and
                    // leaves progressState unchanged; otherwise the whole details object is
                    // published.
                    if (description == null || StringChecks.isBlank(description)) {
                        proceedWithNext = false;
                    } else {
                        progressState.setValue(session);
                    }
                }
                return proceedWithNext;

            case 14: // drop the scheduled runnable
                HandlerDispatcher tracker = (HandlerDispatcher) captured;
                ScheduledRunnable scheduledTask = (ScheduledRunnable) argument;
                Throwable cause = (Throwable) invocation;
                // Removes only this runnable's pending posts from the handler; the incoming
                // throwable does not change what happens.
                tracker.handler.removeCallbacks(scheduledTask);
                return UnitResult.INSTANCE;

            case 15: // record the value and forward it to the sink
                Composition shared = (Composition) captured;
                ValueSink downstream15 = (ValueSink) argument;
                Object latest = invocation;

                // The value is recorded even when there is no sink to forward it to.
                shared.record(latest);
                if (downstream15 != null) {
                    downstream15.accept(latest);
                }
                return UnitResult.INSTANCE;

            case 16: { // store the close cause and shut down
                Coordinator composer = (Coordinator) captured;
                Throwable cause0 = (Throwable) argument;
                Throwable releaseReason = (Throwable) invocation;
                // cause and state are written together under the coordinator's lock, so readers
                // holding the lock never see one without the other.
                synchronized (composer.lock) {
                    Throwable actualCause;
                    // closeCause is always cause0, which is null when no cause0 was given. With
                    // cause0 an IOException and a CancellationException as release reason, nothing
                    // is suppressed; any other release reason is attached to cause0 as suppressed.
                    if (cause0 != null && releaseReason != null) {
                        actualCause = releaseReason instanceof CancellationException ? null : releaseReason;
                        if (actualCause != null) {
                            Throwables.addSuppressed(cause0, actualCause);
                        }
                        actualCause = cause0;
                    } else {
                        actualCause = cause0;
                    }
                    composer.closeCause = actualCause;
                    composer.stateFlow.getClass();
                    CoordinatorState shutdownState = CoordinatorState.ShutDown;
                    // The state flow is moved to ShutDown after the cause is stored, still inside
                    // the lock.
                    composer.stateFlow.updateState(null, shutdownState);
                    return UnitResult.INSTANCE;
                }
            }

            case 17: // cancel the job, then hand over the result
                TaskSupport pipeline = (TaskSupport) captured;
                ResultChannel inputState = (ResultChannel) argument;
                ResultInfo resultInfo = (ResultInfo) invocation;
                // The job is cancelled before the result is offered, so the result reaches the
                // channel only after the cancel call.
                pipeline.cancel(null);
                inputState.offer(resultInfo);
                return UnitResult.INSTANCE;

            case 18: // reset animations; pop up to the graph's start unless the current parent is in the hierarchy
                Destination parent = (Destination) captured;
                Controller state18 = ((ControllerHolder) argument).controller;
                OptionsBuilder pane18 = (OptionsBuilder) invocation;

                pane18.getClass();
                AnimationBuilder progress = pane18.animations;
                // Enter and exit animations are set to 0 and pop animations to -1 on every run,
                // before any pop-up decision.
                progress.enterAnim = 0;
                progress.exitAnim = 0;
                progress.popEnterAnim = -1;
                progress.popExitAnim = -1;

                if (parent instanceof GraphDestination) {
                    // walk up the hierarchy looking for the current destination's parent
                    Iterator iterator = Sequences.generate(parent, new ModuleFunction(22)).iterator();
                    // The walk stops at the first destination that is the same as the current
                    // destination's parent; with no current destination it is compared against
                    // null.
                    boolean matched = false;
                    while (iterator.hasNext()) {
                        Destination match = (Destination) iterator.next();
                        Destination current = state18.currentDestination();
                        if (Compare.same(match, current != null ? current.parent : null)) {
                            matched = true;
                            break;
                        }
                    }
                    // When nothing matches, navigation pops up to the graph's start destination,
                    // including it. A parent that is not a graph gets only the animation settings.
                    if (!matched) {
                        pane18.popUpToId = GraphLookup.startDestination(state18.graph()).info.id;
                        pane18.popUpToInclusive = true;
                    }
                }
                return UnitResult.INSTANCE;

            case 19: // navigate and reuse the entry if the destination stays the same
                DestinationNavigator strategy = (DestinationNavigator) captured;
                NavigationOptions group = (NavigationOptions) argument;
                StackEntry result19 = (StackEntry) invocation;

                ArgumentHolder proxy = result19.arguments;
                Destination original = result19.destination != null ? result19.destination : null;
                if (original != null) {
                    // navigate gets the destination, a bundle from the arguments and the options;
                    // a missing destination or a null navigate result gives null.
                    Destination parentProxy = strategy.navigate(original, proxy.toBundle(), group);
                    if (parentProxy != null) {
                        // When navigation lands on the same destination, the existing entry is
                        // returned unchanged. A different destination gets a new entry whose
                        // arguments are completed by withDefaults.
                        if (parentProxy.equals(original)) {
                            return result19;
                        } else {
                            return strategy.state().createEntry(parentProxy, parentProxy.withDefaults(proxy.toBundle()));
                        }
                    }
                }
                return null;

            case 20: // insert the entity
                DependencyStore controller20 = (DependencyStore) captured;
                DependencyEntity input20 = (DependencyEntity) argument;
                DbConnection database = (DbConnection) invocation;
                database.getClass();
                // Same shape as the other insert cases: the connection is null-checked, then the
                // store's insert adapter writes the entity.
                controller20.insertAdapter.insert(database, input20);
                return UnitResult.INSTANCE;

            case 21: // insert the entity
                PreferenceStore provider21 = (PreferenceStore) captured;
                PreferenceEntity payload21 = (PreferenceEntity) argument;
                DbConnection db21 = (DbConnection) invocation;
                db21.getClass();
                provider21.insertAdapter.insert(db21, payload21);
                return UnitResult.INSTANCE;

            case 22: // insert the entity
                SystemIdStore provider22 = (SystemIdStore) captured;
                SystemIdEntity payload22 = (SystemIdEntity) argument;
                DbConnection db22 = (DbConnection) invocation;
                db22.getClass();
                provider22.insertAdapter.insert(db22, payload22);
                return UnitResult.INSTANCE;

            case 23: // insert the entity
                WorkNameStore provider23 = (WorkNameStore) captured;
                WorkNameEntity payload23 = (WorkNameEntity) argument;
                DbConnection db23 = (DbConnection) invocation;
                db23.getClass();
                provider23.insertAdapter.insert(db23, payload23);
                return UnitResult.INSTANCE;

            case 24: // insert the entity
                ProgressStore provider24 = (ProgressStore) captured;
                ProgressEntity payload24 = (ProgressEntity) argument;
                DbConnection db24 = (DbConnection) invocation;
                db24.getClass();
                provider24.insertAdapter.insert(db24, payload24);
                return UnitResult.INSTANCE;

            case 25: // update the work state by id and return the changed row count
                WorkStatus stateUpdater = (WorkStatus) captured;
                String recordId = (String) argument;
                DbConnection dbConn = (DbConnection) invocation;
                dbConn.getClass();
                String sql25 = "UPDATE workspec SET state=? WHERE id=?";
                DbStatement stmt25 = dbConn.prepare(sql25);
                int affected = 0;
                try {
                    // The work status is converted to its stored int, bound at 1, with the id at
                    // 2.
                    int stateValue = StateConverters.stateToInt(stateUpdater);
                    stmt25.bindLong(stateValue, 1);
                    stmt25.bindText(recordId, 2);
                    stmt25.step();
                    // The change count is read before the statement is closed, so it reflects this
                    // update; a failure propagates and nothing is returned.
                    affected = DbHelpers.changes(dbConn);
                } finally {
                    stmt25.close();
                }
                return affected;

            case 26: // update the work output by id
                WorkData writer26 = (WorkData) captured;
                String id26 = (String) argument;
                DbConnection dbConn26 = (DbConnection) invocation;
                dbConn26.getClass();
                String sql26 = "UPDATE workspec SET output=? WHERE id=?";
                DbStatement stmt26 = dbConn26.prepare(sql26);
                try {
                    WorkData payload26 = WorkData.EMPTY;
                    // The captured data is serialized to bytes for the output column; the EMPTY
                    // constant above takes no part in what is written.
                    byte[] arr = DbHelpers.toByteArray(writer26);
                    int index = 1;
                    // bindBlob takes the index first, unlike bindText and bindLong.
                    stmt26.bindBlob(index, arr);
                    stmt26.bindText(id26, 2);
                    stmt26.step();
                } finally {
                    stmt26.close();
                }
                return UnitResult.INSTANCE;

            case 27: // insert the entity
                SpecStore provider27 = (SpecStore) captured;
                SpecEntity payload27 = (SpecEntity) argument;
                DbConnection db27 = (DbConnection) invocation;
                db27.getClass();
                provider27.insertAdapter.insert(db27, payload27);
                return UnitResult.INSTANCE;

            // Handles state 28 and every other state not matched above.
            default: // insert the entity
                TagStore provider28 = (TagStore) captured;
                TagEntity payload28 = (TagEntity) argument;
                DbConnection db28 = (DbConnection) invocation;
                db28.getClass();
                provider28.insertAdapter.insert(db28, payload28);
                return UnitResult.INSTANCE;
        }
    }
}
