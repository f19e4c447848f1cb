/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. Kind 0 keeps its own
 * ArrayList, which replaceItems updates through a synchronous DiffUtil pass, and each row is bound
 * by launching a BindJob in a lifecycle scope. Kind 1 shows ChipItems from an AsyncListDiffer that
 * submitList feeds. Each adapter callback switches on kind and casts the shared Object fields to
 * match, so calling a method meant for the other mode fails with ClassCastException. The ChipType
 * given at construction goes to every chip holder and decides how its chip looks.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import databinding.ItemBinding;

import de.dalrivan.code.zapp.R;

import diff.ChipDiffCallback;
import diff.ItemDiffCallback;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;

import items.ItemListener;
import items.ItemLongClickListener;
import items.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import jobs.BindJob;

import listeners.ClickListener;

import search.ChipItem;
import search.ChipListener;
import search.ChipType;
import search.ChipViewHolder;
import search.FixedCheckListener;

import views.SingleViewBinding;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	// 0: item list bound through a lifecycle scope, 1: search chips backed by a differ
	public final int kind;
	/**
	 * These fields change meaning with kind. Kind 0 stores the lifecycle scope, listener and
	 * ArrayList; kind 1 stores the AsyncListDiffer, ChipType and ChipListener. A cast for the wrong
	 * kind throws ClassCastException.
	 */
	public final Object differ;
	public final Object config;
	public final Object items;

	/**
	 * Kind 0 starts with an empty list, so it shows no rows until replaceItems runs.
	 */
	public ContentAdapter(LifecycleCoroutineScope lifecycleScope, ItemListener listener) {
		this.kind = 0;
		this.differ = lifecycleScope;
		this.config = listener;
		this.items = new ArrayList<>();
	}

	public ContentAdapter(ChipType type, ChipListener listener) {
		this.kind = 1;
		ChipDiffCallback diffCallback = new ChipDiffCallback();
		// Routes the differ's computed changes to this adapter's notify calls, so kind 1 needs no
		// manual notification.
		AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
		// The builder creates its two-thread pool at most once and then reuses it.
		AsyncDifferConfig differConfig = new AsyncDifferConfig.Builder(diffCallback).build();

		this.differ = new AsyncListDiffer(updateCallback, differConfig);

		this.config = type;
		this.items = listener;
	}

	@Override
	public final int getItemCount() {
		// Any kind other than 0 is treated as the chip mode.
		switch (kind) {
			case 0:
				return ((ArrayList) items).size();
			default:
				return ((AsyncListDiffer) differ).getCurrentList().size();
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (kind) {
			case 0: {
				ItemViewHolder itemHolder = (ItemViewHolder) holder;
				LifecycleCoroutineScope lifecycleScope = (LifecycleCoroutineScope) differ;
				// Binding is asynchronous: the BindJob receives only the holder and this adapter,
				// not position, and this call returns before the row is filled.
				BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BindJob(itemHolder, this, null, 10));
				return;
			}
			default: {
				ChipViewHolder chipHolder = (ChipViewHolder) holder;
				ChipItem chipItem = (ChipItem) ((AsyncListDiffer) differ).getCurrentList().get(position);
				Chip chip = (Chip) chipHolder.binding.view;
				chip.setChipIconResource(chipItem.getIcon());
				ChipType type = chipHolder.type;
				// Example: a Suggestion chip is neither checkable nor checked and shows its icon.
				// An InteractableFilter chip is checked and shows the close icon. A
				// NonInteractableFilter chip is checked and shows neither icon.
				chip.setCheckable(type != ChipType.Suggestion);
				chip.setChecked(type != ChipType.Suggestion);
				chip.setCloseIconVisible(type == ChipType.InteractableFilter);
				chip.setChipIconVisible(type == ChipType.Suggestion);
				// The holder's type comes from config, so all chips of one adapter take the same
				// branch here.
				if (type == ChipType.NonInteractableFilter) {
					chip.setOnCheckedChangeListener(new FixedCheckListener());
				}
				chip.setText(chipItem.getLabel());
				return;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (kind) {
			case 0: {
				ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				ItemViewHolder itemHolder = new ItemViewHolder(binding, false, (LifecycleCoroutineScope) differ);

				View root = binding.root;
				root.setOnClickListener(new ClickListener(3, this, itemHolder));
				root.setOnLongClickListener(new ItemLongClickListener(this, itemHolder, binding, 1));

				return itemHolder;
			}
			default: {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_chip, parent, false);
				ChipViewHolder chipHolder;
				// Without the inflated view no holder can be built, so creation stops with
				// NullPointerException.
				if (view != null) {
					Chip chip = (Chip) view;
					SingleViewBinding binding = new SingleViewBinding(18, chip);
					chipHolder = new ChipViewHolder(binding, (ChipType) config);
					chip.setOnClickListener(new ClickListener(4, this, chipHolder));
				} else {
					throw new NullPointerException("Missing required view with ID: rootView");
				}
				return chipHolder;
			}
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		switch (kind) {
			case 0: {
				ItemViewHolder itemHolder = (ItemViewHolder) holder;
				// Only item holders are released here; chip holders are left as they are.
				itemHolder.recycle();
				return;
			}
			default:
				return;
		}
	}

	public void replaceItems(List newItems) {
		// Fails with NullPointerException on null before the stored list is touched.
		newItems.getClass();
		ArrayList oldList = (ArrayList) items;
		// The diff must run before clear(), while oldList still holds the old rows; it runs
		// synchronously on the calling thread.
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(oldList, newItems));
		oldList.clear();
		oldList.addAll(newItems);
		// Notifications go out only after the swap, so getItemCount already reports the new size
		// when RecyclerView reacts.
		diffResult.dispatchUpdatesTo(this);
	}

	public void submitList(ArrayList list) {
		// Only identity is compared; the same list instance changed in place is ignored. The
		// first list is not diffed; later ones are diffed against the previous list on the
		// worker executor.
		((AsyncListDiffer) this.differ).submitList(list);
	}
}
