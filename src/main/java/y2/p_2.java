/*
 * An a_2 with no keyframes and a fixed value i: f() and g() pass i, as both arguments, to the
 * i3.c_2 in e and return its result; progress is only stored in d, and c() always reports 1.
 */
package y2;

import java.util.Collections;

public final class p_2<K, A> extends a_2<K, A> {
    public final A i;

    public p_2(i3.c_2 callback, A value) {
        super(Collections.emptyList());
        k(callback);
        this.i = value;
    }

    @Override
    public final void i() {
        if (e != null) {
            super.i();
        }
    }

    @Override
    public final float c() {
        return 1.0f;
    }

    @Override
    public final void j(float progress) {
        this.d = progress;
    }

    @Override
    public final A f() {
        i3.c_2 callback = this.e;
        A value = this.i;
        return (A) callback.c(value, value);
    }

    @Override
    public final A g(i3.a_2<K> keyframe, float progress) {
        return f();
    }
}
