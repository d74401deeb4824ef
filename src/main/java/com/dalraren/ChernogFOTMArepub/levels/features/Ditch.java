/*
 * Declares an empty feature class holding no state and no methods.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

public class Ditch {
}
