/*
 * Exposes a static accessor that returns a set of int arrays.
 */
package app.emoji;

import java.util.Set;

public abstract class CodepointSets {

  public static Set<int[]> getCodepointSets() {
    return ai.e_2.K();
  }
}
