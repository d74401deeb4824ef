package com.dalraren.ChernogFOTMArepub.levels.painters;

import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Room;

/**
 * Marks the room's exit cell and makes all its doors regular.
 */
public class BossExitPainter extends Painter {

	public static void paint(Level level, Room room) {

		fill(level, room, 6);
		fill(level, room, 1, 17);

		for (Room.Door door : room.connected.values()) {
			door.set(Room.Door.Type.REGULAR);
		}
		
		// Exit sits in the middle of the room's top wall
		level.west = room.top*50 + (room.left+room.right)/2;
		set(level, level.west, 813);
	}
}
