package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the server API (not the real one): fired when the player moves.
 */
public class PlayerMoveEvent {

	private final Player player;

	public PlayerMoveEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
