/*
 * Builds and runs the window of a spring-and-mass simulation. It has a control bar with reset,
 * init, play/pause and sliders for m and k, a vertical slider for g, and two tabs that each pair a
 * drawing of the spring with a plot of traces. Model values reach the window through
 * propagateValues, which copies every _model field into a view variable of the same name, and come
 * back through read(String), which copies one named variable into the matching _model field.
 * Element properties hold a constant, the name of such a variable, or an expression between
 * percent signs that calls a _model method. The constructor sets the order: reset the model, build
 * the elements on the Swing event thread, update, then attach the listeners; reset() later
 * restores the constant properties.
 */
package users.ntnu.fkh.springxy_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlSpring2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementSpring;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View tied to one springxySimulation and its springxy model. It reads and writes the model's
 * public fields directly, so every name used in read, propagateValues and the element properties
 * must match a field or method that springxy really has.
 */
class springxyView extends EjsControl implements View {
  /**
   * Owning simulation. It is asked for the playing and paused state in propagateValues and for
   * every translatable string and path while elements are built or reset.
   */
  private springxySimulation _simulation;
  /**
   * Model taken from the simulation by a cast in the constructor. It is the source of every
   * propagated value and the target of every read.
   */
  private springxy _model;

  // Variable declarations
  public Component drawingFrame;
  /**
   * These public fields hold the Swing and drawing objects returned by getObject() in
   * createControl and createControl50. They stay null until those methods have run on the event
   * thread, so any code that reaches them must run after construction.
   */
  public JPanel buttonsPanel;
  public JButton resetButton;
  public JButton buttoninit;
  public JButton playPauseButton;
  /**
   * Double-valued sliders bound to m and k here and to g below. Their ranges and label formats are
   * set in createControl or createControl50 and set again in reset.
   */
  public JSliderDouble sliderm;
  public JSliderDouble sliderk;
  public JTabbedPane tabbedPanel;
  public JPanel springX;
  /**
   * Drawing of the horizontal spring, fixed to the world box xmin..xmax by ymin..ymax.
   */
  public DrawingPanel2D drawingPanel;
  public ElementShape shape;
  public ElementSpring spring;
  public ElementArrow arrowFs;
  public ElementArrow arrowFext;
  public ElementText text;
  public ElementText text3;
  public ElementArrow arrowvx;
  public ElementShape shape6;
  /**
   * Plot under the horizontal drawing. It shares the drawing's x range, so a point on a trace
   * lines up with the block above it.
   */
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace trace;
  public ElementShape shape2;
  public InteractiveTrace traceU;
  public ElementShape shapeUx;
  public InteractiveTrace traceKx;
  public ElementShape shape11;
  public JPanel springY;
  /**
   * Plot for the vertical case, shown in the second tab next to drawingPanel2.
   */
  public PlottingPanel2D plottingPanel2;
  public InteractiveTrace traceFy;
  public ElementShape shape4;
  public InteractiveTrace traceUy;
  public ElementShape shape9;
  public ElementShape shape8;
  public ElementShape shape5;
  public InteractiveTrace traceUmg;
  public InteractiveTrace traceU2;
  public ElementText textUmg;
  public ElementText textUk;
  public InteractiveTrace trace2;
  public ElementShape shape10;
  /**
   * Drawing of the vertical spring, whose axes are swapped relative to drawingPanel (see
   * createControl).
   */
  public DrawingPanel2D drawingPanel2;
  public ElementShape shape3;
  public ElementSpring spring2;
  public ElementArrow arrowFsy;
  public ElementArrow arrowFexty;
  public ElementText text2;
  public ElementText text4;
  public ElementArrow arrowVy;
  public ElementSegment segment2;
  public ElementShape shape7;
  public JSliderDouble sliderg;

