/*
 * Stateless static helpers for the expenses app. They check whether any activity can handle an
 * intent and build display names and initials from first and last names. They also report the
 * device country with a fallback, make random alphanumeric strings, and produce lowercase hex MD5
 * digests.
 */
package com.obvedex.legacy.expenses.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class AppUtils {
    private AppUtils() {
        //empty constructor
    }

    /**
     * Asks the package manager for activities matching the intent. MATCH_DEFAULT_ONLY limits the
     * match to those declaring the default category, as startActivity would require.
     */
    public static boolean isIntentReceiverAvailable(final Context pContext, final Intent pIntent) {
        final PackageManager packageManager = pContext.getPackageManager();

        // check if at least one app can handle the passed in intent
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(pIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null result and an empty list both count as no receiver.
        return activities != null && activities.size() > 0;

    }

    /**
     * Trims each part and joins them with a single space only when both trim to something, e.g. "
     * Ann " and "Lee " gives "Ann Lee", while "  " and "Lee" gives "Lee".
     */
    public static String getDisplayName(String pFirstName, String pLastName) {
        boolean needToAddSpace = false;
        StringBuffer nameStringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(pFirstName)) {
            if(pFirstName.trim().length() > 0) {
                needToAddSpace = true;
            }

            nameStringBuffer.append(pFirstName.trim());
        }

        if (!TextUtils.isEmpty(pLastName)) {
            if(pLastName.trim().length() > 0 && needToAddSpace) {
                nameStringBuffer.append(' ');
            }

            nameStringBuffer.append(pLastName.trim());
        }
        return nameStringBuffer.toString();
    }

    /**
     * Takes the first character of each trimmed part, e.g. "ann", " Lee" gives "aL"; a part that
     * trims to nothing adds nothing, and case is kept as given.
     */
    public static String getInitials(String pFirstName, String pLastName) {
        StringBuffer stringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(pFirstName)) {
            stringBuffer.append(pFirstName.trim().length() > 0 ? pFirstName.trim().charAt(0) : "");
        }

        if (!TextUtils.isEmpty(pLastName)) {
            stringBuffer.append(pLastName.trim().length() > 0 ? pLastName.trim().charAt(0) : "");
        }

        return stringBuffer.toString();
    }

    /**
     * Uses the default locale's country code and returns "UK" when that code is empty.
     */
    public static String getCountryLocale() {
        String countryCode = Locale.getDefault().getCountry();

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "UK";
        }
        return countryCode;
    }

    /**
     * Each of the stringLength characters is drawn independently from the 62 letters and digits; a
     * length of zero or less skips the loop and returns an empty string.
     */
    public static String getRandomAlphaNumericString(int stringLength) {
        StringBuilder builder = new StringBuilder();
        String possibleCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

        Random random = new Random();
        for (int i = 0; i < stringLength; ++i) {
            builder.append(possibleCharacters.charAt(random.nextInt(possibleCharacters.length())));
        }

        return builder.toString();
    }

    /**
     * Hashes the UTF-8 bytes of the input and returns null only if MD5 is unavailable.
     */
    public static String getMd5(String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(in.getBytes(Charset.forName("UTF8")));
            byte[] a = digest.digest();
            int len = a.length;
            // Each digest byte becomes two hex characters, so the 16-byte MD5 result gives 32
            // characters and len << 1 presizes the builder exactly.
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; ++i) {
                // The mask promotes the signed byte to an int before shifting, so a byte of 0xA3
                // gives (0xA0 >> 4) = 10 and then 3, written as "a3" with the high nibble first.
                sb.append(Character.forDigit((a[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(a[i] & 0x0f, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
