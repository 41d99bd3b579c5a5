/*
 * Checks the linked queue's FIFO order, head and tail views, iteration, typed toArray, reuse after
 * emptying and clear, plus the Object[] result and exception of an untyped queue.
 */
package shz.core.queue.l;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LLinkedQueueTest {
    @Test
    void offerPollIterateAndClearKeepOrder() {
        LLinkedQueue<String> q = new LLinkedQueue<String>() {};
        assertTrue(q.isEmpty());
        String[] empty = q.toArray();
        assertEquals(0, empty.length);
        q.offer("a");
        q.offer("b");
        q.offer("c");
        assertEquals("a", q.head());
        assertEquals("c", q.tail());
        assertEquals(3, q.size());
        List<String> seen = new ArrayList<>();
        for (String s : q)
            seen.add(s);
        assertEquals(Arrays.asList("a", "b", "c"), seen);
        String[] array = q.toArray();
        assertArrayEquals(new String[]{"a", "b", "c"}, array);

        assertEquals("a", q.poll());
        assertEquals("b", q.poll());
        assertEquals("c", q.poll());
        assertTrue(q.isEmpty());
        // After draining, one offer must make "d" both head and tail.
        q.offer("d");
        assertEquals("d", q.head());
        assertEquals("d", q.tail());
        q.clear();
        assertTrue(q.isEmpty());
        assertEquals(0, q.size());
    }

    @Test
    void untypedQueueGivesObjectArrayAndEmptyPollThrows() {
        // of() gives no subclass type argument, and toArray is expected to return a plain
        // Object[].
        LLinkedQueue<Object> q = LLinkedQueue.of();
        q.offer(1);
        assertEquals(Object[].class, q.toArray().getClass());
        q.poll();
        // Polling an empty linked queue throws NullPointerException rather than returning null.
        assertThrows(NullPointerException.class, q::poll);
    }
}
