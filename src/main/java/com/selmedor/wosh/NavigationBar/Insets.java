/*
 * Mutable holder of four int edge offsets, all zero until assigned.
 */
package com.selmedor.wosh.NavigationBar;

public class Insets {
    public int top;
    public int left;
    public int right;
    public int bottom;
}
