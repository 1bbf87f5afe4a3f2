package org.bukkit.block;

import org.bukkit.Material;

/**
 * Stand-in for the server API (not the real one): a block, known by its type.
 */
public class Block {

	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
