package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class b_2 {

	public static final AtomicReferenceFieldUpdater n = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "_next$volatile");
	public static final AtomicReferenceFieldUpdater o = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "_prev$volatile");
	private volatile Object _next$volatile;
	private volatile Object _prev$volatile;

	public b_2(q_2 prev) {
		this._prev$volatile = prev;
	}

	public final void a() {
		o.set(this, null);
	}

	public final b_2 c() {
		Object next = n.get(this);
		// A next equal to a_2.a is reported as no next node.
		if (next == a_2.a) {
			return null;
		}
		return (b_2) next;
	}

	public abstract boolean d();

	// Links the nearest live neighbours of this node to each other, retrying while they change
	public final void e() {
		// A node with no next is never unlinked.
		if (c() == null) {
			return;
		}
		retry:
		while (true) {
			b_2 prev = (b_2) o.get(this);
			while (prev != null && prev.d()) {
				prev = (b_2) o.get(prev);
			}
			b_2 next = c();
			next.getClass();
			// The walk stops at the last node even when its d() is true, so the last node always
			// stays linked.
			while (next.d()) {
				b_2 following = next.c();
				if (following == null) {
					break;
				}
				next = following;
			}
			while (true) {
				Object oldPrev = o.get(next);
				// A null prev stays null, so a node without a prev is not given one.
				b_2 newPrev = oldPrev == null ? null : prev;
				do {
					if (o.compareAndSet(next, oldPrev, newPrev)) {
						if (prev != null) {
							n.set(prev, next);
						}
						// A neighbour may have turned d() true meanwhile; relinking then starts
						// over.
						if (next.d() && next.c() != null || prev != null && prev.d()) {
							continue retry;
						}
						return;
					}
				} while (o.get(next) == oldPrev);
			}
		}
	}
}
