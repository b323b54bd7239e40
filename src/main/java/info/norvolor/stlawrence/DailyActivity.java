/*
 * Shows the daily work as three tabs above one container, and each tab selection swaps in a
 * ClassworkFragment built for that tab's label. The launching intent's "Tab" extra picks the tab
 * selected first. Tabs are added unselected and one is selected afterwards, so only that final
 * select starts a fragment transaction at start-up.
 */
package info.norvolor.stlawrence;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import info.norvolor.stlawrence.classwork.ClassworkFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The daily work in three tabs, Homework, Classwork and Assignment, opening on the "Tab" extra.
 */
public class DailyActivity extends AppCompatActivity {

    /**
     * The tab labels in display order. A tab's position indexes this list, and the label is passed
     * unchanged as the fragment's kind.
     */
    static final List<String> TABS = Arrays.asList("Homework", "Classwork", "Assignment");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.daily));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, ClassworkFragment.newInstance(TABS.get(tab.getPosition()))).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does nothing, so its fragment is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab), false);
        }
        // A missing or unknown extra gives indexOf -1, which Math.max turns into 0, so Homework
        // opens; "Assignment" gives index 2.
        tabLayout.getTabAt(Math.max(0, TABS.indexOf(getIntent().getStringExtra("Tab")))).select();
    }
}
