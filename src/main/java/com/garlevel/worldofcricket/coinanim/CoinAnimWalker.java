/*
 * Moves one coin sprite toward the wallet coin on the HUD in two phases: first along a projectile
 * arc, then in a straight line. init sets up the arc and the speeds. update is called once per
 * frame to advance the phase and the position, and paint draws the sprite at the current point.
 * When the straight run ends, update asks WalletHud to rescale its coin and isEffectComplete turns
 * true. From then on the owner draws with paintFinal at the wallet position and marks the coin
 * with setLastPainted.
 */
package com.garlevel.worldofcricket.coinanim;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.wallet.WalletHud;

public class CoinAnimWalker {

    private int x;
    private int y;
    private int speed;
    private int parabolicSpeed;

    /**
     * Set when the straight run to the wallet has finished; from then on update does nothing.
     */
    private boolean isreachedToDest;
    /**
     * False during the arc phase, and true once the line walker has been aimed at the wallet.
     */
    private boolean isMoveTowardDest = false;

    private LineWalker lineWalker = new LineWalker();
    ProjectileMotion path = new ProjectileMotion();
    private int parabolicPathHeight = Util.getScaleValue(50, Constants.yScale);

    private GAnim anim;
    /**
     * This class only stores and returns this flag; its owner sets it after drawing the finished
     * coin.
     */
    private boolean isLastPainted = false;

    public void setLastPainted(boolean isLastPainted) {
        this.isLastPainted = isLastPainted;
    }

    public boolean isLastPainted() {
        return isLastPainted;
    }

    public void init(int initX, int initY, int theta, GTantra gGGRef, int intialSpeed, int walkerSpeed) {

        // Speeds of zero or less fall back to scaled defaults: 10 for the arc and 8 for the line.
        if (intialSpeed <= 0) {
            intialSpeed = Util.getScaleValue(10, Constants.yScale);
        }

        if (walkerSpeed <= 0) {
            walkerSpeed = Util.getScaleValue(8, Constants.yScale);
        }

        // The straight run gets a max time of 500 only in canvas state 3 with engine state 31, and
        // 800 in every other case.
        if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
            if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 31) {
                lineWalker.setMaxTime(500);
            } else {
                lineWalker.setMaxTime(800);
            }

        } else {
            lineWalker.setMaxTime(800);
        }

        path.initFromHeight(initX, initY, parabolicPathHeight, theta);
        parabolicSpeed = intialSpeed;
        // On the lres and mres resource sets, a further scaled 12 is added to the arc speed.
        if (Resources.getResDirectory().equals("lres")
                || Resources.getResDirectory().equals("mres")) {
            parabolicSpeed += Util.getScaleValue(12, Constants.yScale);
        }

        path.setUpdateSpeed(parabolicSpeed);
        // One arc step is taken here, so x and y start at that step's point rather than at initX,
        // initY.
        path.update();
        x = (int) path.getX();
        speed = walkerSpeed;
        y = (int) path.getY();
        anim = new GAnim(GGHandler.COIN_GG, 0);
        isreachedToDest = false;
        isMoveTowardDest = false;
    }

    public void paint(Canvas c, Paint paintObject) {
        anim.render(c, x, y, 0, true, paintObject);
    }

    public void paintFinal(Canvas c, Paint paintObject) {
        anim.render(c, WalletHud.getInstance().getActualCoinX(), WalletHud.getInstance().getActualCoinY(), 0, true, paintObject);
    }

    public void update() {
        if (!isreachedToDest) {
            if (!isMoveTowardDest) {
                if (!path.isOnHalf()) {
                    path.update();
                    x = (int) path.getX();
                    y = (int) path.getY();
                } else {
                    isMoveTowardDest = true;
                    lineWalker.init(x, y, WalletHud.getInstance().getActualCoinX(), WalletHud.getInstance().getActualCoinY());
                    lineWalker.update(speed);
                    x = lineWalker.getX();
                    y = lineWalker.getY();
                }
            } else {
                if (!lineWalker.isOver()) {
                    lineWalker.update(speed);
                    x = lineWalker.getX();
                    y = lineWalker.getY();
                }

                // Checked again after the step, so the frame that finishes the line also marks the
                // coin as arrived.
                if (lineWalker.isOver()) {
                    WalletHud.getInstance().setRescaleCoin(true);
                    isreachedToDest = true;
                }
            }
        }

    }

    public boolean isEffectComplete() {
        return isreachedToDest;
    }

}
