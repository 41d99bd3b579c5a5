package shz.core.queue.a;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConcurrentLArrayQueueTest {
    @Test
    void growWrapAndShrinkKeepOrder() {
        ConcurrentLArrayQueue<Integer> q = ConcurrentLArrayQueue.of();
        int next = 0, expect = 0, maxCapacity = 0;
        for (int i = 0; i < 150; i++) {
            q.offer(next++);
            q.offer(next++);
            assertEquals(expect++, q.poll());
            maxCapacity = Math.max(maxCapacity, q.capacity);
        }
        assertTrue(maxCapacity > 64);
        assertEquals(next - 1, q.tail());
        while (!q.isEmpty())
            assertEquals(expect++, q.poll());
        assertEquals(next, expect);
        assertTrue(q.capacity < 8);
    }

    @Test
    void removeTailAcrossWrapAndTypedToArray() {
        ConcurrentLArrayQueue<String> q = new ConcurrentLArrayQueue<String>(3) {};
        q.offer("a");
        q.offer("b");
        q.offer("c");
        assertEquals("a", q.poll());
        q.offer("d");
        // tail has wrapped to 0, so removeTail steps back to the last slot
        assertEquals(0, q.tail);
        assertEquals("d", q.tail());
        q.removeTail();
        assertEquals("c", q.tail());
        String[] array = q.toArray();
        assertArrayEquals(new String[]{"b", "c"}, array);
    }

    @Test
    void zeroCapacityThrows() {
        assertThrows(IllegalArgumentException.class, () -> ConcurrentLArrayQueue.of(0));
    }

    @Test
    void concurrentOffersKeepEveryItemOnce() throws InterruptedException {
        ConcurrentLArrayQueue<Integer> q = ConcurrentLArrayQueue.of();
        Thread[] threads = new Thread[2];
        for (int t = 0; t < threads.length; t++) {
            int base = t * 10000;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 10000; i++)
                    q.offer(base + i);
            });
            threads[t].start();
        }
        for (Thread thread : threads)
            thread.join();
        Object[] items = q.toArray();
        assertEquals(20000, items.length);
        Arrays.sort(items);
        for (int i = 0; i < items.length; i++)
            assertEquals(i, items[i]);
    }
}
