/*
 * Checks c.c.d.n.a_2 through zxing's Writer interface. It covers how the module grid is scaled and
 * centred in the requested width and height, which inputs are rejected, and how the
 * ERROR_CORRECTION and MARGIN hints change the output.
 */
package c.c.d.n;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

import java.util.Map;

/** Text to a QR bit matrix through c.c.d.n.a_2 as zxing's Writer. */
public class QrWriterTest {

  /**
   * a_2 is reached only through Writer's encode methods, so these tests pin down that interface's
   * behaviour.
   */
  final Writer writer = new a_2();

  @Test
  public void scalesAndCentresTheModuleGrid() throws Exception {
    // "hello" is a version 1 code: 21 modules, 29 with the quiet zone. 200x160 takes a scale of
    // min(200 / 29, 160 / 29) = 5, so 105 pixels, padded by (200 - 105) / 2 and (160 - 105) / 2.
    BitMatrix hello = writer.encode("hello", BarcodeFormat.QR_CODE, 200, 160);
    assertEquals(200, hello.getWidth());
    assertEquals(160, hello.getHeight());
    // The rectangle is left, top, width and height of the dark modules only, so the light quiet
    // zone is not counted.
    assertArrayEquals(new int[] {47, 27, 105, 105}, hello.getEnclosingRectangle());
    // The finder pattern's corner module is dark, the ring inside it light, its centre dark.
    assertTrue(hello.get(47, 27) && hello.get(51, 31));
    assertFalse(hello.get(52, 32));
    assertTrue(hello.get(57, 37));

    // 40 characters need version 3 (29 modules, 37 in all): a scale of 4, so 116 pixels.
    BitMatrix longer = writer.encode("Every day is a new beginning. Keep going", BarcodeFormat.QR_CODE,
        200, 160);
    assertEquals(200, longer.getWidth());
    assertEquals(160, longer.getHeight());
    // min(200 / 37, 160 / 37) = 4 and 29 * 4 = 116. The padding is (200 - 116) / 2 = 42 across and
    // (160 - 116) / 2 = 22 down.
    assertArrayEquals(new int[] {42, 22, 116, 116}, longer.getEnclosingRectangle());
  }

  @Test
  public void rejectsEmptyTextAnotherFormatAndNegativeSizes() {
    // Each case must throw IllegalArgumentException. A size of 0 is accepted, as the last test
    // shows; only negative sizes fail.
    assertThrows(IllegalArgumentException.class,
        () -> writer.encode("", BarcodeFormat.QR_CODE, 10, 10));
    assertThrows(IllegalArgumentException.class,
        () -> writer.encode("hello", BarcodeFormat.EAN_13, 10, 10));
    assertThrows(IllegalArgumentException.class,
        () -> writer.encode("hello", BarcodeFormat.QR_CODE, -1, 10));
    assertThrows(IllegalArgumentException.class,
        () -> writer.encode("hello", BarcodeFormat.QR_CODE, 10, -1));
  }

  @Test
  public void hintsSetErrorCorrectionByNameAndMargin() throws Exception {
    // 20 bytes are version 2 at level L (25 modules) and version 3 at level H (29 modules). Size 0
    // leaves the code at one pixel a module, plus the margin on both sides.
    String text = "A true friend stays.";
    // Size 0 gives 25 modules at one pixel each, plus the default margin of 4 on both sides: 33.
    assertEquals(25 + 8, writer.encode(text, BarcodeFormat.QR_CODE, 0, 0).getWidth());
    // The level is given as the string "H", so the writer must accept the level's name. Margin 0
    // leaves exactly the 29 modules.
    Map<EncodeHintType, Object> hints = Map.of(EncodeHintType.ERROR_CORRECTION, "H",
        EncodeHintType.MARGIN, 0);
    BitMatrix high = writer.encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
    assertEquals(29, high.getWidth());
    assertEquals(29, high.getHeight());
  }
}
