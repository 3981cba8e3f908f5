/*
 * Single-method listener; implementers receive onScrollBottom with no arguments.
 */
package com.taldevex.manager;

public interface XScrollBottom {
 public void  onScrollBottom();
}
