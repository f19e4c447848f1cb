/*
 * CancellationException with a fixed message that carries a DelegateHolder in runner, so a handler
 * can tell which runner stopped.
 */
package app.flow;

import app.scroll.DelegateHolder;
import java.util.concurrent.CancellationException;

public final class IsolatedRunnerCancellation extends CancellationException {

	public final DelegateHolder runner;

	public IsolatedRunnerCancellation(DelegateHolder delegateHolder) {
		super("Cancelled isolated runner");
		this.runner = delegateHolder;
	}
}
