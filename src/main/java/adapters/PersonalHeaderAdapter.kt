/*
 * Shows either no row or one header row with a fixed title and icon, depending on showHeader.
 * onCreateViewHolder sets up the "more" button's click handler once for each view.
 * onBindViewHolder then sets the row's top margin and whether the button is visible. Both flags
 * are read only when the item count is asked for or a row is bound, so a change appears only after
 * that happens.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import de.dalrivan.code.zapp.R
import databinding.PersonalHeaderBinding

/**
 * Shows a single header item with title, icon and an optional "more" button.
 */
class PersonalHeaderAdapter(
    @StringRes private val titleRes: Int,
    @DrawableRes private val iconRes: Int,
    private val listener: MoreListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is zero when showHeader is false, so the header takes no space.
     */
    override fun getItemCount(): Int {
        return if (showHeader) 1 else 0
    }

    @JvmField
    var showMoreButton = false
    var showHeader = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a HeaderViewHolder.
        val viewHolder = holder as HeaderViewHolder

        val resources = viewHolder.itemView.resources
        val margin = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)

        val layoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        // A row at position 0 gets no top margin, and every other position gets
        // activity_vertical_margin.
        layoutParams.topMargin = if (position == 0) 0 else margin

        viewHolder.itemView.layoutParams = layoutParams

        viewHolder.binding.run {
            title.setText(titleRes)
            icon.setImageResource(iconRes)
            // The button shows only when showMoreButton is true and a listener exists, so a null
            // listener keeps it hidden whatever the flag says.
            more.visibility = if (showMoreButton && listener != null) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.personal_fragment_header_item, parent, false)

        val binding = PersonalHeaderBinding.bind(view)

        // Without a listener, the button is hidden when the view is created and never gets a click
        // handler.
        if (listener == null) {
            binding.more.visibility = View.GONE
        } else {
            binding.more.setOnClickListener { listener.onMoreClick() }
        }

        return HeaderViewHolder(binding)
    }

    private class HeaderViewHolder(
        val binding: PersonalHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

}
