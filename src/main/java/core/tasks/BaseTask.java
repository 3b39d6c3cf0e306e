/*
 * Subclasses put their work in run(); execute either calls it directly or starts a new Thread for
 * it. Subclasses report to the LoginCallback through the protected field.
 */
package core.tasks;

/**
 * A task that runs on its own thread, or on the caller's once setAsync(false).
 */
public abstract class BaseTask {
    protected LoginCallback callback;
    /**
     * Defaults to true, so execute starts a thread unless setAsync(false) came first.
     */
    private boolean async = true;

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        if (!async) {
            // Synchronous: execute returns only after run finishes, and callbacks arrive on the
            // caller's thread.
            run();
            return;
        }
        // Each call to execute starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseTask.this.run();
            }
        }).start();
    }

    protected abstract void run();

    /** Hears a login's progress and result, on the task's thread. */
    public interface LoginCallback {

        void onProgress(int percent);

        void onResult(LoginResult result);
    }
}
