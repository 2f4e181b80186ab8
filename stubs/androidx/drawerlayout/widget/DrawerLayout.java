// Stand-in for androidx DrawerLayout: the layout_gravity="start" child is a drawer shown over the content
// by openDrawer(Gravity.START) and closed by a touch outside it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY && (g & Gravity.START) == Gravity.START) drawer = child;
        }
        if (drawer != null) drawer.setVisibility(GONE);
    }

    /**
     * Only a start drawer exists here: Gravity.END does nothing and a missing drawer throws
     * NullPointerException, whereas androidx DrawerLayout opens end drawers and throws
     * IllegalArgumentException.
     */
    public void openDrawer(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) drawer.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return downOutsideDrawer(e); }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!downOutsideDrawer(e)) return super.onTouchEvent(e);
        drawer.setVisibility(GONE);
        return true;
    }

    private boolean downOutsideDrawer(MotionEvent e) {
        return drawer != null && drawer.getVisibility() == VISIBLE && e.getActionMasked() == MotionEvent.ACTION_DOWN
                && (e.getX() < drawer.getLeft() || e.getX() >= drawer.getRight()
                || e.getY() < drawer.getTop() || e.getY() >= drawer.getBottom());
    }
}
