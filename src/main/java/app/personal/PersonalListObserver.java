/*
 * Collects list emissions from a flow and pushes each list into one of three sections of a
 * PersonalFragment, chosen by kind: 0 for downloads, 1 for continue watching, any other value for
 * bookmarks. For each emission, the section's adapter receives the new items. The header's more
 * button is shown only while the list is non-empty, and the section's status row receives the list
 * size.
 */
package app.personal;

import adapters.PersonalHeaderAdapter;

import kotlin.coroutines.Continuation;

import de.dalrivan.code.zapp.app.personal.PersonalFragment;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class PersonalListObserver implements FlowCollector {

    /**
     * Selects the section. Values other than 0 and 1, such as 2 or -1, all go to the bookmarks
     * branch.
     */
    public final int kind;
    public final PersonalFragment personalFragment;

    public PersonalListObserver(PersonalFragment personalFragment, int kind) {
        this.kind = kind;
        this.personalFragment = personalFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PersonalHeaderAdapter personalHeaderAdapter;
        boolean hasShows;
        List list = (List) obj;
        switch (kind) {
            case 0:
                personalFragment.downloadsAdapter.replaceItems(list);
                personalHeaderAdapter = personalFragment.downloadsHeader;
                hasShows = !list.isEmpty();
                // The header's first item is notified only when the flag flips. For example, a
                // list going from 0 to 3 items turns the button on with one rebind, while going
                // from 3 to 5 items causes no rebind.
                if (personalHeaderAdapter.showMoreButton != hasShows) {
                    personalHeaderAdapter.showMoreButton = hasShows;
                    personalHeaderAdapter.notifyItemRangeChanged(0, 1, null);
                }
                // The status row receives the list size, so it gets 0 for an empty list.
                personalFragment.downloadsStatus.setState(list.size());
                return Unit.INSTANCE;
            case 1:
                personalFragment.continueWatchingAdapter.replaceItems(list);
                personalHeaderAdapter = personalFragment.continueWatchingHeader;
                hasShows = !list.isEmpty();
                if (personalHeaderAdapter.showMoreButton != hasShows) {
                    personalHeaderAdapter.showMoreButton = hasShows;
                    personalHeaderAdapter.notifyItemRangeChanged(0, 1, null);
                }
                // Same steps as for downloads, applied to the continue watching adapter, header
                // and status row.
                personalFragment.continueWatchingStatus.setState(list.size());
                return Unit.INSTANCE;
            default:
                personalFragment.bookmarkAdapter.replaceItems(list);
                personalHeaderAdapter = personalFragment.bookmarkHeader;
                hasShows = !list.isEmpty();
                if (personalHeaderAdapter.showMoreButton != hasShows) {
                    personalHeaderAdapter.showMoreButton = hasShows;
                    personalHeaderAdapter.notifyItemRangeChanged(0, 1, null);
                }
                // Same steps as for downloads, applied to the bookmark adapter, header and
                // status row.
                personalFragment.bookmarkStatus.setState(list.size());
                return Unit.INSTANCE;
        }
    }
}
