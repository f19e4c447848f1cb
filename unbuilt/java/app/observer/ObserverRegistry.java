/*
 * Contract for adding and removing change observers; it has no behavior of its own.
 */
package app.observer;

import app.observing.ChangeObserver;

public interface ObserverRegistry {

    void addObserver(ChangeObserver observer);

    void removeObserver(ChangeObserver observer);
}
