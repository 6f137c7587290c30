/*
 * Mutable record of one pager page: its object, position, offset, width factor and scrolling flag.
 */
package app.pager.compat;

public final class ItemInfo {
    public Object object;
    public float offset;
    public int position;
    public boolean scrolling;
    public float widthFactor;
}
