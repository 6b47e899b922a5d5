package com.telvotra.aipb.ui.home;

/**
 * Declares one no-argument refresh callback for implementing classes to define.
 */
public interface Refreshable {
    void refresh();
}
