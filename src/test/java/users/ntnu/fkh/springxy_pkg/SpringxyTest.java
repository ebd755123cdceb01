/*
 * Starts the program as main does and works its controls the way a user would: play/pause, reset,
 * init, the sliders and closing the window. It also checks the look-and-feel argument and the
 * rounding in dvalue. A model started by a test is freed in close() after that test.
 */
package users.ntnu.fkh.springxy_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;
import org.junit.Test;

/** The jobs of the program, run as a user runs them, through the model that main builds. */
public class SpringxyTest {
  private springxy model;

  /** The model as main builds it, with a window open. */
  static springxy start() {
    return new springxy(new String[0]);
  }

  @After
  public void close() {
    // The model is null when a test never started one or has already freed it, so _onExit is not
    // run twice.
    if (model != null) model._onExit();
  }

  static String icon(JButton button) {
    // An ImageIcon's description holds the path it was loaded from. The last segment, such as
    // play.gif, names the button's state.
    String path = ((ImageIcon) button.getIcon()).getDescription();
    return path.substring(path.lastIndexOf('/') + 1);
  }

  static String title(JSliderDouble slider) {
    // A slider's border title shows its current value, as in "m=1.0".
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  /** Moves a slider's knob as a user does, to value. */
  static void move(JSliderDouble slider, double minimum, double maximum, double value) {
    // Maps value linearly from minimum..maximum onto knob positions 0..getMaximum(). For example,
    // if getMaximum() were 100, value 3 in 0..5 would give 60.
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum()));
  }

  private static JFrame shownFrame() {
    // The main window is the showing frame titled "Frame". An AssertionError means main opened
    // none.
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && "Frame".equals(frame.getTitle())) return (JFrame) frame;
    }
    throw new AssertionError("no window titled Frame");
  }

  /**
   * Depth-first in child order, so the lists follow the layout order that the ordered comparisons
   * below expect.
   */
  private static <T> List<T> find(Container box, Class<T> type, List<T> found) {
    for (Component child : box.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) find((Container) child, type, found);
    }
    return found;
  }

  @Test
  public void startOpensTheWindowInTheLookAsked() throws Exception {
    // Metal is set first, so a look that fails to load leaves a known one in place.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    try {
      springxy.main(new String[] { "-_lookAndFeel", "NoSuchLook" });
      JFrame frame = shownFrame();
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      frame.dispose();
      System.setProperty("screen", "-1");
      // -_lookAndFeel with no value after it still opens the window.
      springxy.main(new String[] { "-_lookAndFeel" });
      shownFrame().dispose();
      springxy.main(new String[] { "-_lookAndFeel", "Nimbus" });
      frame = shownFrame();
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertEquals(530, frame.getWidth());
      assertEquals(584, frame.getHeight());
      JTabbedPane tabs = find(frame, JTabbedPane.class, new ArrayList<JTabbedPane>()).get(0);
      assertEquals("springX", tabs.getTitleAt(0));
      assertEquals("springY", tabs.getTitleAt(1));
      List<String> sliders = new ArrayList<String>();
      for (JSliderDouble slider : find(frame, JSliderDouble.class, new ArrayList<JSliderDouble>())) sliders.add(title(slider));
      assertEquals(List.of("m=1.0", "k=2.0", "g=10.0"), sliders);
      List<String> buttons = new ArrayList<String>();
      for (JButton button : find(frame, JButton.class, new ArrayList<JButton>())) {
        if (button.getIcon() != null || "init".equals(button.getText())) buttons.add(button.getIcon() != null ? icon(button) : "init");
      }
      assertEquals(List.of("reset.gif", "init", "play.gif"), buttons);
      frame.dispose();
    } finally {
      // Restores the screen property, the default screen and the look, so that later tests start
      // as usual.
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(0);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  public void playRunsRk4AtTwentyFramesASecondAndPauseStops() throws Exception {
    model = start();
    springxyView view = model._view;
    model.x = model.x0 + 5;
    long begin = System.nanoTime();
    view.playPauseButton.doClick();
    assertTrue(model._isPlaying());
    // At the 50 ms timer period, about 1.1 s of play allows roughly 20 frames.
    Thread.sleep(1100);
    assertEquals("pause.gif", icon(view.playPauseButton));
    view.playPauseButton.doClick();
    double seconds = (System.nanoTime() - begin) / 1e9, t = model.t;
    assertTrue(model._isPaused());
    assertEquals("play.gif", icon(view.playPauseButton));
    double frames = t / model.dt;
    // t is a whole number of dt steps, because each frame adds dt.
    assertEquals(Math.round(frames), frames, 1e-6);
    // For example, 1.2 s elapsed allows at most 26 frames, and at least 5 must have run.
    assertTrue("frames " + frames, frames >= 5 && frames <= seconds * 20 + 2);
    assertEquals(5 * Math.cos(Math.sqrt(model.k / model.m) * t), model.x - model.x0, 1e-4);
    // Once paused, t must not change, which shows that no frame still runs.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
  }

  @Test
  public void resetBringsEveryVariableBackAndPauses() throws Exception {
    model = start();
    springxyView view = model._view;
    // The sliders span m 0..5, k 1..5 and g 0..10.
    move(view.sliderm, 0, 5, 3);
    move(view.sliderk, 1, 5, 4);
    move(view.sliderg, 0, 10, 5);
    model.x = 7;
    view.playPauseButton.doClick();
    Thread.sleep(300);
    view.resetButton.doClick();
    assertTrue(model._isPaused());
    assertEquals(0, model.x, 0);
    assertEquals(-5, model.y, 0);
    assertEquals(2, model.k, 0);
    assertEquals(1, model.m, 0);
    assertEquals(10, model.g, 0);
    assertEquals(0, model.t, 0);
    assertEquals("m=1.0", title(view.sliderm));
  }

  @Test
  public void initIsEnabledWhilePausedAndRestartsFromTheCurrentParameters() throws Exception {
    model = start();
    springxyView view = model._view;
    move(view.sliderm, 0, 5, 2);
    move(view.sliderk, 1, 5, 4);
    move(view.sliderg, 0, 10, 5);
    model.x = 3;
    view.playPauseButton.doClick();
    Thread.sleep(300);
    // Init is enabled only while paused.
    assertFalse(view.buttoninit.isEnabled());
    view.playPauseButton.doClick();
    assertTrue(view.buttoninit.isEnabled());
    view.buttoninit.doClick();
    assertEquals(model.x0, model.x, 0);
    // Init puts y at rest, y0 - mg/k = y0 - 2 × 5 / 4 = y0 - 2.5, with both velocities zero.
    assertEquals(model.y0 - 2 * 5 / 4., model.y, 1e-12);
    assertEquals(0, model.t, 0);
    assertEquals(0, model.vx, 0);
    assertEquals(0, model.vy, 0);
  }

  @Test
  public void slidersWriteTheModelAndTheNextFrameUsesIt() throws Exception {
    model = start();
    springxyView view = model._view;
    move(view.sliderm, 0, 5, 3);
    assertEquals(3, model.m, 1e-9);
    move(view.sliderg, 0, 10, 0);
    assertEquals(0, model.g, 0);
    assertEquals("g=0.0", title(view.sliderg));
    // With g = 0 the rest position is y0, so frames leave y exactly there.
    model.y = model.y0;
    view.playPauseButton.doClick();
    Thread.sleep(300);
    view.playPauseButton.doClick();
    assertTrue(model.t > 0);
    assertEquals(model.y0, model.y, 0);
  }

  @Test
  public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    model = start();
    JFrame frame = (JFrame) model._view.drawingFrame;
    List<Integer> exits = new ArrayList<Integer>();
    // This manager records each exit status and throws instead of exiting. Every other permission
    // is allowed.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) {
      }

      public void checkExit(int status) {
        exits.add(status);
        throw new SecurityException("exit");
      }
    });
    try {
      model._play();
      // The close handler runs on the event thread, so the exception from exit reaches here
      // wrapped in an InvocationTargetException.
      SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    } catch (java.lang.reflect.InvocationTargetException exc) {
      assertTrue(exc.getCause() instanceof SecurityException);
    } finally {
      // The manager is removed in finally, so later tests can exit normally.
      System.setSecurityManager(null);
    }
    assertEquals(List.of(0), exits);
    assertTrue(model._isPaused());
    assertFalse(frame.isDisplayable());
    try {
      model.step();
      fail("the solver should be freed");
    } catch (NullPointerException expected) {
      // The model is already freed, so setting it to null keeps close() from running _onExit
      // again.
      model = null;
    }
  }

  @Test
  public void dvalueRoundsToTwoDecimalsAwayFromZero() {
    springxy quiet = new springxy();
    // Rounds to two decimals away from zero, as 1.235 to 1.24 and -1.236 to -1.24.
    assertEquals(1.24, quiet.dvalue(1.235), 1e-12);
    assertEquals(-1.24, quiet.dvalue(-1.236), 1e-12);
    assertEquals(0, quiet.dvalue(0), 0);
    quiet._onExit();
  }
}
