package filters;

import static org.junit.Assert.assertEquals;

import app.adapter.FilterType;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.StringJoiner;

import org.junit.Test;

import s5.u_2;
import s5.y_2;

public class ResourceHelperTest {

    /** Class and values (fields by name, uniform locations left out) of a filter; a group lists its filters. */
    private static String describe(u_2 filter) throws Exception {
        String name = filter.getClass().getSimpleName();
        if (filter instanceof y_2) {
            StringJoiner parts = new StringJoiner(",", name + "(", ")");
            for (u_2 part : ((y_2) filter).k) {
                parts.add(describe(part));
            }
            return parts.toString();
        }
        Field[] fields = filter.getClass().getFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        StringBuilder s = new StringBuilder(name);
        for (Field field : fields) {
            Object value = field.get(filter);
            if (!Integer.valueOf(0).equals(value)) {
                s.append(' ').append(value);
            }
        }
        return s.toString();
    }

    @Test
    public void eachTypeGetsItsFilterWithItsParameters() throws Exception {
        String[] expected = {
                "y_2(f_2 0.1,l_2 0.9,h1_2 6000.0)", "y_2(f_2 0.1,l_2 1.1,y0_2 1.2)", "y_2(l_2 1.4,y0_2 0.8,h1_2 5500.0)",
                "y_2(w0_2 0.4,g1_2 0.3)", "y_2(l_2 1.3,y0_2 1.3,g1_2 0.4)", "y_2(f_2 0.1,h1_2 4000.0)",
                "y_2(y0_2 0.0,l_2 1.2)", "y_2(l_2 1.5,y0_2 1.3,g1_2 0.2)", "y_2(h1_2 7500.0,l_2 1.1)",
                "y_2(h1_2 6500.0,l_2 0.9,f_2 0.05)", "y_2(f_2 0.1,h1_2 5800.0)", "y_2(l_2 0.8,y0_2 0.8)",
                "y_2(f_2 -0.1,y0_2 0.6,g1_2 0.3)", "y_2(h1_2 7000.0,g1_2 0.3)", "y_2(h1_2 5800.0,l_2 0.9)",
                "y_2(t_2 0.3,h1_2 6000.0)", "y_2(l_2 1.5,g1_2 0.3)",
                "l_2 1.5", "f_2 0.2", "w0_2 1.0", "g1_2 0.3", "z_2 0.8", "r0_2 false 1.0", "a1_2(y0_2 0.0,c_2 1.0)",
                "z0_2 2.0", "y0_2 0.0", "y_2(l_2 1.5,y0_2 0.0)", "q0_2 10", "l_2 -1.0", "e0_2 90.0", "k0_2 1.0",
                "r_2 1.0", "c0_2 1.0 1.0"};
        FilterType[] types = FilterType.values();
        assertEquals(expected.length, types.length);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i].name(), expected[i], describe(ResourceHelper.getResourceUri(null, types[i])));
        }
    }
}
