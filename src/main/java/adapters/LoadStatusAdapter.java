package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import databinding.PersonalFragmentLoadStatusItemBinding;

import de.dalrivan.code.zapp.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final int messageRes;
	public boolean empty;
	public boolean firstLoad;

	/**
	 * messageRes is a string resource id; every status row shows this same text.
	 */
	public LoadStatusAdapter(int messageRes) {
		this.messageRes = messageRes;
		// Both flags start true, so getItemCount() counts no row until setState runs once.
		this.empty = true;
		this.firstLoad = true;
	}

	// A single status row, shown only after a count was set and it was 0
	@Override
	public final int getItemCount() {
		return empty && !firstLoad ? 1 : 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LoadStatusViewHolder loadStatusHolder = (LoadStatusViewHolder) holder;
		loadStatusHolder.binding.text.setText(messageRes);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_fragment_load_status_item, parent, false);
		if (view != null) {
			MaterialTextView textView = (MaterialTextView) view;
			PersonalFragmentLoadStatusItemBinding binding = new PersonalFragmentLoadStatusItemBinding(textView, textView);
			return new LoadStatusViewHolder(binding);
		}
		throw new NullPointerException("Missing required view with ID: rootView");
	}

	public final void setState(int count) {
		firstLoad = false;
		// Only a count of 0 keeps the row; any other value hides it until a later 0.
		empty = count == 0;
		notifyDataSetChanged();
	}
}
