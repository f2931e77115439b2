/*
 * Stand-in for a colour-picker library under shortened names that no registry serves: the look
 * of its colour wheel. This stand-in draws one set of swatches for every look.
 */
package com.c.a;

public enum f {
    FLOWER
}
