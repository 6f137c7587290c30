/*
 * Builds file-server URLs from the stored server address, finds the parent activity for Up
 * navigation, and parses font-family XML resources. The URL builders join the server preference,
 * an id segment, a folder and a file name. Both Up-intent builders call getParentActivityName
 * twice: once to find the parent, and again to learn whether that parent has a parent of its own.
 * Font parsing moves the parser forward and reads attributes into either a provider request or a
 * list of font files, with readCerts and skip as helpers.
 */
package com.application.hunting.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.appcompat.app.AppCompatActivity;

import com.application.hunting.AppPreferences;

import attrs.FontStyleable;
import androidx.core.provider.FontRequest;
import fontres.FamilyResourceEntry;
import fontres.FontFamilyFilesResourceEntry;
import fontres.FontFileResourceEntry;
import fontres.ProviderResourceEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils {
    /**
     * Returns an empty string when the file name is null or empty. Otherwise it joins the stored
     * server URL, "/user/", the id, "/", the folder and the file name, with no separator between
     * folder and name, so the folder should end with "/". Example: server S, id 5, folder "img/",
     * name "a.jpg" gives "S/user/5/img/a.jpg". A missing preference gives a URL that starts with
     * "/user/".
     */
    public static String buildUserFileUrl(Long userId, String fileName, String folder) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(fileName)) {
            imageUrl = AppPreferences.prefs.getString("fileServerUrlPref", "") + "/user/" + userId + "/" + folder + fileName;
        }
        return imageUrl;
    }

    /**
     * Works like buildUserFileUrl but puts the current team id from preferences where the
     * "/user/<id>" segment would be. For example, team 12 gives "S/12/img/a.jpg".
     */
    public static String buildOwnFileUrl(String fileName, String folder) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(fileName)) {
            imageUrl = AppPreferences.prefs.getString("fileServerUrlPref", "") + "/" + AppPreferences.getTeamId() + "/" + folder + fileName;
        }
        return imageUrl;
    }

    /**
     * Produces the same string as buildUserFileUrl for the same arguments.
     */
    public static String buildUserFileUrlWithPrefix(Long userId, String fileName, String folder) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(fileName)) {
            imageUrl = AppPreferences.prefs.getString("fileServerUrlPref", "") + "/user/" + userId +  "/" + folder + fileName;
        }
        return imageUrl;
    }

    /**
     * Returns the activity's own parent intent when it has one. Otherwise it reads the parent name
     * from the manifest. If that parent has no parent of its own, the result is a main-activity
     * intent for it; otherwise it is a plain intent aimed at that component. Returns null when no
     * parent is declared.
     */
    public static Intent getUpNavigationIntent(AppCompatActivity activity) {
        Intent result = activity.getParentActivityIntent();
        if (result != null) {
            return result;
        }
        ComponentName componentName = activity.getComponentName();
        String parentActivity;
        try {
            parentActivity = getParentActivityName(activity, componentName);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the activity's own component is rethrown as an unchecked
            // IllegalArgumentException that wraps the original exception.
            throw new IllegalArgumentException(e);
        }
        if (parentActivity != null) {
            // The target is built with the activity as its package context, so the parent name
            // resolves inside this app's package.
            ComponentName target = new ComponentName(activity, parentActivity);
            try {
                String grandparentActivity = getParentActivityName(activity, target);
                if (grandparentActivity == null) {
                    result = Intent.makeMainActivity(target);
                } else {
                    result = new Intent().setComponent(target);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The parent's own parent cannot be resolved; no intent is returned.
            }
        }
        return result;
    }

    /**
     * Same fallback as getUpNavigationIntent, but for any component. It skips
     * getParentActivityIntent, builds the target from the component's package name, and lets
     * NameNotFoundException reach the caller. Returns null when no parent is declared.
     */
    public static Intent resolveUpIntent(AppCompatActivity activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(activity, componentName);
        if (parentActivity == null) {
            return null;
        }

        final ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        if (getParentActivityName(activity, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    /**
     * Prefers ActivityInfo.parentActivityName and falls back to the
     * "android.support.PARENT_ACTIVITY" meta-data entry. Returns null when neither is set, and
     * throws NameNotFoundException when the component cannot be found.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Includes meta-data and disabled components.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? 269222528
                : 787072;
        ActivityInfo info = pm.getActivityInfo(componentName, flags);
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData == null) {
            return null;
        }
        String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A relative name that starts with '.' is prefixed with the context's package name. For
        // example, ".MapActivity" in package p.q becomes "p.q.MapActivity".
        if (parentActivity.charAt(0) == '.') {
            parentActivity = context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }

    /**
     * Returns a ProviderResourceEntry when the root element has authority, provider package and
     * query set. Returns a FontFamilyFilesResourceEntry when the root lists at least one font
     * child, and null otherwise. Throws when the document has no start tag or the root is not
     * font-family.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Skip to the first start tag.
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            // Only the numeric attributes have defaults: certificate id 0 (none), strategy 1 and
            // timeout 500. The array is recycled as soon as all values are read.
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                    FontStyleable.FONT_FAMILY);
            String authority = array.getString(0);
            String providerPackage = array.getString(5);
            String query = array.getString(6);
            String fallbackQuery = array.getString(2);
            int certificatesId = array.getResourceId(1, 0);
            int strategy = array.getInteger(3, 1);
            int timeoutMs = array.getInteger(4, 500);
            String variationSettings = array.getString(7);
            array.recycle();

            // Authority, provider package and query must all be present for a provider-backed
            // family. If any one is missing, the children are parsed as font files instead.
            if ((authority != null) && (providerPackage != null) && (query != null)) {
                // Skip the rest of the elements in the element tag.
                while (parser.next() != XmlPullParser.END_TAG) {
                    skip(parser);
                }
                // A certificatesId of 0 (unset) gives an empty certificate list.
                List<List<byte[]>> certs = readCerts(resources, certificatesId);

                // The fallback request reuses the authority, package and certificates with the
                // fallback query. It is null when no fallback query is set.
                FontRequest request = fallbackQuery != null
                        ? new FontRequest(authority, providerPackage, fallbackQuery,
                        certs)
                        : null;

                FontRequest providerRequest =
                        new FontRequest(authority, providerPackage, query, certs);
                return new ProviderResourceEntry(providerRequest, request, strategy, timeoutMs,
                        variationSettings);
            }

            List<FontFileResourceEntry> fonts = new ArrayList<>();
            // Loops over direct children until the family's end tag. Nested content is consumed by
            // skip, so the END_TAG that stops this loop belongs to the family element. Text and
            // other non-start events are passed over.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals(
                        "font")) {
                    TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                            FontStyleable.FONT_FAMILY_FONT);
                    // Each attribute falls back to its alternative index when unset.
                    int weightAttr = 8;
                    if (!fontArray.hasValue(weightAttr)) {
                        weightAttr = 1;
                    }
                    int weight = fontArray.getInt(weightAttr, 400);
                    int styleAttr = 6;
                    if (!fontArray.hasValue(styleAttr)) {
                        styleAttr = 2;
                    }
                    // Italic only when the style value equals 1; an unset style reads as 0, which
                    // means upright.
                    boolean italic = 1 == fontArray.getInt(styleAttr, 0);
                    int ttcIndexAttr = 9;
                    if (!fontArray.hasValue(ttcIndexAttr)) {
                        ttcIndexAttr = 3;
                    }
                    int variationSettingsAttr = 7;
                    if (!fontArray.hasValue(variationSettingsAttr)) {
                        variationSettingsAttr = 4;
                    }
                    String fontVariationSettings = fontArray.getString(variationSettingsAttr);
                    int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
                    // The file reference comes from index 5 when set, otherwise from index 0. Both
                    // the resource id and the raw string are read from that same index.
                    int fileResourceIndex = 0;
                    if (fontArray.hasValue(5)) {
                        fileResourceIndex = 5;
                    }
                    int resourceId = fontArray.getResourceId(fileResourceIndex, 0);
                    String filename = fontArray.getString(fileResourceIndex);
                    fontArray.recycle();
                    // Consumes any children of the font element, so the outer loop picks up at the
                    // next sibling.
                    while (parser.next() != XmlPullParser.END_TAG) {
                        skip(parser);
                    }
                    fonts.add(new FontFileResourceEntry(weight, ttcIndex, resourceId, filename,
                            fontVariationSettings, italic));
                } else {
                    // Any other child element is skipped along with its whole subtree.
                    skip(parser);
                }
            }

            // A family with no font children gives null rather than an empty entry.
            if (fonts.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesResourceEntry(fonts.toArray(new FontFileResourceEntry[0]));
        }
        skip(parser);
        return null;
    }

    /**
     * Returns one inner list per certificate set, each holding Base64-decoded certificates. A
     * resource id of 0, or an empty array, gives an immutable empty list.
     */
    public static List<List<byte[]>> readCerts(Resources resources, int certificatesId) {
        if (certificatesId == 0) {
            return Collections.emptyList();
        }

        TypedArray typedArray = resources.obtainTypedArray(certificatesId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();

            // Only the first element's type decides the layout. If it is a reference, every
            // element is treated as a string-array resource holding one set, and zero ids are
            // skipped. Otherwise the array itself is read as one set of strings.
            if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
                // Multiple sets of certificates.
                for (int i = 0; i < typedArray.length(); i++) {
                    int certificatesArrayResourceId = typedArray.getResourceId(i, 0);
                    if (certificatesArrayResourceId == 0) {
                        continue;
                    }

                    String[] certs = resources.getStringArray(
                            certificatesArrayResourceId);
                    final List<byte[]> entry = new ArrayList<>();
                    for (String cert : certs) {
                        // Android's Base64.decode throws IllegalArgumentException on malformed
                        // input, and that exception is not caught here.
                        byte[] rawCert = Base64.decode(cert, Base64.DEFAULT);
                        entry.add(rawCert);
                    }
                    result.add(entry);
                }
            } else {
                // A single set of certificate.
                String[] certs = resources.getStringArray(certificatesId);
                final List<byte[]> entry = new ArrayList<>();
                for (String cert : certs) {
                    byte[] rawCert = Base64.decode(cert, Base64.DEFAULT);
                    entry.add(rawCert);
                }
                result.add(entry);
            }
            return result;
        } finally {
            // Recycling in finally releases the array on every return path and on exceptions.
            typedArray.recycle();
        }
    }

    /**
     * Consumes events until the element the parser currently sits on is closed, so the caller must
     * have just read its START_TAG. Depth starts at 1 for that element. Example: sitting on a in
     * <a><b/></a>, the events b-start (2), b-end (1) and a-end (0) end the loop with the parser on
     * a's end tag.
     */
    public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

}
