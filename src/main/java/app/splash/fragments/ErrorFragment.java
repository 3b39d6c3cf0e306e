/*
 * Shows an error message on the splash flow and lets the user either retry or enter a code,
 * reporting the choice to the host activity through SplashListener. The message arrives in the
 * arguments bundle under "error-message", is read in onCreate and rendered in onCreateView, where
 * substring checks on it decide whether the code button appears. A message containing the upgrade
 * text also stores that text in the static upgradePrompt, which LoginFragment later reads to
 * change its prompt. The host must be a BaseActivity, since onResume casts to it.
 */
package app.splash.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;

import app.splash.callbacks.SplashListener;

/**
 *
 * Fragment used to render error messages
 *
 */
public class ErrorFragment extends Fragment {

    public String errorMessage;
    /**
     * Static, so it outlives this fragment and is shared across the process; it starts empty, and
     * the shown code only ever sets it to the upgrade text.
     */
    public static String upgradePrompt = "";

    /**
     * Puts the message into the arguments bundle, which the framework restores when it re-creates
     * the fragment, so onCreate can read it back.
     */
    public static ErrorFragment newInstance(String errorMessage) {
        ErrorFragment fragment = new ErrorFragment();

        Bundle b = new Bundle();
        b.putString("error-message", errorMessage);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            errorMessage = getArguments().getString("error-message");
            Log.d("ERROR MSG",errorMessage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_error, container, false);

        TextView tvErrorMessage = root.findViewById(R.id.error_message);
        tvErrorMessage.setText(errorMessage);

        Button retryButton = (Button) root.findViewById(R.id.btn_retry);
        retryButton.requestFocus();

        Button codeButton = (Button) root.findViewById(R.id.btn_code);
        // The code button keeps its layout visibility unless the message contains one of these
        // substrings; String.contains is case-sensitive, so each check matches only the exact
        // letters given.
        if (errorMessage.contains("mac")) {
            codeButton.setVisibility(View.VISIBLE);
        }
        if (errorMessage.contains("xpired")) {
            codeButton.setVisibility(View.VISIBLE);
        }
        if (errorMessage.contains("blocked"))
            codeButton.setVisibility(View.VISIBLE);
        else if (errorMessage.contains("Error 5011"))
            codeButton.setVisibility(View.VISIBLE);
        if (errorMessage.contains("upgrade to orca pro")) {
            upgradePrompt = "upgrade to orca pro";
            codeButton.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof SplashListener) {
                    // A message equal to the storage-permission string opens this app's system
                    // settings page and closes the activity instead of asking the host to retry.
                    if(errorMessage.equals(getString(R.string.write_storage_permission))){
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    else
                        ((SplashListener)getActivity()).onRetry();
                }
            }
        });

        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof SplashListener) {
                    ((SplashListener)getActivity()).onCodeClicked();
                }
            }
        });


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send screen record
        ((BaseActivity)getActivity()).sendScreenRecord("sc_splash_error");
    }
}
