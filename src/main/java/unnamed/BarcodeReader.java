package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Implementations of this interface can decode an image of a barcode in some format into
 * the String it encodes.
 */
public interface BarcodeReader {

  /**
   * Locates and decodes a barcode in some format within an image.
   *
   * @param image image of barcode to decode
   * @return the decoded result
   * @throws NotFoundException if a barcode cannot be found
   * @throws ChecksumException if a potential barcode is found but does not pass its checksum
   * @throws FormatException if a potential barcode is found, but format is invalid
   */
  Result decodeImage(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException;

  /**
   * @see #decodeImage(BinaryBitmap)
   *
   * @param image The pixel data to decode
   * @param hints The hints to use, clearing the previous ones
   * @return The contents of the image
   * @throws NotFoundException if a barcode cannot be found
   * @throws ChecksumException If a checksum is invalid
   * @throws FormatException If the format is invalid
   */
  Result decodeWithHints(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException;
  
  /**
   * Resets any internal state the implementation has after a decode, to prepare it
   * for reuse.
   */
  void reset();

}
