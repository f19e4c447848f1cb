package search;

import android.widget.CompoundButton;

/**
 * Keeps a chip checked: a chip that is not interactable undoes every change of its state.
 */
public final class FixedCheckListener implements CompoundButton.OnCheckedChangeListener {

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only unchecking is undone; setChecked(true) calls back with true, which does nothing, so
		// this never loops.
		if (!isChecked) {
			button.setChecked(true);
		}
	}
}
