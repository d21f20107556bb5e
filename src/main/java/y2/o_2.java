/*
 * Combines up to nine optional animations, taken from the b3.k_2 given to the constructor, into a
 * Matrix: g is used as a translation, i as a rotation, k and l as a skew angle and its axis, h as
 * x and y scale factors, and f as the point moved to the origin first. d() builds the full
 * transform and e(amount) a fractional one; both reset and return the same Matrix a. c() attaches
 * a callback to one property chosen by a constant of q, and a() and b() pass the animations to a
 * layer and a listener.
 */
package y2;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import v2.q;

public final class o_2 {
    public a_2<PointF, PointF> f;
    public a_2<?, PointF> g;
    public a_2<i3.d_2, i3.d_2> h;

    public a_2<Float, Float> i;

    public c_2 k;
    public c_2 l;

    public a_2<Integer, Integer> j;

    public a_2<?, Float> m;
    public a_2<?, Float> n;

    public final Matrix a;

    /**
     * Scratch space for three sets of 3x3 values; like b, c and d, it is allocated only when skew
     * k exists at construction.
     */
    public final float[] e;
    public final Matrix b;
    public final Matrix c;
    public final Matrix d;

    /**
     * Each animation comes from the o() of the matching transform field and stays null when that
     * field is absent, j included.
     */
    public o_2(b3.k_2 transform) {
        a = new Matrix();
        a_2<PointF, PointF> anchorAnimation;
        if (transform.a == null) {
            anchorAnimation = null;
        } else {
            anchorAnimation = transform.a.o();
        }
        f = anchorAnimation;
        a_2<?, PointF> positionAnimation;
        if (transform.b == null) {
            positionAnimation = null;
        } else {
            positionAnimation = transform.b.o();
        }
        g = positionAnimation;
        a_2<i3.d_2, i3.d_2> scaleAnimation;
        if (transform.c == null) {
            scaleAnimation = null;
        } else {
            scaleAnimation = transform.c.o();
        }
        h = scaleAnimation;
        a_2<Float, Float> rotationAnimation;
        if (transform.d == null) {
            rotationAnimation = null;
        } else {
            rotationAnimation = transform.d.o();
        }
        i = rotationAnimation;
        c_2 skewAnimation;
        if (transform.f == null) {
            skewAnimation = null;
        } else {
            skewAnimation = (c_2) transform.f.o();
        }
        k = skewAnimation;
        // c() changes k only when it already exists, so a skew never appears later without these
        // matrices.
        if (k != null) {
            b = new Matrix();
            c = new Matrix();
            d = new Matrix();
            e = new float[9];
        } else {
            b = null;
            c = null;
            d = null;
            e = null;
        }
        c_2 skewAxisAnimation;
        if (transform.g == null) {
            skewAxisAnimation = null;
        } else {
            skewAxisAnimation = (c_2) transform.g.o();
        }
        l = skewAxisAnimation;

        if (transform.e != null) {
            j = transform.e.o();
        }
        if (transform.h != null) {
            m = transform.h.o();
        } else {
            m = null;
        }

        if (transform.i != null) {
            n = transform.i.o();
        } else {
            n = null;
        }
    }


