package unnamed;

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
   * @throws BarcodeNotFoundException if a barcode cannot be found
   * @throws BarcodeChecksumException if a potential barcode is found but does not pass its checksum
   * @throws BarcodeFormatException if a potential barcode is found, but format is invalid
   */
  DecodeResult decodeImage(BarcodeBitmap image) throws BarcodeNotFoundException, BarcodeChecksumException, BarcodeFormatException;

  /**
   * @see #decodeImage(BarcodeBitmap)
   *
   * @param image The pixel data to decode
   * @param hints The hints to use, clearing the previous ones
   * @return The contents of the image
   * @throws BarcodeNotFoundException if a barcode cannot be found
   * @throws BarcodeChecksumException If a checksum is invalid
   * @throws BarcodeFormatException If the format is invalid
   */
  DecodeResult decodeWithHints(BarcodeBitmap image, Map<DecodeHint,?> hints) throws BarcodeNotFoundException, BarcodeChecksumException, BarcodeFormatException;
  
  /**
   * Resets any internal state the implementation has after a decode, to prepare it
   * for reuse.
   */
  void reset();

}
