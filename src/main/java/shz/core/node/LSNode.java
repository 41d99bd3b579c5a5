/*
 * Singly linked node with a fixed value and a mutable next link, read and set through the SNode
 * interface; of() is the factory.
 */
package shz.core.node;

/**
 * 线性单向节点
 */
public class LSNode<E> implements SNode<LSNode<E>> {
    public final E val;
    private LSNode<E> next;

    protected LSNode(E val) {this.val = val;}

    public static <E> LSNode<E> of(E val) {return new LSNode<>(val);}

    @Override
    public final LSNode<E> next() {return next;}

    @Override
    public final void next(LSNode<E> node) {next = node;}
}