    /**
     * Keys are matched by reference against constants of q. Returns true once the callback is
     * handed over, and false for an unknown key, when the animation for q.A, q.B, q.o or q.p is
     * absent, or when g is not an m_2 for q.g and q.h. a() and b() read the fields at the time
     * they are called, so an animation created here afterwards reaches neither.
     */
    public final boolean c(i3.c_2 callback, Object property) {
        a_2 target;
        if (property == q.e) {
            if (f == null) {
                // A missing animation becomes a p_2 holding the callback and a default: (0,0) here
                // and for position, a new i3.d_2 for scale, 0 for rotation and 100 for j.
                f = new p_2<>(callback, new PointF());
                return true;
            }
            target = f;
        } else if (property == q.f) {
            if (g == null) {
                g = new p_2<>(callback, new PointF());
                return true;
            }
            target = g;
        } else {
            if (property == q.g) {
                a_2<?, PointF> positionAnimation = this.g;
                if (positionAnimation instanceof m_2) {
                    // The callback goes into the m_2's m field (n for q.h); the old callback's q
                    // link is cleared and the new one's q is set to the m_2.
                    m_2 pathAnimation = (m_2) positionAnimation;
                    i3.c_2 previousCallback = pathAnimation.m;
                    if (previousCallback != null) {
                        previousCallback.q = null;
                    }
                    pathAnimation.m = callback;
                    if (callback != null) {
                        callback.q = pathAnimation;
                    }
                    return true;
                }
            }
            if (property == q.h) {
                a_2<?, PointF> positionAnimation = g;
                if (positionAnimation instanceof m_2) {
                    m_2 pathAnimation = (m_2) positionAnimation;
                    i3.c_2 previousCallback = pathAnimation.n;
                    if (previousCallback != null) {
                        previousCallback.q = null;
                    }
                    pathAnimation.n = callback;
                    if (callback != null) {
                        callback.q = pathAnimation;
                    }
                    return true;
                }
            }
            if (property == q.m) {
                if (h == null) {
                    h = new p_2<>(callback, new i3.d_2());
                    return true;
                }
                target = h;
            } else if (property == q.n) {
                if (i == null) {
                    i = new p_2<>(callback, 0f);
                    return true;
                }
                target = i;
            } else if (property == q.c) {
                if (j == null) {
                    j = new p_2<>(callback, 100);
                    return true;
                }
                target = j;
            } else {
                // q.A and q.B reach only existing m and n; when those are null the later checks
                // fail and the method returns false.
                if (property == q.A && m != null) {
                    if (m == null) {
                        m = new p_2(callback, 100);
                        return true;
                    }
                    m.k(callback);
                    return true;
                }
                if (property != q.B || n == null) {
                    if (property != q.o || k == null) {
                        if (property != q.p || l == null) {
                            return false;
                        } else {
                            if (l == null) {
                                l = new c_2(Collections.singletonList(new i3.a_2<>(0f)));
                            }
                            target = l;
                        }
                    } else {
                        if (k == null) {
                            k = new c_2(Collections.singletonList(new i3.a_2<>(0f)));
                        }
                        target = k;
                    }
                } else {
                    if (n == null) {
                        n = new p_2(callback, 100);
                        return true;
                    }
                    n.k(callback);
                    return true;
                }
            }
        }
        target.k(callback);
        return true;
    }

    /**
     * Every step pre-concatenates, so a point is moved in reverse order: shifted by minus the
     * anchor, scaled, skewed, rotated, then translated by the position. With anchor (10,10), scale
     * (2,2), position (50,50) and nothing else, (11,10) becomes (1,0), then (2,0), then (52,50).
     */
    public final Matrix d() {
        float sin;
        float cos;
        a.reset();
        a_2<?, PointF> positionAnimation = g;
        if (positionAnimation != null) {
            PointF position = positionAnimation.f();
            float x = position.x;
            if (x != 0.0f || position.y != 0.0f) {
                a.preTranslate(x, position.y);
            }
        }
        a_2<Float, Float> rotationAnimation = i;
        if (rotationAnimation != null) {
            // i must be a p_2 or a c_2; any other a_2 subtype fails the cast.
            float rotation = rotationAnimation instanceof p_2 ? rotationAnimation.f().floatValue() : ((c_2) rotationAnimation).l();
            if (rotation != 0.0f) {
                a.preRotate(rotation);
            }
        }
        if (k != null) {
            c_2 axisForCos = l;
            // No axis animation gives cos 0 and sin 1, the same values an axis of 0 degrees gives
            // through the 90-degree offset.
            if (axisForCos == null) {
                cos = 0.0f;
            } else {
                cos = (float) Math.cos(Math.toRadians(-axisForCos.l() + 90.0f));
            }
            c_2 axisForSin = l;
            if (axisForSin == null) {
                sin = 1.0f;
            } else {
                sin = (float) Math.sin(Math.toRadians(-axisForSin.l() + 90.0f));
            }
            float tan = (float) Math.tan(Math.toRadians(k.l()));
            // The array is zeroed before each fill because all three matrices reuse it; setValues
            // copies the values into the Matrix.
            for (int index = 0; index < 9; index++) {
                e[index] = 0.0f;
            }
            float[] rotationValues = e;
            // Values are row-major, with 0 and 4 on the diagonal and 1 and 3 the off-diagonal
            // entries, so b is a rotation and d, its transpose, undoes it.
            rotationValues[0] = cos;
            rotationValues[1] = sin;
            float negativeSin = -sin;
            rotationValues[3] = negativeSin;
            rotationValues[4] = cos;
            rotationValues[8] = 1.0f;
            b.setValues(rotationValues);
            for (int index = 0; index < 9; index++) {
                e[index] = 0.0f;
            }
            float[] skewValues = e;
            skewValues[0] = 1.0f;
            // c shears y by x, y' = y + tan(k) times x, with the value of k read in degrees.
            skewValues[3] = tan;
            skewValues[4] = 1.0f;
            skewValues[8] = 1.0f;
            c.setValues(skewValues);
            for (int index = 0; index < 9; index++) {
                e[index] = 0.0f;
            }
            float[] inverseValues = e;
            inverseValues[0] = cos;
            inverseValues[1] = negativeSin;
            inverseValues[3] = sin;
            inverseValues[4] = cos;
            inverseValues[8] = 1.0f;
            d.setValues(inverseValues);
            // These calls leave d = d·c·b, a shear along the rotated axis, which a then takes on
            // the right. With axis 0 or none it reduces to x' = x − tan(skew)·y, so a skew of 45
            // maps (0,1) to (−1,1).
            c.preConcat(b);
            d.preConcat(c);
            a.preConcat(d);
        }
        a_2<i3.d_2, i3.d_2> scaleAnimation = h;
        if (scaleAnimation != null) {
            i3.d_2 scale = scaleAnimation.f();
            if (scale.a != 1.0f || scale.b != 1.0f) {
                a.preScale(scale.a, scale.b);
            }
        }
        a_2<PointF, PointF> anchorAnimation = f;
        if (anchorAnimation != null) {
            PointF anchor = anchorAnimation.f();
            float anchorX = anchor.x;
            if (anchorX != 0.0f || anchor.y != 0.0f) {
                a.preTranslate(-anchorX, -anchor.y);
            }
        }
        return a;
    }

