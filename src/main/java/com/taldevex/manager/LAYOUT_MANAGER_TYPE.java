/*
 * Enumerates three layout manager kinds: linear, grid and staggered grid.
 */
package com.taldevex.manager;

public enum LAYOUT_MANAGER_TYPE {
    LINEAR,
    GRID,
    STAGGERED_GRID
}
