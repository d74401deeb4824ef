/*
 * A CharSprite subclass adding nothing; behaves exactly like CharSprite.
 */
package com.dalraren.ChernogFOTMArepub.sprites;

public class ExxohSprite extends CharSprite {
}
