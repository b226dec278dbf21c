// Stand-in for the Crystal seek bar's final-value listener: told the position once it is chosen.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);
}
