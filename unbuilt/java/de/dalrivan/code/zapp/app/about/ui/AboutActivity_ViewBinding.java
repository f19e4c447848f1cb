/*
 * Binds an AboutActivity to its layout. The constructor stores the version text view on the
 * activity and gives the FAQ and changelog buttons debounced click listeners that call the
 * activity's handlers. unbind undoes this and may run only once.
 */
package de.dalrivan.code.zapp.app.about.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.dalrivan.code.zapp.R;

public class AboutActivity_ViewBinding implements Unbinder {

	private AboutActivity target;

	private View faqButton;
	private View changelogButton;

	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		this.target = target;

		// The findRequired lookups throw if the id is absent, and the quoted string names the
		// field or method in that error.
		target.versionText = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'versionText'", TextView.class);

		faqButton = Utils.findRequiredView(source, R.id.button_faq, "method 'onFaqButtonClick'");
		// Debouncing makes a quick double tap call the handler once.
		faqButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFaqButtonClick();
			}
		});

		changelogButton = Utils.findRequiredView(source, R.id.button_changelog, "method 'onChangelogButtonClick'");
		changelogButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChangelogButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		AboutActivity target = this.target;
		// A second unbind fails here because the first one nulled target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.versionText = null;

		// Removing the listeners drops the anonymous classes' hold on the activity.
		faqButton.setOnClickListener(null);
		faqButton = null;
		changelogButton.setOnClickListener(null);
		changelogButton = null;
	}

}
