/*
 * Checks HexConversionHelper in both directions. Bytes become upper-case hex, and a negative byte
 * such as (byte) 0xFF must come out as FF, not as a sign-extended value. Hex then turns back into
 * bytes.
 */
package com.lorratix.debugger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorratix.debugger.common.HexConversionHelper;

import org.junit.Test;

/** Job 29: HexConversionHelper both ways. */
public class HexConversionHelperTest {

    @Test
    public void bytesToHexMasksSignBitsAndTakesNullOrEmpty() {
        assertEquals("0AFF807F", HexConversionHelper.bytesToHex(new byte[] {0x0A, (byte) 0xFF, (byte) 0x80, 0x7F}));
        assertEquals("", HexConversionHelper.bytesToHex(null));
        assertEquals("", HexConversionHelper.bytesToHex(new byte[0]));
    }

    @Test
    public void hexToByteArrayDropsOddCharacterAndRejectsNonHex() {
        // "0aFF8" has five characters, so the unpaired trailing 8 is dropped and the two whole
        // pairs decode to 0x0A and 0xFF.
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF}, HexConversionHelper.hexToByteArray("0aFF8"));
        assertThrows(NumberFormatException.class, () -> HexConversionHelper.hexToByteArray("0G"));
    }
}
