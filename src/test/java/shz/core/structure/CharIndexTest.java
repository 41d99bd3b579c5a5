/*
 * Tests CharIndex lookups: prebuilt tables returned by identity, positions in the order of the
 * source array, -1 and false for absent chars, rejection of bad arrays, and the static scans over
 * any array.
 */
package shz.core.structure;

import org.junit.jupiter.api.Test;
import shz.core.constant.ArrayConstant;

import static org.junit.jupiter.api.Assertions.*;

class CharIndexTest {
    @Test
    void prebuiltSetsMatchByIdentityAndGivePositions() {
        // Passing the constant array itself yields the prebuilt C16; a clone is a new index with
        // the same positions.
        assertSame(CharIndex.C16, CharIndex.of(ArrayConstant.CHAR_ARRAY_16));
        CharIndex copy = CharIndex.of(ArrayConstant.CHAR_ARRAY_16.clone());
        assertNotSame(CharIndex.C16, copy);
        for (char c : "09af".toCharArray())
            assertEquals(CharIndex.C16.idx(c), copy.idx(c));
        assertEquals(15, CharIndex.C16.idx('f'));
        assertEquals(-1, CharIndex.C16.idx('A'));
        assertEquals(0, CharIndex.C94.idx('!'));
        assertEquals(93, CharIndex.C94.idx('~'));
        // Digits, then lowercase, then uppercase: 'a' is 10 and 'Z' is 10 + 26 + 25 = 61.
        assertEquals(10, CharIndex.DIGIT_ALPHABET.idx('a'));
        assertEquals(61, CharIndex.DIGIT_ALPHABET.idx('Z'));
        assertFalse(CharIndex.DIGIT_ALPHABET.contains(':'));
    }

    @Test
    void ownSetAnswersOnlyForItsChars() {
        // Positions follow array order, not char order: 'c' 0, 'a' 1, 'x' 2.
        CharIndex index = CharIndex.of("cax".toCharArray());
        assertEquals(0, index.idx('c'));
        assertEquals(1, index.idx('a'));
        assertEquals(2, index.idx('x'));
        assertTrue(index.contains('x'));
        // 'b' lies between 'a' and 'x' but is not in the set
        assertEquals(-1, index.idx('b'));
        assertFalse(index.contains('b'));
        assertEquals(-1, index.idx('Z'));
        assertFalse(index.contains('Z'));
        assertEquals(-1, index.idx('y'));
        assertFalse(index.contains('y'));
        // a duplicated char keeps its last position
        assertEquals(2, CharIndex.of("aba".toCharArray()).idx('a'));
    }

    @Test
    void badArraysThrow() {
        // Null and empty arrays both give NullPointerException; a newline inside the array and
        // char 256 give UnsupportedOperationException.
        assertThrows(NullPointerException.class, () -> CharIndex.of(null));
        assertThrows(NullPointerException.class, () -> CharIndex.of(new char[0]));
        assertThrows(UnsupportedOperationException.class, () -> CharIndex.of(new char[]{'a', '\n'}));
        assertThrows(UnsupportedOperationException.class, () -> CharIndex.of(new char[]{'\u0100'}));
    }

    @Test
    void staticLookupScansAnyArray() {
        char[] chars = "xyzy".toCharArray();
        // The static form returns the first match, so 'y' is 1 although it repeats at 3, unlike
        // of(), which keeps the last.
        assertEquals(1, CharIndex.idx('y', chars));
        assertTrue(CharIndex.contains('z', chars));
        assertEquals(-1, CharIndex.idx('a', chars));
        assertFalse(CharIndex.contains('a', chars));
    }
}
