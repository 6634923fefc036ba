package filters;

import android.content.Context;

import app.adapter.FilterType;
import s5.a1_2;
import s5.c0_2;
import s5.e0_2;
import s5.f_2;
import s5.g1_2;
import s5.h1_2;
import s5.k0_2;
import s5.l_2;
import s5.q0_2;
import s5.r0_2;
import s5.r_2;
import s5.t_2;
import s5.u_2;
import s5.w0_2;
import s5.y0_2;
import s5.y_2;
import s5.z0_2;
import s5.z_2;

/**
 * Builds the GPU filter for each editor effect. The named looks (I_*) are groups of simple
 * adjustments: f_2 brightness, l_2 contrast, y0_2 saturation, h1_2 white balance (kelvin),
 * t_2 exposure, w0_2 sepia and g1_2 vignette.
 */
public class ResourceHelper {

    public static u_2 getResourceUri(Context context, FilterType type) {
        switch (type) {
            case I_1977: return new y_2(new f_2(0.1f), new l_2(0.9f), new h1_2(6000f));
            case I_AMARO: return new y_2(new f_2(0.1f), new l_2(1.1f), new y0_2(1.2f));
            case I_BRANNAN: return new y_2(new l_2(1.4f), new y0_2(0.8f), new h1_2(5500f));
            case I_EARLYBIRD: return new y_2(new w0_2(0.4f), new g1_2(0.3f));
            case I_HEFE: return new y_2(new l_2(1.3f), new y0_2(1.3f), new g1_2(0.4f));
            case I_HUDSON: return new y_2(new f_2(0.1f), new h1_2(4000f));
            case I_INKWELL: return new y_2(new y0_2(0f), new l_2(1.2f));
            case I_LOMO: return new y_2(new l_2(1.5f), new y0_2(1.3f), new g1_2(0.2f));
            case I_LORDKELVIN: return new y_2(new h1_2(7500f), new l_2(1.1f));
            case I_NASHVILLE: return new y_2(new h1_2(6500f), new l_2(0.9f), new f_2(0.05f));
            case I_RISE: return new y_2(new f_2(0.1f), new h1_2(5800f));
            case I_SIERRA: return new y_2(new l_2(0.8f), new y0_2(0.8f));
            case I_SUTRO: return new y_2(new f_2(-0.1f), new y0_2(0.6f), new g1_2(0.3f));
            case I_TOASTER: return new y_2(new h1_2(7000f), new g1_2(0.3f));
            case I_VALENCIA: return new y_2(new h1_2(5800f), new l_2(0.9f));
            case I_WALDEN: return new y_2(new t_2(0.3f), new h1_2(6000f));
            case I_XPROII: return new y_2(new l_2(1.5f), new g1_2(0.3f));
            case CONTRAST: return new l_2(1.5f);
            case BRIGHTNESS: return new f_2(0.2f);
            case SEPIA: return new w0_2(1f);
            case VIGNETTE: return new g1_2(0.3f);
            // The project has no curve file, so the tone curve is a gamma curve lifting the mid tones.
            case TONE_CURVE: return new z_2(0.8f);
            // The Amatorka colour table is not in the resources: the lookup stays unbound (o false).
            case LOOKUP_AMATORKA: return new r0_2(1f);
            case SOBEL_EDGE_DETECTION: return new a1_2(1f);
            case SHARPEN: return new z0_2(2f);
            case GRAYSCALE: return new y0_2(0f);
            case FILTER_GROUP: return new y_2(new l_2(1.5f), new y0_2(0f));
            case POSTERIZE: return new q0_2(10);
            // Contrast -1 around mid grey maps each channel c to 1 - c.
            case INVERT: return new l_2(-1f);
            case HUE: return new e0_2(90f);
            case MONOCHROME: return new k0_2(1f);
            case EMBOSS: return new r_2(1f);
            case HIGHLIGHT_SHADOW: return new c0_2(1f, 1f);
        }
        return new u_2();
    }
}
