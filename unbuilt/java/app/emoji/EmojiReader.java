/*
 * Holds traversal state that starts at a root node; reset restores state 1, the root and index 0,
 * but keeps pending and lastCodepoint. hasVariationSelectorNext returns true when the current
 * node's metadata has a nonzero byte at the offset returned by a(6), or when lastCodepoint is
 * U+FE0F.
 */
package app.emoji;

import app.emoji.v_2;

import java.nio.ByteBuffer;

public final class EmojiReader {

  public final v_2 root;

  public v_2 current;

  public int lastCodepoint;

  public int state = 1;

  public int index;

  public v_2 pending;

  public EmojiReader(v_2 root) {
    this.root = root;
    this.current = root;
  }

  public final void reset() {
    state = 1;
    current = root;
    index = 0;
  }

  public final boolean hasVariationSelectorNext() {
    df.f_2 metadataItem = current.b.b();

    int offset = metadataItem.a(6);
    if (offset != 0) {
      if (((ByteBuffer) metadataItem.q).get(offset + metadataItem.n) != 0) {
        return true;
      }
    }

    return lastCodepoint == 0xFE0F;
  }
}
