/*
 * Picks the entrance graph's start screen from a stored preference each time the activity is
 * created, then hands the graph to the navigation host.
 */
package com.dranerex.digitalcompass.analogcompass.ui.activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dranerex.digitalcompass.analogcompass.R;

/**
 * The launcher screen. A first run starts at fragmentEntranceStart (then the language screen); once
 * onboarding is done (showFirstScreen false) it starts at fragmentEntrance.
 */
public final class ActivityEntrance extends BaseActivity {

    public ActivityEntrance() {
        super(R.layout.activity_entrance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host fragment must already exist after super.onCreate; if it is missing, the cast
        // yields null and getNavController throws.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fcv_container_entrance)).getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_entrance);
        // The start destination is set before setGraph, because setGraph opens the start
        // destination at once.
        graph.setStartDestination(getDiComponent().getAppPreferencesManager().getShowFirstScreen() ? R.id.fragmentEntranceStart : R.id.fragmentEntrance);
        navController.setGraph(graph);
    }
}
