package items;

import android.view.View;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

/**
 * The screen that shows a list of shows: a click opens a show, a long click its menu.
 */
public interface ItemListener {
	void openDetail(SellelioShow show);

	/**
	 * Called on a long click; view is the item a menu can anchor to.
	 */
	void onShowClick(SellelioShow show, View view);
}
