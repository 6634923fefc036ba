package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import s5.*;

public class EffectValueMapperTest {

    @Test
    public void eachMapperSpreadsProgress0To100OverItsRange() throws Exception {
        a1_2 sobel = new a1_2(0);
        c0_2 highlightShadow = new c0_2(0, 0);
        // Filter, object and field the value lands in, then the values at progress 0, 50 and 100.
        Object[][] cases = {
                {new p_2(0), null, "p", 0, .5, 1}, {new z0_2(0), null, "k", -4, 0, 4}, {new y0_2(0), null, "m", 0, 1, 2},
                {new l_2(0), null, "k", 0, 1, 2}, {new z_2(0), null, "k", 0, 1.5, 3}, {new f_2(0), null, "k", -1, 0, 1},
                {sobel, sobel.k.get(1), "k", 0, 2.5, 5}, {new c_2(0), null, "k", 0, 2.5, 5}, {new r_2(0), null, "k", 0, 2, 4},
                {new e0_2(0), null, "k", 0, 180, 360}, {new q0_2(0), null, "k", 1, 25, 50}, {new p0_2(0), null, "m", 1, 50.5, 100},
                {new w0_2(0), null, "k", 0, 1, 2}, {new t_2(0), null, "k", -10, 0, 10}, {highlightShadow, null, "m", 0, .5, 1},
                {highlightShadow, null, "k", 0, .5, 1}, {new k0_2(0), null, "m", 0, .5, 1}, {new n0_2(0), null, "k", 0, .5, 1},
                {new r0_2(0), null, "p", 0, .5, 1}, {new h1_2(0), null, "k", 2000, 5000, 8000}, {new g1_2(0), null, "q", 0, .5, 1}};
        for (Object[] c : cases) {
            EffectValueMapper.EffectMapper<?> mapper = new EffectValueMapper((u_2) c[0]).mapper;
            Object holder = c[1] == null ? c[0] : c[1];
            for (int i = 0; i < 3; i++) {
                mapper.apply(50 * i);
                Number value = (Number) holder.getClass().getField((String) c[2]).get(holder);
                assertEquals(c[0].getClass().getSimpleName(), ((Number) c[3 + i]).doubleValue(), value.doubleValue(), 1e-3);
            }
        }
    }

    @Test
    public void effectWithoutSliderHasNoMapper() {
        assertNull(new EffectValueMapper(new u_2()).mapper);
        assertNull(new EffectValueMapper(new y_2()).mapper);
    }
}
