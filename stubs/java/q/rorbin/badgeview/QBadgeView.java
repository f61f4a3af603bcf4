// Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview, not served): the badge is a small round
// TextView. bindTarget puts the target and the badge into a FrameLayout that takes the target's place in
// its parent (as the library does), the badge at the top end corner, moved in by the gravity offset.
// The number shows as text ("99+" above 99); 0 hides the badge, a negative number shows a plain dot.
// With a drag listener set, the badge can be dragged: released far from its place it is hidden
// (STATE_SUCCEED), else it goes back (STATE_CANCELED). hide() takes the badge off its target, without
// the library's animation.
package q.rorbin.badgeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library's QBadgeView, which extends View and draws the badge itself on a canvas, this
 * stub is a TextView whose badge number is its text and whose round red background is a
 * GradientDrawable.
 */
public class QBadgeView extends TextView implements Badge {

    private int badgeNumber;
    private int offsetX;
    private int offsetY;
    private View targetView;
    private OnDragStateChangedListener dragStateChangedListener;
    private float downX;
    private float downY;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFE84E40);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        int size = dp(16);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(dp(4), 0, dp(4), 0);
        setElevation(dp(2));
        offsetX = dp(1);
        offsetY = dp(1);
        update();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void update() {
        if (badgeNumber == 0) {
            setVisibility(GONE);
            return;
        }
        setText(badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : Integer.toString(badgeNumber));
        setVisibility(VISIBLE);
    }

    private void updateLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        params.setMargins(0, offsetY, offsetX, 0);
        setLayoutParams(params);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        this.badgeNumber = badgeNum;
        update();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : Math.round(offsetX);
        this.offsetY = isDpValue ? dp(offsetY) : Math.round(offsetY);
        updateLayout();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setElevation(showShadow ? dp(2) : 0);
        return this;
    }

    @Override
    public Badge bindTarget(View view) {
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targetView = view;
        ViewGroup container;
        if (view.getParent() instanceof BadgeContainer) {
            container = (ViewGroup) view.getParent();
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams targetParams = view.getLayoutParams();
            parent.removeView(view);
            container = new BadgeContainer(getContext());
            container.setClipChildren(false);
            container.setClipToPadding(false);
            parent.addView(container, index, targetParams);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        updateLayout();
        container.addView(this);
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        this.dragStateChangedListener = listener;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragStateChangedListener == null || badgeNumber == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                dragStateChangedListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, targetView);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                dragStateChangedListener.onDragStateChanged(OnDragStateChangedListener.STATE_DRAGGING, this, targetView);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.hypot(getTranslationX(), getTranslationY()) > dp(60);
                setTranslationX(0);
                setTranslationY(0);
                if (far && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    hide(false);
                    dragStateChangedListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, targetView);
                } else {
                    dragStateChangedListener.onDragStateChanged(OnDragStateChangedListener.STATE_CANCELED, this, targetView);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void hide(boolean animate) {
        badgeNumber = 0;
        update();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** The FrameLayout that holds a target and its badge. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
