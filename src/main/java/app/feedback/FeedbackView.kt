/*
 * Draws a rounded, shadowed feedback card that animates between a small loading square and an
 * expanded panel with an icon and up to 70 characters of wrapped text, then fades itself out.
 * showLoading, showContent (reached through showText and showErrorText) and dismiss set status and
 * start ValueAnimators. Their update listeners write areaWidth, areaHeight and the icon progress
 * fields, call updateBounds and the icon layout methods, and invalidate; onDraw then chooses what
 * to paint from status. onLayout stores the view centre in halfWidth and halfHeight, which every
 * bounds calculation reads, and reapplies the last progress values. After an expand finishes,
 * hideRunnable is posted so dismiss runs by itself, and registered observers hear about content
 * changes, loading, touches and dismissal.
 */
package app.feedback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.math.ceilToInt
import app.res.CardStyle
import app.res.DimenIds
import app.res2.DrawableIds
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import text.StringUtils

class FeedbackView
    /**
     * JvmOverloads generates the one-, two- and three-argument Java constructors that View
     * subclasses need for inflation from layouts.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : View(context, attrs, defStyleAttr) {
        // Starts at STATUS_HIDDEN. showContent sets STATUS_NORMAL, showLoading sets STATUS_LOADING
        // and dismiss sets STATUS_DESTROY. The end of the fade returns it to STATUS_HIDDEN only
        // when the context is an Activity that is still alive.
        var status: Int = STATUS_HIDDEN
            private set
        // View centre, written in onLayout; updateBounds, updateIconLayout and updateIconBounds
        // all centre on it, so before the first layout they use 0.
        var halfWidth = 0
        var halfHeight = 0

        // Fade length in milliseconds, used only by dismiss; the expand and loading animators keep
        // ValueAnimator's default duration.
        private val animDuration = 200L
        // How long the expanded card stays before hideRunnable fires: textDelay when a text layout
        // exists, emptyDelay for an icon-only card.
        private val textDelay = 4000L
        private val emptyDelay = 2000L

        private val maxWidth: Int
        private var textAnimator: ValueAnimator? = null
        private var loadingAnimator: ValueAnimator? = null
        private var successAnimator: ValueAnimator? = null

        private var attached = false

        // Top of the card in view coordinates, rewritten by every updateBounds call and read by
        // updateIconLayout to place the icon below it.
        var successAreaTop = 0

        // Content area.
        private var textWidth = 0
        // Null whenever the card shows no text; onDraw, the target height and the icon position
        // all branch on it.
        private var textLayout: StaticLayout? = null
        private val maxTextLength: Int
        private val textSize: Float
        private val textPaint: TextPaint
        private val horizontalPadding: Int
        private val verticalPadding: Int
        // Current card size in pixels, driven by the update listeners; updateBounds centres a
        // rectangle of this size in the view.
        private var areaWidth = 0
        private var areaHeight = 0

        // Icon.
        private val iconMaxSize: Int
        private val iconTextGap: Int
        // Replaced on each showContent call; only updateIconLayout sets its bounds.
        private var icon: Drawable? = ContextCompat.getDrawable(context, DrawableIds.infoIcon)
        private val loadingDrawable: LoadingDrawable
        // Icon edge at expand progress 0, and the full edge of the loading drawable at scale 1.
        private val iconStartSize: Int

        // Bounds.
        private val collapsedWidth: Int
        private val cornerRadius: Int
        private val minWidth: Int
        private val bounds: RectF = RectF()

        // Shadow.
        private val shadowRadius: Int
        private val shadowOffset: Int
        private val shadowPaint: Paint

        // Last progress applied by the shrink and expand listeners, kept so onLayout can rebuild
        // the drawable bounds after a size change.
        private var iconScale = 0f
        private var iconPosition = 1f

        // Posted when an expand animation ends and removed by showContent and dismiss, so a
        // pending hide from earlier content cannot close newer content early.
        private val hideRunnable = Runnable { dismiss() }

        private val observers = mutableListOf<FeedbackListener>()

        // Per-frame step of the expand animation. The progress value has already passed through
        // the DecelerateInterpolator and is also copied into the shared FloatRef. It blends the
        // card linearly from its start size to its target size, grows the text size from 0 to
        // textSize, and moves the icon through iconPosition.
        private class ExpandUpdateListener(
            private val animator: ValueAnimator,
            private val view: FeedbackView,
            private val progress: Ref.FloatRef,
            private val startWidth: Int,
            private val endWidth: Int,
            private val startHeight: Int,
            private val endHeight: Int,
            private val text: String?,
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                progress.element = animator.animatedValue as Float
                view.areaWidth = startWidth + ((endWidth - startWidth) * progress.element).toInt()
                view.areaHeight = startHeight + ((endHeight - startHeight) * progress.element).toInt()

                val paint = view.textPaint
                paint.let {
                    // Text alpha is raised only in the last 30 percent: at 0.7 it jumps to 132
                    // (255 × 0.52) and at 1.0 it reaches 255; below 0.7 this listener leaves it
                    // unchanged.
                    if (progress.element > 0.7) {
                        it.alpha = (255 * (progress.element * 1.6 - 0.6)).toInt()
                    }
                    it.textSize = view.textSize * progress.element
                }

                view.iconPosition = progress.element

                // Bounds come first because updateIconLayout reads the successAreaTop that
                // updateBounds writes.
                view.updateBounds()
                view.updateIconLayout(progress.element)
                view.invalidate()
            }
        }

        // Per-frame step of the loading animation. Both sides grow from 0 to collapsedWidth, so
        // the card is a square, for example 28 dp at progress 0.5 with the 56 dp collapsedWidth.
        // The loading drawable scales the same way.
        private class ShrinkUpdateListener(
            private val animator: ValueAnimator,
            private val view: FeedbackView,
            private val progress: Ref.FloatRef,
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                progress.element = animator.animatedValue as Float
                view.areaWidth = (view.collapsedWidth * progress.element).toInt()
                view.areaHeight = (view.collapsedWidth * progress.element).toInt()
                view.updateBounds()
                view.iconScale = progress.element
                view.updateIconBounds(progress.element)
                view.invalidate()
            }
        }

        // Fades the whole view from opaque at progress 0 to transparent at 1.
        private class AlphaUpdateListener(
            private val animator: ValueAnimator,
            private val view: FeedbackView,
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                view.alpha = 1f - (animator.animatedValue as Float)
            }
        }

        init {
            // Setting the callback, together with verifyDrawable, lets the drawable's
            // invalidations and scheduled frames reach this view.
            loadingDrawable = LoadingDrawable(context).apply {
                callback = this@FeedbackView
            }
            // Software layer so that the setShadowLayer on shadowPaint is rendered for the rounded
            // rect and not only for text.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Fully transparent background, so only what onDraw paints is visible.
            ShapeDrawable().also {
                it.paint.color = Color.TRANSPARENT
                background = it
            }
            maxWidth = dpToPx(290)

            val res: Resources = context.getResources()

            // Longer texts are cut to this many characters in showContent.
            maxTextLength = 70
            textSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f,
                    res.getDisplayMetrics(),
                )
            textPaint =
                TextPaint(Paint.ANTI_ALIAS_FLAG).also {
                    it.color = ContextCompat.getColor(getContext(), CardStyle.textColor)
                    it.textSize = textSize
                    // Text starts invisible; the expand listener brings it in.
                    it.alpha = 0
                }
            horizontalPadding = dpToPx(24)
            verticalPadding = dpToPx(16)

            iconMaxSize = context.getResources().getDimensionPixelOffset(DimenIds.marginMedium)
            iconTextGap = dpToPx(32)
            iconStartSize = context.resources.getDimensionPixelSize(DimenIds.marginLarge)

            collapsedWidth = dpToPx(56)
            cornerRadius = dpToPx(4)
            minWidth = dpToPx(138)

            // Shadow Paint, increase this if you want a softer shadow
            shadowRadius = dpToPx(20)
            // For move shadow to bottom.
            shadowOffset = dpToPx(5)

            // Paint for the card body: filled with the shadow colour resource, blurred by
            // shadowRadius, with the shadow pushed down by shadowOffset.
            shadowPaint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ContextCompat.getColor(context, CardStyle.shadowColor)
                    setShadowLayer(
                        shadowRadius.toFloat(),
                        0f,
                        shadowOffset.toFloat(),
                        0x19000000,
                    )
                }

            // Init variables.
            iconScale = 1f
            // Both start at full progress, so a layout before any animation places the drawables
            // at their final sizes.
            iconPosition = 1f
        }

        // attached feeds updateDrawableVisibility, so the loading drawable stops once the view
        // leaves its window.
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            attached = true
            updateDrawableVisibility()
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            attached = false
            updateDrawableVisibility()
        }

        // Lets both drawables invalidate this view; icon is compared with whichever drawable it
        // holds at that moment.
        override fun verifyDrawable(who: Drawable): Boolean = (who === loadingDrawable || who === icon) || super.verifyDrawable(who)

        override fun onVisibilityAggregated(isVisible: Boolean) {
            super.onVisibilityAggregated(isVisible)
            updateDrawableVisibility()
        }

        override fun onVisibilityChanged(
            changedView: View,
            visibility: Int,
        ) {
            super.onVisibilityChanged(changedView, visibility)
        }

        // The loading drawable is visible only while status is STATUS_LOADING, the view is
        // attached, its window is visible and the view is shown. Passing false does not force a
        // restart. This runs on attach, detach, visibility changes, showContent and showLoading.
        private fun updateDrawableVisibility() {
            loadingDrawable?.setVisible(
                status == STATUS_LOADING &&
                    attached &&
                    windowVisibility == VISIBLE &&
                    isShown,
                false,
            )
        }

        // Converts dp to pixels with the display density, truncating toward zero.
        private fun dpToPx(dp: Int): Int =
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    context.getResources().getDisplayMetrics(),
                ).toInt()

        // Update icon position and scale.
        private fun updateIconLayout(progress: Float) {
            // Half of the icon edge, blended from iconStartSize to iconMaxSize; with 16 and 32 px
            // at progress 0.5 it is (16 + 16 × 0.5) / 2 = 12.
            val iconSize = ((iconStartSize + (iconMaxSize - iconStartSize) * progress) / 2).toInt()
            var yPos: Int

            // Without text the icon stays on the vertical centre. With text it slides from the
            // centre to iconTextGap + iconSize below the card top as progress reaches 1.
            if (textLayout == null) {
                yPos =
                    (halfHeight)
            } else {
                yPos =
                    (
                        halfHeight +
                            (successAreaTop + iconTextGap + iconSize - halfHeight) * progress
                    ).toInt()
            }
            icon?.setBounds(
                halfWidth - iconSize,
                yPos - iconSize,
                halfWidth + iconSize,
                yPos + iconSize,
            )
            // The icon fades from 76 (255 × 0.3) at progress 0 to 255 at 1.
            icon?.alpha = (255 * (0.3 + 0.7 * progress)).toInt()
        }

        // update bounds.
        private fun updateBounds() {
            // Centres an areaWidth by areaHeight rect on halfWidth and halfHeight; on any axis
            // where the area is not smaller than the view, the rect fills that axis instead. For
            // example, width 400 and areaWidth 200 give left 100 and right 300.
            val left: Int

            var right: Int
            val top: Int
            var bottom: Int
            if (width > areaWidth) {
                left = (halfWidth - areaWidth / 2)
                right = (left + areaWidth)
            } else {
                left = 0
                right = width
            }

            // Also publishes the top edge as successAreaTop for updateIconLayout.
            if (height > areaHeight) {
                successAreaTop = (halfHeight - areaHeight / 2)
                top = (successAreaTop)
                bottom = (top + areaHeight)
            } else {
                successAreaTop = 0
                top = (successAreaTop)
                bottom = height
            }
            bounds.set(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
            )
        }

        private fun updateIconBounds(scale: Float) {
            // Square loading-drawable bounds around the centre with an edge of iconStartSize ×
            // scale, halved by integer division for the offsets.
            val size = (iconStartSize * scale).toInt() / 2
            loadingDrawable?.setBounds(
                halfWidth - size,
                halfHeight - size,
                halfWidth + size,
                halfHeight + size,
            )
        }

        override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            super.onLayout(changed, left, top, right, bottom)

            // The centre must be set before the three update calls, which all read it; the saved
            // progress values keep the current animation state across a resize.
            halfWidth = width / 2
            halfHeight = height / 2

            updateBounds()
            updateIconBounds(iconScale)
            updateIconLayout(iconPosition)
        }

        override fun onSetAlpha(alpha: Int): Boolean {
            // Pushes the view alpha into the paints and the icon, so the fade from dismiss reaches
            // them too; the result of super tells the framework whether to apply alpha itself.
            shadowPaint.setAlpha(alpha)
            textPaint.alpha = alpha
            icon?.alpha = alpha
            return super.onSetAlpha(alpha)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // The card and its shadow are drawn in every status, including STATUS_HIDDEN.
            canvas.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), shadowPaint)

            when (status) {
                STATUS_LOADING -> {
                    loadingDrawable.draw(canvas)
                }

                STATUS_NORMAL, STATUS_DESTROY -> {
                    textLayout?.let { layout ->
                        canvas.save()
                        // Text is centred on the view width, not the card, and placed below the
                        // icon area at card top + iconTextGap + iconMaxSize + verticalPadding.
                        val dx = (width - layout.width) / 2
                        val dy = bounds.top + iconTextGap + iconMaxSize + verticalPadding
                        canvas.translate(dx.toFloat(), dy.toFloat())
                        layout.draw(canvas)
                        canvas.restore()
                    }

                    icon?.draw(canvas)
                }
            }
        }

        // Every touch is passed to all observers together with the current status and is always
        // consumed, so nothing beneath receives it.
        override fun onTouchEvent(event: MotionEvent): Boolean {
            observers.forEach {
                it.onTouch(status, event)
            }
            return true
        }

        fun addObserver(observer: FeedbackListener) {
            observers.add(observer)
        }

        // Fades the card out over animDuration. Cancelling the stored expand animator runs its end
        // listener, which posts hideRunnable again, so removeCallbacks has to come after the
        // cancel. When the fade ends, status becomes STATUS_HIDDEN and observers get onDismiss
        // only if the context is an Activity that is neither finishing nor destroyed; otherwise
        // status stays STATUS_DESTROY.
        fun dismiss() {
            status = STATUS_DESTROY
            loadingAnimator?.cancel()
            removeCallbacks(hideRunnable)

            successAnimator =
                ValueAnimator
                    .ofFloat(0f, 1f)
                    .apply {
                        duration = animDuration
                        addUpdateListener(AlphaUpdateListener(this, this@FeedbackView))
                        addListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    val context = context
                                    if (context is Activity &&
                                        !context.isFinishing &&
                                        !context.isDestroyed
                                    ) {
                                        status = STATUS_HIDDEN
                                        observers.forEach { it.onDismiss() }
                                    }
                                }
                            },
                        )
                    }.also { it.start() }
        }

        // Cancelling also runs each animator's end listener: a cancelled fade can still set
        // STATUS_HIDDEN and call onDismiss, and a cancelled expand posts hideRunnable.
        fun cancelAnimations() {
            textAnimator?.cancel()
            loadingAnimator?.cancel()
            successAnimator?.cancel()
        }

        // showErrorText and showText differ only in the icon resource they pass to showContent.
        fun showErrorText(text: String?) {
            showContent(text, ContextCompat.getDrawable(context, DrawableIds.errorIcon))
        }

        fun showText(text: String?) {
            showContent(text, ContextCompat.getDrawable(context, DrawableIds.infoIcon))
        }

        // Expands the card to fit the icon and any kept text, animating from the current bounds,
        // then schedules the automatic dismiss.
        fun showContent(
            text: String?,
            icon: Drawable?,
        ) {
            var text = text
            this.icon = icon
            status = STATUS_NORMAL
            alpha = 1f
            // Drops any pending hide from earlier content, so the new content gets its full delay.
            removeCallbacks(hideRunnable)
            updateDrawableVisibility()

            // Text is kept only when it is non-null and StringUtils.hasText returns false. Kept
            // text is cut to maxTextLength, and its width is capped at maxWidth minus both
            // paddings (290 − 48 = 242 dp). Any other input clears both text and textWidth.
            if (text != null && !StringUtils.hasText(text)) {
                if (text.length > maxTextLength) {
                    text = text.substring(0, maxTextLength)
                }
                textWidth = min(textPaint.measureText(text).toInt(), maxWidth - horizontalPadding * 2)
            } else {
                text = null
                textWidth = 0
            }

            // Wraps at textWidth with centred lines and no extra font padding; the same condition
            // as above decides null, so textLayout is null exactly when text was cleared.
            textLayout =
                if (text == null || StringUtils.hasText(text)) {
                    null
                } else {
                    StaticLayout
                        .Builder
                        .obtain(text, 0, text.length, textPaint, textWidth)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setLineSpacing(0.0f, 1.0f)
                        .setIncludePad(false)
                        .build()
                }

            // Narrows textWidth to the widest wrapped line, rounded up, since wrapping can leave
            // every line shorter than the wrap width.
            textLayout?.let { layout ->
                var maxLineWidth = 0
                for (i in 0 ..< layout.lineCount) {
                    val lineMaxWidth = layout.getLineWidth(i)
                    maxLineWidth = max(maxLineWidth, lineMaxWidth.ceilToInt())
                }
                textWidth = min(textWidth, maxLineWidth)
            }
            val targetTextWidth = textWidth

            // An icon-only card gets gap × 2 + icon size. Otherwise the width is the text plus
            // both paddings, at least minWidth: 100 dp of text gives 148 dp, while 50 dp gives 98,
            // which is raised to 138.
            val targetWidth =
                if (targetTextWidth == 0) {
                    iconTextGap * 2 + iconMaxSize
                } else {
                    max(targetTextWidth + horizontalPadding * 2, minWidth)
                }
            // Starts from the current card size, so content shown after loading grows out of the
            // loading square.
            val startWidth = bounds.width().toInt()

            // Height of the icon area alone; text adds verticalPadding plus the layout height.
            val startHeight = iconTextGap * 2 + iconMaxSize
            val targetHeight =
                startHeight +
                    (
                        textLayout?.let { layout ->
                            verticalPadding + layout.height
                        } ?: 0
                    )
            val height = bounds.height().toInt()

            // Observers are told before the animation starts.
            observers.forEach { it.onContentChanged() }

            // Cancels the animator that showLoading stored.
            textAnimator?.cancel()
            // Shared with the listener, which writes the current progress into it.
            val progress = Ref.FloatRef()
            val animator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    // No duration is set, so ValueAnimator's default applies; the interpolator
                    // puts most of the motion at the start.
                    interpolator = DecelerateInterpolator(2.5f)
                    addUpdateListener(
                        ExpandUpdateListener(
                            this,
                            this@FeedbackView,
                            progress,
                            startWidth,
                            targetWidth,
                            height,
                            targetHeight,
                            text,
                        ),
                    )
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            // Reads the local text after the checks above, so the delay matches
                            // whether a layout was built. This also runs when the animator is
                            // cancelled.
                            override fun onAnimationEnd(animation: Animator) {
                                val delay =
                                    if (text == null || StringUtils.hasText(text)) {
                                        emptyDelay
                                    } else {
                                        textDelay
                                    }
                                postDelayed(hideRunnable, delay)
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        },
                    )
                }.also {
                    it.start()
                }
            // Stored in loadingAnimator, which is the field that dismiss and cancelAnimations
            // cancel.
            this.loadingAnimator = animator
        }

        // Switches to the loading state and grows the card into the collapsedWidth square with the
        // loading drawable centred. The animator is kept in textAnimator, which the next
        // showContent cancels.
        fun showLoading() {
            status = STATUS_LOADING
            alpha = 1f
            updateDrawableVisibility()
            observers.forEach { it.onLoading() }

            val shrinkProgress = Ref.FloatRef()
            textAnimator =
                ValueAnimator.ofFloat(0f, 1f).also { animator ->
                    animator.addUpdateListener(
                        ShrinkUpdateListener(animator, this, shrinkProgress),
                    )
                    animator.start()
                }
        }

        // Implementers must provide onContentChanged and onLoading; onTouch and onDismiss default
        // to doing nothing.
        interface FeedbackListener {
            fun onContentChanged()

            fun onLoading()

            fun onTouch(
                status: Int,
                event: MotionEvent,
            ) {}

            fun onDismiss() {}
        }

        companion object {
            /**
             * Values of status; onDraw paints the loading drawable for STATUS_LOADING and the text
             * and icon for STATUS_NORMAL and STATUS_DESTROY.
             */
            const val STATUS_HIDDEN = 0
            const val STATUS_LOADING = 1
            const val STATUS_NORMAL = 2
            const val STATUS_DESTROY = 3
        }
    }
