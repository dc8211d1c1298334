/*
 * Holds one shared background that draws the game background image centered on screen and keeps a
 * 5x5 grid of CricketGrid cells over a given rectangle. load records the rectangle's bounds and
 * appends 25 cells in row-major order. unLoad empties them. Calling load again without unLoad adds
 * a second set of 25 cells.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;

import java.util.Vector;

public class CricketBackground {



    private static CricketBackground instance = null;
    private int minGridX;
    private int maxGridX;
    private int minGridY;
    private int maxGridY;

    int shadowXPoly[]= {2208,2680,2680,1888,1680,1152,1136,1000,992,1088,1308,1188,1204,1324,1488,1620,1508,1512,1624,1656,2088,2052,1492,1272,700,12,-44};
    int shadowYPoly[]={-1760,-1288,968,1760,1760,1360,1432,1348,1240,1308,1120,1044,1032,1104,904,448,408,388,428,340,344,232,104,-560,-1172,-1508,-1760};
    int shadowXPolyInFieldMode[]= {2208,2680,2680,1888,1680,1152,1136,1000,992,1088,1308,1188,1204,1324,1488,1620,1508,1512,1624,1656,2088,2052,1492,1272,700,12,-44};
    int shadowYPolyInFieldMode[]={-1760,-1288,968,1760,1760,1360,1432,1348,1240,1308,1120,1044,1032,1104,904,448,408,388,428,340,344,232,104,-560,-1172,-1508,-1760};




    private Vector<CricketGrid> gridVector=new Vector<>();
    boolean isported = false;


    private CricketBackground() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterward.
     */
    public  static CricketBackground getInstance() {
        if (instance == null) {
            instance = new CricketBackground();
        }
        return instance;
    }

    public Vector<CricketGrid> getGridVector() {
        return gridVector;
    }
    public void update() {
    }

    public void paint(Canvas c,Paint pnt) {
        // Centers the image by halving the size difference. A 1280-wide screen and a 1000-wide
        // image give x=140. An image larger than the screen gives a negative offset.
        Constants.drawBg(c, (Constants.SCREEN_WIDTH-Constants.GAME_BG_getWidth())>>1, (Constants.SCREEN_HEIGHT-Constants.GAME_BG_getHeight())>>1, pnt);
        paintShadowInNormalMode(c,pnt);
    }

    private void paintShadowInNormalMode(Canvas c, Paint pnt) {
    }

    public void portShadow() {
    }

    public void paintBatsmanGrid(Canvas c, Paint pnt,int y) {
        int i = -y;
    }


    public void poiterPressed(int x, int y) {
    }

    public void poiterRealesed(int x, int y) {
    }

    // Mirrors the column of a cell in the 5x5 grid, keeping its row.
    public int flipGrid(int index) {
        // Splits the row-major index. Index 6 gives row 1, column 1, which mirrors to column 3 and
        // returns 8.
        int i = index / 5;
        int j = index % 5;
        j = 5 - 1 - j;
        return (i * 5 + j);
    }

    public void load(int gridStartX ,int gridStartY,int gridWidth,int gridHeight){


        minGridX=gridStartX;
        maxGridX=gridStartX+gridWidth;

        minGridY=gridStartY;
        maxGridY=gridStartY+gridHeight;

        // Float division keeps fractional cell sizes, so a width of 502 gives 100.4.
        float gridboxwidth=gridWidth/5f;
        float gridboxheight=gridHeight/5f;



        // Cell i sits at column i%5 and row i/5, so index 7 is in row 1, column 2.
        for (int i = 0; i < 25; i++) {
            float x = gridStartX + (i % 5) * (gridboxwidth) ;
            float y = gridStartY + (i / 5) * (gridboxheight) ;
            gridVector.add(new CricketGrid(i, x, y, gridboxwidth, gridboxheight));
        }


    }

    public void unLoad(){
        gridVector.clear();
    }
}
