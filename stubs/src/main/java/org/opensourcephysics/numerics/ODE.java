package org.opensourcephysics.numerics;

/**
 * Stand-in for the physics display library's ODE: a state array and the rate of change of each
 * of its entries.
 */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
