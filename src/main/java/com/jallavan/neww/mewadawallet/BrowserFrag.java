/*
 * Hosts a ViewPager of eight PlanFragment tabs linked to a TabLayout, and each tab fetches its own
 * category of plans. The caller sets opnam before starting, and the title becomes opnam followed
 * by " Plans".
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Browse plans: one tab a plan category, for the chosen operator and state.
 */
public class BrowserFrag extends AppCompatActivity {
    public static String opretorcode = "", opnam = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_frag);
        ((TextView) findViewById(R.id.page_title)).setText(opnam + " Plans");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        // Array order is tab order, and each fragment's category becomes its tab title through
        // getPageTitle.
        PlanFragment[] tabs = {new BrowserOffer_frgmnet(), new SelectTopup(), new SelectthreeGFourG(), new SelectRateCutter(),
                new SelectSms(), new SelectRomaing(), new SelectCombo(), new SelectFRC()};
        ViewPager pager = findViewById(R.id.pager);
        // ViewPager also creates the page next to the current one, so a neighbouring tab's plan
        // request starts before that tab is shown. This flag only limits which page reaches the
        // resumed state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position].category;
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
