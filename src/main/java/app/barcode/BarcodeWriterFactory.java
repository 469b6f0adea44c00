/*
 * Dispatches barcode encoding by format. Each call to encode looks at the requested BarcodeFormat,
 * makes a new writer for that symbology, and hands the content, format and hints to it unchanged.
 * The result is whatever matrix that writer builds. The factory keeps no state between calls, so
 * one instance can serve any number of requests.
 */
package app.barcode;

import java.util.EnumMap;

import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;

/**
 * Selects the {@link BarcodeWriter} implementation for the requested {@link BarcodeFormat}
 * and delegates the encoding to it.
 */
public final class BarcodeWriterFactory implements BarcodeWriter {
    @Override
    public final com.google.zxing.common.BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        BarcodeWriter writer;
        // Each call makes a fresh writer, and none is cached. Switching on a null format throws
        // NullPointerException before any case is tried.
        switch (format) {
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case QR_CODE:
                writer = new com.google.zxing.qrcode.QRCodeWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new com.google.zxing.oned.Code128Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case PDF_417:
                writer = new com.google.zxing.pdf417.PDF417Writer();
                break;
            case CODABAR:
                writer = new com.google.zxing.oned.CodaBarWriter();
                break;
            case DATA_MATRIX:
                writer = new com.google.zxing.datamatrix.DataMatrixWriter();
                break;
            case AZTEC:
                writer = new com.google.zxing.aztec.AztecWriter();
                break;
            // Any BarcodeFormat without a case above fails here with IllegalArgumentException, and
            // nothing is encoded.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The format and hints pass through unchanged, so checks on the content, such as its
        // length or character set, come from the chosen writer.
        return writer.encode(contents, format, hints);
    }
}