    /**
     * Scales the transform by amount: position times amount, each scale raised to the power
     * amount, and rotation times amount about the anchor, with no skew. With amount 0.5, position
     * (40,0), scale (4,4) and rotation 90, this translates by (20,0), scales by 2 and rotates 45
     * degrees; amount 0 gives the identity.
     */
    public final Matrix e(float amount) {
        a_2<?, PointF> positionAnimation = g;
        PointF position = positionAnimation == null ? null : positionAnimation.f();
        a_2<i3.d_2, i3.d_2> scaleAnimation = h;
        i3.d_2 scale = scaleAnimation == null ? null : scaleAnimation.f();
        a.reset();
        // A point is rotated about the anchor first, then scaled, then translated, since each call
        // pre-concatenates.
        if (position != null) {
            a.preTranslate(position.x * amount, position.y * amount);
        }
        if (scale != null) {
            double exponent = amount;
            a.preScale((float) Math.pow(scale.a, exponent), (float) Math.pow(scale.b, exponent));
        }
        a_2<Float, Float> rotationAnimation = i;
        if (rotationAnimation != null) {
            float rotation = rotationAnimation.f().floatValue();
            a_2<PointF, PointF> anchorAnimation = f;
            PointF anchor = anchorAnimation == null ? null : anchorAnimation.f();
            float pivotY = 0.0f;
            float pivotX = anchor == null ? 0.0f : anchor.x;
            if (anchor != null) {
                pivotY = anchor.y;
            }
            a.preRotate(rotation * amount, pivotX, pivotY);
        }
        return a;
    }

    /**
     * All nine fields go to layer.d, null ones included.
     */
    public final void a(d3.b_2 layer) {
        layer.d(j);
        layer.d(m);
        layer.d(n);
        layer.d(f);
        layer.d(g);
        layer.d(h);
        layer.d(i);
        layer.d(k);
        layer.d(l);
    }

    /**
     * Fields that are null at the time of the call get no listener.
     */
    public final void b(a_2.a_3 listener) {
        if (j != null) {
            j.a(listener);
        }
        if (m != null) {
            m.a(listener);
        }
        if (n != null) {
            n.a(listener);
        }
        if (f != null) {
            f.a(listener);
        }
        if (g != null) {
            g.a(listener);
        }
        if (h != null) {
            h.a(listener);
        }
        if (i != null) {
            i.a(listener);
        }
        if (k != null) {
            k.a(listener);
        }
        if (l != null) {
            l.a(listener);
        }
    }
}
