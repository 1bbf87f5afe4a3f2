package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server API (not the real one): runs tasks on the ticks that the stand-in
 * server advances.
 */
public class BukkitScheduler {

	private long tick;
	private final List<Task> tasks = new ArrayList<>();

	/** First run after delay ticks, then every period ticks. */
	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
	}

	/** One run after delay ticks. */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, tick + delay, 0));
	}

	/** Advances one tick and runs what is due, in the order it was scheduled. */
	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next > tick) {
				continue;
			}
			if (task.period > 0) {
				task.next += task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.run.run();
			} catch (RuntimeException e) {
				System.out.println("A scheduled task generated an exception");
				e.printStackTrace(System.out);
			}
		}
	}

	private static class Task {
		final Runnable run;
		long next;
		final long period;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
}
