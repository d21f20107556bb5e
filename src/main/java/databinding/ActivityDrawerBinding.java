/*
 * Binds the drawer-based main layout, whose root is a DuoDrawerLayout containing two included
 * sub-layouts. bind finds the root view of each included subtree and hands it to that sub-layout's
 * own bind, so the returned holder nests an ActivityMainBinding and a DrawerBinding rather than
 * holding flat view fields. A lookup failure inside ActivityMainBinding.bind surfaces as its own
 * exception before the drawer is ever checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

/**
 * View binding of res/layout/activity_drawer.xml: MainActivity's drawer layout holding activity_main and the
 * drawer menu.
 */
public final class ActivityDrawerBinding implements ViewBinding {
    @NonNull
    private final DuoDrawerLayout rootView;
    @NonNull
    public final ActivityMainBinding activityMain;
    @NonNull
    public final DrawerBinding drawer;
    /**
     * Same object as rootView. The child search only looks below the root, so the drawer layout is
     * taken by casting the root rather than by id.
     */
    @NonNull
    public final DuoDrawerLayout drawerLayout;

    /**
     * Public, so a holder can be assembled without bind's lookups. Nothing here checks that
     * drawerLayout is rootView.
     */
    public ActivityDrawerBinding(@NonNull DuoDrawerLayout rootView, @NonNull ActivityMainBinding activityMain,
            @NonNull DrawerBinding drawer, @NonNull DuoDrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.drawer = drawer;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DuoDrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activityMain;
            View activityMain = ViewBindings.findChildViewById(rootView, id);
            if (activityMain == null) break missingId;
            // Binding activityMain first means a missing view inside it throws from
            // ActivityMainBinding.bind, naming that inner id, before drawer is looked up.
            ActivityMainBinding binding_activityMain = ActivityMainBinding.bind(activityMain);
            id = R.id.drawer;
            View drawer = ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) break missingId;
            DrawerBinding binding_drawer = DrawerBinding.bind(drawer);
            DuoDrawerLayout drawerLayout = (DuoDrawerLayout) rootView;
            return new ActivityDrawerBinding((DuoDrawerLayout) rootView, binding_activityMain, binding_drawer, drawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
