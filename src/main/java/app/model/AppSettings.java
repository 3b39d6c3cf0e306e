package app.model;

import org.json.JSONObject;

/**
 * The app's settings from the backend: whether and how the players show the watermark.
 */
public class AppSettings {
    private final JSONObject json;

    public AppSettings(JSONObject json) {
        this.json = json;
    }

    /** 1 to show the watermark. */
    public int getShowWatermark() {
        return json.optInt("showWatermark");
    }

    public String getWatermarkText() {
        return json.optString("watermarkText");
    }

    public String getWatermarkColor() {
        return json.optString("watermarkColor", "#80FFFFFF");
    }

    public int getWatermarkSize() {
        return json.optInt("watermarkSize", 16);
    }

    public String getWatermarkPosition() {
        return json.optString("watermarkPosition", "center");
    }
}
