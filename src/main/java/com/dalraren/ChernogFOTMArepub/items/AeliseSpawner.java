package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AggroAelise;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;

/** Shattered where Aelise stood, it brings her back ready to fight at the hero's side. */
public class AeliseSpawner extends Item {

	public void shatter( int cell ) {
		AggroAelise aelise = new AggroAelise();
		aelise.pos = cell;
		GameScene.add( aelise );
	}
}
