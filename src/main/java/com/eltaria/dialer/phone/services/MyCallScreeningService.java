/*
 * Screens each incoming call and rejects it when its number is on the block list or, with the
 * BlockUnknownNumbers preference on, when no contact matches it. The number taken from the call
 * handle is first checked by last-nine-digit containment, then against '*' wildcard entries, and
 * only a call still allowed reaches the contacts lookup. Every path sends exactly one response
 * through sendCallResponse, after which the number is stored in lastNumber.
 */
package com.eltaria.dialer.phone.services;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import models.BlockedNumber;

public final class MyCallScreeningService extends CallScreeningService {

    /**
     * Number of the most recently screened call, written after its response is sent, or null when
     * that call had no handle.
     */
    public static String lastNumber;

    @Override
    public final void onScreenCall(Call.Details callDetails) {
        Uri handle = callDetails.getHandle();
        // The whole handle string is percent-decoded, so "tel:%2B15551234567" becomes
        // "tel:+15551234567", and then "+15551234567" once the prefix is dropped; a string without
        // the prefix is kept as it is.
        String schemeSpecificPart = Uri.decode(handle != null ? handle.toString() : null);
        String phoneNumber = schemeSpecificPart != null ? StringsKt.removePrefix(schemeSpecificPart, "tel:") : null;
        boolean isBlocked = false;

        if (phoneNumber != null) {
            String normalized = PhoneUtils.normalizeNumber(phoneNumber);
            ArrayList<BlockedNumber> blockedNumbers = PhoneUtils.getBlockedNumbers(this);
            // The block list is only consulted on API 24 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String last9 = PhoneUtils.getLast9Digits(normalized);
                Iterator<BlockedNumber> iterator = blockedNumbers.iterator();
                while (iterator.hasNext()) {
                    BlockedNumber blocked = iterator.next();
                    // An entry matches when either of its fields contains the call's
                    // last-nine-digit value as a substring, so a stored number with a country code
                    // or extra leading digits still matches.
                    if (blocked.comparableNumber.contains(last9) || blocked.number.contains(last9)) {
                        isBlocked = true;
                        break;
                    }
                }

                if (!isBlocked) {
                    Iterator<BlockedNumber> patternIterator = blockedNumbers.iterator();
                    boolean matched = false;
                    while (patternIterator.hasNext()) {
                        String blockedPattern = patternIterator.next().number;
                        if (!blockedPattern.contains("*")) {
                            continue;
                        }

                        // Blocked entries with '*' act as wildcards. Separators such as spaces and
                        // dashes are dropped first, as they are from the normalized number.
                        String plusEscaped = blockedPattern.replaceAll("[^0-9+*]", "").replace("+", "\\+");
                        // For example "+1 555*" becomes "+1555*", then "\+1555*", then "\+1555.*";
                        // after stripping, '+' and '*' are the only regex metacharacters left, one
                        // escaped and one turned into ".*".
                        String regex = plusEscaped.replace("*", ".*");
                        Pattern pattern = Pattern.compile(regex);

                        // matches() needs the whole normalized number to fit, so "\+1555.*"
                        // accepts "+15551234567" but nothing that does not start with "+1555".
                        if (pattern.matcher(normalized).matches()) {
                            matched = true;
                            break;
                        }
                    }
                    isBlocked = matched;
                }
            }
        }

        if (isBlocked) {
            sendCallResponse(callDetails, true);
        } else if (phoneNumber != null) {
            if (AppPreferences.preferences == null) {
                AppPreferences.preferences = App.ContextHolder.getContext()
                        .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }
            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences.getBoolean("BlockUnknownNumbers", false)) {
                Context context = App.ContextHolder.getContext();
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                // Without READ_CONTACTS granted, contacts cannot be consulted, so every
                // call with a number is rejected.
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cursor = contentResolver.query(uri, new String[]{"contact_id", "number", "display_name"},
                                null, null, null);
                    } else {
                        cursor = contentResolver.query(uri, new String[]{"_id", "number", "display_name"}, null,
                                null, null);
                    }
                    // Calls from numbers not found in the contacts are rejected
                    sendCallResponse(callDetails, !(cursor != null ? cursor.moveToFirst() : false));
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    sendCallResponse(callDetails, true);
                }
            } else {
                sendCallResponse(callDetails, false);
            }
        } else {
            // A call with no handle is always allowed, since neither the block list nor the
            // contacts can be checked.
            sendCallResponse(callDetails, false);
        }

        // The handle is read again here; a RuntimeException is only printed, because the response
        // has already been sent.
        try {
            Uri currentHandle = callDetails.getHandle();
            String raw = Uri.decode(currentHandle != null ? currentHandle.toString() : null);
            lastNumber = raw != null ? StringsKt.removePrefix(raw, "tel:") : null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * One flag drives all four settings, so a rejected call is also left out of the call log and
     * raises no notification, while an allowed call gets none of these.
     */
    public final void sendCallResponse(Call.Details callDetails, boolean disallowCall) {
        CallScreeningService.CallResponse.Builder builder = new CallScreeningService.CallResponse.Builder();
        builder.setDisallowCall(disallowCall);
        builder.setRejectCall(disallowCall);
        builder.setSkipCallLog(disallowCall);
        builder.setSkipNotification(disallowCall);
        respondToCall(callDetails, builder.build());
    }

}
