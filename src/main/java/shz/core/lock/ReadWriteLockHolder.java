/*
 * Gives each subclass instance its own reentrant read-write lock, exposed to subclasses as the
 * paired readLock and writeLock views.
 */
package shz.core.lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 读写锁持有者
 */
public abstract class ReadWriteLockHolder {
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    protected final Lock readLock = lock.readLock();
    protected final Lock writeLock = lock.writeLock();
}
