/*
 * Adapts Runnable so a subclass receives an object fixed at construction. run() passes the stored
 * object, or null from the no-argument constructor, to run(Object).
 */
package org.videolan;

public abstract class VlcRunnable implements Runnable {
    private final Object user;

    public VlcRunnable() {
        this.user = null;
    }

    public VlcRunnable(Object obj) {
        this.user = obj;
    }

    @Override
    public void run() {
        run(user);
    }

    public abstract void run(Object obj);
}
