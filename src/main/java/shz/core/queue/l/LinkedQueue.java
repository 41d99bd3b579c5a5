/*
 * Holds head, tail and size for a node-based queue, and iterates by following next from head until
 * null. Subclasses add and remove nodes and map each node to its value through get.
 */
package shz.core.queue.l;

import java.util.Iterator;

import shz.core.AccessibleCacheHelp;
import shz.core.node.SNode;

/**
 * 链式队列
 */
public abstract class LinkedQueue<T extends SNode<T>, E> implements Iterable<E> {
    protected final Class<E> cls;
    protected LinkedQueue() {
        cls = AccessibleCacheHelp.getParameterizedType(getClass(), LinkedQueue.class, "E");
    }
    protected T tail;
    protected T head;
    protected int size;

    protected abstract E get(T t);

    final class LinkedQueueIterator implements Iterator<E> {
        /**
         * The start node is fixed when the iterator is created.
         */
        private T current = head;

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public E next() {
            E val = LinkedQueue.this.get(current);
            current = current.next();
            return val;
        }
    }

    @Override
    public final Iterator<E> iterator() {return new LinkedQueueIterator();}

    public final int size() {return size;}

    /**
     * Tests head rather than size, so emptiness relies on subclasses nulling head when no node
     * remains.
     */
    public final boolean isEmpty() {return head == null;}

    public final void clear() {
        head = null;
        tail = null;
        size = 0;
    }
}
