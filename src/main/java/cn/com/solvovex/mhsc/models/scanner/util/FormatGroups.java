/*
 * Groups the ZXing barcode formats into six fixed sets held as static constants: retail product
 * codes (UPC, EAN, RSS), other linear codes such as Code 39/93/128, ITF and Codabar, and one
 * single-format set each for QR, Data Matrix, Aztec and PDF417.
 */
package cn.com.solvovex.mhsc.models.scanner.util;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode formats the scanner decodes, in groups: product codes, industrial 1D codes, QR,
 * Data Matrix, Aztec and PDF417.
 */
public final class FormatGroups {

    /**
     * Each group is an EnumSet, so iteration follows the enum's declaration order rather than the
     * order in which the formats are listed here.
     */
    public static final Collection<BarcodeFormat> FIRST_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    public static final Collection<BarcodeFormat> SECOND_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    public static final Collection<BarcodeFormat> THIRD_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    public static final Collection<BarcodeFormat> FOURTH_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
    public static final Collection<BarcodeFormat> FIFTH_FORMATS = EnumSet.of(BarcodeFormat.AZTEC);
    public static final Collection<BarcodeFormat> SIXTH_FORMATS = EnumSet.of(BarcodeFormat.PDF_417);

    private FormatGroups() {
    }
}
