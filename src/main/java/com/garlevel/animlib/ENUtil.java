package com.garlevel.animlib;

import android.content.Context;

import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;

import java.nio.charset.StandardCharsets;

public class ENUtil {

	public static byte[] getFileByteData(String name, Context ctx) {
		return GTantra.getFileByteData(name, ctx);
	}

	/**
	 * Reads a .clips file: plain text, one item a line, numbers separated by blanks, '#' starting
	 * a comment line. Each item adds to the one before it:
	 * <pre>
	 * anim INDEX [FPS]              an animation (FPS 15 if left out)
	 * layer [START]                 a layer whose first time frame shows at frame START (0)
	 * frame [COUNT]                 a time frame, held COUNT frames (1)
	 * rect ID X Y W H AARRGGBB      a rectangle filled with that colour (0: not drawn)
	 * image ID MODULE X Y W H       image MODULE of the group's image pack, fitted to the rect
	 * </pre>
	 * Coordinates are relative to the animation's origin, in pixels of the 800-pixel-high
	 * design; port scales them.
	 */
	public static ENAnimationGroup loadAnimationGroup(byte[] clips) {
		ENAnimationGroup group = new ENAnimationGroup();
		ENAnimation anim = null;
		ENLayer layer = null;
		ENTimeFrame frame = null;
		for (String line : new String(clips, StandardCharsets.UTF_8).split("\n")) {
			String[] t = line.trim().split("\\s+");
			if (t[0].length() == 0 || t[0].startsWith("#")) {
				continue;
			}
			switch (t[0]) {
			case "anim":
				anim = new ENAnimation(t.length > 2 ? Integer.parseInt(t[2]) : 15);
				group.setAnimation(Integer.parseInt(t[1]), anim);
				break;
			case "layer":
				layer = new ENLayer(t.length > 1 ? Integer.parseInt(t[1]) : 0);
				anim.getLayers().add(layer);
				break;
			case "frame":
				frame = new ENTimeFrame();
				for (int n = t.length > 1 ? Integer.parseInt(t[1]) : 1; n > 0; n--) {
					layer.getTimeFrames().add(frame);
				}
				break;
			case "rect":
				frame.getShapes().add(new APRectShape(Integer.parseInt(t[1]), -1, Integer.parseInt(t[2]),
						Integer.parseInt(t[3]), Integer.parseInt(t[4]), Integer.parseInt(t[5]), (int) Long.parseLong(t[6], 16)));
				break;
			case "image":
				frame.getShapes().add(new APRectShape(Integer.parseInt(t[1]), Integer.parseInt(t[2]), Integer.parseInt(t[3]),
						Integer.parseInt(t[4]), Integer.parseInt(t[5]), Integer.parseInt(t[6]), 0));
				break;
			default:
				throw new IllegalArgumentException("Unknown clips line: " + line);
			}
		}
		return group;
	}
}
