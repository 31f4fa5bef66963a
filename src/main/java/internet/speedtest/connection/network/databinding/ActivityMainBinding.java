/*
 * Binding for the main screen layout. It exposes the root ConstraintLayout, the bottom navigation
 * bar and the ViewPager2, plus two variables: a nullable item-selected listener for the navigation
 * bar and the screen's UI state holder. Subclasses must implement setListener, which supplies the
 * listener variable.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import internet.speedtest.connection.network.ui.main.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    public NavigationBarView.OnItemSelectedListener mListener;

    public abstract void setListener(@Nullable NavigationBarView.OnItemSelectedListener listener);

    public MainActivity.MainUIStates mUiStates;

    public ActivityMainBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
        // Reserves three local observable slots, which a concrete binding fills through
        // updateRegistration to track changes.
        super(bindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;

    }

    public final ConstraintLayout rootLayout;

    public final BottomNavigationView bottomNavigation;

    public final ViewPager2 viewPager;

}
