package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/**
 * Stand-in for the physics display library's RK4 solver: one classical Runge-Kutta step of the
 * ODE's state, in place, handed to Apache Commons Math.
 */
public class RK4 {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;
  private double stepSize;
  private ClassicalRungeKuttaIntegrator integrator;

  public RK4(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return ode.getState().length; }

      public void computeDerivatives(double t, double[] state, double[] rate) { ode.getRate(state, rate); }
    };
  }

  public void initialize(double stepSize) { setStepSize(stepSize); }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
    integrator = new ClassicalRungeKuttaIntegrator(stepSize);
  }

  /** Advances the ODE's state by one step. */
  public double step() {
    double[] state = ode.getState();
    integrator.integrate(equations, 0, state, stepSize, state);
    return stepSize;
  }
}
