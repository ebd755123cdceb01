/*
 * Runs springxyApplet the way a page's host would: a stub whose document and code base are the
 * working folder and which gives no parameters or context, a window holding the applet, then
 * init() and start(). The one test then drives the model through the applet's fields and calls.
 */
package users.ntnu.fkh.springxy_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import org.junit.Test;

/** springxyApplet in a host window, as a page's host runs it. */
@SuppressWarnings("removal")
public class AppletTest {
  @Test
  public void theAppletShowsTheViewPlaysResetsInitializesAndStops() throws Exception {
    URL base = new File(".").toURI().toURL();
    springxyApplet applet = new springxyApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return base; }

      public URL getCodeBase() { return base; }

      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    JFrame host = new JFrame("host");
    host.add(applet);
    host.setSize(530, 584);
    applet.init();
    applet.start();
    host.setVisible(true);
    try {
      // The applet holds its model as the library's base type, so the model is cast to springxy to
      // reach its fields and view.
      springxy model = (springxy) applet._model;
      JFrame drawingFrame = (JFrame) model._view.drawingFrame;
      // The view's main window gives its content pane to the applet, and the window itself stays
      // hidden.
      assertSame(drawingFrame.getContentPane(), applet.getContentPane());
      assertTrue(model._view.tabbedPanel.isShowing());
      assertFalse(drawingFrame.isVisible());
      model.x = 4;
      model._view.playPauseButton.doClick();
      Thread.sleep(300);
      assertTrue(model.t > 0);
      // _reset pauses the model and brings t and x back to 0.
      applet._reset();
      assertTrue(model._isPaused());
      assertEquals(0, model.t, 0);
      assertEquals(0, model.x, 0);
      model.x = 4;
      applet._initialize();
      assertEquals(model.x0, model.x, 0);
      model._play();
      // stop() has to reach the model's _onExit, which pauses the model and frees what step()
      // uses, so the step below throws NullPointerException.
      applet.stop();
      assertTrue(model._isPaused());
      try {
        model.step();
        fail("the solver should be freed");
      } catch (NullPointerException expected) {
        // freed by _onExit
      }
    } finally {
      // Disposing in finally closes the window even when an assertion fails.
      host.dispose();
    }
  }
}
