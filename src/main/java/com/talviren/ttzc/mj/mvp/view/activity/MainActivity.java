package com.talviren.ttzc.mj.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.mvp.view.adapter.TabPagerAdapter;
import com.talviren.ttzc.mj.mvp.view.fragment.BookShelf.BookShelfFragment;
import com.talviren.ttzc.mj.mvp.view.fragment.HomeFragment;
import com.talviren.ttzc.mj.mvp.view.fragment.TypeFragment;

/**
 * The comic reader's start: home, type and bookshelf pages under bottom tabs.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mj_activity_main);
        ViewPager pager = findViewById(R.id.vp_container_act_main);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.mj_main_tabs),
                new HomeFragment(), new TypeFragment(), new BookShelfFragment()));
        TabLayout tabLayout = findViewById(R.id.tl_bottom_act_main);
        tabLayout.setupWithViewPager(pager);
    }
}
