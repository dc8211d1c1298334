/*
 * Maps a grid id to a collision frame: getCollisionFrame scans each gridIds row and returns the
 * matching collisionframes entry, or -1 when no row contains the id.
 */
package com.garlevel.worldofcricket.batsman;

public class ShotGridDetails {

	int[][] gridIds;
	int[] collisionframes;

	public ShotGridDetails(int[] collisionframes, int[][] shot_ids) {
		this.gridIds = shot_ids;
		this.collisionframes = collisionframes;
	}

	public int getCollisionFrame(int gridId) {
		int index = -1;
		for (int i = 0; i < gridIds.length; i++) {
			index = WorldOfCricketProjectHelper.findItemInArray(gridId, gridIds[i]);
			if (index != -1) {
				index = collisionframes[i];
				break;
			}
		}
		return index;
	}
}
