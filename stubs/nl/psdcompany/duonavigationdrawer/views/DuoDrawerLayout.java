// Stand-in for nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout (DuoNavigationDrawer library, not
// served here). It hands the work on to androidx DrawerLayout: the child tagged "menu" (the library's
// tag for its menu view) becomes the start drawer, the other child is the content.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends DrawerLayout {
    private static final String TAG_MENU = "menu";

    public DuoDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public DuoDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DuoDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View menu = findViewWithTag(TAG_MENU);
        if (menu != null && menu.getParent() == this) {
            LayoutParams params = (LayoutParams) menu.getLayoutParams();
            if (params.gravity == Gravity.NO_GRAVITY) {
                params.gravity = GravityCompat.START;
                menu.setLayoutParams(params);
            }
        }
    }

    public void openDrawer() {
        openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        closeDrawer(GravityCompat.START);
    }

    public boolean isDrawerOpen() {
        return isDrawerOpen(GravityCompat.START);
    }
}
