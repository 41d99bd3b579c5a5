/*
 * Stores the circular buffer in a typed array created from the class resolved for E. offer, poll,
 * toArray and the peeks at both ends each run under the inherited lock: the write lock for
 * changes, the read lock for reads. offer grows the array before writing, and poll reads before
 * its slot is cleared. resize rebuilds the array so that the elements start at index 0.
 */
package shz.core.queue.a;

import java.lang.reflect.Array;

/**
 * 并发安全的线性变长数组队列
 */
public class ConcurrentLArrayQueue<E> extends ConcurrentArrayQueue<E> {
    protected E[] es;

    @SuppressWarnings("unchecked")
    protected ConcurrentLArrayQueue(int capacity) {
        super(capacity);
        // Sized with this.capacity, which already includes the spare slot.
        es = (E[]) Array.newInstance(cls, this.capacity);
    }

    public static <E> ConcurrentLArrayQueue<E> of(int capacity) {return new ConcurrentLArrayQueue<>(capacity);}

    public static <E> ConcurrentLArrayQueue<E> of() {return of(DEFAULT_CAPACITY);}

    @Override
    protected final E get(int i) {return es[i];}

    @Override
    @SuppressWarnings("unchecked")
    protected final void resize(int capacity) {
        this.capacity = capacity;
        E[] temp = (E[]) Array.newInstance(cls, capacity);
        // this.capacity already holds the new size, so the old ring is read modulo es.length: with
        // 9 old slots, head 7 and size 8, slots 7, 8, 0 to 5 move to 0 to 7.
        for (int i = 0; i < size; i++) {
            // 按旧数组长度取模读取环形数据
            temp[i] = es[(i + head) % es.length];
        }
        // After the copy the elements sit in order from index 0, so head and tail are reset to
        // match.
        head = 0;
        tail = size;
        es = temp;
    }

    @Override
    protected final void setNull(int i) {es[i] = null;}

    /**
     * 压入元素（尾部）
     */
    public final void offer(E e) {
        writeLock.lock();
        try {
            beforeOffer();
            es[tail] = e;
            afterOffer();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 弹出元素（头部）
     */
    public final E poll() {
        writeLock.lock();
        try {
            // An empty queue gives null and stays as it is.
            if (size == 0)
                return null;
            E e = es[head];
            afterPoll();
            return e;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * 获取元素（头部）
     */
    public final E head() {
        readLock.lock();
        try {
            return es[head];
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 获取元素（尾部）
     */
    public final E tail() {
        readLock.lock();
        try {
            // tail points one past the newest element, so the newest sits at tail - 1, or in the
            // last slot when tail is 0.
            return es[tail == 0 ? capacity - 1 : tail - 1];
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 获取全部元素
     */
    @SuppressWarnings("unchecked")
    public final E[] toArray() {
        readLock.lock();
        try {
            E[] array = (E[]) Array.newInstance(cls, size);
            int idx = 0;
            // Walks the ring from head until it meets tail, giving the elements oldest first.
            for (int current = head; current != tail; current = (current + 1) % capacity) {
                array[idx++] = es[current];
            }
            return array;
        } finally {
            readLock.unlock();
        }
    }
}
