/*
 * Shows a loading text and a progress bar, and accepts updates from any thread by posting them to
 * the UI thread. Updates that arrive before the fragment is attached are kept in pendingMessage
 * and pendingProgress. They are replayed once onCreateView has bound the views, so callers need
 * not wait for the fragment to appear.
 */
package app.splash.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;

/**
 *
 * Fragment used to render loading messages
 *
 */
public class LoadingFragment extends Fragment{

    /**
     * Text view in which loading messages are shown
     */
    public TextView messageView;


    public ProgressBar progressBar;

    public String pendingMessage = null;
    /**
     * -1 marks that no progress is pending, so a progress value of -1 can never be deferred.
     */
    public int pendingProgress   = -1;

    public void showMessage(final String message) {

        // Only the latest message is kept while detached; a null message here leaves nothing to
        // replay.
        if (getActivity() == null) {
            pendingMessage = message;
            return;
        }

        pendingMessage = null;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null or empty text falls back to the generic loading string.
                if (message == null || message.length() == 0)
                    messageView.setText(R.string.loading);
                else
                    messageView.setText(message);
            }
        });
    }

    public void showProgress(final int progress) {
        if (getActivity() == null) {
            pendingProgress = progress;
            return;
        }

        pendingProgress = -1;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Animated setProgress exists only from API 24 (N); older devices jump straight to
                // the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(progress, true);
                } else{
                    progressBar.setProgress(progress);
                }

            }
        });

    }

    public void bindViews(View root){
        messageView = root.findViewById(R.id.txt_loading);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loading, container, false);

        bindViews(root);

        // Runs after bindViews so the replayed calls find the views; each call clears its pending
        // value because the activity is present at this point.
        if (pendingMessage != null)
            showMessage(pendingMessage);

        if (pendingProgress != -1)
            showProgress(pendingProgress);

        return  root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send screen record
        ((BaseActivity)getActivity()).sendScreenRecord("sc_splash_loading");
    }
}
