package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import databinding.ItemBinding;

import de.dalrivan.code.zapp.R;

import diff.ChipDiffCallback;
import diff.ItemDiffCallback;

import f8.j0_2;
import f8.p1_2;
import f8.q0_2;
import f8.s_2;

import ig.y_2;

import items.ItemListener;
import items.ItemLongClickListener;
import items.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jobs.BindJob;

import listeners.ClickListener;

import r7.v_2;

import search.ChipItem;
import search.ChipListener;
import search.ChipType;
import search.ChipViewHolder;
import search.FixedCheckListener;

import views.SingleViewBinding;

public final class ContentAdapter extends q0_2 {

	// 0: item list bound through a lifecycle scope, 1: search chips backed by a differ
	public final int kind;
	/**
	 * These fields change meaning with kind. Kind 0 stores the lifecycle scope, listener and
	 * ArrayList; kind 1 stores the f8.f_2 differ, ChipType and ChipListener. A cast for the wrong
	 * kind throws ClassCastException.
	 */
	public final Object differ;
	public final Object config;
	public final Object items;

	public ContentAdapter(androidx.lifecycle.v_2 lifecycleScope, ItemListener listener) {
		this.kind = 0;
		this.differ = lifecycleScope;
		this.config = listener;
		this.items = new ArrayList<>();
	}

	public ContentAdapter(ChipType config, ChipListener items) {
		this.kind = 1;
		ChipDiffCallback diffCallback = new ChipDiffCallback();
		j0_2 listener = new j0_2(this);
		Object differDefault = f8.f_2.h;
		a0.a_2 updateCallback = new a0.a_2(25, this);

		// The two-thread pool is created at most once under the lock and then reused through
		// f8.b_2.b.
		synchronized (f8.b_2.a) {
			if (f8.b_2.b == null) {
				f8.b_2.b = Executors.newFixedThreadPool(2);
			}
		}
		ExecutorService workerThreadExecutor = f8.b_2.b;
		v_2 differConfig = new v_2(21, workerThreadExecutor, diffCallback);

		this.differ = new f8.f_2(updateCallback, differConfig);
		((f8.f_2) this.differ).d.add(listener);

		this.config = config;
		this.items = items;
	}

	@Override
	public final int d() {
		switch (kind) {
			case 0:
				return ((ArrayList) items).size();
			default:
				return ((f8.f_2) differ).f.size();
		}
	}

	@Override
	public final void k(p1_2 holder, int position) {
		switch (kind) {
			case 0: {
				ItemViewHolder itemHolder = (ItemViewHolder) holder;
				androidx.lifecycle.v_2 lifecycleScope = (androidx.lifecycle.v_2) differ;
				// Kind 0 binding is delegated to a BindJob for this holder; position is not used.
				y_2.x(lifecycleScope, null, null, new BindJob(itemHolder, this, null, 10), 3);
				return;
			}
			default: {
				ChipViewHolder chipHolder = (ChipViewHolder) holder;
				ChipItem chipItem = (ChipItem) ((f8.f_2) differ).f.get(position);
				SingleViewBinding binding = chipHolder.binding;
				((Chip) binding.view).setChipIconResource(chipItem.getIcon());
				Chip chip = (Chip) binding.view;
				// The type comes from the adapter's config passed in at creation, so every chip in
				// one adapter shares it.
				ChipType type = chipHolder.type;
				ChipType suggestion = ChipType.Suggestion;
				chip.setCheckable(type != suggestion);
				chip.setChecked(type != suggestion);
				chip.setCloseIconVisible(type == ChipType.InteractableFilter);
				chip.setChipIconVisible(type == suggestion);
				// This listener is never removed, which holds only because all holders of this
				// adapter have the same type.
				if (type == ChipType.NonInteractableFilter) {
					chip.setOnCheckedChangeListener(new FixedCheckListener());
				}
				chip.setText(chipItem.getLabel());
				return;
			}
		}
	}

	@Override
	public final p1_2 m(ViewGroup parent, int viewType) {
		switch (kind) {
			case 0: {
				ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				ItemViewHolder itemHolder = new ItemViewHolder(binding, false, (androidx.lifecycle.v_2) differ);

				View root = binding.root;
				root.setOnClickListener(new ClickListener(3, this, itemHolder));
				root.setOnLongClickListener(new ItemLongClickListener(this, itemHolder, binding, 1));

				return itemHolder;
			}
			default: {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_chip, parent, false);
				ChipViewHolder chipHolder;
				if (view != null) {
					Chip chip = (Chip) view;
					SingleViewBinding binding = new SingleViewBinding(18, chip);
					chipHolder = new ChipViewHolder(binding, (ChipType) config);
					chip.setOnClickListener(new ClickListener(4, this, chipHolder));
				} else {
					rb.a_2.g("rootView");
					chipHolder = null;
				}
				return chipHolder;
			}
		}
	}

	@Override
	public void r(p1_2 holder) {
		switch (kind) {
			case 0: {
				ItemViewHolder itemHolder = (ItemViewHolder) holder;
				// Only kind 0 holders need cleanup; chip holders keep nothing to release.
				itemHolder.recycle();
				return;
			}
			default:
				return;
		}
	}

	public void replaceItems(List newItems) {
		// Throws NullPointerException on a null list before anything is changed.
		newItems.getClass();
		ArrayList oldList = (ArrayList) items;
		// The diff must run before clear, because ItemDiffCallback holds the same oldList object
		// that is overwritten next.
		s_2 diffResult = f8.b_2.e(new ItemDiffCallback(oldList, newItems));
		oldList.clear();
		oldList.addAll(newItems);
		diffResult.c(new a0.a_2(25, this));
	}

	public void submitList(ArrayList list) {
		f8.f_2 differ = (f8.f_2) this.differ;
		a0.a_2 updateCallback = differ.a;
		// The generation increases on every call, including those that return early below.
		int runGeneration = ++differ.g;
		ArrayList previousList = differ.e;
		// Only identity is compared; the same list instance changed in place is ignored. Null
		// while nothing was submitted also returns here.
		if (list == previousList) {
			return;
		}
		// The first list is not diffed; its whole range is reported, e.g. (0, 5) for five chips.
		if (previousList == null) {
			differ.e = list;
			differ.f = Collections.unmodifiableList(list);
			updateCallback.h(0, list.size());
			differ.a();
			return;
		}
		// Diffs against the previous list on the worker executor
		((Executor) differ.b.o).execute(new f8.d_2(differ, previousList, list, runGeneration));
	}
}
