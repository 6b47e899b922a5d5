package com.telvotra.aipb.ui.home;

/**
 * Receives the position of the home tab the user just selected.
 */
public interface TabSelectListener {
    void onTabSelected(int position);
}
