/*
 * Keeps the bookkeeping for a circular buffer whose storage lives in subclasses, which read, clear
 * and rebuild slots through get, setNull and resize. An offer calls beforeOffer, writes at tail,
 * then calls afterOffer. A poll reads head, then calls afterPoll. One slot always stays empty, so
 * head == tail means empty and a full buffer holds capacity - 1 elements.
 */
package shz.core.queue.a;

import java.util.Iterator;

import shz.core.AccessibleCacheHelp;

/**
 * 数组队列
 */
public abstract class ArrayQueue<E> implements Iterable<E> {
    protected final Class<E> cls = AccessibleCacheHelp.getParameterizedType(getClass(), ArrayQueue.class, "E");
    protected final static int DEFAULT_CAPACITY = 8;
    protected int capacity;
    protected int size, tail, head;
    protected ArrayQueue(int capacity) {
        if(capacity < 1)
            throw new IllegalArgumentException();
        // The spare slot keeps head == tail meaning empty; a request of 8 gives 9 slots that hold
        // 8 elements.
        this.capacity = capacity + 1;
    }
    protected abstract E get(int i);
    final class ArrayQueueIterator implements Iterator<E> {
        private int current = head;

        @Override
        public boolean hasNext() {
            return current != tail;
        }

        @Override
        public E next() {
            E e = get(current);
            current = (current + 1) % capacity;
            return e;
        }
    }

    @Override
    public final Iterator<E> iterator() {return new ArrayQueueIterator();}

    public final int size() {return size;}

    public final boolean isEmpty() {return size == 0;}

    protected final void beforeOffer() {
        //扩容
        if (size == capacity - 1) {
            if (capacity == Integer.MAX_VALUE)
                throw new OutOfMemoryError();
            // Doubles below 64 slots and grows by half from 64, so 9 becomes 18 and 64 becomes 96;
            // an int overflow turns negative and is replaced by Integer.MAX_VALUE.
            int newCap = capacity >= 64 ? capacity + (capacity >> 1) : capacity << 1;
            resize(newCap < 0 ? Integer.MAX_VALUE : newCap);
        }
    }

    protected abstract void resize(int capacity);

    protected final void afterOffer() {
        //记录尾的偏移量
        tail = (tail + 1) % capacity;
        size++;
    }

    /**
     * The head element must be read before this call, because its slot is nulled first.
     */
    protected final void afterPoll() {
        setNull(head);
        head = (head + 1) % capacity;
        size--;
        reduce();
    }

    /**
     * 缩容
     */
    private void reduce() {
        // Runs after size has already dropped. For 96 slots and 20 elements the target is 21 + 10
        // = 31, and 31 + 15 = 46 <= 96, so it shrinks to 31. At 64 slots or fewer it halves once
        // size + 1 is at most a quarter: 18 slots with 3 elements gives 4 <= 4, so 9.
        if (capacity > 64) {
            int newCap = size + 1 + ((size + 1) >> 1);
            if (newCap + (newCap >> 1) <= capacity)
                resize(newCap);
        } else if (size + 1 <= capacity >>> 2)
            resize(capacity >> 1);
    }

    protected abstract void setNull(int i);

    public final void removeTail() {
        if (size == 0)
            return;
        // Steps tail back one with wrap-around, so it lands on the newest element's slot, which is
        // then cleared.
        if (tail == 0) {
            tail = capacity - 1;
        } else
            tail--;
        setNull(tail);
        size--;
        reduce();
    }
}
