package com.garlevel.worldofcricket.fielders;

import java.util.Arrays;

/**
 * Real roots of polynomials, for the time at which a fielder can meet the rolling ball.
 */
public class Solvers {

	/**
	 * The real roots of a*t^4 + b*t^3 + c*t^2 + d*t + e = 0 in ascending order; an empty array
	 * when there are none.
	 */
	public static double[] solveQuartic(double a, double b, double c, double d, double e) {
		return realRoots(new double[] { a, b, c, d, e });
	}

	/**
	 * Coefficients from the highest power down. The roots of the derivative split the axis into
	 * stretches on which the polynomial is monotonic; each stretch whose ends differ in sign holds
	 * one root, found by bisection.
	 */
	private static double[] realRoots(double[] p) {
		int lead = 0;
		while (lead < p.length - 1 && p[lead] == 0) {
			lead++;
		}
		p = Arrays.copyOfRange(p, lead, p.length);
		int n = p.length - 1;
		if (n < 1) {
			return new double[0];
		}
		if (n == 1) {
			return new double[] { -p[1] / p[0] };
		}
		double bound = 0;
		for (int i = 1; i <= n; i++) {
			bound = Math.max(bound, Math.abs(p[i] / p[0]));
		}
		bound += 1;
		double[] derivative = new double[n];
		for (int i = 0; i < n; i++) {
			derivative[i] = p[i] * (n - i);
		}
		double[] critical = realRoots(derivative);
		double[] ends = new double[critical.length + 2];
		ends[0] = -bound;
		System.arraycopy(critical, 0, ends, 1, critical.length);
		ends[ends.length - 1] = bound;
		double[] roots = new double[n];
		int count = 0;
		for (int i = 0; i + 1 < ends.length; i++) {
			double lo = ends[i], hi = ends[i + 1];
			double flo = value(p, lo), fhi = value(p, hi);
			if (flo == 0) {
				if (count == 0 || roots[count - 1] != lo) {
					roots[count++] = lo;
				}
				continue;
			}
			if (flo * fhi > 0 || fhi == 0) {
				continue;
			}
			for (int k = 0; k < 200 && hi - lo > 1e-12 * Math.max(1, Math.abs(lo)); k++) {
				double mid = (lo + hi) / 2;
				double fmid = value(p, mid);
				if (flo * fmid <= 0) {
					hi = mid;
				} else {
					lo = mid;
					flo = fmid;
				}
			}
			roots[count++] = (lo + hi) / 2;
		}
		return Arrays.copyOf(roots, count);
	}

	private static double value(double[] p, double t) {
		double v = 0;
		for (double coefficient : p) {
			v = v * t + coefficient;
		}
		return v;
	}
}