  /**
   * Construction order matters. The model is reset, the elements are created and filled with
   * values while simulation updates are off, and only then are the listeners attached. Because of
   * this the set-up updates run before any listener exists.
   */
  public springxyView(springxySimulation _simulation, String _viewName, Frame _mainFrame) {
    super(_simulation, _viewName, _mainFrame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be a springxy; any other model type throws
    // ClassCastException here, before any element exists.
    _model = (springxy) _simulation.getModel();
    // Registers the simulation and the model as targets
    addTarget("_simulation",_simulation);
    // The names "_simulation" and "_model" are the prefixes used by every action string below,
    // such as "_model._method_for_resetButton_action()". Both targets must be registered before
    // createControl runs.
    addTarget("_model",_model);
    // Resetting the model before initialize and the first update makes the first values copied
    // into the view the model's start values rather than Java field defaults.
    _model.reset();
    initialize();
    // Transfer values to the GUI components 
    setUpdateSimulation(false); // no interaction with the simulation during this initial update
    // Try to set the base of the codebase
    try {
      // If the jnlp.codebase property is absent, getProperty returns null and new URL(null) throws
      // MalformedURLException. A badly formed value also throws. The empty catch then leaves the
      // user codebase unset and construction goes on.
      java.net.URL url = new java.net.URL(System.getProperty("jnlp.codebase"));
      setUserCodebase(url);
    } catch(Exception exc) {
    }
    // This first update runs before createControl, while simulation updates are still switched
    // off.
    update();            // transfer values to the GUI components
    // Swing components are meant to be created on the event dispatch thread. When the view is
    // built from another thread, invokeAndWait blocks until createControl has finished, so the
    // update that follows sees every element. Either exception is only printed and the constructor
    // carries on.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(
          new Runnable() {
            public void run() { createControl(); }
          }
        );
      } catch (InvocationTargetException e) {e.printStackTrace();
      } catch (InterruptedException e) { e.printStackTrace(); }
    }
    // Menu entries for the elements are added once createControl has put all of them in place.
    addElementsMenuEntries();
    // Second update, now that the elements exist, so every bound property shows the current model
    // values.
    update();            // transfer values to the GUI components
    setUpdateSimulation(true); // restore interaction with program
    // Add listeners to update the values in the simulation
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("pi","apply(\"pi\")");
		addListener("fcst","apply(\"fcst\")");
		addListener("npt","apply(\"npt\")");
		addListener("psize","apply(\"psize\")");
		addListener("L0","apply(\"L0\")");
		addListener("L","apply(\"L\")");
		addListener("x","apply(\"x\")");
		addListener("x0","apply(\"x0\")");
		addListener("vx","apply(\"vx\")");
		addListener("k","apply(\"k\")");
		addListener("m","apply(\"m\")");
		addListener("drag","apply(\"drag\")");
		addListener("Ux","apply(\"Ux\")");
		addListener("g","apply(\"g\")");
		addListener("y0","apply(\"y0\")");
		addListener("y","apply(\"y\")");
		addListener("vy","apply(\"vy\")");
		addListener("Ly","apply(\"Ly\")");
		addListener("Uy","apply(\"Uy\")");
		addListener("Umg","apply(\"Umg\")");
		addListener("U","apply(\"U\")");
		addListener("Kx","apply(\"Kx\")");
		addListener("Ky","apply(\"Ky\")");
  }

  /**
   * The no-argument form does nothing; all copying back into the model happens in read(String).
   */
  public void read() { /* empty event handler */ }
  /**
   * Compares the name with each literal in turn. Only the matching branch assigns, so an unknown
   * name leaves the model unchanged, and so does a null name, since "range".equals(null) is false.
   * For example, if the view variable k holds 2.5, read("k") sets _model.k to 2.5 and touches
   * nothing else.
   */
  public void read(String _vName) {
    if("range".equals(_vName)) _model.range = getDouble("range");
    if("xmin".equals(_vName)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_vName)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_vName)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_vName)) _model.ymax = getDouble("ymax");
    if("t".equals(_vName)) _model.t = getDouble("t");
    if("dt".equals(_vName)) _model.dt = getDouble("dt");
    if("size".equals(_vName)) _model.size = getDouble("size");
    if("size2".equals(_vName)) _model.size2 = getDouble("size2");
    if("stroke".equals(_vName)) _model.stroke = getDouble("stroke");
    if("pi".equals(_vName)) _model.pi = getDouble("pi");
    if("fcst".equals(_vName)) _model.fcst = getDouble("fcst");
    // npt is the only field read with getInt. It is also the maxpoints value of every trace built
    // in createControl.
    if("npt".equals(_vName)) _model.npt = getInt("npt");
    if("psize".equals(_vName)) _model.psize = getDouble("psize");
    if("L0".equals(_vName)) _model.L0 = getDouble("L0");
    if("L".equals(_vName)) _model.L = getDouble("L");
    if("x".equals(_vName)) _model.x = getDouble("x");
    if("x0".equals(_vName)) _model.x0 = getDouble("x0");
    if("vx".equals(_vName)) _model.vx = getDouble("vx");
    if("k".equals(_vName)) _model.k = getDouble("k");
    if("m".equals(_vName)) _model.m = getDouble("m");
    // drag is the only boolean field. The same variable controls whether arrowFext, text,
    // arrowFexty and text2 are visible.
    if("drag".equals(_vName)) _model.drag = getBoolean("drag");
    if("Ux".equals(_vName)) _model.Ux = getDouble("Ux");
    if("g".equals(_vName)) _model.g = getDouble("g");
    if("y0".equals(_vName)) _model.y0 = getDouble("y0");
    if("y".equals(_vName)) _model.y = getDouble("y");
    if("vy".equals(_vName)) _model.vy = getDouble("vy");
    if("Ly".equals(_vName)) _model.Ly = getDouble("Ly");
    if("Uy".equals(_vName)) _model.Uy = getDouble("Uy");
    if("Umg".equals(_vName)) _model.Umg = getDouble("Umg");
    if("U".equals(_vName)) _model.U = getDouble("U");
    if("Kx".equals(_vName)) _model.Kx = getDouble("Kx");
    if("Ky".equals(_vName)) _model.Ky = getDouble("Ky");
  }

  /**
   * Copies state the other way, from model to view, one setValue per field, then lets the bound
   * elements pick the values up on update.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model. They have no listener and
    // no branch in read, so the view never writes them back.
    setValue("_isPlaying",_simulation.isPlaying());
    // _isPaused is the variable of playPauseButton, so the button's state follows the simulation
    // each time values are propagated.
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("pi",_model.pi);
    setValue("fcst",_model.fcst);
    // npt is passed as the model's int field, matching the getInt in read.
    setValue("npt",_model.npt);
    setValue("psize",_model.psize);
    setValue("L0",_model.L0);
    setValue("L",_model.L);
    setValue("x",_model.x);
    setValue("x0",_model.x0);
    setValue("vx",_model.vx);
    setValue("k",_model.k);
    setValue("m",_model.m);
    setValue("drag",_model.drag);
    setValue("Ux",_model.Ux);
    setValue("g",_model.g);
    setValue("y0",_model.y0);
    setValue("y",_model.y);
    setValue("vy",_model.vy);
    setValue("Ly",_model.Ly);
    setValue("Uy",_model.Uy);
    setValue("Umg",_model.Umg);
    setValue("U",_model.U);
    setValue("Kx",_model.Kx);
    setValue("Ky",_model.Ky);
  }

  /**
   * Adds the elements in a fixed order: each one names as parent an element added earlier in the
   * sequence. Every element gets updateAfterModelAction() as its "_ejs_SecondAction_". A property
   * value in percent signs calls the named _model method, and a bare name such as "x" refers to
   * the view variable filled by propagateValues. createControl50 adds the last two elements.
   */
  private void createControl() {
    // Extra frame that is never shown: 100 by 100, green, with waitForReset set. Nothing else
    // names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    // Main window. Closing it exits and runs _model._onExit(). Its title and size are translatable
    // with the defaults "Frame" and 530 by 584, it uses a border layout, and it opens at 66,24.
    drawingFrame = (Component)
      addElement(new ControlFrame(),"drawingFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","66,24")
        .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"530,584\""))
        .getObject();
    // Control bar along the south edge of the main window. Its children are laid out in a
    // horizontal box in the order they are added: reset, init, play/pause, m, k.
    buttonsPanel = (JPanel)
      addElement(new ControlPanel(),"buttonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","drawingFrame")
        .setProperty("layout","HBOX")
        .setProperty("borderType","LOWERED_ETCHED")
        .getObject();
    // Reset button shown as an image whose resource path is translatable. A click calls the
    // model's reset action method.
    resetButton = (JButton)
      addElement(new ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("action","_model._method_for_resetButton_action()")
        .getObject();
    // The init button's enabled state is re-evaluated from a model method on each update, so the
    // model decides when it can be pressed.
    buttoninit = (JButton)
      addElement(new ControlButton(),"buttoninit")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("text",_simulation.translateString("View.buttoninit.text","\"init\""))
        .setProperty("enabled","%_model._method_for_buttoninit_enabled()%")
        .setProperty("action","_model._method_for_buttoninit_action()")
        .getObject();
    // Two-state button driven by _isPaused. One state shows the play image and runs actionOn, the
    // other shows the pause image and runs actionOff; both actions are model methods.
    playPauseButton = (JButton)
      addElement(new ControlTwoStateButton(),"playPauseButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","_isPaused")
        .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
        .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
        .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
        .getObject();
    // Mass slider from 0.0 to 5.0 bound to m. Its lower end allows a mass of zero.
    sliderm = (JSliderDouble)
      addElement(new ControlSlider(),"sliderm")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","m")
        .setProperty("minimum","0.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.0\""))
        .getObject();
    // Spring-constant slider bound to k. Its minimum is 1.0, so the slider itself cannot set k
    // below 1, unlike m.
    sliderk = (JSliderDouble)
      addElement(new ControlSlider(),"sliderk")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","k")
        .setProperty("minimum","1.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.sliderk.format","\"k=0.0\""))
        .getObject();
    // Tabbed pane in the centre of the main window. The springX and springY panels name it as
    // parent.
    tabbedPanel = (JTabbedPane)
      addElement(new ControlTabbedPanel(),"tabbedPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","drawingFrame")
        .getObject();
    // First tab. Its border layout has zero gaps and holds the drawing at north and the plot in
    // the centre.
    springX = (JPanel)
      addElement(new ControlPanel(),"springX")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","tabbedPanel")
        .setProperty("layout","BORDER:0,0")
        .getObject();
    // Fixed world bounds with no autoscaling. square=true keeps equal scales on both axes. The
    // size "0,100" asks for a height of 100, and the width is left to the border layout, which
    // stretches a north component across.
    drawingPanel = (DrawingPanel2D)
      addElement(new ControlDrawingPanel(),"drawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","springX")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true")
        .setProperty("size",_simulation.translateString("View.drawingPanel.size","\"0,100\""))
        .getObject();
    // Block at the current x, with its height from a model method and a width and height of size
    // world units.
    shape = (ElementShape)
      addElement(new ControlShape2D(),"shape")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x")
        .setProperty("y","%_model._method_for_shape_y()%")
        .setProperty("sizeX","size")
        .setProperty("sizeY","size")
        .setProperty("fillColor","LIGHTGRAY")
        .getObject();
    // Spring starting at xmin with horizontal length L, so with xmin = -2 and L = 2.5 its free end
    // lies at 0.5. It uses radius size2, 15 loops and line width stroke. Press, drag and release
    // call model methods, and whether its size can be dragged is also decided by the model.
    spring = (ElementSpring)
      addElement(new ControlSpring2D(),"spring")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","xmin")
        .setProperty("y","%_model._method_for_spring_y()%")
        .setProperty("sizeX","L")
        .setProperty("sizeY","%_model._method_for_spring_sizeY()%")
        .setProperty("enabledSize","%_model._method_for_spring_enabledSize()%")
        .setProperty("pressAction","_model._method_for_spring_pressAction()")
        .setProperty("dragAction","_model._method_for_spring_dragAction()")
        .setProperty("releaseAction","_model._method_for_spring_releaseAction()")
        .setProperty("radius","size2")
        .setProperty("loops","15")
        .setProperty("lineWidth","stroke")
        .getObject();
    // Spring force arrow starting at the block's x. Its components, visibility and width all come
    // from model methods. The colour 0,0,255,128 is blue with alpha 128 of 255, so about half
    // transparent.
    arrowFs = (ElementArrow)
      addElement(new ControlArrow2D(),"arrowFs")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x")
        .setProperty("y","%_model._method_for_arrowFs_y()%")
        .setProperty("sizeX","%_model._method_for_arrowFs_sizeX()%")
        .setProperty("sizeY","%_model._method_for_arrowFs_sizeY()%")
        .setProperty("visible","%_model._method_for_arrowFs_visible()%")
        .setProperty("lineColor","0,0,255,128")
        .setProperty("fillColor","0,0,255,128")
        .setProperty("lineWidth","%_model._method_for_arrowFs_lineWidth()%")
        .getObject();
    // External force arrow. sizeY is 0, so it always points horizontally, and it is shown only
    // while drag is true.
    arrowFext = (ElementArrow)
      addElement(new ControlArrow2D(),"arrowFext")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x")
        .setProperty("y","%_model._method_for_arrowFext_y()%")
        .setProperty("sizeX","%_model._method_for_arrowFext_sizeX()%")
        .setProperty("sizeY","0")
        .setProperty("visible","drag")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK")
        .setProperty("lineWidth","%_model._method_for_arrowFext_lineWidth()%")
        .getObject();
    // Label "F_{ext}" at height size, placed by a model method along x. It is shown together with
    // the external force arrow and uses a pixel-sized monospaced font anchored at its south-west
    // corner.
    text = (ElementText)
      addElement(new ControlText2D(),"text")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","%_model._method_for_text_x()%")
        .setProperty("y","size")
        .setProperty("pixelSize","true")
        .setProperty("visible","drag")
        .setProperty("text",_simulation.translateString("View.text.text","\"F_{ext}\""))
        .setProperty("font","Monospaced,PLAIN,16")
        .setProperty("elementposition","SOUTH_WEST")
        .getObject();
    // Label "x_0" at the position x0, with its height from a model method.
    text3 = (ElementText)
      addElement(new ControlText2D(),"text3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x0")
        .setProperty("y","%_model._method_for_text3_y()%")
        .setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.text3.text","\"x_0\""))
        .setProperty("font","Monospaced,PLAIN,16")
        .getObject();
    // Velocity arrow on the line y = 0 with horizontal length vx. For example, vx = -0.8 draws an
    // arrow 0.8 units long pointing left. Its visibility comes from the model.
    arrowvx = (ElementArrow)
      addElement(new ControlArrow2D(),"arrowvx")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x")
        .setProperty("y","0")
        .setProperty("sizeX","vx")
        .setProperty("sizeY","0")
        .setProperty("visible","%_model._method_for_arrowvx_visible()%")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED")
        .getObject();
    // Translucent gray rectangle whose west edge sits at xmin and whose width is L0. With xmin =
    // -2 and L0 = 2 it spans -2 to 0 and marks the spring's natural length against the drawn
    // length L.
    shape6 = (ElementShape)
      addElement(new ControlShape2D(),"shape6")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","xmin")
        .setProperty("y","0")
        .setProperty("sizeX","L0")
        .setProperty("sizeY","size")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","WEST")
        .setProperty("fillColor","192,192,192,128")
        .getObject();
    // The x axis is fixed to xmin..xmax, the same range as the drawing above. The y axis has
    // autoscale on, with its bounds from model methods. Titles are translatable, and CARTESIAN3
    // selects the axes style.
    plottingPanel = (PlottingPanel2D)
      addElement(new ControlPlottingPanel(),"plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","springX")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","true")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","%_model._method_for_plottingPanel_minimumY()%")
        .setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%")
        .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"F(x-x0) and U(x-x0)\""))
        .setProperty("axesType","CARTESIAN3")
        .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"x-x0\""))
        .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"F(x)/U(x)\""))
        .setProperty("foreground","GRAY")
        .getObject();
    // Blue translucent trace whose points both come from model methods. It keeps at most npt
    // points, skips repeated points and joins them with lines.
    trace = (InteractiveTrace)
      addElement(new ControlTrace(),"trace")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("x","%_model._method_for_trace_x()%")
        .setProperty("y","%_model._method_for_trace_y()%")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","0,0,255,128")
        .getObject();
    // Marker for the current point, psize pixels wide and high because pixelSize is true.
    shape2 = (ElementShape)
      addElement(new ControlShape2D(),"shape2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("x","%_model._method_for_shape2_x()%")
        .setProperty("y","%_model._method_for_shape2_y()%")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .getObject();
    // Green trace whose y value is Ux, with the x value from a model method.
    traceU = (InteractiveTrace)
      addElement(new ControlTrace(),"traceU")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("x","%_model._method_for_traceU_x()%")
        .setProperty("y","Ux")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","GREEN")
        .getObject();
    // Green marker at the current (model x, Ux) point.
    shapeUx = (ElementShape)
      addElement(new ControlShape2D(),"shapeUx")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("x","%_model._method_for_shapeUx_x()%")
        .setProperty("y","Ux")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("fillColor","GREEN")
        .getObject();
    // Red trace of Kx, with the same npt limit and drawing options as the other traces.
    traceKx = (InteractiveTrace)
      addElement(new ControlTrace(),"traceKx")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("x","%_model._method_for_traceKx_x()%")
        .setProperty("y","Kx")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","RED")
        .getObject();
    // Red marker for the current Kx point.
    shape11 = (ElementShape)
      addElement(new ControlShape2D(),"shape11")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("x","%_model._method_for_shape11_x()%")
        .setProperty("y","Kx")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED")
        .getObject();
    // Second tab, laid out like springX: plot in the centre and drawing on the east side.
    springY = (JPanel)
      addElement(new ControlPanel(),"springY")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","tabbedPanel")
        .setProperty("layout","BORDER:0,0")
        .getObject();
    // Same fixed x range xmin..xmax as the first plot. The y axis has autoscale on with
    // model-supplied bounds, and square is off so the axes may scale differently.
    plottingPanel2 = (PlottingPanel2D)
      addElement(new ControlPlottingPanel(),"plottingPanel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","springY")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","true")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","%_model._method_for_plottingPanel2_minimumY()%")
        .setProperty("maximumY","%_model._method_for_plottingPanel2_maximumY()%")
        .setProperty("square","false")
        .setProperty("title",_simulation.translateString("View.plottingPanel2.title","\"F(y-y0) and U(y-y0)\""))
        .setProperty("axesType","CARTESIAN3")
        .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX","\"y-y0\""))
        .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY","\"F(y)/U(y)\""))
        .setProperty("foreground","GRAY")
        .getObject();
    // Blue translucent trace with x and y from model methods, the counterpart of trace for the
    // vertical spring.
    traceFy = (InteractiveTrace)
      addElement(new ControlTrace(),"traceFy")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_traceFy_x()%")
        .setProperty("y","%_model._method_for_traceFy_y()%")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","0,0,255,128")
        .getObject();
    // Blue translucent marker for the current traceFy point.
    shape4 = (ElementShape)
      addElement(new ControlShape2D(),"shape4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_shape4_x()%")
        .setProperty("y","%_model._method_for_shape4_y()%")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("lineColor","0,0,255,128")
        .setProperty("fillColor","0,0,255,128")
        .getObject();
    // Green trace of Uy.
    traceUy = (InteractiveTrace)
      addElement(new ControlTrace(),"traceUy")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_traceUy_x()%")
        .setProperty("y","Uy")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","GREEN")
        .getObject();
    // Magenta marker whose position comes entirely from model methods.
    shape9 = (ElementShape)
      addElement(new ControlShape2D(),"shape9")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_shape9_x()%")
        .setProperty("y","%_model._method_for_shape9_y()%")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("lineColor","MAGENTA")
        .setProperty("fillColor","MAGENTA")
        .getObject();
    // Black marker at height Umg.
    shape8 = (ElementShape)
      addElement(new ControlShape2D(),"shape8")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_shape8_x()%")
        .setProperty("y","Umg")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK")
        .getObject();
    // Green marker at height Uy, the current point of traceUy.
    shape5 = (ElementShape)
      addElement(new ControlShape2D(),"shape5")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_shape5_x()%")
        .setProperty("y","Uy")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("fillColor","GREEN")
        .getObject();
    // Black trace of Umg, paired with the marker shape8 and the label textUmg.
    traceUmg = (InteractiveTrace)
      addElement(new ControlTrace(),"traceUmg")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_traceUmg_x()%")
        .setProperty("y","Umg")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLACK")
        .getObject();
    // Yellow trace with both coordinates from model methods, drawn with line width stroke.
    traceU2 = (InteractiveTrace)
      addElement(new ControlTrace(),"traceU2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_traceU2_x()%")
        .setProperty("y","%_model._method_for_traceU2_y()%")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","YELLOW")
        .setProperty("stroke","stroke")
        .getObject();
    // Bold label "m*g*(y-y_{0})" that follows the Umg curve, anchored at its north-west corner.
    textUmg = (ElementText)
      addElement(new ControlText2D(),"textUmg")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_textUmg_x()%")
        .setProperty("y","Umg")
        .setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.textUmg.text","\"m*g*(y-y_{0})\""))
        .setProperty("font","Monospaced,BOLD,16")
        .setProperty("elementposition","NORTH_WEST")
        .getObject();
    // Bold green label "(k/2)*(y-y_{0})^2" that follows the Uy curve, anchored at its south-west
    // corner so it sits above the point.
    textUk = (ElementText)
      addElement(new ControlText2D(),"textUk")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_textUk_x()%")
        .setProperty("y","Uy")
        .setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.textUk.text","\"(k/2)*(y-y_{0})^2\""))
        .setProperty("font","Monospaced,BOLD,16")
        .setProperty("elementposition","SOUTH_WEST")
        .setProperty("lineColor","GREEN")
        .setProperty("fillColor","GREEN")
        .getObject();
    // Red trace of Ky, the vertical counterpart of traceKx.
    trace2 = (InteractiveTrace)
      addElement(new ControlTrace(),"trace2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_trace2_x()%")
        .setProperty("y","Ky")
        .setProperty("maxpoints","npt")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","RED")
        .getObject();
    // Red marker for the current Ky point.
    shape10 = (ElementShape)
      addElement(new ControlShape2D(),"shape10")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel2")
        .setProperty("x","%_model._method_for_shape10_x()%")
        .setProperty("y","Ky")
        .setProperty("sizeX","psize")
        .setProperty("sizeY","psize")
        .setProperty("pixelSize","true")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED")
        .getObject();
    // Axes swapped relative to drawingPanel: horizontal bounds ymin..ymax, vertical bounds
    // xmin..xmax, so vertical motion uses the range that is horizontal in the first tab. The size
    // "100,0" asks for a width of 100 and leaves the height to the east slot of the border layout.
    drawingPanel2 = (DrawingPanel2D)
      addElement(new ControlDrawingPanel(),"drawingPanel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","springY")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","ymin")
        .setProperty("maximumX","ymax")
        .setProperty("minimumY","xmin")
        .setProperty("maximumY","xmax")
        .setProperty("square","true")
        .setProperty("size",_simulation.translateString("View.drawingPanel2.size","\"100,0\""))
        .getObject();
    // Block whose vertical position is y and whose horizontal position comes from the model. It is
    // shown or hidden by a model method.
    shape3 = (ElementShape)
      addElement(new ControlShape2D(),"shape3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","%_model._method_for_shape3_x()%")
        .setProperty("y","y")
        .setProperty("sizeX","size")
        .setProperty("sizeY","size")
        .setProperty("visible","%_model._method_for_shape3_visible()%")
        .setProperty("fillColor","LIGHTGRAY")
        .getObject();
    // Vertical spring anchored at the top of the vertical range (y = xmax) with vertical extent
    // Ly, so its far end is at xmax + Ly. Its horizontal placement and width come from the model,
    // and its press, drag and release handlers call model methods like those of the horizontal
    // spring.
    spring2 = (ElementSpring)
      addElement(new ControlSpring2D(),"spring2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","%_model._method_for_spring2_x()%")
        .setProperty("y","xmax")
        .setProperty("sizeX","%_model._method_for_spring2_sizeX()%")
        .setProperty("sizeY","Ly")
        .setProperty("enabledSize","%_model._method_for_spring2_enabledSize()%")
        .setProperty("pressAction","_model._method_for_spring2_pressAction()")
        .setProperty("dragAction","_model._method_for_spring2_dragAction()")
        .setProperty("releaseAction","_model._method_for_spring2_releaseAction()")
        .setProperty("radius","size2")
        .setProperty("loops","15")
        .setProperty("lineWidth","stroke")
        .getObject();
    // Spring force arrow on the vertical line x = 0, starting at y. sizeX is 0, so only the
    // model-supplied sizeY gives its length.
    arrowFsy = (ElementArrow)
      addElement(new ControlArrow2D(),"arrowFsy")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","0")
        .setProperty("y","y")
        .setProperty("sizeX","0")
        .setProperty("sizeY","%_model._method_for_arrowFsy_sizeY()%")
        .setProperty("visible","%_model._method_for_arrowFsy_visible()%")
        .setProperty("lineColor","0,0,255,128")
        .setProperty("fillColor","0,0,255,128")
        .setProperty("lineWidth","%_model._method_for_arrowFsy_lineWidth()%")
        .getObject();
    // External force arrow for the vertical case. It is vertical only and shown only while drag is
    // true.
    arrowFexty = (ElementArrow)
      addElement(new ControlArrow2D(),"arrowFexty")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","0")
        .setProperty("y","y")
        .setProperty("sizeX","0")
        .setProperty("sizeY","%_model._method_for_arrowFexty_sizeY()%")
        .setProperty("visible","drag")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK")
        .setProperty("lineWidth","%_model._method_for_arrowFexty_lineWidth()%")
        .getObject();
    // Label "F_{ext}" at x = size. Its height comes from the model, and it is anchored on its west
    // side and shown only while drag is true.
    text2 = (ElementText)
      addElement(new ControlText2D(),"text2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","size")
        .setProperty("y","%_model._method_for_text2_y()%")
        .setProperty("pixelSize","true")
        .setProperty("visible","drag")
        .setProperty("text",_simulation.translateString("View.text2.text","\"F_{ext}\""))
        .setProperty("font","Monospaced,PLAIN,16")
        .setProperty("elementposition","WEST")
        .getObject();
    // Label "y_0" at height y0, with its horizontal placement from the model.
    text4 = (ElementText)
      addElement(new ControlText2D(),"text4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","%_model._method_for_text4_x()%")
        .setProperty("y","y0")
        .setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.text4.text","\"y_0\""))
        .setProperty("font","Monospaced,PLAIN,16")
        .getObject();
    // Vertical velocity arrow of length vy from the block's height. For example, vy = 1.2 draws it
    // 1.2 units upward.
    arrowVy = (ElementArrow)
      addElement(new ControlArrow2D(),"arrowVy")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","0")
        .setProperty("y","y")
        .setProperty("sizeX","0")
        .setProperty("sizeY","vy")
        .setProperty("visible","%_model._method_for_arrowVy_visible()%")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED")
        .getObject();
    // Horizontal line (sizeY is 0) placed by model methods. The colour 128,128,128,64 is gray with
    // alpha 64 of 255, so quite faint.
    segment2 = (ElementSegment)
      addElement(new ControlSegment2D(),"segment2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","%_model._method_for_segment2_x()%")
        .setProperty("y","%_model._method_for_segment2_y()%")
        .setProperty("sizeX","%_model._method_for_segment2_sizeX()%")
        .setProperty("sizeY","0")
        .setProperty("lineColor","128,128,128,64")
        .getObject();
    // The remaining elements are added in a second method that runs on the same thread as this
    // one.
    createControl50();
  }
  /**
   * Adds the last two elements with the same property conventions as createControl.
   */
  private void createControl50() {
    
    // Translucent rectangle whose north edge sits at xmax and whose height is L0. With xmax = 2
    // and L0 = 2 it spans 2 down to 0, the vertical counterpart of shape6 marking the natural
    // length.
    shape7 = (ElementShape)
      addElement(new ControlShape2D(),"shape7")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel2")
        .setProperty("x","0")
        .setProperty("y","xmax")
        .setProperty("sizeX","size")
        .setProperty("sizeY","L0")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","NORTH")
        .setProperty("fillColor","192,192,192,128")
        .getObject();
    // Vertical slider on the east side of the main window, bound to g from 0.0 to 10.0.
    sliderg = (JSliderDouble)
      addElement(new ControlSlider(),"sliderg")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","drawingFrame")
        .setProperty("variable","g")
        .setProperty("minimum","0.0")
        .setProperty("maximum","10.0")
        .setProperty("format",_simulation.translateString("View.sliderg.format","\"g=0.0\""))
        .setProperty("orientation","VERTICAL")
        .getObject();
  }

  /**
   * Looks each element up by name and re-applies only its constant properties and translated
   * strings. Properties bound to variables or model methods are not set here; they get their
   * values from later updates. Names must match those used in createControl.
   */
  public void reset() {
    // The title is translated again, so a language change takes effect on reset, and the frame is
    // made visible again.
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
        .setProperty("visible","true");
    getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("buttoninit").setProperty("text",_simulation.translateString("View.buttoninit.text","\"init\""));
    getElement("playPauseButton").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("sliderm").setProperty("minimum","0.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.0\""));
    getElement("sliderk").setProperty("minimum","1.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.sliderk.format","\"k=0.0\""));
    // For these panels only the lookup is done; they have no constant property to restore here.
    getElement("tabbedPanel");
    getElement("springX");
    getElement("drawingPanel").setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true")
        .setProperty("size",_simulation.translateString("View.drawingPanel.size","\"0,100\""));
    // Only the colour is restored. Position and size stay bound to x and size.
    getElement("shape").setProperty("fillColor","LIGHTGRAY");
    getElement("spring").setProperty("loops","15");
    getElement("arrowFs").setProperty("lineColor","0,0,255,128")
        .setProperty("fillColor","0,0,255,128");
    getElement("arrowFext").setProperty("sizeY","0")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK");
    getElement("text").setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.text.text","\"F_{ext}\""))
        .setProperty("font","Monospaced,PLAIN,16")
        .setProperty("elementposition","SOUTH_WEST");
    getElement("text3").setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.text3.text","\"x_0\""))
        .setProperty("font","Monospaced,PLAIN,16");
    // The constant anchor y = 0 and the zero vertical size are restored, so the arrow stays
    // horizontal.
    getElement("arrowvx").setProperty("y","0")
        .setProperty("sizeY","0")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED");
    getElement("shape6").setProperty("y","0")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","WEST")
        .setProperty("fillColor","192,192,192,128");
    getElement("plottingPanel").setProperty("autoscaleX","false")
        .setProperty("autoscaleY","true")
        .setProperty("title",_simulation.translateString("View.plottingPanel.title","\"F(x-x0) and U(x-x0)\""))
        .setProperty("axesType","CARTESIAN3")
        .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"x-x0\""))
        .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"F(x)/U(x)\""))
        .setProperty("foreground","GRAY");
    getElement("trace").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","0,0,255,128");
    getElement("shape2").setProperty("pixelSize","true");
    getElement("traceU").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","GREEN");
    getElement("shapeUx").setProperty("pixelSize","true")
        .setProperty("fillColor","GREEN");
    getElement("traceKx").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","RED");
    getElement("shape11").setProperty("pixelSize","true")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED");
    getElement("springY");
    getElement("plottingPanel2").setProperty("autoscaleX","false")
        .setProperty("autoscaleY","true")
        .setProperty("square","false")
        .setProperty("title",_simulation.translateString("View.plottingPanel2.title","\"F(y-y0) and U(y-y0)\""))
        .setProperty("axesType","CARTESIAN3")
        .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX","\"y-y0\""))
        .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY","\"F(y)/U(y)\""))
        .setProperty("foreground","GRAY");
    getElement("traceFy").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","0,0,255,128");
    getElement("shape4").setProperty("pixelSize","true")
        .setProperty("lineColor","0,0,255,128")
        .setProperty("fillColor","0,0,255,128");
    getElement("traceUy").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","GREEN");
    getElement("shape9").setProperty("pixelSize","true")
        .setProperty("lineColor","MAGENTA")
        .setProperty("fillColor","MAGENTA");
    getElement("shape8").setProperty("pixelSize","true")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK");
    getElement("shape5").setProperty("pixelSize","true")
        .setProperty("fillColor","GREEN");
    getElement("traceUmg").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLACK");
    getElement("traceU2").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","YELLOW");
    getElement("textUmg").setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.textUmg.text","\"m*g*(y-y_{0})\""))
        .setProperty("font","Monospaced,BOLD,16")
        .setProperty("elementposition","NORTH_WEST");
    getElement("textUk").setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.textUk.text","\"(k/2)*(y-y_{0})^2\""))
        .setProperty("font","Monospaced,BOLD,16")
        .setProperty("elementposition","SOUTH_WEST")
        .setProperty("lineColor","GREEN")
        .setProperty("fillColor","GREEN");
    getElement("trace2").setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","RED");
    getElement("shape10").setProperty("pixelSize","true")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED");
    getElement("drawingPanel2").setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true")
        .setProperty("size",_simulation.translateString("View.drawingPanel2.size","\"100,0\""));
    getElement("shape3").setProperty("fillColor","LIGHTGRAY");
    getElement("spring2").setProperty("loops","15");
    // The zero x and zero width are restored, which keeps the force and velocity arrows of the
    // second tab vertical.
    getElement("arrowFsy").setProperty("x","0")
        .setProperty("sizeX","0")
        .setProperty("lineColor","0,0,255,128")
        .setProperty("fillColor","0,0,255,128");
    getElement("arrowFexty").setProperty("x","0")
        .setProperty("sizeX","0")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK");
    getElement("text2").setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.text2.text","\"F_{ext}\""))
        .setProperty("font","Monospaced,PLAIN,16")
        .setProperty("elementposition","WEST");
    getElement("text4").setProperty("pixelSize","true")
        .setProperty("text",_simulation.translateString("View.text4.text","\"y_0\""))
        .setProperty("font","Monospaced,PLAIN,16");
    getElement("arrowVy").setProperty("x","0")
        .setProperty("sizeX","0")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED");
    getElement("segment2").setProperty("sizeY","0")
        .setProperty("lineColor","128,128,128,64");
    getElement("shape7").setProperty("x","0")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","NORTH")
        .setProperty("fillColor","192,192,192,128");
    // Range, format and vertical orientation of the g slider are restored to the values used at
    // creation.
    getElement("sliderg").setProperty("minimum","0.0")
        .setProperty("maximum","10.0")
        .setProperty("format",_simulation.translateString("View.sliderg.format","\"g=0.0\""))
        .setProperty("orientation","VERTICAL");
    // The base reset runs last, after every element has its constant properties back.
    super.reset();
  }

}
