package shz.core.node;

/**
 * 单向节点
 */
public interface SNode<T extends SNode<T>> {
    /**
     * 获取下一个节点
     */
    T next();

    /**
     * 设置下一个节点
     */
    void next(T node);
}
