/*
 * TrimOptions parcels the chosen value by its name and reads it back with valueOf.
 */
package utils;

/**
 * How the trimmer bounds the chosen range: no bound, an exact length, a minimum length, or a
 * minimum and a maximum length.
 */
public enum TrimMode {
    DEFAULT, FIXED_DURATION, MIN_DURATION, MIN_MAX_DURATION
}
