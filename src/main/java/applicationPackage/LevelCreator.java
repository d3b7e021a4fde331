/*
 * Drives level progress by mapping the current level and the screen index held by
 * EnviromentGenerator to GameController calls that spawn ground and enemy-plane patterns and a
 * boss, and to EnviromentGenerator calls that scroll the background, star and ground particle
 * boards. generateLevel is the single entry point. Each call first checks whether a running boss
 * phase has ended, and if so advances the level and resets the screen to 0. It then runs the
 * branch for the current level. The level and boss-phase flags are static and shared by every
 * instance, while schedule, timer, screenMoveTask and action belong to the instance. Past the boss
 * screen, a one-shot java.util.Timer task is scheduled 5000 ms after the boss list empties. Once
 * action is true, the next call turns on bossTime, and the defeat check at the start of a later
 * call consumes it.
 */
package applicationPackage;

import java.util.Timer;

import mainPackage.MainCanvas;

public class LevelCreator {
	/**
	 * Reads the static field, so every instance gets the same value; generateLevel goes through
	 * this getter both for the level increment and for choosing its level branch.
	 */
	public static int getCurrentLevel() {
		return currentLevel;
	}

	/**
	 * Writes the shared static level, so the next generateLevel call on any instance picks its
	 * branch from it. A value outside 0 to 7 matches no branch, so that call spawns nothing and
	 * moves no board.
	 */
	public static void setCurrentLevel(int currentLevel) {
		LevelCreator.currentLevel = currentLevel;
	}

	/**
	 * Reset to 0 by every constructor call. After each boss defeat generateLevel adds 1 to it, and
	 * it stops rising once it equals Constants.lastLevel.
	 */
	public static int currentLevel = 0;
	public int currentScreen = 0;
	/**
	 * Guards the post-boss timer: 0 means no move task has been scheduled in this boss phase, and
	 * it becomes 1 once one is, so later calls on the same screen do not start a second timer.
	 * Only the boss-defeat block sets it back to 0.
	 */
	public int schedule = 0;
	/**
	 * Created only in the branch after the boss screen. After the boss defeat it is cancelled and
	 * set to null, so the next boss phase builds a new one; a cancelled java.util.Timer cannot
	 * take further tasks.
	 */
	private Timer timer;
	/**
	 * Static, so it is shared with every instance. It is set only when action is seen after the
	 * boss screen, and it gates the defeat check at the top of generateLevel.
	 */
	public static boolean bossTime = false;
	/**
	 * Must be a TimerTask, since Timer.schedule accepts it and it is cancelled here. It receives
	 * this creator in its constructor and runs once, 5000 ms after scheduling, on the timer's own
	 * thread.
	 */
	private ScreenMoveTimer screenMoveTask;
	/**
	 * While true, every level branch skips enemy spawning and background and star scrolling. After
	 * the boss screen, the next call sees it, sets bossTime and clears it back to false. This
	 * class only ever clears it; it is set through setAction or the public field.
	 */
	public boolean action = false;

	public LevelCreator() {
		// the level state is static, so every new creator starts over from level 0
		currentLevel = 0;
		// Clearing bossTime as well keeps the defeat check at the top of generateLevel from acting
		// on a boss phase left over from an earlier creator.
		bossTime = false;
	}

	public boolean isAction() {
		return action;
	}

	/**
	 * Setting this true freezes spawning and scrolling in generateLevel and, once the screen is
	 * past the boss screen, makes the next call start the boss-defeat phase.
	 */
	public void setAction(boolean action) {
		this.action = action;
	}

