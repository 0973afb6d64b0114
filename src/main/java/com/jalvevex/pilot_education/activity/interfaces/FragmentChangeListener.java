/*
 * Single-method callback through which an implementer receives an integer position.
 */
package com.jalvevex.pilot_education.activity.interfaces;

public interface FragmentChangeListener {
    void onCurrentposition(int ii);
}
