import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import users.ntnu.fkh.springxy_pkg.springxyApplet;

/**
 * Does an applet host's part for springxyApplet, as no browser plug-in or appletviewer is here:
 * gives the applet a stub (code base: the working folder), puts it in a window, calls init() and
 * start(), and stop() and destroy() when the window closes.
 * Run: java -cp target/springxy.jar examples/AppletHost.java
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    URL base = new File(".").getCanonicalFile().toURI().toURL();
    springxyApplet applet = new springxyApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return base; }

      public URL getCodeBase() { return base; }

      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    JFrame window = new JFrame("springxy applet");
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    window.add(applet);
    window.setSize(530, 584);
    applet.init();
    applet.start();
    window.setVisible(true);
  }
}
