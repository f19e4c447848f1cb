/*
 * Checks the personal page of MainActivity against the show table. It covers the page's sections,
 * its empty state, how it reacts to a table change, and the More link that lists every show of a
 * section.
 */
package de.dalrivan.code.zapp.app.personal;

import static de.dalrivan.code.zapp.Screen.find;
import static de.dalrivan.code.zapp.Screen.insertShow;
import static de.dalrivan.code.zapp.Screen.settle;
import static de.dalrivan.code.zapp.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import de.dalrivan.code.zapp.Screen;
import de.dalrivan.code.zapp.app.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class PersonalFragmentTest {

	@Test
	public void showsSectionsAndFollowsTheTable() {
		insertShow("b1", "Bookmark one", 100, 0, 0);
		insertShow("b2", "Bookmark two", 200, 0, 0);
		insertShow("d1", "Download one", 0, 4, 300);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		settle();
		View root = activity.getWindow().getDecorView();

		int downloads = texts(root).indexOf("Downloads");
		// The Downloads section lists More right after its heading, then each show's topic and
		// title.
		assertEquals(Arrays.asList("Downloads", "More", "Topic", "Download one"), texts(root).subList(downloads, downloads + 4));
		List<String> continueWatching = texts(root).subList(texts(root).indexOf("Continue watching"), texts(root).indexOf("Bookmarks"));
		// insertShow sets no playback position, so this section shows only its empty text.
		assertEquals(Arrays.asList("Continue watching", "Nothing started yet."), continueWatching);
		assertTrue(texts(root).containsAll(Arrays.asList("Bookmark two", "Bookmark one")));

		// d1 becomes the newest bookmark, at 400. With two shows per section, the list becomes d1
		// and b2 (200), and b1 (100) drops out.
		Screen.write("UPDATE PersistedMediathekShow SET bookmarked=1, bookmarkedAt=400 WHERE apiId=?", "d1");
		settle();
		List<String> bookmarks = texts(root).subList(texts(root).indexOf("Bookmarks"), texts(root).size());
		assertTrue(bookmarks.contains("Download one"));
		assertFalse(bookmarks.contains("Bookmark one"));
	}

	@Test
	public void moreOpensEveryShowOfItsKind() {
		insertShow("b1", "Bookmark one", 100, 0, 0);
		insertShow("b2", "Bookmark two", 200, 0, 0);
		insertShow("b3", "Bookmark three", 300, 0, 0);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		settle();
		View root = activity.getWindow().getDecorView();
		// There are three bookmarks, at 300, 200 and 100, and only two shows per section, so the
		// oldest, b1, stays hidden.
		assertFalse(texts(root).contains("Bookmark one"));

		// Clicks the first shown More link; after that, all three bookmarks must appear.
		find(root, "More").performClick();
		settle();

		assertTrue(texts(root).containsAll(Arrays.asList("Bookmark three", "Bookmark two", "Bookmark one")));
	}
}
