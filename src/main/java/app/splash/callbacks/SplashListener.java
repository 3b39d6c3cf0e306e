package app.splash.callbacks;

/**
 *
 * Interface to be implemented by classes interested in receiving notifications
 * related to the splash screen.
 *
 */
public interface SplashListener {


    /**
     * Called when the retry button is clicked or after a successful login
     *
     */
    void onRetry();

    /**
     * Called when the code button is clicked
     *
     */
    void onCodeClicked();
}
