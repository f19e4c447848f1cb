/*
 * Empty marker key; with no equals override, an instance matches only itself.
 */
package app.room;

import coroutine.ElementKey;

public final class ContextKey implements ElementKey {
}
