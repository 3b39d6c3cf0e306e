package app.data.login;

import org.json.JSONObject;

import java.io.IOException;

import app.device.DeviceInfo;
import core.data.network.Backend;
import core.tasks.BaseTask;
import core.tasks.LoginResult;

/**
 * Logs this device in with an application code.
 */
public class LoginTask extends BaseTask {
    private final String code;

    public LoginTask(String code) {
        this.code = code;
    }

    @Override
    protected void run() {
        callback.onProgress(0);
        LoginResult result;
        try {
            JSONObject json = Backend.get("login", "code", code, "mac", DeviceInfo.getMacAddress());
            result = new LoginResult(json.optInt("code"), json.optString("message"));
        } catch (IOException e) {
            result = new LoginResult(2, String.valueOf(e.getMessage()));
        }
        callback.onProgress(100);
        callback.onResult(result);
    }
}
