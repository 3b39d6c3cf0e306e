/*
 * Mutable box holding a width, height and depth plus a top and left offset, all ints. The fields
 * are public, so the getters and setters are optional ways in; they check nothing, and every value
 * defaults to zero.
 */
package app.model.geometry;

public class Dimensions {

    public int width;
    public int height;
    public int depth;
    public int top;
    public int left;

    public int getWidth() {
        return width;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
