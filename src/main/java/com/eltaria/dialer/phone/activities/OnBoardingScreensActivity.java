/*
 * Builds the onboarding flow. Three layout ids go to OnboardingPagerAdapter, and the page-change
 * listener keeps the next button's action in step with the current page. The first page's action
 * is set up front.
 */
package com.eltaria.dialer.phone.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.dialer.phone.R;

import app.listeners2.NavClickListener;
import app.listeners2.OnboardingPageChangeListener;
import app.listeners2.OnboardingPagerAdapter;
import databinding.ActivityOnboardingBinding;

/**
 * Onboarding pages in a pager. The next button moves page by page; OnboardingPageChangeListener
 * retargets it on every page, and on the last page it opens CheckDefaultDialerActivity.
 */
public class OnBoardingScreensActivity extends AppCompatActivity {
    public ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order of these ids is the page order, so the last id is the page where next leaves
        // onboarding.
        Integer[] layoutIds = {R.layout.onboarding_one, R.layout.onboarding_two, R.layout.onboarding_three};
        binding.viewPager.setAdapter(new OnboardingPagerAdapter(layoutIds, this));
        // Registered after the adapter is set, so that page changes made from the next button
        // reach the listener.
        binding.viewPager.addOnPageChangeListener(new OnboardingPageChangeListener(this, binding.viewPager));
        // Page 0 is shown first and gets no page-change call, so its handler is set here.
        binding.nextButton.setOnClickListener(new NavClickListener(1, this));
    }
}
