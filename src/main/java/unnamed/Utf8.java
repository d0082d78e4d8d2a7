/*
 * Computes the UTF-8 byte length of a char range by classifying each char instead of encoding it.
 * A char below 0x80 counts 1 byte, below 0x800 counts 2, any other non-surrogate counts 3, and a
 * valid surrogate pair counts 4.
 */
package unnamed;

public final class Utf8 {

  /**
   * Returns the encoded size in bytes of {@code string}, without encoding it.
   */
  public static long utf8Size(String string) {
    return utf8Size(string, 0, string.length());
  }

  /**
   * @param beginIndex beginIndex (inclusive)
   * @param endIndex   endIndex (exclusive).
   */
  public static long utf8Size(String string, int beginIndex, int endIndex) {
    if (string == null) {
      throw new IllegalArgumentException("string == null");
    }
    if (beginIndex < 0) {
      throw new IllegalArgumentException("beginIndex < 0: " + beginIndex);
    }
    if (endIndex < beginIndex) {
      throw new IllegalArgumentException(
          "endIndex < beginIndex: " + endIndex + " < " + beginIndex);
    }
    if (endIndex > string.length()) {
      throw new IllegalArgumentException("endIndex > string.length: " + endIndex + " > " + string.length());
    }

    long size = 0;
    for (int i = beginIndex; i < endIndex; i++) {
      char c = string.charAt(i);

      if (c < 0x80) {
        size += 1;
      } else if (c < 0x800) {
        size += 2;
      } else if (c < 0xd800 || c > 0xdfff) {
        size += 3;
      } else {
        // A surrogate counts 4 bytes and skips its partner only when it is a high surrogate
        // followed by a low one inside the range; a lone or reversed surrogate counts 1. For
        // example, "a€" followed by a pair gives 1 + 3 + 4 = 8.
        int low = i + 1 < endIndex ? string.charAt(i + 1) : 0;
        if (c > 0xdbff || low < 0xdc00 || low > 0xdfff) {
          size += 1;
        } else {
          size += 4;
          i++;
        }
      }
    }
    return size;
  }

}
