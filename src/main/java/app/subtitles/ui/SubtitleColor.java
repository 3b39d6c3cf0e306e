/*
 * Plain value object for one subtitle color option: sort order, group id, hue, saturation, display
 * name and a drawable resource id for its swatch. Fields are public and mutable; the constructor
 * only copies its arguments and checks nothing.
 */
package app.subtitles.ui;

public class SubtitleColor {
    public int sortOrder;
    public int groupId;
    public int hue;
    public int saturation;
    public String name;
    public int drawableRes;

    public SubtitleColor(int sortOrder, int groupId, int hue, int saturation, String name, int drawableRes) {
        this.sortOrder = sortOrder;
        this.groupId = groupId;
        this.hue = hue;
        this.saturation = saturation;
        this.name = name;
        this.drawableRes = drawableRes;
    }

    public String getName() {
        return name;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getHue() {
        return hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public int getSortOrder() { return sortOrder; }

    public int getGroupId() {
        return groupId;
    }


}
