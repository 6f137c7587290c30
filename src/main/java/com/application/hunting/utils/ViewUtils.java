/*
 * Static helpers for reading XML attributes, hiding the keyboard, deferring a focus task,
 * reflection and multimap serialization. The attribute readers share one rule: an attribute counts
 * as present only if the parser has it in the android namespace. Only then is the TypedArray read;
 * otherwise a fallback is returned.
 */
package com.application.hunting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.ImmutableMultimap;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public abstract class ViewUtils {

    /**
     * A missing field becomes an AssertionError, not a checked exception. Only fields declared on
     * that class itself are found, not inherited ones.
     */
    public static Field reflectField(Class someClass, String fieldName) {
        try {
            Field field = someClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException nsfe) {
            throw new AssertionError(nsfe);
        }
    }

    /**
     * When the attribute is present, an inline color is returned directly as a complex color.
     * Otherwise the referenced resource is inflated, and a failed inflation is ignored. If the
     * attribute is absent, or inflation gave nothing, this falls back to getNamedComplexColor with
     * a default of 0.
     */
    public static androidx.core.content.res.ComplexColorCompat getStateListAttribute(TypedArray ta, XmlPullParser parser, Resources.Theme theme, String key, int resId) {
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", key) != null) {
            TypedValue v = new TypedValue();
            ta.getValue(resId, v);
            // Type codes in the color int range mark an inline color whose value sits in v.data.
            if (v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return androidx.core.content.res.TypedArrayUtils.getNamedComplexColor(ta, parser, theme, key, resId, v.data);
            }
            Resources res = ta.getResources();
            int resourceId = ta.getResourceId(resId, 0);
            androidx.core.content.res.ComplexColorCompat defaultVal = null;
            try {
                defaultVal = androidx.core.content.res.ComplexColorCompat.inflate(res, resourceId, theme);
            } catch (Exception exp) {
            }
            if (defaultVal != null) {
                return defaultVal;
            }
        }
        return androidx.core.content.res.TypedArrayUtils.getNamedComplexColor(ta, parser, theme, key, resId, 0);
    }


    public static int getIntAttribute(TypedArray ta, XmlPullParser parser, String key, int resId, int default_val) {
        if (!hasAttribute(parser, key)) {
            return default_val;
        }

        return ta.getInt(resId, default_val);
    }

    public static String getStringAttribute(TypedArray ta, XmlPullParser parser, String key, int resId) {
        if (!hasAttribute(parser, key)) {
            return null;
        }

        return ta.getString(resId);
    }

    public static boolean hasAttribute(XmlPullParser parser, String key) {
        String attr1 = parser.getAttributeValue("http://schemas.android.com/apk/res/android", key);
        return attr1 != null;
    }

    /**
     * Hides the soft keyboard for the view's window only when the input method is accepting text.
     * A null view does nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isAcceptingText()) {
                manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void hideKeyboardForActivity(FragmentActivity activity) {
        if (activity != null) {
            View focusableView = activity.getCurrentFocus();
            if (focusableView != null) {
                hideKeyboard(activity, focusableView);
            }
        }
    }

    /**
     * Posts a FocusedViewTask for the focused view 10 ms later instead of acting now. No activity
     * or no focused view does nothing.
     */
    public static void clearFocusLater(Activity activity) {
        if (activity != null) {
            View focusableView = activity.getCurrentFocus();
            if (focusableView != null) {
                focusableView.postDelayed(new FocusedViewTask(focusableView), 10L);
            }
        }
    }

    /**
     * Without a theme, attributes resolve from the resources alone. With a theme, no default style
     * attribute or style resource is applied, since both are 0.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Writes the count of distinct keys, then for each key the key itself, its value count and
     * each value. A reader must read them back in that order. Example: {a=[1,2], b=[3]} is written
     * as 2, a, 2, 1, 2, b, 1, 3.
     */
    public static void writeMultimap(ImmutableMultimap multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry entry : (Set<Map.Entry>) multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(((Collection) entry.getValue()).size());
            for (Object value : (Collection) entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }
}
