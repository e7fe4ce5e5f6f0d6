/*
 * Entry activity that inflates mj_activity_main and hands its ViewPager and bottom TabLayout to
 * TabPagerAdapter.setUp. Titles and fragments are paired by index, so Home, Category and Bookshelf
 * label HomeFragment, TypeFragment and BookShelfFragment; reordering one array without the other
 * mislabels the tabs.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.mvp.view.fragment.BookShelf.BookShelfFragment;
import com.talviren.ttzc.mj.mvp.view.fragment.*;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mj_activity_main);
        TabPagerAdapter.setUp(this, findViewById(R.id.vp_container_act_main),
                findViewById(R.id.tl_bottom_act_main), new String[]{"首页", "分类", "书架"},
                new HomeFragment(), new TypeFragment(), new BookShelfFragment());
    }
}
