/*
 * Supplies a ViewPager2 with fragments from a map keyed by page index. The page count is the map's
 * size, so the keys must run from 0 to size minus one.
 */
package internet.speedtest.connection.network.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;
import java.util.Map;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final Map fragments;
    public MainPagerAdapter(FragmentActivity fragmentActivity, HashMap fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The int position is boxed to an Integer key. With keys {0, 1, 3}, position 2 finds
        // nothing and throws, and the message asks that the map match the pager's indices.
        Fragment fragment = (Fragment)fragments.get(position);
        if (fragment==null)
            throw new IllegalStateException("请确保fragments数据源和viewpager2的index匹配");
        return fragment;
    }


    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
