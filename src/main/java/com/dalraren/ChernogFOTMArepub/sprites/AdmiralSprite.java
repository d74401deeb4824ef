/*
 * A CharSprite subclass adding nothing; behaves exactly like CharSprite.
 */
package com.dalraren.ChernogFOTMArepub.sprites;

public class AdmiralSprite extends CharSprite {
}
