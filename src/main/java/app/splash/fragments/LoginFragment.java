/*
 * Login screen where the user types a code, with the device MAC address shown for reference.
 * Pressing login hides the keyboard and the form, shows a progress bar, and performLogin runs a
 * LoginTask on a new thread. The task's result callback then either tells the host SplashListener
 * to retry (code 1) or restores the form with the error via showError (codes 2 and 404). The
 * prompt text changes when ErrorFragment.upgradePrompt holds the upgrade text, and the host must
 * be a BaseActivity because onResume casts to it.
 */
package app.splash.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;

import app.data.login.LoginTask;
import app.device.DeviceInfo;
import app.splash.callbacks.SplashListener;
import core.tasks.BaseTask;
import core.tasks.LoginResult;

public class LoginFragment extends Fragment {

    public Button loginButton;
    public Button cancelButton;
    public ProgressBar progressBar;
    public TextView messageText;
    public TextView macAddressText;
    public EditText codeInput;
    /**
     * Task and thread of the latest login attempt; each press replaces both, and onPause
     * interrupts the thread.
     */
    public LoginTask loginTask;
    public Thread loginThread;
    public Handler handler;

    public static LoginFragment newInstance() {
        return  new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, which runs on the main thread, so runnables posted to it run on the
        // UI thread.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);

        loginButton = (Button) root.findViewById(R.id.btn_login);
        cancelButton = (Button) root.findViewById(R.id.btn_cancel);
        progressBar = (ProgressBar) root.findViewById(R.id.progress_login);
        messageText = (TextView) root.findViewById(R.id.txt_message);
        // Reads the static set by ErrorFragment, so the upgrade prompt carries over to later login
        // screens in the same process.
        if(ErrorFragment.upgradePrompt.contains("upgrade to orca pro")){
            messageText.setText("Would you please insert application code for Orca Pro:");
        }
        macAddressText = (TextView) root.findViewById(R.id.mac_address);
        codeInput = (EditText) root.findViewById(R.id.et_code);

        progressBar.setVisibility(View.GONE);

        String macAddressStr = DeviceInfo.getMacAddress();
        macAddressText.setText("Device mac address: " + macAddressStr);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (v != null) {
                    // Hiding the keyboard is posted to the view's queue so it runs after the click
                    // has been handled.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    });
                }

                progressBar.setVisibility(View.VISIBLE);
                codeInput.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                messageText.setText(R.string.would_you_wait);
                messageText.setTextColor(Color.WHITE);
                // The form stays hidden until showError restores it or the host moves on after a
                // successful result.
                performLogin();
            }
        });

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Interrupt only sets the thread's interrupt flag; the attempt stops only if LoginTask
        // reacts to it, and a later result is dropped by onResult once the activity is gone or
        // finishing.
        if (loginThread != null)
            loginThread.interrupt();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send screen record
        ((BaseActivity)getActivity()).sendScreenRecord("sc_splash_login");
    }

    /**
     * Callable from any thread. Restores the form, shows the message in opaque red and clears the
     * entered code. Does nothing once the fragment has left its activity.
     */
    public final void showError(final String message) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                codeInput.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                messageText.setText(message);
                messageText.setTextColor(0xffff0000);
                codeInput.setText("");
            }
        });
    }

    public final void performLogin() {
        // The code is sent as typed, with no trimming or empty check here.
        String codeStr = codeInput.getText().toString();

        loginTask = new LoginTask(codeStr);
        loginTask.setAsync(false);
        loginTask.setCallback(new BaseTask.LoginCallback() {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onResult(final LoginResult result) {
                // Drops results that arrive once the activity has begun finishing or the fragment
                // has left it.
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                // Any code other than 1, 2 or 404 is ignored, leaving the progress bar showing and
                // the form hidden.
                switch (result.getCode()) {
                    case 1:
                        if (getActivity() instanceof SplashListener)
                            ((SplashListener)getActivity()).onRetry();
                        break;
                    case 404:
                        // Code 404 shows the same error as code 2, but 200 ms later through the
                        // main-thread handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showError(result.getMessage());
                            }
                        }, 200);
                        break;
                    case 2:
                        showError(result.getMessage());
                        break;
                }
            }
        });

        // The task's execute call runs on this new thread rather than the UI thread, which is why
        // showError posts its view changes to the UI thread itself.
        loginThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loginTask.execute();
            }
        });

        loginThread.start();
    }
}
