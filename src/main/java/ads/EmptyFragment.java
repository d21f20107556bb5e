package ads;

import androidx.fragment.app.b0_2;

public final class EmptyFragment extends b0_2 {
    /**
     * One shared instance; the class adds no fields.
     */
    public static final EmptyFragment instance = new EmptyFragment();
}
