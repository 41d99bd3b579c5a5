/*
 * Maps each char of a set in the range 0x20 to 0xFF to its position in the given array, using a
 * table indexed by char for constant-time lookups. Indexes for the shared arrays of ArrayConstant
 * are built once at class load. of returns one of these when handed the very same array object,
 * and builds a new index otherwise. The static idx and contains search any array linearly, with no
 * range limit.
 */
package shz.core.structure;

import java.util.Arrays;

import shz.core.constant.ArrayConstant;

import static shz.core.constant.ArrayConstant.*;

/**
 * 字符索引
 */
@SuppressWarnings("SpellCheckingInspection")
public final class CharIndex {
    /**
     * Kept as the array passed in.
     */
    public final char[] chars;
    private final int len;
    /**
     * Slot k stands for char k + 0x20 + offset and holds that char's position in chars, or -1.
     */
    private final int[] indexes;
    private final int offset;

    // Only chars from 0x20 to 0xFF are accepted; any other char throws
    // UnsupportedOperationException. The lookup table covers just the lowest to the highest char
    // of the set, and offset holds the lowest. Slots that no char of the set fills hold -1.
    private CharIndex(char[] chars) {
        // min starts above any legal shifted value and max below it, so the first char sets both.
        int min = 0xE0;
        int max = -1;
        for (char c : chars) {
            int idx = c - 0x20;
            if (idx < 0 || idx > 0xE0 - 1)
                throw new UnsupportedOperationException();
            if (min > idx)
                min = idx;
            if (max < idx)
                max = idx;
        }
        this.chars = chars;
        // For {'0','1'} the shifted values are 16 and 17, so offset is 16, len is 2 and indexes is
        // {0, 1}.
        len = max - min + 1;
        indexes = new int[len];
        Arrays.fill(indexes, -1);
        offset = min;
        // If a char repeats, its later position overwrites the earlier one, so idx gives the last
        // occurrence.
        for (int i = 0; i < chars.length; i++) {
            indexes[chars[i] - 0x20 - min] = i;
        }
    }

    /**
     * 2进制字符
     */
    public final static CharIndex C2 = new CharIndex(CHAR_ARRAY_2);
    /**
     * 8进制字符
     */
    public final static CharIndex C8 = new CharIndex(CHAR_ARRAY_8);
    /**
     * 10进制字符
     */
    public final static CharIndex C10 = new CharIndex(CHAR_ARRAY_10);
    /**
     * 16进制字符
     */
    public final static CharIndex C16 = new CharIndex(CHAR_ARRAY_16);
    /**
     * 所有可显示字符
     */
    public final static CharIndex C94 = new CharIndex(CHAR_ARRAY_94);
    /**
     * [0-9]
     */
    public final static CharIndex DIGIT = new CharIndex(CHAR_DIGIT);
    /**
     * [A-Z]
     */
    public final static CharIndex UPPERCASE = new CharIndex(CHAR_UPPERCASE);
    /**
     * [a-z]
     */
    public final static CharIndex LOWERCASE = new CharIndex(CHAR_LOWERCASE);
    /**
     * {@link ArrayConstant#CHAR_SYMBOL}
     */
    public final static CharIndex SYMBOL = new CharIndex(CHAR_SYMBOL);
    /**
     * [0-9A-Z]
     */
    public final static CharIndex DIGIT_UPPERCASE = new CharIndex(CHAR_DIGIT_UPPERCASE);
    /**
     * [0-9a-z]
     */
    public final static CharIndex DIGIT_LOWERCASE = new CharIndex(CHAR_DIGIT_LOWERCASE);
    /**
     * [0-9a-zA-Z]
     */
    public final static CharIndex DIGIT_ALPHABET = new CharIndex(CHAR_DIGIT_ALPHABET);
    /**
     * {@link ArrayConstant#CHAR_CLASS_NAME}
     */
    public final static CharIndex CLASS_NAME = new CharIndex(CHAR_CLASS_NAME);
    /**
     * {@link ArrayConstant#CHAR_CLASS_TYPE}
     */
    public final static CharIndex CLASS_TYPE = new CharIndex(CHAR_CLASS_TYPE);
    /**
     * {@link ArrayConstant#CHAR_IP_V4}
     */
    public final static CharIndex IP_V4 = new CharIndex(CHAR_IP_V4);
    /**
     * {@link ArrayConstant#CHAR_IP_V6}
     */
    public final static CharIndex IP_V6 = new CharIndex(CHAR_IP_V6);
    /**
     * {@link ArrayConstant#CHAR_DOMAIN}
     */
    public final static CharIndex DOMAIN = new CharIndex(CHAR_DOMAIN);
    /**
     * {@link ArrayConstant#CHAR_PATH}
     */
    public final static CharIndex PATH = new CharIndex(CHAR_PATH);
    /**
     * {@link ArrayConstant#CHAR_SIMPLE_PATH}
     */
    public final static CharIndex SIMPLE_PATH = new CharIndex(CHAR_SIMPLE_PATH);
    /**
     * {@link ArrayConstant#CHAR_UID}
     */
    public final static CharIndex UID = new CharIndex(CHAR_UID);
    /**
     * {@link ArrayConstant#CHAR_UID_ALPHABET}
     */
    public final static CharIndex UID_ALPHABET = new CharIndex(CHAR_UID_ALPHABET);

