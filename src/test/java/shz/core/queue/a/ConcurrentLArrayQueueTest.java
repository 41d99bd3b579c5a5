/*
 * Tests the lock-guarded array queue: order through growth, wrap and shrink, tail removal, typed
 * arrays from toArray, empty behaviour, blocking of toArray while the write lock is held,
 * rejection of zero capacity, and no lost items under concurrent offers.
 */
package shz.core.queue.a;

import java.util.Arrays;
import java.util.concurrent.locks.Lock;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConcurrentLArrayQueueTest {
    @Test
    void growWrapAndShrinkKeepOrder() {
        ConcurrentLArrayQueue<Integer> q = ConcurrentLArrayQueue.of();
        int next = 0, expect = 0, maxCapacity = 0;
        // Net one element per round, so 150 remain; capacity must have passed 64 and must drop
        // below 8 once drained.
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
        // Anonymous subclass, so toArray can return String[]; an Object[] result would throw
        // ClassCastException at the String[] assignment below.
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
    void emptyQueueStaysUsable() {
        ConcurrentLArrayQueue<String> q = new ConcurrentLArrayQueue<String>(2) {};
        String[] empty = q.toArray();
        assertEquals(0, empty.length);
        // An empty poll returns null here, whereas LLinkedQueue's poll throws.
        assertNull(q.poll());
        assertEquals(0, q.size());
        q.removeTail();
        assertEquals(0, q.size());
        q.offer("a");
        q.offer("b");
        assertArrayEquals(new String[]{"a", "b"}, q.toArray());
    }

    @Test
    void toArrayWaitsForAWriterAndStorageStaysTyped() throws InterruptedException {
        // Local subclass exposing the protected writeLock and storage es to the test.
        class HeldQueue extends ConcurrentLArrayQueue<Integer> {
            HeldQueue() {super(2);}

            Lock writer() {return writeLock;}

            Integer[] stored() {return es;}
        }
        HeldQueue q = new HeldQueue();
        q.offer(1);
        q.offer(2);
        Integer[][] copy = new Integer[1][];
        q.writer().lock();
        Thread reader = new Thread(() -> copy[0] = q.toArray());
        reader.start();
        // If the reader is still alive after 200 ms, its toArray is blocked on the held write
        // lock.
        reader.join(200);
        boolean waited = reader.isAlive();
        // this offer grows the array while the reader waits
        q.offer(3);
        q.writer().unlock();
        reader.join();
        assertTrue(waited);
        assertArrayEquals(new Integer[]{1, 2, 3}, copy[0]);
        // stored() is typed Integer[], so this read also throws ClassCastException if growth left
        // es as an Object[].
        assertEquals(3, q.stored()[2]);
    }

    @Test
    void zeroCapacityThrows() {
        // Capacity zero must be rejected when the queue is built.
        assertThrows(IllegalArgumentException.class, () -> ConcurrentLArrayQueue.of(0));
    }

    @Test
    void concurrentOffersKeepEveryItemOnce() throws InterruptedException {
        ConcurrentLArrayQueue<Integer> q = ConcurrentLArrayQueue.of();
        Thread[] threads = new Thread[2];
        for (int t = 0; t < threads.length; t++) {
            // Disjoint ranges 0..9999 and 10000..19999; after sorting, items[i] == i shows each
            // value arrived exactly once.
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
