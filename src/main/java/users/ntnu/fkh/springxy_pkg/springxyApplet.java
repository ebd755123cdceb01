/*
 * Runs the model as an applet, creating it with the applet's code base and embedding its window in
 * the parent frame when one exists. Reset, initialize and stop are forwarded to the model.
 */
package users.ntnu.fkh.springxy_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class springxyApplet extends LauncherApplet {

	static {OSPRuntime.loadExportTool = false;}

	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
		ResourceLoader.addSearchPath( "users/ntnu/fkh/" ) ; 
		// With a parent frame, the model is named after its main window, drawingFrame, and
		// attaches to that frame.
		if(getParentFrame()!=null) { // we are inside a frame
			_model = new springxy("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} 
		else {
			_model = new springxy(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}

	@Override
	public void _reset() {_model._reset(); }

	@Override
	public void _initialize() {_model._initialize(); }

	@Override
	public void stop() {_model._onExit(); }

}
