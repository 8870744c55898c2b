// Stand-in for the Google Places SDK's AutocompletePrediction, used because the served Places versions lack the
// API the code calls and the real one talks to Google's servers. A search hit: the place's name (primary text)
// and address (secondary text), where get*Text(style) styles each case-insensitive match of the query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private String primaryText = "";
    private String secondaryText = "";
    private String matchedQuery = "";

    private AutocompletePrediction(String placeId) {
        this.placeId = placeId;
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle == null || matchedQuery.isEmpty()) {
            return spannable;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (int at = lower.indexOf(matchedQuery); at >= 0; at = lower.indexOf(matchedQuery, at + matchedQuery.length())) {
            spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + matchedQuery.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static final class Builder {
        private final AutocompletePrediction prediction;

        private Builder(String placeId) {
            prediction = new AutocompletePrediction(placeId);
        }

        public Builder setPrimaryText(String text) {
            prediction.primaryText = text;
            return this;
        }

        public Builder setSecondaryText(String text) {
            prediction.secondaryText = text;
            return this;
        }

        /** Stand-in only: the query whose matches get*Text styles. */
        public Builder setMatchedQuery(String query) {
            prediction.matchedQuery = query.toLowerCase(Locale.ROOT);
            return this;
        }

        public AutocompletePrediction build() {
            return prediction;
        }
    }
}
