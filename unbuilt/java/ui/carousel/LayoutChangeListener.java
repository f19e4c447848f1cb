/*
 * Reacts to layout changes in one of four ways, chosen by kind. Each way acts on a differently
 * typed target, and the target must match the kind or the cast throws. Kind 0 schedules work for a
 * CarouselLayoutManager, kind 1 repositions a showing popup of a CarouselPopupHost, and kind 2
 * decides whether a CarouselLayoutHelper is compact. Any other kind sizes the badge and content
 * view of a SlidingPanelHost. Scheduled work goes through view.post, so it runs after this
 * callback returns.
 */
package ui.carousel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.n0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import panel.SlidingPanelHost;
import popup.CarouselLayoutHelper;
import popup.CarouselPopupHost;
import popup.CarouselUpdateTask;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    // kind selects which type of target this listener reacts for
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // Only width and height are compared, so a view that merely moves schedules
                // nothing.
                boolean sameSize = (right - left == oldRight - oldLeft) && (bottom - top == oldBottom - oldTop);
                if (!sameSize) {
                    view.post(new n0_2(20, carouselLayoutManager));
                    return;
                }
                return;
            }

            case 1: {
                CarouselPopupHost carouselPopupHost = (CarouselPopupHost) this.target;
                int margin = carouselPopupHost.popupMargin;
                PopupWindow popupWindow = carouselPopupHost.popupWindow;
                boolean sameSize = (right - left == oldRight - oldLeft) && (bottom - top == oldBottom - oldTop);
                if (!sameSize && popupWindow.isShowing()) {
                    // refreshPopup runs before the popup's size is read, so the offsets below use
                    // its refreshed width and height.
                    carouselPopupHost.refreshPopup();
                    // Example: host width 400, a popup of 150 by 100 and a margin of 8 give
                    // offsets 242 and -108; the -1 arguments keep the popup's current width and
                    // height.
                    int width = (carouselPopupHost.getWidth() - popupWindow.getWidth()) - margin;
                    int height = (-popupWindow.getHeight()) - margin;
                    popupWindow.update(view, width, height, -1, -1);
                    return;
                }
                return;
            }

            case 2: {
                CarouselLayoutHelper carouselLayoutHelper = (CarouselLayoutHelper) this.target;
                View container = carouselLayoutHelper.container;
                // This is the space inside the container's padding, which is compared below
                // against what the content and its neighbors need.
                int availableWidth = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int availableHeight = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View content = carouselLayoutHelper.content;
                int contentOuterWidth = CarouselLayoutHelper.widthWithMargins(content);
                int contentPaddingX = content != null ? content.getPaddingLeft() + content.getPaddingRight() : 0;
                int contentWidth = contentOuterWidth - contentPaddingX;
                int contentOuterHeight = content == null ? 0 : content.getHeight();
                if (content != null) {
                    ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        contentOuterHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                int contentPaddingY = content != null ? content.getPaddingBottom() + content.getPaddingTop() : 0;
                int contentHeight = contentOuterHeight - contentPaddingY;
                View startView = carouselLayoutHelper.startAction;
                // The needed width is the larger of the content's inner width and the widths, with
                // margins, of the start and end actions placed side by side.
                int max = Math.max(contentWidth, CarouselLayoutHelper.widthWithMargins(startView) + CarouselLayoutHelper.widthWithMargins(carouselLayoutHelper.endAction));
                View edgeView = carouselLayoutHelper.edgeView;
                int edgeHeight = edgeView == null ? 0 : edgeView.getHeight();
                if (edgeView != null) {
                    ViewGroup.LayoutParams layoutParams2 = edgeView.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        edgeHeight += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
                    }
                }
                // compact unless the content fits with the edge view above and below it
                boolean compact = true;
                // Both tests are strict, so an exact fit counts as compact. Example: a 600 by 400
                // container without padding, content needing 280 wide and 160 high, and an edge
                // view 60 high give 600 > 280 and 400 > 280, so compact becomes false.
                if (availableWidth > max && availableHeight > (edgeHeight * 2) + contentHeight) {
                    compact = false;
                }
                // Task 1 is posted only when the flag flips, not on every layout pass.
                if (carouselLayoutHelper.compact != compact) {
                    carouselLayoutHelper.compact = compact;
                    view.post(new CarouselUpdateTask(carouselLayoutHelper, 1));
                }
                // While the helper is not compact, task 2 is posted on any width change of the
                // reporting view, even if the flag stayed the same.
                boolean sameWidth = right - left == oldRight - oldLeft;
                if (!carouselLayoutHelper.compact && !sameWidth) {
                    view.post(new CarouselUpdateTask(carouselLayoutHelper, 2));
                    return;
                }
                return;
            }

            default: {
                SlidingPanelHost slidingPanelHost = (SlidingPanelHost) this.target;
                View contentView = slidingPanelHost.contentView;
                View anchorView = slidingPanelHost.anchorView;
                // A hidden anchor or a null badge leaves the badge untouched.
                if (anchorView.getVisibility() == View.VISIBLE && slidingPanelHost.badge != null) {
                    Rect rect = new Rect();
                    anchorView.getDrawingRect(rect);
                    slidingPanelHost.badge.setBounds(rect);
                    slidingPanelHost.badge.updateAnchor(anchorView, null);
                }
                // The frame view must have FrameLayout parameters or this cast throws; its margins
                // are added to the reporting view's size to get the target size.
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) slidingPanelHost.frameView.getLayoutParams();
                int targetWidth = (right - left) + frameParams.rightMargin + frameParams.leftMargin;
                int targetHeight = (bottom - top) + frameParams.topMargin + frameParams.bottomMargin;
                if (slidingPanelHost.layoutMode == 1 && slidingPanelHost.widthSpec == -2) {
                    FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    boolean changed = false;
                    if (slidingPanelHost.widthSpec == -2 && contentView.getMeasuredWidth() != targetWidth) {
                        // The width becomes the target or, if larger, the host's measured width
                        // less both side insets, capped at maxWidth. Example: target 300, maxWidth
                        // 500, host 640 and inset 24 give min(500, 592) = 500, so the width
                        // becomes 500.
                        contentParams.width = Math.max(targetWidth, Math.min(slidingPanelHost.maxWidth, slidingPanelHost.getMeasuredWidth() - (slidingPanelHost.sideInset * 2)));
                        changed = true;
                    }
                    // The height only grows: a content view that is already at least as tall as
                    // the target keeps its height.
                    if (contentView.getMeasuredHeight() < targetHeight) {
                        contentParams.height = targetHeight;
                        changed = true;
                    }
                    // setLayoutParams runs only when a value changed, so an unchanged content view
                    // requests no further layout.
                    if (changed) {
                        contentView.setLayoutParams(contentParams);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
