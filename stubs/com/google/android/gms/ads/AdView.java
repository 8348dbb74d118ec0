// Stand-in for the ad SDK's banner view, which no registry serves here and which is not rebuilt:
// a plain View that layouts inflate by its class name. loadAd shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
