/*
 * Set of callbacks for reporting a changed value as an int, a float, a string list or a boolean.
 */
package com.telvotra.aipb.listener;

import java.util.List;

public interface ValueListener {

    void onIntChanged(int value);

    void onFloatChanged(float value);

    void onListChanged(List<String> value);

    void onBooleanChanged(boolean value);

}
