/*
 * Connects one springxy model to its view and sets how fast it runs. It names the single main
 * window and applies translatable titles, sizes, texts and formats to the view elements. The
 * constructor also writes the simulation and view back into the model's fields.
 */
package users.ntnu.fkh.springxy_pkg;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class springxySimulation extends Simulation {

	public springxySimulation(springxy _model,String _name,java.awt.Frame _frame,java.net.URL _codebase,boolean _autostart) {

		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		// The under-EJS flag is true only when the osp_ejs property is exactly "true". An
		// exception while reading it falls back to false.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc) { setUnderEjs(false); }

		setCodebase(_codebase);
		setModel(_model);
		// Assigns the model's _simulation and _view here, before the model's own constructor
		// continues, so the view can reach the model while it is built.
		_model._simulation = this;
		springxyView _view =_model._view= new springxyView(this,_name,_frame);
		setView(_view);
		// In an applet, the drawingFrame window is captured by the launcher applet.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");

		// At 20 frames per second and one step per frame, with dt = 0.05, simulated time advances
		// about 1 unit per second when the loop keeps up.
		setFPS(20);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// Both branches call reset and turn autoplay off, differing only in order. The simulation
		// therefore starts paused whatever _autostart is.
		if (_autostart) { setAutoplay(false); reset(); }
		else { reset(); setAutoplay(false); }
	}

	public java.util.List<String> getWindowsList() {
		java.util.List<String>list = new java.util.ArrayList<String>();
		list.add("drawingFrame");
		return list;
	}

	public String getMainWindow() {
		return "drawingFrame";
	}

	protected void setViewLocale() {
		// Each translateString looks up a key and falls back to the given default. Several
		// defaults keep their surrounding quotes as element property text.
		getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"530,584\""));
		getView().getElement("buttonsPanel");
		getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("buttoninit").setProperty("text",translateString("View.buttoninit.text","\"init\""));
		getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("sliderm").setProperty("format",translateString("View.sliderm.format","\"m=0.0\""));
		getView().getElement("sliderk").setProperty("format",translateString("View.sliderk.format","\"k=0.0\""));
		getView().getElement("tabbedPanel");
		getView().getElement("springX");
		getView().getElement("drawingPanel").setProperty("size",translateString("View.drawingPanel.size","\"0,100\""));
		getView().getElement("shape");
		getView().getElement("spring");
		getView().getElement("arrowFs");
		getView().getElement("arrowFext");
		getView().getElement("text").setProperty("text",translateString("View.text.text","\"F_{ext}\""));
		getView().getElement("text3").setProperty("text",translateString("View.text3.text","\"x_0\""));
		getView().getElement("arrowvx");
		getView().getElement("shape6");
		getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"F(x-x0) and U(x-x0)\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"x-x0\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"F(x)/U(x)\""));
		getView().getElement("trace");
		getView().getElement("shape2");
		getView().getElement("traceU");
		getView().getElement("shapeUx");
		getView().getElement("traceKx");
		getView().getElement("shape11");
		getView().getElement("springY");
		getView().getElement("plottingPanel2").setProperty("title",translateString("View.plottingPanel2.title","\"F(y-y0) and U(y-y0)\"")).setProperty("titleX",translateString("View.plottingPanel2.titleX","\"y-y0\"")).setProperty("titleY",translateString("View.plottingPanel2.titleY","\"F(y)/U(y)\""));
		getView().getElement("traceFy");
		getView().getElement("shape4");
		getView().getElement("traceUy");
		getView().getElement("shape9");
		getView().getElement("shape8");
		getView().getElement("shape5");
		getView().getElement("traceUmg");
		getView().getElement("traceU2");
		getView().getElement("textUmg").setProperty("text",translateString("View.textUmg.text","\"m*g*(y-y_{0})\""));
		getView().getElement("textUk").setProperty("text",translateString("View.textUk.text","\"(k/2)*(y-y_{0})^2\""));
		getView().getElement("trace2");
		getView().getElement("shape10");
		getView().getElement("drawingPanel2").setProperty("size",translateString("View.drawingPanel2.size","\"100,0\""));
		getView().getElement("shape3");
		getView().getElement("spring2");
		getView().getElement("arrowFsy");
		getView().getElement("arrowFexty");
		getView().getElement("text2").setProperty("text",translateString("View.text2.text","\"F_{ext}\""));
		getView().getElement("text4").setProperty("text",translateString("View.text4.text","\"y_0\""));
		getView().getElement("arrowVy");
		getView().getElement("segment2");
		getView().getElement("shape7");
		getView().getElement("sliderg").setProperty("format",translateString("View.sliderg.format","\"g=0.0\""));

		// The superclass step runs after the element properties above have been set.
		super.setViewLocale();
	}

}
