/*
 * Shared Swing properties; a parent gets the control as a named tab or at its border position, and
 * other properties are ignored.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation library's Swing element: the properties every Swing control
 * shares (parent, position, size, enabled, foreground).
 */
public abstract class ControlSwingElement extends ControlElement {
  private String position = "center";

  protected void setValue(String property, Object value) {
    JComponent component = (JComponent) getObject();
    switch (property) {
      case "position": position = value.toString(); break;
      case "parent": addTo(control.getElement(value.toString()).getObject()); break;
      case "size":
        int[] size = toInts(value);
        Dimension preferred = component.getPreferredSize();
        component.setPreferredSize(new Dimension(size[0] > 0 ? size[0] : preferred.width, size[1] > 0 ? size[1] : preferred.height));
        break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      default: break;
    }
  }

  /** Puts this control in a tab, a window or a panel, at its position in a border layout. */
  private void addTo(Object parent) {
    JComponent component = (JComponent) getObject();
    if (parent instanceof JTabbedPane) {
      ((JTabbedPane) parent).addTab(name, component);
      return;
    }
    Container box = parent instanceof RootPaneContainer ? ((RootPaneContainer) parent).getContentPane() : (Container) parent;
    // Position "north" becomes "North", the BorderLayout constraint; other layouts get no
    // constraint.
    String place = Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase();
    box.add(component, box.getLayout() instanceof BorderLayout ? place : null);
    box.revalidate();
  }

  /** "border", "BORDER:h,v" (gaps) or "HBOX". */
  static LayoutManager layout(Container box, String spec) {
    if (spec.equalsIgnoreCase("HBOX")) return new BoxLayout(box, BoxLayout.X_AXIS);
    if (spec.toUpperCase().startsWith("BORDER:")) {
      int[] gaps = toInts(spec.substring(7));
      return new BorderLayout(gaps[0], gaps[1]);
    }
    return new BorderLayout();
  }
}
