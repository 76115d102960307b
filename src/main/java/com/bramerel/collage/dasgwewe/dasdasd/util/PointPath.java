/*
 * contains uses only the corners passed to addPoint, not the drawn Path, so callers must add the
 * same corners in outline order.
 */
package com.bramerel.collage.dasgwewe.dasdasd.util;

import android.graphics.Path;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell's outline that also keeps its corners, so that a touch can be tested against the polygon.
 */
public class PointPath extends Path {

    private List<Point> points = new ArrayList<Point>();

    public void addPoint(Point point) {
        points.add(point);
    }

    /**
     * Even-odd test: a ray from (x, y) to the right crosses the outline an odd number of times
     * when the point is inside.
     */
    public boolean contains(float x, float y) {
        boolean inside = false;
        // j trails i, starting at the last corner, so each pass tests one edge and the last pass
        // closes the polygon. With no corners the loop never runs and nothing is inside.
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            Point a = points.get(i);
            Point b = points.get(j);
            // The straddle check also guarantees that b.y differs from a.y before the division.
            if ((a.y > y) != (b.y > y)
                    && x < (b.x - a.x) * (y - a.y) / (float) (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
