// Stand-in for the ad SDK and its ad network, which no registry here serves. loadAd answers later
// on the main thread, as the SDK does: a blank placement id gets onError, any other gets onAdLoaded
// with the test ad in servedAd.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    /** The ad that the stand-in network serves: advertiser name, social context, call to action. */
    public static String[] servedAd = {"Test Advertiser", "A plain test ad", "Learn More"};

    private final String placementId;
    private final List<View> registeredViews = new ArrayList<>();
    private String[] ad;
    private NativeAdListener listener;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onError(this, new AdError("No placement id was given"));
            } else {
                ad = servedAd.clone();
                // Only onAdLoaded or onError is ever called here; the SDK also reports impressions
                // and downloaded media.
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return ad[0];
    }

    public String getAdSocialContext() {
        return ad[1];
    }

    public String getAdCallToAction() {
        return ad[2];
    }

    public boolean hasCallToAction() {
        return ad[2] != null && !ad[2].isEmpty();
    }

    void registerClickableViews(List<View> views) {
        for (View view : views) {
            // A tap only calls onAdClicked; the SDK also opens the ad's destination.
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registeredViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public static class LoadConfigBuilder {
        private final LoadConfig config = new LoadConfig();

        /**
         * The flag is ignored here.
         */
        public LoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }

    public static class LoadConfig {
        private NativeAdListener listener;
    }
}
