/*
 * Declares one operation that encodes content, in a given barcode format with hints, into a bit
 * matrix.
 */
package app.barcode;

import java.util.EnumMap;
import com.google.zxing.BarcodeFormat;

public interface BarcodeWriter {
    com.google.zxing.common.BitMatrix encode(String content, BarcodeFormat type, EnumMap hints);
}
