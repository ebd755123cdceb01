package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/**
 * Plain stand-in for the simulation library's handler of external applications. No external
 * application is ever connected to this model, so there is nothing to reset.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {
  }

  /** Resets the initial conditions of the connected applications: there are none. */
  public void resetIC() {
  }
}