    public static CharIndex of(char[] chars) {
        // An empty array would leave max at -1 and min at 0xE0, which makes the table length
        // negative, so it is refused here.
        if (chars == null || chars.length == 0)
            throw new NullPointerException();
        // Matches by identity: an array with the same contents but a different object gets a new
        // index.
        if (chars == CHAR_ARRAY_2)
            return C2;
        else if (chars == CHAR_ARRAY_8)
            return C8;
        else if (chars == CHAR_ARRAY_10)
            return C10;
        else if (chars == CHAR_ARRAY_16)
            return C16;
        else if (chars == CHAR_ARRAY_94)
            return C94;
        else if (chars == CHAR_DIGIT)
            return DIGIT;
        else if (chars == CHAR_UPPERCASE)
            return UPPERCASE;
        else if (chars == CHAR_LOWERCASE)
            return LOWERCASE;
        else if (chars == CHAR_SYMBOL)
            return SYMBOL;
        else if (chars == CHAR_DIGIT_UPPERCASE)
            return DIGIT_UPPERCASE;
        else if (chars == CHAR_DIGIT_LOWERCASE)
            return DIGIT_LOWERCASE;
        else if (chars == CHAR_DIGIT_ALPHABET)
            return DIGIT_ALPHABET;
        else if (chars == CHAR_CLASS_NAME)
            return CLASS_NAME;
        else if (chars == CHAR_CLASS_TYPE)
            return CLASS_TYPE;
        else if (chars == CHAR_IP_V4)
            return IP_V4;
        else if (chars == CHAR_IP_V6)
            return IP_V6;
        else if (chars == CHAR_DOMAIN)
            return DOMAIN;
        else if (chars == CHAR_PATH)
            return PATH;
        else if (chars == CHAR_SIMPLE_PATH)
            return SIMPLE_PATH;
        else if (chars == CHAR_UID)
            return UID;
        else if (chars == CHAR_UID_ALPHABET)
            return UID_ALPHABET;
        return new CharIndex(chars);
    }

    public int idx(char c) {
        // Uses the same shift as the constructor. Chars below the lowest or above the highest of
        // the set give -1, and so do chars between them that the set does not hold.
        int idx = c - 0x20 - offset;
        // With the {'0','1'} index, '1' gives 0x31 - 0x20 - 16 = 1 and returns 1, while 'a' gives
        // 49, past len 2, so -1.
        return idx >= 0 && idx < len? indexes[idx]:-1;
    }

    public boolean contains(char c) {return idx(c) != -1;}

    /**
     * Returns the first matching position, or -1. Unlike the instance method, it takes any char
     * and, for repeats, gives the first occurrence.
     */
    public static int idx(char c, char[] chars) {
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            if (chars[i] == c)
                return i;
        }
        return -1;
    }

    public static boolean contains(char c, char[] chars) {return idx(c, chars) != -1;}
}
