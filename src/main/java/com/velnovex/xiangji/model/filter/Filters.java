/*
 * Maps each filter choice to a CameraView filter class, mixing library filters with the app's own
 * split and mosaic filters. newInstance creates a new object reflectively on every call, so each
 * caller gets its own filter instance.
 */
package com.velnovex.xiangji.model.filter;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.filters.BlackAndWhiteFilter;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.ContrastFilter;
import com.otaliastudios.cameraview.filters.CrossProcessFilter;
import com.otaliastudios.cameraview.filters.FillLightFilter;
import com.otaliastudios.cameraview.filters.HueFilter;
import com.otaliastudios.cameraview.filters.InvertColorsFilter;
import com.otaliastudios.cameraview.filters.TemperatureFilter;

/**
 * The camera filters offered in the filter popup. Each constant builds a fresh CameraView filter.
 */
public enum Filters {

    /**
     * Declaration order fixes the order of ordinal() and values().
     */
    NONE(NoFilter.class),
    CONTRAST(ContrastFilter.class),
    CROSS_PROCESS(CrossProcessFilter.class),
    HUE(HueFilter.class),
    FILLLIGHT(FillLightFilter.class),
    TEMPERATURE(TemperatureFilter.class),
    BRIGHTNESS(BrightnessFilter.class),
    MOSAIC(SplitFilters.MosaicFilter.class),
    BLACK_AND_WHITE(BlackAndWhiteFilter.class),
    INVERT_COLORS(InvertColorsFilter.class),
    DICHOTOMY(SplitFilters.DichotomyFilter.class),
    THREESPLIT(SplitFilters.ThreeSplitFilter.class),
    QUARTER(SplitFilters.QuarterFilter.class),
    NINESPLIT(SplitFilters.NineSplitFilter.class);

    private final Class<? extends Filter> filterClass;

    Filters(Class<? extends Filter> filterClass) {
        this.filterClass = filterClass;
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor, and the nested split filters
     * are public static classes with the implicit one. A failure is rethrown unchecked with the
     * constant's name, for example "Unable to create filter MOSAIC".
     */
    @NonNull
    public Filter newInstance() {
        try {
            return filterClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to create filter " + this, e);
        }
    }
}
