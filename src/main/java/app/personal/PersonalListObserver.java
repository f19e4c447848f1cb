package app.personal;

import adapters.ContentAdapter;
import adapters.PersonalHeaderAdapter;

import kotlin.coroutines.Continuation;

import de.dalrivan.code.zapp.app.personal.PersonalFragment;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class PersonalListObserver implements FlowCollector {

    /**
     * 0 feeds downloads, 1 feeds continue watching, and any other value feeds bookmarks.
     */
    public final int kind;
    public final PersonalFragment personalFragment;

    public PersonalListObserver(PersonalFragment personalFragment, int i) {
        this.kind = i;
        this.personalFragment = personalFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PersonalHeaderAdapter personalHeaderAdapter;
        // obj must be a List, or the cast throws.
        List list = (List) obj;
        switch (kind) {
            case 0:
                PersonalFragment personalFragment = this.personalFragment;
                ContentAdapter contentAdapter = personalFragment.downloadsAdapter;
                contentAdapter.replaceItems(list);
                personalHeaderAdapter = personalFragment.downloadsHeader;
                // The more button shows only for a non-empty list. Header row 0 is notified only
                // when the flag actually flips, which avoids needless rebinds.
                boolean z = !list.isEmpty();
                if (personalHeaderAdapter.showMoreButton != z) {
                    personalHeaderAdapter.showMoreButton = z;
                    personalHeaderAdapter.notifyItemRangeChanged(0, 1, null);
                }
                // The counter receives the list size, so it gets 0 for an empty list.
                personalFragment.downloadsCounter.setState(list.size());
                return Unit.INSTANCE;
            case 1:
                PersonalFragment personalFragment2 = this.personalFragment;
                ContentAdapter contentAdapter2 = personalFragment2.continueWatchingAdapter;
                contentAdapter2.replaceItems(list);
                personalHeaderAdapter = personalFragment2.continueWatchingHeader;
                boolean z2 = !list.isEmpty();
                if (personalHeaderAdapter.showMoreButton != z2) {
                    personalHeaderAdapter.showMoreButton = z2;
                    personalHeaderAdapter.notifyItemRangeChanged(0, 1, null);
                }
                // Same steps as for downloads, applied to the continue watching adapter, header
                // and counter.
                personalFragment2.continueWatchingCounter.setState(list.size());
                return Unit.INSTANCE;
            default:
                PersonalFragment personalFragment3 = this.personalFragment;
                ContentAdapter contentAdapter3 = personalFragment3.bookmarkAdapter;
                contentAdapter3.replaceItems(list);
                personalHeaderAdapter = personalFragment3.bookmarkHeader;
                boolean z3 = !list.isEmpty();
                if (personalHeaderAdapter.showMoreButton != z3) {
                    personalHeaderAdapter.showMoreButton = z3;
                    personalHeaderAdapter.notifyItemRangeChanged(0, 1, null);
                }
                // Same steps as for downloads, applied to the bookmark adapter, header and
                // counter.
                personalFragment3.bookmarkCounter.setState(list.size());
                return Unit.INSTANCE;
        }
    }
}
