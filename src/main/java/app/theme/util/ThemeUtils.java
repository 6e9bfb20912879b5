/*
 * Static helpers for Material-styled views. They resolve theme attributes, read colours and
 * drawables from styled attribute arrays, build corner treatments, and handle window insets and
 * elevation. They also build reveal and grouped animators, and provide small numeric and Kotlin
 * interop utilities. No state is shared. Theme lookups go through resolveTypedValue: getThemeInt,
 * resolveBoolean and requireThemeInt build on it, and getThemeColor goes through requireThemeInt.
 */
package app.theme.util;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

import java.util.List;

public final class ThemeUtils {

    /**
     * Any mode other than CornerFamily.CUT, including unknown values, yields a rounded treatment;
     * each call returns a new instance.
     */
    public static CornerTreatment createCornerTreatment(int mode) {
        CornerTreatment delegate;

        switch (mode) {
            case CornerFamily.ROUNDED:
                delegate = new RoundedCornerTreatment();
                break;
            case CornerFamily.CUT:
                delegate = new CutCornerTreatment();
                break;
            default:
                delegate = new RoundedCornerTreatment();
                break;
        }

        return delegate;
    }

    /**
     * Padding is captured once, at call time. Every inset dispatch hands the listener a fresh copy
     * of it, so each dispatch starts from the original padding even if the listener changed an
     * earlier copy.
     */
    public static void doOnApplyWindowInsets(final View view, ViewUtils.OnApplyWindowInsetsListener listener) {
        ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(
                view.getPaddingStart(),
                view.getPaddingTop(),
                view.getPaddingEnd(),
                view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) ->
                listener.onApplyWindowInsets(v, insets, new ViewUtils.RelativePadding(padding)));
        // An attached view asks for insets now; a detached one waits until it is attached.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            final View.OnAttachStateChangeListener attachListener =
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Removing the listener first means only the first attachment triggers
                            // a request; later reattachments do not.
                            v.removeOnAttachStateChangeListener(this);
                            v.requestApplyInsets();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    };
            view.addOnAttachStateChangeListener(attachListener);
        }
    }

    /**
     * The view's canonical class name is used only as the caller named in the exception thrown
     * when the theme lacks the attribute.
     */
    public static int getThemeColor(View view, int attr) {
        String className = view.getClass().getCanonicalName();
        return requireThemeInt(view.getContext(), attr, className);
    }

    /**
     * Same lookup order as the TypedArray overload below, with the resource id read through the
     * wrapped TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray attrs, int attr) {
        int resourceId;
        // A resource id of 0 means there is no reference. If there is no reference, or the lookup
        // returns null, the code falls back to attrs.getColorStateList for the same attribute.
        if (attrs.getWrappedTypeArray().hasValue(attr)
                && (resourceId = attrs.getWrappedTypeArray().getResourceId(attr, 0)) != 0) {
            ColorStateList stateList = AppCompatResources.getColorStateList(context, resourceId);
            if (stateList != null) {
                return stateList;
            }
        }
        return attrs.getColorStateList(attr);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int blendColors(int backgroundColor, int overlayColor, float alphaMultiplier) {
        // Only the overlay's alpha is scaled. For example, alpha 200 with multiplier 0.5 rounds to
        // 100.
        int alphaColor = ColorUtils.setAlphaComponent(overlayColor, Math.round(alphaMultiplier * Color.alpha(overlayColor)));
        // compositeColors draws the scaled overlay over the background, so a multiplier of 0
        // returns a non-transparent background unchanged.
        return ColorUtils.compositeColors(alphaColor, backgroundColor);
    }

    public static void setCompatElevation(View view, float elevation) {
        Drawable drawable = view.getBackground();
        // Backgrounds of any other type are left untouched.
        if (drawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) drawable;
            // setElevation updates the drawable only when the stored value actually changes.
            shapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Walks up the parent chain, summing getElevation of each ancestor that is a View, and stops
     * at the first parent that is not one. For example, parents with elevation 2 and 4 give 6. The
     * view's own elevation is not included.
     */
    public static void updateShadowElevation(final View view, final MaterialShapeDrawable shapeDrawable) {
        // Nothing happens unless the drawable has an elevation overlay provider and the theme
        // enables the overlay.
        if (shapeDrawable.isElevationOverlayEnabled()) {
            float elevation = 0.0F;
            ViewParent parent = view.getParent();

            while (parent instanceof View) {
                View parentView = (View) parent;
                elevation += parentView.getElevation();
                parent = parentView.getParent();
            }
            // The drawable updates only when the stored value actually changes.
            shapeDrawable.setParentAbsoluteElevation(elevation);
        }
    }

    /**
     * Appends the strings in order and returns the same builder so calls can chain; with no
     * arguments the builder is returned unchanged.
     */
    public static final StringBuilder appendAll(StringBuilder builder, String... value) {
        for (String str : value) {
            builder.append(str);
        }
        return builder;
    }

    /**
     * Runs two animators together. One animates the widget's RevealInfo from its current value to
     * (centerX, centerY, maxRadius). The other is the platform circular reveal on the same view,
     * starting at the current radius. The widget must also be a View, or the cast throws
     * ClassCastException.
     */
    public static Animator createRevealAnimator(CircularRevealWidget view, float centerX, float centerY, float maxRadius) {
        CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
        ObjectAnimator revealCircularAnimator =
                ObjectAnimator.ofObject(
                        view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius));
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        // Centers are truncated to int for the platform call, so 10.7 becomes 10.
        Animator circularRevealAnimator =
                ViewAnimationUtils.createCircularReveal((View) view, (int) centerX, (int) centerY, startRadius, maxRadius);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revealCircularAnimator, circularRevealAnimator);
        return animatorSet;
    }

    /**
     * Euclidean distance via hypot; for (0,0) and (3,4) it returns 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float distanceX = (x2 - x1);
        float distanceY = (y2 - y1);
        return (float) Math.hypot(distanceX, distanceY);
    }

    /**
     * Returns the raw data field whatever the resolved value's type, so only the int payload is
     * kept.
     */
    public static int getThemeInt(Context context, int attr, int defaultValue) {
        TypedValue resolvedAttr = resolveTypedValue(context, attr);
        if (resolvedAttr != null) {
            return resolvedAttr.data;
        } else {
            return defaultValue;
        }
    }

    /**
     * Prefers a resource reference resolved through AppCompatResources. A missing value, an id of
     * 0 or a null lookup falls back to the array's own getColorStateList, which returns null when
     * nothing is set.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Same fallback order as the colour lookup above, applied to drawables.
     */
    public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * Converts a Kotlin class to its Java object type, boxing primitives. For example, Int::class
     * yields int.class from getJClass, which the switch maps to Integer.class. All eight
     * primitives and void are listed, so the result is never primitive, and non-primitive classes
     * pass through unchanged. The cast throws ClassCastException if kClass does not implement
     * ClassBasedDeclarationContainer.
     */
    public static final <T> Class<T> toObjectType(KClass<T> kClass) {
        Class<T> type = (Class<T>) ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!type.isPrimitive()) {
            return type;
        } else {
            String name = type.getName();
            switch (name) {
                case "double":
                    type = (Class<T>) Double.class;
                    break;
                case "int":
                    type = (Class<T>) Integer.class;
                    break;
                case "byte":
                    type = (Class<T>) Byte.class;
                    break;
                case "char":
                    type = (Class<T>) Character.class;
                    break;
                case "long":
                    type = (Class<T>) Long.class;
                    break;
                case "void":
                    type = (Class<T>) Void.class;
                    break;
                case "boolean":
                    type = (Class<T>) Boolean.class;
                    break;
                case "float":
                    type = (Class<T>) Float.class;
                    break;
                case "short":
                    type = (Class<T>) Short.class;
                    break;
            }
            return type;
        }
    }

    /**
     * Not clamped: fraction 0 gives startValue and 1 gives endValue, while values outside that
     * range extrapolate. For example, lerp(10, 20, 0.25) is 12.5.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return fraction * endValue + (1.0F - fraction) * startValue;
    }

    // Capacity that holds the given count under the default 0.75 load factor; negative input is returned as is.
    public static final int growCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            // Sizes 0 to 2 just add one, so 2 becomes 3.
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                // Dividing by the load factor leaves room before a resize: 12 becomes (int)(16 +
                // 1) = 17.
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                // Sizes of 2^30 and above saturate at Integer.MAX_VALUE instead of dividing, since
                // near the top of the int range the quotient would not fit.
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Maps the listed integer codes to blend modes; any other value, for example 4, returns
     * defaultMode unchanged. The nested switch extends the same mapping to 14, 15 and 16.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                defaultMode = PorterDuff.Mode.SRC_OVER;
                break;
            case 5:
                defaultMode = PorterDuff.Mode.SRC_IN;
                break;
            case 9:
                defaultMode = PorterDuff.Mode.SRC_ATOP;
                break;
            default:
                switch (value) {
                    case 14:
                        defaultMode = PorterDuff.Mode.MULTIPLY;
                        break;
                    case 15:
                        defaultMode = PorterDuff.Mode.SCREEN;
                        break;
                    case 16:
                        defaultMode = PorterDuff.Mode.ADD;
                        break;
                }
                break;
        }
        return defaultMode;
    }

    /**
     * Finds the latest end time (start delay plus duration) among the animators. It then inserts a
     * do-nothing ValueAnimator of that length at index 0 and plays all of them together. For
     * (delay, duration) pairs (100, 200) and (0, 250), the filler lasts 300 ms. The passed list is
     * modified, so it must support add; an empty list yields a single zero-length filler.
     */
    public static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> animators) {
        long totalDuration = 0L;
        int i = 0;
        for (int size = animators.size(); i < size; ++i) {
            Animator animator = animators.get(i);
            long start = animator.getStartDelay();
            long duration = animator.getDuration();
            totalDuration = Math.max(totalDuration, start + duration);
        }
        ValueAnimator totalDurationAnimator;
        totalDurationAnimator = ValueAnimator.ofInt(0, 0);
        totalDurationAnimator.setDuration(totalDuration);
        animators.add(0, totalDurationAnimator);
        animatorSet.playTogether(animators);
    }

    public static TypedValue resolveTypedValue(Context context, int attr) {
        boolean resolved;
        TypedValue value = new TypedValue();
        // With resolveRefs true, a reference attribute is followed to its final value. A false
        // result, meaning the theme has no value, becomes null.
        resolved = context.getTheme().resolveAttribute(attr, value, true);
        return resolved ? value : null;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue resolvedAttr = resolveTypedValue(context, attr);
        if (resolvedAttr != null) {
            // Any type other than TYPE_INT_BOOLEAN falls back to defaultValue.
            boolean isBoolean = resolvedAttr.type == TypedValue.TYPE_INT_BOOLEAN;
            return isBoolean ? resolvedAttr.data != 0 : defaultValue;
        } else {
            return defaultValue;
        }
    }

    /**
     * Like getThemeInt, but throws IllegalArgumentException instead of using a default. The
     * message names the caller and the attribute's resource name.
     */
    public static int requireThemeInt(Context context, int attr, String caller) {
        TypedValue typedValue = resolveTypedValue(context, attr);
        if (typedValue != null) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app theme. You"
                                + " can either set the attribute in your theme or update your theme to inherit from"
                                + " Theme.MaterialComponents (or a descendant).",
                        caller, context.getResources().getResourceName(attr)));
    }

    /**
     * Returns null unless both tint and mode are given. Otherwise the filter uses the tint's
     * colour for the drawable's current state, or 0 (fully transparent) when the list has no entry
     * for that state.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        return tint != null && tintMode != null
            ? new PorterDuffColorFilter(
                tint.getColorForState(drawable.getState(), 0), tintMode)
            : null;
    }
}
