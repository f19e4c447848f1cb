/*
 * Checks how PersonalListObserver feeds a list of shows into a PersonalFragment section. An empty
 * list gives one status row, no content rows and no "more" button. A non-empty list gives content
 * rows and the button. The observer built with 2 is checked against the bookmark adapters, and the
 * one built with 0 against the downloads header, whose change notifications are counted to show
 * they arrive only when the button flag changes.
 */
package de.dalrivan.code.zapp.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adapters.LoadStatusAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.personal.PersonalListObserver;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.models.shows.SellelioShow;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalListObserverTest {

	/**
	 * One show is enough to make a section non-empty; none of its field values is asserted on.
	 */
	private static final List<SellelioShow> ONE_SHOW = Collections.singletonList(new SellelioShow(
			"a", "Topic", "Title", null, "ARD", 1, 1, "60", 1, null, null, "http://localhost/v.mp4", null, null));

	@Test
	public void emptySectionShowsStatusRowAndNoMoreButton() {
		PersonalFragment fragment = new PersonalFragment();
		new PersonalListObserver(fragment, 2).emit(Collections.emptyList(), null);

		assertFalse(fragment.bookmarkHeader.showMoreButton);
		assertEquals(1, fragment.bookmarkStatus.getItemCount());
		assertEquals(0, fragment.bookmarkAdapter.getItemCount());

		// A new observer on the same fragment replaces the empty state, so the status row goes
		// away and the content row appears.
		new PersonalListObserver(fragment, 2).emit(ONE_SHOW, null);

		assertTrue(fragment.bookmarkHeader.showMoreButton);
		assertEquals(0, fragment.bookmarkStatus.getItemCount());
		assertEquals(1, fragment.bookmarkAdapter.getItemCount());
	}

	@Test
	public void statusRowOnlyAfterTheFirstState() {
		LoadStatusAdapter status = new LoadStatusAdapter(R.string.personal_no_downloads);
		assertEquals(0, status.getItemCount());

		status.setState(0);

		assertEquals(1, status.getItemCount());
	}

	@Test
	public void headerNotifiedOnlyWhenTheFlagFlips() {
		PersonalFragment fragment = new PersonalFragment();
		// A one-element array lets the anonymous observer change the count, since captured locals
		// must be effectively final.
		int[] changes = new int[1];
		fragment.downloadsHeader.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				changes[0]++;
			}
		});
		PersonalListObserver observer = new PersonalListObserver(fragment, 0);

		observer.emit(ONE_SHOW, null);
		observer.emit(ONE_SHOW, null);
		// The second identical emit leaves the flag true, so it sends no further change to the
		// header.
		assertEquals(1, changes[0]);

		observer.emit(Collections.emptyList(), null);
		assertEquals(2, changes[0]);
	}
}
