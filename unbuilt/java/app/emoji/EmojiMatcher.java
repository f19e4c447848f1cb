/*
 * Contract for matching a CharSequence range, updating a coordinator, and unwrapping.
 */
package app.emoji;

import app.emoji.y_2;

public interface EmojiMatcher {
  boolean matches(CharSequence charSequence, int startIndex, int endIndex, y_2 emojiCoordinator);

  Object unwrap();
}
