/*
 * Builds a queue over singly linked LSNode nodes. offer appends at tail, poll unlinks from head,
 * and toArray follows next links from head to collect values oldest first.
 */
package shz.core.queue.l;

import java.lang.reflect.Array;

import shz.core.node.LSNode;

/**
 * 线性链式队列（单向链表实现）
 */
public class LLinkedQueue<E> extends LinkedQueue<LSNode<E>, E> {

    protected LLinkedQueue() {}

    public static <E> LLinkedQueue<E> of() {return new LLinkedQueue<E>();}

    @Override
    protected final E get(LSNode<E> e) {return e.val;}

    /**
     * 压入元素（尾部）
     */
    public final void offer(E e) {
        LSNode<E> temp = tail;
        tail = LSNode.of(e);
        // An empty queue has no old tail to link to, so the new node also becomes the head.
        if (head == null)
            head = tail;
        else
            temp.next(tail);
        size++;
    }

    /**
     * 弹出元素（头部）
     */
    public final E poll() {
        // Expects a non-empty queue, as head is read without a check.
        E val = head();
        head = head.next();
        // Once the last node is gone, tail is dropped too, so the next offer starts a fresh chain.
        if (head == null)
            tail = null;
        size--;
        return val;
    }

    /**
     * 获取元素（头部）
     */
    public final E head() {
        return head.val;
    }

    /**
     * 获取元素（尾部）
     */
    public final E tail() {
        return tail.val;
    }

    /**
     * 获取全部元素
     */
    @SuppressWarnings("unchecked")
    public final E[] toArray() {
        E[] array = (E[]) Array.newInstance(cls, size);
        int idx = 0;
        for (LSNode<E> current = head; current != null; current = current.next()) {
            array[idx++] = current.val;
        }
        return array;
    }
}
