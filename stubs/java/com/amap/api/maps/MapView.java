// Stand-in for Gaode's com.amap.api.maps.MapView (the real one needs a native map renderer).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain view that holds the map's state ({@link AMap}); it draws no map tiles.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing of the map is kept in the bundle, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing of the map is kept in the bundle. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** The plain view has no renderer to resume, pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
