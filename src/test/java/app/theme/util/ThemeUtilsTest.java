/*
 * Exercises ThemeUtils' public helpers against the app theme. It covers attribute lookups and
 * their defaults, colour state lists and drawables from typed arrays, corner treatments and
 * elevation, window insets and layout direction, reveal and animator sets, blending and tint,
 * arithmetic and strings, and Kotlin class boxing. Most checks use a themed wrapper of the
 * application context; those needing a window or attached views start MainActivity instead.
 */
package app.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.TintTypedArray;

import app.gamepad.main.MainActivity;
import app.gamepad.main.R;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ThemeUtils' public calls under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {

    /**
     * Wrapping the application context applies the app theme, so attributes resolve as they would
     * in the activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void themeAttributeLookups() {
        // The dark action bar theme takes its primary colour from AppCompat's dark palette.
        int primary = context.getColor(androidx.appcompat.R.color.primary_material_dark);
        int colorPrimary = androidx.appcompat.R.attr.colorPrimary;
        // getThemeInt returns the resolved colour value, so it equals the palette colour read
        // directly.
        assertEquals(primary, ThemeUtils.getThemeInt(context, colorPrimary, 0));
        // requireThemeInt gives the same value as getThemeInt when the attribute is set.
        assertEquals(primary, ThemeUtils.requireThemeInt(context, colorPrimary, "Caller"));
        assertTrue(ThemeUtils.resolveBoolean(context, androidx.appcompat.R.attr.windowActionBar, false));
        // Not a boolean, and not in the theme: the default comes back.
        assertTrue(ThemeUtils.resolveBoolean(context, colorPrimary, true));
        assertTrue(ThemeUtils.resolveBoolean(context, android.R.attr.id, true));
        // android:id is not set in the theme, so the typed-value lookup gives null and getThemeInt
        // falls back to the given 7.
        assertNull(ThemeUtils.resolveTypedValue(context, android.R.attr.id));
        assertEquals(7, ThemeUtils.getThemeInt(context, android.R.attr.id, 7));

        // getThemeColor throws on a missing attribute, with a message naming the view's class and
        // the attribute's resource name.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> ThemeUtils.getThemeColor(new View(context), android.R.attr.id));
        assertTrue(missing.getMessage(), missing.getMessage().startsWith(
                "android.view.View requires a value for the android:attr/id attribute to be set in your app theme."));
    }

    @Test
    public void colorStateListsAndDrawablesFromAttributes() {
        int[] attrs = {android.R.attr.textColor, android.R.attr.background};
        // Here the attributes are references to AppCompat resources; the second set below gives
        // inline colour literals instead.
        AttributeSet fromResource = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@color/abc_primary_text_material_light")
                .addAttribute(android.R.attr.background, "@drawable/abc_ic_ab_back_material")
                .build();
        TypedArray resource = context.obtainStyledAttributes(fromResource, attrs);
        ColorStateList stateList = ThemeUtils.getColorStateList(context, resource, 0);
        // The referenced colour is a selector, so the list is stateful.
        assertTrue(stateList.isStateful());
        assertEquals(0xDE000000, stateList.getDefaultColor());
        Drawable drawable = ThemeUtils.getDrawable(context, resource, 1);
        // A positive intrinsic width shows that a real image was loaded.
        assertTrue(drawable.getIntrinsicWidth() > 0);
        TintTypedArray tintResource = TintTypedArray.obtainStyledAttributes(context, fromResource, attrs);
        // The TintTypedArray overload must resolve the same reference as the plain TypedArray one.
        assertTrue(ThemeUtils.getColorStateList(context, tintResource, 0).isStateful());

        AttributeSet inline = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#ff00ff00")
                .addAttribute(android.R.attr.background, "#ff0000ff")
                .build();
        TypedArray inlineValues = context.obtainStyledAttributes(inline, attrs);
        // Inline literals give a single-colour list and a ColorDrawable of that colour.
        assertEquals(Color.GREEN, ThemeUtils.getColorStateList(context, inlineValues, 0).getDefaultColor());
        assertEquals(Color.BLUE, ((ColorDrawable) ThemeUtils.getDrawable(context, inlineValues, 1)).getColor());
        TintTypedArray tintInline = TintTypedArray.obtainStyledAttributes(context, inline, attrs);
        assertEquals(Color.GREEN, ThemeUtils.getColorStateList(context, tintInline, 0).getDefaultColor());
        // No value at all.
        assertNull(ThemeUtils.getColorStateList(context, context.obtainStyledAttributes(new int[] {android.R.attr.id}), 0));
    }

    @Test
    public void shapeAndElevation() {
        // 0 gives rounded corners and 1 gives cut ones; any other value, such as 5, falls back to
        // rounded.
        assertTrue(ThemeUtils.createCornerTreatment(0) instanceof RoundedCornerTreatment);
        assertTrue(ThemeUtils.createCornerTreatment(1) instanceof CutCornerTreatment);
        assertTrue(ThemeUtils.createCornerTreatment(5) instanceof RoundedCornerTreatment);

        View view = new View(context);
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        view.setBackground(background);
        ThemeUtils.setCompatElevation(view, 6F);
        // The elevation set through the helper lands on the MaterialShapeDrawable background.
        assertEquals(6F, background.getElevation(), 0F);

        // The view sits two frames deep, with elevations 4 and 2, so the parents' sum can be
        // checked.
        FrameLayout outer = new FrameLayout(context);
        outer.setElevation(4F);
        FrameLayout inner = new FrameLayout(context);
        inner.setElevation(2F);
        outer.addView(inner);
        inner.addView(view);
        ThemeUtils.updateShadowElevation(view, background);
        // The plain drawable has no elevation overlay and stays at 0; the overlaid one below gets
        // 6, the sum of the parents' 4 and 2.
        assertEquals(0F, background.getParentAbsoluteElevation(), 0F);
        Context dark = new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents);
        MaterialShapeDrawable overlaid = MaterialShapeDrawable.createWithElevationOverlay(dark);
        ThemeUtils.updateShadowElevation(view, overlaid);
        assertEquals(6F, overlaid.getParentAbsoluteElevation(), 0F);
    }

    @Test
    public void insetsAndLayoutDirection() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Activity activity = controller.get();
            List<String> paddings = new ArrayList<>();
            // Records the padding handed in as start,top,end,bottom and returns the insets
            // unchanged.
            ViewUtils.OnApplyWindowInsetsListener listener = (v, insets, padding) -> {
                paddings.add(padding.start + "," + padding.top + "," + padding.end + "," + padding.bottom);
                return insets;
            };
            View view = new View(activity);
            view.setPaddingRelative(1, 2, 3, 4);
            ThemeUtils.doOnApplyWindowInsets(view, listener);
            // The padding was captured before this change, and nothing happens until the view is attached.
            view.setPaddingRelative(9, 9, 9, 9);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(paddings.isEmpty());
            // A window of its own, so that no decor view consumes the insets on their way down.
            FrameLayout root = new FrameLayout(activity);
            activity.getWindowManager().addView(root, new WindowManager.LayoutParams());
            shadowOf(Looper.getMainLooper()).idle();
            root.addView(view);
            shadowOf(Looper.getMainLooper()).idle();
            // Attaching the view inside a window dispatches insets, which calls the listener.
            assertEquals("1,2,3,4", paddings.get(paddings.size() - 1));

            assertFalse(ThemeUtils.isRtl(view));
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ThemeUtils.isRtl(view));
        }
    }

    @Test
    public void revealAndAnimatorSets() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            CircularRevealFrameLayout view = new CircularRevealFrameLayout(controller.get());
            controller.get().addContentView(view, new FrameLayout.LayoutParams(100, 100));
            // The view starts with no reveal info, and the helper refuses to build an animator
            // without it.
            assertThrows(IllegalStateException.class, () -> ThemeUtils.createRevealAnimator(view, 1F, 2F, 10F));
            view.setRevealInfo(new CircularRevealWidget.RevealInfo(1F, 2F, 3F));
            AnimatorSet reveal = (AnimatorSet) ThemeUtils.createRevealAnimator(view, 10.7F, 2F, 10F);
            assertEquals(2, reveal.getChildAnimations().size());
            assertEquals("circularReveal", ((ObjectAnimator) reveal.getChildAnimations().get(0)).getPropertyName());
        }

        Animator delayed = ValueAnimator.ofInt(0, 1).setDuration(300);
        delayed.setStartDelay(100);
        Animator longer = ValueAnimator.ofInt(0, 1).setDuration(350);
        AnimatorSet set = new AnimatorSet();
        // The set ends with three children from two inputs. The first lasts 400 ms, which is the
        // delayed one's 100 ms delay plus its 300 ms and longer than the other's 350 ms. The whole
        // set also lasts 400 ms.
        ThemeUtils.playTogetherWithDuration(set, new ArrayList<>(Arrays.asList(delayed, longer)));
        assertEquals(3, set.getChildAnimations().size());
        assertEquals(400L, set.getChildAnimations().get(0).getDuration());
        assertEquals(400L, set.getTotalDuration());
    }

    /**
     * The expected grey: each white channel of 255 keeps 155 of 255 under black at alpha 100,
     * giving 155, or 0x9B, with alpha staying opaque.
     */
    @Test
    public void colorsAndTint() {
        // Black at alpha 200, halved to 100, over opaque white.
        assertEquals(0xFF9B9B9B, ThemeUtils.blendColors(Color.WHITE, 0xC8000000, 0.5F));

        PorterDuff.Mode fallback = PorterDuff.Mode.XOR;
        // The integers are the platform's tintMode attribute values, from 3 for src_over to 16 for
        // add; 7 matches none of the six, so the fallback comes back.
        assertSame(PorterDuff.Mode.SRC_OVER, ThemeUtils.parseTintMode(3, fallback));
        assertSame(PorterDuff.Mode.SRC_IN, ThemeUtils.parseTintMode(5, fallback));
        assertSame(PorterDuff.Mode.SRC_ATOP, ThemeUtils.parseTintMode(9, fallback));
        assertSame(PorterDuff.Mode.MULTIPLY, ThemeUtils.parseTintMode(14, fallback));
        assertSame(PorterDuff.Mode.SCREEN, ThemeUtils.parseTintMode(15, fallback));
        assertSame(PorterDuff.Mode.ADD, ThemeUtils.parseTintMode(16, fallback));
        assertSame(fallback, ThemeUtils.parseTintMode(7, fallback));

        ColorStateList tint = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        Drawable drawable = new ColorDrawable();
        drawable.setState(new int[] {android.R.attr.state_pressed});
        // The pressed state selects red from the tint list, and the filter pairs red with the
        // given mode; a null tint or a null mode gives no filter.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                ThemeUtils.createTintFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
        assertNull(ThemeUtils.createTintFilter(drawable, null, PorterDuff.Mode.SRC_IN));
        assertNull(ThemeUtils.createTintFilter(drawable, tint, null));
    }

    @Test
    public void arithmeticAndStrings() {
        // A 3-4-5 triangle: the distance from the origin to (3, 4) is 5.
        assertEquals(5F, ThemeUtils.distance(0F, 0F, 3F, 4F), 0F);
        // A quarter of the way from 10 to 20 is 12.5.
        assertEquals(12.5F, ThemeUtils.lerp(10F, 20F, 0.25F), 0F);
        // -1 comes back unchanged and small sizes grow, for example 2 to 3 and 12 to 17; 1 << 30
        // is capped at Integer.MAX_VALUE.
        assertEquals(-1, ThemeUtils.growCapacity(-1));
        assertEquals(3, ThemeUtils.growCapacity(2));
        assertEquals(5, ThemeUtils.growCapacity(3));
        assertEquals(17, ThemeUtils.growCapacity(12));
        assertEquals(Integer.MAX_VALUE, ThemeUtils.growCapacity(1 << 30));

        StringBuilder builder = new StringBuilder("x");
        // With no strings, the same builder comes back; a null appends the text null, as
        // StringBuilder.append does.
        assertSame(builder, ThemeUtils.appendAll(builder));
        assertEquals("xanullb", ThemeUtils.appendAll(builder, "a", null, "b").toString());
    }

    @Test
    public void toObjectTypeBoxesPrimitives() {
        // getOrCreateKotlinClass gives the KClass of a Java class. int's KClass maps to the boxed
        // Integer, while String is already an object type and comes back as is.
        assertSame(Integer.class, ThemeUtils.toObjectType(Reflection.getOrCreateKotlinClass(int.class)));
        assertSame(String.class, ThemeUtils.toObjectType(Reflection.getOrCreateKotlinClass(String.class)));
    }
}
