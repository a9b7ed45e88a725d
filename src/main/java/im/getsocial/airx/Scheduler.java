package im.getsocial.airx;

/**
 * Runs work on a thread or a loop of its own.
 */
public abstract class Scheduler {

    /**
     * observeOn hands in the same drain task again whenever its queue refills.
     */
    public abstract void schedule(Runnable runnable);
}