	/**
	 * Runs one step of level progress. The boss-defeat check comes first, then the branch for the
	 * current level. Within that branch come, in order, the spawning and scrolling gated by
	 * action, the ground particle scroll up to screen 10, the screen 1 pattern, and an else-if
	 * chain for screens 2 to 10 and beyond. The method keeps no record of which screens it has
	 * handled, so each call made while the screen is unchanged repeats that screen's pattern
	 * calls.
	 */
	public void generateLevel() {

		// Runs only after a level branch has seen action past the boss screen and set bossTime, so
		// it is always at least one call behind that step.
		if (bossTime) {
			// If the user is dead, the boss phase stays on and nothing here runs, even with an
			// empty boss list. The check repeats on each later call.
			if (!CollisionHandler.getInstance().isUserDead()) {
				if ((GameController.getInstance().bossPlaneList.getNoItems() == 0)) {

					// Only a request to the JVM for garbage collection; it changes none of the
					// state used here.
					Runtime.getRuntime().gc();
					// Static flag on MainCanvas that this class sets but never clears.
					MainCanvas.bossDead = true;
					// Re-arms the post-boss timer guard, so the next level's branch can schedule
					// its own move task once its boss list empties.
					schedule = 0;
					// Both must be checked because they are created only in the branch after the
					// boss screen. Cancelling the task and then the timer drops a task that has
					// not run yet and ends the timer's thread, and nulling timer lets the next
					// boss phase create a fresh one.
					if (screenMoveTask != null && timer != null) {
						screenMoveTask.cancel();
						timer.cancel();
						timer = null;

					}
					// Example: at level 3 with Constants.lastLevel greater than 3, currentLevel
					// becomes 4 and the screen 0. The level 4 branch below then runs in this same
					// call. Screen 0 matches no pattern, but with action false the background and
					// star boards still scroll, and since 0 <= 10 the ground particle board
					// scrolls too.
					if (getCurrentLevel() != Constants.lastLevel) {
						currentLevel = getCurrentLevel() + 1;
						EnviromentGenerator.getInstance().setCurrentScreen(0);
						bossTime = false;
					} else if (getCurrentLevel() == Constants.lastLevel) {
						EnviromentGenerator.getInstance().setCurrentScreen(0);
						bossTime = false;
					}
				}
			}

		}
		// Every level branch has the same layout; only the screen ranges and the pattern and spawn
		// numbers differ.
		if (getCurrentLevel() == 0) {
			// While action is true, neither enemies are spawned nor background and stars scrolled.
			if (!action) {
				// Screens 2 to 9 pass the current level number to generateEnemyPlanes; screens 0,
				// 1, 10 and above do not.
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}
				// After the boss screen, generateEnemyPlanes(8) runs only while a boss is still in
				// bossPlaneList.
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
					if (GameController.getInstance().bossPlaneList
							.getNoItems() != 0) {
						GameController.getInstance().generateEnemyPlanes(8);
					}
				}
				// Also true on the boss screens, so at screen 11 and above both this call and the
				// one before it can run in the same step.
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 4) {
					GameController.getInstance().generateEnemyPlanes(9);
				}
				// Background and stars keep scrolling past screen 10, while the ground particle
				// board below stops after screen 10.
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			// A separate if rather than the start of the chain below. Screen 1 still matches none
			// of the chain's tests, so only this block runs for it.
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(1);
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			// Exactly one of these blocks runs for a screen from 2 to 10, chosen by equality;
			// screens below 1 match nothing.
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(2);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateGroundPattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateGroundPattern(4);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(6);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(6);
				GameController.getInstance().generateGroundPattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(8);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				// Every level places ground pattern 17 on screen 9.
				GameController.getInstance().generateGroundPattern(17);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				// Screen 10 places the boss. Across levels 0 to 7 the boss pattern numbers run 1,
				// 2, 3, 4 and then repeat.
				GameController.getInstance().generateBossPlanePattern(1);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 11) {
				// Reached only with an empty boss list and schedule still 0, so the timer is
				// started once per boss phase. Example: the boss dies at screen 12, so one move
				// task is scheduled, schedule becomes 1, and later calls on screen 12 skip this
				// block.
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						// Schedules a single run 5000 ms from now, not a repeating task.
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				// Checked on every call past the boss screen, even before the timer fires.
				// Whenever action is already true, bossTime turns on and action is cleared, so the
				// defeat check at the top of the next call can advance the level.
				if (action) {
					bossTime = true;
					action = false;
				}
			}
		} else if (getCurrentLevel() == 1) {
			// Level 1 follows level 0's layout, but its final branch starts at screen 11 instead
			// of 12.
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}

				if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
					if (GameController.getInstance().bossPlaneList
							.getNoItems() != 0) {
						GameController.getInstance().generateEnemyPlanes(8);
					}
				}
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 4) {
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				// Screen 1 here places only a ground pattern, with no enemy-plane pattern.
				GameController.getInstance().generateGroundPattern(9);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(10);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateGroundPattern(11);
				GameController.getInstance().generateEnemyPlanePattern(4);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(12);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateGroundPattern(13);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
				GameController.getInstance().generateGroundPattern(14);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(15);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(4);
				GameController.getInstance().generateGroundPattern(16);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(17);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				// On screen 10 this level adds enemy-plane pattern 1 before the boss pattern;
				// levels 4 and 7 do the same.
				GameController.getInstance().generateEnemyPlanePattern(1);
				GameController.getInstance().generateBossPlanePattern(2);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				// As in level 0: one timer per boss phase once the boss list is empty, then
				// bossTime when action is seen.
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}

		} else if (getCurrentLevel() == 2) {
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}

				// Unlike levels 0 and 1, this spawn past screen 10 does not check bossPlaneList,
				// so it keeps running after the boss is gone.
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
					GameController.getInstance().generateEnemyPlanes(10);
				}
				// Level 2 uses type 8 here where levels 0, 1 and 4 use 9.
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 4) {
					GameController.getInstance().generateEnemyPlanes(8);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(17);
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(18);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(19);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(20);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateGroundPattern(21);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(22);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateGroundPattern(23);
				GameController.getInstance().generateEnemyPlanePattern(4);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateGroundPattern(24);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
				GameController.getInstance().generateGroundPattern(17);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				GameController.getInstance().generateBossPlanePattern(3);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}
		} else if (getCurrentLevel() == 3) {
			// Level 3 has no spawn past screen 10 tied to the boss list; it uses a single screen
			// test for its extra spawn instead.
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}
				// Screens 4, 5, 8 and every screen from 10 upward get generateEnemyPlanes(9);
				// screens 6, 7 and 9 do not.
				if ((EnviromentGenerator.getInstance().getCurrentScreen() == 4)
						|| (EnviromentGenerator.getInstance().getCurrentScreen() == 5)
						|| (EnviromentGenerator.getInstance().getCurrentScreen() == 8)
						|| (EnviromentGenerator.getInstance()
								.getCurrentScreen() > 9)) {
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(25);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(26);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateGroundPattern(27);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(4);
				GameController.getInstance().generateGroundPattern(28);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(29);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateGroundPattern(30);
				GameController.getInstance().generateEnemyPlanePattern(8);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				// Screen 7 reuses ground pattern 28, already placed on screen 4 of this level.
				GameController.getInstance().generateGroundPattern(28);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(31);
				GameController.getInstance().generateEnemyPlanePattern(6);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(17);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				GameController.getInstance().generateBossPlanePattern(4);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}
		} else if (getCurrentLevel() == 4) {
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}

				// As in level 2, this spawn past screen 10 runs whether or not a boss remains.
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
					GameController.getInstance().generateEnemyPlanes(8);
				}
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 4) {
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(32);
				GameController.getInstance().generateEnemyPlanePattern(9);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(33);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateGroundPattern(34);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(35);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				// Screen 5 of level 4 places two enemy-plane patterns and no ground pattern.
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateGroundPattern(36);
				GameController.getInstance().generateEnemyPlanePattern(5);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateGroundPattern(37);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(38);

				GameController.getInstance().generateEnemyPlanePattern(6);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(17);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				GameController.getInstance().generateEnemyPlanePattern(1);
				GameController.getInstance().generateBossPlanePattern(1);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				// Same one-shot timer and action-to-bossTime step as the other levels.
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}
		} else if (getCurrentLevel() == 5) {
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}

				// Uses >= 10, so this spawn also runs on the boss screen itself, unlike levels 0
				// to 4.
				if (EnviromentGenerator.getInstance().getCurrentScreen() >= 10) {
					GameController.getInstance().generateEnemyPlanes(8);
				}
				// Capped below 10, so on boss and post-boss screens only the spawn above runs, not
				// this one.
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 4)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(39);
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(40);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateGroundPattern(41);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateGroundPattern(42);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(43);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(44);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateGroundPattern(45);
				GameController.getInstance().generateEnemyPlanePattern(3);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateGroundPattern(46);
				GameController.getInstance().generateEnemyPlanePattern(4);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				// Screen 9 here adds three enemy-plane patterns around the ground pattern, the
				// most of any screen 9.
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(17);
				GameController.getInstance().generateEnemyPlanePattern(6);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				GameController.getInstance().generateBossPlanePattern(2);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}
		} else if (getCurrentLevel() == 6) {
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}

				// As in level 5, this runs on screen 10 and above, here with type 10.
				if (EnviromentGenerator.getInstance().getCurrentScreen() >= 10) {
					GameController.getInstance().generateEnemyPlanes(10);
				}
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 4)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					// Limited to screens 5 to 9, so it never overlaps with the spawn above.
					GameController.getInstance().generateEnemyPlanes(8);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			// Screen 1 here places only a ground pattern.
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(47);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(48);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(49);

				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(50);

				// Screen 4 places three enemy-plane patterns, 3, 9 and 7, around a single ground
				// pattern.
				GameController.getInstance().generateEnemyPlanePattern(9);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateGroundPattern(51);
				GameController.getInstance().generateEnemyPlanePattern(2);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateGroundPattern(52);
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateGroundPattern(53);
				GameController.getInstance().generateEnemyPlanePattern(5);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateGroundPattern(54);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(17);
				GameController.getInstance().generateEnemyPlanePattern(6);
				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				GameController.getInstance().generateBossPlanePattern(3);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}
		} else if (getCurrentLevel() == 7) {
			if (!action) {
				if ((EnviromentGenerator.getInstance().getCurrentScreen() > 1)
						&& (EnviromentGenerator.getInstance()
								.getCurrentScreen() < 10)) {
					GameController.getInstance().generateEnemyPlanes(
							getCurrentLevel());
				}

				// Any screen above 1 gets this spawn, so screens 2 to 9 get both
				// generateEnemyPlanes(7) and generateEnemyPlanes(9), and every screen from 10
				// upward gets only type 9.
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 1) {
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() <= 10) {
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 1) {
				GameController.getInstance().generateGroundPattern(55);
			}
			if (EnviromentGenerator.getInstance().getCurrentScreen() == 2) {
				GameController.getInstance().generateGroundPattern(56);
				// Enemy-plane pattern 10 appears only on this screen of level 7.
				GameController.getInstance().generateEnemyPlanePattern(10);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 3) {
				GameController.getInstance().generateGroundPattern(57);
				GameController.getInstance().generateEnemyPlanePattern(8);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 4) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(58);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 5) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(59);

				GameController.getInstance().generateEnemyPlanePattern(7);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 6) {
				GameController.getInstance().generateGroundPattern(60);
				GameController.getInstance().generateEnemyPlanePattern(7);
				GameController.getInstance().generateEnemyPlanePattern(9);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 7) {
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateGroundPattern(61);

			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 8) {
				GameController.getInstance().generateGroundPattern(62);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 9) {
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateGroundPattern(17);
				GameController.getInstance().generateEnemyPlanePattern(4);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() == 10) {
				// Screen 10 adds enemy-plane pattern 1 before boss pattern 4.
				GameController.getInstance().generateEnemyPlanePattern(1);
				GameController.getInstance().generateBossPlanePattern(4);
			} else if (EnviromentGenerator.getInstance().getCurrentScreen() > 10) {
				// Same one-shot timer as the other levels. Whether the defeat check then moves to
				// level 8 or replays this level depends on Constants.lastLevel, and level 8
				// matches no branch here.
				if (GameController.getInstance().bossPlaneList.getNoItems() == 0) {
					if (schedule == 0) {
						timer = new Timer();
						screenMoveTask = new ScreenMoveTimer(this);
						timer.schedule(screenMoveTask, 5000);
						schedule++;
					}
				}
				if (action) {
					bossTime = true;
					action = false;
				}
			}

		}
	}
}
