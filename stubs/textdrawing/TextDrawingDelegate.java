// Stand-in for Material Components: the owner told when its text size changes.
package textdrawing;

public interface TextDrawingDelegate {
    void onSizeChange();
}
