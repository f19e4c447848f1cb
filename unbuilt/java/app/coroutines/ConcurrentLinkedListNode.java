package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a doubly linked list shared between threads. next and prev are changed only through
 * the atomic field updaters below.
 */
public abstract class ConcurrentLinkedListNode {

	/**
	 * The field name strings must match the volatile fields. If a field is renamed without
	 * updating them, newUpdater throws when the class initializes.
	 */
	public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "_next$volatile");
	public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "_prev$volatile");
	private volatile Object _next$volatile;
	private volatile Object _prev$volatile;

	public ConcurrentLinkedListNode(q_2 prev) {
		this._prev$volatile = prev;
	}

	/**
	 * Once prev is null, remove() on this node starts from no previous neighbour.
	 */
	public final void cleanPrev() {
		prevUpdater.set(this, null);
	}

	public final ConcurrentLinkedListNode getNext() {
		Object next = nextUpdater.get(this);
		// A next equal to a_2.a is reported as no next node.
		if (next == a_2.a) {
			return null;
		}
		return (ConcurrentLinkedListNode) next;
	}

	public abstract boolean isRemoved();

	// Links the nearest live neighbours of this node to each other, retrying while they change
	public final void remove() {
		// A node with no next is never unlinked.
		if (getNext() == null) {
			return;
		}
		retry:
		while (true) {
			ConcurrentLinkedListNode prev = (ConcurrentLinkedListNode) prevUpdater.get(this);
			while (prev != null && prev.isRemoved()) {
				prev = (ConcurrentLinkedListNode) prevUpdater.get(prev);
			}
			ConcurrentLinkedListNode next = getNext();
			// This throws NullPointerException if next has become null since the check at the top.
			next.getClass();
			// The walk stops at the last node even when it is removed, so the last node always
			// stays linked.
			while (next.isRemoved()) {
				ConcurrentLinkedListNode following = next.getNext();
				if (following == null) {
					break;
				}
				next = following;
			}
			while (true) {
				Object oldPrev = prevUpdater.get(next);
				// A null prev stays null, so a node without a prev is not given one.
				ConcurrentLinkedListNode newPrev = oldPrev == null ? null : prev;
				do {
					// The CAS is retried while next's prev still equals oldPrev. Once another
					// thread changes it, the outer loop rereads it.
					if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
						if (prev != null) {
							nextUpdater.set(prev, next);
						}
						// A neighbour may have been removed meanwhile; relinking then starts
						// over.
						if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
							continue retry;
						}
						return;
					}
				} while (prevUpdater.get(next) == oldPrev);
			}
		}
	}
}
