// Stand-in for the Crystal range seek bar's change listener: told the range while it is being chosen.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
