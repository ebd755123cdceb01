package org.colos.ejs.library;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JFrame;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Stand-in for the simulation library's Simulation: runs the model's life (reset, initialize,
 * play, pause, exit) and drives its frames from a Swing timer, on the event dispatch thread.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private boolean underEjs;
  private java.net.URL codebase;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final ReentrantLock loopLock = new ReentrantLock();
  private final Timer timer = new Timer(50, e -> frame());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(java.net.URL codebase) { this.codebase = codebase; }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  /** Sets the view, then passes its translatable texts through translateString once. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  protected void setViewLocale() {
  }

  /** A frame every 1000/fps milliseconds. */
  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The model defines no arguments beyond those its main reads. */
  public void processArguments(String[] args) {
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  /** Pauses and brings the model and the view back to their start. */
  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  /** Runs the model's initialization and clears the view's traces. */
  public void initialize() {
    model.initialize();
    view.initialize();
    model.update();
    view.update();
  }

  public void play() { timer.start(); }

  /** Stops the frames and shows the paused state once. */
  public void pause() {
    disableLoop();
    try {
      timer.stop();
      view.update();
    } finally {
      enableLoop();
    }
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** Holds back every frame until enableLoop. */
  public void disableLoop() { loopLock.lock(); }

  public void enableLoop() { loopLock.unlock(); }

  private void frame() {
    disableLoop();
    try {
      if (!isPlaying()) return;
      for (int i = 0; i < stepsPerDisplay; i++) model.step();
      model.update();
      view.update();
    } finally {
      enableLoop();
    }
  }

  /** Shows at once what a model action changed, when no frame will. */
  public void updateAfterModelAction() {
    if (isPlaying()) return;
    model.update();
    view.update();
  }

  /** Pauses, frees the model's memory and closes the view's windows. */
  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) {
      Object window = view.getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }

  /** Puts the contents of the main window, captured by the applet, inside the applet. */
  public void initEmersion() {
    LauncherApplet applet = model._getApplet();
    if (applet == null) return;
    applet.setContentPane(((JFrame) view.getElement(getMainWindow()).getObject()).getContentPane());
    applet.validate();
  }
}
