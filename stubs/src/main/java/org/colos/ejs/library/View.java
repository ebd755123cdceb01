package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation library's view type: the elements and the values that flow
 * between them and the model.
 */
public interface View {
  ControlElement getElement(String name);

  void reset();

  void initialize();

  void update();

  void read();

  void read(String variable);
}
