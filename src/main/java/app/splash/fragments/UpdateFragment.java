/*
 * Update screen used by both the splash and settings activities. It shows download progress for an
 * update and, when the download ends, an info panel whose single action button either installs the
 * update or retries. The host activity type decides the look (settings shows a check logo and a
 * gradient background) and what a retry does. Callers push progress and the final status through
 * setDownloadProgress and showDownloadStatus, which post to the UI thread. The arguments bundle
 * must be set, and onCreateView reads its "UPDATE_URL" entry.
 */
package app.splash.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;
import com.valvafen.orcatv.presentation.settings.SettingsActivity;
import com.valvafen.orcatv.presentation.splash.SplashActivity;

public class UpdateFragment extends Fragment implements View.OnClickListener {

    public ProgressBar updateProgress;
    public TextView progressPercent;
    public RelativeLayout infoContainer;
    public ImageView appLogo;
    public ImageView checkLogo;
    public Button cancelButton;
    public Button installButton;
    public TextView errorMessageText;
    public TextView errorSpecificText;
    /**
     * URL passed to SettingsActivity.downloadUpdate when retrying from settings; it is null when
     * the argument is absent.
     */
    public String updateUrl ="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_update, container, false);
        updateUrl= getArguments().getString("UPDATE_URL");
        updateProgress = root.findViewById(R.id.updateProgressBar);
        progressPercent= root.findViewById(R.id.progressPercent);
        infoContainer = root.findViewById(R.id.update_info_container);
        cancelButton = root.findViewById(R.id.update_info_btn_cancel);
        installButton = root.findViewById(R.id.update_info_btn_install);
        errorMessageText = root.findViewById(R.id.update_info_error_message);
        errorSpecificText = root.findViewById(R.id.update_info_error_specif_message);
        appLogo = root.findViewById(R.id.app_logo);
        checkLogo = root.findViewById(R.id.check_logo);
        cancelButton.setOnClickListener(this);
        installButton.setOnClickListener(this);

        if (getActivity() instanceof SettingsActivity){
                checkLogo.setVisibility(View.VISIBLE);
                appLogo.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send screen record
        ((BaseActivity)getActivity()).sendScreenRecord("sc_splash_update");
    }

    /**
     * Dropped silently when the fragment is detached. For example, progress 42 sets the bar to 42
     * and the label to "42 %"; the bar animates only on API 24 and above.
     */
    public void setDownloadProgress(final int progress) {

        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    updateProgress.setProgress(progress,true);
                    progressPercent.setText(progress + " %");
                } else {
                    updateProgress.setProgress(progress);
                    progressPercent.setText(progress + " %");
                }
            }
        });
    }

    /**
     * Unlike setDownloadProgress, this has no detached check, so it must be called while the
     * fragment is attached.
     */
    public void showDownloadStatus(final String status, final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof SettingsActivity)
                    infoContainer.setBackground(getResources().getDrawable(R.drawable.gradient));
                infoContainer.setVisibility(View.VISIBLE);
                // For status "FAILED", the install button is offered again, relabelled as retry,
                // only when the message is exactly "Check internet Connection"; any other failure
                // hides it. Any other status shows the button with its current label.
                if (status.equals("FAILED")){
                    errorMessageText.setText(getResources().getString(R.string.download_failed));
                    errorSpecificText.setText(message);
                    if(message.equals("Check internet Connection")) {
                        installButton.setText(getResources().getString(R.string.retry));
                        installButton.setVisibility(View.VISIBLE);
                    }
                    else
                        installButton.setVisibility(View.GONE);

                }else
                    installButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The install button's action is chosen by its current label. With the install label it
        // installs; with any other label, such as the retry label set after a failed download, it
        // retries. A retry calls onRetry in the splash activity, or starts a fresh download of
        // updateUrl in settings, where the cast assumes a SettingsActivity host.
        switch (view.getId()) {
            case R.id.update_info_btn_install:
                String btnString =((Button)view).getText().toString();
                if(btnString.equals(getResources().getString(R.string.install_btn)))
                    SplashActivity.installUpdate(getActivity());
                else if(getActivity() instanceof SplashActivity)
                    ((SplashActivity) getActivity()).onRetry();
                else if (updateUrl!=null)
                    ((SettingsActivity) getActivity()).downloadUpdate(updateUrl);
                break;
            case R.id.update_info_btn_cancel:
                getActivity().finish();
                break;
        }
    }


}
