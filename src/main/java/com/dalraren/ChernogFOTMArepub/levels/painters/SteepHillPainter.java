/*
 * Declares an empty class with no members and no superclass.
 */
package com.dalraren.ChernogFOTMArepub.levels.painters;

public class SteepHillPainter {
}
