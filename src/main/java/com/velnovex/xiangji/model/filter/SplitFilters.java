package com.velnovex.xiangji.model.filter;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * The app's own shader filters: a mosaic and split screens that tile the whole frame 2, 3, 4 (2 x 2)
 * or 9 (3 x 3) times.
 */
public final class SplitFilters {

    private SplitFilters() {
    }

    /**
     * Samples the camera texture at uv, a GLSL expression of vTextureCoord.
     */
    private static String shader(String uv) {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec2 uv = " + uv + ";\n"
                + "  gl_FragColor = texture2D(sTexture, uv);\n"
                + "}\n";
    }

    /** 60 x 60 blocks, each filled with the colour at its centre. */
    public static class MosaicFilter extends BaseFilter {
        @Override
        public String getFragmentShader() {
            return shader("(floor(vTextureCoord * 60.0) + 0.5) / 60.0");
        }
    }

    /** Two copies stacked along the texture's y axis. */
    public static class DichotomyFilter extends BaseFilter {
        @Override
        public String getFragmentShader() {
            return shader("vec2(vTextureCoord.x, fract(vTextureCoord.y * 2.0))");
        }
    }

    /** Three copies stacked along the texture's y axis. */
    public static class ThreeSplitFilter extends BaseFilter {
        @Override
        public String getFragmentShader() {
            return shader("vec2(vTextureCoord.x, fract(vTextureCoord.y * 3.0))");
        }
    }

    /** Four copies in a 2 x 2 grid. */
    public static class QuarterFilter extends BaseFilter {
        @Override
        public String getFragmentShader() {
            return shader("fract(vTextureCoord * 2.0)");
        }
    }

    /** Nine copies in a 3 x 3 grid. */
    public static class NineSplitFilter extends BaseFilter {
        @Override
        public String getFragmentShader() {
            return shader("fract(vTextureCoord * 3.0)");
        }
    }
}
