/*
 * Wraps a JFrame shown only when visible, not awaiting reset and not captured; closing hides it
 * unless exit is set.
 */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * Stand-in for the simulation library's window element, a JFrame. With waitForReset it shows
 * only after the view's reset; with exit, closing it runs onExit and ends the program.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, captured, exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (!exit) {
          frame.setVisible(false);
          return;
        }
        runAction("onExit");
        System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(ControlSwingElement.layout(frame.getContentPane(), value.toString())); break;
      case "size": int[] size = toInts(value); frame.setSize(size[0], size[1]); frame.validate(); break;
      case "location":
        int[] at = toInts(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        // An out-of-range default screen is clamped to the nearest screen present.
        Rectangle screen = screens[Math.max(0, Math.min(EjsControl.getDefaultScreen(), screens.length - 1))].getDefaultConfiguration().getBounds();
        frame.setLocation(screen.x + at[0], screen.y + at[1]);
        break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      default: break;
    }
  }

  /** The window's contents go to an applet: it never shows on its own. */
  public void capture() {
    captured = true;
    show();
  }

  public void reset() {
    waitForReset = false;
    show();
  }

  private void show() {
    boolean show = visible && !waitForReset && !captured;
    if (frame.isVisible() != show) frame.setVisible(show);
  }
}
