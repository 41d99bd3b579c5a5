/*
 * Tests the ArrayQueue ring buffer through a minimal subclass that keeps elements in an Object
 * array, checking growth, wrap-around iteration, shrinking and tail removal.
 */
package shz.core.queue.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ArrayQueueTest {
    /**
     * A caller's own storage, as ArrayQueue expects of its subclasses.
     */
    static final class ObjectArrayQueue<E> extends ArrayQueue<E> {
        Object[] es;

        /**
         * Sizes storage from this.capacity, the value the base constructor stored, not from the
         * argument.
         */
        ObjectArrayQueue(int capacity) {
            super(capacity);
            es = new Object[this.capacity];
        }

        @Override
        @SuppressWarnings("unchecked")
        protected E get(int i) {return (E) es[i];}

        @Override
        protected void resize(int capacity) {
            // Unrolls the ring into slots 0..size-1: with four slots, head 3 and size 2, es[3] and
            // es[0] become temp[0] and temp[1]. The modulo uses the old length, so es is replaced
            // last.
            Object[] temp = new Object[capacity];
            for (int i = 0; i < size; i++)
                temp[i] = es[(i + head) % es.length];
            this.capacity = capacity;
            head = 0;
            tail = size;
            es = temp;
        }

        @Override
        protected void setNull(int i) {es[i] = null;}

        void offer(E e) {
            // beforeOffer runs first, so any growth is done before tail picks the write slot.
            beforeOffer();
            es[tail] = e;
            afterOffer();
        }

        E poll() {
            E e = get(head);
            afterPoll();
            return e;
        }
    }

    @Test
    void growWrapShrinkAndIterateKeepOrder() {
        ObjectArrayQueue<Integer> q = new ObjectArrayQueue<>(ArrayQueue.DEFAULT_CAPACITY);
        int next = 0, expect = 0, maxCapacity = 0;
        boolean iteratedWrapped = false;
        // Each round adds two and removes one, so the queue reaches 150 elements; draining it
        // afterwards must shrink capacity below 8.
        for (int i = 0; i < 150; i++) {
            q.offer(next++);
            q.offer(next++);
            assertEquals(expect++, q.poll());
            maxCapacity = Math.max(maxCapacity, q.capacity);
            // head past tail means the live run wraps past the array end, the case iteration must
            // stitch together.
            if (q.head > q.tail) {
                List<Integer> seen = new ArrayList<>();
                for (Integer e : q)
                    seen.add(e);
                assertEquals(q.size(), seen.size());
                assertEquals(expect, seen.get(0));
                assertEquals(next - 1, seen.get(seen.size() - 1));
                iteratedWrapped = true;
            }
        }
        assertTrue(iteratedWrapped);
        assertTrue(maxCapacity > 64);
        while (!q.isEmpty())
            assertEquals(expect++, q.poll());
        assertEquals(next, expect);
        assertTrue(q.capacity < 8);
    }

    @Test
    void removeTailAcrossWrap() {
        ObjectArrayQueue<String> q = new ObjectArrayQueue<>(3);
        // removeTail on an empty queue must change nothing; later, after one poll and a fourth
        // offer, the tail index has wrapped to 0 and must step back to 3.
        q.removeTail();
        assertEquals(0, q.size());
        q.offer("a");
        q.offer("b");
        q.offer("c");
        q.poll();
        q.offer("d");
        assertEquals(0, q.tail);
        q.removeTail();
        assertEquals(3, q.tail);
        assertEquals(2, q.size());
        List<String> seen = new ArrayList<>();
        q.forEach(seen::add);
        assertEquals(Arrays.asList("b", "c"), seen);
    }
}
