package app.barcode;

import java.util.EnumMap;

import cd.f_2;
import cd.h_2;
import cd.j_2;
import cd.k_2;
import cd.m_2;
import cd.n_2;
import cd.u_2;

/**
 * Selects the {@link BarcodeWriter} implementation for the requested {@link BarcodeFormat}
 * and delegates the encoding to it.
 */
public final class BarcodeWriterFactory implements BarcodeWriter {
    @Override
    public final yc.b_2 encode(String contents, BarcodeFormat format, EnumMap hints) {
        BarcodeWriter writer;
        switch (format) {
            case EAN_8:
                writer = new k_2();
                break;
            case UPC_E:
                writer = new u_2();
                break;
            case EAN_13:
                writer = new j_2();
                break;
            case UPC_A:
                writer = new n_2();
                break;
            case QR_CODE:
                writer = new fd.a_2();
                break;
            case CODE_39:
                writer = new f_2();
                break;
            case CODE_93:
                writer = new h_2();
                break;
            case CODE_128:
                writer = new cd.d_2();
                break;
            case ITF:
                writer = new m_2();
                break;
            case PDF_417:
                writer = new dd.a_2();
                break;
            case CODABAR:
                writer = new cd.b_2();
                break;
            case DATA_MATRIX:
                writer = new ad.a_2();
                break;
            case AZTEC:
                // The Aztec writer is the only one built with an argument, and that value must be
                // kept.
                writer = new t1.c_2(4);
                break;
            // Formats without a case here fail fast instead of falling back to another encoding.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The format and hints are passed on unchanged, because the chosen writer may check them
        // again.
        return writer.encode(contents, format, hints);
    }
}
