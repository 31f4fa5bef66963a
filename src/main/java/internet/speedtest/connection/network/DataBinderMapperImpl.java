/*
 * Creates data-binding objects for the app's layouts. It maps a layout resource id to its name,
 * checks the root view's tag against that name, and then builds the matching Impl class by
 * reflection. getLayoutId does the reverse lookup from a tag to an id, and convertBrIdToString
 * names binding variables.
 */
package internet.speedtest.connection.network;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds the binding of each data-binding layout: the root view carries the tag
 * "layout/NAME_0" and databinding.XBindingImpl is made through its (View, DataBindingComponent)
 * constructor. The Impl classes are looked up by name, like MergedDataBinderMapper's feature
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This array and LAYOUT_IDS are parallel: entry i of each must describe the same layout.
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_main",
            "activity_result",
            "fragment_dialog_select_vpn_service",
            "fragment_dialog_service_select",
            "fragment_history",
            "fragment_setting",
            "fragment_speed",
            "fragment_virtual",
            "view_adv_banner_layout",
            "view_item_history",
            "view_item_select",
            "view_item_tt_layout",
            "view_item_vpn_select",
    };
    /**
     * Resource ids in the same order as LAYOUT_NAMES.
     */
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_main,
            R.layout.activity_result,
            R.layout.fragment_dialog_select_vpn_service,
            R.layout.fragment_dialog_service_select,
            R.layout.fragment_history,
            R.layout.fragment_setting,
            R.layout.fragment_speed,
            R.layout.fragment_virtual,
            R.layout.view_adv_banner_layout,
            R.layout.view_item_history,
            R.layout.view_item_select,
            R.layout.view_item_tt_layout,
            R.layout.view_item_vpn_select,
    };
    /**
     * Indexed by binding variable id, in the same order as the BR constants 0 to 4.
     */
    private static final String[] BR_NAMES = {"_all", "adapter", "click", "listener", "uiStates"};

    private static final SparseArray<String> NAMES_BY_ID = new SparseArray<>();

    static {
        // Fills the id-to-name map once, when the class loads.
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            NAMES_BY_ID.put(LAYOUT_IDS[i], LAYOUT_NAMES[i]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table returns null.
        String name = NAMES_BY_ID.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For fragment_history, the tag must be exactly "layout/fragment_history_0".
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            // For fragment_history, this loads
            // internet.speedtest.connection.network.databinding.FragmentHistoryBindingImpl and
            // calls its (View, DataBindingComponent) constructor.
            return (ViewDataBinding) Class.forName(getClass().getPackage().getName() + ".databinding." + implName(name))
                    .getConstructor(View.class, DataBindingComponent.class)
                    .newInstance(view, component);
        } catch (InvocationTargetException e) {
            // This unwraps an exception thrown inside the constructor, so the caller sees the real
            // failure. A RuntimeException is rethrown unchanged; anything else is wrapped.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // The class or the constructor was not found.
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }

    /** "fragment_history" gives "FragmentHistoryBindingImpl". */
    private static String implName(String layoutName) {
        // Each underscore-separated part is capitalised and the parts are joined.
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("BindingImpl").toString();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear search through the names; a tag that matches none returns 0.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id outside 0 to 4 gives null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
