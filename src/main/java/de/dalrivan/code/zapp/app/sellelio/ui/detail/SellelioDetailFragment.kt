/*
 * Displays one show's texts in a detail layout. The show travels as a Serializable in the
 * arguments Bundle under sellelio_show: open writes it and onCreateView reads it back, so the two
 * keys must match.
 */
package de.dalrivan.code.zapp.app.sellelio.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.models.shows.SellelioShow

/**
 * Shows one show, given as the argument sellelio_show.
 */
class SellelioDetailFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.sellelio_detail_fragment, container, false)
		// If the argument is missing, the cast throws, since null cannot be cast to SellelioShow.
		@Suppress("DEPRECATION")
		val show = requireArguments().getSerializable("sellelio_show") as SellelioShow
		ViewCompat.requireViewById<TextView>(view, R.id.topic).text = show.topic
		ViewCompat.requireViewById<TextView>(view, R.id.title).text = show.title
		ViewCompat.requireViewById<TextView>(view, R.id.channel).text = show.channel
		ViewCompat.requireViewById<TextView>(view, R.id.time).text = show.formattedTimestamp
		ViewCompat.requireViewById<TextView>(view, R.id.duration).text = show.formattedDuration
		ViewCompat.requireViewById<TextView>(view, R.id.description).text = show.description
		return view
	}

	companion object {
		// -1 marks that no persisted show id is given.
		fun open(fragment: Fragment, show: SellelioShow) {
			val args = Bundle()
			args.putSerializable("sellelio_show", show)
			args.putInt("persisted_show_id", -1)
			// Navigation goes through the action to_sellelioDetailFragment, so the calling
			// fragment's current destination must define that action.
			NavHostFragment.findNavController(fragment).navigate(R.id.to_sellelioDetailFragment, args, null)
		}
	}
}
