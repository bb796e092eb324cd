/*
 * Checks the text decoders applied to UT replies: hex to text, GSM 7-bit unpacking, nibble-swapped
 * telephone numbers, length-prefixed APN labels, the reply-frame trimming of StringUtilities, and
 * the date helpers. None of these tests needs a UT or a window.
 */
package com.weldazo.util.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.weldazo.util.ui.DateSeperators;
import com.weldazo.util.ui.SystemTime;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.jupiter.api.Test;

class DecodingTest {
	@Test
	void hexToStringKeepsSevenBitCharactersAndTrims() {
		// The trailing FF bytes do not appear in the result.
		assertEquals("GEN_UNSEL.GIF", new HexToString().hexToString("2047454E5F554E53454C2E474946FFFF"));
	}

	@Test
	void gsmSevenBitTextIsUnpacked() {
		GSMDecoding gsm = new GSMDecoding();
		assertEquals("hellohello", GSMDecoding.decodeText(gsm.convertToBytes("E8329BFD4697D9EC37")));
		// pound, Delta and inverted exclamation of the default alphabet; braces of the extension table
		assertEquals("\u00a35 \u0394\u00a1", GSMDecoding.decodeText(gsm.convertToBytes("811A080204")));
		assertEquals("{x}", GSMDecoding.decodeText(gsm.convertToBytes("1B147E9302")));
	}

	@Test
	void telephoneNumberIsSwappedAndCutAtThePadding() {
		// The two digits of each byte are swapped, so 21 43 65 87 give 12345678. Reading stops at
		// the F padding, so 2143F5 gives 12345.
		assertEquals("12345678", new GSMDecoding().teledecoding("21436587FF"));
		assertEquals("12345", new GSMDecoding().teledecoding("2143F5"));
	}

	@Test
	void apnLabelsAreJoinedUpToThePadding() {
		// Each label is a length byte followed by that many characters, and the labels are joined
		// with dots until the FF padding.
		assertEquals("TRIAL.PUBLIC", new GSMDecoding().APNDecoding("05545249414c065055424c4943FFFF"));
	}

	@Test
	void stringUtilitiesStripTheReplyFrame() {
		// Strips the leading newline, the trailing newline and the final OK of a reply, so that
		// only the reply line is left.
		String reply = StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(
				StringUtilities.removeBeginNewLine("\r\n_IMETER: \"CS\",12\r\n\r\nOK\r\n")));
		assertEquals("_IMETER: \"CS\",12", reply.trim());
		assertEquals("CS", StringUtilities.removeDoubleQuotes("\"CS\""));
		assertArrayEquals(new String[] { "28.61", "77.20" }, StringUtilities.split("28.61,77.20", ","));
	}

	@Test
	void resetDatesAreSplitAtTheComma() {
		assertEquals("01/02/26", DateSeperators.getDataDate("01/02/26,03/04/26"));
		assertEquals("03/04/26", DateSeperators.getCallDate("01/02/26,03/04/26"));
		// A value without a comma has no second date, and getDataDate throws instead of returning
		// the value whole.
		assertThrows(StringIndexOutOfBoundsException.class, () -> DateSeperators.getDataDate("01/02/26"));
		// systemTime gives today's date as dd/MM/yy.
		assertEquals(new SimpleDateFormat("dd/MM/yy").format(new Date()), SystemTime.systemTime());
	}
}
