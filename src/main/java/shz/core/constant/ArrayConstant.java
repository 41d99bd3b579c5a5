/*
 * Holds fixed character alphabets as public static char arrays; CharIndex reports a char's
 * position in such an array, so the order of each string matters. For example CHAR_ARRAY_16 is
 * lowercase, so 'f' is at 15, and CHAR_DIGIT_ALPHABET lists digits, then lowercase, then
 * uppercase, putting 'a' at 10 and 'Z' at 61. CHAR_ARRAY_94 runs through ASCII '!' (33) to '~'
 * (126) in order, so a char's index there is its code minus 33. CharIndexTest expects CharIndex.of
 * to return a prebuilt index when given one of these arrays itself, while a copy gets a new one,
 * so identity counts as well as content.
 */
package shz.core.constant;

/**
 * 数组常量
 */
public final class ArrayConstant {
    /**
     * Private: the class only carries static arrays and is never instantiated.
     */
    private ArrayConstant() {}

    /**
     * 2进制字符
     */
    public final static char[] CHAR_ARRAY_2 = "01".toCharArray();
    /**
     * 8进制字符
     */
    public final static char[] CHAR_ARRAY_8 = "01234567".toCharArray();
    /**
     * 10进制字符
     */
    public final static char[] CHAR_ARRAY_10 = "0123456789".toCharArray();
    /**
     * 16进制字符
     */
    public final static char[] CHAR_ARRAY_16 = "0123456789abcdef".toCharArray();
    /**
     * 所有可显示字符
     */
    public final static char[] CHAR_ARRAY_94 = "!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~".toCharArray();
    /**
     * [0-9]
     */
    public final static char[] CHAR_DIGIT = "0123456789".toCharArray();
    /**
     * [A-Z]
     */
    public final static char[] CHAR_UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * [a-z]
     */
    public final static char[] CHAR_LOWERCASE = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    /**
     * 符号（非数字字母的可显示字符）
     */
    public final static char[] CHAR_SYMBOL = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".toCharArray();
    /**
     * [0-9A-Z]
     */
    public final static char[] CHAR_DIGIT_UPPERCASE = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * [0-9a-z]
     */
    public final static char[] CHAR_DIGIT_LOWERCASE = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    /**
     * [0-9a-zA-Z]
     */
    public final static char[] CHAR_DIGIT_ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * 类名字符
     */
    public final static char[] CHAR_CLASS_NAME = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_$.".toCharArray();
    /**
     * 类型字符（含泛型）
     */
    public final static char[] CHAR_CLASS_TYPE = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_$.<>,?[] ".toCharArray();
    /**
     * IPv4字符
     */
    public final static char[] CHAR_IP_V4 = "0123456789.".toCharArray();
    /**
     * IPv6字符
     */
    public final static char[] CHAR_IP_V6 = "0123456789abcdefABCDEF:.".toCharArray();
    /**
     * 域名字符
     */
    public final static char[] CHAR_DOMAIN = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.".toCharArray();
    /**
     * 路径字符
     */
    public final static char[] CHAR_PATH = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-._~!$&'()*+,;=:@/%".toCharArray();
    /**
     * 简单路径字符
     */
    public final static char[] CHAR_SIMPLE_PATH = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ/-_.".toCharArray();
    /**
     * 唯一标识字符
     */
    public final static char[] CHAR_UID = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".toCharArray();
    /**
     * 唯一标识字母
     */
    public final static char[] CHAR_UID_ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
}
