/*
 * Drives show rows on MainActivity's first screen. Each test starts with one bookmarked show and
 * one downloaded show. A click on a row opens its detail, and a long click opens a popup menu
 * whose first item bookmarks the show or removes its bookmark.
 */
package de.dalrivan.code.zapp.app.menu;

import static de.dalrivan.code.zapp.Screen.find;
import static de.dalrivan.code.zapp.Screen.insertShow;
import static de.dalrivan.code.zapp.Screen.settle;
import static de.dalrivan.code.zapp.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import de.dalrivan.code.zapp.app.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ShowItemTest {

	private View root;

	@Before
	public void startWithShows() {
		// A nonzero bookmarkedAt of 100 makes the first row bookmarked. Download status 4 with
		// downloadedAt 300 puts the second row among the downloads, because 4 is in the download
		// query's IN list.
		insertShow("b1", "Bookmarked show", 100, 0, 0);
		insertShow("d1", "Downloaded show", 0, 4, 300);
		root = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
		settle();
	}

	@Test
	public void clickOpensTheDetail() {
		((View) find(root, "Downloaded show").getParent()).performClick();
		settle();

		assertEquals(Arrays.asList("Show", "Topic", "Downloaded show", "ARD"), texts(root).subList(0, 4));
	}

	@Test
	public void menuBookmarksAnUnbookmarkedShow() {
		chooseMenuItem("Downloaded show", "Bookmark");

		assertTrue(bookmarks().contains("Downloaded show"));
	}

	@Test
	public void menuRemovesTheBookmarkOfABookmarkedShow() {
		chooseMenuItem("Bookmarked show", "Remove bookmark");

		assertFalse(bookmarks().contains("Bookmarked show"));
	}

	private void chooseMenuItem(String show, String item) {
		((View) find(root, show).getParent()).performLongClick();
		settle();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The first menu item must match the show's state: Bookmark for a show without a bookmark,
		// Remove bookmark for a bookmarked one.
		assertEquals(item, menu.getMenu().getItem(0).getTitle().toString());
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
		settle();
	}

	private List<String> bookmarks() {
		List<String> texts = texts(root);
		// Returns the texts from the Bookmarks heading to the end. Without that heading, indexOf
		// gives -1 and subList throws.
		return texts.subList(texts.indexOf("Bookmarks"), texts.size());
	}
}
