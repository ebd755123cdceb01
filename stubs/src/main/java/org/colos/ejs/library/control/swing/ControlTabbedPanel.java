package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

/**
 * Stand-in for the simulation library's tabbed panel element: each child is a tab titled with
 * the child's name.
 */
public class ControlTabbedPanel extends ControlSwingElement {
  private final JTabbedPane tabs = new JTabbedPane();

  public Object getObject() { return tabs; }
}
