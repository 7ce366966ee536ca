// Stand-in for the ad SDK, which no registry here serves: a native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    /**
     * The context is ignored here, unlike in the SDK's ad.
     */
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    /** Only the clickable views report taps to the listener as ad clicks. */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        registerClickableViews(clickableViews);
    }
}
