package com.valvafen.orcatv.presentation.base;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.bus.api.Bus;
import core.data.network.Backend;

/**
 * Every screen: it hears the app's bus while it is shown. Screens that call sendScreenRecord or
 * trackScreen record themselves to the backend.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        Bus.register(this);
    }

    @Override
    protected void onPause() {
        Bus.unregister(this);
        super.onPause();
    }

    /** Sends the backend a record that this screen was shown. */
    public void sendScreenRecord(final String screen) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Backend.post("screens", new JSONObject().put("screen", screen));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** The same as sendScreenRecord. */
    public void trackScreen(String screen) {
        sendScreenRecord(screen);
    }
}
