/*
 * Plain CharSprite behaviour; GameScene links one to Dungeon.hero on creation.
 */
package com.dalraren.ChernogFOTMArepub.sprites;

public class HeroSprite extends CharSprite {
}
