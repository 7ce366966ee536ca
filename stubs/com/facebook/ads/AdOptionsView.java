// Stand-in for the ad SDK, which no registry here serves: the AdChoices icon, a plain square of
// the given size in dp.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdOptionsView extends View {
    public enum Orientation { HORIZONTAL }

    /**
     * The ad, layout and orientation are ignored here; the SDK's view shows the AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout,
            Orientation orientation, int iconSizeDp) {
        super(context);
        int size = (int) (iconSizeDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setBackgroundColor(Color.LTGRAY);
    }
}
