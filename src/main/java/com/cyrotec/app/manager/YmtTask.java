package com.cyrotec.app.manager;

/**
 * A named task for {@link YMTExecutors}: runs {@link #execute()} with the thread renamed after the
 * task.
 */
public abstract class YmtTask implements Runnable {
    private final String name;

    protected YmtTask(String name) {
        this.name = name;
    }

    protected abstract void execute();

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // The old name is restored in finally. A pooled thread that runs other tasks next keeps
        // this name neither after a normal return nor after an exception.
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }
}
