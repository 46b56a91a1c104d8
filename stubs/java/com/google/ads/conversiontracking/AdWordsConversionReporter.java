// Stand-in for Google's AdWords conversion tracking SDK's AdWordsConversionReporter, written from
// this project's callers: the conversion report is only recorded.
package com.google.ads.conversiontracking;

import android.content.Context;

import standin.StandIn;

public final class AdWordsConversionReporter {

    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label,
            String value, boolean repeatable) {
        StandIn.record("AdWords", "reportWithConversionId", conversionId, label, value, repeatable);
    }
}
