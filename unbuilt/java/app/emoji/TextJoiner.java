/*
 * Holds a string value and a kind selector. The value serves as a separator when joining iterator
 * elements, as an exact-match EmojiMatcher, and as a codec string built from a profile and level
 * field. The one-argument constructor sets kind 2, and kind 4 makes toString wrap the value in
 * angle brackets.
 */
package app.emoji;

import android.text.TextUtils;

import app.emoji.y_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class TextJoiner implements EmojiMatcher, nb.s_2 {

  public final int kind;

  public final String value;

  public TextJoiner(String separator) {
    kind = 2;
    separator.getClass();
    this.value = separator;
  }

  /**
   * Skips two positions, then reads two values: the first value shifted right by one gives
   * profileIdc, and its low bit joined with the top five bits of the second value gives levelIdc2.
   * For example, values 16 and 48 give profile 8 and level 6, so the codec string is "dvhe.08.06".
   * Unsupported profiles return null.
   */
  public static TextJoiner parseCodecString(j5.t_2 parsableByteArray) {
    parsableByteArray.O(2);
    int firstByte = parsableByteArray.A();
    int profileIdc = firstByte >> 1;
    int levelIdc = parsableByteArray.A();
    int levelIdc2 = (firstByte & 0x01) << 5 | levelIdc >> 3 & 0x1F;
    String codecsPrefix;
    switch (profileIdc) {
      case 4:
      case 5:
      case 7:
      case 8:
        codecsPrefix = "dvhe";
        break;
      case 9:
        codecsPrefix = "dvav";
        break;
      case 10:
        codecsPrefix = "dav1";
        break;
      default:
        return null;
    }
    // Numbers below 10 get a leading zero, so each field prints with at least two digits.
    String codecs =
        codecsPrefix
            + (profileIdc < 10 ? ".0" : ".")
            + profileIdc
            + (levelIdc2 < 10 ? ".0" : ".")
            + levelIdc2;
    return new TextJoiner(codecs, 1);
  }

  @Override
  public Iterator a(a8.z_2 multiViewKeyStateHolder, CharSequence key) {
    return new nb.r_2(this, multiViewKeyStateHolder, key, 1);
  }

  /**
   * Elements are separated by value, with no separator before the first or after the last; an
   * empty iterator appends nothing.
   */
  public void appendJoined(StringBuilder stringBuilder, Iterator iterator) {
    try {
      // Appending through Appendable, whose append may throw IOException.
      if (iterator.hasNext()) {
        ((Appendable) stringBuilder).append(toCharSequence(iterator.next()));

        while (iterator.hasNext()) {
          ((Appendable) stringBuilder).append(value);
          ((Appendable) stringBuilder).append(toCharSequence(iterator.next()));
        }
      }
    } catch (IOException ioException) {
      // StringBuilder's append does not throw IOException, so this catch only satisfies the
      // Appendable signature.
      throw new AssertionError(ioException);
    }
  }

  @Override
  public Object unwrap() {
    return this;
  }

  @Override
  public boolean matches(
      CharSequence key,
      int keyStartIndex,
      int keyEndIndex,
      y_2 emojiCoordinator) {
    // On an exact match, bits 0 and 1 of c are kept, bit 2 is set, the rest are cleared, and false
    // is returned; for example, c equal to 13 becomes 5. A mismatch returns true.
    if (TextUtils.equals(key.subSequence(keyStartIndex, keyEndIndex), value)) {
      emojiCoordinator.c = emojiCoordinator.c & 3 | 4;
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 4:
        return '<' + value + '>';
      default:
        return super.toString();
    }
  }

  public static CharSequence toCharSequence(Object o) {
    // A null argument throws NullPointerException; objects that are not CharSequence are converted
    // with toString.
    Objects.requireNonNull(o);
    return o instanceof CharSequence ? (CharSequence) o : o.toString();
  }

  public TextJoiner(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }
}
