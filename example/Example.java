/*
 * Exercises a linked queue, a concurrent array queue and the prebuilt CharIndex tables, printing
 * each queue's state after several offers and one poll.
 */
import java.util.Arrays;

import shz.core.queue.a.ConcurrentLArrayQueue;
import shz.core.queue.l.LLinkedQueue;
import shz.core.structure.CharIndex;

/**
 * 示例
 */
public class Example {
    public static void main(String[] args) {
        // The trailing braces make an anonymous subclass; LLinkedQueueTest expects such a queue's
        // toArray to return a String[].
        LLinkedQueue<String> linked = new LLinkedQueue<String>() {};
        for (String s : new String[]{"a", "b", "c", "d"})
            linked.offer(s);
        System.out.println("linked poll " + linked.poll() + ", head " + linked.head() + ", tail " + linked.tail()
                + ", size " + linked.size() + ", " + Arrays.toString(linked.toArray()));

        // Five offers exceed capacity 2; the tests expect the queue to grow and keep order, so
        // poll gives 1 and the rest are 2 to 5.
        ConcurrentLArrayQueue<Integer> array = ConcurrentLArrayQueue.of(2);
        for (int i = 1; i <= 5; i++)
            array.offer(i);
        System.out.println("array poll " + array.poll() + ", head " + array.head() + ", tail " + array.tail()
                + ", size " + array.size() + ", " + Arrays.toString(array.toArray()));

        System.out.println("C16.idx('f') " + CharIndex.C16.idx('f') + ", C16.idx('A') " + CharIndex.C16.idx('A')
                + ", DIGIT_ALPHABET.contains('Z') " + CharIndex.DIGIT_ALPHABET.contains('Z')
                + ", DIGIT_ALPHABET.contains(':') " + CharIndex.DIGIT_ALPHABET.contains(':'));
    }
}
