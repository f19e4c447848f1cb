/*
 * Rebuilds a paged list from a stream of paging events and can replay it as one snapshot.
 * handleEvent() folds each event into a deque of pages, two placeholder counters, the source load
 * states kept in an ObjectHolder, and the latest mediator states kept in pendingLoad. buildPages()
 * returns cf.u_2.n before the first event, a load-states-only event while no pages are held, and
 * otherwise a single refresh event built from the pages and counters.
 */
package app.flow;

import app.builder.ObjectHolder;

import java.util.ArrayList;
import java.util.List;

public final class NestedPrefetchController {
    public int anchorPosition;
    public int placeholderCount;
    public boolean isLoading;
    public final List pages;
    public final Object pagingSource;
    public Object pendingLoad;

    /**
     * This form stores pages as the given list and pagingSource as an array of lists, but
     * handleEvent and buildPages cast them to cf.l_2 and ObjectHolder, so those methods need the
     * no-argument constructor. An empty states list is reported through c0.a_2.a.
     */
    public NestedPrefetchController(g0.p0_2 initialPendingLoad, List states) {
        pendingLoad = initialPendingLoad;
        pages = states;
        pagingSource = new List[states.size()];
        if (states.isEmpty()) {
            c0.a_2.a("NestedPrefetchController shouldn't be created with no states");
        }
    }

    /**
     * pendingLoad stays null until an insert or load-states event sets it.
     */
    public NestedPrefetchController() {
        pages = new cf.l_2();
        pagingSource = new ObjectHolder(4);
    }

    public List buildPages() {
        cf.l_2 pagesList = (cf.l_2) pages;
        // isLoading becomes true on the first event and is never cleared, so only a controller
        // that has seen no events returns cf.u_2.n.
        if (!isLoading) {
            return cf.u_2.n;
        }
        ArrayList result = new ArrayList<>();
        LoadStates loadStates = ((ObjectHolder) pagingSource).snapshotState();
        // With no pages, only the load states are reported, with the mediator states taken from
        // pendingLoad.
        if (pagesList.isEmpty()) {
            result.add(new LoadStatesEvent(loadStates, (LoadStates) pendingLoad));
            return result;
        }
        InsertEvent empty = InsertEvent.EMPTY;
        result.add(PageEvents.refresh(cf.n_2.E0(pagesList), anchorPosition, placeholderCount, loadStates,
                (LoadStates) pendingLoad));
        return result;
    }

    public void handleEvent(PrefetchEvent event) {
        cf.l_2 pages = (cf.l_2) this.pages;
        ObjectHolder pagingSource = (ObjectHolder) this.pagingSource;
        // Set for every event, including those that end in a6.c_2.c().
        isLoading = true;

        if (event instanceof InsertEvent) {
            InsertEvent insert = (InsertEvent) event;
            pagingSource.restoreFrom(insert.sourceStates);
            pendingLoad = insert.mediatorStates;
            int serial = insert.placeholdersBefore;
            List pages_event = insert.pages;
            int placeholderCount_event = insert.placeholdersAfter;
            // Ordinal 0 replaces all pages and both counters. Ordinal 1 adds pages at the front
            // and sets only anchorPosition, from placeholdersBefore. Ordinal 2 appends pages and
            // sets only placeholderCount, from placeholdersAfter. Any other ordinal goes to
            // a6.c_2.c().
            switch (insert.loadType.ordinal()) {
                case 0:
                    pages.clear();
                    this.placeholderCount = placeholderCount_event;
                    anchorPosition = serial;
                    pages.addAll(pages_event);
                    return;
                case 1:
                    {
                        this.anchorPosition = serial;
                        // walk the inserted pages backwards so they keep their order at the front
                        int last = pages_event.size() - 1;
                        // Counts down from last to 0 in steps of -1. For example, new pages [A, B]
                        // are added as B and then A, so the deque starts with A, B.
                        xf.c_2 idx = new xf.c_2(last, h5.f_2.F(last, 0, -1), -1);
                        while (idx.p) {
                            pages.addFirst(pages_event.get(idx.nextInt()));
                        }
                        return;
                    }
                case 2:
                    this.placeholderCount = placeholderCount_event;
                    pages.addAll(pages_event);
                    return;
                default:
                    a6.c_2.c();
                    return;
            }
        }
        if (event instanceof DropEvent) {
            DropEvent drop = (DropEvent) event;
            // The source state for the dropped end is reset to not-loading before the pages are
            // removed.
            pagingSource.setStateFor(drop.loadType, LoadStateNotLoading.INSTANCE_FALSE);
            // Ordinal 1 drops pages from the front and sets the leading count; 2 from the back.
            boolean prepend = drop.loadType.ordinal() == 1;
            if (prepend) {
                anchorPosition = drop.placeholdersRemaining;
            } else {
                placeholderCount = drop.placeholdersRemaining;
            }
            // Removes maxPageOffset - minPageOffset + 1 pages; for example, offsets 2 to 4 remove
            // three pages. Any ordinal other than 1, including 0, removes from the back.
            for (int offset = drop.minPageOffset; offset <= drop.maxPageOffset; offset++) {
                if (prepend) {
                    pages.removeFirst();
                } else {
                    pages.removeLast();
                }
            }
            return;
        }
        if (event instanceof LoadStatesEvent) {
            LoadStatesEvent upd = (LoadStatesEvent) event;
            pagingSource.restoreFrom(upd.sourceStates);
            pendingLoad = upd.mediatorStates;
            return;
        }
        // Replaces everything with a single DataPage(0, items) and sets both counters to zero;
        // load states are left as they are.
        if (event instanceof StaticDataEvent) {
            StaticDataEvent reset = (StaticDataEvent) event;
            pages.clear();
            placeholderCount = 0;
            this.anchorPosition = 0;
            pages.addLast(new DataPage(0, reset.items));
            return;
        }
        // Any other event type goes to a6.c_2.c() after isLoading has already been set.
        a6.c_2.c();
    }
}
