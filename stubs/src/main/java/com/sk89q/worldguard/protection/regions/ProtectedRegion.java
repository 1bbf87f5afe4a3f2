package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.Vector;

/**
 * Small working replacement for WorldGuard (not the real one): a cuboid region between two corner
 * blocks, both inside it. Ids are kept in lower case.
 */
public class ProtectedRegion {

	private final String id;
	private final Vector min;
	private final Vector max;
	private final int priority;

	public ProtectedRegion(String id, Vector corner, Vector other, int priority) {
		this.id = id.toLowerCase();
		this.min = new Vector(Math.min(corner.getX(), other.getX()), Math.min(corner.getY(), other.getY()), Math.min(corner.getZ(), other.getZ()));
		this.max = new Vector(Math.max(corner.getX(), other.getX()), Math.max(corner.getY(), other.getY()), Math.max(corner.getZ(), other.getZ()));
		this.priority = priority;
	}

	public String getId() {
		return id;
	}

	public int getPriority() {
		return priority;
	}

	/** True when the block that holds the point lies in the cuboid. */
	public boolean contains(Vector point) {
		return inside(point.getX(), min.getX(), max.getX()) && inside(point.getY(), min.getY(), max.getY())
				&& inside(point.getZ(), min.getZ(), max.getZ());
	}

	private static boolean inside(double value, double low, double high) {
		double block = Math.floor(value);
		return block >= Math.floor(low) && block <= Math.floor(high);
	}
}
