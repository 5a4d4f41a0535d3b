package com.zxinsight.mlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Stand-in for MagicWindow's intent helper (served by no registry): opens the route's page with
 * the link's parameters as String extras. Only the member the app calls.
 */
public class MLinkIntentBuilder {
    public static void buildIntent(Map<String, String> paramMap, Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (paramMap != null) {
            for (Map.Entry<String, String> e : paramMap.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
