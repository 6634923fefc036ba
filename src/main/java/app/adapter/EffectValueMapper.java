package app.adapter;

import s5.a1_2;
import s5.c0_2;
import s5.e0_2;
import s5.g1_2;
import s5.h1_2;
import s5.k0_2;
import s5.n0_2;
import s5.p0_2;
import s5.q0_2;
import s5.r0_2;
import s5.w0_2;
import s5.y0_2;
import s5.y_2;
import s5.z0_2;
import s5.z_2;

/**
 * Picks a slider mapper from the effect's runtime type. The first matching instanceof wins, so
 * branch order matters when one type extends another.
 */
public class EffectValueMapper {

    public final EffectMapper<? extends s5.u_2> mapper;

    public EffectValueMapper(s5.u_2 effect) {

        EffectMapper created = null;

        if (effect instanceof z0_2) {
            created = new SymmetricRangeMapper();
        } else if (effect instanceof y0_2) {
            created = new TwoRangeMapper();
        } else if (effect instanceof s5.l_2) {
            created = new TwoUnitMapper();
        } else if (effect instanceof z_2) {
            created = new ThreeRangeMapper();
        } else if (effect instanceof s5.f_2) {
            created = new OneRangeMapper();
        } else if (effect instanceof a1_2) {
            created = new FiveRangeMapper();
        } else if (effect instanceof s5.c_2) {
            created = new FiveStepMapper();
        } else if (effect instanceof s5.r_2) {
            created = new ZeroFourMapper();
        } else if (effect instanceof e0_2) {
            created = new AngleMapper();
        } else if (effect instanceof q0_2) {
            created = new StepMapper();
        } else if (effect instanceof p0_2) {
            created = new HundredRangeMapper();
        } else if (effect instanceof w0_2) {
            created = new ScaleMapper();
        } else if (effect instanceof s5.t_2) {
            created = new TenRangeMapper();
        } else if (effect instanceof c0_2) {
            created = new DualRangeMapper();
        } else if (effect instanceof k0_2) {
            created = new UnitFractionMapper();
        } else if (effect instanceof n0_2) {
            created = new UnitMapper();
        } else if (effect instanceof r0_2) {
            created = new ToggleRangeMapper();
        } else if (effect instanceof h1_2) {
            created = new WideRangeMapper();
        } else if (effect instanceof g1_2) {
            created = new UnitRangeMapper();
        } else if (effect instanceof s5.p_2) {
            created = new FractionMapper();
        }

        // mapper stays null when the effect matches no branch, so callers must check it before
        // calling apply.
        this.mapper = created;
        if (created != null) {
            // The target is set only after a mapper exists. apply reads target, so it must not be
            // called before this.
            created.target = effect;
        }
    }

    public abstract class EffectMapper<T extends s5.u_2> {

        public T target;

        public abstract void apply(int progress);

        // Maps a 0..100 progress value linearly onto [min, max].
        public float scale(int progress, float min, float max) {
            // Example: progress 25 over [-4, 4] gives -4 + 25 * 8 / 100 = -2. Progress outside
            // 0..100 goes past the range.
            return min + (progress * (max - min)) / 100f;
        }
    }

    public class FractionMapper extends EffectMapper<s5.p_2> {

        @Override
        public void apply(int progress) {
            target.p = scale(progress, 0f, 1f);
            target.k(target.q, target.p);
        }
    }

