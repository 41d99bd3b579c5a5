/*
 * Does the same circular buffer bookkeeping as ArrayQueue, guarded by the readLock and writeLock
 * inherited from ReadWriteLockHolder. size, isEmpty and removeTail take a lock themselves.
 * beforeOffer, afterOffer, afterPoll and reduce take none, so subclasses call them while holding
 * the write lock, as the offer and poll of ConcurrentLArrayQueue do.
 */
package shz.core.queue.a;

import java.util.Iterator;

import shz.core.AccessibleCacheHelp;
import shz.core.lock.ReadWriteLockHolder;

/**
 * 并发安全的数组队列
 */
public abstract class ConcurrentArrayQueue<E> extends ReadWriteLockHolder implements Iterable<E> {
    protected final Class<E> cls = AccessibleCacheHelp.getParameterizedType(getClass(), ConcurrentArrayQueue.class, "E");
    protected final static int DEFAULT_CAPACITY = 8;
    protected int capacity;
    protected int size, tail, head;
    protected ConcurrentArrayQueue(int capacity) {
        if(capacity < 1)
            throw new IllegalArgumentException();
        // One spare slot: capacity - 1 elements fill the buffer, and head == tail means empty.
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

    public final int size() {
        readLock.lock();
        try {
            return size;
        } finally {
            readLock.unlock();
        }
    }

    public final boolean isEmpty() {
        readLock.lock();
        try {
            return size == 0;
        } finally {
            readLock.unlock();
        }
    }

    protected final void beforeOffer() {
        //扩容
        if (size == capacity - 1) {
            if (capacity == Integer.MAX_VALUE)
                throw new OutOfMemoryError();
            // Below 64 slots this doubles; from 64 it adds half, so 64 becomes 96. A negative
            // result from overflow is capped at Integer.MAX_VALUE.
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
     * The subclass must read the head element before calling this, since the slot is nulled first;
     * size has already dropped when reduce runs.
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
        // Shrinks only when there is room to spare. Above 64 slots it targets about 1.5 times size
        // + 1, and resizes only if capacity is at least 1.5 times that target: 96 slots with 20
        // elements gives 31, resized since 46 <= 96. At 64 or fewer it halves when size + 1 is at
        // most a quarter of capacity.
        if (capacity > 64) {
            int newCap = size + 1 + ((size + 1) >> 1);
            if (newCap + (newCap >> 1) <= capacity)
                resize(newCap);
        } else if (size + 1 <= capacity >>> 2)
            resize(capacity >> 1);
    }

    protected abstract void setNull(int i);

    public final void removeTail() {
        writeLock.lock();
        try {
            if (size == 0)
                return;
            // Wraps from slot 0 back to the last slot, so tail ends on the newest element, which
            // is then cleared.
            if (tail == 0) {
                tail = capacity - 1;
            } else
                tail--;
            setNull(tail);
            size--;
            reduce();
        } finally {
            writeLock.unlock();
        }
    }
}
