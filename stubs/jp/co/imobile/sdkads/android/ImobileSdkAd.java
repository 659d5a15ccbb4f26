// Stand-in for the i-mobile ad SDK, which no reachable registry serves: no network and no ad
// content. It keeps the spot IDs that are registered and started, and shows a plain "AD" box only
// for such a spot.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;

public final class ImobileSdkAd {
    private static final Set<String> registeredSpots = new HashSet<>();
    private static final Set<String> startedSpots = new HashSet<>();

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        registeredSpots.add(spotId);
    }

    public static void start(String spotId) {
        if (registeredSpots.contains(spotId)) {
            startedSpots.add(spotId);
        }
    }

    public static void showAd(Activity activity, String spotId, ViewGroup holder) {
        if (!startedSpots.contains(spotId)) {
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        float density = activity.getResources().getDisplayMetrics().density;
        holder.addView(ad, new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
    }
}