    public class SymmetricRangeMapper extends EffectMapper<z0_2> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 0, the middle of the range.
            target.m(scale(progress, -4f, 4f));
        }
    }

    public class TwoRangeMapper extends EffectMapper<y0_2> {

        @Override
        public void apply(int progress) {
            target.m = scale(progress, 0f, 2f);
            target.k(target.n, target.m);
        }
    }

    public class TwoUnitMapper extends EffectMapper<s5.l_2> {

        @Override
        public void apply(int progress) {
            target.k = scale(progress, 0f, 2f);
            target.k(target.l, target.k);
        }
    }

    public class ThreeRangeMapper extends EffectMapper<z_2> {

        @Override
        public void apply(int progress) {
            target.k = scale(progress, 0f, 3f);
            target.k(target.l, target.k);
        }
    }

    public class OneRangeMapper extends EffectMapper<s5.f_2> {

        @Override
        public void apply(int progress) {
            // Progress 0 gives -1, 50 gives 0 and 100 gives 1.
            target.k = scale(progress, -1f, 1f);
            target.k(target.l, target.k);
        }
    }

    /**
     * The second entry of the target's k list must be an s5.c_2, or the cast throws
     * ClassCastException.
     */
    public class FiveRangeMapper extends EffectMapper<a1_2> {

        @Override
        public void apply(int progress) {
            ((s5.c_2) ((y_2) target).k.get(1)).m(scale(progress, 0f, 5f));
        }
    }

    public class FiveStepMapper extends EffectMapper<s5.c_2> {

        @Override
        public void apply(int progress) {
            target.m(scale(progress, 0f, 5f));
        }
    }

    public class ZeroFourMapper extends EffectMapper<s5.r_2> {

        @Override
        public void apply(int progress) {
            target.o(scale(progress, 0f, 4f));
        }
    }

    public class AngleMapper extends EffectMapper<e0_2> {

        @Override
        public void apply(int progress) {
            target.k = scale(progress, 0f, 360f);
            // The % 360 folds progress 100 (360 degrees) back to 0, the same as progress 0.
            float angle = target.k % 360f;
            // Converts degrees to radians, so 90 becomes about 1.571.
            float radians = angle * 3.1415927f / 180f;
            target.k(target.l, radians);
        }
    }

    public class StepMapper extends EffectMapper<q0_2> {

        @Override
        public void apply(int progress) {

            // Integer division gives whole steps from 1 to 50. Progress 50 gives 2450 / 100 + 1 =
            // 25.
            target.k = (progress * 49) / 100 + 1;
            target.k(target.l, target.k);
        }
    }

    public class HundredRangeMapper extends EffectMapper<p0_2> {

        @Override
        public void apply(int progress) {
            // The range starts at 1, so progress 0 gives 1 and progress 100 gives 100.
            target.m = scale(progress, 1f, 100f);
            target.k(target.n, target.m);
        }
    }

    public class ScaleMapper extends EffectMapper<w0_2> {

        @Override
        public void apply(int progress) {
            target.k = scale(progress, 0f, 2f);
            target.k(target.l, target.k);
        }
    }

    public class TenRangeMapper extends EffectMapper<s5.t_2> {

        @Override
        public void apply(int progress) {
            // Each progress step adds 0.2, and progress 50 gives 0.
            target.k = scale(progress, -10f, 10f);
            target.k(target.l, target.k);
        }
    }

    public class DualRangeMapper extends EffectMapper<c0_2> {

        @Override
        public void apply(int progress) {
            // Both fields get the same 0..1 value, and each is pushed with its own k call.
            target.m = scale(progress, 0f, 1f);
            target.k(target.n, target.m);
            target.k = scale(progress, 0f, 1f);
            target.k(target.l, target.k);
        }
    }

    public class UnitFractionMapper extends EffectMapper<k0_2> {

        @Override
        public void apply(int progress) {
            target.m = scale(progress, 0f, 1f);
            target.k(target.n, target.m);
        }
    }

    public class UnitMapper extends EffectMapper<n0_2> {

        @Override
        public void apply(int progress) {
            target.k = scale(progress, 0f, 1f);
            target.k(target.l, target.k);
        }
    }

    public class ToggleRangeMapper extends EffectMapper<r0_2> {

        @Override
        public void apply(int progress) {
            target.p = scale(progress, 0f, 1f);
            // The value is always stored but is pushed only while target.o is true.
            if (target.o) {
                target.k(target.q, target.p);
            }
        }
    }

    public class WideRangeMapper extends EffectMapper<h1_2> {

        @Override
        public void apply(int progress) {
            // Progress 0 gives 2000 and 100 gives 8000, so each step adds 60.
            target.m(scale(progress, 2000f, 8000f));
        }
    }

    public class UnitRangeMapper extends EffectMapper<g1_2> {

        @Override
        public void apply(int progress) {
            target.q = scale(progress, 0f, 1f);
            target.k(target.r, target.q);
        }
    }
}
